/*
 * Looks up an email-campaign row's title, time, subtitle and summary views by numeric id and
 * assigns each, cast to its field's type, to the holder. unbind clears those four fields.
 */
package cn.dramevio.boss.module.adapter.viewholder.subordinate_timeline;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TimeLine_Item_Edm$$ViewBinder<T extends TimeLine_Item_Edm> implements ViewBinder<T> {
    /**
     * If any id is missing from source, findRequiredView fails and names the field in its message.
     */
    @Override public void bind(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131689634, "field 'mItemTitle'");
        target.mItemTitle = finder.castView(view, 2131689634, "field 'mItemTitle'");
        view = finder.findRequiredView(source, 2131689635, "field 'mItemTime'");
        target.mItemTime = finder.castView(view, 2131689635, "field 'mItemTime'");
        view = finder.findRequiredView(source, 2131689636, "field 'mItemSubtitle'");
        target.mItemSubtitle = finder.castView(view, 2131689636, "field 'mItemSubtitle'");
        view = finder.findRequiredView(source, 2131689637, "field 'mItemSummary'");
        target.mItemSummary = finder.castView(view, 2131689637, "field 'mItemSummary'");
    }

    /**
     * Nulls each field that bind assigned.
     */
    @Override public void unbind(T target) {
        target.mItemTitle = null;
        target.mItemTime = null;
        target.mItemSubtitle = null;
        target.mItemSummary = null;
    }
}
