/*
 * A singleton over the application context that clears Glide's disk cache off the main thread,
 * measures the default disk cache folder by summing file sizes recursively, and formats the total
 * in binary units.
 */
package com.gardabex.hobby.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide 磁盘缓存的大小与清理
 */
public class GlideCacheUtil {

    private static GlideCacheUtil instance;
    private final Context context;

    private GlideCacheUtil(Context context) {
        // Keeping the application context rather than the caller's means the singleton does not
        // hold an Activity alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized GlideCacheUtil getInstance(Context context) {
        if (instance == null) {
            instance = new GlideCacheUtil(context);
        }
        return instance;
    }

    /**
     * 清除磁盘缓存；Glide 要求在后台线程清，主线程调用时开线程去清
     */
    public void clearCacheDiskSelf() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * 缓存大小，如"0.0Byte"、"1.25MB"
     */
    public String getCacheSize() {
        // Only the default cache folder inside getCacheDir is measured.
        File dir = new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
        return getFormatSize(getFolderSize(dir));
    }

    private long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, and such a folder counts as 0.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Divides by 1024 at each step and rounds half up to two places: 1310720 bytes is 1280 KB,
     * then 1.25 MB, giving "1.25MB"; under 1024 bytes the raw double prints, such as "512.0Byte".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
