/*
 * Receives the compressed JPEG bytes of a detected face from FaceManager.goFace.
 */
package com.telbevo.sdk.ui;

public interface OnFaceCallBack {

    public void onFaceResult(byte[] data);

}
