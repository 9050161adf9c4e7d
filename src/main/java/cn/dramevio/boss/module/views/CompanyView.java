/*
 * View contract that takes a JSON array of rows with a total count, plus filter parameters as maps
 * of LineItem entries.
 */
package cn.dramevio.boss.module.views;

import cn.dramevio.boss.common.BaseView;

import com.evlarel.library.retrievalview.LineItem;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public interface CompanyView extends BaseView {

    void setData(JSONArray data,int total);

    void setParams(List<Map<String,LineItem>> params);

}
