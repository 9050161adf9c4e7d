/*
 * Assigns the view with id viewpager from the source to GuideActivity.mViewPager in bind, failing
 * if the view is missing, and sets that field back to null in unbind.
 */
package cn.dramevio.boss.module.main.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity>
        implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    }

    @Override public void unbind(T target) {
        target.mViewPager = null;
    }
}
