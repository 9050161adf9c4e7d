/*
 * View contract that is given an account name and is notified of a successful login.
 */
package cn.dramevio.boss.module.views;

import cn.dramevio.boss.common.BaseView;

public interface LoginView extends BaseView {

    void setAccount(String account);

    void loginSuccess();

}
