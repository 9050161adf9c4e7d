/*
 * View contract whose only callback reports success.
 */
package cn.dramevio.boss.module.views;

import cn.dramevio.boss.common.BaseView;

public interface PostRemarkView extends BaseView {

  void success();

}
