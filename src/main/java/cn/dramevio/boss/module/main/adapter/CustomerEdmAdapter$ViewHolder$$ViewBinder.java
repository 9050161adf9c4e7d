/*
 * Binds the four text views of one customer EDM timeline row into CustomerEdmAdapter$ViewHolder
 * fields by resource id and nulls them on unbind. bind runs from the ButterKnife.bind call in the
 * holder's constructor.
 */
package cn.dramevio.boss.module.main.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

public class CustomerEdmAdapter$ViewHolder$$ViewBinder<T extends CustomerEdmAdapter$ViewHolder> implements ViewBinder<T> {
    /**
     * A missing id makes findRequiredView fail with the quoted field name, so the row layout must
     * contain all four ids.
     */
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.mItemTitle = finder.castView((View) finder.findRequiredView(source, R.id.item_title, "field 'mItemTitle'"), R.id.item_title, "field 'mItemTitle'");
        target.mItemTime = finder.castView((View) finder.findRequiredView(source, R.id.item_time, "field 'mItemTime'"), R.id.item_time, "field 'mItemTime'");
        target.mItemSubtitle = finder.castView((View) finder.findRequiredView(source, R.id.item_subtitle, "field 'mItemSubtitle'"), R.id.item_subtitle, "field 'mItemSubtitle'");
        target.mItemSummary = finder.castView((View) finder.findRequiredView(source, R.id.item_summary, "field 'mItemSummary'"), R.id.item_summary, "field 'mItemSummary'");
    }

    /**
     * Every field set in bind is cleared here, which releases the row's views.
     */
    @Override
    public void unbind(T target) {
        target.mItemTitle = null;
        target.mItemTime = null;
        target.mItemSubtitle = null;
        target.mItemSummary = null;
    }
}
