/*
 * Binds the sticky header's count text view into its holder, and unbind clears it; each lookup
 * searches only the view passed as source, so sharing the id with the count row does not matter.
 */
package cn.dramevio.boss.module.main.activity;

import android.view.View;

import butterknife.ButterKnife;

public class CompanyListActivity$CompanyListAdapter$HeaderHolder$$ViewBinder<T extends cn.dramevio.boss.module.main.activity.CompanyListActivity.CompanyListAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689658, "field 'count'");
    target.count = finder.castView(view, 2131689658, "field 'count'");
  }

  @Override
  public void unbind(T target) {
    target.count = null;
  }
}
