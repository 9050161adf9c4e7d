/*
 * Binds a company row's name, date and address text views and its clickable container into the
 * holder. Unbind nulls all four fields, so the holder no longer references those views.
 */
package cn.dramevio.boss.module.main.activity;

import android.view.View;

import butterknife.ButterKnife;

public class CompanyListActivity$CompanyListAdapter$ViewHolder$$ViewBinder<T extends cn.dramevio.boss.module.main.activity.CompanyListActivity.CompanyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689660, "field 'name'");
    target.name = finder.castView(view, 2131689660, "field 'name'");
    view = finder.findRequiredView(source, 2131689661, "field 'date'");
    target.date = finder.castView(view, 2131689661, "field 'date'");
    view = finder.findRequiredView(source, 2131689662, "field 'address'");
    target.address = finder.castView(view, 2131689662, "field 'address'");
    // The container is stored as a plain View, so unlike the three text views it needs no cast.
    view = finder.findRequiredView(source, 2131689659, "field 'mllitem'");
    target.mllitem = view;
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.date = null;
    target.address = null;
    target.mllitem = null;
  }
}
