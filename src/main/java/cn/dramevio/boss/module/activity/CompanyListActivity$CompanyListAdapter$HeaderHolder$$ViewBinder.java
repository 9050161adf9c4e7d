/*
 * Binds the sticky header holder's count text view by id. It uses the same id as the footer holder
 * because both layouts name their text view count. unbind clears the field.
 */
package cn.dramevio.boss.module.activity;

import android.view.View;

import butterknife.ButterKnife;

public class CompanyListActivity$CompanyListAdapter$HeaderHolder$$ViewBinder<T extends CompanyListActivity$CompanyListAdapter$HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689628, "field 'count'");
    target.count = finder.castView(view, 2131689628, "field 'count'");
  }

  @Override public void unbind(T target) {
    target.count = null;
  }
}
