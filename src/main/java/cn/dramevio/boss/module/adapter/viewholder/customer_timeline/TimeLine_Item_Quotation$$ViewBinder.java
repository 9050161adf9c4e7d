/*
 * Looks up the six views of a quotation timeline row by numeric id and stores each one, cast to
 * its field's type, in the holder's matching field. unbind clears those same six fields so the
 * holder stops referencing the views.
 */
package cn.dramevio.boss.module.adapter.viewholder.customer_timeline;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TimeLine_Item_Quotation$$ViewBinder<T extends TimeLine_Item_Quotation> implements ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field description when an id is missing from source,
     * so the row layout must contain all six ids. castView then casts each view to the type of the
     * field it is assigned to.
     */
    @Override public void bind(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131689633, "field 'mItemStatus'");
        target.mItemStatus = finder.castView(view, 2131689633, "field 'mItemStatus'");
        view = finder.findRequiredView(source, 2131689634, "field 'mItemTitle'");
        target.mItemTitle = finder.castView(view, 2131689634, "field 'mItemTitle'");
        view = finder.findRequiredView(source, 2131689635, "field 'mItemTime'");
        target.mItemTime = finder.castView(view, 2131689635, "field 'mItemTime'");
        view = finder.findRequiredView(source, 2131689636, "field 'mItemSubtitle'");
        target.mItemSubtitle = finder.castView(view, 2131689636, "field 'mItemSubtitle'");
        view = finder.findRequiredView(source, 2131689640, "field 'mItemPiCount'");
        target.mItemPiCount = finder.castView(view, 2131689640, "field 'mItemPiCount'");
        view = finder.findRequiredView(source, 2131689641, "field 'mItemProductCount'");
        target.mItemProductCount = finder.castView(view, 2131689641, "field 'mItemProductCount'");
    }

    /**
     * Nulls each field that bind assigned, in the same order.
     */
    @Override public void unbind(T target) {
        target.mItemStatus = null;
        target.mItemTitle = null;
        target.mItemTime = null;
        target.mItemSubtitle = null;
        target.mItemPiCount = null;
        target.mItemProductCount = null;
    }
}
