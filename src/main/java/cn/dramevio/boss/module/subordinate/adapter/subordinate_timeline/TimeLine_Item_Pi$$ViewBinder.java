package cn.dramevio.boss.module.subordinate.adapter.subordinate_timeline;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

/**
 * Connects the PI holder's five text fields to the row's views by id and clears them again. Adding
 * a field to the holder means adding a line to both methods.
 */
public class TimeLine_Item_Pi$$ViewBinder<T extends TimeLine_Item_Pi> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // Binding fails, naming the quoted field, if an id is missing from source or its view is
        // not a TextView.
        target.mItemTitle = finder.castView((View) finder.findRequiredView(source, R.id.item_title, "field 'mItemTitle'"), R.id.item_title, "field 'mItemTitle'");
        target.mItemTime = finder.castView((View) finder.findRequiredView(source, R.id.item_time, "field 'mItemTime'"), R.id.item_time, "field 'mItemTime'");
        target.mItemSubtitle = finder.castView((View) finder.findRequiredView(source, R.id.item_subtitle, "field 'mItemSubtitle'"), R.id.item_subtitle, "field 'mItemSubtitle'");
        target.mItemPiCount = finder.castView((View) finder.findRequiredView(source, R.id.item_pi_count, "field 'mItemPiCount'"), R.id.item_pi_count, "field 'mItemPiCount'");
        target.mItemProductCount = finder.castView((View) finder.findRequiredView(source, R.id.item_product_count, "field 'mItemProductCount'"), R.id.item_product_count, "field 'mItemProductCount'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the row's views be freed after unbinding.
        target.mItemTitle = null;
        target.mItemTime = null;
        target.mItemSubtitle = null;
        target.mItemPiCount = null;
        target.mItemProductCount = null;
    }
}
