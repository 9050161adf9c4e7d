/*
 * Public entry point for voice template operations. The constructor captures the context, the
 * caller's VoiceInfo and the stored appKey. voiceTrain and voiceDelete validate their inputs,
 * build a parameter map from VoiceInfo and preferences, and queue a JsonObjectPostRequest with
 * both decode and RSA flags set on the shared Volley queue; Volley callbacks then report to the
 * caller's RequestListener. hasVoice only inspects preferences.
 */
package com.telbevo.sdk.net.api;

import android.content.Context;

import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.entity.VoiceInfo;
import com.telbevo.sdk.net.JsonObjectPostRequest;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.toolbox.ResultTools;
import com.telbevo.sdk.toolbox.VolleyTool;
import com.telbevo.sdk.util.AppUtil;
import com.telbevo.sdk.util.StringUtils;
import com.telbevo.sdk.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class VoiceAPI extends AbsAPI {

    Context context;
    private VoiceInfo voiceInfo;
    private String appKey;

    public VoiceAPI(Context context, VoiceInfo voiceInfo) {
        this.context = context;
        this.voiceInfo = voiceInfo;
        // The appKey is read once here, so this instance does not see a key stored later by a
        // bind; a missing key yields the empty default.
        appKey = TelbevoPrefrence.getInstance(context).getTelbevoString("appKey", "");
    }

    /**
     * 判断当前用户是否已训练声音
     */
    public boolean hasVoice() {
        // authID holds the reg_id saved by the bind and payment handlers, and any value that
        // StringUtils.isNotNull accepts counts as a trained voice.
        String regId = TelbevoPrefrence.getInstance(context).getTelbevoString("authID", "");
        if (StringUtils.isNotNull(regId)) {
            return true;
        }
        return false;
    }

    /**
     * 删除声音模板
     */
    public void voiceDelete(RequestListener listener) {
        // Delete checks only that VoiceInfo exists; username and token are sent as they are, even
        // if empty.
        if (voiceInfo == null) {
            if (listener != null) {
                listener.onFailed(new ErrorInfo("40001", (String) ResultTools.getRegist_status(context).get("40001")));
            }
            return;
        }

        try {

            // telbevo_app_id is written by a successful bind; before that, the empty default is
            // sent.
            String appId = TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_app_id", "");
            Map<String, Object> params = new HashMap();
            params.put("app_id", appId);
            params.put("username", voiceInfo.getUsername());
            params.put("token", voiceInfo.getToken());
            params.put("device_id", AppUtil.getIMEI(context));
            JsonObjectPostRequest responseRequest = new JsonObjectPostRequest(context,appKey,
                    ServerInterface.VOICE_DELETE.getUrl(), new VoiceDeleteResponseListener(this, listener), new VoiceErrorListener(this, listener), params);
            // The flags are set before add(), because once queued the request may be dispatched at
            // any time.
            responseRequest.setNeedDecodeAndRSA(true, true);
            VolleyTool.getInstace(context).getRequestQueue().add(responseRequest);
        } catch (Exception e) {
            // Errors while building or queuing the request are logged and reported to the listener
            // as error 40001.
            e.printStackTrace();
            if (listener != null) {
                listener.onFailed(new ErrorInfo("40001", (String) ResultTools.getRegist_status(context).get("40001")));
            }
        }
    }

    /**
     * 训练声音
     */
    public void voiceTrain(RequestListener listener) {
        // Training needs a VoiceInfo with a non-empty username and voice id; otherwise the
        // listener gets 40001 and nothing is sent.
        if (voiceInfo == null || StringUtils.isNullOrEmpty(voiceInfo.getUsername()) || StringUtils.isNullOrEmpty(voiceInfo.getVoiceid())) {
            if (listener != null) {
                listener.onFailed(new ErrorInfo("40001", (String) ResultTools.getRegist_status(context).get("40001")));
            }
            return;
        }

        // A missing token shows a toast and reports error 40001 to the listener.
        if (StringUtils.isNullOrEmpty(voiceInfo.getToken())) {
            ToastUtils.showToast(context, "token is null");
            if (listener != null) {
                listener.onFailed(new ErrorInfo("40001", (String) ResultTools.getRegist_status(context).get("40001")));
            }
            return;
        }
        try {

            String appId = TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_app_id", "");
            Map<String, Object> params = new HashMap();
            params.put("app_id", appId);
            params.put("username", voiceInfo.getUsername());
            params.put("token", voiceInfo.getToken());
            params.put("device_id", AppUtil.getIMEI(context));
            params.put("voice_id", voiceInfo.getVoiceid());
            // region_id carries the stored authID, the same reg_id that hasVoice tests; it is
            // empty if no bind or payment has stored one.
            params.put("region_id", TelbevoPrefrence.getInstance(context).getTelbevoString("authID", ""));
            JsonObjectPostRequest responseRequest = new JsonObjectPostRequest(context,appKey,
                    ServerInterface.VOICE_TRAIN.getUrl(), new VoiceResponseListener(this, listener), new VoiceDeleteErrorListener(this, listener), params);
            responseRequest.setNeedDecodeAndRSA(true, true);
            // Queuing returns at once, and the result arrives later through the pair of Volley
            // listeners passed above.
            VolleyTool.getInstace(context).getRequestQueue().add(responseRequest);
        } catch (Exception e) {
            e.printStackTrace();
            // Failures while building or queuing get the same 40001 report as failed validation,
            // so callers cannot tell the two apart.
            if (listener != null) {
                listener.onFailed(new ErrorInfo("40001", (String) ResultTools.getRegist_status(context).get("40001")));
            }
        }

    }

}
