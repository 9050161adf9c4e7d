/*
 * Supplies customer, ranking and statistics data by handing calls to a CustomerApi built from the
 * context and config, with a read-first cache for production ranking, the telbevo setting, the
 * four month-and-page statistics, subordinate state and company-add statistics. Each cached call
 * joins the current ACache entry and the api request with concat, keeps the first non-null value
 * through ProductionRankingNonNullFilter, and writes that value back under the same key. Paged
 * calls build page n by zipping that page's fetch with a recursive call for page n-1. As a result,
 * pages 1 to n are all requested and their "list" arrays are joined in page order. The remaining
 * methods return the api observable unchanged.
 */
package cn.dramevio.data.module.customer.datasource;

import android.content.Context;

import cn.dramevio.data.cache.ACache;
import cn.dramevio.data.module.customer.net.CustomerApi;
import cn.dramevio.data.module.customer.net.CustomerApiImpl;
import cn.dramevio.domain.repository.DataConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

/**
 * Serves customer data from CustomerApi. The ranking, statistics, telbevo and subordinate-state
 * calls read ACache first; every other method passes straight to the api.
 */
public class CustomerDataStoreImpl implements CustomerDataStore {

    /**
     * Every network call goes through this one instance, which is set in the constructor and never
     * replaced.
     */
    private final CustomerApi api;

    /**
     * Shared by every cached method. Keys are the method's name plus its arguments, so the write
     * in each doOnNext must build exactly the same string as the read.
     */
    private final ACache cache;
    /**
     * Lifetime handed to ACache.put for every cached entry except telbevoSetting.
     */
    private final int CACHE_TIME = 20;

    /**
     * Both collaborators are created here from the same context, so they exist before any method
     * builds an observable.
     */
    public CustomerDataStoreImpl(Context context, final DataConfig config) {
        api = new CustomerApiImpl(context,config);
        cache = ACache.get(context);
    }

    @Override
    public Observable<Object> autoLogin(String email, String token) {
        return api.authLogin(email, token);
    }

    @Override
    public Observable<JSONObject> rankingListParams() {
        return api.rankingListParams();
    }

    @Override
    public Observable<JSONObject> rankingList(String type, String time) {
        return api.rankingList(type, time);
    }

    // Pages above 1 are loaded together with all earlier pages; the earlier "list" gets this page's items appended
    @Override
    public Observable<JSONObject> productionRankingList(String field, String month, boolean order, Integer page) {
        // Recursion stops at page 1; a page of 1 or less, including zero or negative, takes the
        // single fetch below, and a null page throws NullPointerException when it is unboxed here.
        // For page 3 the chain is zip(fetch 3, zip(fetch 2, fetch 1)), so three fetches run, each
        // with its own cache key.
        if (page > 1)
        return Observable.zip(productionRankingListFromApi(field, month, order, page), productionRankingList(field, month, order, page - 1), new Func2<JSONObject, JSONObject, JSONObject>() {
            // jsonObject is this page's result and jsonObject2 the earlier pages already merged.
            // The earlier object is changed in place and returned, so every field other than list
            // ends up coming from page 1's object.
            @Override public JSONObject call(JSONObject jsonObject, JSONObject jsonObject2) {
                JSONArray list = jsonObject2.optJSONArray("list");
                JSONArray preList = jsonObject.optJSONArray("list");
                // If either side lacks a list array, the earlier pages are returned as they are
                // and this page's items are dropped.
                if (list == null || preList == null) return jsonObject2;
                // This page's items go after the earlier ones: a page 1 list of 10 plus a page 2
                // list of 10 gives 20 items, with page 2's items at positions 10 to 19.
                for (int i = 0; i < preList.length(); i++) {
                    list.put(preList.opt(i));
                }
                return jsonObject2;
            }
        });
        // Page 1 or less comes straight from the cache or the api, with nothing merged.
        return productionRankingListFromApi(field, month, order, page);
    }

    // Cached value first, otherwise the first non-null answer from the api, which is then cached
    public Observable<JSONObject> productionRankingListFromApi(String field, String month, boolean order, Integer page) {
        // The cache lookup runs when this method is called, not when the result is subscribed.
        // first() unsubscribes after the first non-null item, so on a cache hit the api observable
        // is never subscribed. If neither source gives a non-null item, first() signals
        // NoSuchElementException. doOnNext also runs for a cache hit, so a hit is written back
        // with CACHE_TIME again.
        return Observable.concat(
            Observable.just(cache.getAsJSONObject("productionRankingListFromApi" + field + month + order + page))
            , api.productionRankingListFromApi(field, month, order, page))
            .first(ProductionRankingNonNullFilter.create())
            .doOnNext(ProductionRankingCacheAction.create(this, field, month, order, page));
    }

    /**
     * Package-private so ProductionRankingCacheAction can call it. The key joins its parts with no
     * separator and must match the read in productionRankingListFromApi character for character.
     */
    void cacheProductionRankingListFromApi(String field, String month, boolean order, Integer page, JSONObject jsonObject) {
        cache.put("productionRankingListFromApi" + field + month + order + page, jsonObject, CACHE_TIME);
    }

    @Override
    public Observable<JSONObject> telbevoSetting() {
        // Same cache-then-api pattern, but the key takes no arguments, so one entry serves every
        // call, and the put below passes no lifetime argument.
        return Observable.concat(Observable.just(cache.getAsJSONObject("telbevoSetting")),api.telbevoSetting())
            .first(ProductionRankingNonNullFilter.create())
            .doOnNext(new Action1<JSONObject>() {
                @Override public void call(JSONObject jsonObject) {
                    cache.put("telbevoSetting",jsonObject);
                }
            });
    }

    @Override
    public Observable<JSONObject> userSecuritySetting() {
        return api.userSecuritySetting();
    }

    @Override
    public Observable<Boolean> postSecurityVoiceInput(Boolean status) {
        return api.postSecurityVoiceInput(status);
    }

    @Override
    public Observable<Boolean> postSecurityFaceInput(Boolean status) {
        return api.postSecurityFaceInput(status);
    }

    @Override
    public Observable<JSONObject> getTrailList(String companyId, String customerId, int page, String module,
        String createUserId, String beginTime, String endTime, boolean paramsInfo) {
        return api.getTrailList(companyId, customerId, page, module, createUserId, beginTime, endTime, paramsInfo);
    }

    @Override
    public Observable<JSONObject> getCompany(String companyId) {
        return api.getCompany(companyId);
    }

    @Override
    public Observable<JSONObject> getCustomer(String customerId) {
        return api.getCustomer(customerId);
    }

    @Override
    public Observable<Object> postRemark(String companyId, String customerId, String content, String[] fileIds) {
        return api.postRemark(companyId, customerId, content, fileIds);
    }

    @Override
    public Observable<JSONArray> getStarStatistics(String type) {
        return api.getStarStatistics(type);
    }

    @Override
    public Observable<JSONObject> getRemark(String remarkId) {
        return api.getRemark(remarkId);
    }

    @Override
    public Observable<JSONArray> getCustomerContact(String customerId, String contentType) {
        return api.getCustomerContact(customerId, contentType);
    }

    @Override
    public Observable<JSONObject> getCustomerEdmList(String customerId, String userId, int page) {
        return api.getCustomerEdmList(customerId, userId, page);
    }

    @Override
    public Observable<JSONObject> getCustomerMailList(String customerId, String userId, int page) {
        return api.getCustomerMailList(customerId, userId, page);
    }

    @Override
    public Observable<JSONObject> getTaskDetail(String taskId, String userId) {
        return api.getTaskDetail(taskId, userId);
    }

    @Override
    public Observable<JSONArray> getCreateUserList(String customerId) {
        return api.getCreateUserList(customerId);
    }

    @Override
    public Observable<JSONObject> statisticsPi(final String month, final int page) {
        // Same page merge as productionRankingList. Page n zips statisticsPiFormApi(n) with
        // statisticsPi(n-1), and page n's list items are appended to the object built from page 1.
        if (page > 1)
            return Observable.zip(statisticsPiFormApi(month, page), statisticsPi(month, page - 1), new Func2<JSONObject, JSONObject, JSONObject>() {
                @Override public JSONObject call(JSONObject jsonObject, JSONObject jsonObject2) {
                    JSONArray list = jsonObject2.optJSONArray("list");
                    JSONArray preList = jsonObject.optJSONArray("list");
                    if (list == null || preList == null) return jsonObject2;
                    for (int i = 0; i < preList.length(); i++) {
                        list.put(preList.opt(i));
                    }
                    return jsonObject2;
                }
            });
        return statisticsPiFormApi(month, page);
    }

    /**
     * The cache key is "statisticsPi" followed by month and page with "_" between them. The
     * read and the write must build it the same way.
     */
    private Observable<JSONObject> statisticsPiFormApi(final String month, final int page) {
        // Key example: month "1" with page 12 gives "statisticsPi1_12", while month "11" with page
        // 2 gives "statisticsPi11_2"; the underscore keeps the two apart.
        return Observable.concat(
            Observable.just(cache.getAsJSONObject("statisticsPi" + month + "_" + page))
            , api.statisticsPi(month, page))
            .first(ProductionRankingNonNullFilter.create())
            .doOnNext(new Action1<JSONObject>() {
                @Override public void call(JSONObject jsonObject) {
                    cache.put("statisticsPi" + month + "_" + page, jsonObject,CACHE_TIME);
                }
            });
    }

    @Override
    public Observable<JSONObject> statisticsOrder(final String month, final int page) {
        // page is an int here, so there is no unboxing. Asking for page 2 fetches two pages, each
        // read and cached under statisticsOrder followed by the month, "_" and that page.
        if (page > 1)
            return Observable.zip(statisticsOrderFormApi(month, page), statisticsOrder(month, page - 1), new Func2<JSONObject, JSONObject, JSONObject>() {
                @Override public JSONObject call(JSONObject jsonObject, JSONObject jsonObject2) {
                    JSONArray list = jsonObject2.optJSONArray("list");
                    JSONArray preList = jsonObject.optJSONArray("list");
                    if (list == null || preList == null) return jsonObject2;
                    for (int i = 0; i < preList.length(); i++) {
                        list.put(preList.opt(i));
                    }
                    return jsonObject2;
                }
            });
        return statisticsOrderFormApi(month, page);
    }

    private Observable<JSONObject> statisticsOrderFormApi(final String month, final int page) {
        // The cache is read at call time, and the api request is only subscribed when that read
        // returned null.
        return Observable.concat(
            Observable.just(cache.getAsJSONObject("statisticsOrder" + month + "_" + page))
            , api.statisticsOrder(month, page))
            .first(ProductionRankingNonNullFilter.create())
            .doOnNext(new Action1<JSONObject>() {
                @Override public void call(JSONObject jsonObject) {
                    // The write repeats the read's key expression; changing one without the other
                    // would make every call miss the cache.
                    cache.put("statisticsOrder" + month + "_" + page, jsonObject,CACHE_TIME);
                }
            });

    }

    @Override
    public Observable<JSONObject> statisticsQuotaion(final String month, final int page) {
        // Merging works as in statisticsPi: the returned object is page 1's, with the list items
        // of pages 2 to n appended in order.
        if (page > 1)
            return Observable.zip(statisticsQuotaionFormApi(month, page), statisticsQuotaion(month, page - 1), new Func2<JSONObject, JSONObject, JSONObject>() {
                @Override public JSONObject call(JSONObject jsonObject, JSONObject jsonObject2) {
                    JSONArray list = jsonObject2.optJSONArray("list");
                    JSONArray preList = jsonObject.optJSONArray("list");
                    if (list == null || preList == null) return jsonObject2;
                    for (int i = 0; i < preList.length(); i++) {
                        list.put(preList.opt(i));
                    }
                    return jsonObject2;
                }
            });
        return statisticsQuotaionFormApi(month, page);
    }

    private Observable<JSONObject> statisticsQuotaionFormApi(final String month, final int page) {
        // A cache hit ends the chain before the api is subscribed, and the hit is then put back
        // through doOnNext.
        return Observable.concat(
            Observable.just(cache.getAsJSONObject("statisticsQuotaion" + month + "_" + page))
            , api.statisticsQuotaion(month, page))
            .first(ProductionRankingNonNullFilter.create())
            .doOnNext(new Action1<JSONObject>() {
                @Override public void call(JSONObject jsonObject) {
                    cache.put("statisticsQuotaion" + month + "_" + page, jsonObject,CACHE_TIME);
                }
            });

    }

    @Override
    public Observable<JSONObject> statisticsEdm(final String month, final int page) {
        // For page 1 or less there is no zip; otherwise one cached fetch runs for each page from 1
        // up to page.
        if (page > 1)
            return Observable.zip(statisticsEdmFormApi(month, page), statisticsEdm(month, page - 1), new Func2<JSONObject, JSONObject, JSONObject>() {
                @Override public JSONObject call(JSONObject jsonObject, JSONObject jsonObject2) {
                    JSONArray list = jsonObject2.optJSONArray("list");
                    JSONArray preList = jsonObject.optJSONArray("list");
                    if (list == null || preList == null) return jsonObject2;
                    for (int i = 0; i < preList.length(); i++) {
                        list.put(preList.opt(i));
                    }
                    return jsonObject2;
                }
            });
        return statisticsEdmFormApi(month, page);
    }

    private Observable<JSONObject> statisticsEdmFormApi(final String month, final int page) {
        // If both the cached value and every api item are null, first() ends the stream with
        // NoSuchElementException rather than emitting null.
        return Observable.concat(
            Observable.just(cache.getAsJSONObject("statisticsEdm" + month + "_" + page))
            , api.statisticsEdm(month, page))
            .first(ProductionRankingNonNullFilter.create())
            .doOnNext(new Action1<JSONObject>() {
                @Override public void call(JSONObject jsonObject) {
                    cache.put("statisticsEdm" + month + "_" + page, jsonObject,CACHE_TIME);
                }
            });

    }

    @Override
    public Observable<JSONObject> subordinateStateInfo(final String userId) {
        // Not paged, so there is no merge; one entry is cached per userId.
        return Observable.concat(
            Observable.just(cache.getAsJSONObject("subordinateStateInfo" + userId))
            , api.subordinateStateInfo(userId))
            .first(ProductionRankingNonNullFilter.create())
            .doOnNext(new Action1<JSONObject>() {
                @Override public void call(JSONObject jsonObject) {
                    // The key is the prefix plus userId, so a null userId is stored under the
                    // prefix followed by "null" through string concatenation.
                    cache.put("subordinateStateInfo" + userId, jsonObject,CACHE_TIME);
                }
            });

    }

    @Override
    public Observable<JSONObject> getCompanyList(String keyword, String userId, boolean isShareCustomer, String groupId,
        String star, String statusId, int currentPage, Boolean paramsInfo, boolean containsPin) {
        return api.getCompanyList(keyword, userId, isShareCustomer, groupId, star, statusId, currentPage, paramsInfo, containsPin);
    }

    @Override
    public Observable<JSONObject> getUserStatistics(String year, String month) {
        return api.getUserStatistics(year,month);
    }

    @Override
    public Observable<JSONObject> getStatistics(String companyId) {
        return api.getStatistics(companyId);
    }

    // Keys longer than 4 characters go as the second api argument, shorter ones as the first
    @Override
    public Observable<JSONObject> CompanyAddStatistics(final String date) {
        Observable<JSONObject> observable;
        // A null date skips the length check and goes as the first argument, so the api receives
        // two nulls. A 4-character value goes first and a 7-character value goes second.
        if (date != null && date.length() > 4)
            observable = api.CompanyAddStatistics(null,date);
        else
            observable = api.CompanyAddStatistics(date,null);
        // The api observable built above is only subscribed when the cached entry is null. The key
        // uses the full date whichever argument it went into, so a null date uses the prefix
        // followed by "null".
        return Observable.concat(
            Observable.just(cache.getAsJSONObject("CompanyAddStatistics" + date))
            , observable)
            .first(ProductionRankingNonNullFilter.create())
            .doOnNext(new Action1<JSONObject>() {
                @Override public void call(JSONObject jsonObject) {
                    cache.put("CompanyAddStatistics" + date, jsonObject,CACHE_TIME);
                }
            });

    }

    /**
     * The predicate behind ProductionRankingNonNullFilter. It is static and package-private so the
     * filter can call it without an instance, and it returns a boxed Boolean because the filter's
     * raw Func1 returns Object.
     */
    static Boolean isNotNull(JSONObject jsonObject) {
        return jsonObject != null;
    }
}
