/*
 * Attaches CustomerContactMailFragment's six view fields to views inside an inflated layout, and
 * detaches them. bind finds each view by resource id within source and casts it to the field's
 * declared type. unbind sets those same fields back to null. Both run through ButterKnife's static
 * bind and unbind.
 */
package cn.dramevio.boss.module.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CustomerContactMailFragment$$ViewBinder<T extends CustomerContactMailFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Lookup is required: a missing view stops binding with an error that names the quoted field.
    view = finder.findRequiredView(source, 2131689649, "field 'spCustomerName'");
    target.spCustomerName = finder.castView(view, 2131689649, "field 'spCustomerName'");
    view = finder.findRequiredView(source, 2131689603, "field 'flNodata'");
    target.flNodata = finder.castView(view, 2131689603, "field 'flNodata'");
    view = finder.findRequiredView(source, 2131689604, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131689604, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131689627, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, 2131689627, "field 'recyclerview'");
    view = finder.findRequiredView(source, 2131689648, "field 'llTitle'");
    target.llTitle = finder.castView(view, 2131689648, "field 'llTitle'");
    view = finder.findRequiredView(source, 2131689647, "field 'container'");
    target.container = finder.castView(view, 2131689647, "field 'container'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the fields that bind filled, leaving the fragment holding no views.
    target.spCustomerName = null;
    target.flNodata = null;
    target.swipeRefreshLayout = null;
    target.recyclerview = null;
    target.llTitle = null;
    target.container = null;
  }
}
