/*
 * View contract that receives a list of Subordinate domain beans for display.
 */
package cn.dramevio.boss.module.views;

import cn.dramevio.boss.common.BaseView;
import cn.dramevio.domain.module.user.bean.Subordinate;

import java.util.List;

public interface SubordinateView extends BaseView {

  void setData(List<Subordinate> o);

}
