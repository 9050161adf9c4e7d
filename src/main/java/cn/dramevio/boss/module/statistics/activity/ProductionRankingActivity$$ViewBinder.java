/*
 * Connects the seven view fields of ProductionRankingActivity to views found in a source. bind
 * looks each one up by id with findRequiredView, casts it to the field's type and stores it on the
 * target. unbind sets the same seven fields back to null. bind has to run before the activity uses
 * these fields, and they must not be used after unbind.
 */
package cn.dramevio.boss.module.statistics.activity;

import android.view.View;

import butterknife.ButterKnife;

public class ProductionRankingActivity$$ViewBinder<T extends ProductionRankingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is given a label that names the field, so a missing required view can be
        // reported against that field.
        view = finder.findRequiredView(source, 2131689618, "field 'toolbar'");
        target.toolbar = finder.castView(view, 2131689618, "field 'toolbar'");
        view = finder.findRequiredView(source, 2131689904, "field 'typeSpinner'");
        target.typeSpinner = finder.castView(view, 2131689904, "field 'typeSpinner'");
        view = finder.findRequiredView(source, 2131689902, "field 'timeSpinner'");
        target.timeSpinner = finder.castView(view, 2131689902, "field 'timeSpinner'");
        view = finder.findRequiredView(source, 2131689657, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, 2131689657, "field 'recyclerview'");
        view = finder.findRequiredView(source, 2131689631, "field 'multiStateView'");
        target.multiStateView = finder.castView(view, 2131689631, "field 'multiStateView'");
        view = finder.findRequiredView(source, 2131689906, "field 'sort'");
        target.sort = finder.castView(view, 2131689906, "field 'sort'");
        view = finder.findRequiredView(source, 2131689905, "field 'sortLine'");
        target.sortLine = finder.castView(view, 2131689905, "field 'sortLine'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each reference lets the target drop its views. The fields cleared here are the
        // same ones assigned in bind.
        target.toolbar = null;
        target.typeSpinner = null;
        target.timeSpinner = null;
        target.recyclerview = null;
        target.multiStateView = null;
        target.sort = null;
        target.sortLine = null;
    }
}
