/*
 * Connects the eight view fields of CompanyTimeLineActivity to views found in the source by id,
 * and clears them again on unbind. Each field is looked up and then cast to its declared type, so
 * a missing view or one of the wrong type fails during bind rather than later.
 */
package cn.dramevio.boss.module.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CompanyTimeLineActivity$$ViewBinder<T extends CompanyTimeLineActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when no view has this id; the quoted text names the field in that
    // error.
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
    view = finder.findRequiredView(source, 2131689603, "field 'mFlNodata'");
    target.mFlNodata = finder.castView(view, 2131689603, "field 'mFlNodata'");
    view = finder.findRequiredView(source, 2131689604, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, 2131689604, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131689627, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, 2131689627, "field 'mRecyclerview'");
  }

  /**
   * Nulls every bound field so the activity no longer holds its views after unbinding; the fields
   * must not be used until bind runs again.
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
