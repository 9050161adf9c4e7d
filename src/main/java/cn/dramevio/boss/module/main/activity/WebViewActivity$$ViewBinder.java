/*
 * Attaches the toolbar, WebView and progress bar of a WebViewActivity to its fields. bind finds
 * each required view by numeric id in the source, casts it and assigns it. unbind clears the same
 * three fields to null.
 */
package cn.dramevio.boss.module.main.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // When the view is absent, findRequiredView fails and names the quoted field, rather than
        // leaving the field null.
        view = finder.findRequiredView(source, 2131689618, "field \'mToolbar\'");
        target.mToolbar = finder.castView(view, 2131689618, "field \'mToolbar\'");
        view = finder.findRequiredView(source, 2131689949, "field \'mWebview\'");
        target.mWebview = finder.castView(view, 2131689949, "field \'mWebview\'");
        view = finder.findRequiredView(source, 2131689735, "field \'mProgress\'");
        target.mProgress = finder.castView(view, 2131689735, "field \'mProgress\'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mWebview = null;
        target.mProgress = null;
    }
}
