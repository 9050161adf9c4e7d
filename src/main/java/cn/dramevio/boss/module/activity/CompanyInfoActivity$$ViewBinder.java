/*
 * Finds the activity's four views and assigns them to its fields in bind, then clears the same
 * fields in unbind.
 */
package cn.dramevio.boss.module.activity;

import android.view.View;

import butterknife.ButterKnife;

public class CompanyInfoActivity$$ViewBinder<T extends CompanyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id goes to findRequiredView, which fails with the quoted field description if the view
    // is absent, and then to castView, which converts it to the field's declared type.
    view = finder.findRequiredView(source, 2131689592, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131689592, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131689603, "field 'mFlNodata'");
    target.mFlNodata = finder.castView(view, 2131689603, "field 'mFlNodata'");
    view = finder.findRequiredView(source, 2131689604, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, 2131689604, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131689627, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, 2131689627, "field 'mRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views.
    target.mToolbar = null;
    target.mFlNodata = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerview = null;
  }
}
