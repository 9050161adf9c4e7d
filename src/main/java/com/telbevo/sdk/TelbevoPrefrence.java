/*
 * Process-wide singleton over the encrypting store. Its clean() wipes every stored value but keeps
 * the app key and app id. It does this by re-running TelbevoSDK.init with them, which also
 * regenerates the seed, key pair and push id that are now empty.
 */
package com.telbevo.sdk;

import android.content.Context;

/**
 * 功能描述：存储工具
 * 
 */
public class TelbevoPrefrence extends TelbevoStore {

	private static TelbevoPrefrence instance = null;

	public TelbevoPrefrence(Context context) {
		super(context);
	}

	public static synchronized TelbevoPrefrence getInstance(Context context) {
		// Only the first caller's Context is kept; later contexts passed here are ignored.
		if (null == instance) {
			instance = new TelbevoPrefrence(context);
		}
		return instance;
	}

	@Override
	public void clean() {
		String key = getInstance(context).getTelbevoString("appKey", "");
		String id = getInstance(context).getTelbevoString("telbevo_app_id", "");
		super.clean();
		try {
			TelbevoSDK.init(context, key, id);
		} catch (Exception e) {
		}
	}
}
