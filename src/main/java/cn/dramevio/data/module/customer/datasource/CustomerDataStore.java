package cn.dramevio.data.module.customer.datasource;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;

/**
 * Customer, statistics, ranking and security-setting data, returned as Observables of raw org.json
 * values. Callers read the fields themselves; nothing is mapped into typed objects here.
 */
public interface CustomerDataStore {

    Observable<JSONObject> telbevoSetting();

    Observable<Object> autoLogin(String user_id, String password);

    Observable<JSONObject> getCustomerEdmList(String userId, String customer_id, int page_no);

    Observable<JSONArray> getCreateUserList(String userID);

    Observable<JSONArray> getStarStatistics(String userId);

    Observable<JSONObject> getRemark(String customer_id);

    Observable<Object> postRemark(String customer_id, String user_id, String content, String[] fileIds);

    /**
     * isAsc is a primitive and must always be given. The String filters are reference types, so
     * null can be passed.
     */
    Observable<JSONObject> getTrailList(String userId, String customer_id, int page_no, String content, String creatorId, String orderBy, String type, boolean isAsc);

    /**
     * remark_flag is a boxed Boolean and so may be null. public_flag and task_flag are primitives
     * and always carry a value.
     */
    Observable<JSONObject> getCompanyList(String userId, String name, boolean public_flag, String parentId, String country_code, String country, int page_no, Boolean remark_flag, boolean task_flag);

    Observable<JSONObject> rankingListParams();

    Observable<JSONObject> getTaskDetail(String userId, String task_id);

    Observable<JSONArray> getCustomerContact(String userId, String customerId);

    Observable<Boolean> postSecurityFaceInput(Boolean bool);

    Observable<Boolean> postSecurityVoiceInput(Boolean bool);

    Observable<JSONObject> userSecuritySetting();

    Observable<JSONObject> statisticsQuotaion(String month, int page);

    Observable<JSONObject> statisticsOrder(String month, int page);

    Observable<JSONObject> statisticsPi(String month, int page);

    Observable<JSONObject> statisticsEdm(String month, int page);

    Observable<JSONObject> getCustomerMailList(String userId, String customer_id, int page_no);

    Observable<JSONObject> getCustomer(String customerId);

    Observable<JSONObject> rankingList(String createUserId,String date);

    Observable<JSONObject> getCompany(String company_id);

    Observable<JSONObject> getUserStatistics(String userId, String date);

    Observable<JSONObject> getStatistics(String userId);

    Observable<JSONObject> subordinateStateInfo(String userId);

    Observable<JSONObject> CompanyAddStatistics(String userId);

    /**
     * isAll is a primitive boolean, while queryType is a boxed Integer and may be null.
     */
    Observable<JSONObject> productionRankingList(String userId,String date,boolean isAll,Integer queryType);
}
