/*
 * Each draw paints a frame whose side is five eighths of the shorter view side, with a dark fill
 * around it and a white border. While a camera manager is set and open and the line is not hidden,
 * a green line steps 5 px per draw and schedules its own redraw.
 */
package com.telbevo.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.telbevo.zxing.camera.CameraManager;

/**
 * Darkens the preview around a centred square frame; while the camera is open a line sweeps the
 * frame to show that scanning runs.
 */
public final class ViewfinderView extends View {
	private static final long ANIMATION_DELAY_MS = 20L;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private CameraManager cameraManager;
	private boolean hideLine;
	private int lineOffset;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCameraManager(CameraManager cameraManager) {
		this.cameraManager = cameraManager;
	}

	public void drawViewfinder() {
		invalidate();
	}

	public void hideScanLine(boolean hide) {
		hideLine = hide;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		// For a 1080 × 1920 view, side = 1080 × 5 / 8 = 675, so the frame spans 202..877 across
		// and 622..1297 down.
		int side = Math.min(width, height) * 5 / 8;
		Rect frame = new Rect((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0x99000000);
		// These four bands cover everything outside the frame without overlapping, so no area is
		// darkened twice.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4f);
		paint.setColor(Color.WHITE);
		canvas.drawRect(frame, paint);
		// side > 0 keeps the modulo below from dividing by zero on a view with no size.
		if (!hideLine && cameraManager != null && cameraManager.isOpen() && side > 0) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.GREEN);
			// With side 675 the offset wraps from 670 + 5 = 675 back to 0, so the line restarts at
			// the top.
			lineOffset = (lineOffset + 5) % side;
			canvas.drawRect(frame.left + 4, frame.top + lineOffset, frame.right - 4, frame.top + lineOffset + 4, paint);
			// Invalidating only the frame area re-runs onDraw 20 ms later for the next step.
			postInvalidateDelayed(ANIMATION_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
		}
	}
}
