/*
 * Binds the ranking screen's six view fields. `bind` looks up each required view by its numeric id
 * in the given source and casts it to the field's type. `unbind` sets the same six fields back to
 * null, so the activity no longer holds those views.
 */
package cn.dramevio.boss.module.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SubordinateRankingActivity$$ViewBinder<T extends cn.dramevio.boss.module.activity.SubordinateRankingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails when the view is absent, and its message uses this description to
    // name the field. `castView` then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, 2131689592, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131689592, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131689778, "field 'mCountText'");
    target.mCountText = finder.castView(view, 2131689778, "field 'mCountText'");
    view = finder.findRequiredView(source, 2131689779, "field 'mUnitText'");
    target.mUnitText = finder.castView(view, 2131689779, "field 'mUnitText'");
    view = finder.findRequiredView(source, 2131689603, "field 'mFlNodata'");
    target.mFlNodata = finder.castView(view, 2131689603, "field 'mFlNodata'");
    view = finder.findRequiredView(source, 2131689604, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, 2131689604, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131689627, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, 2131689627, "field 'mRecyclerview'");
  }

  /**
   * Clears every field that `bind` assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mCountText = null;
    target.mUnitText = null;
    target.mFlNodata = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerview = null;
  }
}
