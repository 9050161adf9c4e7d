/*
 * Volley request that posts form parameters and delivers the reply as a JSONObject. The parameters
 * can optionally be encrypted and signed, and the reply then arrives encrypted and must pass a
 * signature check. The constructor merges the caller's map with base request info through
 * MapUtil.getRequestMap. setNeedDecodeAndRSA must be called before the request is queued, because
 * it rewrites that map and stores the secret that parseNetworkResponse needs to verify the reply.
 * Without that call, the reply is parsed as plain JSON. The timeout is static and shared by every
 * instance, and no retries are made.
 */
package com.telbevo.sdk.net;

import android.content.Context;

import com.telbevo.sdk.DecryptError;
import com.telbevo.sdk.ServerError;
import com.telbevo.sdk.SignError;
import com.telbevo.sdk.entity.ResultInfo;
import com.telbevo.sdk.entity.ResultResponse;
import com.telbevo.sdk.toolbox.GsonTools;
import com.telbevo.sdk.util.LogUtils;
import com.telbevo.sdk.util.MapUtil;
import com.telbevo.sdk.util.TelbevoEncrypt;
import com.telbevo.sdk.util.ShaMD5Utils;
import com.telbevo.sdk.util.StringRandom;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * user post请求
 */
public class JsonObjectPostRequest extends Request<JSONObject> {

    private Response.Listener mListener;
    private Map requestParams;
    private boolean decodeResponse;
    private boolean rsaEncrypted;
    private String secret;
    private Context context;
    /**
     * setTIME_OUT changes this static value for all instances, and getRetryPolicy reads it each
     * time it runs.
     */
    private static int TIME_OUT = 5000;
    private String signingKey;
    private String signature;


    public JsonObjectPostRequest(Context context, String signingKey, String url,
                                 Response.Listener listener, Response.ErrorListener
                                         errorListener, Map requestParams) {
        super(Method.POST, url, errorListener);
        this.setShouldCache(false);
        this.context = context;
        this.mListener = listener;
        this.requestParams = requestParams;
        // Decryption is on by default, but it matters only once setNeedDecodeAndRSA turns on
        // rsaEncrypted.
        this.decodeResponse = true;
        this.signingKey = signingKey;
        this.requestParams = MapUtil.getRequestMap(context, this.requestParams);
    }

    @Override
    public Map getHeaders() {
        Map headers = new HashMap();
        headers.put("Charset", "UTF_8");
        return headers;
    }

    @Override
    protected Map getParams() {
        // Returns the map as rewritten by setNeedDecodeAndRSA, if it was called; Volley
        // form-encodes this map into the request body.
        return requestParams;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        try {
            String json = null;
            JSONObject jsonObject;
            // Any status other than 200 becomes a NetworkError, and the body is not read.
            if (response.statusCode == 200) {
                json = new String(response.data, "UTF_8");
                if (rsaEncrypted) {
                    // Each failure maps to its own error type. An envelope or ResultInfo that
                    // cannot be parsed gives ServerError. A decoding exception gives DecryptError.
                    // A signature mismatch gives SignError. Data that is not a JSON object gives
                    // ParseError.
                    ResultResponse resultResponse = (ResultResponse) GsonTools.getPerson(json, ResultResponse.class);
                    if (resultResponse == null) {
                        return Response.error(new ServerError(response));
                    }

                    String decryptresult = null;
                    // When decodeResponse is false, the params field is parsed directly as the
                    // ResultInfo JSON, without decryption.
                    if (decodeResponse) {
                        try {
                            decryptresult = TelbevoEncrypt.seckendecode(resultResponse.params, context);
                        } catch (Exception e) {
                            return Response.error(new DecryptError(response));
                        }
                    } else {
                        decryptresult = resultResponse.params;
                    }

                    LogUtils.e("result", "result:" + decryptresult);
                    ResultInfo resultInfo = (ResultInfo) GsonTools.getPerson(decryptresult, ResultInfo.class);
                    if (resultInfo == null) {
                        return Response.error(new ServerError(response));
                    }
                    StringBuilder stringBuffer = new StringBuilder();
                    stringBuffer.append(resultInfo.data);
                    stringBuffer.append(secret);
                    stringBuffer.append(signingKey);
                    // The reply is accepted only if SHA1(data + secret + signingKey) matches.
                    // secret was set by setNeedDecodeAndRSA, which ties the reply to this
                    // request's parameters.
                    signature = ShaMD5Utils.SHA1(stringBuffer.toString());
                    if (signature.equals(resultInfo.signature)) {
                        try {
                            jsonObject = new JSONObject(resultInfo.data);
                            return Response.success(jsonObject,
                                    HttpHeaderParser.parseCacheHeaders(response));
                        } catch (Exception e) {
                            return Response.error(new ParseError(response));
                        }

                    }
                    return Response.error(new SignError(response));


                } else {
                    // In plain mode the body must itself be a JSON object; otherwise the
                    // JSONException is reported as a ParseError.
                    jsonObject = new JSONObject(json);
                    return Response.success(jsonObject,
                            HttpHeaderParser.parseCacheHeaders(response));


                }
            } else {
                return Response.error(new NetworkError(response));
            }


        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }

    }

    /**
     * Must run before the request is queued, and at most once. With encryption on, each call wraps
     * the current map again, so a second call would encrypt params that are already encrypted and
     * replace the secret. The secret has the form millis.random. It is sent inside the encrypted
     * map and also kept for the reply check.
     */
    public void setNeedDecodeAndRSA(boolean decode, boolean scerect) {
        this.rsaEncrypted = scerect;
        this.decodeResponse = decode;
        if (rsaEncrypted) {
            if (requestParams == null) {
                return;
            }
            String ecryptitem = StringRandom.getStringRandom();//随机数：词干
            String timestamp = System.currentTimeMillis() + "";//时间戳
            secret = timestamp + "." + ecryptitem; //secret
            requestParams.put("secret", secret);
            String pass = TelbevoEncrypt.seckenencrypt(requestParams, context);
            requestParams.clear();
            requestParams.put("params", pass);
            // The request signature is SHA1 of the encrypted params followed directly by the
            // signing key, with no image part, unlike the multipart post.
            String str = pass + signingKey;
            String sha1_signature = ShaMD5Utils.SHA1(str);
            requestParams.put("sha1_signature", sha1_signature);
        }

    }

    public void setTIME_OUT(int TIME_OUT) {
        JsonObjectPostRequest.TIME_OUT = TIME_OUT;
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        // Uses a timeout of TIME_OUT milliseconds, zero retries and a backoff multiplier of 1.
        return new DefaultRetryPolicy(TIME_OUT, 0, 1);
    }

    @Override
    public Request setRetryPolicy(RetryPolicy retryPolicy) {
        // The policy passed in is ignored; the same fixed policy built from TIME_OUT is installed
        // instead.
        return super.setRetryPolicy(new DefaultRetryPolicy(TIME_OUT, 0, 1));
    }
}
