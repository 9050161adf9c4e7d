/*
 * Connects the eight views of the mail-campaign timeline row to the holder's fields and later
 * releases them. bind looks up each required id in the source view through the finder, then casts
 * the view to the field's declared type. unbind sets the same eight fields to null, so the holder
 * stops referencing the row's views. The holder's constructor call to ButterKnife.bind(this,
 * itemView) is what reaches this binder.
 */
package cn.dramevio.boss.module.statistics.adapter;

import android.view.View;

import butterknife.ButterKnife;
import cn.dramevio.boss.R;

public class StatisticsAdapter$TimeLine_Item_Edm$$ViewBinder<T extends StatisticsAdapter.TimeLine_Item_Edm> implements ButterKnife.ViewBinder<T> {
  /**
   * Each string argument names the field in the error raised when a view is missing or has the
   * wrong type, so a layout change breaks here with a readable message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mItemStatus = finder.castView((View) finder.findRequiredView(source, R.id.item_status, "field 'mItemStatus'"), R.id.item_status, "field 'mItemStatus'");
    target.mItemTitle = finder.castView((View) finder.findRequiredView(source, R.id.item_title, "field 'mItemTitle'"), R.id.item_title, "field 'mItemTitle'");
    target.itemTitlelast = finder.castView((View) finder.findRequiredView(source, R.id.item_title_last, "field 'itemTitlelast'"), R.id.item_title_last, "field 'itemTitlelast'");
    target.mItemTime = finder.castView((View) finder.findRequiredView(source, R.id.item_time, "field 'mItemTime'"), R.id.item_time, "field 'mItemTime'");
    target.mItemSubtitle = finder.castView((View) finder.findRequiredView(source, R.id.item_subtitle, "field 'mItemSubtitle'"), R.id.item_subtitle, "field 'mItemSubtitle'");
    target.itemEdmMail = finder.castView((View) finder.findRequiredView(source, R.id.item_edm_mail, "field 'itemEdmMail'"), R.id.item_edm_mail, "field 'itemEdmMail'");
    target.itemEdmSuccess = finder.castView((View) finder.findRequiredView(source, R.id.item_edm_success, "field 'itemEdmSuccess'"), R.id.item_edm_success, "field 'itemEdmSuccess'");
    target.itemEdmOpen = finder.castView((View) finder.findRequiredView(source, R.id.item_edm_open, "field 'itemEdmOpen'"), R.id.item_edm_open, "field 'itemEdmOpen'");
  }

  /**
   * These are the same fields, in the same order, that bind filled.
   */
  @Override public void unbind(T target) {
    target.mItemStatus = null;
    target.mItemTitle = null;
    target.itemTitlelast = null;
    target.mItemTime = null;
    target.mItemSubtitle = null;
    target.itemEdmMail = null;
    target.itemEdmSuccess = null;
    target.itemEdmOpen = null;
  }
}
