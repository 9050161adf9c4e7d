/*
 * Display contract for a remark screen, filled either field by field (customer, user, content,
 * time, attachments) or all at once from one JSON object.
 */
package cn.dramevio.boss.module.main.views;

import cn.dramevio.boss.common.BaseView;

import org.json.JSONObject;

public interface RemarkView extends BaseView {
    void hideCustomerInfo();
    void setCustomerInfo(String name, String detail);
    void setContent(String content);
    void setUserInfo(String name, String detail);
    void setTime(String time);
    void addAttachment(JSONObject data);
    void clearAttachment();
    void setData(JSONObject data);
}
