/*
 * Display contract for login verification: it receives the presenter's SecuritySettingLogin state
 * and is told when login succeeds.
 */
package cn.dramevio.boss.module.main.views;

import cn.dramevio.boss.common.BaseView;
import cn.dramevio.boss.module.main.presenter.LoginVertifyPresenter;

public interface LoginVertifyView extends BaseView {
    void setSecuritySetting(LoginVertifyPresenter.SecuritySettingLogin securitySevterStatus);

    void loginSuccess();
}
