/*
 * Looks up the toolbar, the recycler view and the count text in the source and casts each into the
 * activity's matching field. unbind then nulls all three.
 */
package cn.dramevio.boss.module.main.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

public class MailTrackInfoActivity$$ViewBinder<T extends MailTrackInfoActivity>
    implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.times, "field 'mTimes'");
    target.mTimes = finder.castView(view, R.id.times, "field 'mTimes'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is cleared here, so bind and unbind must be kept in step when a
    // view is added.
    target.mToolbar = null;
    target.mRecyclerview = null;
    target.mTimes = null;
  }
}
