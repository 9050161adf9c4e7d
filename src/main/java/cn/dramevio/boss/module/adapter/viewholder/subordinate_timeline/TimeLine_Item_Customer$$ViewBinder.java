/*
 * Looks up a customer-event row's title, time and subtitle views by numeric id and assigns each,
 * cast to its field's type, to the holder. unbind clears those three fields.
 */
package cn.dramevio.boss.module.adapter.viewholder.subordinate_timeline;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TimeLine_Item_Customer$$ViewBinder<T extends TimeLine_Item_Customer> implements ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field description if the layout lacks an id.
     */
    @Override public void bind(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131689634, "field 'mItemTitle'");
        target.mItemTitle = finder.castView(view, 2131689634, "field 'mItemTitle'");
        view = finder.findRequiredView(source, 2131689635, "field 'mItemTime'");
        target.mItemTime = finder.castView(view, 2131689635, "field 'mItemTime'");
        view = finder.findRequiredView(source, 2131689636, "field 'mItemSubtitle'");
        target.mItemSubtitle = finder.castView(view, 2131689636, "field 'mItemSubtitle'");
    }

    @Override public void unbind(T target) {
        target.mItemTitle = null;
        target.mItemTime = null;
        target.mItemSubtitle = null;
    }
}
