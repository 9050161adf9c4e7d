/*
 * Copies the views of a RemarkActivity layout into the activity's fields and clears them again.
 * bind looks up each view id in source through the Finder, casts the view to the field's type and
 * assigns it. unbind sets the same nine fields back to null. bind has to run after the layout is
 * in place, since every lookup is required.
 */
package cn.dramevio.boss.module.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

/**
 * Binds and unbinds the view fields of {@link RemarkActivity}.
 */
public class RemarkActivity$$ViewBinder<T extends RemarkActivity> implements ViewBinder<T> {
  /**
   * Each view is required, so ButterKnife's findRequiredView throws when the id is absent from
   * source, and one missing view stops the whole bind. The description string names the field in
   * that error, and castView uses it too when the view has the wrong type.
   */
  @Override public void bind (Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_customer_nickname, "field 'tvCustomerNickname'");
    target.tvCustomerNickname = finder.castView(view, R.id.tv_customer_nickname, "field 'tvCustomerNickname'");
    view = finder.findRequiredView(source, R.id.tv_customer_email, "field 'tvCustomerEmail'");
    target.tvCustomerEmail = finder.castView(view, R.id.tv_customer_email, "field 'tvCustomerEmail'");
    view = finder.findRequiredView(source, R.id.attachment_container, "field 'attachmentContainer'");
    target.attachmentContainer = finder.castView(view, R.id.attachment_container, "field 'attachmentContainer'");
    view = finder.findRequiredView(source, R.id.tv_user_nickname, "field 'tvUserNickname'");
    target.tvUserNickname = finder.castView(view, R.id.tv_user_nickname, "field 'tvUserNickname'");
    view = finder.findRequiredView(source, R.id.tv_user_email, "field 'tvUserEmail'");
    target.tvUserEmail = finder.castView(view, R.id.tv_user_email, "field 'tvUserEmail'");
    view = finder.findRequiredView(source, R.id.customer_container, "field 'customerContainer'");
    target.customerContainer = finder.castView(view, R.id.customer_container, "field 'customerContainer'");
  }

  /**
   * Drops every view reference so the activity no longer holds views after unbinding; the fields
   * read as null until the next bind.
   */
  @Override public void unbind (T target) {
    target.mToolbar = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.tvCustomerNickname = null;
    target.tvCustomerEmail = null;
    target.attachmentContainer = null;
    target.tvUserNickname = null;
    target.tvUserEmail = null;
    target.customerContainer = null;
  }
}
