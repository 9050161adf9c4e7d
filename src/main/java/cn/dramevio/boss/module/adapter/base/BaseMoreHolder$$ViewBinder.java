/*
 * Wires a BaseMoreHolder to its layout by finding each required view in the source by id and
 * casting it into the matching field. unbind reverses this by clearing both fields.
 */
package cn.dramevio.boss.module.adapter.base;

import android.view.View;

public class BaseMoreHolder$$ViewBinder<T extends cn.dramevio.boss.module.adapter.base.BaseMoreHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131689590, "field 'button'");
        target.button = finder.castView(view, 2131689590, "field 'button'");
        view = finder.findRequiredView(source, 2131689674, "field 'progress'");
        target.progress = finder.castView(view, 2131689674, "field 'progress'");
    }

    @Override
    public void unbind(T target) {
        // After unbinding, both fields are null, so the holder's click handler and reset() must
        // not run again.
        target.button = null;
        target.progress = null;
    }
}
