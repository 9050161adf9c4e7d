/*
 * Binds the count row's text view by id into its holder, and clears it again on unbind.
 */
package cn.dramevio.boss.module.main.activity;

import android.view.View;

import butterknife.ButterKnife;

public class CompanyListActivity$CompanyListAdapter$CountHolder$$ViewBinder<T extends cn.dramevio.boss.module.main.activity.CompanyListActivity.CompanyListAdapter.CountHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is the same id as the header holder's count view, but the lookup searches only this
    // row's own view.
    view = finder.findRequiredView(source, 2131689658, "field 'count'");
    target.count = finder.castView(view, 2131689658, "field 'count'");
  }

  @Override
  public void unbind(T target) {
    target.count = null;
  }
}
