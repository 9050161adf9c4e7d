/*
 * Callbacks a feedback screen gets when a submit succeeds and when an email address is to be
 * shown.
 */
package cn.dramevio.boss.module.more.views;

import cn.dramevio.boss.common.BaseView;

public interface FeelBackView extends BaseView {

    void success();

    void setEmail(String email);
}
