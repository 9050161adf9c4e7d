/*
 * View contract that receives ranking data as a single JSON object.
 */
package cn.dramevio.boss.module.views;

import cn.dramevio.boss.common.BaseView;

import org.json.JSONObject;

public interface SubordinateRankingView extends BaseView {

  void setDate(JSONObject o);

}
