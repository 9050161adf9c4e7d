/*
 * Contract each timeline row holder implements to fill its views from one JSON entry and the
 * customer name.
 */
package cn.dramevio.boss.module.adapter.viewholder.subordinate_timeline;

import org.json.JSONObject;

public interface TimeLineBindData {
    void bindData(JSONObject item, String customerName);
}
