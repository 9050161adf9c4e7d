/*
 * Display contract that receives mail records as a JSON array with a total count.
 */
package cn.dramevio.boss.module.main.views;

import cn.dramevio.boss.common.BaseView;

import org.json.JSONArray;

public interface MailListView extends BaseView {
    void setData(JSONArray data, int total);
}
