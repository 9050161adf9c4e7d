/*
 * Connects the guide's single ViewPager to its field by resource id. ButterKnife fails with the
 * quoted field text if the view is missing. unbind nulls the field again.
 */
package cn.dramevio.boss.module.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_pager_view, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager_view, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
    }
}
