/*
 * Wires three views of a CustomerInfoActivity layout into its fields and clears them again. bind
 * looks up each id in the source with findRequiredView, casts the view to the field's type and
 * stores it. unbind sets the same three fields back to null.
 */
package cn.dramevio.boss.module.main.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;
import cn.dramevio.library.widget.XMultiStateView;

public class CustomerInfoActivity$$ViewBinder<T extends CustomerInfoActivity>
        implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent. The quoted description names the field in
        // that failure.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field \'mRecyclerview\'");
        view = finder.findRequiredView(source, R.id.multiStateView, "field 'multiStateView'");
        target.multiStateView = finder.castView(view, R.id.multiStateView, "field 'multiStateView'");
    }

    /**
     * Nulls exactly the fields bind assigned, so the activity no longer holds these views.
     */
    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.mRecyclerview = null;
        target.multiStateView = null;
    }
}
