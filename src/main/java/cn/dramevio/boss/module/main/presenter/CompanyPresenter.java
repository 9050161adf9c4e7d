/*
 * Loads a paged company list, plus its filter options, for CompanyView. loadData sends the current
 * filters, page number and flags to CompanyListUseCase. The subscriber from newSubcriber merges
 * each page into jsonData and, when a response carries params, rebuilds the filter rows in
 * dataParams. It then starts the REQUEST_DATA and REQUEST_PARAMS restartables, which hand those
 * fields to the view. The filter fields, page_no and configChecked are shared state read at each
 * request: setParams, setAttention and refresh change them and reload page one, while loadMore
 * continues from the next page.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.views.CompanyView;
import cn.dramevio.domain.interactor.DefaultSubscriber;
import cn.dramevio.domain.interactor.module.customer.CompanyListUseCase;

import com.evlarel.library.retrievalview.Item;
import com.evlarel.library.retrievalview.LineItem;

import icepick.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class CompanyPresenter extends BasePresenter<CompanyView> {
    private CompanyListUseCase useCase;
    private DefaultSubscriber<JSONObject> subscriber;
    /**
     * Filter values taken from the view's selected items in setParams; null means that field is
     * not filtered.
     */
    private String userId, group_id, star, tags;
    /**
     * The next page to request. refresh resets it to 1, and it advances only after a page arrives,
     * so after a failed page loadMore asks for the same page again.
     */
    int page_no = 1;
    /**
     * Passed to the use case with each request. It starts true and is cleared in onNext once a
     * response carries params, so later pages and refreshes send false.
     */
    Boolean params_info = true;
    private boolean isShareCustomer = false;
    /**
     * All rows loaded so far across pages. It is null until the first success and is replaced with
     * a new array whenever page 1 arrives.
     */
    JSONArray jsonData;
    /**
     * The last load error, cleared on success. REQUEST_DATA's view action checks it to choose
     * between showing the data and showing the error.
     */
    Throwable throwable;
    int totalItem = 0;
    private static final int REQUEST_DATA = 111;
    private static final int REQUEST_PARAMS = 112;
    /**
     * Filter rows for the view, with one single-entry map per non-empty option list, in the order
     * user, star, group, status. A missing or empty list shifts the later rows up.
     */
    List<Map<String, LineItem>> dataParams = new ArrayList<>();
    /**
     * Sentinel id for the share-customer entry in the user row; setParams turns it into
     * isShareCustomer instead of a user id.
     */
    static String shareCustomerId = "shareCustomer";
    @State
    boolean configChecked = false;


    private void loadData() {
        useCase.setParams(null, userId, isShareCustomer, group_id, star, tags, page_no, params_info, configChecked);
        useCase.execute(newSubcriber());
    }

    /**
     * Each call unsubscribes the previous request before making a new subscriber. This stops a
     * slower earlier response, such as page 2 arriving after a refresh, from appending to the new
     * list or advancing page_no.
     */
    private DefaultSubscriber<JSONObject> newSubcriber() {
        if (subscriber != null) {
            subscriber.unsubscribe();
            subscriber = null;
        }
        subscriber = new DefaultSubscriber<JSONObject>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error is delivered through the data restartable as well, and page_no stays
                // unchanged.
                throwable = e;
                start(REQUEST_DATA);
            }

            @Override
            public void onNext(JSONObject jsonObject) {
                throwable = null;
                // totalItem arrives as a string, so "37" becomes 37, and a missing value becomes
                // 0.
                totalItem = Integer.parseInt(jsonObject.optString("totalItem", "0"));
                // On page 1 the list starts afresh; later pages are appended, so after two pages
                // of 20 rows jsonData holds 40.
                if (page_no == 1) {
                    jsonData = new JSONArray();
                }
                for (int i = 0; i < jsonObject.optJSONArray("list").length(); i++) {
                    jsonData.put(jsonObject.optJSONArray("list").optJSONObject(i));
                }

                JSONObject params = jsonObject.optJSONObject("params");
                if (params != null) {
                    // The rows are rebuilt from scratch whenever a response carries params, so old
                    // options never mix with new ones.
                    dataParams.clear();
                    // This local JSONArray shadows the Boolean field of the same name, which is
                    // why the field is reached through CompanyPresenter.this further down.
                    JSONArray params_info = params.optJSONArray("user_list");
                    if (params_info != null && params_info.length() > 0) {
                        LineItem lineItem = new LineItem("user", "全部跟进人");
                        // The share-customer entry is added before the sorted users, so it stays
                        // first in the user row.
                        lineItem.addItem(new Item(shareCustomerId, "公海客户"));
                        List<Item> itemList = new ArrayList<>();
                        for (int i = 0; i < params_info.length(); i++) {
                            // A missing id defaults to "0" and a missing name to an empty string.
                            Item item = new Item(params_info.optJSONObject(i).optString("user_id", "0"), params_info.optJSONObject(i).optString("nickname", ""));
                            itemList.add(item);
                        }
                        // Sorting uses Item's natural ordering.
                        Collections.sort(itemList);
                        for (int i = 0; i < itemList.size(); i++) {
                            lineItem.addItem(itemList.get(i));
                        }
                        itemList.clear();
                        Map<String, LineItem> lineItemMap = new HashMap<>();
                        // Every row map uses the same constant key, so rows are told apart by
                        // their position in the list, not by key.
                        lineItemMap.put("0x00000000", lineItem);
                        dataParams.add(lineItemMap);
                    }
                    // The same local is reused for each option list. The star, group and status
                    // rows follow the user row's pattern but have no leading extra entry.
                    params_info = params.optJSONArray("star_list");
                    if (params_info != null && params_info.length() > 0) {
                        LineItem lineItem = new LineItem("star", "全部星级");
                        List<Item> itemList = new ArrayList<>();
                        for (int i = 0; i < params_info.length(); i++) {
                            Item item = new Item(params_info.optJSONObject(i).optString("star_id", "0"), params_info.optJSONObject(i).optString("star_name", ""));
                            itemList.add(item);
                        }
                        Collections.sort(itemList);
                        for (int i = 0; i < itemList.size(); i++) {
                            lineItem.addItem(itemList.get(i));
                        }
                        itemList.clear();
                        Map<String, LineItem> lineItemMap = new HashMap<>();
                        lineItemMap.put("0x00000000", lineItem);
                        dataParams.add(lineItemMap);
                    }
                    params_info = params.optJSONArray("group_list");
                    if (params_info != null && params_info.length() > 0) {
                        LineItem lineItem = new LineItem("group", "全部分组");
                        List<Item> itemList = new ArrayList<>();
                        for (int i = 0; i < params_info.length(); i++) {
                            Item item = new Item(params_info.optJSONObject(i).optString("group_id", "0"), params_info.optJSONObject(i).optString("group_name", ""));
                            itemList.add(item);
                        }
                        Collections.sort(itemList);
                        for (int i = 0; i < itemList.size(); i++) {
                            lineItem.addItem(itemList.get(i));
                        }
                        itemList.clear();
                        Map<String, LineItem> lineItemMap = new HashMap<>();
                        lineItemMap.put("0x00000000", lineItem);
                        dataParams.add(lineItemMap);
                    }
                    params_info = params.optJSONArray("status_list");
                    if (params_info != null && params_info.length() > 0) {
                        // A selected status later fills the tags filter in setParams.
                        LineItem lineItem = new LineItem("status", "全部状态");
                        List<Item> itemList = new ArrayList<>();
                        for (int i = 0; i < params_info.length(); i++) {
                            Item item = new Item(params_info.optJSONObject(i).optString("status_id", "0"), params_info.optJSONObject(i).optString("status_name", ""));
                            itemList.add(item);
                        }
                        Collections.sort(itemList);
                        for (int i = 0; i < itemList.size(); i++) {
                            lineItem.addItem(itemList.get(i));
                        }
                        itemList.clear();
                        Map<String, LineItem> lineItemMap = new HashMap<>();
                        lineItemMap.put("0x00000000", lineItem);
                        dataParams.add(lineItemMap);
                    }
                    // filter options are only requested once
                    CompanyPresenter.this.params_info = false;
                    // Pushes the rebuilt rows to the view only for a response that carried params.
                    start(REQUEST_PARAMS);
                }
                // Advanced after the page is merged, so a page-1 success leaves page_no at 2 for
                // the next loadMore.
                page_no++;
                start(REQUEST_DATA);
            }
        };
        return subscriber;
    }

    /**
     * Requests page_no without resetting it, relying on onNext having already advanced it.
     */
    public void loadMore() {
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useCase = new CompanyListUseCase(dataRepository, threadExecutor, postExecutionThread);
        // Each factory wraps the current field value at the moment of start, so a start only
        // delivers state the subscriber has already stored.
        restartableFirst(REQUEST_PARAMS, new Func0<Observable<List<Map<String, LineItem>>>>() {
            @Override
            public Observable<List<Map<String, LineItem>>> call() {
                return Observable.just(dataParams);
            }
        }, new Action2<CompanyView, List<Map<String, LineItem>>>() {
            @Override
            public void call(CompanyView CompanyView, List<Map<String, LineItem>> maps) {
                CompanyView.setParams(maps);
            }
        }, new Action2<CompanyView, Throwable>() {
            @Override
            public void call(CompanyView CompanyView, Throwable throwable) {
                CompanyView.setError(throwable);
            }
        });
        restartableFirst(REQUEST_DATA, new Func0<Observable<JSONArray>>() {
            @Override
            public Observable<JSONArray> call() {
                return Observable.just(jsonData);
            }
        }, new Action2<CompanyView, JSONArray>() {
            @Override
            public void call(CompanyView CompanyView, JSONArray jsonArray) {
                // Errors stored by onError arrive here as a normal emission, so this branch, not
                // the error action, shows load failures.
                if (throwable == null) {
                    if (jsonArray != null) {
                        CompanyView.setData(jsonArray, totalItem);
                    }
                } else {
                    CompanyView.setError(throwable);
                }
            }
        }, new Action2<CompanyView, Throwable>() {
            @Override
            public void call(CompanyView CompanyView, Throwable throwable) {
                CompanyView.setError(throwable);
            }
        });
        // Every create issues the first request. Only configChecked is saved, so a restored
        // instance reloads from the first page.
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the in-flight request stops its callbacks from changing fields or starting
        // restartables after destruction.
        if (subscriber != null) {
            subscriber.unsubscribe();
            subscriber = null;
        }
    }

    /**
     * Reloading from page 1 makes onNext replace jsonData instead of appending to it.
     */
    public void refresh() {
        page_no = 1;
        loadData();
    }

    public void setAttention(boolean needAttention) {
        // Kept in the saved state and sent with every request as the last use-case parameter.
        this.configChecked = needAttention;
        refresh();
    }

    public void setParams(List<Item> items) {
        // All filters are cleared first, so any key missing from items removes that filter, and an
        // empty list removes every filter.
        userId = null;
        group_id = null;
        star = null;
        tags = null;
        isShareCustomer = false;
        for (Item item : items) {
            if (TextUtils.equals(item.getKey(), "star")) {
                star = item.getId();
            }
            if (TextUtils.equals(item.getKey(), "status")) {
                tags = item.getId();
            }
            if (TextUtils.equals(item.getKey(), "group")) {
                group_id = item.getId();
            }
            if (TextUtils.equals(item.getKey(), "user")) {
                // Choosing share customers leaves userId null and sets the flag instead.
                if (TextUtils.equals(item.getId(), shareCustomerId)) {
                    isShareCustomer = true;
                } else {
                    userId = item.getId();
                }
            }
        }
        refresh();
    }
}
