/*
 * View contract that receives a subordinate's detail as a JSON object.
 */
package cn.dramevio.boss.module.views;

import cn.dramevio.boss.common.BaseView;

import org.json.JSONObject;

public interface SubordinateDetailView extends BaseView {

  void setData(JSONObject o);

}
