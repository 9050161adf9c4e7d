/*
 * Declares the customer data operations that each return an rx Observable of raw org.json objects
 * or arrays. They cover customer and company records, contacts, tasks, mail and EDM lists, trails,
 * remarks, creator lists and statistics. Most lookups are keyed by a customer code, a user id, or
 * both.
 */
package cn.dramevio.domain.module.customer.repository;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;

public interface CustomerRepository {

  Observable<JSONObject> getCustomer(String customer_code);

  Observable<JSONArray> getCustomerContact(String customer_code, String user_id);

  Observable<JSONObject> getTaskDetail(String user_id, String taskId);

  Observable<JSONObject> getCustomerMailList(String user_id, String customer_code, int pageSize);

  Observable<JSONObject> getCustomerEdmList(String user_id, String customer_code, int pageSize);

  /**
   * isAll is a primitive boolean, while keyWord and the time bounds are strings that may be null.
   */
  Observable<JSONObject> getTrailList(String user_id, String customer_code, int pageSize, String beginTime, String endTime, String module, String keyWord, boolean isAll);

  Observable<JSONObject> getRemark(String customer_code);

  /**
   * The only operation here that emits Object rather than JSON; the attachments are passed as a
   * string array.
   */
  Observable<Object> postRemark(String clientCode, String postContent, String postTime, String[] attachments);

  Observable<JSONObject> getCompany(String customer_code);

  Observable<JSONArray> getCreateUserList(String user_id);

  Observable<JSONArray> getStarStatistics(String createUser);

  Observable<JSONObject> getStatistics(String companyCode);

  Observable<JSONObject> getUserStatistics(String user_id, String status);

  /**
   * orderDesc is a boxed Boolean, so it can be null, unlike the primitive starOnly.
   */
  Observable<JSONObject> getCompanyList(String user_id, String createUser, boolean starOnly, String keyword, String clientGrade, String orderBy, int pageSize, Boolean orderDesc);
}
