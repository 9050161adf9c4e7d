/*
 * Connects the mail timeline holder's six view fields to the views with matching ids in its row,
 * and clears them again. bind fills the fields and unbind nulls them. A field added to the holder
 * needs a line in each.
 */
package cn.dramevio.boss.module.subordinate.adapter.subordinate_timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

public class TimeLine_Item_Mail$$ViewBinder<T extends TimeLine_Item_Mail> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // findRequiredView looks the id up inside source and fails, naming the quoted field, if it
        // is absent. castView then casts to the field's declared type, so a view of the wrong
        // class also fails here.
        target.mItemTitle = finder.castView((View) finder.findRequiredView(source, R.id.item_title, "field 'mItemTitle'"), R.id.item_title, "field 'mItemTitle'");
        target.mItemTime = finder.castView((View) finder.findRequiredView(source, R.id.item_time, "field 'mItemTime'"), R.id.item_time, "field 'mItemTime'");
        target.mMailAttachment = finder.castView((View) finder.findRequiredView(source, R.id.item_mail_attachment, "field 'mMailAttachment'"), R.id.item_mail_attachment, "field 'mMailAttachment'");
        target.mItemSubtitle = finder.castView((View) finder.findRequiredView(source, R.id.item_subtitle, "field 'mItemSubtitle'"), R.id.item_subtitle, "field 'mItemSubtitle'");
        target.mMailSenderStatus = finder.castView((View) finder.findRequiredView(source, R.id.mail_sender_status, "field 'mMailSenderStatus'"), R.id.mail_sender_status, "field 'mMailSenderStatus'");
        target.mItemSummary = finder.castView((View) finder.findRequiredView(source, R.id.item_summary, "field 'mItemSummary'"), R.id.item_summary, "field 'mItemSummary'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the references stops the holder from keeping the row's views alive.
        target.mItemTitle = null;
        target.mItemTime = null;
        target.mMailAttachment = null;
        target.mItemSubtitle = null;
        target.mMailSenderStatus = null;
        target.mItemSummary = null;
    }
}
