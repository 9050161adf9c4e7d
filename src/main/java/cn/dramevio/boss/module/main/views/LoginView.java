/*
 * Display contract for login that can prefill an account name and receives the SecuritySetting on
 * success.
 */
package cn.dramevio.boss.module.main.views;

import cn.dramevio.boss.common.BaseView;
import cn.dramevio.domain.entity.user.SecuritySetting;

public interface LoginView extends BaseView {
    void setAccount(String name);

     void loginSuccess(SecuritySetting data);

}
