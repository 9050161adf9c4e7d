/*
 * Finds seven required views of a CompanyTimeLineActivity by numeric ID, casts each one to its
 * field's type and assigns it to the activity. unbind clears the same seven fields so the activity
 * stops holding the views.
 */
package cn.dramevio.boss.module.main.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CompanyTimeLineActivity$$ViewBinder<T extends CompanyTimeLineActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the view is absent. A layout
    // lacking any of these IDs therefore breaks binding at that step, not later on first use.
    view = finder.findRequiredView(source, 2131689618, "field 'mToolbar'");
    // castView takes the declared type of the target field, so a view of another class fails here.
    target.mToolbar = finder.castView(view, 2131689618, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131689922, "field 'mSpCandidate'");
    target.mSpCandidate = finder.castView(view, 2131689922, "field 'mSpCandidate'");
    view = finder.findRequiredView(source, 2131689923, "field 'spCustomer'");
    target.spCustomer = finder.castView(view, 2131689923, "field 'spCustomer'");
    view = finder.findRequiredView(source, 2131689924, "field 'mSpModule'");
    target.mSpModule = finder.castView(view, 2131689924, "field 'mSpModule'");
    view = finder.findRequiredView(source, 2131689925, "field 'mSpTime'");
    target.mSpTime = finder.castView(view, 2131689925, "field 'mSpTime'");
    view = finder.findRequiredView(source, 2131689631, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, 2131689631, "field 'multiStateView'");
    view = finder.findRequiredView(source, 2131689657, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, 2131689657, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    // Every field assigned in bind is reset here, so a field added to bind needs a matching line.
    target.mToolbar = null;
    target.mSpCandidate = null;
    target.spCustomer = null;
    target.mSpModule = null;
    target.mSpTime = null;
    target.multiStateView = null;
    target.recyclerview = null;
  }
}
