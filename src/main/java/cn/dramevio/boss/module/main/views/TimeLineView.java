/*
 * Display contract for a timeline, fed time, customer and user JSON arrays plus a data array with
 * its total count.
 */
package cn.dramevio.boss.module.main.views;

import cn.dramevio.boss.common.BaseView;

import org.json.JSONArray;

public interface TimeLineView extends BaseView {

    void setTime(JSONArray data);

    void setCustomer(JSONArray data);

    void setUser(JSONArray data);

    void setData(JSONArray data, int total);


}
