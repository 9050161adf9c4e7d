/*
 * Callback a security-settings screen gets after a check succeeds, with two flags.
 */
package cn.dramevio.boss.module.more.views;

import cn.dramevio.boss.common.BaseView;

public interface SecureSettingView extends BaseView {
    /**
     * 简介：验证成功
     */
    void success(boolean isChecked,boolean isChecked1);
}
