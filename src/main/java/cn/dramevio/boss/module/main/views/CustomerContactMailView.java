/*
 * Display contract that receives contact and user JSON arrays, each with a total, and can show a
 * selection notice.
 */
package cn.dramevio.boss.module.main.views;

import cn.dramevio.boss.common.BaseView;

import org.json.JSONArray;

public interface CustomerContactMailView extends BaseView {
    void setData(JSONArray data, int total);

    void setUserData(JSONArray data, int total);

    void showSelectionNotify();
}
