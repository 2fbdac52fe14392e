/*
 * Edit text that keeps the cursor after the last character and swallows a press arriving within
 * 500 ms of the previous press.
 */
package com.zennomex.furnace.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 修改EditText 光标停留再最末尾
 */
public class MyEditText extends AppCompatEditText {
    /**
     * Time in milliseconds of the last ACTION_DOWN, whether or not that press was swallowed.
     */
    private long lastTime = 0;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any selection the user or the framework makes is moved back to the end, so a tap in the
        // middle or a drag selection collapses there.
        setSelection(getText().length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long time = System.currentTimeMillis();
            // lastTime is updated even when a press is swallowed. Taps at 0, 300 and 700 ms
            // therefore drop both later ones: 300 < 500, and 700 − 300 = 400 < 500.
            if (time - lastTime < 500) {
                lastTime = time;
                return true;//截断触摸事件（不再继续想下执行触摸响应方法）
            } else {
                lastTime = time;
            }
        }
        return super.onTouchEvent(event);
    }
}
