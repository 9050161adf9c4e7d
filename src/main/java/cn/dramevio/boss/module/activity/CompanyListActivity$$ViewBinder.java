/*
 * Wires CompanyListActivity's toolbar, swipe-refresh layout, recycler view and empty-state frame
 * to their views. bind looks each one up by id in source and casts it to the field's type. unbind
 * clears the same four fields so the activity no longer holds its views.
 */
package cn.dramevio.boss.module.activity;

import android.view.View;

import butterknife.ButterKnife;

public class CompanyListActivity$$ViewBinder<T extends CompanyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if source has no view with this id.
    view = finder.findRequiredView(source, 2131689592, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131689592, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131689604, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, 2131689604, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131689627, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, 2131689627, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, 2131689603, "field 'mFlNodata'");
    target.mFlNodata = finder.castView(view, 2131689603, "field 'mFlNodata'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerview = null;
    target.mFlNodata = null;
  }
}
