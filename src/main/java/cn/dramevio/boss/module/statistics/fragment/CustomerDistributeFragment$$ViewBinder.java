/*
 * Connects the customer-distribution fragment's four view fields to an inflated layout by resource
 * id, and disconnects them again. bind looks up each view as required and casts it to its field's
 * type. unbind nulls the same four fields, so the fragment no longer holds the old view tree.
 */
package cn.dramevio.boss.module.statistics.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class CustomerDistributeFragment$$ViewBinder<T extends CustomerDistributeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689680, "field 'mPieChart'");
    target.mPieChart = finder.castView(view, 2131689680, "field 'mPieChart'");
    view = finder.findRequiredView(source, 2131689682, "field 'mPieChartContainer'");
    target.mPieChartContainer = finder.castView(view, 2131689682, "field 'mPieChartContainer'");
    view = finder.findRequiredView(source, 2131689631, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, 2131689631, "field 'multiStateView'");
    view = finder.findRequiredView(source, 2131689681, "field 'tvCounts'");
    target.tvCounts = finder.castView(view, 2131689681, "field 'tvCounts'");
  }

  /**
   * This must cover every field that bind assigns. A field left out here would keep its destroyed
   * view reachable from the fragment.
   */
  @Override public void unbind(T target) {
    target.mPieChart = null;
    target.mPieChartContainer = null;
    target.multiStateView = null;
    target.tvCounts = null;
  }
}
