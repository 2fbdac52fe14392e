/*
 * Draws a pill-shaped switch from the single opened flag: a rounded track in the on or off colour
 * and a white circle at the right or left end. toggleSwitch changes the flag and triggers a
 * redraw, and onDraw reads it with the current padding. Measuring asks for 52 by 30 dp, which an
 * exact parent size overrides and an at-most limit caps.
 */
package com.zennomex.furnace.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 开关控件：绿色为开，浅灰为关。点击不会自己切换，由页面的点击事件调用 toggleSwitch 设置状态。
 */
public class SwitchView extends View {

    /**
     * 打开时轨道的颜色
     */
    private static final int COLOR_ON = Color.parseColor("#4CD964");
    /**
     * 关闭时轨道的颜色
     */
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");
    /**
     * wrap_content 时的默认宽高（dp）
     */
    private static final int DEFAULT_WIDTH_DP = 52;
    private static final int DEFAULT_HEIGHT_DP = 30;

    /**
     * One Paint and RectF are reused by every draw to avoid allocating inside onDraw; the colour
     * is set again before each shape.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    /**
     * Starts false, so a newly created switch draws in the off state until toggleSwitch is called.
     */
    private boolean opened;

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置开关状态并重绘
     */
    public void toggleSwitch(boolean on) {
        opened = on;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2: 52 dp becomes 104 px; an AT_MOST spec of 80 px gives 80, and an
        // EXACTLY spec of 200 px gives 200.
        int width = resolveSize(dp2px(DEFAULT_WIDTH_DP), widthMeasureSpec);
        int height = resolveSize(dp2px(DEFAULT_HEIGHT_DP), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // Padding that uses up the whole view leaves no area, and returning here avoids drawing
        // with zero or negative radii.
        if (right - left <= 0 || height <= 0) {
            return;
        }
        // 圆角轨道
        float radius = height / 2f;
        trackRect.set(left, top, right, bottom);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(trackRect, radius, radius, paint);

        // 白色圆形滑块，打开在右边，关闭在左边
        float inset = Math.max(1f, height * 0.06f);
        float thumbRadius = radius - inset;
        // The centre sits one track radius from the end, so the thumb is concentric with the
        // track's rounded end cap.
        float cx = opened ? right - radius : left + radius;
        float cy = top + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, thumbRadius, paint);
    }

    private int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of always rounding
        // down.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()) + 0.5f);
    }
}
