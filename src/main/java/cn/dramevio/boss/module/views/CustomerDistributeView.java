/*
 * View contract that receives a list of customer distribution chart entries.
 */
package cn.dramevio.boss.module.views;

import cn.dramevio.boss.common.BaseView;

import java.util.List;

public interface CustomerDistributeView extends BaseView {

  void setDate(List<CustomerDistributeView$Item> data);

}
