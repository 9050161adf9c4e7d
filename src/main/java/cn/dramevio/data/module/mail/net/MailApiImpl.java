/*
 * Fetches mail lists and single mails over HTTP and delivers each server reply through an
 * Observable. Each public method builds a string parameter map and passes it, with a relative
 * path, to HttpExecutor. HttpExecutor checks connectivity, makes a synchronous call against the
 * configured base URL, parses the body and turns the reply code into either an emitted object or a
 * domain exception. The caller then narrows a successful reply to its data member. Nothing
 * schedules the work elsewhere, so the request blocks whichever thread subscribes.
 */
package cn.dramevio.data.module.mail.net;

import android.content.Context;
import android.text.TextUtils;

import cn.dramevio.data.net.ApiConnection;
import cn.dramevio.data.net.NetUtils;
import cn.dramevio.domain.exception.LoginAuthorizationException;
import cn.dramevio.domain.exception.ModuleAuthorizationException;
import cn.dramevio.domain.exception.NetworkConnectionException;
import cn.dramevio.domain.exception.RepositoryErrorException;
import cn.dramevio.domain.exception.UserNotLoginException;
import cn.dramevio.domain.repository.DataConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public class MailApiImpl implements MailApi {

    /**
     * These are only local selectors for HttpExecutor. Any value other than GET, POST included,
     * takes the POST branch.
     */
    private static final int GET = 1;
    private static final int POST = 0;

    private final Context context;
    private final DataConfig dataConfig;

    /**
     * Constructor of the class
     *
     * @param context to interact with the system.
     */
    public MailApiImpl(Context context, DataConfig dataConfig) {
        if (context == null) {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        // Keeping the application context instead of the caller's avoids holding an Activity alive
        // for as long as this object lives.
        this.context = context.getApplicationContext();
        // dataConfig is not checked here; it is first read when a request is subscribed.
        this.dataConfig = dataConfig;
    }

    /**
     * Nothing is sent until subscription, and each subscription repeats the connectivity check and
     * the HTTP call. The subscriber receives onNext then onCompleted on success, or a single
     * onError.
     */
    private Observable<JSONObject> HttpExecutor(int type, final String url, final Map<String, String> params) {
        return Observable.create(subscriber -> {
            if (NetUtils.isThereInternetConnection(context)) {
                try {
                    String api_result = null;
                    if (type == GET) {
                        api_result = ApiConnection.createGET(context, dataConfig.baseUrl() + url, params).requestSyncCall();
                    } else {
                        api_result = ApiConnection.createPost(context, dataConfig.baseUrl() + url, params).requestSyncCall();
                    }
                    if (api_result != null) {
                        JSONObject jsonObj = new JSONObject(api_result);
                        // optInt returns 0 when code is missing or not numeric. A reply of
                        // {"code":"x"} or one with no code at all therefore counts as success.
                        if (jsonObj.optInt("code") == 0) {
                            subscriber.onNext(jsonObj);
                            subscriber.onCompleted();
                        } else if (jsonObj.optInt("code") == 255) {
                            subscriber.onError(new UserNotLoginException(jsonObj.optString("msg")));
                        } else if (jsonObj.optInt("code") == 301) {
                            subscriber.onError(new LoginAuthorizationException(jsonObj.optString("msg")));
                        } else if (jsonObj.optInt("code") == 302) {
                            subscriber.onError(new ModuleAuthorizationException(jsonObj.optString("msg")));
                        } else {
                            subscriber.onError(new RepositoryErrorException(jsonObj.optString("msg")));
                        }
                    } else {
                        // A null body from the synchronous call is reported as a connection
                        // failure, with no cause attached.
                        subscriber.onError(new NetworkConnectionException());
                    }
                } catch (Exception e) {
                    // A JSON parse error also ends up here, wrapped as it was caught.
                    subscriber.onError(new NetworkConnectionException(e));
                }
            } else {
                // Without a connection no request is made at all.
                subscriber.onError(new NetworkConnectionException());
            }
        });
    }

    @Override
    public Observable<JSONObject> getMail(String userId, String mail_id) {
        final Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("mail_id", mail_id);
        // optJSONObject gives null when data is absent or not an object. RxJava 1 passes that null
        // on to the subscriber.
        return HttpExecutor(GET, API_URL_USER_MAIL, params).map(jsonObj -> jsonObj.optJSONObject("data"));
    }

    @Override
    public Observable<JSONObject> getMailList(String userId, String mail_type, Date last_email_date, int page_size, int
            page_no, String keyword) {
        final Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("mail_type", mail_type);
        params.put("page_size", String.valueOf(page_size));
        params.put("page_no", String.valueOf(page_no));
        // The keyword is left out entirely when it is null or empty, so the server receives no
        // keyword filter.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        // A new formatter is made on each call, so no formatter instance is shared between calls.
        // The device's default locale and time zone shape both date strings.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // The window starts 90 days before last_email_date: 3600000 × 24 × 90 = 7,776,000,000 ms,
        // which is beyond int range, hence the long literals. A null last_email_date throws here,
        // before any request is built.
        params.put("start_date", dateFormat.format(new Date(last_email_date.getTime() - 3600000L * 24L * 90L)));
        params.put("end_date", dateFormat.format(last_email_date));
        return HttpExecutor(GET, API_URL_USER_MAIL_LIST, params).map(jsonObj -> jsonObj.optJSONObject("data"));
    }

}
