/*
 * View contract that receives a JSON array of mails along with an integer type.
 */
package cn.dramevio.boss.module.views;

import cn.dramevio.boss.common.BaseView;

import org.json.JSONArray;

public interface MailListView extends BaseView {
    void setData(JSONArray array,int type);
}
