/*
 * Binds the header holder's count field to the required R.id.count view, failing if that view is
 * absent, and sets it back to null on unbind.
 */
package cn.dramevio.boss.module.statistics.adapter;

import android.view.View;

import butterknife.ButterKnife;
import cn.dramevio.boss.R;

public class StatisticsAdapter$HeaderHolder$$ViewBinder<T extends StatisticsAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.count = finder.castView((View) finder.findRequiredView(source, R.id.count, "field 'count'"), R.id.count, "field 'count'");
  }

  @Override public void unbind(T target) {
    target.count = null;
  }
}
