/*
 * Builds a six-box code entry row entirely in code. A FrameLayout stacks a row of equal-width
 * TextViews under a transparent, cursorless EditText that covers the same area. Typed digits go
 * into the EditText, and its TextWatcher copies each character into the box at the same index,
 * then reports to the listener whether all six are present. Clicking the row focuses the EditText
 * and asks for the soft keyboard. getEditContent reads the EditText directly, so the boxes are
 * only a display of its text.
 */
package com.zennomex.furnace.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 验证码输入框：一排 6 个格子，每格显示对应位置的数字。
 * 实际输入由盖在格子上面的透明 EditText 接收，全部代码创建，不用布局文件。
 */
public class VerifyCodeView extends LinearLayout {

    /**
     * 验证码长度，与后台下发的短信验证码位数一致
     */
    private static final int CODE_LENGTH = 6;

    /**
     * Both constructors reach init, so these views exist before any public method can be called.
     */
    private EditText editText;
    private TextView[] textViews;
    /**
     * May stay null; the watcher checks it before each callback, so typing works without a
     * listener.
     */
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);

        // 格子和输入框叠放在同一个 FrameLayout 里，输入框在上层
        FrameLayout container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setOrientation(HORIZONTAL);
        container.addView(boxRow, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // The first box gets no left margin, so the row starts flush, and each later box is pushed
        // 5 dp from its neighbour.
        int boxMargin = dp2px(5);
        textViews = new TextView[CODE_LENGTH];
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // With MATCH_PARENT height the boxes follow the row's height, and this 45 dp minimum
            // applies when the row would be shorter.
            textView.setMinHeight(dp2px(45));
            textView.setBackground(createBoxDrawable());
            // Zero width with weight 1 splits the row's remaining width equally among the six
            // boxes after the margins.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = i == 0 ? 0 : boxMargin;
            boxRow.addView(textView, params);
            textViews[i] = textView;
        }

        // 透明的输入框：不显示文字、背景和光标，只负责接收输入
        editText = new EditText(context);
        // The number input type asks for a numeric keyboard, and the length filter cuts anything
        // beyond six characters, so showCode never receives a longer string.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // The EditText is added after boxRow, so it sits on top and takes the touches and key
        // input, while transparent text, background and highlight leave only the boxes visible.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setHighlightColor(Color.TRANSPARENT);
        // Disabling long press keeps the selection and paste menu from appearing over the
        // invisible text.
        editText.setLongClickable(false);
        editText.setPadding(0, 0, 0, 0);
        container.addView(editText, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, deletions included, so boxes past the new length are
                // cleared.
                showCode(s.toString());
                if (inputCompleteListener != null) {
                    // Example: typing the sixth digit reaches length 6 and calls inputComplete;
                    // deleting one leaves 5 and calls invalidContent, as does clearing to 0.
                    if (s.length() == CODE_LENGTH) {
                        inputCompleteListener.inputComplete();
                    } else {
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });

        // 点击整行时让输入框获取焦点并弹出键盘
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus is requested first so the keyboard request targets a focused view;
                // SHOW_IMPLICIT is a request the system may decline.
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /**
     * 把输入内容逐位显示到格子里
     */
    private void showCode(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Example: "123" puts 1, 2 and 3 into the first three boxes and empties the last
            // three.
            textViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
    }

    /**
     * 格子的背景：灰色描边的圆角矩形
     */
    private GradientDrawable createBoxDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.WHITE);
        drawable.setStroke(dp2px(1), Color.parseColor("#CCCCCC"));
        drawable.setCornerRadius(dp2px(4));
        return drawable;
    }

    private int dp2px(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * 获取输入的验证码
     */
    public String getEditContent() {
        // May hold fewer than six digits, so callers still check the length or rely on
        // inputComplete.
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        // Replaces any earlier listener, and passing null stops the callbacks.
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * 输入状态回调，每次内容变化都会回调其中一个
     */
    public interface InputCompleteListener {

        /**
         * 6 位验证码已全部输入
         */
        void inputComplete();

        /**
         * 验证码不完整（未输满或被删除）
         */
        void invalidContent();
    }
}
