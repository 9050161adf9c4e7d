/*
 * Wires the view fields of CompanyDetailActivity to views in an inflated hierarchy, and releases
 * them again. bind looks up each view by numeric id in source through the ButterKnife Finder,
 * casts it to the field's declared type and stores it on the target. unbind nulls the same fields.
 * The two methods work as a pair: bind must run before the activity reads any of these fields, and
 * after unbind every one of them reads null.
 */
package cn.dramevio.boss.module.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.library.widget.SwipeRefreshLayout;

/**
 * Generic over CompanyDetailActivity and its subclasses, so one binder serves all of them.
 * ButterKnife locates it by the activity's class name plus the $$ViewBinder suffix and calls it
 * through the ViewBinder interface.
 */
public class CompanyDetailActivity$$ViewBinder<T extends CompanyDetailActivity> implements ViewBinder<T> {
  /**
   * Each field takes two calls. findRequiredView throws an exception naming the field, using the
   * quoted description, when source has no view with that id. castView throws the same way when
   * the view is not of the field's type. So a layout missing any of these 25 ids stops binding at
   * that field, and the fields after it stay unset.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Reused scratch variable that holds each looked-up view only until the cast that follows.
    View view;
    view = finder.findRequiredView(source, 2131689592, "field 'mToolbar'");
    // The cast's target type is inferred from the field declaration, so changing a field's type in
    // the activity changes what this cast checks without any edit here.
    target.mToolbar = finder.castView(view, 2131689592, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131689603, "field 'mFlNodata'");
    target.mFlNodata = finder.castView(view, 2131689603, "field 'mFlNodata'");
    view = finder.findRequiredView(source, 2131689604, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, 2131689604, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131689561, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, 2131689561, "field 'mScrollView'");
    view = finder.findRequiredView(source, 2131689605, "field 'mLlCustomerDetail'");
    target.mLlCustomerDetail = finder.castView(view, 2131689605, "field 'mLlCustomerDetail'");
    view = finder.findRequiredView(source, 2131689606, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, 2131689606, "field 'mTvStatus'");
    view = finder.findRequiredView(source, 2131689607, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, 2131689607, "field 'mTvNickname'");
    view = finder.findRequiredView(source, 2131689608, "field 'mTvId'");
    target.mTvId = finder.castView(view, 2131689608, "field 'mTvId'");
    view = finder.findRequiredView(source, 2131689609, "field 'mTvEmail'");
    target.mTvEmail = finder.castView(view, 2131689609, "field 'mTvEmail'");
    view = finder.findRequiredView(source, 2131689610, "field 'mRatingbar'");
    target.mRatingbar = finder.castView(view, 2131689610, "field 'mRatingbar'");
    view = finder.findRequiredView(source, 2131689612, "field 'mLlCustomerStatistics'");
    target.mLlCustomerStatistics = finder.castView(view, 2131689612, "field 'mLlCustomerStatistics'");
    view = finder.findRequiredView(source, 2131689613, "field 'mLlContactMail'");
    target.mLlContactMail = finder.castView(view, 2131689613, "field 'mLlContactMail'");
    view = finder.findRequiredView(source, 2131689614, "field 'mTvContactMailSum'");
    target.mTvContactMailSum = finder.castView(view, 2131689614, "field 'mTvContactMailSum'");
    view = finder.findRequiredView(source, 2131689615, "field 'mLlHistoryPi'");
    target.mLlHistoryPi = finder.castView(view, 2131689615, "field 'mLlHistoryPi'");
    view = finder.findRequiredView(source, 2131689616, "field 'mTvHistoryPiPriceSum'");
    target.mTvHistoryPiPriceSum = finder.castView(view, 2131689616, "field 'mTvHistoryPiPriceSum'");
    view = finder.findRequiredView(source, 2131689617, "field 'mLlHistoryEdm'");
    target.mLlHistoryEdm = finder.castView(view, 2131689617, "field 'mLlHistoryEdm'");
    view = finder.findRequiredView(source, 2131689618, "field 'mTvHistoryEdmSum'");
    target.mTvHistoryEdmSum = finder.castView(view, 2131689618, "field 'mTvHistoryEdmSum'");
    view = finder.findRequiredView(source, 2131689619, "field 'mLlQuotation'");
    target.mLlQuotation = finder.castView(view, 2131689619, "field 'mLlQuotation'");
    view = finder.findRequiredView(source, 2131689620, "field 'mTvHistoryPiQuotationSum'");
    target.mTvHistoryPiQuotationSum = finder.castView(view, 2131689620, "field 'mTvHistoryPiQuotationSum'");
    view = finder.findRequiredView(source, 2131689621, "field 'mLlLastRemark'");
    target.mLlLastRemark = finder.castView(view, 2131689621, "field 'mLlLastRemark'");
    view = finder.findRequiredView(source, 2131689622, "field 'mTvLastRemark'");
    target.mTvLastRemark = finder.castView(view, 2131689622, "field 'mTvLastRemark'");
    view = finder.findRequiredView(source, 2131689623, "field 'mBottomLine'");
    target.mBottomLine = finder.castView(view, 2131689623, "field 'mBottomLine'");
    view = finder.findRequiredView(source, 2131689624, "field 'mCustomerLineTimeline'");
    target.mCustomerLineTimeline = finder.castView(view, 2131689624, "field 'mCustomerLineTimeline'");
    view = finder.findRequiredView(source, 2131689625, "field 'mCustomerLineRemark'");
    target.mCustomerLineRemark = finder.castView(view, 2131689625, "field 'mCustomerLineRemark'");
    // The container is bound last, but order has no effect on the result because each lookup is
    // independent of the others.
    view = finder.findRequiredView(source, 2131689611, "field 'mCustomerContainer'");
    target.mCustomerContainer = finder.castView(view, 2131689611, "field 'mCustomerContainer'");
  }

  /**
   * Nulls every field bound above so the target stops holding references into the view tree. Any
   * field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mFlNodata = null;
    target.mSwipeRefreshLayout = null;
    target.mScrollView = null;
    target.mLlCustomerDetail = null;
    target.mTvStatus = null;
    target.mTvNickname = null;
    target.mTvId = null;
    target.mTvEmail = null;
    target.mRatingbar = null;
    target.mLlCustomerStatistics = null;
    target.mLlContactMail = null;
    target.mTvContactMailSum = null;
    target.mLlHistoryPi = null;
    target.mTvHistoryPiPriceSum = null;
    target.mLlHistoryEdm = null;
    target.mTvHistoryEdmSum = null;
    target.mLlQuotation = null;
    target.mTvHistoryPiQuotationSum = null;
    target.mLlLastRemark = null;
    target.mTvLastRemark = null;
    target.mBottomLine = null;
    target.mCustomerLineTimeline = null;
    target.mCustomerLineRemark = null;
    target.mCustomerContainer = null;
  }
}
