/*
 * Declares the remote calls for companies and customers, remarks, follow-up records, EDM and mail
 * lists, statistics, rankings and security settings. Each call hands back an RxJava 1 Observable
 * of raw org.json data rather than mapped entities. Write-style calls such as postRemark and
 * authLogin emit plain Object or Boolean values. The path constants are relative endpoint paths
 * with no host or leading slash, so a base URL has to be put in front of them.
 */
package cn.dramevio.data.module.customer.net;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;

/**
 * The parameter types largely match CustomerDataStore one for one. One difference:
 * productionRankingListFromApi takes order as a boxed Boolean, so a primitive from a caller is
 * autoboxed and null is also accepted. In getCompanyList, params_info is likewise nullable while
 * public_flag and pin_flag always carry a value. A failure reaches the caller through the
 * Observable's error path rather than as a thrown exception.
 */
public interface CustomerApi {

    /**
     * Interface fields are implicitly public static final, so these paths are compile-time
     * constants that every implementation and caller can share.
     */
    String API_URL_COMPANY_LIST = "v1/customerRead/companyList";
    String API_URL_CUSTOMER_CONTACT = "v1/customerRead/CustomerContactsUsers";
    String API_URL_CUSTOMER_CREATEUSERLIST = "v1/customerRead/createUserList";
    String API_URL_CUSTOMER_DETAIL = "v1/customerRead/info";
    /**
     * The EDM and mail list paths sit under edmRead and mailRead rather than customerRead, even
     * though they take a customer id.
     */
    String API_URL_CUSTOMER_EDM = "v1/edmRead/EdmList";
    String API_URL_CUSTOMER_MAIL = "v1/mailRead/customerMailList";
    String API_URL_CUSTOMER_REMARK = "v1/customerRead/remark";
    String API_URL_CUSTOMER_STATISTICS = "v1/customerRead/statistics";
    String API_URL_CUSTOMER_STATISTICS_COUNT = "v1/statisticsRead/CustomerPieChart";
    String API_URL_POST_REMARK = "v1/customerWrite/remark";
    String API_URL_RANKING_LIST = "v1/statisticsRead/rank";
    String API_URL_RANKING_PARAMS = "v1/statisticsRead/overview";
    /**
     * The statistics list paths carry no Read or Write segment, unlike the other endpoints here.
     */
    String API_URL_STATISTICS_EDM_LIST = "v1/edm";
    String API_URL_STATISTICS_PI_LIST = "v1//pi";
    String API_URL_STATISTICS_QUOTATION_LIST = "v1/quotation";
    String API_URL_TASK_INFO = "v1/edmRead/fetchTaskInfo";
    String API_URL_USER_STATISTICS = "v1/statisticsRead/ClientSubordinate";

    //获取用户安全设置
    Observable<JSONObject> telbevoSetting();

    //app免登录自动重登录
    Observable<Object> authLogin(String email, String authToken);

    //获取[供应商、客户]列表
    Observable<JSONObject> getCompanyList(String keyword, String userId, boolean public_flag, String groupId, String star, String statusId, int page_no, Boolean params_info, boolean pin_flag);

    //获取[客户]基本信息
    Observable<JSONObject> getCustomer(String customerId);

    //获取EDM列表
    Observable<JSONObject> getCustomerEdmList(String customerId, String user_id, int page_no);

    //获取[供应商] 客户邮件列表
    Observable<JSONObject> getCustomerMailList(String customerId, String user_id, int page_no);

    //获取所有跟进人
    Observable<JSONArray> getCustomerContact(String customerId, String contentType);

    //统计表格中获取报价单列表
    Observable<JSONObject> statisticsQuotaion(String month,int page);

    //统计表格中获取订单列表
    Observable<JSONObject> statisticsOrder(String month,int page);

    //统计表格中获取形式发票列表
    Observable<JSONObject> statisticsPi(String month,int page);

    //统计表格中获取EDM列表
    Observable<JSONObject> statisticsEdm(String month,int page);

    //安全人脸设置
    Observable<Boolean> postSecurityFaceInput(Boolean isOpen);

    //安全语音设置
    Observable<Boolean> postSecurityVoiceInput(Boolean isOpen);

    //获取用户安全设置
    Observable<JSONObject> userSecuritySetting();

    //获取跟进记录列表
    Observable<JSONObject> getTrailList(String companyId, String customer_id, int page_no, String module, String creatorId, String beginTime, String endTime, boolean paramsInfo);

    //获取排行榜筛选条件
    Observable<JSONObject> rankingListParams();

    //获取排行榜
    Observable<JSONObject> rankingList(String field,String date);

    //获取备注
    Observable<JSONObject> getRemark(String remark_id);

    //新增备注
    Observable<Object> postRemark(String company_id, String customer_id, String content, String[] fileIds);

    //获取星级统计
    Observable<JSONArray> getStarStatistics(String type);

    //根据ID获取创建者列表
    Observable<JSONArray> getCreateUserList(String customerId);

    //根据ID获取公司信息
    Observable<JSONObject> getCompany(String company_id);

    //获取任务详情
    Observable<JSONObject> getTaskDetail(String taskId, String user_id);

    //获取下属客户统计
    Observable<JSONObject> getUserStatistics(String year, String date);

    //获取客户统计
    Observable<JSONObject> getStatistics(String companyId);

    //获取下级人数信息
    Observable<JSONObject> subordinateStateInfo(String userId);

    //客户统计页面的添加信息
    Observable<JSONObject> CompanyAddStatistics(String year, String date);

    //获取产品排行榜
    Observable<JSONObject> productionRankingListFromApi(String field, String date, Boolean order, Integer page);
}
