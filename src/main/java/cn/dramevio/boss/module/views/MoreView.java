/*
 * View contract that receives a single JSON object for display.
 */
package cn.dramevio.boss.module.views;

import cn.dramevio.boss.common.BaseView;

import org.json.JSONObject;

public interface MoreView extends BaseView {

  void setData(JSONObject data);
}
