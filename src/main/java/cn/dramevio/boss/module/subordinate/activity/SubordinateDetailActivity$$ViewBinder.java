/*
 * Connects the detail screen's fields to the views in its layout, and later detaches them. bind
 * looks up each view by resource id in source through the ButterKnife Finder, casts it to the
 * field's declared type and stores it on the target. unbind sets the same fields back to null. The
 * text passed with each lookup names the field in the error ButterKnife raises when the id is
 * missing or the view has the wrong type. Both methods handle the same twenty-six fields, so a
 * field added to one needs a matching line in the other.
 */
package cn.dramevio.boss.module.subordinate.activity;

import android.view.View;

/**
 * Generic over T so the same binder serves the activity and any subclass of it. It assigns the
 * fields directly, so those fields must stay non-private in this package.
 */
public class SubordinateDetailActivity$$ViewBinder<T extends SubordinateDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {

    /**
     * source is the object the views are searched in. When the activity calls
     * ButterKnife.bind(this), the activity is both the target and the source.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value only lives between a find and its cast.
        View view;
        // findRequiredView raises an error instead of returning null. A layout that lacks any of
        // these ids therefore stops the activity during setup, and after bind returns every field
        // here refers to a view.
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.tv_detail_order, "field 'tvDetailOrder'");
        // castView returns the type of the field it is assigned to, so tvDetailOrder receives a
        // TextView and llDetailOrder, on the next pair, a GridLayout, as the activity declares
        // them.
        target.tvDetailOrder = finder.castView(view, cn.dramevio.boss.R.id.tv_detail_order, "field 'tvDetailOrder'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.ll_detail_order, "field 'llDetailOrder'");
        target.llDetailOrder = finder.castView(view, cn.dramevio.boss.R.id.ll_detail_order, "field 'llDetailOrder'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.tv_detail_mail, "field 'tvDetailMail'");
        target.tvDetailMail = finder.castView(view, cn.dramevio.boss.R.id.tv_detail_mail, "field 'tvDetailMail'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.ll_detail_mail, "field 'llDetailMail'");
        target.llDetailMail = finder.castView(view, cn.dramevio.boss.R.id.ll_detail_mail, "field 'llDetailMail'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.tv_detail_edm, "field 'tvDetailEdm'");
        target.tvDetailEdm = finder.castView(view, cn.dramevio.boss.R.id.tv_detail_edm, "field 'tvDetailEdm'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.ll_detail_edm, "field 'llDetailEdm'");
        target.llDetailEdm = finder.castView(view, cn.dramevio.boss.R.id.ll_detail_edm, "field 'llDetailEdm'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.tv_detail_quotation, "field 'tvDetailQuotation'");
        target.tvDetailQuotation = finder.castView(view, cn.dramevio.boss.R.id.tv_detail_quotation, "field 'tvDetailQuotation'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.ll_detail_quotation, "field 'llDetailQuotation'");
        target.llDetailQuotation = finder.castView(view, cn.dramevio.boss.R.id.ll_detail_quotation, "field 'llDetailQuotation'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.tv_detail_pi, "field 'tvDetailPi'");
        target.tvDetailPi = finder.castView(view, cn.dramevio.boss.R.id.tv_detail_pi, "field 'tvDetailPi'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.ll_detail_pi, "field 'llDetailPi'");
        target.llDetailPi = finder.castView(view, cn.dramevio.boss.R.id.ll_detail_pi, "field 'llDetailPi'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.tv_detail_customer, "field 'tvDetailCustomer'");
        target.tvDetailCustomer = finder.castView(view, cn.dramevio.boss.R.id.tv_detail_customer, "field 'tvDetailCustomer'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.ll_detail_customer, "field 'llDetailCustomer'");
        target.llDetailCustomer = finder.castView(view, cn.dramevio.boss.R.id.ll_detail_customer, "field 'llDetailCustomer'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.tv_detail_login, "field 'tvDetailLogin'");
        target.tvDetailLogin = finder.castView(view, cn.dramevio.boss.R.id.tv_detail_login, "field 'tvDetailLogin'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.ll_detail_login, "field 'llDetailLogin'");
        target.llDetailLogin = finder.castView(view, cn.dramevio.boss.R.id.ll_detail_login, "field 'llDetailLogin'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.appbar, "field 'mAppbar'");
        target.mAppbar = finder.castView(view, cn.dramevio.boss.R.id.appbar, "field 'mAppbar'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, cn.dramevio.boss.R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.scroll_view, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, cn.dramevio.boss.R.id.scroll_view, "field 'mScrollView'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.subordinate_detail_icon, "field 'mSubordinateDetailIcon'");
        target.mSubordinateDetailIcon = finder.castView(view, cn.dramevio.boss.R.id.subordinate_detail_icon, "field 'mSubordinateDetailIcon'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.subordinate_detail_nickname, "field 'mSubordinateDetailNickname'");
        target.mSubordinateDetailNickname = finder.castView(view, cn.dramevio.boss.R.id.subordinate_detail_nickname, "field 'mSubordinateDetailNickname'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.tv_email, "field 'mTvEmail'");
        target.mTvEmail = finder.castView(view, cn.dramevio.boss.R.id.tv_email, "field 'mTvEmail'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.ll_statistics, "field 'mLlStatistics'");
        target.mLlStatistics = finder.castView(view, cn.dramevio.boss.R.id.ll_statistics, "field 'mLlStatistics'");
        // The horizontal period list; the activity gives it its layout manager and adapter after
        // bind returns.
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, cn.dramevio.boss.R.id.recyclerview, "field 'mRecyclerview'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.subordinate_replenish_other_line_timeline, "field 'mSubordinateLineTimeline'");
        target.mSubordinateLineTimeline = finder.castView(view, cn.dramevio.boss.R.id.subordinate_replenish_other_line_timeline, "field 'mSubordinateLineTimeline'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.subordinate_replenish_other_line_mails, "field 'mSubordinateLineMails'");
        target.mSubordinateLineMails = finder.castView(view, cn.dramevio.boss.R.id.subordinate_replenish_other_line_mails, "field 'mSubordinateLineMails'");
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.info, "field 'info'");
        target.info = finder.castView(view, cn.dramevio.boss.R.id.info, "field 'info'");
        // Bound last; the activity switches its loading, content and error states.
        view = finder.findRequiredView(source, cn.dramevio.boss.R.id.multiStateView, "field 'multiStateView'");
        target.multiStateView = finder.castView(view, cn.dramevio.boss.R.id.multiStateView, "field 'multiStateView'");
    }

    @Override
    public void unbind(T target) {
        target.tvDetailOrder = null;
        target.llDetailOrder = null;
        target.tvDetailMail = null;
        target.llDetailMail = null;
        target.tvDetailEdm = null;
        target.llDetailEdm = null;
        target.tvDetailQuotation = null;
        target.llDetailQuotation = null;
        target.tvDetailPi = null;
        target.llDetailPi = null;
        target.tvDetailCustomer = null;
        target.llDetailCustomer = null;
        target.tvDetailLogin = null;
        target.llDetailLogin = null;
        target.mAppbar = null;
        target.mToolbar = null;
        target.mScrollView = null;
        target.mSubordinateDetailIcon = null;
        target.mSubordinateDetailNickname = null;
        target.mTvEmail = null;
        target.mLlStatistics = null;
        target.mRecyclerview = null;
        target.mSubordinateLineTimeline = null;
        target.mSubordinateLineMails = null;
        target.info = null;
        target.multiStateView = null;
    }
}
