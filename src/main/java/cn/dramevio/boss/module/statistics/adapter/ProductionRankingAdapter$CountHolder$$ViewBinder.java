/*
 * Binds the count TextView of a ProductionRankingAdapter.CountHolder to its view in the footer
 * row, and nulls it on unbind.
 */
package cn.dramevio.boss.module.statistics.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import cn.dramevio.boss.R;

public class ProductionRankingAdapter$CountHolder$$ViewBinder<T extends ProductionRankingAdapter.CountHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when R.id.count is missing from source, so the footer layout must
        // provide that id.
        view = finder.findRequiredView(source, R.id.count, "field 'count'");
        target.count = finder.castView(view, R.id.count, "field 'count'");
    }

    @Override
    public void unbind(T target) {
        target.count = null;
    }
}
