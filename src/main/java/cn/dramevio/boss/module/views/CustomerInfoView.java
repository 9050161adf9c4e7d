/*
 * View contract that receives one customer's data as a JSON object.
 */
package cn.dramevio.boss.module.views;

import cn.dramevio.boss.common.BaseView;

import org.json.JSONObject;

public interface CustomerInfoView extends BaseView {

  void setData(JSONObject data);

}
