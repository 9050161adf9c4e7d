/*
 * Wires a TimeLine_Item_Pi to its row layout. For each of the six views, it finds the required
 * view by id in the source and casts it into the holder's field. The string names the field, so a
 * missing view fails while binding. unbind clears the same six fields in the same order.
 */
package cn.dramevio.boss.module.adapter.viewholder.customer_timeline;

import android.view.View;

public class TimeLine_Item_Pi$$ViewBinder<T extends cn.dramevio.boss.module.adapter.viewholder.customer_timeline.TimeLine_Item_Pi> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The first four ids match those in the Edm and Mail binders. The price and product-count
        // views are the only ids specific to this layout.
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

    @Override
    public void unbind(T target) {
        // After unbind, the holder's TextView fields are null, so bindData must not be called on
        // this holder again.
        target.mItemStatus = null;
        target.mItemTitle = null;
        target.mItemTime = null;
        target.mItemSubtitle = null;
        target.mItemPiCount = null;
        target.mItemProductCount = null;
    }
}
