/*
 * Finds the coordinator layout, app bar and toolbar of a ContactUsActivity by numeric ID and
 * assigns them, then clears the same three fields in unbind.
 */
package cn.dramevio.boss.module.main.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ContactUsActivity$$ViewBinder<T extends ContactUsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing view makes findRequiredView fail with the quoted field description.
    view = finder.findRequiredView(source, 2131689616, "field 'mMainContent'");
    target.mMainContent = finder.castView(view, 2131689616, "field 'mMainContent'");
    view = finder.findRequiredView(source, 2131689617, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, 2131689617, "field 'mAppbar'");
    view = finder.findRequiredView(source, 2131689618, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131689618, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mMainContent = null;
    target.mAppbar = null;
    target.mToolbar = null;
  }
}
