/*
 * Static null-or-length-zero check that the date parsing and version comparison helpers run before
 * touching a string.
 */
package com.zennomex.furnace.utils;

/**
 * 字符串工具类
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * 判断字符串是否为空，null 和 "" 都算空。只含空格的字符串不算空。
     */
    public static boolean isNull(String str) {
        return str == null || str.length() == 0;
    }
}
