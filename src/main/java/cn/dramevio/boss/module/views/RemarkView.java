/*
 * View contract for a remark screen, with setters for customer, user, content and time, a way to
 * hide customer info, and attachments added one JSON object at a time or cleared.
 */
package cn.dramevio.boss.module.views;

import cn.dramevio.boss.common.BaseView;

import org.json.JSONObject;

public interface RemarkView extends BaseView {

  void setCustomerInfo(String name,String id);

  void setContent(String content);

  void setUserInfo(String name,String id);

  void setTime(String time);

  void addAttachment(JSONObject jsonObject);

  void hideCustomerInfo();

  void setData(JSONObject jsonObject);

  void clearAttachment();
}
