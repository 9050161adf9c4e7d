/*
 * Binds the fragment's time spinner, count label, recycler view and multi-state view from its
 * inflated layout by id, and clears all four on unbind. The fragment's onCreateView calls bind
 * through ButterKnife.bind and onDestroyView calls unbind, so these fields are only usable between
 * those two calls. A missing id fails the required lookup.
 */
package cn.dramevio.boss.module.statistics.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

public class CompanyAddStatisticsFragment$$ViewBinder<T extends CompanyAddStatisticsFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time_spinner, "field 'timeSpinner'");
    target.timeSpinner = finder.castView(view, R.id.time_spinner, "field 'timeSpinner'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.multiStateView, "field 'multiStateView'");
  }

  @Override
  public void unbind(final T target) {
    target.timeSpinner = null;
    target.tvCount = null;
    target.recyclerview = null;
    target.multiStateView = null;
  }
}
