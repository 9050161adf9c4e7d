/*
 * Wires the seven view fields of a TimeLine_Item_Order holder to the views with matching ids in
 * its layout, and clears them again. ButterKnife calls bind when the holder runs
 * ButterKnife.bind(this, itemView), passing the item view as source. unbind sets each field back
 * to null, so the holder stops pointing at those views. The ids and field names here must match
 * the @Bind annotations on the holder.
 */
package cn.dramevio.boss.module.main.adapter.viewholder.customer_timeline;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

public class TimeLine_Item_Order$$ViewBinder<T extends TimeLine_Item_Order> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {

        View view;

        view = (View) finder.findRequiredView(source, R.id.item_status, "field 'mItemStatus'");

        target.mItemStatus = finder.castView(view, R.id.item_status, "field 'mItemStatus'");

        view = (View) finder.findRequiredView(source, R.id.item_title, "field 'mItemTitle'");

        target.mItemTitle = finder.castView(view, R.id.item_title, "field 'mItemTitle'");

        view = (View) finder.findRequiredView(source, R.id.item_title_last, "field 'mItemTitleLast'");

        target.mItemTitleLast = finder.castView(view, R.id.item_title_last, "field 'mItemTitleLast'");


        view = (View) finder.findRequiredView(source, R.id.item_time, "field 'mItemTime'");

        target.mItemTime = finder.castView(view, R.id.item_time, "field 'mItemTime'");

        view = (View) finder.findRequiredView(source, R.id.item_subtitle, "field 'mItemSubtitle'");

        target.mItemSubtitle = finder.castView(view, R.id.item_subtitle, "field 'mItemSubtitle'");

        view = (View) finder.findRequiredView(source, R.id.item_pi_count, "field 'mItemPiCount'");

        target.mItemPiCount = finder.castView(view, R.id.item_pi_count, "field 'mItemPiCount'");

        view = (View) finder.findRequiredView(source, R.id.item_products_count, "field 'mItemProductCount'");

        target.mItemProductCount = finder.castView(view, R.id.item_products_count, "field 'mItemProductCount'");

    }

    @Override
    public void unbind(T target) {

        target.mItemStatus = null;

        target.mItemTitle = null;

        target.mItemTitleLast = null;

        target.mItemTime = null;

        target.mItemSubtitle = null;

        target.mItemPiCount = null;

        target.mItemProductCount = null;
    }


}
