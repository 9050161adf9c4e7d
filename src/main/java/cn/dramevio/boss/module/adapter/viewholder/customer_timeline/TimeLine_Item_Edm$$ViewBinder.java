/*
 * Wires a TimeLine_Item_Edm to its row layout. For each of the five views, it finds the required
 * view by id in the source and casts it into the holder's field. The string names the field, so a
 * layout that lacks the id fails while binding instead of later. unbind clears the same fields.
 */
package cn.dramevio.boss.module.adapter.viewholder.customer_timeline;

import android.view.View;

public class TimeLine_Item_Edm$$ViewBinder<T extends cn.dramevio.boss.module.adapter.viewholder.customer_timeline.TimeLine_Item_Edm> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The status, title, time, subtitle and summary ids are the same values used by the Mail
        // and Pi binders, so the three row layouts share these view ids.
        view = finder.findRequiredView(source, 2131689633, "field 'mItemStatus'");
        target.mItemStatus = finder.castView(view, 2131689633, "field 'mItemStatus'");
        view = finder.findRequiredView(source, 2131689634, "field 'mItemTitle'");
        target.mItemTitle = finder.castView(view, 2131689634, "field 'mItemTitle'");
        view = finder.findRequiredView(source, 2131689635, "field 'mItemTime'");
        target.mItemTime = finder.castView(view, 2131689635, "field 'mItemTime'");
        view = finder.findRequiredView(source, 2131689636, "field 'mItemSubtitle'");
        target.mItemSubtitle = finder.castView(view, 2131689636, "field 'mItemSubtitle'");
        view = finder.findRequiredView(source, 2131689637, "field 'mItemSummary'");
        target.mItemSummary = finder.castView(view, 2131689637, "field 'mItemSummary'");
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared in the same set that bind assigned, so a field added to one
        // method must be added to the other.
        target.mItemStatus = null;
        target.mItemTitle = null;
        target.mItemTime = null;
        target.mItemSubtitle = null;
        target.mItemSummary = null;
    }
}
