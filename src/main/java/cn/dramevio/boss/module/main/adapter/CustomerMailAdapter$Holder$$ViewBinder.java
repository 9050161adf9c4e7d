/*
 * Fills a CustomerMailAdapter.Holder's view fields from a row and clears them again. bind looks up
 * each id in source, casts the view to the field's type and assigns it. unbind sets the same seven
 * fields to null, so the two methods must list the same fields.
 */
package cn.dramevio.boss.module.main.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

/**
 * Binds the seven views of a mail row. findRequiredView throws if an id is absent from the
 * inflated layout, so item_mail_list must contain all of them.
 */
public class CustomerMailAdapter$Holder$$ViewBinder<T extends CustomerMailAdapter.Holder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // The string names the field in the exception thrown when a view is missing or has the
        // wrong type.
        target.mailStatus = finder.castView((View) finder.findRequiredView(source, R.id.mail_status, "field 'mailStatus'"), R.id.mail_status, "field 'mailStatus'");
        target.mailItem = finder.castView((View) finder.findRequiredView(source, R.id.mail_item, "field 'mailItem'"), R.id.mail_item, "field 'mailItem'");
        target.mailSubject = finder.castView((View) finder.findRequiredView(source, R.id.mail_subject, "field 'mailSubject'"), R.id.mail_subject, "field 'mailSubject'");
        target.mailAttachment = finder.castView((View) finder.findRequiredView(source, R.id.mail_attachment, "field 'mailAttachment'"), R.id.mail_attachment, "field 'mailAttachment'");
        target.mailTime = finder.castView((View) finder.findRequiredView(source, R.id.mail_time, "field 'mailTime'"), R.id.mail_time, "field 'mailTime'");
        target.mailContact = finder.castView((View) finder.findRequiredView(source, R.id.mail_contact, "field 'mailContact'"), R.id.mail_contact, "field 'mailContact'");
        target.mailSummary = finder.castView((View) finder.findRequiredView(source, R.id.mail_summary, "field 'mailSummary'"), R.id.mail_summary, "field 'mailSummary'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder no longer refers to the views, and any use of these fields
        // throws NullPointerException until bind runs again.
        target.mailStatus = null;
        target.mailItem = null;
        target.mailSubject = null;
        target.mailAttachment = null;
        target.mailTime = null;
        target.mailContact = null;
        target.mailSummary = null;
    }
}
