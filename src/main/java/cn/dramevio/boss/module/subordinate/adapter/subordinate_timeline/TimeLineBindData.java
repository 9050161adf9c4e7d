/*
 * Lets the adapter fill any timeline row from one event object and a shared name.
 */
package cn.dramevio.boss.module.subordinate.adapter.subordinate_timeline;

import org.json.JSONObject;

public interface TimeLineBindData {
    void bindData(JSONObject data, String name);
}
