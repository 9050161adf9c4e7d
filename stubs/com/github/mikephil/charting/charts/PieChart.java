/*
 * Stand-in for the MPAndroidChart chart renderer (com.github.mikephil.charting), which no registry
 * serves. It keeps what it is given and shows the chart as one plain block; only the members that
 * the app calls are written.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;

/**
 * A pie chart that keeps its data and settings and draws one block in the first slice's colour,
 * with the centre text on it.
 */
public class PieChart extends View {

    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private String description;
    private String centerText = "";
    private int centerTextColor = Color.BLACK;
    private int transparentCircleColor;
    private boolean usePercentValues;
    private boolean drawHoleEnabled;
    private boolean holeColorTransparent;
    private boolean drawCenterText;
    private boolean rotationEnabled;
    private boolean drawSliceText = true;
    private float dragDecelerationFrictionCoef;
    private float holeRadius;
    private float transparentCircleRadius;
    private float rotationAngle;
    private Entry[] highlighted;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (160 * context.getResources().getDisplayMetrics().density));
    }

    /**
     * These setters and the ones below only store their values; onDraw uses none but the centre
     * text, its colour and drawCenterText, where MPAndroidChart draws with them all.
     */
    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = coef;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHoleEnabled = enabled;
    }

    public void setHoleColorTransparent(boolean transparent) {
        this.holeColorTransparent = transparent;
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    /** There is no animation: the block is drawn at once. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    public void setCenterText(String text) {
        this.centerText = text == null ? "" : text;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void highlightValues(Entry[] highs) {
        // This stub only stores the entries and neither draws nor invalidates, unlike
        // MPAndroidChart, which redraws to show the highlight.
        this.highlighted = highs;
    }

    public void setDrawSliceText(boolean enabled) {
        this.drawSliceText = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            // With no data this stub draws nothing, where MPAndroidChart writes its no-data text.
            return;
        }
        paint.setColor(data.getFirstColor());
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText(centerText, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}
