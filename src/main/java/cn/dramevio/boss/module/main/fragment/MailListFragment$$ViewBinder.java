/*
 * Attaches the fragment's state view and list to views found by resource id in the inflated
 * layout, casting each to its field type; unbind clears both so no destroyed view is still
 * referenced.
 */
package cn.dramevio.boss.module.main.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MailListFragment$$ViewBinder<T extends MailListFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689631, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, 2131689631, "field 'multiStateView'");
    view = finder.findRequiredView(source, 2131689657, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, 2131689657, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    target.multiStateView = null;
    target.recyclerview = null;
  }
}
