/*
 * Finds the six views of the Edm timeline row by id and casts each one into the matching field of
 * a TimeLine_Item_Edm. On unbind it sets those same fields to null, so the holder no longer refers
 * to its views.
 */
package cn.dramevio.boss.module.main.adapter.viewholder.customer_timeline;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

public class TimeLine_Item_Edm$$ViewBinder<T extends TimeLine_Item_Edm> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with a message naming the field if the id is missing. castView fails if
    // the view's type does not match the field's declared type.
    view = finder.findRequiredView(source, R.id.item_status, "field 'mItemStatus'");
    target.mItemStatus = finder.castView(view, R.id.item_status, "field 'mItemStatus'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'mItemTitle'");
    target.mItemTitle = finder.castView(view, R.id.item_title, "field 'mItemTitle'");
    view = finder.findRequiredView(source, R.id.item_titlelast, "field 'itemTitlelast'");
    target.itemTitlelast = finder.castView(view, R.id.item_titlelast, "field 'itemTitlelast'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'mItemTime'");
    target.mItemTime = finder.castView(view, R.id.item_time, "field 'mItemTime'");
    view = finder.findRequiredView(source, R.id.item_subtitle, "field 'mItemSubtitle'");
    target.mItemSubtitle = finder.castView(view, R.id.item_subtitle, "field 'mItemSubtitle'");
    view = finder.findRequiredView(source, R.id.item_summary, "field 'mItemSummary'");
    target.mItemSummary = finder.castView(view, R.id.item_summary, "field 'mItemSummary'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind assigns is cleared here, so the two lists must change together.
    target.mItemStatus = null;
    target.mItemTitle = null;
    target.itemTitlelast = null;
    target.mItemTime = null;
    target.mItemSubtitle = null;
    target.mItemSummary = null;
  }
}
