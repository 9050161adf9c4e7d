/*
 * Looks up the three customer-row text views by resource id in source, casts each to TextView and
 * stores it in the target holder's fields. unbind clears those fields so the holder drops its view
 * references.
 */
package cn.dramevio.boss.module.subordinate.adapter.subordinate_timeline;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TimeLine_Item_Customer$$ViewBinder<T extends TimeLine_Item_Customer> implements ViewBinder<T> {
    public TimeLine_Item_Customer$$ViewBinder() {
    }

    /**
     * findRequiredView fails when an id is absent from the inflated layout.
     */
    public void bind(Finder finder, T target, Object source) {
        target.mItemTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131689664, "field 'mItemTitle'"), 2131689664, "field 'mItemTitle'");
        target.mItemTime = (TextView)finder.castView((View)finder.findRequiredView(source, 2131689666, "field 'mItemTime'"), 2131689666, "field 'mItemTime'");
        target.mItemSubtitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131689667, "field 'mItemSubtitle'"), 2131689667, "field 'mItemSubtitle'");
    }

    public void unbind(T target) {
        target.mItemTitle = null;
        target.mItemTime = null;
        target.mItemSubtitle = null;
    }
}
