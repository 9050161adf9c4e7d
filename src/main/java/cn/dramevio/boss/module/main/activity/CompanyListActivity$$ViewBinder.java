/*
 * Finds the company list screen's toolbar, list and multi-state view by id within the given
 * source, and casts each one into the matching activity field. Unbind sets the same three fields
 * back to null, so the activity stops referencing those views.
 */
package cn.dramevio.boss.module.main.activity;

import android.view.View;

import butterknife.ButterKnife;

public class CompanyListActivity$$ViewBinder<T extends cn.dramevio.boss.module.main.activity.CompanyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here, and the error names the quoted field.
    view = finder.findRequiredView(source, 2131689618, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131689618, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131689657, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, 2131689657, "field 'recyclerview'");
    view = finder.findRequiredView(source, 2131689631, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, 2131689631, "field 'multiStateView'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.recyclerview = null;
    target.multiStateView = null;
  }
}
