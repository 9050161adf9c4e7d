/*
 * Loads a customer distribution statistic as a JSON array and turns each object into a
 * CustomerDistributeView item with a name, a value and a color. When type is "customer_star", the
 * name codes 0 to 5 map to fixed star labels and color slots, and the items are sorted. Any other
 * type keeps the server's names and colors entries by position. The type field is kept across
 * recreation and feeds the use case parameter. setModule changes it and reloads, and refresh
 * reloads with the current one.
 */
package cn.dramevio.boss.module.statistics.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.views.StatisticsView;
import cn.dramevio.boss.module.statistics.views.CustomerDistributeView;
import cn.dramevio.boss.utils.Color;
import cn.dramevio.domain.interactor.module.customer.CustomerGetStarStatisticsUseCase;

import icepick.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class CustomerDistributePresenter extends BasePresenter<CustomerDistributeView> {

    /**
     * Identifies the single restartable request that the onCreate registration, refresh and
     * setModule all start.
     */
    private static final int REQUEST_ITEMS = 181;

    @State
    String type;

    /**
     * Created in onCreate, so setModule must not be called before the presenter is created.
     */
    CustomerGetStarStatisticsUseCase useCase;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        useCase = new CustomerGetStarStatisticsUseCase(dataRepository, threadExecutor, postExecutionThread);
        // A null type leaves the use case parameter unset, and the request then runs with whatever
        // default the use case holds.
        if (type != null) {
            useCase.setParam(type);
        }

        // The factory is called on each start, so it picks up any parameter that setModule set
        // after creation.
        restartableLatestCache(REQUEST_ITEMS, new Func0<Observable<JSONArray>>() {
            @Override
            public Observable<JSONArray> call() {
                return useCase.getObservale();
            }
        }, new Action2<CustomerDistributeView, JSONArray>() {
            @Override
            public void call(CustomerDistributeView customerDistributeView, JSONArray jsonArray) {
                // A null or empty array sends nothing to the view, so it keeps showing its
                // previous items.
                if (jsonArray != null && jsonArray.length() > 0) {
                    List<CustomerDistributeView.Item> directors = new ArrayList<>();
                    if (TextUtils.equals(type, "customer_star")) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // optJSONObject yields null for entries that are not objects, and
                            // those entries are skipped.
                            JSONObject object = jsonArray.optJSONObject(i);
                            if (object != null) {
                                CustomerDistributeView.Item item = new CustomerDistributeView.Item();

                                // A missing name defaults to "0", so it lands in the unset bucket
                                // just like an unknown code such as "7". For example, name "3"
                                // gets the third star label, sorting 3 and colors[3].
                                switch (object.optString("name", "0")) {
                                    case "0":
                                        item.name = "未设置";
                                        item.sorting = 0;
                                        item.color = Color.parseColor(StatisticsView.Item.colors[0]);
                                        item.value = Integer.parseInt(object.optString("value"));
                                        break;
                                    case "1":
                                        item.name = "一星级";
                                        item.sorting = 1;
                                        item.color = Color.parseColor(StatisticsView.Item.colors[1]);
                                        item.value = Integer.parseInt(object.optString("value"));
                                        break;
                                    case "2":
                                        item.name = "二星级";
                                        item.sorting = 2;
                                        item.color = Color.parseColor(StatisticsView.Item.colors[2]);
                                        item.value = Integer.parseInt(object.optString("value"));
                                        break;
                                    case "3":
                                        item.name = "三星级";
                                        item.sorting = 3;
                                        item.color = Color.parseColor(StatisticsView.Item.colors[3]);
                                        item.value = Integer.parseInt(object.optString("value"));
                                        break;
                                    case "4":
                                        item.name = "四星级";
                                        item.sorting = 4;
                                        item.color = Color.parseColor(StatisticsView.Item.colors[4]);
                                        item.value = Integer.parseInt(object.optString("value"));
                                        break;
                                    case "5":
                                        item.name = "五星级";
                                        item.sorting = 5;
                                        item.color = Color.parseColor(StatisticsView.Item.colors[5]);
                                        item.value = Integer.parseInt(object.optString("value"));
                                        break;
                                    default:
                                        item.name = "未设置";
                                        item.sorting = 0;
                                        item.color = Color.parseColor(StatisticsView.Item.colors[0]);
                                        item.value = Integer.parseInt(object.optString("value"));
                                        break;
                                }

                                directors.add(item);
                            }
                        }
                        // Ordered with Item's own natural ordering, which applies only on the star
                        // path; the other path keeps server order.
                        Collections.sort(directors);
                    } else {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.optJSONObject(i);
                            // The index i still counts skipped entries, so a skipped non-object
                            // entry at index 2 leaves the next item at index 3 with colors[3].
                            if (object != null) {
                                CustomerDistributeView.Item item = new CustomerDistributeView.Item();
                                item.name = object.optString("name");
                                // A missing value defaults to "0" and gives a count of 0.
                                item.value = Integer.parseInt(object.optString("value", "0"));
                                // entries from the seventh on share the last color
                                if (i >= 6) {
                                    item.color = Color.parseColor(StatisticsView.Item.colors[6]);
                                } else {
                                    item.color = Color.parseColor(StatisticsView.Item.colors[i]);
                                }

                                directors.add(item);
                            }
                        }
                    }

                    customerDistributeView.setDate(directors);
                }

            }
        }, (view, e) -> view.setError(e));

        // The request is started only on first creation; when saved state exists, no explicit
        // start happens here.
        if (savedState == null) {
            start(REQUEST_ITEMS);
        }
    }

    public void refresh() {
        start(REQUEST_ITEMS);
    }

    /**
     * Replaces the type, pushes it into the use case and reloads, so later refresh calls use the
     * new type.
     */
    public void setModule(String module) {
        this.type = module;
        useCase.setParam(type);
        start(REQUEST_ITEMS);
    }
}
