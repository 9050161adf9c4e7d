/*
 * Ties a TimeLine_Item_Mail to its layout by finding each of its six view fields in the row and
 * assigning it, and releases them again on unbind.
 */
package cn.dramevio.boss.module.adapter.viewholder.subordinate_timeline;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TimeLine_Item_Mail$$ViewBinder<T extends TimeLine_Item_Mail> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails if no view with that id exists in source, and castView
   * converts the found view to the field's declared type. The quoted field name only labels the
   * error message, and the order of the six lookups has no effect.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689634, "field 'mItemTitle'");
    target.mItemTitle = finder.castView(view, 2131689634, "field 'mItemTitle'");
    view = finder.findRequiredView(source, 2131689635, "field 'mItemTime'");
    target.mItemTime = finder.castView(view, 2131689635, "field 'mItemTime'");
    view = finder.findRequiredView(source, 2131689638, "field 'mMailAttachment'");
    target.mMailAttachment = finder.castView(view, 2131689638, "field 'mMailAttachment'");
    view = finder.findRequiredView(source, 2131689636, "field 'mItemSubtitle'");
    target.mItemSubtitle = finder.castView(view, 2131689636, "field 'mItemSubtitle'");
    view = finder.findRequiredView(source, 2131689639, "field 'mMailSenderStatus'");
    target.mMailSenderStatus = finder.castView(view, 2131689639, "field 'mMailSenderStatus'");
    view = finder.findRequiredView(source, 2131689637, "field 'mItemSummary'");
    target.mItemSummary = finder.castView(view, 2131689637, "field 'mItemSummary'");
  }

  /**
   * Sets every bound field back to null, so the holder must be bound again before bindData touches
   * any of its views.
   */
  @Override public void unbind(T target) {
    target.mItemTitle = null;
    target.mItemTime = null;
    target.mMailAttachment = null;
    target.mItemSubtitle = null;
    target.mMailSenderStatus = null;
    target.mItemSummary = null;
  }
}
