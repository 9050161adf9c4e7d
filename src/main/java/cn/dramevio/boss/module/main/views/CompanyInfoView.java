/*
 * Display contract that receives a company's information as a single JSON object.
 */
package cn.dramevio.boss.module.main.views;

import cn.dramevio.boss.common.BaseView;

import org.json.JSONObject;

public interface CompanyInfoView extends BaseView {
    void setData(JSONObject data);
}
