/*
 * Wires a TimeLine_Item_Mail to its row layout. For each of the seven views, it finds the required
 * view by id in the source and casts it into the holder's field. The string names the field, so a
 * layout that lacks the id fails while binding. unbind clears every field that bind set.
 */
package cn.dramevio.boss.module.adapter.viewholder.customer_timeline;

import android.view.View;

public class TimeLine_Item_Mail$$ViewBinder<T extends cn.dramevio.boss.module.adapter.viewholder.customer_timeline.TimeLine_Item_Mail> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The status, title, time, subtitle and summary lookups use the same id values as the Edm
        // and Pi binders. Only the attachment and sender-status views have ids of their own here.
        view = finder.findRequiredView(source, 2131689633, "field 'mItemStatus'");
        target.mItemStatus = finder.castView(view, 2131689633, "field 'mItemStatus'");
        view = finder.findRequiredView(source, 2131689634, "field 'mItemTitle'");
        target.mItemTitle = finder.castView(view, 2131689634, "field 'mItemTitle'");
        view = finder.findRequiredView(source, 2131689635, "field 'mItemTime'");
        target.mItemTime = finder.castView(view, 2131689635, "field 'mItemTime'");
        // The binding order follows the field order in the holder, not id order. Any order works,
        // since each lookup is independent.
        view = finder.findRequiredView(source, 2131689638, "field 'mMailAttachment'");
        target.mMailAttachment = finder.castView(view, 2131689638, "field 'mMailAttachment'");
        view = finder.findRequiredView(source, 2131689636, "field 'mItemSubtitle'");
        target.mItemSubtitle = finder.castView(view, 2131689636, "field 'mItemSubtitle'");
        view = finder.findRequiredView(source, 2131689639, "field 'mMailSenderStatus'");
        target.mMailSenderStatus = finder.castView(view, 2131689639, "field 'mMailSenderStatus'");
        view = finder.findRequiredView(source, 2131689637, "field 'mItemSummary'");
        target.mItemSummary = finder.castView(view, 2131689637, "field 'mItemSummary'");
    }

    @Override
    public void unbind(T target) {
        // Each of the seven fields assigned in bind is set back to null here.
        target.mItemStatus = null;
        target.mItemTitle = null;
        target.mItemTime = null;
        target.mMailAttachment = null;
        target.mItemSubtitle = null;
        target.mMailSenderStatus = null;
        target.mItemSummary = null;
    }
}
