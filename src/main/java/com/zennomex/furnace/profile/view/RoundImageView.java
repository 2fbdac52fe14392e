/*
 * Draws the image through a circular clip. onDraw builds a circle path from the current size,
 * clips the canvas to it, lets AppCompatImageView draw, then restores the canvas. The constructors
 * pass straight to the superclass so the view can be inflated from XML.
 */
package com.zennomex.furnace.profile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形 ImageView（头像用），把图片裁剪成以控件中心为圆心、短边为直径的圆
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * One Path is reused and reset on each draw, so onDraw allocates no new Path.
     */
    private final Path clipPath = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before layout the size is zero, so the image is drawn without a clip.
        if (width <= 0 || height <= 0) {
            super.onDraw(canvas);
            return;
        }
        // 先裁剪成圆形再绘制图片
        clipPath.reset();
        // Example: a 200 by 100 view gets a circle centred at (100, 50) with radius 50, so the
        // left and right ends are cut off.
        clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        // Restoring to this count removes the clip, so later drawing on the same canvas is not
        // cut.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
