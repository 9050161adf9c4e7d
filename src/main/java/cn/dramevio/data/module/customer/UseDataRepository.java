/*
 * Implements DataRepository by forwarding each call to a customer store, a mail store or a cloud
 * user store, and turning their JSON replies into domain entities with RxJava map functions. Most
 * methods return the store's Observable unchanged; the statistics, ranking, profile and security
 * methods add a Func1 that reads fields with opt getters, so missing keys become defaults instead
 * of exceptions. Three pieces of state are shared across calls: the stored login e-mail
 * preference, the last SecuritySetting, and the Telbevo token with the e-mail it was requested
 * for. userLogin and authLogin write the e-mail, logout clears it, and getTelbevoToken and the
 * face and voice input methods read it, so a token request without an explicit e-mail depends on a
 * login call having stored one.
 */
package cn.dramevio.data.module.customer;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.dramevio.data.cache.ACache;
import cn.dramevio.data.module.customer.datasource.CustomerDataStore;
import cn.dramevio.data.module.customer.datasource.CustomerDataStoreImpl;
import cn.dramevio.data.module.mail.datasource.MailDataStore;
import cn.dramevio.data.module.mail.datasource.MailDataStoreImpl;
import cn.dramevio.data.module.user.datasource.UserDataStore;
import cn.dramevio.data.module.user.datasource.UserDataStoreFactory;
import cn.dramevio.data.module.user.entity.SubordinateEntity;
import cn.dramevio.data.module.user.entity.UserDataMapper;
import cn.dramevio.domain.entity.statistics.CompanyAddStatistics;
import cn.dramevio.domain.entity.statistics.Param;
import cn.dramevio.domain.entity.statistics.ProductionRankingEntity;
import cn.dramevio.domain.entity.statistics.RankingListEntity;
import cn.dramevio.domain.entity.statistics.RankingParams;
import cn.dramevio.domain.entity.statistics.StatisticsEntity;
import cn.dramevio.domain.entity.statistics.StatisticsOverview;
import cn.dramevio.domain.entity.subordinate.Employee;
import cn.dramevio.domain.entity.user.SecuritySetting;
import cn.dramevio.domain.entity.user.TokenInfo;
import cn.dramevio.domain.interactor.module.user.bean.Subordinate;
import cn.dramevio.domain.repository.DataConfig;
import cn.dramevio.domain.repository.DataRepository;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.telbevo.sdk.TelbevoSDK;
import com.telbevo.sdk.entity.AuthInfo;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.ui.TelbevoUISDK;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

@Singleton
public class UseDataRepository implements DataRepository {

    /**
     * Context handed to both data stores, the default shared preferences, ACache and every Telbevo
     * SDK call.
     */
    final Context context;
    /**
     * Cache handle from ACache.get; the only use in this class is logout removing the scekenToken
     * entry.
     */
    private final ACache cache;
    /**
     * Built in the constructor from the context and config rather than injected, so each
     * repository instance owns its own customer store.
     */
    private final CustomerDataStore dataStore;
    /**
     * Mail store, also built in the constructor; only getMailContext and getMailList use it.
     */
    private final MailDataStore mailDataStore;
    /**
     * createCloudDataStore is called again on every user-related request instead of keeping one
     * store.
     */
    private final UserDataStoreFactory userDataStoreFactory;
    private final RxSharedPreferences rxPreferences;
    final UserDataMapper dataMapper;
    /**
     * Login e-mail under the preference key userEmail. userLogin and authLogin write it, logout
     * deletes it, and getTelbevoToken and getUserEmail read it.
     */
    final Preference<String> userEmail;
    /**
     * Last known security flags. userLogin and userSecuritySetting set it, the face and voice
     * posts patch one flag each, logout clears it; while it is non-null userSecuritySetting
     * answers without a network call.
     */
    private SecuritySetting securitySetting = null;
    /**
     * The last token from authorize and the e-mail argument it was requested with. getTelbevoToken
     * compares both before reusing the token.
     */
    String telbevoToekn = null, tokenEmail = null;

    /**
     * Maps the cloud store's subordinate entities to domain beans through the injected
     * UserDataMapper; getSubordinate applies it to each reply.
     */
    private final Func1<List<SubordinateEntity>, List<Subordinate>> SubordinateMapper
            = new Func1<List<SubordinateEntity>, List<Subordinate>>() {
        @Override
        public List<Subordinate> call(List<SubordinateEntity> entities) {
            return dataMapper.transform(entities);
        }
    };

    /**
     * Keeps the injected factory and mapper for user calls and builds the data stores, preference
     * wrapper, SDK setup and cache from the context.
     */
    @Inject
    public UseDataRepository(Context context, UserDataStoreFactory userDataStoreFactory, UserDataMapper dataMapper, DataConfig config) {
        this.context = context;
        this.userDataStoreFactory = userDataStoreFactory;
        this.dataMapper = dataMapper;
        dataStore = new CustomerDataStoreImpl(context, config);
        mailDataStore = new MailDataStoreImpl(context, config);
        // The e-mail lives in the app's default SharedPreferences file, so it persists across
        // restarts until logout deletes it.
        rxPreferences = RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(context));
        userEmail = rxPreferences.getString("userEmail");
        // Only initialised here. The app key and id are supplied later in getTelbevoToken through
        // setAppInfo, before each authorize.
        TelbevoUISDK.init(context, null, null);
        cache = ACache.get(this.context);
    }

    @Override
    public Observable<CompanyAddStatistics> CompanyAddStatistics(String date) {
        // Reads the list array of name/value objects into items. A missing list leaves the item
        // list empty, and entries that are not objects are skipped.
        return dataStore.CompanyAddStatistics(date).map(new Func1<JSONObject, CompanyAddStatistics>() {
            @Override
            public CompanyAddStatistics call(JSONObject jsonObject) {
                CompanyAddStatistics statistics = new CompanyAddStatistics();
                List<CompanyAddStatistics.Item> itemList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject array = jsonArray.optJSONObject(i);
                        if (array != null) {
                            CompanyAddStatistics.Item item = new CompanyAddStatistics.Item();
                            item.setId(array.optString("name"));
                            item.setDate(array.optString("name"));
                            item.setCount(array.optInt("value"));
                            itemList.add(item);
                        }

                    }
                    statistics.setCount(jsonArray.length());
                }
                statistics.setCount(jsonObject.optInt("value_sum", 0));
                statistics.setList(itemList);
                return statistics;
            }
        });
    }

    @Override
    public Observable<Object> authLogin(final String email, final String authToken) {
        // doOnNext stores the e-mail on each item the login emits, so a login that errors or
        // completes without an item leaves the saved e-mail unchanged.
        return dataStore.autoLogin(email, authToken).doOnNext(UserEmailSaveAction.create(this, email));
    }

    @Override
    public Observable<Employee> employeeProfile(String userId) {
        // Copies profile fields with optString, so a missing key becomes an empty string. Gender 1
        // and 2 map to two fixed labels; any other value, missing included, gives an empty string.
        Func1<JSONObject, Employee> employeeFunc1 = new Func1<JSONObject, Employee>() {
            @Override
            public Employee call(JSONObject jsonObject) {
                Employee employer = new Employee();
                employer.setUser_id(jsonObject.optString("user_id"));
                employer.setAvatar(jsonObject.optString("avatar"));
                employer.setNickname(jsonObject.optString("nickname"));
                employer.setEmail(jsonObject.optString("email"));
                employer.setCompany(jsonObject.optString("company"));
                employer.setDepartment(jsonObject.optString("department"));
                employer.setPost(jsonObject.optString("post"));
                employer.setOffice_phone(jsonObject.optString("office_phone"));
                employer.setMobile(jsonObject.optString("mobile"));
                employer.setFax(jsonObject.optString("fax"));
                if (TextUtils.equals("1", jsonObject.optString("gender"))) {
                    employer.setSex("男");
                } else if (TextUtils.equals("2", jsonObject.optString("gender"))) {
                    employer.setSex("女");
                } else {
                    employer.setSex("");
                }
                employer.setBirthday(jsonObject.optString("birthday"));
                return employer;
            }
        };
        UserDataStore ds = userDataStoreFactory.createCloudDataStore();
        // A null or empty userId fetches the signed-in user's own profile; otherwise the
        // subordinate with that id is fetched. Both replies go through the same mapping.
        if (TextUtils.isEmpty(userId)) {
            return ds.employerProfile().map(employeeFunc1);
        } else {
            return ds.subordinate(userId).map(employeeFunc1);
        }
    }

    @Override
    public Observable<Object> feelBack(String email, String content) {
        // Sent through the cloud user store, not the customer store.
        return userDataStoreFactory.createCloudDataStore().feelback(email, content);
    }

    @Override
    public Observable<JSONObject> getCompany(String companyId) {
        return dataStore.getCompany(companyId);
    }

    @Override
    public Observable<JSONObject> getCompanyList(String search_key, String userId, boolean isShareCustomer, String groupId, String star, String statusId, int page, Boolean paramsInfo, boolean containsPin) {
        // Filters and paging go to the customer store unchanged; the caller receives the raw JSON
        // reply.
        return dataStore.getCompanyList(search_key, userId, isShareCustomer, groupId, star, statusId, page, paramsInfo, containsPin);
    }

    @Override
    public Observable<JSONArray> getCreateUserList(String customerId) {
        return dataStore.getCreateUserList(customerId);
    }

    @Override
    public Observable<JSONObject> getCustomer(String customerId) {
        return dataStore.getCustomer(customerId);
    }

    @Override
    public Observable<JSONArray> getCustomerContact(String customerId, String contentType) {
        return dataStore.getCustomerContact(customerId, contentType);
    }

    @Override
    public Observable<JSONObject> getCustomerEdmList(String customerId, String userId, int page) {
        return dataStore.getCustomerEdmList(customerId, userId, page);
    }

    @Override
    public Observable<JSONObject> getCustomerMailList(String customerId, String userId, int page) {
        return dataStore.getCustomerMailList(customerId, userId, page);
    }

    @Override
    public Observable<JSONObject> getMailContext(String userId, String mailId) {
        // Mail content comes from the mail store, while the customer calls around it use
        // dataStore.
        return mailDataStore.getMail(userId, mailId);
    }

    @Override
    public Observable<JSONObject> getMailList(String userId, MailType type, Date lastTime, int pageSize, int pageNo, String keyword) {
        String d;
        // RECEIVE maps to 1 and SENDER to 2; any other type, including null, is sent as 1.
        if (type == MailType.RECEIVE) {
            d = "1";
        } else if (type == MailType.SENDER) {
            d = "2";
        } else {
            d = "1";
        }
        return mailDataStore.getMailList(userId, d, lastTime, pageSize, pageNo, keyword);
    }

    @Override
    public Observable<JSONObject> getRemark(String remarkId) {
        return dataStore.getRemark(remarkId);
    }

    /**
     * Fetches the app id and key from telbevoSetting, registers them with TelbevoUISDK, runs
     * TelbevoSDK.authorize and emits the returned token once. The reuse check below runs when this
     * method is called, not when the Observable is subscribed.
     */
    @Override
    public Observable<String> getTelbevoToken(final String email) {
        // Reuse the token already obtained while it still belongs to the same e-mail
        if (!TextUtils.isEmpty(telbevoToekn) && TextUtils.equals(email, tokenEmail) && TextUtils.equals(userEmail.get(), tokenEmail)) {
            return Observable.just(telbevoToekn);
        }
        return dataStore.telbevoSetting().flatMap(new Func1<JSONObject, Observable<String>>() {
            @Override
            public Observable<String> call(JSONObject jsonObject) {
                final JSONObject object = jsonObject;
                // Observable.create defers the SDK work until subscription; each subscriber
                // triggers its own setAppInfo and authorize, and the result or error arrives
                // through the SDK callback.
                return Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(final Subscriber<? super String> subscriber) {
                        // A missing appId or appKey becomes an empty string and is still passed to
                        // setAppInfo.
                        String appId = object.optString("appId", "");
                        String appKey = object.optString("appKey", "");
                        TelbevoUISDK.setAppInfo(context, appKey, appId);
                        AuthInfo authInfo;
                        // An empty e-mail authorizes with the stored preference e-mail. In both
                        // branches tokenEmail records the argument as given, and that is the value
                        // the reuse check compares against.
                        if (TextUtils.isEmpty(email)) {
                            authInfo = new AuthInfo(context, userEmail.get());
                            tokenEmail = email;
                        } else {
                            authInfo = new AuthInfo(context, email);
                            tokenEmail = email;
                        }

                        // Cleared before authorize, so until onSuccess runs the reuse check sees
                        // an empty token and cannot return the previous one.
                        telbevoToekn = null;
                        TelbevoSDK.authorize(context, authInfo, new RequestListener() {
                            @Override
                            public void onFailed(ErrorInfo errorInfo) {
                                // A null ErrorInfo still ends the stream, with a Throwable whose
                                // message is null.
                                subscriber.onError(new Throwable(errorInfo == null ? null : errorInfo.errorMsg));
                            }

                            @Override
                            public void onSuccess(Bundle bundle) {
                                // The token is stored in the field before it is emitted, so a
                                // later call with the same e-mail can return it without another
                                // authorize.
                                telbevoToekn = bundle.getString("token");
                                subscriber.onNext(telbevoToekn);
                                subscriber.onCompleted();
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public Observable<JSONArray> getStarStatistics(String type) {
        return dataStore.getStarStatistics(type);
    }

    @Override
    public Observable<JSONObject> getStatistics(String companyId) {
        return dataStore.getStatistics(companyId);
    }

    @Override
    public Observable<List<Subordinate>> getSubordinate() {
        // Each reply list is converted by SubordinateMapper before it reaches the caller.
        return userDataStoreFactory.createCloudDataStore().getSubordinate().map(SubordinateMapper);
    }

    @Override
    public Observable<JSONObject> getSubordinateTimeLine(String userId, int curPage, int pageSize, String module, String beginTime, String endTime) {
        // Paging, module and time range go to the cloud user store unchanged.
        return userDataStoreFactory.createCloudDataStore().getSubordinateTimeLine(userId, curPage, pageSize, module, beginTime, endTime);
    }

    @Override
    public Observable<JSONObject> getTaskDetail(String taskId, String userId) {
        return dataStore.getTaskDetail(taskId, userId);
    }

    @Override
    public Observable<JSONObject> getTrailList(String companyId, String customerId, int page, String module, String createUserId, String beginTime, String endTime, boolean paramsInfo) {
        return dataStore.getTrailList(companyId, customerId, page, module, createUserId, beginTime, endTime, paramsInfo);
    }

    @Override
    public Observable<String> getUserEmail() {
        // Emits the stored e-mail and then again each time the preference changes, as
        // rx-preferences' asObservable does.
        return userEmail.asObservable();
    }

    @Override
    public Observable<JSONObject> getUserStatistics(String year, String month) {
        return dataStore.getUserStatistics(year, month);
    }

    @Override
    public Observable<Object> logout() {
        // These steps run as soon as logout is called, not on subscription; the returned
        // Observable completes at once without emitting anything.
        cache.remove("scekenToken");
        securitySetting = null;
        userEmail.delete();
        return Observable.empty();
    }

    @Override
    public Observable<Object> postRemark(String companyId, String customerId, String remark, String[] fileIds) {
        return dataStore.postRemark(companyId, customerId, remark, fileIds);
    }

    @Override
    public Observable<SecuritySetting> postSecurityFaceInput(Boolean open) {
        // Each Boolean result from the server becomes a new SecuritySetting. A cached setting, if
        // one exists, gets only its face flag updated, so userSecuritySetting keeps answering from
        // memory with the new value.
        return dataStore.postSecurityFaceInput(open).map(new Func1<Boolean, SecuritySetting>() {
            @Override
            public SecuritySetting call(Boolean result) {
                SecuritySetting setting = new SecuritySetting();
                setting.setIsVoiceOn(result);
                setting.setIsFaceOn(result);
                if (securitySetting != null) securitySetting.setIsFaceOn(result);
                return setting;
            }
        });
    }

    @Override
    public Observable<SecuritySetting> postSecurityVoiceInput(Boolean open) {
        // Voice counterpart of postSecurityFaceInput: a cached setting, if one exists, gets only
        // its voice flag updated to the result.
        return dataStore.postSecurityVoiceInput(open).map(new Func1<Boolean, SecuritySetting>() {
            @Override
            public SecuritySetting call(Boolean result) {
                SecuritySetting setting = new SecuritySetting();
                setting.setIsVoiceOn(result);
                setting.setIsFaceOn(result);
                if (securitySetting != null) securitySetting.setIsVoiceOn(result);
                return setting;
            }
        });
    }

    @Override
    public Observable<ProductionRankingEntity> productionRankingList(String field, String yearMonth, boolean order, Integer page) {
        // Builds one page of ranking rows from list, with count taken from total (0 if missing).
        // The loop condition also guards a missing list, which gives an empty page. Unlike
        // rankingList, only the formatted text is read, not the numeric value.
        return dataStore.productionRankingList(field, yearMonth, order, page)
                .map(new Func1<JSONObject, ProductionRankingEntity>() {
                    @Override
                    public ProductionRankingEntity call(JSONObject jsonObject) {
                        ProductionRankingEntity productionRankingEntity = new ProductionRankingEntity();
                        List<RankingListEntity> rankingListEntityList = new ArrayList<RankingListEntity>();
                        JSONArray rankArray = jsonObject.optJSONArray("list");
                        Integer total = jsonObject.optInt("total", 0);
                        for (int i = 0; rankArray != null && i < rankArray.length(); i++) {
                            JSONObject rank = rankArray.optJSONObject(i);
                            if (rank != null) {
                                RankingListEntity rankingListEntity = new RankingListEntity();
                                rankingListEntity.setUserId(rank.optString("user_id", ""));
                                rankingListEntity.setUserName(rank.optString("name", ""));
                                rankingListEntity.setTotalityPrint(rank.optString("formated_value", ""));
                                rankingListEntity.setSortNum(rank.optInt("rank", 0));
                                rankingListEntityList.add(rankingListEntity);
                            }
                        }
                        productionRankingEntity.setList(rankingListEntityList);
                        productionRankingEntity.setCount(total);
                        return productionRankingEntity;
                    }
                });
    }

    /**
     * The reply goes through the same converter as rankingListParams, so both return field choices
     * from stat_field and month choices from stat_month.
     */
    @Override
    public Observable<RankingParams> productionRankingListParams() {
        // Called with null field and month, order true and page 0. Only the parameter lists in
        // the response are read.
        return dataStore.productionRankingList(null, null, true, 0).map(dealParamWithJSONObject());
    }

    @Override
    public Observable<List<RankingListEntity>> rankingList(String field, String time) {
        // Reads the rank array; each object becomes a row with numeric value, formatted text and
        // rank. Missing fields default to empty strings or 0, entries that are not objects are
        // skipped, and a missing array gives an empty list.
        return dataStore.rankingList(field, time).map(new Func1<JSONObject, List<RankingListEntity>>() {
            @Override
            public List<RankingListEntity> call(JSONObject jsonObject) {
                List<RankingListEntity> rankingListEntities = new ArrayList<>();
                JSONArray array = jsonObject.optJSONArray("rank");
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    if (object != null) {
                        RankingListEntity rankingListEntity = new RankingListEntity();
                        rankingListEntity.setUserId(object.optString("user_id", ""));
                        rankingListEntity.setUserName(object.optString("name", ""));
                        rankingListEntity.setTotality(object.optDouble("value", 0));
                        rankingListEntity.setTotalityPrint(object.optString("formated_value", ""));
                        rankingListEntity.setSortNum(object.optInt("rank", 0));
                        rankingListEntities.add(rankingListEntity);
                    }
                }
                return rankingListEntities;
            }
        });
    }

    @Override
    public Observable<RankingParams> rankingListParams() {
        // Converted by the shared RankingParamsFunc. statisticsMouthParams, statisticsYearParams
        // and statisticsOverview also call dataStore.rankingListParams, and each reads different
        // keys.
        return dataStore.rankingListParams().map(dealParamWithJSONObject());
    }

    @Override
    public Observable<StatisticsEntity> statisticsEdm(String month, int page) {
        // Type 2 tags the entity, its stat block and every item. statisticsPi, statisticsQuotation
        // and statisticsOrder build the same shape with 1, 3 and 4.
        return dataStore.statisticsEdm(month, page).map(new Func1<JSONObject, StatisticsEntity>() {
            @Override
            public StatisticsEntity call(JSONObject jsonObject) {
                StatisticsEntity statisticsEntity = new StatisticsEntity();
                StatisticsEntity.Item item;
                StatisticsEntity.Stat stat;
                statisticsEntity.setType(2);
                JSONObject statistics = jsonObject.optJSONObject("stat");
                // Without a stat object the entity's stat is left unset.
                if (statistics != null) {
                    stat = new StatisticsEntity.Stat();
                    stat.setType(2);
                    stat.setTotalMailCount(statistics.optInt("total_mail_count", 0));
                    stat.setTotalTaskCount(statistics.optInt("total_task_count", 0));
                    stat.setSurplusMailCount(statistics.optInt("surplus_mail_count", 0));
                    stat.setAvgCount(statistics.optInt("avg_mail_count", 0));
                    statisticsEntity.setStat(stat);
                }
                statisticsEntity.setCount(jsonObject.optInt("total", 0));
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                // Without a list array setList is never called. With one, every position adds an
                // entry, and a position that is not an object adds null, so the list keeps the
                // array's length: [obj, 5, obj] gives [item, null, item].
                if (jsonArray != null) {
                    List<StatisticsEntity.Item> itemList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject temp = jsonArray.optJSONObject(i);
                        if (temp != null) {
                            item = new StatisticsEntity.Item();
                            item.setType(2);
                            item.setId(temp.optString("task_id"));
                            item.setUserId(temp.optString("user_id"));
                            // The nickname comes from the nested user_info object; when that
                            // object is missing the title is an empty string.
                            item.setTitle(temp.optJSONObject("user_info") == null ? "" : temp.optJSONObject("user_info").optString("nickname"));
                            item.setSubTitle(temp.optString("task_subject"));
                            item.setDate(temp.optString("create_time"));
                            // Send, receive and opened counts fall back to 0 when missing, as
                            // optInt does.
                            item.setSendCount(temp.optInt("send_count"));
                            item.setSuccessCount(temp.optInt("receive_count"));
                            item.setOpenCount(temp.optInt("opened_count"));
                        } else {
                            item = null;
                        }
                        itemList.add(item);
                    }
                    statisticsEntity.setList(itemList);
                }
                return statisticsEntity;
            }
        });
    }

    @Override
    public Observable<List<Param>> statisticsMouthParams() {
        // Each stat_month entry is a plain string used as both id and display name, with its array
        // index as sort: ["a", "b"] gives ids a and b with sorts 0 and 1. A missing stat_month
        // gives an empty list.
        Func1<JSONObject, List<Param>> paramFunc1 = new Func1<JSONObject, List<Param>>() {
            @Override
            public List<Param> call(JSONObject jsonObject) {
                JSONArray types = jsonObject.optJSONArray("stat_month");
                List<Param> resuls = new ArrayList<>();

                if (types != null) {
                    for (int i = 0; i < types.length(); i++) {
                        Param param = new Param();
                        param.setId(types.optString(i));
                        param.setDispalyName(types.optString(i));
                        param.setSort(i);
                        resuls.add(param);
                    }
                }
                return resuls;
            }
        };
        // Month choices come from the ranking parameters reply, not from a separate endpoint.
        return dataStore.rankingListParams().map(paramFunc1);
    }

    @Override
    public Observable<StatisticsEntity> statisticsOrder(String month, int page) {
        // Order variant, type 4. The stat block holds total price, yesterday price, total count
        // and average price; each item carries price, currency and product count, defaulting to 0
        // or an empty string.
        return dataStore.statisticsOrder(month, page).map(new Func1<JSONObject, StatisticsEntity>() {
            @Override
            public StatisticsEntity call(JSONObject jsonObject) {
                StatisticsEntity statisticsEntity = new StatisticsEntity();
                StatisticsEntity.Item item;
                StatisticsEntity.Stat stat;
                statisticsEntity.setType(4);
                JSONObject statistics = jsonObject.optJSONObject("stat");
                if (statistics != null) {
                    stat = new StatisticsEntity.Stat();
                    stat.setType(4);
                    stat.setTotalPrice(statistics.optDouble("total_price", 0));
                    stat.setYesterdayPrice(statistics.optDouble("yesterday_price", 0));
                    stat.setTotalCount(statistics.optInt("total_count", 0));
                    stat.setAvgPrice(statistics.optDouble("avg_price", 0));
                    statisticsEntity.setStat(stat);
                }
                // total becomes the entity count, 0 when missing, independent of how many list
                // entries arrive.
                statisticsEntity.setCount(jsonObject.optInt("total", 0));
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                if (jsonArray != null) {
                    List<StatisticsEntity.Item> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject temp = jsonArray.optJSONObject(i);
                        if (temp != null) {
                            item = new StatisticsEntity.Item();
                            item.setType(4);
                            item.setId(temp.optString("order_id"));
                            item.setTitle(temp.optJSONObject("user_info") == null ? "" : temp.optJSONObject("user_info").optString("nickname"));
                            item.setSubTitle(temp.optString("order_name"));
                            item.setDate(temp.optString("create_time"));
                            item.setPrice(temp.optDouble("total_price", 0));
                            item.setPriceCurrency(temp.optString("currency", ""));
                            item.setProductionCount(temp.optInt("product_count", 0));
                        } else {
                            item = null;
                        }
                        list.add(item);
                    }
                    statisticsEntity.setList(list);
                }
                return statisticsEntity;
            }
        });
    }

    @Override
    public Observable<StatisticsOverview> statisticsOverview() {
        // Builds the overview from three optional objects in the ranking parameters reply. The
        // champion is always attached: when current_month_order_champion is missing it is a fresh
        // Champion with none of its fields set here.
        return dataStore.rankingListParams().map(new Func1<JSONObject, StatisticsOverview>() {
            @Override
            public StatisticsOverview call(JSONObject jsonObject) {
                StatisticsOverview overview = new StatisticsOverview();
                StatisticsOverview.Champion champion = new StatisticsOverview.Champion();
                JSONObject championObj = jsonObject.optJSONObject("current_month_order_champion");
                if (championObj != null) {
                    champion.setUserId(championObj.optString("user_id", ""));
                    champion.setName(championObj.optString("name", ""));
                    champion.setAvatar(championObj.optString("avatar", ""));
                    champion.setOrderPrice(championObj.optDouble("order_price", 0));
                }
                overview.setChampionUser(champion);
                // Month totals and the web_chart strings are set only when their objects exist;
                // otherwise the overview keeps the values it was constructed with.
                JSONObject current = jsonObject.optJSONObject("current_month");
                if (current != null) {
                    overview.setOrderPrice(current.optDouble("order_price", 0));
                    overview.setPiPrice(current.optDouble("pi_price", 0));
                    overview.setQuotationCount(current.optInt("quotation_count", 0));
                    overview.setEdmCount(current.optInt("edm_mail_count", 0));
                    overview.setCustomerCount(current.optInt("customer_add_count", 0));
                }
                JSONObject web_chart = jsonObject.optJSONObject("web_chart");
                if (web_chart != null) {
                    overview.setEdm_website(web_chart.optString("edm", ""));
                    overview.setQuotation_website(web_chart.optString("quotation", ""));
                    overview.setOrder_website(web_chart.optString("order", ""));
                }
                return overview;
            }
        });
    }

    @Override
    public Observable<StatisticsEntity> statisticsPi(String month, int page) {
        // PI variant, type 1. It reads the same stat and item fields as statisticsOrder, with
        // pi_id and pi_name for id and subtitle.
        return dataStore.statisticsPi(month, page).map(new Func1<JSONObject, StatisticsEntity>() {
            @Override
            public StatisticsEntity call(JSONObject jsonObject) {
                StatisticsEntity statisticsEntity = new StatisticsEntity();
                StatisticsEntity.Item item;
                StatisticsEntity.Stat stat;
                statisticsEntity.setType(1);
                JSONObject statistics = jsonObject.optJSONObject("stat");
                if (statistics != null) {
                    stat = new StatisticsEntity.Stat();
                    stat.setType(1);
                    stat.setTotalPrice(statistics.optDouble("total_price", 0));
                    stat.setYesterdayPrice(statistics.optDouble("yesterday_price", 0));
                    stat.setTotalCount(statistics.optInt("total_count", 0));
                    stat.setAvgPrice(statistics.optDouble("avg_price", 0));
                    statisticsEntity.setStat(stat);
                }
                statisticsEntity.setCount(jsonObject.optInt("total", 0));
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                if (jsonArray != null) {
                    List<StatisticsEntity.Item> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject temp = jsonArray.optJSONObject(i);
                        if (temp != null) {
                            item = new StatisticsEntity.Item();
                            item.setType(1);
                            item.setId(temp.optString("pi_id"));
                            item.setTitle(temp.optJSONObject("user_info") == null ? "" : temp.optJSONObject("user_info").optString("nickname"));
                            item.setSubTitle(temp.optString("pi_name"));
                            item.setDate(temp.optString("create_time"));
                            item.setPrice(temp.optDouble("total_price", 0));
                            item.setPriceCurrency(temp.optString("currency", ""));
                            item.setProductionCount(temp.optInt("product_count", 0));
                        } else {
                            item = null;
                        }
                        list.add(item);
                    }
                    statisticsEntity.setList(list);
                }
                return statisticsEntity;
            }
        });
    }

    @Override
    public Observable<StatisticsEntity> statisticsQuotation(String month, int page) {
        // Quotation variant, type 3. Its stat block holds yesterday, total and average counts
        // rather than prices, while items still carry price, currency and product count.
        return dataStore.statisticsQuotaion(month, page).map(new Func1<JSONObject, StatisticsEntity>() {
            @Override
            public StatisticsEntity call(JSONObject jsonObject) {
                StatisticsEntity statisticsEntity = new StatisticsEntity();
                StatisticsEntity.Item item;
                StatisticsEntity.Stat stat;
                statisticsEntity.setType(3);
                JSONObject statistics = jsonObject.optJSONObject("stat");
                if (statistics != null) {
                    stat = new StatisticsEntity.Stat();
                    stat.setType(3);
                    stat.setYesterdayCount(statistics.optInt("yesterday_count", 0));
                    stat.setTotalCount(statistics.optInt("total_count", 0));
                    stat.setAvgCount(statistics.optInt("avg_count", 0));
                    statisticsEntity.setStat(stat);
                }
                statisticsEntity.setCount(jsonObject.optInt("total", 0));
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                if (jsonArray != null) {
                    List<StatisticsEntity.Item> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject temp = jsonArray.optJSONObject(i);
                        if (temp != null) {
                            item = new StatisticsEntity.Item();
                            item.setType(3);
                            item.setId(temp.optString("quotation_id"));
                            item.setTitle(temp.optJSONObject("user_info") == null ? "" : temp.optJSONObject("user_info").optString("nickname"));
                            item.setSubTitle(temp.optString("quotation_name"));
                            item.setDate(temp.optString("create_time"));
                            item.setPrice(temp.optDouble("total_price", 0));
                            item.setPriceCurrency(temp.optString("currency", ""));
                            item.setProductionCount(temp.optInt("product_count", 0));
                        } else {
                            item = null;
                        }
                        list.add(item);
                    }
                    statisticsEntity.setList(list);
                }
                return statisticsEntity;
            }
        });
    }

    @Override
    public Observable<List<Param>> statisticsYearParams() {
        // Same conversion as statisticsMouthParams but from stat_year. Each call issues its own
        // dataStore.rankingListParams request.
        return dataStore.rankingListParams().map(new Func1<JSONObject, List<Param>>() {
            @Override
            public List<Param> call(JSONObject jsonObject) {
                JSONArray years = jsonObject.optJSONArray("stat_year");
                List<Param> resuls = new ArrayList<>();

                if (years != null) {

                    for (int i = 0; i < years.length(); i++) {
                        Param param = new Param();
                        param.setId(years.optString(i));
                        param.setDispalyName(years.optString(i));
                        param.setSort(i);
                        resuls.add(param);
                    }
                }
                return resuls;
            }
        });
    }

    @Override
    public Observable<JSONObject> subordinateStateInfo(String userId) {
        return dataStore.subordinateStateInfo(userId);
    }

    @Override
    public Observable<JSONObject> userInfo(String userId) {
        // User details come from the cloud user store as raw JSON.
        return userDataStoreFactory.createCloudDataStore().userInfo(userId);
    }

    /**
     * Parses security flags from a login or settings reply, reading list and falling back to
     * userSecuritySetting. refer_type 3 sets the face flag and 4 the voice flag, on only when
     * open_flag is 1, and a later entry of the same type overwrites an earlier one:
     * [{refer_type:3,open_flag:1},{refer_type:4,open_flag:0}] gives face on and voice off. A flag
     * with no matching entry keeps SecuritySetting's default.
     */
    private Func1<JSONObject, SecuritySetting> securitySettingFunc = new Func1<JSONObject, SecuritySetting>() {
        @Override
        public SecuritySetting call(JSONObject json) {
            SecuritySetting setting = new SecuritySetting();
            JSONArray list = json.optJSONArray("list");
            if (list == null)
                list = json.optJSONArray("userSecuritySetting");
            if (list != null && list.length() > 0) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject jsonObject = list.optJSONObject(i);
                    if (jsonObject != null) {
                        if (jsonObject.optInt("refer_type") == 3) {
                            if (jsonObject.optInt("open_flag") == 1) {
                                setting.setIsFaceOn(true);
                            } else {
                                setting.setIsFaceOn(false);
                            }
                        }
                        if (jsonObject.optInt("refer_type") == 4) {
                            if (jsonObject.optInt("open_flag") == 1) {
                                setting.setIsVoiceOn(true);
                            } else {
                                setting.setIsVoiceOn(false);
                            }
                        }
                    }
                }
            }
            return setting;
        }
    };

    @Override
    public Observable<SecuritySetting> userLogin(final String loginName, final String password) {
        // Parses the login reply, caches the flags for userSecuritySetting, then decides whether
        // to keep the login name as the stored e-mail.
        return userDataStoreFactory.createCloudDataStore().userLogin(loginName, password).map(securitySettingFunc).doOnNext(new Action1<SecuritySetting>() {
            @Override
            public void call(SecuritySetting setting) {
                securitySetting = setting;
            }
        }).doOnNext(new Action1<SecuritySetting>() {
            @Override
            public void call(SecuritySetting setting) {
                // The e-mail is stored only when at least one flag is off: face on and voice off
                // stores loginName, while both on leaves the stored preference untouched.
                if (!setting.isFaceOn() || !setting.isVoiceOn()) {
                    userEmail.set(loginName);
                }
            }
        });
    }

    @Override
    public Observable<TokenInfo> userSecurityFaceInput() {
        // A null e-mail makes getTelbevoToken authorize with the stored preference e-mail.
        return getTelbevoToken(null).map(new Func1<String, TokenInfo>() {
            @Override
            public TokenInfo call(String token) {
                // isInput is TelbevoSDK.hasFace(context), evaluated when the token arrives, not
                // when the method is called.
                TokenInfo tokenInfo = new TokenInfo();
                tokenInfo.setToken(token);
                tokenInfo.setIsInput(TelbevoSDK.hasFace(context));
                return tokenInfo;
            }
        });
    }

    @Override
    public Observable<SecuritySetting> userSecuritySetting() {
        // The cached value is captured when this method is called. concat subscribes to the store
        // only if first has not matched the cached value, so a non-null cache answers without a
        // network call. If nothing non-null arrives, first fails with NoSuchElementException; a
        // fetched setting is cached by doOnNext.
        return Observable.concat(Observable.just(securitySetting), dataStore.userSecuritySetting().map(securitySettingFunc))
                .first(new Func1<SecuritySetting, Boolean>() {
                    @Override
                    public Boolean call(SecuritySetting setting) {
                        return setting != null;
                    }
                })
                .doOnNext(new Action1<SecuritySetting>() {
                    @Override
                    public void call(SecuritySetting securitySetting) {
                        UseDataRepository.this.securitySetting = securitySetting;
                    }
                });
    }

    @Override
    public Observable<TokenInfo> userSecurityVoiceInput() {
        // Voice counterpart of userSecurityFaceInput: same token path with the stored e-mail, with
        // isInput from TelbevoSDK.hasVoice.
        return getTelbevoToken(null).map(new Func1<String, TokenInfo>() {
            @Override
            public TokenInfo call(String token) {
                TokenInfo tokenInfo = new TokenInfo();
                tokenInfo.setToken(token);
                tokenInfo.setIsInput(TelbevoSDK.hasVoice(context));
                return tokenInfo;
            }
        });
    }

    /**
     * Called from UserEmailSaveAction; the emitted item is ignored, and only the e-mail captured
     * when authLogin was called is written.
     */
    final void saveUserEmail(String email, Object ignored) {
        userEmail.set(email);
    }

    /**
     * Converts a ranking parameters reply into field choices from stat_field objects (key as id,
     * value as display name) and month choices from stat_month strings. Sort is the array index,
     * so a skipped non-object field entry leaves a gap: [obj, 7, obj] gives sorts 0 and 2. Missing
     * arrays give empty lists, never null.
     */
    static RankingParams toRankingParams(JSONObject result) {
        RankingParams rankingParams = new RankingParams();
        JSONArray types = result.optJSONArray("stat_field");
        List<Param> paramList = new ArrayList<Param>();

        if (types != null) {
            for (int i = 0; i < types.length(); i++) {
                JSONObject jsonObject = types.optJSONObject(i);
                if (jsonObject != null) {
                    Param param = new Param();
                    param.setId(jsonObject.optString("key"));
                    param.setDispalyName(jsonObject.optString("value"));
                    param.setSort(i);
                    paramList.add(param);
                }
            }
        }
        rankingParams.setType(paramList);

        JSONArray months = result.optJSONArray("stat_month");
        List<Param> time = new ArrayList<Param>();

        if (months != null) {

            for (int i = 0; i < months.length(); i++) {
                Param param = new Param();
                param.setId(months.optString(i));
                param.setDispalyName(months.optString(i));
                param.setSort(i);
                time.add(param);
            }
        }
        rankingParams.setTime(time);
        return rankingParams;
    }

    /**
     * Returns the single shared RankingParamsFunc instance; every caller gets the same stateless
     * function.
     */
    private Func1<JSONObject, RankingParams> dealParamWithJSONObject() {
        return RankingParamsFunc.create();
    }

}
