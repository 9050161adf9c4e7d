/*
 * Runs a signed multipart face upload off the main thread and reports the outcome to a
 * RequestListener. doInBackground passes the context, signing key, URL, params and file to
 * HttpRequester.post, which returns the verified reply data or an empty string. onPostExecute
 * parses that result into a PayResponse. It then calls onSuccess with the auth_token, or calls
 * onFailed with an ErrorInfo or with null. setListener must be called before the task runs, or
 * every outcome is dropped.
 */
package com.telbevo.sdk.net;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.telbevo.sdk.Constants;
import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.entity.FormFile;
import com.telbevo.sdk.entity.PayResponse;
import com.telbevo.sdk.toolbox.GsonTools;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.toolbox.ResultTools;
import com.telbevo.sdk.util.StringUtils;

import java.util.Map;

public class FaceAscyTask extends AsyncTask<String, Object, String> {

	private Context context;
	
	private String url;
	
	private String signingKey;
	
	private FormFile formFile;
	
	private Map requestParams;
	
	private RequestListener listener;
	
	private String step;
	
	public FaceAscyTask(Context context,String signingKey,String url,Map requestParams,FormFile formFile){
		this.context = context;
		this.signingKey = signingKey;
		this.url = url;
		this.requestParams = requestParams;
		this.formFile = formFile;
		if (requestParams != null) {
			// The step is read once, here. If the value under "step" is not a String, the cast
			// throws ClassCastException from the constructor.
			step = (String) requestParams.get("step");
		}
	}
	
	@Override
	protected String doInBackground(String... params) {
		String result = "";
		// If the signing key, the params or the file is missing, the method returns an empty
		// result without contacting the server.
		if (!StringUtils.isNullOrEmpty(signingKey)&&requestParams!=null&&formFile!=null) {
			result = HttpRequester.post(context,signingKey,url, requestParams,formFile);
		}
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// This runs on the main thread. A result that fails this check, or that does not parse
		// into a PayResponse, ends in onFailed(null), so listeners must accept a null ErrorInfo.
		if (StringUtils.isNotNull(result)) {
			PayResponse payResponse =  (PayResponse) GsonTools.getPerson(result, PayResponse.class);
			if (payResponse != null) {
				if (listener != null) {
					if(Constants.STATUS_OK.equals(payResponse.code)){
						Bundle bundle = new Bundle();
						bundle.putString("auth_token", payResponse.auth_token);
						listener.onSuccess(bundle);
						// step "3" completes face enrollment; remember that a face is registered
						if (requestParams != null && context!=null) {
							if("3".equals(step)){
								TelbevoPrefrence mTelbevoPrefrence = TelbevoPrefrence.getInstance(context);
								mTelbevoPrefrence.putTelbevoString("telbevo_face_id", "hasFace");
							}
						}
					}else{
						//请求错误
						ErrorInfo failed = new ErrorInfo();
						failed.status = payResponse.code;
						// The message mapped from the code by ResultTools.getRegist_status is used
						// first. An unmapped code falls back to the server's own message in
						// payResponse.message.
						if (StringUtils.isNotNull((String) ResultTools.getRegist_status(context).get(payResponse.code))) {
							failed.errorMsg = (String) ResultTools.getRegist_status(context).get(payResponse.code);
						}else {
							failed.errorMsg = payResponse.message;
						}
						listener.onFailed(failed);
					}
				}
			}else {
				if (listener != null) {
					listener.onFailed(null);
				}
			}
		} else {
			if (listener != null) {
				listener.onFailed(null);
			}
		}
	}

	public void setListener(RequestListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
}
