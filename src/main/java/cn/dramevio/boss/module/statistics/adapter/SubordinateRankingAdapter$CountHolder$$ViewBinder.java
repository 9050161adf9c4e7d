/*
 * Attaches the count TextView from a row view to a CountHolder and releases it again. bind must
 * run before the holder's text is set, and unbind clears the field.
 */
package cn.dramevio.boss.module.statistics.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

public class SubordinateRankingAdapter$CountHolder$$ViewBinder<T extends SubordinateRankingAdapter.CountHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
  }

  @Override
  public void unbind(final T target) {
    target.count = null;
  }
}
