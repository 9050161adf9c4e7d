/*
 * Wraps calls to a remote JSON service for customers, remarks, statistics and security settings,
 * and returns each as an RxJava Observable. A request takes one of two routes: a Retrofit WebApi
 * built in the constructor, or ApiConnection GET/POST with a path appended to the configured base
 * URL and a string map of parameters. Both routes end in a private HttpExecutor overload, which
 * checks connectivity, runs the request synchronously on subscription, parses the body as JSON,
 * and turns the "code" field into either an emitted envelope or an exception. Public methods then
 * unwrap the envelope, most often to its "data" object.
 */
package cn.dramevio.data.module.customer.net;

import android.content.Context;
import android.text.TextUtils;

import cn.dramevio.data.net.ApiConnection;
import cn.dramevio.data.net.NetUtils;
import cn.dramevio.data.net.WebApi;
import cn.dramevio.domain.exception.LoginAuthorizationException;
import cn.dramevio.domain.exception.ModuleAuthorizationException;
import cn.dramevio.domain.exception.NetworkConnectionException;
import cn.dramevio.domain.exception.RepositoryErrorException;
import cn.dramevio.domain.exception.UserNotLoginException;
import cn.dramevio.domain.repository.DataConfig;

import com.squareup.okhttp.ResponseBody;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

import rx.Observable;

/**
 * Holds only the application context, the Retrofit service and the config, all fixed at
 * construction, so one instance can serve many calls.
 */
public class CustomerApiImpl implements CustomerApi {

    /**
     * Selectors for the path-based HttpExecutor; it compares only against GET, so any other value,
     * not just POST, sends a POST.
     */
    private static final int POST = 0;
    private static final int GET = 1;
    /**
     * Used for each connectivity check and passed to ApiConnection when building requests.
     */
    private final Context context;
    private final WebApi webApi;
    private final DataConfig dataConfig;

    /**
     * Only context is checked here, but dataConfig is dereferenced a few lines down, so it must be
     * non-null as well.
     */
    public CustomerApiImpl(Context context, DataConfig dataConfig) {
        if (context == null) {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }

        // Keeping the application context means this long-lived object does not hold on to a
        // shorter-lived context such as the caller's.
        this.context = context.getApplicationContext();
        this.dataConfig = dataConfig;

        // The Retrofit service is built once per instance on the same base URL that the path-based
        // overload prefixes, so both routes reach the same host.
        webApi = new Retrofit.Builder()
                .baseUrl(dataConfig.baseUrl())
                .client(ApiConnection.getOkHttpClient(context))
                .build().create(WebApi.class);
    }

    @Override
    public Observable<Object> authLogin(String email, String authToken) {
        // Returns the whole parsed envelope, not its "data", typed as Object.
        return HttpExecutor(webApi.authLogin(email, authToken, 1)).map(jsonObject -> jsonObject);
    }

    @Override
    public Observable<JSONObject> rankingList(String field, String month) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("field", field);
        params.put("month", month);
        // If "data" is missing or is not an object, optJSONObject yields null and that null is
        // what subscribers receive.
        return HttpExecutor(GET, "v1/statisticsRead/rank", params).map(jsonObject -> jsonObject.optJSONObject("data"));
    }

    @Override
    public Observable<JSONObject> telbevoSetting() {
        return HttpExecutor(webApi.telbevoSetting()).map(jsonObject -> jsonObject.optJSONObject("data"));
    }

    @Override
    public Observable<JSONObject> userSecuritySetting() {
        return HttpExecutor(webApi.userSecuritySetting()).map(jsonObject -> jsonObject.optJSONObject("data"));
    }

    @Override
    public Observable<Boolean> postSecurityFaceInput(Boolean enable) {
        // enable is unboxed here, before any Observable exists, so a null Boolean throws
        // NullPointerException to the caller rather than reaching the subscriber.
        int type = (enable) ? 1 : 0;
        // The emitted value is the flag the caller asked for, not anything read from the response;
        // it is emitted only when the server returns code 0.
        return HttpExecutor(webApi.postUserSecuritySetting(3, type)).map(jsonObject -> enable);
    }

    @Override
    public Observable<Boolean> postSecurityVoiceInput(Boolean enable) {
        int type = (enable) ? 1 : 0;
        return HttpExecutor(webApi.postUserSecuritySetting(4, type)).map(jsonObject ->enable);
    }

    @Override
    public Observable<JSONObject> productionRankingListFromApi(String field, String month, Boolean order, Integer page) {
        // order is unboxed by the comparison, so null throws NullPointerException at call time;
        // true is sent as 1 and false as 0.
        int type = (order == true) ? 1 : 0;
        return HttpExecutor(webApi.statisticsHotProduction(field, month, type, page)).map(jsonObject -> jsonObject.optJSONObject("data"));
    }

    @Override
    public Observable<JSONObject> rankingListParams() {
        // Passes a null map, so the path-based overload must accept requests with no parameters.
        return HttpExecutor(GET, "v1/statisticsRead/overview", null).map(jsonObject -> jsonObject.optJSONObject("data"));
    }

    @Override
    public Observable<JSONObject> statisticsOrder(String month, int page) {
        return HttpExecutor(webApi.statisticsOrder(month, page)).map(jsonObject -> jsonObject.optJSONObject("data"));
    }

    @Override
    public Observable<JSONObject> statisticsQuotaion(String month, int page) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("month", month);
        // page is sent as its decimal string, e.g. 3 becomes "3"; statisticsPi and statisticsEdm
        // build the same pair of parameters.
        params.put("page", String.valueOf(page));
        return HttpExecutor(GET, "v1/quotation", params).map(jsonObject -> jsonObject.optJSONObject("data"));
    }

    @Override
    public Observable<JSONObject> statisticsPi(String month, int page) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("month", month);
        params.put("page", String.valueOf(page));
        return HttpExecutor(GET, "v1//pi", params).map(jsonObject -> jsonObject.optJSONObject("data"));
    }

    @Override
    public Observable<JSONObject> statisticsEdm(String month, int page) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("month", month);
        params.put("page", String.valueOf(page));
        return HttpExecutor(GET, "v1/edm", params).map(jsonObject -> jsonObject.optJSONObject("data"));
    }

    @Override
    public Observable<JSONObject> CompanyAddStatistics(String year, String month) {
        return HttpExecutor(webApi.statisticsCustomer(year, month)).map(jsonObject -> jsonObject.optJSONObject("data"));
    }

    @Override
    public Observable<JSONObject> getStatistics(String companyId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("company_id", companyId);
        return HttpExecutor(GET, "v1/customerRead/statistics", params).map(jsonObject -> jsonObject.optJSONObject("data"));
    }

    @Override
    public Observable<JSONObject> getRemark(String remarkId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", remarkId);
        return HttpExecutor(GET, "v1/customerRead/remark", params).map(jsonObject -> jsonObject.optJSONObject("data"));
    }

    @Override
    public Observable<JSONObject> getCompanyList(String keyword,
                                                 String userId,
                                                 boolean isShareCustomer,
                                                 String groupId,
                                                 String star,
                                                 String statusId,
                                                 int curPage,
                                                 Boolean paramsInfo,
                                                 boolean containsPin) {
        Map<String, String> params = new HashMap<String, String>();
        // Page size is fixed at 20 and paging uses camelCase keys here, unlike the snake_case
        // cur_page and page_size of the mail and EDM lists.
        params.put("pageSize", "20");
        params.put("curPage", String.valueOf(curPage));
        if (isShareCustomer) {
            // Added only for shared customers; when isShareCustomer is false the key is absent
            // rather than sent with another value.
            params.put("user_num[]", "0");
        }
        // Each text filter is sent only when it is non-null and non-empty.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        if (!TextUtils.isEmpty(groupId)) {
            params.put("group_id", groupId);
        }
        if (!TextUtils.isEmpty(star)) {
            params.put("star", star);
        }
        if (!TextUtils.isEmpty(statusId)) {
            params.put("status_id", statusId);
        }
        // A null paramsInfo counts as false, so "params_info" is left out.
        if (paramsInfo != null && paramsInfo) {
            params.put("params_info", "1");
        }

        // containsPin is a primitive, so unlike paramsInfo it needs no null check.
        if (containsPin) {
            params.put("pin", "1");
        }
        return HttpExecutor(GET, "v1/customerRead/companyList", params).map(jsonObject -> jsonObject.optJSONObject("data"));
    }

    @Override
    public Observable<JSONObject> getCompany(String companyId) {
        return HttpExecutor(webApi.companyInfo(companyId)).map(jsonObject -> jsonObject.optJSONObject("data"));
    }

    @Override
    public Observable<JSONObject> getCustomer(String customerId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("customer_id", customerId);
        return HttpExecutor(GET, "v1/customerRead/info", params).map(jsonObject -> jsonObject.optJSONObject("data"));
    }

    @Override
    public Observable<JSONObject> getTrailList(String companyId,
                                               String customerId,
                                               int page,
                                               String module,
                                               String createUserId,
                                               String beginTime,
                                               String endTime,
                                               boolean containStatisticalInfo) {

        // Trail list uses "page" with a fixed size of 20 and sends its map through the Retrofit
        // service instead of ApiConnection.
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "20");
        if (!TextUtils.isEmpty(companyId)) {
            params.put("company_id", companyId);
        }
        if (!TextUtils.isEmpty(customerId)) {
            params.put("customer_id", customerId);
        }
        if (!TextUtils.isEmpty(module)) {
            params.put("module", module);
        }
        if (!TextUtils.isEmpty(createUserId)) {
            params.put("create_user", createUserId);
        }
        // The range is sent only as a pair: with beginTime set and endTime empty, neither key is
        // added and the list is unfiltered by time.
        if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
            params.put("begin_time", beginTime);
            params.put("end_time", endTime);
        }
        // Both flags are always present, as "1" or "0", so the server never has to infer a default
        // for them.
        if (containStatisticalInfo) {
            params.put("stat_info", "1");
            params.put("params_info", "1");
        } else {
            params.put("stat_info", "0");
            params.put("params_info", "0");
        }

        return HttpExecutor(webApi.companyTimeLine(params)).map(jsonObject -> jsonObject.optJSONObject("data"));
    }


    @Override
    public Observable<JSONArray> getStarStatistics(String type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        // Unwraps two levels, data.data; if the outer "data" is missing, optJSONObject returns
        // null and the chained call throws inside map, which RxJava delivers to the subscriber as
        // an error.
        return HttpExecutor(GET, "v1/statisticsRead/CustomerPieChart", params).map(jsonObject -> jsonObject.optJSONObject("data").optJSONArray("data"));
    }

    @Override
    public Observable<JSONArray> getCreateUserList(String companyId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("customer_id", companyId);
        // Returns the "data" array directly; a missing or non-array value becomes a null emission.
        return HttpExecutor(GET, "v1/customerRead/createUserList", params).map(jsonObject -> jsonObject.optJSONArray("data"));
    }

    @Override
    public Observable<Object> postRemark(String companyId, String customerId, String content, String[] fileIds) {
        // identity keys allow the repeated "file_ids[]" entries
        IdentityHashMap<String, String> params = new IdentityHashMap<>();
        params.put("company_id", companyId);
        params.put("customer_id", customerId);
        params.put("content", content);
        // fileIds must be a non-null array. Null or empty ids inside it are skipped.
        for (String imageId : fileIds) {
            if (!TextUtils.isEmpty(imageId)) {
                // new String gives each entry a distinct key identity; writing the literal
                // "file_ids[]" here would keep only the last id.
                params.put(new String("file_ids[]"), imageId);
            }
        }
        // Returns the whole envelope rather than "data"; the IdentityHashMap is passed where a Map
        // is expected, so it must be iterated as-is and not copied into a HashMap.
        return HttpExecutor(POST, "v1/customerWrite/remark", params).map(jsonObject -> jsonObject);
    }

    @Override
    public Observable<JSONObject> getTaskDetail(String taskId, String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("task_id", taskId);
        params.put("user_id", userId);
        return HttpExecutor(GET, "v1/edmRead/fetchTaskInfo", params).map(jsonObject -> jsonObject.optJSONObject("data"));
    }

    @Override
    public Observable<JSONObject> getCustomerEdmList(String customerId, String userId, int page) {
        Map<String, String> params = new HashMap<String, String>();
        // These list calls use snake_case paging keys with a fixed page size of 20, as does
        // getCustomerMailList below.
        params.put("cur_page", String.valueOf(page));
        params.put("page_size", "20");
        params.put("customer_id", customerId);
        params.put("user_id", userId);

        return HttpExecutor(GET, "v1/edmRead/EdmList", params).map(jsonObject -> jsonObject.optJSONObject("data"));
    }

    @Override
    public Observable<JSONObject> getCustomerMailList(String customerId, String userId, int page) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("cur_page", String.valueOf(page));
        params.put("page_size", "20");
        params.put("customer_id", customerId);
        params.put("user_id", userId);

        return HttpExecutor(GET, "v1/mailRead/customerMailList", params).map(jsonObject -> jsonObject.optJSONObject("data"));
    }

    @Override
    public Observable<JSONObject> subordinateStateInfo(String userId) {
        return HttpExecutor(webApi.subordinateStateInfo(userId)).map(jsonObject -> jsonObject.optJSONObject("data"));
    }


    @Override
    public Observable<JSONArray> getCustomerContact(String customerId, String contentType) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("customer_id", customerId);
        params.put("content_type", contentType);
        // Like getStarStatistics, reads the nested data.data array, with the same error if the
        // outer object is missing.
        return HttpExecutor(GET, "v1/customerRead/CustomerContactsUsers", params).map(jsonObject -> jsonObject.optJSONObject("data").optJSONArray("data"));
    }

    @Override
    public Observable<JSONObject> getUserStatistics(String year, String month) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("year", year);
        params.put("month", month);
        // Sort keys are fixed at "1"; callers cannot change the ordering.
        params.put("order_by", "1");
        params.put("order", "1");
        return HttpExecutor(GET, "v1/statisticsRead/ClientSubordinate", params).map(jsonObject -> jsonObject.optJSONObject("data"));
    }

    /**
     * Retrofit route. Nothing runs until subscription, and then the request executes synchronously
     * on the subscribing thread. A Retrofit Call can be executed only once, so a second
     * subscription to the same Observable ends in an exception, reported as
     * NetworkConnectionException.
     */
    private Observable<JSONObject> HttpExecutor(Call<ResponseBody> httpCall) {
        return Observable.create(subscriber -> {
            // Checked before any request is made; when offline, the subscriber gets
            // NetworkConnectionException with no cause attached.
            if (NetUtils.isThereInternetConnection(context)) {
                try {
                    String response = null;
                    Response<ResponseBody> apiResponse = httpCall.execute();
                    // A non-2xx HTTP status is reported the same way as no connection, with no
                    // server message.
                    if (apiResponse == null || !apiResponse.isSuccess()) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    // string() reads the whole body into memory and closes it.
                    response = apiResponse.body().string();

                    JSONObject jsonResponse = new JSONObject(response);
                    // optInt returns 0 when "code" is absent or not numeric, so a JSON body
                    // without a code counts as success and is emitted. Values 255, 301 and 302 map
                    // to their own exception types carrying "msg"; any other value becomes
                    // RepositoryErrorException.
                    if (jsonResponse.optInt("code") == 0) {
                        subscriber.onNext(jsonResponse);
                        subscriber.onCompleted();
                    } else if (jsonResponse.optInt("code") == 255) {
                        subscriber.onError(new UserNotLoginException(jsonResponse.optString("msg")));
                    } else if (jsonResponse.optInt("code") == 301) {
                        subscriber.onError(new LoginAuthorizationException(jsonResponse.optString("msg")));
                    } else if (jsonResponse.optInt("code") == 302) {
                        subscriber.onError(new ModuleAuthorizationException(jsonResponse.optString("msg")));
                    } else {
                        subscriber.onError(new RepositoryErrorException(jsonResponse.optString("msg")));
                    }

                } catch (Exception e) {
                    // Every failure, including a body that is not JSON, surfaces as
                    // NetworkConnectionException, which wraps the caught exception.
                    subscriber.onError(new NetworkConnectionException(e));
                }
            } else {
                subscriber.onError(new NetworkConnectionException());
            }
        });
    }

    /**
     * Path-based route. params may be null, and method picks GET only when it equals GET. The
     * code-to-exception mapping below repeats the Retrofit overload, so a change to one should be
     * made in both.
     */
    private Observable<JSONObject> HttpExecutor(int method, String path, Map<String, String> params) {
        return Observable.create(subscriber -> {
            if (NetUtils.isThereInternetConnection(context)) {
                try {
                    String response = null;
                    if (method == GET) {
                        // The full URL is the base URL plus path; for example, "v1/edm" is
                        // appended directly, so paths carry no leading slash.
                        response = ApiConnection.createGET(context, dataConfig.baseUrl() + path, params).requestSyncCall();
                    } else {
                        response = ApiConnection.createPost(context, dataConfig.baseUrl() + path, params).requestSyncCall();
                    }

                    // A null response from requestSyncCall is treated like a failed connection.
                    if (response != null) {
                        JSONObject jsonResponse = new JSONObject(response);
                        if (jsonResponse.optInt("code") == 0) {
                            subscriber.onNext(jsonResponse);
                            subscriber.onCompleted();
                        } else if (jsonResponse.optInt("code") == 255) {
                            subscriber.onError(new UserNotLoginException(jsonResponse.optString("msg")));
                        } else if (jsonResponse.optInt("code") == 301) {
                            subscriber.onError(new LoginAuthorizationException(jsonResponse.optString("msg")));
                        } else if (jsonResponse.optInt("code") == 302) {
                            subscriber.onError(new ModuleAuthorizationException(jsonResponse.optString("msg")));
                        } else {
                            subscriber.onError(new RepositoryErrorException(jsonResponse.optString("msg")));
                        }
                    } else {
                        subscriber.onError(new NetworkConnectionException());
                    }
                } catch (Exception e) {
                    // Any exception in the request or JSON parsing, including a non-JSON body,
                    // reaches the subscriber as NetworkConnectionException wrapping the original
                    // exception.
                    subscriber.onError(new NetworkConnectionException(e));
                }
            } else {
                subscriber.onError(new NetworkConnectionException());
            }
        });
    }
}
