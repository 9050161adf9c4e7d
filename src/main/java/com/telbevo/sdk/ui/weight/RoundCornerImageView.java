/*
 * Cuts the image's corners by clipping the canvas to a rounded rectangle the size of the whole
 * view, with an 8 dp radius.
 */
package com.telbevo.sdk.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;
import com.telbevo.sdk.ui.weight.maskview.util.DisplayUtil;

/**
 * A network image (an app's logo) drawn with rounded corners.
 */
public class RoundCornerImageView extends NetworkImageView {
	private final Path clip = new Path();
	private final float radius;

	public RoundCornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = DisplayUtil.dip2px(context, 8);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The path is rebuilt on every draw so that it follows size changes. The clip must be set
		// before super.onDraw, or the image draws unclipped.
		clip.reset();
		clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
		canvas.clipPath(clip);
		super.onDraw(canvas);
	}
}
