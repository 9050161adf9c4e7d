/*
 * Binds WebViewActivity's toolbar, web view and progress bar by finding each required view by id
 * through the Finder and casting it into the matching target field. unbind clears the same three
 * fields, so the target stops holding those views.
 */
package cn.dramevio.boss.module.activity;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689592, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131689592, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131689813, "field 'mWebview'");
    target.mWebview = finder.castView(view, 2131689813, "field 'mWebview'");
    view = finder.findRequiredView(source, 2131689674, "field 'mProgress'");
    target.mProgress = finder.castView(view, 2131689674, "field 'mProgress'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mWebview = null;
    target.mProgress = null;
  }
}
