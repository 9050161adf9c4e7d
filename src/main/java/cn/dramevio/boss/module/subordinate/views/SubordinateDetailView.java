/*
 * Declares, on top of BaseView, the callback a subordinate detail screen implements to receive its
 * loaded data as one JSON object.
 */
package cn.dramevio.boss.module.subordinate.views;

import cn.dramevio.boss.common.BaseView;

import org.json.JSONObject;

public interface SubordinateDetailView extends BaseView {
    void setData(JSONObject object);
}
