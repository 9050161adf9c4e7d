/*
 * Looks up the four views of a remark timeline row by numeric id and assigns each, cast to its
 * field's type, to the holder. unbind clears the same four fields.
 */
package cn.dramevio.boss.module.adapter.viewholder.customer_timeline;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TimeLine_Item_Remark$$ViewBinder<T extends TimeLine_Item_Remark> implements ViewBinder<T> {
    /**
     * A missing id makes findRequiredView fail with the quoted field name, so the layout must hold
     * every id listed.
     */
    @Override public void bind(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131689633, "field 'mItemStatus'");
        target.mItemStatus = finder.castView(view, 2131689633, "field 'mItemStatus'");
        view = finder.findRequiredView(source, 2131689642, "field 'mItemSubject'");
        target.mItemSubject = finder.castView(view, 2131689642, "field 'mItemSubject'");
        view = finder.findRequiredView(source, 2131689635, "field 'mItemTime'");
        target.mItemTime = finder.castView(view, 2131689635, "field 'mItemTime'");
        view = finder.findRequiredView(source, 2131689637, "field 'mItemSummary'");
        target.mItemSummary = finder.castView(view, 2131689637, "field 'mItemSummary'");
    }

    /**
     * Nulls each field that bind assigned.
     */
    @Override public void unbind(T target) {
        target.mItemStatus = null;
        target.mItemSubject = null;
        target.mItemTime = null;
        target.mItemSummary = null;
    }
}
