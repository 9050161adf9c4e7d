/*
 * Wraps each endpoint of the user API in an RxJava Observable. Each public method builds a
 * parameter map, passes it to HttpExecutor along with a path and a GET or POST flag, and maps the
 * parsed response envelope to the part callers need. HttpExecutor does its work only when
 * subscribed. It checks connectivity, runs the request synchronously, parses the body as JSON and
 * turns the "code" field either into one emitted value or into a domain exception. The base URL is
 * read from dataConfig at every subscription, so each subscriber triggers its own request.
 */
package cn.dramevio.data.module.user.net;

import android.content.Context;
import android.text.TextUtils;

import cn.dramevio.data.module.user.entity.SubordinateEntity;
import cn.dramevio.data.module.user.response.SubordinateResponse;
import cn.dramevio.data.net.ApiConnection;
import cn.dramevio.data.net.NetUtils;
import cn.dramevio.domain.exception.LoginAuthorizationException;
import cn.dramevio.domain.exception.ModuleAuthorizationException;
import cn.dramevio.domain.exception.NetworkConnectionException;
import cn.dramevio.domain.exception.RepositoryErrorException;
import cn.dramevio.domain.exception.UserNotLoginException;
import cn.dramevio.domain.repository.DataConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class UserApiImpl implements UserApi{

    private final Context context;

    private final Gson gson;

    /**
     * Assigned only in the constructor; a null config is not rejected there and surfaces only when
     * a request is built.
     */
    private DataConfig dataConfig;

    /**
     * HttpExecutor compares only against GET, so any value other than 1 is sent as POST.
     */
    private final static int POST = 0;

    private final static int GET = 1;


    public UserApiImpl(Context context, DataConfig config) {
        // Incoming date strings must follow the year-month-day hour:minute:second pattern to map
        // to Date fields.
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        if (context == null) {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        // Keeping the application context means this instance holds no reference to a
        // shorter-lived context passed in.
        this.context = context.getApplicationContext();
        dataConfig = config;
    }


    /**
     * make a http request.
     * @param REQUEST GET or POST
     * @param PATH path relative to the base url
     * @param params  request parameters, may be null.
     */
    private Observable<JSONObject> HttpExecutor(final int REQUEST, final String PATH,
                                                            final Map<String, String> params) {
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(Subscriber<? super JSONObject> subscriber) {
                // With no connection, no request is made and the subscriber gets a
                // NetworkConnectionException with no cause.
                if (NetUtils.isThereInternetConnection(context)) {
                    String responseEntity = null;
                    try {
                        if (REQUEST == GET) {   //-------Get method of request
                            // The call blocks until the body arrives, on whatever thread
                            // subscribes to the Observable.
                            responseEntity =
                                    ApiConnection.createGET(context, dataConfig.baseUrl() + PATH, params)
                                            .requestSyncCall();
                        } else {   //-------POST method of request
                            responseEntity =
                                    ApiConnection.createPost(context, dataConfig.baseUrl() + PATH, params)
                                            .requestSyncCall();
                        }

                        // A null body is reported as a connection error, not as a server error.
                        if(responseEntity !=  null){
                            JSONObject json = new JSONObject(responseEntity);

                            // optInt yields 0 when "code" is missing or not a number, so such a
                            // response counts as success and the whole envelope is emitted.
                            if (json.optInt("code") == 0) {
                                subscriber.onNext(json);
                                subscriber.onCompleted();
                            }else if(json.optInt("code") == 255){  //session 失效
                                subscriber.onError(new UserNotLoginException(json.optString("msg")));
                            }else if(json.optInt("code") == 301){    //无网站访问权限
                                subscriber.onError(new LoginAuthorizationException(json.optString("msg")));
                            }else if(json.optInt("code") == 302){   //无当前模块访问权限
                                subscriber.onError(new ModuleAuthorizationException(json.optString("msg")));
                            }else{
                                // Every code other than 0, 255, 301 and 302 ends up here;
                                // optString gives an empty message when "msg" is absent.
                                subscriber.onError(new RepositoryErrorException(json.optString("msg")));
                            }
                        }else{
                            subscriber.onError(new NetworkConnectionException());
                        }
                    } catch (Exception e) {
                        // Any exception thrown while sending or parsing, including malformed JSON,
                        // becomes a NetworkConnectionException that carries the original as its
                        // cause.
                        subscriber.onError(new NetworkConnectionException(e));
                    }
                } else {
                    subscriber.onError(new NetworkConnectionException());
                }

            }
        });
    }




    @Override
    public Observable<JSONObject> employerProfile() {
        // optJSONObject gives null when "data" is missing or not an object, and that null is what
        // gets emitted.
        return HttpExecutor(GET, API_URL_EMPLOYEE_PROFILE, null)
                .map(json -> json.optJSONObject("data"));
    }

    @Override
    public Observable<Object> feelback(String email, String content) {
        Map<String, String> params = new HashMap<String, String>();
        // The feedback type is always sent as the string 6.
        params.put("type","6");   //反馈类型，固定为 6
        params.put("email", email);
        params.put("content", content);

        // The literal 1 equals GET, so feedback goes out as a GET request; the identity map passes
        // the whole envelope through, typed as Object.
        return HttpExecutor(1, API_URL_FEEL_BACK, params)
                .map(json -> json);
    }

    @Override
    public Observable<List<SubordinateEntity>> getSubordinate() {

        return HttpExecutor(GET, API_URL_GET_SUBORDINATES, null)
                .map(json -> {
                    // Gson parses the whole envelope into SubordinateResponse, and the emitted
                    // list is taken from its data's list.
                    SubordinateResponse userResponses
                            = gson.fromJson(json.toString(), SubordinateResponse.class);
                    return userResponses.getData().getList();
                });
    }

    @Override
    public Observable<JSONObject> getSubordinateTimeLine(String user_id, int curPage, int pageSize, String module, String begin, String end) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", user_id);
        // Paging values go out as decimal strings, so curPage 2 is sent as "2".
        params.put("curPage", String.valueOf(curPage));
        params.put("pageSize", String.valueOf(pageSize));
        // A null or empty module is left out of the request entirely.
        if(!TextUtils.isEmpty(module))  params.put("module", module);
        // The time range is sent only when both ends are given; if begin is set and end is empty,
        // neither is sent.
        if(!TextUtils.isEmpty(begin) && !TextUtils.isEmpty(end)){
            params.put("begin_time", begin);
            params.put("end_time", end);
        }

        return HttpExecutor(GET, API_URL_SUBORDINATES_TIMELINE, params)
                .map(json -> json.optJSONObject("data"));
    }

    @Override
    public Observable<JSONObject> subordinate(String memberId) {
        // memberId is added as the last path segment after a slash rather than as a parameter, so
        // a null id becomes the text null in the path.
        return HttpExecutor(GET, API_URL_SUBORDINATE_INFO + "/" + memberId, null)
                .map(json -> json.optJSONObject("data"));
    }

    @Override
    public Observable<JSONObject> userInfo(String userId) {
        Map<String, String> params = new HashMap<String, String>();
        // With a null or empty userId the request is sent with an empty parameter map.
        if(!TextUtils.isEmpty(userId))  params.put("user_id", userId);

        return HttpExecutor(GET, API_URL_USERINFO, params)
                .map(json -> json.optJSONObject("data"));
    }

    @Override
    public Observable<JSONObject> userLogin(String email, String password) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("email", email);
        params.put("password", password);
        // Every login asks to be remembered by sending is_remember as 1.
        params.put("is_remember", "1");

        // Login is the only call here that uses POST, so the credentials go through createPost and
        // not into a query.
        return HttpExecutor(POST, API_URL_USER_LOGIN, params)
                .map(json -> json.optJSONObject("data"));
    }
}
