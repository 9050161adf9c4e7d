/*
 * Display contract that receives a customer's information as one JSON object.
 */
package cn.dramevio.boss.module.main.views;

import cn.dramevio.boss.common.BaseView;

import org.json.JSONObject;

public interface CustomerInfoView extends BaseView {
    void setData(JSONObject data);
}
