/*
 * Display contract whose only callback, success(), signals that the posting operation succeeded.
 */
package cn.dramevio.boss.module.main.views;

import cn.dramevio.boss.common.BaseView;

public interface PostRemarkView extends BaseView {
    void success();
}
