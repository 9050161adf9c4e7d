/*
 * Finds the button and progress views of a BaseMoreHolder's layout by id, assigns them to the
 * holder's fields, and clears both fields again on unbind.
 */
package cn.dramevio.boss.module.main.adapter.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.dramevio.boss.R;

public class BaseMoreHolder$$ViewBinder<T extends BaseMoreHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, so the footer layout must contain both views.
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind(T target) {
    target.button = null;
    target.progress = null;
  }
}
