/*
 * Connects the six views of FeelBackActivity (toolbar, form container, name label, input field,
 * progress bar and success panel) to its fields by resource id. bind looks up each view in the
 * source, and ButterKnife fails with the quoted field text if one is missing. It then casts the
 * view to the field's declared type. unbind nulls the same six fields.
 */
package cn.dramevio.boss.module.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

public class FeelBackActivity$$ViewBinder<T extends FeelBackActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
        target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = finder.castView(view, R.id.name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.et_post, "field 'mEtPost'");
        target.mEtPost = finder.castView(view, R.id.et_post, "field 'mEtPost'");
        view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
        target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
        view = finder.findRequiredView(source, R.id.success, "field 'mSuccess'");
        target.mSuccess = finder.castView(view, R.id.success, "field 'mSuccess'");
    }

    /**
     * Resets exactly the fields that bind assigns, so the two lists must change together.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mContainer = null;
        target.mName = null;
        target.mEtPost = null;
        target.mProgress = null;
        target.mSuccess = null;
    }
}
