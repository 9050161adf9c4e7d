/*
 * Binds the four views of a CustomerDistributeFragment into its fields and clears them again. bind
 * looks each view up by resource id with findRequiredView, which needs the view to exist in the
 * source. It then casts the view to the field's type and assigns it.
 */
package cn.dramevio.boss.module.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class CustomerDistributeFragment$$ViewBinder<T extends CustomerDistributeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689604, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, 2131689604, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131689603, "field 'mFlNodata'");
    target.mFlNodata = finder.castView(view, 2131689603, "field 'mFlNodata'");
    view = finder.findRequiredView(source, 2131689650, "field 'mPieChart'");
    target.mPieChart = finder.castView(view, 2131689650, "field 'mPieChart'");
    view = finder.findRequiredView(source, 2131689651, "field 'mPieChartContainer'");
    target.mPieChartContainer = finder.castView(view, 2131689651, "field 'mPieChartContainer'");
  }

  /**
   * Runs when the fragment's view is torn down. The four fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mFlNodata = null;
    target.mPieChart = null;
    target.mPieChartContainer = null;
  }
}
