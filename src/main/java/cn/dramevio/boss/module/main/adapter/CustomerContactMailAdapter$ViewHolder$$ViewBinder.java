/*
 * Binds the seven views of one contact mail row by resource id into the matching fields of
 * CustomerContactMailAdapter$ViewHolder and clears them on unbind. It runs when the holder's
 * constructor calls ButterKnife.bind, before the holder's bindData writes to these views.
 */
package cn.dramevio.boss.module.main.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

public class CustomerContactMailAdapter$ViewHolder$$ViewBinder<T extends CustomerContactMailAdapter$ViewHolder> implements ViewBinder<T> {
    /**
     * Each findRequiredView call fails, naming the quoted field, when its id is missing from the
     * row layout. castView then casts to the field's type: mItemStatus, mMailAttachment and
     * mMailSenderStatus are ImageView and the other four are TextView.
     */
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.mItemStatus = finder.castView((View) finder.findRequiredView(source, R.id.item_status, "field 'mItemStatus'"), R.id.item_status, "field 'mItemStatus'");
        target.mItemTitle = finder.castView((View) finder.findRequiredView(source, R.id.item_title, "field 'mItemTitle'"), R.id.item_title, "field 'mItemTitle'");
        target.mItemTime = finder.castView((View) finder.findRequiredView(source, R.id.item_time, "field 'mItemTime'"), R.id.item_time, "field 'mItemTime'");
        target.mMailAttachment = finder.castView((View) finder.findRequiredView(source, R.id.mail_attachment, "field 'mMailAttachment'"), R.id.mail_attachment, "field 'mMailAttachment'");
        target.mItemSubtitle = finder.castView((View) finder.findRequiredView(source, R.id.item_subtitle, "field 'mItemSubtitle'"), R.id.item_subtitle, "field 'mItemSubtitle'");
        target.mMailSenderStatus = finder.castView((View) finder.findRequiredView(source, R.id.mail_sender_status, "field 'mMailSenderStatus'"), R.id.mail_sender_status, "field 'mMailSenderStatus'");
        target.mItemSummary = finder.castView((View) finder.findRequiredView(source, R.id.item_summary, "field 'mItemSummary'"), R.id.item_summary, "field 'mItemSummary'");
    }

    /**
     * Sets back to null every field that bind assigned, so the two lists must be kept in step
     * whenever views are added or removed.
     */
    @Override
    public void unbind(T target) {
        target.mItemStatus = null;
        target.mItemTitle = null;
        target.mItemTime = null;
        target.mMailAttachment = null;
        target.mItemSubtitle = null;
        target.mMailSenderStatus = null;
        target.mItemSummary = null;
    }
}
