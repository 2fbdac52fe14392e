/*
 * Static helpers for the app's cache. getTotalCacheSize walks the internal cache directory, and
 * the external one when storage is mounted, sums file lengths recursively and formats the total.
 * clearAllCache deletes the contents of the same directories. deleteChildren and deleteFile call
 * each other until only files remain. The private constructor prevents instances.
 */
package com.zennomex.furnace.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小计算与清理
 */
public class DataCleanManager {

    private DataCleanManager() {
    }

    /**
     * 获取缓存总大小：内部缓存目录，加上外部存储已挂载时的外部缓存目录，返回格式化后的字符串
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null even when storage is mounted, and getFolderSize
            // counts null as 0 bytes.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除内部缓存目录和（已挂载时）外部缓存目录里的全部内容，目录本身保留
     */
    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteChildren(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录下的所有文件和子目录
     */
    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // deleteFile's result is not checked, so a file that cannot be removed stays and the
            // loop moves on.
            deleteFile(child);
        }
    }

    /**
     * 递归删除文件或目录
     */
    private static boolean deleteFile(File file) {
        // A directory is emptied first because File.delete removes only empty directories.
        if (file.isDirectory()) {
            deleteChildren(file);
        }
        return file.delete();
    }

    /**
     * 递归计算文件或目录的大小（字节），不存在时为 0
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error or an unreadable directory, and such a directory
        // then counts as 0 bytes.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 格式化大小：不足 1KB 显示 "0K"，其余保留一位小数（四舍五入），单位为 KB、MB、GB、TB
     */
    private static String getFormatSize(double size) {
        // Example: 1,572,864 bytes is 1536 KB, which is at least 1. That is 1.5 MB, which is under
        // 1024 MB, so the result is 1.5MB.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return format(gigaByte) + "GB";
        }
        return format(teraBytes) + "TB";
    }

    private static String format(double value) {
        // Going through Double.toString rounds the printed decimal, not the binary double. For
        // example, a value printed as 1.15 rounds to 1.2 even if its binary form lies just below
        // 1.15.
        BigDecimal result = new BigDecimal(Double.toString(value));
        return result.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
