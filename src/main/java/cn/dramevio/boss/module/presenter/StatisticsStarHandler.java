/*
 * Turns the star statistics JSON array into a sorted list of chart items and hands it to the view.
 * Each object's "name" picks a label, a sorting value and a color index, and its "value" becomes
 * the count. The list is then sorted and passed to setDate.
 */
package cn.dramevio.boss.module.presenter;

import cn.dramevio.boss.module.views.StatisticsView;
import cn.dramevio.boss.module.views.StatisticsView.Item;
import cn.dramevio.boss.utils.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Action2;

class StatisticsStarHandler implements Action2<StatisticsView, JSONArray> {
    final StatisticsPresenter presenter;

    StatisticsStarHandler(StatisticsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void call(StatisticsView view, JSONArray jsonArray) {
        // Null or empty input returns without calling the view, so the previous chart stays shown.
        if (jsonArray != null && jsonArray.length() > 0) {
            List<Item> customerStarStats = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // An entry that is not an object comes back from optJSONObject as null and is
                // skipped.
                JSONObject item = jsonArray.optJSONObject(i);
                if (item != null) {
                    Item starStats = new Item();
                    // A missing name defaults to "0", so the entry lands in the unset bucket with
                    // sorting value 0.
                    String star = item.optString("name", "0");
                    switch (star) {
                        case "0":
                            starStats.name = "未设置";
                            starStats.sorting = 0;
                            starStats.color = Color.parseColor(Item.colors[0]);
                            // optString returns "" when value is absent, and Integer.parseInt then
                            // throws NumberFormatException, which ends the whole call before
                            // setDate.
                            starStats.value = Integer.parseInt(item.optString("value"));
                            break;
                        case "1":
                            starStats.name = "一星级";
                            starStats.sorting = 1;
                            starStats.color = Color.parseColor(Item.colors[1]);
                            starStats.value = Integer.parseInt(item.optString("value"));
                            break;
                        case "2":
                            starStats.name = "二星级";
                            starStats.sorting = 2;
                            starStats.color = Color.parseColor(Item.colors[2]);
                            starStats.value = Integer.parseInt(item.optString("value"));
                            break;
                        case "3":
                            starStats.name = "三星级";
                            starStats.sorting = 3;
                            starStats.color = Color.parseColor(Item.colors[3]);
                            starStats.value = Integer.parseInt(item.optString("value"));
                            break;
                        case "4":
                            starStats.name = "四星级";
                            starStats.sorting = 4;
                            starStats.color = Color.parseColor(Item.colors[4]);
                            starStats.value = Integer.parseInt(item.optString("value"));
                            break;
                        case "5":
                            starStats.name = "五星级";
                            starStats.sorting = 5;
                            starStats.color = Color.parseColor(Item.colors[5]);
                            starStats.value = Integer.parseInt(item.optString("value"));
                            break;
                        // Any other name, such as "6", is also labeled as unset and uses color 0,
                        // but it gets sorting value 6 instead of 0.
                        default:
                            starStats.name = "未设置";
                            starStats.sorting = 6;
                            starStats.color = Color.parseColor(Item.colors[0]);
                            starStats.value = Integer.parseInt(item.optString("value"));
                    }
                    customerStarStats.add(starStats);
                }
            }
            // Collections.sort uses Item's own ordering, so Item must be Comparable, and the order
            // the view sees depends on its compareTo.
            Collections.sort(customerStarStats);
            view.setDate(customerStarStats);
        }
    }
}
