package com.telbevo.sdk.ui.util;

import android.hardware.Camera;

/**
 * Picks the camera preview size whose shape comes closest to a portrait screen of the given size.
 */
public class CameraUtil {
	private final int screenWidth;
	private final int screenHeight;
	private int savedWidth;
	private int savedHeight;

	public CameraUtil(int screenWidth, int screenHeight) {
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	/**
	 * Preview sizes are landscape, so a size's height over its width is set against the screen's
	 * width over its height. Of equally close sizes the largest wins. The choice is saved.
	 */
	public Camera.Size calculateSuitePreviewSize2(Camera.Parameters parameters) {
		float screenRatio = (float) screenWidth / screenHeight;
		Camera.Size best = null;
		float bestDiff = Float.MAX_VALUE;
		for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
			float diff = Math.abs((float) size.height / size.width - screenRatio);
			if (best == null || diff < bestDiff
					|| (diff == bestDiff && size.width * size.height > best.width * best.height)) {
				best = size;
				bestDiff = diff;
			}
		}
		savedWidth = best.width;
		savedHeight = best.height;
		return best;
	}

	public int getSavedWidth() {
		return savedWidth;
	}

	public int getSavedHeight() {
		return savedHeight;
	}
}
