package com.telbevo.zxing.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The back camera of the scan screen: opens it on a surface, runs the preview in portrait and
 * hands single preview frames to a decoder.
 */
public class CameraManager {
	private Camera camera;
	private boolean previewing;

	/**
	 * The camera is found through android.hardware.Camera, so the context is not kept.
	 */
	public CameraManager(Context context) {
	}

	public synchronized boolean isOpen() {
		return camera != null;
	}

	public synchronized void openDriver(SurfaceHolder holder) throws IOException {
		Camera theCamera = Camera.open();
		if (theCamera == null) {
			throw new IOException("no back camera");
		}
		try {
			theCamera.setPreviewDisplay(holder);
		} catch (IOException e) {
			theCamera.release();
			throw e;
		}
		theCamera.setDisplayOrientation(90);
		Camera.Parameters parameters = theCamera.getParameters();
		if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			theCamera.setParameters(parameters);
		}
		camera = theCamera;
	}

	public synchronized void closeDriver() {
		if (camera != null) {
			stopPreview();
			camera.release();
			camera = null;
		}
	}

	public synchronized void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public synchronized void stopPreview() {
		if (camera != null && previewing) {
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			previewing = false;
		}
	}

	/**
	 * The next preview frame goes to handler as message what: obj the NV21 bytes, arg1 and arg2
	 * the frame's width and height.
	 */
	public synchronized void requestPreviewFrame(final Handler handler, final int what) {
		if (camera != null && previewing) {
			camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
				@Override
				public void onPreviewFrame(byte[] data, Camera camera) {
					Camera.Size size = camera.getParameters().getPreviewSize();
					handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
				}
			});
		}
	}
}
