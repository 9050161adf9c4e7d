/*
 * Finds the eight views of the mail timeline row by id and casts each one into the matching field
 * of a TimeLine_Item_Mail. On unbind it sets all of them to null, so the holder no longer refers
 * to its views.
 */
package cn.dramevio.boss.module.main.adapter.viewholder.customer_timeline;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

public class TimeLine_Item_Mail$$ViewBinder<T extends TimeLine_Item_Mail> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // bound layout, so that layout must contain every id listed here. castView fails when the
    // view's type does not match the field's declared type.
    view = finder.findRequiredView(source, R.id.item_status, "field 'mItemStatus'");
    target.mItemStatus = finder.castView(view, R.id.item_status, "field 'mItemStatus'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'mItemTitle'");
    target.mItemTitle = finder.castView(view, R.id.item_title, "field 'mItemTitle'");
    view = finder.findRequiredView(source, R.id.item_titlelast, "field 'itemTitlelast'");
    target.itemTitlelast = finder.castView(view, R.id.item_titlelast, "field 'itemTitlelast'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'mItemTime'");
    target.mItemTime = finder.castView(view, R.id.item_time, "field 'mItemTime'");
    // The attachment and sender-status icons are the two views this row binds beyond the six it
    // shares with the Edm row.
    view = finder.findRequiredView(source, R.id.iv_mail_attachment, "field 'mMailAttachment'");
    target.mMailAttachment = finder.castView(view, R.id.iv_mail_attachment, "field 'mMailAttachment'");
    view = finder.findRequiredView(source, R.id.item_subtitle, "field 'mItemSubtitle'");
    target.mItemSubtitle = finder.castView(view, R.id.item_subtitle, "field 'mItemSubtitle'");
    view = finder.findRequiredView(source, R.id.iv_mail_sender_status, "field 'mMailSenderStatus'");
    target.mMailSenderStatus = finder.castView(view, R.id.iv_mail_sender_status, "field 'mMailSenderStatus'");
    view = finder.findRequiredView(source, R.id.item_summary, "field 'mItemSummary'");
    target.mItemSummary = finder.castView(view, R.id.item_summary, "field 'mItemSummary'");
  }

  @Override
  public void unbind(T target) {
    // This clears exactly the fields assigned in bind; keep both lists in step whenever a view is
    // added or removed.
    target.mItemStatus = null;
    target.mItemTitle = null;
    target.itemTitlelast = null;
    target.mItemTime = null;
    target.mMailAttachment = null;
    target.mItemSubtitle = null;
    target.mMailSenderStatus = null;
    target.mItemSummary = null;
  }
}
