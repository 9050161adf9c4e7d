/*
 * Display contract for company details, fed info and statistics as separate JSON objects.
 */
package cn.dramevio.boss.module.main.views;

import cn.dramevio.boss.common.BaseView;

import org.json.JSONObject;

public interface CompanyDetailView extends BaseView {
    void setInfoData (JSONObject data);
    void setStatisticsData (JSONObject data);
}
