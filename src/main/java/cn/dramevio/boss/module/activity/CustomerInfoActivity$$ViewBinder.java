/*
 * Connects the four views of CustomerInfoActivity to its fields by resource id and clears them
 * again. bind looks up each view in the source, and ButterKnife fails with the quoted field text
 * if one is missing; it then casts the view to the field's type. unbind nulls the same fields.
 */
package cn.dramevio.boss.module.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

public class CustomerInfoActivity$$ViewBinder<T extends CustomerInfoActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.fl_nodata, "field 'mFlNodata'");
        target.mFlNodata = finder.castView(view, R.id.fl_nodata, "field 'mFlNodata'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    }

    /**
     * Must stay in step with bind, because every field assigned there is reset here.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mFlNodata = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerview = null;
    }
}
