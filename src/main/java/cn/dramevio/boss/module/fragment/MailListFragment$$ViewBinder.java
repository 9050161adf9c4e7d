/*
 * Looks up the refresh layout, the list and the no-data panel of a MailListFragment by resource
 * id, casts each one and assigns it. findRequiredView needs each view to exist in the source.
 * unbind sets all three fields back to null.
 */
package cn.dramevio.boss.module.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class MailListFragment$$ViewBinder<T extends MailListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689710, "field 'mSwiperefresh'");
    target.mSwiperefresh = finder.castView(view, 2131689710, "field 'mSwiperefresh'");
    view = finder.findRequiredView(source, 2131689627, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, 2131689627, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, 2131689603, "field 'flNodata'");
    target.flNodata = finder.castView(view, 2131689603, "field 'flNodata'");
  }

  @Override public void unbind(T target) {
    target.mSwiperefresh = null;
    target.mRecyclerview = null;
    target.flNodata = null;
  }
}
