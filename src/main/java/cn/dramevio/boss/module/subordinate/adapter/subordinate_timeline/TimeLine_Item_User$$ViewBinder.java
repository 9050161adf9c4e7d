/*
 * Copies three required views out of an item layout into TimeLine_Item_User's text fields by
 * resource id, and clears those fields again on unbind. findRequiredView fails if an id is absent
 * from the source view, and castView assigns each view to the field's declared TextView type.
 */
package cn.dramevio.boss.module.subordinate.adapter.subordinate_timeline;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class TimeLine_Item_User$$ViewBinder<T extends TimeLine_Item_User> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689664, "field 'mItemTitle'");
    target.mItemTitle = finder.castView(view, 2131689664, "field 'mItemTitle'");
    view = finder.findRequiredView(source, 2131689666, "field 'mItemTime'");
    target.mItemTime = finder.castView(view, 2131689666, "field 'mItemTime'");
    view = finder.findRequiredView(source, 2131689667, "field 'mItemSubtitle'");
    target.mItemSubtitle = finder.castView(view, 2131689667, "field 'mItemSubtitle'");
  }

  @Override public void unbind(T target) {
    target.mItemTitle = null;
    target.mItemTime = null;
    target.mItemSubtitle = null;
  }
}
