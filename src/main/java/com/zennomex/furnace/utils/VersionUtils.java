/*
 * Compares the backend's version string with the installed version name. When the remote one is
 * newer, it shows an update dialog whose button opens the download address through the system.
 * dealVersion makes that decision, and isNewer with parsePart does the segment-by-segment numeric
 * comparison. The type argument matters only when no update is found, where it decides whether a
 * toast appears.
 */
package com.zennomex.furnace.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.zennomex.furnace.view.DialogMaintain;

/**
 * 版本号获取与版本更新处理
 */
public class VersionUtils {

    /**
     * 用户点击"关于"手动检查；1 为首页自动检查
     */
    public static final int TYPE_MANUAL = 2;

    private VersionUtils() {
    }

    /**
     * 获取当前 App 的版本名，例如 "1.0.5"
     */
    public static String getAppVersion() {
        return AppUtils.getAppVersionName();
    }

    /**
     * 处理后台返回的版本信息：有新版本时弹出更新框，点击按钮用浏览器打开下载地址；
     * 没有新版本时，手动检查（type 2）提示已是最新版本，自动检查（type 1）不提示。
     *
     * @param versionCode      后台的版本号，例如 "1.0.6"
     * @param versionResources 新版本下载地址
     * @param versionInfo      更新说明
     * @param type             1 自动检查，2 手动检查
     */
    public static void dealVersion(String versionCode, final String versionResources, String versionInfo, final Activity activity, int type) {
        // Returning early for a null or finishing activity avoids showing a dialog or toast on a
        // window that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (isNewer(versionCode, getAppVersion())) {
            DialogMaintain.DialogSample.showUpdateDialog(activity, "发现新版本", "立即更新", versionInfo, true,
                    new DialogMaintain.DialogResultListener() {
                        @Override
                        public void onBottomClickListener(DialogMaintain dialog) {
                            // 用浏览器打开下载地址
                            if (!StringUtils.isNull(versionResources)) {
                                try {
                                    // ACTION_VIEW lets the system choose an app for the address;
                                    // if none can handle it, the exception is only logged and the
                                    // dialog still closes.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(versionResources));
                                    activity.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onCloseClickListener(DialogMaintain dialog) {
                            dialog.dismiss();
                        }
                    });
        } else if (type == TYPE_MANUAL) {
            ToastUtils.showToast(activity, "当前已是最新版本");
        }
    }

    /**
     * 逐段按数字比较版本号，remote 比 local 新时返回 true。
     * 缺少的段按 0 计，非数字的段也按 0 计，所以 "1.10" 比 "1.9" 新，"1.0" 与 "1.0.0" 相同。
     */
    private static boolean isNewer(String remote, String local) {
        // A null or empty remote version never counts as newer, so no dialog is shown.
        if (StringUtils.isNull(remote)) {
            return false;
        }
        String[] remoteParts = remote.trim().split("\\.");
        // A null local version becomes an empty array, and every missing segment reads as 0, so
        // any remote version with a positive segment counts as newer.
        String[] localParts = local == null ? new String[0] : local.trim().split("\\.");
        // Example: remote "1.0.6" against local "1.0.5" gives parts 1,0,6 and 1,0,5; the first two
        // match and 6 > 5 returns true. Remote "1.0" against "1.0.0" pads a 0, never differs and
        // returns false.
        int length = Math.max(remoteParts.length, localParts.length);
        for (int i = 0; i < length; i++) {
            long r = i < remoteParts.length ? parsePart(remoteParts[i]) : 0;
            long l = i < localParts.length ? parsePart(localParts[i]) : 0;
            // The first differing segment decides and later ones are ignored, so "2.0" beats
            // "1.9.9".
            if (r != l) {
                return r > l;
            }
        }
        return false;
    }

    private static long parsePart(String part) {
        try {
            // Parsing to long keeps long digit runs numeric; letters such as "0-beta", empty
            // segments from "1..2" and values beyond long range throw and count as 0.
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
