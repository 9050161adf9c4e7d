/*
 * Draws a face-framing mask over an ImageView. A rectangle sized in dp is centred on the screen,
 * and the four bands around it are painted with the area paint. An optional face drawable is
 * stretched into the rectangle, then the rectangle is drawn before the image content. Screen size
 * is read once at construction, and the setters replace the rectangle and request a redraw.
 */
package com.telbevo.sdk.ui.weight.maskview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.telbevo.sdk.ui.weight.maskview.util.DisplayUtil;

/**
 * 人脸轮廓自定义View
 */
public class MaskView extends ImageView {
    /**
     * 需要画矩形框的画笔
     */
    private Paint mLinePaint;

    /**
     * 中心矩形框的样式
     */
    private Rect mCenterRect = null;

    /**
     * 挖出的矩形区域的画笔
     */
    private Paint mAreaPaint;

    private Context mContext;

    /**
     * 定义矩形的宽和高
     */
    private int DST_CENTER_RECT_WIDTH = 255;
    private int DST_CENTER_RECT_HEIGHT = 301;

    int widthScreen;
    int heightScreen;

    private Drawable face;

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        Point point = DisplayUtil.getScreenMetrics(mContext);
        widthScreen = point.x;
        heightScreen = point.y;
        // The default 255x301 dp size is converted to pixels here, so a rectangle exists before
        // the first draw.
        mCenterRect = createCenterScreenRect(DisplayUtil.dip2px(context,DST_CENTER_RECT_WIDTH), DisplayUtil.dip2px(context, DST_CENTER_RECT_HEIGHT));
        initPaint();
    }

    /*
     * 返回要显示的区域的矩形框样式
     */
    private Rect createCenterScreenRect(int w, int h) {
        int halfmini = DisplayUtil.getScreenMetrics(mContext).x / 2;
        int halfmini1 = DisplayUtil.getScreenMetrics(mContext).y / 2;
        // The position is centred on the screen, not the view: on a 1080 px wide screen with w =
        // 600, l = 540 - 300 = 240.
        int l = halfmini - w / 2;
        int t = halfmini1 - h / 2;
        return new Rect(l, t, l + w, t + h);
    }

    /*
     * 初始化画笔
     */
    private void initPaint() {
        // 要画的矩形画笔
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // With alpha 0 the rectangle outline drawn last is invisible.
        mLinePaint.setAlpha(0);
        // 将要挖掘的区域画笔
        mAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAreaPaint.setColor(Color.parseColor("#00000000"));
        mAreaPaint.setStyle(Paint.Style.FILL);
    }

    public void clearCenterRect(Rect rect) {
        // The argument is ignored; any rectangle is dropped.
        mCenterRect = null;
    }

    public Rect getCenterRect() {
        return mCenterRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Returning here also skips super.onDraw, so not even the image is drawn.
        if (mCenterRect == null) {
            return;
        }
        canvas.drawRect(0, 0, widthScreen, mCenterRect.top, mAreaPaint);
        // The top and bottom bands span the full width, and the side strips cover only the
        // rectangle's height, so no band overlaps another.
        canvas.drawRect(0, mCenterRect.bottom, widthScreen, heightScreen, mAreaPaint);
        canvas.drawRect(0, mCenterRect.top, mCenterRect.left, mCenterRect.bottom, mAreaPaint);
        canvas.drawRect(mCenterRect.right, mCenterRect.top, widthScreen, mCenterRect.bottom, mAreaPaint);

        if (face != null) {
            face.setBounds(mCenterRect);
            face.draw(canvas);
        }

        canvas.drawRect(mCenterRect, mLinePaint);
        super.onDraw(canvas);
    }

    public void setCenterRect(Rect r) {
        mCenterRect = r;
        postInvalidate();
    }

    /**
     * 设置人脸图片
     */
    public void setFaceImage(int bg) {
        // No redraw is requested, so the face appears on the next draw.
        face = mContext.getResources().getDrawable(bg);
    }

    /**
     * 设置中心矩形框的宽和高(dp)
     */
    public void setMaskViewWidthHeight(int w, int h) {
        DST_CENTER_RECT_WIDTH = w;
        DST_CENTER_RECT_HEIGHT = h;
        // This replaces any rectangle given earlier through setCenterRect.
        mCenterRect = createCenterScreenRect(DisplayUtil.dip2px(mContext, DST_CENTER_RECT_WIDTH), DisplayUtil.dip2px(mContext, DST_CENTER_RECT_HEIGHT));
        initPaint();
        postInvalidate();
    }

}
