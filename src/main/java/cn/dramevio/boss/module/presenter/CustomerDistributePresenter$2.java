package cn.dramevio.boss.module.presenter;

import android.text.TextUtils;

import cn.dramevio.boss.module.views.CustomerDistributeView;
import cn.dramevio.boss.module.views.CustomerDistributeView.Item;
import cn.dramevio.boss.module.views.StatisticsView;
import cn.dramevio.boss.utils.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Action2;

/**
 * Turns the distribution JSON array into chart items. Star data is mapped by name and other
 * modules by array position.
 */
class CustomerDistributePresenter$2 implements Action2<CustomerDistributeView, JSONArray> {
    final CustomerDistributePresenter presenter;

    CustomerDistributePresenter$2(CustomerDistributePresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void call(CustomerDistributeView customerDistributeView, JSONArray jsonArray) {
        // A null or empty array leaves the view untouched.
        if (jsonArray != null && jsonArray.length() > 0) {
            List<Item> items = new ArrayList<>();
            //设置星级
            if (TextUtils.equals(presenter.type, "customer_star")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject != null) {
                        Item item = new Item();
                        // A missing name is read as "0". Names outside "0" to "5" show as unset
                        // with sorting 0.
                        switch (jsonObject.optString("name", "0")) {
                            case "0":
                                item.name = "未设置";
                                item.sorting = 0;
                                item.color = Color.parseColor(StatisticsView.Item.colors[0]);
                                // value must be an integer string, because parseInt throws
                                // otherwise.
                                item.value = Integer.parseInt(jsonObject.optString("value"));
                                break;
                            case "1":
                                item.name = "一星级";
                                item.sorting = 1;
                                item.color = Color.parseColor(StatisticsView.Item.colors[1]);
                                item.value = Integer.parseInt(jsonObject.optString("value"));
                                break;
                            case "2":
                                item.name = "二星级";
                                item.sorting = 2;
                                item.color = Color.parseColor(StatisticsView.Item.colors[2]);
                                item.value = Integer.parseInt(jsonObject.optString("value"));
                                break;
                            case "3":
                                item.name = "三星级";
                                item.sorting = 3;
                                item.color = Color.parseColor(StatisticsView.Item.colors[3]);
                                item.value = Integer.parseInt(jsonObject.optString("value"));
                                break;
                            case "4":
                                item.name = "四星级";
                                item.sorting = 4;
                                item.color = Color.parseColor(StatisticsView.Item.colors[4]);
                                item.value = Integer.parseInt(jsonObject.optString("value"));
                                break;
                            case "5":
                                item.name = "五星级";
                                item.sorting = 5;
                                item.color = Color.parseColor(StatisticsView.Item.colors[5]);
                                item.value = Integer.parseInt(jsonObject.optString("value"));
                                break;
                            default:
                                item.name = "未设置";
                                item.sorting = 0;
                                item.color = Color.parseColor(StatisticsView.Item.colors[0]);
                                item.value = Integer.parseInt(jsonObject.optString("value"));
                                break;
                        }
                        items.add(item);
                    }
                }
                // Sorted by Item's natural ordering rather than by server order.
                Collections.sort(items);
            } else {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject != null) {
                        Item item = new Item();
                        item.name = jsonObject.optString("name");
                        // A missing value defaults to 0 in this branch.
                        item.value = Integer.parseInt(jsonObject.optString("value", "0"));
                        // Positions 0 to 5 get distinct colors and later positions share
                        // colors[6]. With eight entries, positions 6 and 7 match.
                        if (i > 5) {
                            item.color = Color.parseColor(StatisticsView.Item.colors[6]);
                        } else {
                            item.color = Color.parseColor(StatisticsView.Item.colors[i]);
                        }

                        items.add(item);
                    }
                }
            }

            customerDistributeView.setDate(items);
        }
    }
}
