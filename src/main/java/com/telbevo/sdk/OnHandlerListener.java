/*
 * Callback that receives a Message together with the Activity it concerns.
 */
package com.telbevo.sdk;

import android.app.Activity;
import android.os.Message;

public interface OnHandlerListener {

	public void onHandlerMessage(Activity activity, Message msg);
}
