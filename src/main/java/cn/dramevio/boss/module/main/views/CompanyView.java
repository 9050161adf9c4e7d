/*
 * Display contract that receives company records as a JSON array with a total count, plus a list
 * of LineItem maps for parameter rows.
 */
package cn.dramevio.boss.module.main.views;

import cn.dramevio.boss.common.BaseView;

import com.evlarel.library.retrievalview.LineItem;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public interface CompanyView extends BaseView {
    void setData(JSONArray data, int total);

    void setParams(List<Map<String, LineItem>> params);
}
