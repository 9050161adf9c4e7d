/*
 * Looks up the four views of a ProductionRankingAdapter.Holder row in the given source and assigns
 * them to the holder's fields: the medal image, the rank text, the name and the value. unbind
 * nulls the same four fields, so a holder holds no view references after unbinding.
 */
package cn.dramevio.boss.module.statistics.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import cn.dramevio.boss.R;

public class ProductionRankingAdapter$Holder$$ViewBinder<T extends ProductionRankingAdapter.Holder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Every id is required. castView casts each found view to the type of its field, so the
        // layout's view types must match ImageView and TextView.
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.imageSort, "field 'imageSort'");
        target.imageSort = finder.castView(view, R.id.imageSort, "field 'imageSort'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.value, "field 'value'");
        target.value = finder.castView(view, R.id.value, "field 'value'");
    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.imageSort = null;
        target.name = null;
        target.value = null;
    }
}
