/*
 * View contract for a company detail screen, which receives the statistics and the info as
 * separate JSON objects.
 */
package cn.dramevio.boss.module.views;

import cn.dramevio.boss.common.BaseView;

import org.json.JSONObject;

public interface CompanyDetailView extends BaseView {

  void setStatisticsData(JSONObject statisticsData);

  void setInfoData(JSONObject infoData);

}
