package com.telbevo.sdk.toolbox;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Texts for the SDK's own result codes (ErrorUtil, the request checks and the balance query).
 */
public class ResultTools {

	public static Map<String, String> getRegist_status(Context context) {
		Map<String, String> status = new HashMap<String, String>();
		status.put("40001", "缺少必要的参数");
		status.put("60001", "网络连接失败，请检查网络");
		status.put("60002", "数据解析失败");
		status.put("60003", "数据解密失败");
		status.put("60004", "服务器错误，请稍后再试");
		status.put("60005", "数据签名校验失败");
		status.put("60006", "服务暂不可用");
		return status;
	}
}
