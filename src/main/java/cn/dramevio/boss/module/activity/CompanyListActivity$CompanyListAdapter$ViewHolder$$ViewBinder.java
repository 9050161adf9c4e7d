/*
 * Binds the company row holder's name, date and address text views, and its clickable row
 * container, by id inside the row layout. unbind clears all four.
 */
package cn.dramevio.boss.module.activity;

import android.view.View;

import butterknife.ButterKnife;

public class CompanyListActivity$CompanyListAdapter$ViewHolder$$ViewBinder<T extends CompanyListActivity$CompanyListAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689630, "field 'name'");
    target.name = finder.castView(view, 2131689630, "field 'name'");
    view = finder.findRequiredView(source, 2131689631, "field 'date'");
    target.date = finder.castView(view, 2131689631, "field 'date'");
    view = finder.findRequiredView(source, 2131689632, "field 'address'");
    target.address = finder.castView(view, 2131689632, "field 'address'");
    // mllitem is stored with no cast because the field is declared as a plain View; the adapter
    // only attaches a click listener to it.
    view = finder.findRequiredView(source, 2131689629, "field 'mllitem'");
    target.mllitem = view;
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.date = null;
    target.address = null;
    target.mllitem = null;
  }
}
