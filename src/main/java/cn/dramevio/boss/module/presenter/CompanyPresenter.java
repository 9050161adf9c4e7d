/*
 * Loads a paged company list through CompanyListUseCase and feeds it, together with filter
 * options, to a CompanyView. loadData sends the current filters, page number and params flag. The
 * subscriber appends each page to the shared jsonData array and builds filter rows into dataParams
 * when the response carries a params object. It then calls start with REQUEST_DATA or
 * REQUEST_PARAMS, so the caches registered in onCreate push those fields to the view. refresh
 * restarts at page one, loadMore fetches the next page, and setParams rewrites the filters from
 * the selected items before refreshing.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.CompanyView;
import cn.dramevio.domain.interactor.DefaultSubscriber;
import cn.dramevio.domain.module.customer.interactor.CompanyListUseCase;

import com.evlarel.library.retrievalview.Item;
import com.evlarel.library.retrievalview.LineItem;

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

    /**
     * Restartable ids: REQUEST_DATA carries the accumulated list or the stored error, and
     * REQUEST_PARAMS carries the filter rows; each matches a restartableLatestCache registration
     * in onCreate.
     */
    private static final int REQUEST_DATA = 111;
    private static final int REQUEST_PARAMS = 112;
    /**
     * Id of the extra item placed first in the user row; setParams compares against it to turn
     * isShareCustomer on instead of setting userId.
     */
    static String shareCustomerId = "shareCustomer";
    /**
     * All rows loaded since the last page-one response; replaced on page one and appended to on
     * later pages, and null until the first successful response.
     */
    JSONArray jsonData;
    private DefaultSubscriber<JSONObject> subscriber;
    private CompanyListUseCase useCase;
    /**
     * Page to request next; refresh sets it to 1 and each successful response increments it, e.g.
     * after page 1 arrives loadMore asks for page 2.
     */
    int page_no = 1;
    private String userId;
    private String group_id;
    private String star;
    private String tags;
    /**
     * Passed to the use case on every request; it is true until a response with a params object
     * arrives, then stays false because neither refresh nor setParams resets it.
     */
    Boolean params_info = true;
    private boolean isShareCustomer = false;
    /**
     * Last request error, or null after a success; the REQUEST_DATA view action checks it to
     * choose setError over setData.
     */
    Throwable throwable;
    int totalItem = 0;
    /**
     * One single-entry map per filter row from the latest params object, in the order user, star,
     * group, status; a row whose source array is missing or empty is left out.
     */
    List<Map<String, LineItem>> dataParams = new ArrayList<>();

    private void loadData() {
        useCase.setParams(null, userId, isShareCustomer, group_id, star, tags
                , page_no, params_info);
        // newSubcriber unsubscribes any earlier subscriber first, so only the latest request
        // delivers results.
        useCase.execute(newSubcriber());
    }

    private DefaultSubscriber<JSONObject> newSubcriber() {
        if (subscriber != null) {
            subscriber.unsubscribe();
            subscriber = null;
        }
        subscriber = new DefaultSubscriber<JSONObject>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error is stored, not passed on directly; start(REQUEST_DATA) re-emits
                // jsonData and the view action sees throwable and shows the error instead.
                throwable = e;
                start(REQUEST_DATA);
            }

            @Override
            public void onNext(JSONObject jsonObject) {
                throwable = null;
                // A missing totalItem counts as 0.
                totalItem = Integer.parseInt(jsonObject.optString("totalItem", "0"));
                // Page one starts a new array, so refresh and setParams drop earlier rows; later
                // pages add onto what is there.
                if (page_no == 1) {
                    jsonData = new JSONArray();
                }
                for (int i = 0; i < jsonObject.optJSONArray("list").length(); i++){
                    jsonData.put(jsonObject.optJSONArray("list").optJSONObject(i));
                }
                JSONObject obj = jsonObject.optJSONObject("params");
                if (obj != null){
                    // Rows are rebuilt from scratch whenever params arrive, so rows from earlier
                    // responses are not duplicated.
                    dataParams.clear();
                    JSONArray user_list = obj.optJSONArray("user_list");
                    if (user_list != null && user_list.length() > 0){
                        // The user row gets the share-customer item first, then the users sorted
                        // by Item's natural order; the other rows have no such leading item.
                        LineItem lineItem = new LineItem("user","全部跟进人");
                        lineItem.addItem(new Item(shareCustomerId,"公海客户"));
                        List<Item> itemList = new ArrayList<>();
                        for (int i = 0; i< user_list.length(); i++) {
                            // A missing id defaults to "0" and a missing name to an empty string.
                            itemList.add(new Item(user_list.optJSONObject(i).optString("user_id","0")
                                    , user_list.optJSONObject(i).optString("nickname", "")));
                        }
                        Collections.sort(itemList);

                        for (int i =0; i< itemList.size(); i++){
                            lineItem.addItem(itemList.get(i));
                        }
                        itemList.clear();

                        Map<String, LineItem> map = new HashMap<>();
                        // Every row uses the same fixed key, so each map holds exactly one
                        // LineItem, and the rows are told apart by the LineItem's own key.
                        map.put("0x00000000", lineItem);
                        dataParams.add(map);
                    }
                    JSONArray star_list = obj.optJSONArray("star_list");
                    if (star_list != null && star_list.length() > 0){
                        LineItem lineItem = new LineItem("star","全部星级");
                        List<Item> itemList = new ArrayList<>();
                        for (int i = 0; i< star_list.length(); i++) {
                            itemList.add(new Item(star_list.optJSONObject(i).optString("star_id","0")
                                    , star_list.optJSONObject(i).optString("star_name", "")));
                        }
                        Collections.sort(itemList);

                        for (int i =0; i< itemList.size(); i++){
                            lineItem.addItem(itemList.get(i));
                        }
                        itemList.clear();

                        Map<String, LineItem> map = new HashMap<>();
                        map.put("0x00000000", lineItem);
                        dataParams.add(map);
                    }
                    JSONArray group_list = obj.optJSONArray("group_list");
                    if (group_list != null && group_list.length() > 0){
                        LineItem lineItem = new LineItem("group","全部分组");
                        List<Item> itemList = new ArrayList<>();
                        for (int i = 0; i< group_list.length(); i++) {
                            itemList.add(new Item(group_list.optJSONObject(i).optString("group_id","0")
                                    , group_list.optJSONObject(i).optString("group_name", "")));
                        }
                        Collections.sort(itemList);

                        for (int i =0; i< itemList.size(); i++){
                            lineItem.addItem(itemList.get(i));
                        }
                        itemList.clear();

                        Map<String, LineItem> map = new HashMap<>();
                        map.put("0x00000000", lineItem);
                        dataParams.add(map);
                    }
                    JSONArray status_list = obj.optJSONArray("status_list");
                    if (status_list != null && status_list.length() > 0){
                        LineItem lineItem = new LineItem("status","全部状态");
                        List<Item> itemList = new ArrayList<>();
                        for (int i = 0; i< status_list.length(); i++) {
                            itemList.add(new Item(status_list.optJSONObject(i).optString("status_id","0")
                                    , status_list.optJSONObject(i).optString("status_name", "")));
                        }
                        Collections.sort(itemList);

                        for (int i =0; i< itemList.size(); i++){
                            lineItem.addItem(itemList.get(i));
                        }
                        itemList.clear();

                        Map<String, LineItem> map = new HashMap<>();
                        map.put("0x00000000", lineItem);
                        dataParams.add(map);
                    }

                    // Params reach the view only when the response contained them, and the cleared
                    // flag applies from the next request on.
                    params_info = false;
                    start(REQUEST_PARAMS);
                }
                // The page counter advances even when the list is empty, and the view receives the
                // whole accumulated array, not just this page.
                page_no++;
                start(REQUEST_DATA);

            }
        };
        return subscriber;
    }


    /**
     * Requests page_no as left by the last success; after an error the same page is asked for
     * again because page_no did not advance.
     */
    public void loadMore() {
        loadData();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useCase = new CompanyListUseCase(customerRepository, threadExecutor, postExecutionThread);
        // Each start(REQUEST_PARAMS) runs this factory, which wraps the dataParams list object
        // itself, the same list that later responses clear and refill.
        restartableLatestCache(REQUEST_PARAMS, new Func0<Observable<List<Map<String, LineItem>>>>() {
            @Override
            public Observable<List<Map<String, LineItem>>> call() {
                return Observable.just(dataParams);
            }
        }, new Action2<CompanyView, List<Map<String, LineItem>>>() {
            @Override
            public void call(CompanyView CompanyView, List<Map<String, LineItem>> data) {
                CompanyView.setParams(data);
            }
        }, new Action2<CompanyView, Throwable>() {
            @Override
            public void call(CompanyView CompanyView, Throwable error) {
                CompanyView.setError(error);
            }
        });
        // Wraps whatever jsonData holds when start is called; null data, before any success, is
        // skipped unless an error is stored.
        restartableLatestCache(REQUEST_DATA, new Func0<Observable<JSONArray>>() {
            @Override
            public Observable<JSONArray> call() {
                return Observable.just(jsonData);
            }
        }, new Action2<CompanyView, JSONArray>() {
            @Override
            public void call(CompanyView CompanyView, JSONArray data) {
                if (throwable == null) {
                    if (data != null) {
                        CompanyView.setData(data, totalItem);
                    }
                } else {
                    CompanyView.setError(throwable);
                }
            }
        }, new Action2<CompanyView, Throwable>() {
            @Override
            public void call(CompanyView CompanyView, Throwable error) {
                CompanyView.setError(error);
            }
        });
        // Fetches on every creation. Nothing is saved, so a restored instance reloads from the
        // first page.
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels an in-flight request so its callbacks no longer set fields or call start after
        // destruction.
        if (subscriber != null) {
            subscriber.unsubscribe();
            subscriber = null;
        }
    }

    public void refresh() {
        page_no = 1;
        loadData();
    }

    /**
     * Every filter is cleared first, so a kind missing from itemList is reset, not kept; for a
     * repeated key the last item wins.
     */
    public void setParams(List<Item> itemList) {


        userId = null;
        group_id = null;
        star = null;
        tags = null;
        isShareCustomer = false;

        for (Item i : itemList) {
            if (TextUtils.equals(i.getKey(), "star")) {
                star = i.getId();
            }
            if (TextUtils.equals(i.getKey(), "status")) {
                // The status selection is sent in the tags field.
                tags = i.getId();
            }
            if (TextUtils.equals(i.getKey(), "group")) {
                group_id = i.getId();
            }
            if (TextUtils.equals(i.getKey(), "user")) {
                // Example: items star "3" and user shareCustomer give star "3", isShareCustomer
                // true and userId null; any other user id sets userId instead.
                if (TextUtils.equals(i.getId(), shareCustomerId)) {
                    isShareCustomer = true;
                } else {
                    userId = i.getId();
                }
            }
        }
        refresh();
    }

}
