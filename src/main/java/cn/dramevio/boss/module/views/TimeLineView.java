/*
 * View contract for a timeline screen, which receives time, customer, user and typed data arrays
 * as JSON.
 */
package cn.dramevio.boss.module.views;

import cn.dramevio.boss.common.BaseView;

import org.json.JSONArray;

public interface TimeLineView extends BaseView {

    void setTime(JSONArray array);

    void setData(JSONArray jsonArray, int type);

    void setCustomer(JSONArray jsonArray);
    void setUser(JSONArray jsonArray);
}
