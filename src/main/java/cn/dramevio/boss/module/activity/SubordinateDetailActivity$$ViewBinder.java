/*
 * Binds the views of SubordinateDetailActivity's layout to that activity's view fields, and clears
 * those fields again. bind looks up each view by id in the source and casts it to the type of the
 * field it is stored in. unbind sets every field that bind assigned back to null. The fields are
 * package-private, which is why this class sits in the activity's package. The activity calls
 * ButterKnife.bind(this) only after setContentView, so the ids can be found at that point.
 */
package cn.dramevio.boss.module.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

/**
 * ButterKnife view binding for SubordinateDetailActivity
 */
public class SubordinateDetailActivity$$ViewBinder<T extends SubordinateDetailActivity> implements ViewBinder<T> {

    /**
     * Each findRequiredView looks up one id in the source and fails if the view is absent, using
     * the quoted field description in the error. A layout that drops any of these ids therefore
     * stops binding at that id, and the fields after it stay unassigned.
     */
    @Override
    public void bind(final Finder finder, final T target, Object source) {

        // mAppbar Toolbar UI初始化
        View view = (View) finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
        // castView returns the view typed as the target field, here AppBarLayout. If the layout
        // uses a widget of another class for this id, binding fails and names the field.
        target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
        // The toolbar is later passed to setSupportActionBar in setupUI, so it must be bound
        // before that call.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");

        // mSwipeRefreshLayout 下拉刷新
        view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        // The activity uses this layout to show and stop the refresh spinner and to start a
        // presenter refresh on pull.
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");

        // 头部
        view = (View) finder.findRequiredView(source, R.id.subordinate_detail_icon, "field 'mSubordinateDetailIcon'");
        target.mSubordinateDetailIcon = finder.castView(view, R.id.subordinate_detail_icon, "field 'mSubordinateDetailIcon'");
        view = (View) finder.findRequiredView(source, R.id.subordinate_detail_nickname, "field 'mSubordinateDetailNickname'");
        target.mSubordinateDetailNickname = finder.castView(view, R.id.subordinate_detail_nickname, "field 'mSubordinateDetailNickname'");
        view = (View) finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
        target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");

        // ll_statistics 统计 数据
        view = (View) finder.findRequiredView(source, R.id.ll_statistics, "field 'mLlStatistics'");
        target.mLlStatistics = finder.castView(view, R.id.ll_statistics, "field 'mLlStatistics'");
        // This is the horizontal list of date entries that setupUI fills through the activity's
        // inner Adapter.
        view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
        // From here on, ids come in pairs: a clickable ll_history_* row and the tv_*_sum TextView
        // inside it that setModuleDate fills.
        view = (View) finder.findRequiredView(source, R.id.ll_history_mail, "field 'mLlHistoryMail'");
        target.mLlHistoryMail = finder.castView(view, R.id.ll_history_mail, "field 'mLlHistoryMail'");
        view = (View) finder.findRequiredView(source, R.id.tv_history_mail_sum, "field 'mTvHistoryMailSum'");
        target.mTvHistoryMailSum = finder.castView(view, R.id.tv_history_mail_sum, "field 'mTvHistoryMailSum'");
        view = (View) finder.findRequiredView(source, R.id.ll_history_pi, "field 'mLlHistoryPi'");
        target.mLlHistoryPi = finder.castView(view, R.id.ll_history_pi, "field 'mLlHistoryPi'");
        view = (View) finder.findRequiredView(source, R.id.tv_history_pi_price_sum, "field 'mTvHistoryPiPriceSum'");
        target.mTvHistoryPiPriceSum = finder.castView(view, R.id.tv_history_pi_price_sum, "field 'mTvHistoryPiPriceSum'");
        view = (View) finder.findRequiredView(source, R.id.ll_history_edm, "field 'mLlHistoryEdm'");
        target.mLlHistoryEdm = finder.castView(view, R.id.ll_history_edm, "field 'mLlHistoryEdm'");
        view = (View) finder.findRequiredView(source, R.id.tv_history_edm_sum, "field 'mTvHistoryEdmSum'");
        target.mTvHistoryEdmSum = finder.castView(view, R.id.tv_history_edm_sum, "field 'mTvHistoryEdmSum'");
        view = (View) finder.findRequiredView(source, R.id.ll_history_quotation, "field 'mLlHistoryQuotation'");
        target.mLlHistoryQuotation = finder.castView(view, R.id.ll_history_quotation, "field 'mLlHistoryQuotation'");
        // The field name differs from the row name. setModuleDate writes its piSum argument here,
        // which callers take from module key "4".
        view = (View) finder.findRequiredView(source, R.id.tv_history_pi_quotation_sum, "field 'mTvHistoryPiQuotationSum'");
        target.mTvHistoryPiQuotationSum = finder.castView(view, R.id.tv_history_pi_quotation_sum, "field 'mTvHistoryPiQuotationSum'");
        view = (View) finder.findRequiredView(source, R.id.ll_history_customer, "field 'mLlHistoryCustomer'");
        target.mLlHistoryCustomer = finder.castView(view, R.id.ll_history_customer, "field 'mLlHistoryCustomer'");
        view = (View) finder.findRequiredView(source, R.id.tv_history_customer_sum, "field 'mTvHistoryCustomerSum'");
        target.mTvHistoryCustomerSum = finder.castView(view, R.id.tv_history_customer_sum, "field 'mTvHistoryCustomerSum'");
        view = (View) finder.findRequiredView(source, R.id.ll_history_user, "field 'mLlHistoryUser'");
        target.mLlHistoryUser = finder.castView(view, R.id.ll_history_user, "field 'mLlHistoryUser'");
        view = (View) finder.findRequiredView(source, R.id.tv_history_user_sum, "field 'mTvHistoryUserSum'");
        target.mTvHistoryUserSum = finder.castView(view, R.id.tv_history_user_sum, "field 'mTvHistoryUserSum'");
        // These two rows are not statistics. Clicking them opens the timeline screen with module 0
        // or the mail list.
        view = (View) finder.findRequiredView(source, R.id.subordinate_line_timeline, "field 'mSubordinateLineTimeline'");
        target.mSubordinateLineTimeline = finder.castView(view, R.id.subordinate_line_timeline, "field 'mSubordinateLineTimeline'");
        view = (View) finder.findRequiredView(source, R.id.subordinate_line_mails, "field 'mSubordinateLineMails'");
        target.mSubordinateLineMails = finder.castView(view, R.id.subordinate_line_mails, "field 'mSubordinateLineMails'");
    }

    /**
     * After unbind, every view field is null. Any later call such as setRefresh or setModuleDate
     * would then throw a NullPointerException, so nothing may touch the views once this has run.
     */
    @Override
    public void unbind(T target) {
        // Nulling these references stops the activity object from keeping its views reachable
        // after unbinding.
        target.mAppbar = null;
        target.mToolbar = null;

        target.mSwipeRefreshLayout = null;
        target.mScrollView = null;

        target.mSubordinateDetailIcon = null;
        target.mSubordinateDetailNickname = null;
        target.mTvEmail = null;
        target.mLlStatistics = null;
        target.mRecyclerview = null;
        target.mLlHistoryMail = null;
        target.mTvHistoryMailSum = null;
        target.mLlHistoryPi = null;
        target.mTvHistoryPiPriceSum = null;
        target.mLlHistoryEdm = null;
        target.mTvHistoryEdmSum = null;
        target.mLlHistoryQuotation = null;
        target.mTvHistoryPiQuotationSum = null;
        target.mLlHistoryCustomer = null;
        target.mTvHistoryCustomerSum = null;
        target.mLlHistoryUser = null;
        target.mTvHistoryUserSum = null;
        target.mSubordinateLineTimeline = null;
        target.mSubordinateLineMails = null;
    }

}
