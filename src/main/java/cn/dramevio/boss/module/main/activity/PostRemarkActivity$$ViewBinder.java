/*
 * Binds the six views of the post-remark screen to PostRemarkActivity's fields, each by a required
 * lookup cast to the field's type. On unbind it nulls the same six fields, so the activity keeps
 * no references to old views.
 */
package cn.dramevio.boss.module.main.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

public class PostRemarkActivity$$ViewBinder<T extends PostRemarkActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        // The search_bar view is stored in the field retrievallayout, and the quoted name appears
        // in the error if the view is missing.
        target.retrievallayout = finder.castView(finder.findRequiredView(source, R.id.search_bar, "field 'retrievallayout'"), R.id.search_bar, "field 'retrievallayout'");
        target.etPost = finder.castView(finder.findRequiredView(source, R.id.et_post, "field 'etPost'"), R.id.et_post, "field 'etPost'");
        target.attachContainer = finder.castView(finder.findRequiredView(source, R.id.attach_container, "field 'attachContainer'"), R.id.attach_container, "field 'attachContainer'");
        target.container = finder.castView(finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
        target.progress = finder.castView(finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
    }

    @Override
    public void unbind(T target) {
        // Unbind mirrors bind field for field, so a field added to one must be added to the other.
        target.toolbar = null;
        target.retrievallayout = null;
        target.etPost = null;
        target.attachContainer = null;
        target.container = null;
        target.progress = null;
    }
}
