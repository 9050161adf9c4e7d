/*
 * Assigns the five view fields of a TimeLine_Item_Quotation from its row by id, and clears them on
 * unbind.
 */
package cn.dramevio.boss.module.adapter.viewholder.subordinate_timeline;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TimeLine_Item_Quotation$$ViewBinder<T extends TimeLine_Item_Quotation> implements ViewBinder<T> {
  /**
   * Each lookup fails if the view is missing and casts it to the field's declared type. The quoted
   * name only labels that failure.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689634, "field 'mItemTitle'");
    target.mItemTitle = finder.castView(view, 2131689634, "field 'mItemTitle'");
    view = finder.findRequiredView(source, 2131689635, "field 'mItemTime'");
    target.mItemTime = finder.castView(view, 2131689635, "field 'mItemTime'");
    view = finder.findRequiredView(source, 2131689636, "field 'mItemSubtitle'");
    target.mItemSubtitle = finder.castView(view, 2131689636, "field 'mItemSubtitle'");
    view = finder.findRequiredView(source, 2131689640, "field 'mItemPiCount'");
    target.mItemPiCount = finder.castView(view, 2131689640, "field 'mItemPiCount'");
    view = finder.findRequiredView(source, 2131689641, "field 'mItemProductCount'");
    target.mItemProductCount = finder.castView(view, 2131689641, "field 'mItemProductCount'");
  }

  /**
   * Nulls every bound field, so the holder's views are unusable until bound again.
   */
  @Override public void unbind(T target) {
    target.mItemTitle = null;
    target.mItemTime = null;
    target.mItemSubtitle = null;
    target.mItemPiCount = null;
    target.mItemProductCount = null;
  }
}
