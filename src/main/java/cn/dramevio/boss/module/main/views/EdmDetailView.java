/*
 * Display contract that takes one JSON object and shares four integer type constants, numbered 0
 * through 3.
 */
package cn.dramevio.boss.module.main.views;

import cn.dramevio.boss.common.BaseView;

import org.json.JSONObject;

public interface EdmDetailView extends BaseView {
    void setData(JSONObject data);
    int NOT_TYPE = 0;
    int WAITING_TYPE = 1;
    int SENDING_TYPE = 2;
    int COMPLETE_TYPE = 3;
}
