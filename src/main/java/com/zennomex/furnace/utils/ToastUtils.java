/*
 * Wraps MyToast so every call site gets the app's toast style with a short duration; the private
 * constructor keeps the class static-only.
 */
package com.zennomex.furnace.utils;

import android.content.Context;
import android.widget.Toast;

import com.zennomex.furnace.view.MyToast;

/**
 * Toast 工具类，统一使用应用自己的 MyToast 样式
 */
public class ToastUtils {

    private ToastUtils() {
    }

    /**
     * 显示短时间的 Toast。MyToast 会先取消上一个，所以连续调用时只显示最新的一条。
     */
    public static void showToast(Context context, String text) {
        MyToast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
