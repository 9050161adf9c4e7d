/*
 * Binds the timeline screen's eight view fields: toolbar, four spinners, no-data frame, refresh
 * layout and list. `bind` looks up each required view by numeric id in the source and casts it to
 * the field's type, and `unbind` nulls the same eight fields.
 */
package cn.dramevio.boss.module.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SubordinateTimeLineActivity$$ViewBinder<T extends cn.dramevio.boss.module.activity.SubordinateTimeLineActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails when the view is absent, and its message names the field given in
    // the description string.
    view = finder.findRequiredView(source, 2131689592, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131689592, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131689786, "field 'mSpCandidate'");
    target.mSpCandidate = finder.castView(view, 2131689786, "field 'mSpCandidate'");
    view = finder.findRequiredView(source, 2131689787, "field 'spCustomer'");
    target.spCustomer = finder.castView(view, 2131689787, "field 'spCustomer'");
    view = finder.findRequiredView(source, 2131689788, "field 'mSpModule'");
    target.mSpModule = finder.castView(view, 2131689788, "field 'mSpModule'");
    view = finder.findRequiredView(source, 2131689789, "field 'mSpTime'");
    target.mSpTime = finder.castView(view, 2131689789, "field 'mSpTime'");
    // The no-data frame, refresh layout and list are looked up with the same ids the ranking
    // binder uses, so both layouts must declare views under those ids.
    view = finder.findRequiredView(source, 2131689603, "field 'mFlNodata'");
    target.mFlNodata = finder.castView(view, 2131689603, "field 'mFlNodata'");
    view = finder.findRequiredView(source, 2131689604, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, 2131689604, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131689627, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, 2131689627, "field 'mRecyclerview'");
  }

  /**
   * Clears each field assigned in `bind`, leaving the activity's view references null.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mSpCandidate = null;
    target.spCustomer = null;
    target.mSpModule = null;
    target.mSpTime = null;
    target.mFlNodata = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerview = null;
  }
}
