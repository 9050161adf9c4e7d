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

    Observable<Object> autoLogin(String email, String authToken);

    Observable<JSONObject> getCustomerEdmList(String customerId, String user_id, int page_no);

    Observable<JSONArray> getCreateUserList(String customerId);

    Observable<JSONArray> getStarStatistics(String type);

    Observable<JSONObject> getRemark(String remark_id);

    Observable<Object> postRemark(String company_id, String customer_id, String content, String[] fileIds);

    /**
     * paramsInfo is a primitive and must always be given. The String filters are reference types, so
     * null can be passed.
     */
    Observable<JSONObject> getTrailList(String companyId, String customer_id, int page_no, String module, String creatorId, String beginTime, String endTime, boolean paramsInfo);

    /**
     * params_info is a boxed Boolean and so may be null. public_flag and pin_flag are primitives
     * and always carry a value.
     */
    Observable<JSONObject> getCompanyList(String keyword, String userId, boolean public_flag, String groupId, String star, String statusId, int page_no, Boolean params_info, boolean pin_flag);

    Observable<JSONObject> rankingListParams();

    Observable<JSONObject> getTaskDetail(String taskId, String user_id);

    Observable<JSONArray> getCustomerContact(String customerId, String contentType);

    Observable<Boolean> postSecurityFaceInput(Boolean isOpen);

    Observable<Boolean> postSecurityVoiceInput(Boolean isOpen);

    Observable<JSONObject> userSecuritySetting();

    Observable<JSONObject> statisticsQuotaion(String month, int page);

    Observable<JSONObject> statisticsOrder(String month, int page);

    Observable<JSONObject> statisticsPi(String month, int page);

    Observable<JSONObject> statisticsEdm(String month, int page);

    Observable<JSONObject> getCustomerMailList(String customerId, String user_id, int page_no);

    Observable<JSONObject> getCustomer(String customerId);

    Observable<JSONObject> rankingList(String field,String date);

    Observable<JSONObject> getCompany(String company_id);

    Observable<JSONObject> getUserStatistics(String year, String date);

    Observable<JSONObject> getStatistics(String companyId);

    Observable<JSONObject> subordinateStateInfo(String userId);

    Observable<JSONObject> CompanyAddStatistics(String date);

    /**
     * order is a primitive boolean, while page is a boxed Integer and may be null.
     */
    Observable<JSONObject> productionRankingList(String field,String date,boolean order,Integer page);
}
