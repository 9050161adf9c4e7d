/*
 * Binds seven views of a SubordinateRankingActivity. bind looks up each view in the given source
 * through the Finder, casts it and stores it in the matching field of the target. unbind later
 * sets those same fields back to null. bind must run before the activity reads any of these
 * fields.
 */
package cn.dramevio.boss.module.statistics.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.library.widget.MaterialSpinner;
import cn.dramevio.library.widget.XExtendedRecyclerView;
import cn.dramevio.library.widget.XMultiStateView;

public class SubordinateRankingActivity$$ViewBinder<T extends cn.dramevio.boss.module.statistics.activity.SubordinateRankingActivity> implements ViewBinder<T> {
    public SubordinateRankingActivity$$ViewBinder() {
    }

    /**
     * Each quoted field name is passed as the description for that lookup and cast, so a failure
     * names the field it was meant for.
     */
    public void bind(Finder finder, T target, Object source) {
        target.toolbar = (Toolbar)finder.castView((View)finder.findRequiredView(source, 2131689618, "field 'toolbar'"), 2131689618, "field 'toolbar'");
        target.typeSpinner = (MaterialSpinner)finder.castView((View)finder.findRequiredView(source, 2131689904, "field 'typeSpinner'"), 2131689904, "field 'typeSpinner'");
        target.timeSpinner = (MaterialSpinner)finder.castView((View)finder.findRequiredView(source, 2131689902, "field 'timeSpinner'"), 2131689902, "field 'timeSpinner'");
        target.recyclerview = (XExtendedRecyclerView)finder.castView((View)finder.findRequiredView(source, 2131689657, "field 'recyclerview'"), 2131689657, "field 'recyclerview'");
        target.multiStateView = (XMultiStateView)finder.castView((View)finder.findRequiredView(source, 2131689631, "field 'multiStateView'"), 2131689631, "field 'multiStateView'");
        target.sort = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131689906, "field 'sort'"), 2131689906, "field 'sort'");
        target.sortLine = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131689905, "field 'sortLine'"), 2131689905, "field 'sortLine'");
    }

    /**
     * Clears exactly the seven fields that bind assigned, releasing the view references and
     * touching no other state of the target.
     */
    public void unbind(T target) {
        target.toolbar = null;
        target.typeSpinner = null;
        target.timeSpinner = null;
        target.recyclerview = null;
        target.multiStateView = null;
        target.sort = null;
        target.sortLine = null;
    }
}
