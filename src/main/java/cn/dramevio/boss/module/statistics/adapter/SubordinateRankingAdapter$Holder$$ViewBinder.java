/*
 * Looks up the four views of a ranking row by id, stores them in a Holder's fields, and clears
 * them on unbind. Each lookup is required, so a row layout lacking any of these ids fails at bind
 * time. The quoted field name only labels that error message.
 */
package cn.dramevio.boss.module.statistics.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

public class SubordinateRankingAdapter$Holder$$ViewBinder<T extends SubordinateRankingAdapter.Holder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.imageSort, "field 'imageSort'");
    target.imageSort = finder.castView(view, R.id.imageSort, "field 'imageSort'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.value, "field 'value'");
    target.value = finder.castView(view, R.id.value, "field 'value'");
  }

  @Override
  public void unbind(final T target) {
    target.imageView = null;
    target.imageSort = null;
    target.name = null;
    target.value = null;
  }
}
