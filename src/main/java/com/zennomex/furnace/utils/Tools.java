/*
 * Debounces clicks for the whole app with one shared timestamp, and isFastClick is synchronized so
 * reading and updating that timestamp happen as one step.
 */
package com.zennomex.furnace.utils;

/**
 * 通用小工具
 */
public class Tools {

    /**
     * 两次点击的最小间隔（毫秒）
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;

    /**
     * 上一次调用的时间，-1 表示还没有调用过
     */
    private static long lastClickTime = -1;

    private Tools() {
    }

    /**
     * 是否为快速重复点击：距上一次调用不足 500 ms 时返回 true，第一次调用返回 false。
     * 每次调用都会更新时间，所以被拦截的点击也会重新计时。
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Example: calls at 1000, 1300 and 1700 ms give false (no earlier call), true (300 ms gap)
        // and true (400 ms gap), and a call at 2300 ms then gives false (600 ms gap).
        boolean fast = lastClickTime >= 0 && time - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = time;
        return fast;
    }
}
