/*
 * Implements CustomerRepository by forwarding every call unchanged to one CustomerDataStoreImpl,
 * which it builds from the injected Context. No method changes arguments or results: each returns
 * the store's Observable as it is, so subscription timing, threading and errors all come from the
 * store. Because the class is marked Singleton, one instance and its single store serve the whole
 * injection scope.
 */
package cn.dramevio.data.module.customer;

import android.content.Context;

import cn.dramevio.data.module.customer.datasource.CustomerDataStore;
import cn.dramevio.data.module.customer.datasource.CustomerDataStoreImpl;
import cn.dramevio.domain.module.customer.repository.CustomerRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;

@Singleton
public class CustomerDataRepository implements CustomerRepository {

  /**
   * Set once in the constructor and never reassigned; every method here depends on it.
   */
  CustomerDataStore dataStore;

  @Inject
  public CustomerDataRepository(Context context){
    // The store is constructed here rather than injected, so swapping the data source means
    // changing this line.
    dataStore=new CustomerDataStoreImpl(context);
  }

  @Override public Observable<JSONObject> getUserStatistics(String date, String dateType) {
    return dataStore.getUserStatistics(date,dateType);
  }

  @Override public Observable<JSONObject> getCustomer(String id) {
    return dataStore.getCustomer(id);
  }

  @Override public Observable<JSONArray> getCustomerContact(String id,String keyword) {
    return dataStore.getCustomerContact(id,keyword);
  }

  /**
   * All eight filter and paging arguments pass through in the same order; noDistribute is a boxed
   * Boolean, so it may be null and is passed on that way.
   */
  @Override
  public Observable<JSONObject> getCompanyList(String keyword, String sort, boolean desc, String user, String customerId, String countryName, int page, Boolean noDistribute) {
    return dataStore.getCompanyList(keyword,sort,desc,user,customerId,countryName,page,noDistribute);
  }

  @Override public Observable<JSONObject> getCompany(String id) {
    return dataStore.getCompany(id);
  }

  @Override public Observable<JSONObject> getStatistics(String type) {
    return dataStore.getStatistics(type);
  }

  @Override public Observable<JSONArray> getStarStatistics(String type) {
    return dataStore.getStarStatistics(type);
  }

  @Override
  public Observable<JSONObject> getCustomerEdmList(String id, String keyword, int page) {
    return dataStore.getCustomerEdmList(id,keyword,page);
  }

  @Override
  public Observable<JSONObject> getCustomerMailList(String id, String keyword, int page) {
    return dataStore.getCustomerMailList(id,keyword,page);
  }

  @Override public Observable<JSONObject> getTaskDetail(String taskId, String traceId) {
    return dataStore.getTaskDetail(taskId,traceId);
  }

  @Override
  public Observable<JSONObject> getTrailList(String id, String type, int page, String dateStart, String dateEnd, String keyword, String sort, boolean now) {
    return dataStore.getTrailList(id,type,page,dateStart,dateEnd,keyword,sort,now);
  }

  @Override public Observable<JSONObject> getRemark(String id) {
    return dataStore.getRemark(id);
  }

  /**
   * The fileIds array is handed to the store as the same reference.
   */
  @Override public Observable<Object> postRemark(String id, String content, String dateTime, String[] fileIds) {
    return dataStore.postRemark(id,content,dateTime,fileIds);
  }

  @Override public Observable<JSONArray> getCreateUserList(String type) {
    return dataStore.getCreateUserList(type);
  }

}
