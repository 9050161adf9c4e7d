package com.telbevo.sdk.toolbox;

import android.os.Bundle;

import com.telbevo.sdk.entity.ErrorInfo;

/**
 * Outcome of an SDK request: the reply's values, or the error code and text.
 */
public interface RequestListener {

	public void onFailed(ErrorInfo errorInfo);

	public void onSuccess(Bundle bundle);
}
