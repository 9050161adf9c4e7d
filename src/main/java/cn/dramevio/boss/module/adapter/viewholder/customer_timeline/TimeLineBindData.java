/*
 * Lets each timeline row holder be filled from one JSON entry plus a title.
 */
package cn.dramevio.boss.module.adapter.viewholder.customer_timeline;

import org.json.JSONObject;

public interface TimeLineBindData {
    void bindData(JSONObject data, String title);
}
