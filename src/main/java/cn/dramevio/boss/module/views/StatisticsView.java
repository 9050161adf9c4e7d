/*
 * View contract that receives five summary counts as strings and a list of chart entries.
 */
package cn.dramevio.boss.module.views;

import cn.dramevio.boss.common.BaseView;

import java.util.List;

public interface StatisticsView extends BaseView {

  void setSumDate(String client,String company,String contact,String trail,String newOrder);

  void setDate(List<StatisticsView$Item> data);

}
