/*
 * Binds ten views of the remark detail screen to RemarkActivity's fields. Each view comes from a
 * required lookup and is cast to the type its field declares. On unbind the same ten fields are
 * nulled. The order of the lookups has no effect. What matters is that every ID exists in the
 * inflated layout, because one missing view fails the whole bind with an error that names its
 * field.
 */
package cn.dramevio.boss.module.main.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

public class RemarkActivity$$ViewBinder<T extends RemarkActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        target.mTvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
        target.tvCustomerNickname = finder.castView(finder.findRequiredView(source, R.id.tv_customer_nickname, "field 'tvCustomerNickname'"), R.id.tv_customer_nickname, "field 'tvCustomerNickname'");
        target.tvCustomerEmail = finder.castView(finder.findRequiredView(source, R.id.tv_customer_email, "field 'tvCustomerEmail'"), R.id.tv_customer_email, "field 'tvCustomerEmail'");
        // attachment_container is the parent that addAttachment fills with one row per file.
        target.attachmentContainer = finder.castView(finder.findRequiredView(source, R.id.attachment_container, "field 'attachmentContainer'"), R.id.attachment_container, "field 'attachmentContainer'");
        target.tvUserNickname = finder.castView(finder.findRequiredView(source, R.id.tv_user_nickname, "field 'tvUserNickname'"), R.id.tv_user_nickname, "field 'tvUserNickname'");
        target.tvUserEmail = finder.castView(finder.findRequiredView(source, R.id.tv_user_email, "field 'tvUserEmail'"), R.id.tv_user_email, "field 'tvUserEmail'");
        // customer_container is the block that setCustomerInfo shows and hideCustomerInfo hides.
        target.customerContainer = finder.castView(finder.findRequiredView(source, R.id.customer_container, "field 'customerContainer'"), R.id.customer_container, "field 'customerContainer'");
        // multi_state is cast to XMultiStateView, so the layout must use that view class or the
        // cast fails.
        target.multiStateView = finder.castView(finder.findRequiredView(source, R.id.multi_state, "field 'multiStateView'"), R.id.multi_state, "field 'multiStateView'");
    }

    @Override
    public void unbind(T target) {
        // Unbind lists the same fields as bind, so keep both in step when adding a field.
        target.mToolbar = null;
        target.mTvTime = null;
        target.mTvContent = null;
        target.tvCustomerNickname = null;
        target.tvCustomerEmail = null;
        target.attachmentContainer = null;
        target.tvUserNickname = null;
        target.tvUserEmail = null;
        target.customerContainer = null;
        target.multiStateView = null;
    }
}
