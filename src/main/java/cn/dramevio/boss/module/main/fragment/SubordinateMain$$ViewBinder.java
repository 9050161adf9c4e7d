/*
 * Binds the swipe-refresh layout and recycler view of a SubordinateMain fragment by resource id,
 * casting each view to its field's type, and sets both fields back to null on unbind.
 */
package cn.dramevio.boss.module.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.library.widget.SwipeRefreshLayout;

public class SubordinateMain$$ViewBinder<T extends SubordinateMain> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted field name
    // goes into that error message.
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwiperefresh'");
    target.mSwiperefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwiperefresh'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
  }

  @Override public void unbind(T target) {
    target.mSwiperefresh = null;
    target.mRecyclerview = null;
  }
}
