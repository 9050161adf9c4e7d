/*
 * View contract for a customer's EDM list, with paged JSON data, user data and a selection notice.
 */
package cn.dramevio.boss.module.views;

import cn.dramevio.boss.common.BaseView;

import org.json.JSONArray;

public interface CustomerContactEdmView extends BaseView {

    void setData(JSONArray data, int total);

    void setUserData(JSONArray data, int total);

    void showSelectionNotify();
}
