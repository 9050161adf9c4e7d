/*
 * Binds the footer holder's count text view by id inside its row layout, and unbind sets that
 * field back to null so the holder releases the view.
 */
package cn.dramevio.boss.module.activity;

import android.view.View;

import butterknife.ButterKnife;

public class CompanyListActivity$CompanyListAdapter$CountHolder$$ViewBinder<T extends CompanyListActivity$CompanyListAdapter$CountHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689628, "field 'count'");
    target.count = finder.castView(view, 2131689628, "field 'count'");
  }

  @Override public void unbind(T target) {
    target.count = null;
  }
}
