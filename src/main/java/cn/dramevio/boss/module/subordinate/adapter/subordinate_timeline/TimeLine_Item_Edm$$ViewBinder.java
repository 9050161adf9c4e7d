/*
 * Binds the six text views of an EDM timeline row. bind finds each view by resource id in source,
 * casts it to TextView and assigns it to the matching field of the target holder. unbind sets the
 * same six fields back to null so the holder no longer references the views.
 */
package cn.dramevio.boss.module.subordinate.adapter.subordinate_timeline;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TimeLine_Item_Edm$$ViewBinder<T extends TimeLine_Item_Edm> implements ViewBinder<T> {
    public TimeLine_Item_Edm$$ViewBinder() {
    }

    /**
     * Each lookup is required, so the inflated layout must contain every one of these ids. A
     * missing id makes binding fail, leaving only the fields before it set.
     */
    public void bind(Finder finder, T target, Object source) {
        target.mItemTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131689664, "field 'mItemTitle'"), 2131689664, "field 'mItemTitle'");
        target.mItemTime = (TextView)finder.castView((View)finder.findRequiredView(source, 2131689666, "field 'mItemTime'"), 2131689666, "field 'mItemTime'");
        target.mItemSubtitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131689667, "field 'mItemSubtitle'"), 2131689667, "field 'mItemSubtitle'");
        target.itemEdmMail = (TextView)finder.castView((View)finder.findRequiredView(source, 2131689669, "field 'itemEdmMail'"), 2131689669, "field 'itemEdmMail'");
        target.itemEdmSuccess = (TextView)finder.castView((View)finder.findRequiredView(source, 2131689670, "field 'itemEdmSuccess'"), 2131689670, "field 'itemEdmSuccess'");
        target.itemEdmOpen = (TextView)finder.castView((View)finder.findRequiredView(source, 2131689671, "field 'itemEdmOpen'"), 2131689671, "field 'itemEdmOpen'");
    }

    public void unbind(T target) {
        target.mItemTitle = null;
        target.mItemTime = null;
        target.mItemSubtitle = null;
        target.itemEdmMail = null;
        target.itemEdmSuccess = null;
        target.itemEdmOpen = null;
    }
}
