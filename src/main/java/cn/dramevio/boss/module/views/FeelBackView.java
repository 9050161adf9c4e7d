/*
 * View contract that is given an email address and is told of success.
 */
package cn.dramevio.boss.module.views;

import cn.dramevio.boss.common.BaseView;

public interface FeelBackView extends BaseView {

    void setEmail(String email);

    void success();
}
