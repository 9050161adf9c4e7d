/*
 * Fills the @Bind fields of CompanyStatisticsActivity from its inflated layout and clears them
 * again. ButterKnife.bind(this) in the activity's onCreate leads to bind, which must run after
 * setContentView so every id can be found. The spinner field has no @Bind and is not handled here,
 * since it comes from the options menu.
 */
package cn.dramevio.boss.module.statistics.activity;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.dramevio.boss.R;

public class CompanyStatisticsActivity$$ViewBinder<T extends CompanyStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids fails at bind time
   * with the quoted field name in the message. castView then converts the view to the field's
   * declared type, such as XExtendedRecyclerView for recyclerview.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.appbar = finder.castView(finder.findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'");
    target.collapsingToolbar = finder.castView(finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'"), R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.titleCount = finder.castView(finder.findRequiredView(source, R.id.title_count, "field 'titleCount'"), R.id.title_count, "field 'titleCount'");
    target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
    target.multiStateView = finder.castView(finder.findRequiredView(source, R.id.multi_state_view, "field 'multiStateView'"), R.id.multi_state_view, "field 'multiStateView'");
    target.headTitle = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'headTitle'"), R.id.head_title, "field 'headTitle'");
    target.subTitle1 = finder.castView(finder.findRequiredView(source, R.id.sub_title1, "field 'subTitle1'"), R.id.sub_title1, "field 'subTitle1'");
    target.subTitle1Content = finder.castView(finder.findRequiredView(source, R.id.sub_title1_content, "field 'subTitle1Content'"), R.id.sub_title1_content, "field 'subTitle1Content'");
    target.subTitle2 = finder.castView(finder.findRequiredView(source, R.id.sub_title2, "field 'subTitle2'"), R.id.sub_title2, "field 'subTitle2'");
    target.subTitle2Content = finder.castView(finder.findRequiredView(source, R.id.sub_title2_content, "field 'subTitle2Content'"), R.id.sub_title2_content, "field 'subTitle2Content'");
  }

  /**
   * Sets every bound field back to null so the activity stops referring to the views it was bound
   * to. A field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.appbar = null;
    target.collapsingToolbar = null;
    target.toolbar = null;
    target.titleCount = null;
    target.recyclerview = null;
    target.multiStateView = null;
    target.headTitle = null;
    target.subTitle1 = null;
    target.subTitle1Content = null;
    target.subTitle2 = null;
    target.subTitle2Content = null;
  }
}
