/*
 * Keeps the current keyword, the next page number, the total and the last error, and runs each
 * request through CompanyListUseCase with one subscriber at a time. Every answer or error updates
 * these fields and restarts REQUEST_DATA. Its callback hands the view either the items with the
 * total or the stored error. The factory reads the fields afresh on each start, so each delivery
 * reflects the latest outcome.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.views.CompanyListView;
import cn.dramevio.domain.interactor.DefaultSubscriber;
import cn.dramevio.domain.interactor.module.customer.CompanyListUseCase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;

/**
 * Customer search by keyword: the first page on search or refresh, the next page on loadMore.
 * Results are gathered into items, and the restartable request replays them to the view.
 */
public class CompanyListPresenter extends BasePresenter<CompanyListView> {
    private static final int REQUEST_DATA = 121;
    private CompanyListUseCase useCase;
    private DefaultSubscriber<JSONObject> subscriber;
    private String keyword;
    /**
     * The page the next request asks for; it advances only after a successful answer.
     */
    private int page_no = 1;
    /**
     * The server's total for the whole search, passed to the view with the items.
     */
    private int totalItem = 0;
    /**
     * The last request's error, cleared by a successful answer; the restartable checks it to
     * choose setError over setData.
     */
    private Throwable throwable;
    private List<Item> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useCase = new CompanyListUseCase(dataRepository, threadExecutor, postExecutionThread);
        // Observable.just runs each time start is called, so it emits the items list as it stands
        // then. The last lambda only handles errors from that observable itself.
        restartableFirst(REQUEST_DATA, () -> Observable.just(items), (view, list) -> {
            if (throwable == null) {
                view.setData(list, totalItem);
            } else {
                view.setError(throwable);
            }
        }, (view, e) -> view.setError(e));
    }

    public void search(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    public void refresh() {
        // Starting again from page one makes the next answer replace the list rather than extend
        // it.
        page_no = 1;
        loadData();
    }

    public void loadMore() {
        loadData();
    }

    private void loadData() {
        // Only the keyword and the page vary here; every other argument is fixed.
        useCase.setParams(keyword, null, false, null, null, null, page_no, false, false);
        // Drops an earlier request still running, so its answer can't overwrite this one.
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
        subscriber = new DefaultSubscriber<JSONObject>() {
            @Override
            public void onError(Throwable e) {
                throwable = e;
                start(REQUEST_DATA);
            }

            @Override
            public void onNext(JSONObject jsonObject) {
                throwable = null;
                // totalItem arrives as a string; a missing key counts as 0.
                totalItem = Integer.parseInt(jsonObject.optString("totalItem", "0"));
                // Page one starts a fresh list, and later pages copy and extend the current one,
                // leaving the list already given to the view unchanged. E.g. 20 results on page 1
                // set page_no to 2, and loadMore then fetches page 2 and delivers 40 items.
                List<Item> list = page_no == 1 ? new ArrayList<>() : new ArrayList<>(items);
                JSONArray array = jsonObject.optJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject company = array.optJSONObject(i);
                    list.add(new Item(company.optString("company_id"), company.optString("name"),
                            company.optString("date"), company.optString("address")));
                }
                items = list;
                // An error skips this step, so the next loadMore asks for the same page again.
                page_no++;
                start(REQUEST_DATA);
            }
        };
        add(useCase.execute(subscriber));
    }

    /**
     * One company of the results.
     */
    public static class Item {
        private final String id;
        private final String name;
        private final String date;
        private final String address;

        public Item(String id, String name, String date, String address) {
            this.id = id;
            this.name = name;
            this.date = date;
            this.address = address;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        public String getAddress() {
            return address;
        }
    }
}
