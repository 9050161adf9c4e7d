/*
 * Binds CustomerContactMailFragment's four view fields to views in its inflated layout, and clears
 * them again. bind finds each view by id through the Finder and casts it to the field's declared
 * type. unbind nulls all four fields.
 */
package cn.dramevio.boss.module.main.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CustomerContactMailFragment$$ViewBinder<T extends CustomerContactMailFragment> implements ViewBinder<T> {
  /**
   * Each view is required. A missing id makes binding fail, and the message names the field given
   * in the quoted description.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689679, "field 'spCustomerName'");
    target.spCustomerName = finder.castView(view, 2131689679, "field 'spCustomerName'");
    view = finder.findRequiredView(source, 2131689678, "field 'llTitle'");
    target.llTitle = finder.castView(view, 2131689678, "field 'llTitle'");
    view = finder.findRequiredView(source, 2131689631, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, 2131689631, "field 'multiStateView'");
    view = finder.findRequiredView(source, 2131689657, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, 2131689657, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    target.spCustomerName = null;
    target.llTitle = null;
    target.multiStateView = null;
    target.recyclerview = null;
  }
}
