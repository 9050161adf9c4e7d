/*
 * Wires the five view fields of a TimeLine_Item_Remark holder to the views with matching ids, and
 * clears them again. ButterKnife calls bind from the holder's ButterKnife.bind(this, itemView),
 * and unbind nulls each field. The ids and field names must match the holder's @Bind annotations.
 */
package cn.dramevio.boss.module.main.adapter.viewholder.customer_timeline;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

public class TimeLine_Item_Remark$$ViewBinder<T extends TimeLine_Item_Remark> implements ViewBinder<T>
{

    @Override
    public void bind(final Finder finder, final T target, Object source)
    {

        View view;

        view = (View) finder.findRequiredView(source, R.id.item_status, "field 'mItemStatus'");

        target.mItemStatus = finder.castView(view, R.id.item_status, "field 'mItemStatus'");

        view = (View) finder.findRequiredView(source, R.id.item_subject, "field 'mItemSubject'");

        target.mItemSubject = finder.castView(view, R.id.item_subject, "field 'mItemSubject'");

        view = (View) finder.findRequiredView(source, R.id.item_time, "field 'mItemTime'");

        target.mItemTime = finder.castView(view, R.id.item_time, "field 'mItemTime'");

        view = (View) finder.findRequiredView(source, R.id.item_summary, "field 'mItemSummary'");

        target.mItemSummary = finder.castView(view, R.id.item_summary, "field 'mItemSummary'");

        view = (View) finder.findRequiredView(source, R.id.item_subject_last, "field 'mItemSubjectLast'");

        target.mItemSubjectLast = finder.castView(view, R.id.item_subject_last, "field 'mItemSubjectLast'");

    }

    @Override
    public void unbind(T target)
    {

        target.mItemStatus = null;

        target.mItemSubject = null;

        target.mItemTime = null;

        target.mItemSummary = null;

        target.mItemSubjectLast = null;
    }


}
