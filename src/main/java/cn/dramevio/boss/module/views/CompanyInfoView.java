/*
 * View contract that receives one company's information as a JSON object.
 */
package cn.dramevio.boss.module.views;

import cn.dramevio.boss.common.BaseView;

import org.json.JSONObject;

public interface CompanyInfoView extends BaseView {

  void setData(JSONObject info);
}
