/*
 * Queries a user's balance and calls the update-brick endpoint. Both methods share the same checks
 * and the same four form fields: the app id from TelbevoPrefrence, the username and token from
 * AppBaseInfo, and the device id. They differ only in the endpoint and in the listener pair that
 * handles the reply. The app key is read once in the constructor and sent with each request, with
 * both request flags on.
 */
package com.telbevo.sdk.net.api;

import android.content.Context;

import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.entity.AppBaseInfo;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.net.JsonObjectPostRequest;
import com.telbevo.sdk.toolbox.PostParams;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.toolbox.ResultTools;
import com.telbevo.sdk.toolbox.VolleyTool;
import com.telbevo.sdk.util.AppUtil;
import com.telbevo.sdk.util.StringUtils;
import com.telbevo.sdk.util.ToastUtils;

public class PaymentAPI extends AbsAPI {
    Context context;
    private AppBaseInfo appBaseInfo;
    private String appKey;

    public PaymentAPI(Context context, AppBaseInfo appBaseInfo) {
        this.context = context;
        this.appBaseInfo = appBaseInfo;
        // Read only once, so a key saved later is not picked up by this instance.
        this.appKey = TelbevoPrefrence.getInstance(context).getTelbevoString("appKey", "");
    }


    public void queryBalance(final RequestListener requestListener) {
        // A missing username fails with 40001. A missing token only shows a toast, and the
        // listener is not called. Otherwise the request is queued.
        if (null == appBaseInfo || StringUtils.isNullOrEmpty(appBaseInfo.getUsername())) {
            if (null != requestListener) {
                requestListener.onFailed(new ErrorInfo("40001", (String) ResultTools.getRegist_status(context).get("40001")));
            }
        } else if (StringUtils.isNullOrEmpty(appBaseInfo.getToken())) {
            ToastUtils.showToast(context, "token is null");
        } else {
            try {
                // An app id that was never stored is sent as an empty string rather than rejected.
                String app_id = TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_app_id", "");
                PostParams params = new PostParams().addParam("app_id", app_id)
                        .addParam("username", appBaseInfo.getUsername())
                        .addParam("token", appBaseInfo.getToken())
                        .addParam("device_id", AppUtil.getIMEI(context));
                JsonObjectPostRequest jsonObjectPostRequest = new JsonObjectPostRequest(context, this.appKey, ServerInterface.QUERY_BALANCE.getUrl(),
                        new BalanceQueryListener(this, requestListener), new BalanceQueryErrorListener(this, requestListener), params);
                jsonObjectPostRequest.setNeedDecodeAndRSA(true, true);
                // The reply arrives later on BalanceQueryListener or BalanceQueryErrorListener,
                // both built with this instance and the caller's listener.
                VolleyTool.getInstace(context).getRequestQueue().add(jsonObjectPostRequest);
            } catch (Exception e) {
                // Only printed; the caller's listener is not told.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same checks and fields as queryBalance, but the reply goes to PaymentListener and
     * PaymentErrorListener.
     */
    public void updateBrick(final RequestListener requestListener) {
        if (null == appBaseInfo || StringUtils.isNullOrEmpty(appBaseInfo.getUsername())) {
            if (null != requestListener) {
                requestListener.onFailed(new ErrorInfo("40001", (String) ResultTools.getRegist_status(context).get("40001")));
            }
        } else if (StringUtils.isNullOrEmpty(appBaseInfo.getToken())) {
            ToastUtils.showToast(context, "token is null");
        } else {
            try {
                String app_id = TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_app_id", "");
                PostParams params = new PostParams().addParam("app_id", app_id)
                        .addParam("username", appBaseInfo.getUsername())
                        .addParam("token", appBaseInfo.getToken())
                        .addParam("device_id", AppUtil.getIMEI(context));
                JsonObjectPostRequest jsonObjectPostRequest = new JsonObjectPostRequest(context, this.appKey, ServerInterface.UPDATE_BRICK.getUrl(),
                        new PaymentListener(this, requestListener), new PaymentErrorListener(this, requestListener), params);
                jsonObjectPostRequest.setNeedDecodeAndRSA(true, true);
                VolleyTool.getInstace(context).getRequestQueue().add(jsonObjectPostRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
