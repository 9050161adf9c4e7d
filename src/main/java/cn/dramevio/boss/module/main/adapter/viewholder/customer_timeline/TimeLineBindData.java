/*
 * Common binding call that lets a timeline holder render one JSON entry plus a title.
 */
package cn.dramevio.boss.module.main.adapter.viewholder.customer_timeline;

import org.json.JSONObject;

public interface TimeLineBindData {
    void bindData(JSONObject jsonObject, String title);
}
