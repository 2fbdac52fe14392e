/*
 * Static helpers for request-header values, day handling of message rows, a fingerprint check and
 * a mainland mobile number check. getTimeToDay and isEqualsDay both go through parseDate, which
 * parses strictly and returns null instead of throwing. On null, getTimeToDay falls back to the
 * raw string and isEqualsDay to false. Each call builds its own SimpleDateFormat, so no formatter
 * state is shared between threads.
 */
package com.zennomex.furnace.utils;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.provider.Settings;

import com.zennomex.furnace.App;
import com.zennomex.furnace.message.bean.QueryMessageDetailByMessageLineIdResponseBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 设备信息、日期、校验等通用方法
 */
public class Utils {

    /**
     * 后台返回的时间格式
     */
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * 消息列表日期头的格式
     */
    private static final String DAY_PATTERN = "yyyy-MM-dd";
    /**
     * 大陆手机号：1 开头的 11 位数字
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1\\d{10}$");

    private Utils() {
    }

    /**
     * 获取设备标识（ANDROID_ID），用作请求头 x-device-imei，取不到时返回 ""，不会返回 null
     */
    public static String getDeviceImei() {
        String androidId = Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * 获取当前语言，用作请求头 Accept-Language，例如 "zh-CN"
     */
    public static String getLanguage() {
        // Reads the JVM default locale at call time, so a locale change shows up on the next
        // request without restarting.
        return Locale.getDefault().toLanguageTag();
    }

    /**
     * 把 "yyyy-MM-dd HH:mm:ss" 转成当天的 "yyyy-MM-dd"，解析失败时原样返回
     */
    public static String getTimeToDay(String creationDate) {
        Date date = parseDate(creationDate);
        if (date == null) {
            return creationDate;
        }
        // Locale.US keeps the digits ASCII whatever the device language is, so the day string is
        // the same text the backend format uses.
        return new SimpleDateFormat(DAY_PATTERN, Locale.US).format(date);
    }

    /**
     * 两条消息的创建时间是否在同一天，任一条为空或时间无法解析时返回 false
     */
    public static boolean isEqualsDay(QueryMessageDetailByMessageLineIdResponseBean.RowsBean a,
                                      QueryMessageDetailByMessageLineIdResponseBean.RowsBean b) {
        if (a == null || b == null) {
            return false;
        }
        Date dateA = parseDate(a.getCreationDate());
        Date dateB = parseDate(b.getCreationDate());
        if (dateA == null || dateB == null) {
            return false;
        }
        // Comparing formatted day strings compares calendar days in the default time zone, so two
        // times an hour apart on either side of midnight give false.
        SimpleDateFormat dayFormat = new SimpleDateFormat(DAY_PATTERN, Locale.US);
        return dayFormat.format(dateA).equals(dayFormat.format(dateB));
    }

    /**
     * 按 "yyyy-MM-dd HH:mm:ss" 严格解析，失败返回 null
     */
    private static Date parseDate(String dateTime) {
        if (StringUtils.isNull(dateTime)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.US);
        // Non-lenient parsing rejects out-of-range fields such as month 13 or hour 25 instead of
        // rolling them into the next unit.
        format.setLenient(false);
        try {
            // Surrounding spaces are trimmed first, so a value padded by the backend still parses.
            return format.parse(dateTime.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 设备是否可以使用指纹：有指纹硬件并且已录入指纹
     */
    public static boolean isFingerprintEnable(Context context) {
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        // The null check covers devices that have no fingerprint service, and short-circuiting
        // skips the enrolment query when no hardware is detected.
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    /**
     * 是否为 11 位大陆手机号（1 开头）
     */
    public static boolean isMobilePhone(String mobile) {
        // matches() must consume the whole string, so with the anchors only exactly eleven digits
        // pass; a "+86" prefix, spaces or dashes all fail.
        return mobile != null && MOBILE_PATTERN.matcher(mobile).matches();
    }
}
