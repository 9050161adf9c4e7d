/*
 * Finds the coordinator layout, app bar and toolbar of ContactUsActivity by id, casts them into
 * its fields, and clears those fields on unbind.
 */
package cn.dramevio.boss.module.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ContactUsActivity$$ViewBinder<T extends ContactUsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689643, "field 'mMainContent'");
    target.mMainContent = finder.castView(view, 2131689643, "field 'mMainContent'");
    view = finder.findRequiredView(source, 2131689644, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, 2131689644, "field 'mAppbar'");
    view = finder.findRequiredView(source, 2131689592, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131689592, "field 'mToolbar'");
  }

  /**
   * After this the activity holds no view references until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mMainContent = null;
    target.mAppbar = null;
    target.mToolbar = null;
  }
}
