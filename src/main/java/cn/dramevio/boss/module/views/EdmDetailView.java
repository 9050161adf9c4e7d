/*
 * View contract for an EDM detail screen; it receives JSON data and defines four integer status
 * codes, zero through three.
 */
package cn.dramevio.boss.module.views;

import cn.dramevio.boss.common.BaseView;

import org.json.JSONObject;

public interface EdmDetailView extends BaseView {

  public final static int NOT_TYPE = 0;
  public final static int WAITING_TYPE = 1;
  public final static int SENDING_TYPE = 2;
  public final static int COMPLETE_TYPE = 3;

  void setData(JSONObject data);
}
