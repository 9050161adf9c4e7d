/*
 * Declares the Retrofit HTTP endpoints for login, sales statistics, subordinate info, security
 * settings and company data. Each method returns an unexecuted Call of the raw OkHttp
 * ResponseBody, so the caller must run it and parse the body itself. Paths resolve against the
 * base URL of the Retrofit instance that builds this interface.
 */
package cn.dramevio.data.net;

import com.squareup.okhttp.ResponseBody;

import java.util.Map;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;

public interface WebApi {

    @GET("v2//user/authLogin")
    Call<ResponseBody> authLogin(
            @Query("email") String email,
            @Query("auth_token") String auth_token,
            @Query("is_remember") Integer is_remember);

    @GET("v1/statisticsRead/newcustomer")
    Call<ResponseBody> statisticsCustomer(@Query("year") String year,
            @Query("month") String month);

    @GET("v1/statisticsRead/hotSalesProduct")
    Call<ResponseBody> statisticsHotProduction(@Query("field") String field,
            @Query("month") String month,
            @Query("order") Integer order,
            @Query("page") Integer page);

    @GET("v1/order")
    Call<ResponseBody> statisticsOrder(@Query("month") String month, @Query("page") Integer page);


    @GET("v1/subordinate/statInfo")
    Call<ResponseBody> subordinateStateInfo(@Query("user_id") String user_id);

    @GET("v2/developerApp/secken")
    Call<ResponseBody> telbevoSetting();

    @GET("v2/userSecuritySetting")
    Call<ResponseBody> userSecuritySetting();

    /**
     * FormUrlEncoded is required for the Field parameters, which go in the POST body as form pairs
     * rather than in the query string.
     */
    @FormUrlEncoded
    @POST("v2/userSecuritySetting")
    Call<ResponseBody> postUserSecuritySetting(@Field("refer_type") Integer refer_type,
            @Field("open_flag") Integer open_flag);

    /**
     * Each map entry becomes one query parameter, so the caller picks both names and values.
     */
    @GET("v1/company/timeline")
    Call<ResponseBody> companyTimeLine(@QueryMap Map<String, String> params);

    @GET("v1/company/info")
    Call<ResponseBody> companyInfo(@Query("company_id") String company_id);

}
