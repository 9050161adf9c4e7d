/*
 * Loads customer distribution statistics for a chosen module and turns the returned JSON array
 * into colored chart items for the view. onCreate builds the use case and registers Source,
 * Handler and ErrorHandler under REQUEST_ITEMS; start then runs Source, and its result goes to
 * Handler or, on failure, to ErrorHandler. The type field is shared state: setModule writes it and
 * pushes it to the use case, and Handler reads it to decide how each array entry is labelled,
 * colored and ordered. setModule and refresh rely on onCreate having created the use case first.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.CustomerDistributeView;
import cn.dramevio.boss.module.views.CustomerDistributeView.Item;
import cn.dramevio.boss.module.views.StatisticsView;
import cn.dramevio.boss.utils.Color;
import cn.dramevio.domain.module.customer.interactor.CustomerGetStarStatisticsUseCase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import icepick.State;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class CustomerDistributePresenter extends BasePresenter<CustomerDistributeView> {
    private static final int REQUEST_ITEMS = 181;
    /**
     * Created in onCreate; Source reads it on each call, so a parameter set through setParam is
     * used by the next start.
     */
    CustomerGetStarStatisticsUseCase useCase;
    @State
    String type;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        useCase = new CustomerGetStarStatisticsUseCase(customerRepository, threadExecutor, postExecutionThread);
        // setParam is only called when type already holds a value; otherwise the use case is left
        // without a parameter from this method.
        if (type != null) {
            useCase.setParam(type);
        }
        // Registration has to come before any start with the same id, which is why it precedes the
        // start below and any later setModule or refresh.
        restartableLatestCache(REQUEST_ITEMS, new Source(this), new Handler(this), new ErrorHandler(this));

        // Only a fresh creation starts the request here; with saved state this method does not
        // call start.
        if (savedState == null) {
            start(REQUEST_ITEMS);
        }
    }

    /**
     * Reruns with the use case's current parameter; type is not pushed again.
     */
    public void refresh() {
        start(REQUEST_ITEMS);
    }

    /**
     * type is set before start so that Handler, which reads presenter.type, labels the new results
     * for this module. Called before onCreate, this fails because useCase is still null.
     */
    public void setModule(String module) {
        this.type = module;
        useCase.setParam(type);
        start(REQUEST_ITEMS);
    }

    static class Source implements Func0<Observable<JSONArray>> {
        final CustomerDistributePresenter presenter;

        Source(CustomerDistributePresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * Reads presenter.useCase at call time instead of holding its own reference, so it always
         * uses the presenter's current use case.
         */
        @Override public Observable<JSONArray> call() {
            return presenter.useCase.getObservale();
        }
    }

    static class Handler implements Action2<CustomerDistributeView, JSONArray> {
        final CustomerDistributePresenter presenter;

        Handler(CustomerDistributePresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * On a null or empty array the view is not called and keeps what it showed before. Entries
         * that are not JSON objects are skipped, so the list can end up empty and still be passed
         * to setDate.
         */
        @Override public void call(CustomerDistributeView customerDistributeView, JSONArray jsonArray) {
            if (jsonArray != null && jsonArray.length() > 0) {
                List<Item> items = new ArrayList<>();
                //设置星级
                if (TextUtils.equals(presenter.type, "customer_star")) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        if (jsonObject != null) {
                            Item item = new Item();
                            // A missing name falls back to "0", and any name other than "1" to "5"
                            // is treated like "0", with sorting 0 and colors[0]. For
                            // {"name":"3","value":"12"} the item gets the three-star label,
                            // sorting 3, colors[3] and value 12. In every case value comes from
                            // parseInt on optString("value"), so a missing or non-numeric value
                            // throws NumberFormatException.
                            switch (jsonObject.optString("name", "0")) {
                                case "0":
                                    item.name = "未设置";
                                    item.sorting = 0;
                                    item.color = Color.parseColor(StatisticsView.Item.colors[0]);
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
                    // Orders the star items by Item's natural ordering, which Item itself defines.
                    Collections.sort(items);
                } else {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        if (jsonObject != null) {
                            Item item = new Item();
                            item.name = jsonObject.optString("name");
                            // Unlike the star branch, a missing value defaults to "0" here and
                            // yields 0; a non-numeric value still throws.
                            item.value = Integer.parseInt(jsonObject.optString("value", "0"));
                            // Positions 0 to 5 get distinct colors and later positions share
                            // colors[6]. With eight entries, positions 6 and 7 match. A position
                            // skipped as a non-object still uses up its index.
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

    static class ErrorHandler implements Action2<CustomerDistributeView, Throwable> {
        final CustomerDistributePresenter presenter;

        ErrorHandler(CustomerDistributePresenter presenter) {
            this.presenter = presenter;
        }

        @Override public void call(CustomerDistributeView customerDistributeView, Throwable throwable) {
            // Failures are passed straight to the view; nothing here retries the request.
            customerDistributeView.setError(throwable);
        }
    }
}
