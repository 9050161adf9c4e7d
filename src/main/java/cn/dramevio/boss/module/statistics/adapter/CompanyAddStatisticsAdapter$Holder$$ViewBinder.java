/*
 * Finds the name and value TextViews in a CompanyAddStatisticsAdapter.Holder row view and assigns
 * them to the holder, then nulls both on unbind so the holder lets go of its views.
 */
package cn.dramevio.boss.module.statistics.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import cn.dramevio.boss.R;

public class CompanyAddStatisticsAdapter$Holder$$ViewBinder<T extends CompanyAddStatisticsAdapter.Holder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Both ids are required, so a row layout missing either one makes bind fail instead of
        // leaving a field null.
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.value, "field 'value'");
        target.value = finder.castView(view, R.id.value, "field 'value'");
    }

    @Override
    public void unbind(T target) {
        target.name = null;
        target.value = null;
    }
}
