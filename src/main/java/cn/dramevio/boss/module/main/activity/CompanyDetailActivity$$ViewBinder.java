/*
 * Wires the 28 view fields of CompanyDetailActivity to views found in a source, and clears them
 * again. bind looks up each view by an integer key through the ButterKnife Finder, casts it to the
 * field's declared type and assigns it straight to the target's field. unbind sets the same 28
 * fields back to null. ButterKnife.bind(this) in the activity's setupUI reaches bind, so every
 * field is filled right after setContentView and before any listener is attached.
 */
package cn.dramevio.boss.module.main.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The bound on T lets this binder serve CompanyDetailActivity and its subclasses. Assignments go
 * directly to the target's fields, so those fields must stay non-private for this class to
 * compile.
 */
public class CompanyDetailActivity$$ViewBinder<T extends cn.dramevio.boss.module.main.activity.CompanyDetailActivity> implements ButterKnife.ViewBinder<T> {

	/**
	 * Each field is filled by a find followed by a cast. The two calls reuse the same integer key
	 * and description string, so a missing view or a view of the wrong type fails with a message
	 * naming the field instead of leaving the field null.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, T target, Object source) {
		// This one local holds each found view only until the next cast assigns it to the target.
		View view;
		// findRequiredView throws rather than returning null, which is why the activity can call
		// setOnClickListener on these fields without null checks.
		view = finder.findRequiredView(source, 2131689618, "field 'mToolbar'");
		target.mToolbar = finder.castView(view, 2131689618, "field 'mToolbar'");
		view = finder.findRequiredView(source, 2131689585, "field 'mScrollView'");
		target.mScrollView = finder.castView(view, 2131689585, "field 'mScrollView'");
		view = finder.findRequiredView(source, 2131689632, "field 'mLlCustomerDetail'");
		target.mLlCustomerDetail = finder.castView(view, 2131689632, "field 'mLlCustomerDetail'");
		view = finder.findRequiredView(source, 2131689633, "field 'mTvStatus'");
		target.mTvStatus = finder.castView(view, 2131689633, "field 'mTvStatus'");
		view = finder.findRequiredView(source, 2131689634, "field 'mTvNickname'");
		target.mTvNickname = finder.castView(view, 2131689634, "field 'mTvNickname'");
		view = finder.findRequiredView(source, 2131689635, "field 'mTvId'");
		target.mTvId = finder.castView(view, 2131689635, "field 'mTvId'");
		view = finder.findRequiredView(source, 2131689639, "field 'mTvEmail'");
		target.mTvEmail = finder.castView(view, 2131689639, "field 'mTvEmail'");
		view = finder.findRequiredView(source, 2131689636, "field 'mRatingbar'");
		target.mRatingbar = finder.castView(view, 2131689636, "field 'mRatingbar'");
		view = finder.findRequiredView(source, 2131689641, "field 'mLlCustomerStatistics'");
		target.mLlCustomerStatistics = finder.castView(view, 2131689641, "field 'mLlCustomerStatistics'");
		view = finder.findRequiredView(source, 2131689652, "field 'mLlLastRemark'");
		target.mLlLastRemark = finder.castView(view, 2131689652, "field 'mLlLastRemark'");
		view = finder.findRequiredView(source, 2131689653, "field 'mTvLastRemark'");
		target.mTvLastRemark = finder.castView(view, 2131689653, "field 'mTvLastRemark'");
		view = finder.findRequiredView(source, 2131689654, "field 'mBottomLine'");
		target.mBottomLine = finder.castView(view, 2131689654, "field 'mBottomLine'");
		view = finder.findRequiredView(source, 2131689655, "field 'mCustomerLineTimeline'");
		target.mCustomerLineTimeline = finder.castView(view, 2131689655, "field 'mCustomerLineTimeline'");
		view = finder.findRequiredView(source, 2131689656, "field 'mCustomerLineRemark'");
		target.mCustomerLineRemark = finder.castView(view, 2131689656, "field 'mCustomerLineRemark'");
		view = finder.findRequiredView(source, 2131689640, "field 'mCustomerContainer'");
		target.mCustomerContainer = finder.castView(view, 2131689640, "field 'mCustomerContainer'");
		view = finder.findRequiredView(source, 2131689631, "field 'multiStateView'");
		target.multiStateView = finder.castView(view, 2131689631, "field 'multiStateView'");
		// The detail counters come as text and row pairs. Each lookup is independent, so the order
		// of the pairs does not affect the result.
		view = finder.findRequiredView(source, 2131689645, "field 'tvDetailMail'");
		target.tvDetailMail = finder.castView(view, 2131689645, "field 'tvDetailMail'");
		view = finder.findRequiredView(source, 2131689644, "field 'llDetailMail'");
		target.llDetailMail = finder.castView(view, 2131689644, "field 'llDetailMail'");
		view = finder.findRequiredView(source, 2131689647, "field 'tvDetailEdm'");
		target.tvDetailEdm = finder.castView(view, 2131689647, "field 'tvDetailEdm'");
		view = finder.findRequiredView(source, 2131689646, "field 'llDetailEdm'");
		target.llDetailEdm = finder.castView(view, 2131689646, "field 'llDetailEdm'");
		view = finder.findRequiredView(source, 2131689649, "field 'tvDetailQuotation'");
		target.tvDetailQuotation = finder.castView(view, 2131689649, "field 'tvDetailQuotation'");
		view = finder.findRequiredView(source, 2131689648, "field 'llDetailQuotation'");
		target.llDetailQuotation = finder.castView(view, 2131689648, "field 'llDetailQuotation'");
		view = finder.findRequiredView(source, 2131689651, "field 'tvDetailPi'");
		target.tvDetailPi = finder.castView(view, 2131689651, "field 'tvDetailPi'");
		view = finder.findRequiredView(source, 2131689650, "field 'llDetailPi'");
		target.llDetailPi = finder.castView(view, 2131689650, "field 'llDetailPi'");
		view = finder.findRequiredView(source, 2131689643, "field 'tvDetailOrder'");
		target.tvDetailOrder = finder.castView(view, 2131689643, "field 'tvDetailOrder'");
		view = finder.findRequiredView(source, 2131689642, "field 'llDetailOrder'");
		target.llDetailOrder = finder.castView(view, 2131689642, "field 'llDetailOrder'");
		// The two cloud statistics views are bound last. setInfoData later writes the active and
		// popular values into them.
		view = finder.findRequiredView(source, 2131689637, "field 'tvCloudActive'");
		target.tvCloudActive = finder.castView(view, 2131689637, "field 'tvCloudActive'");
		view = finder.findRequiredView(source, 2131689638, "field 'tvCloudHot'");
		target.tvCloudHot = finder.castView(view, 2131689638, "field 'tvCloudHot'");
	}

	/**
	 * Clears every reference that bind set, in the same order, so the views can be released once
	 * the target is done with them. Reading any of these fields after this call gives a
	 * NullPointerException.
	 */
	@Override
	public void unbind(T target) {
		target.mToolbar = null;
		target.mScrollView = null;
		target.mLlCustomerDetail = null;
		target.mTvStatus = null;
		target.mTvNickname = null;
		target.mTvId = null;
		target.mTvEmail = null;
		target.mRatingbar = null;
		target.mLlCustomerStatistics = null;
		target.mLlLastRemark = null;
		target.mTvLastRemark = null;
		target.mBottomLine = null;
		target.mCustomerLineTimeline = null;
		target.mCustomerLineRemark = null;
		target.mCustomerContainer = null;
		target.multiStateView = null;
		target.tvDetailMail = null;
		target.llDetailMail = null;
		target.tvDetailEdm = null;
		target.llDetailEdm = null;
		target.tvDetailQuotation = null;
		target.llDetailQuotation = null;
		target.tvDetailPi = null;
		target.llDetailPi = null;
		target.tvDetailOrder = null;
		target.llDetailOrder = null;
		target.tvCloudActive = null;
		target.tvCloudHot = null;
	}
}
