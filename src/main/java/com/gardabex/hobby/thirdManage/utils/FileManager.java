/*
 * Resolves cache directories under the app context from GlobalConfig, preferring the external
 * cache when storage is mounted and not removable and falling back to the internal cache, then
 * creates a named subfolder and returns its path with a trailing separator. getSaveFilePath picks
 * the image cache when external storage is mounted and the internal files directory otherwise.
 */
package com.gardabex.hobby.thirdManage.utils;

import android.os.Environment;

import com.minevan.base.config.GlobalConfig;

import java.io.File;

/**
 * 存储文件的管理类
 */
public class FileManager {
    /**
     * 返回文件保存路径
     */
    public static String getSaveFilePath() {
        // getRootFilePath repeats this mounted check, so here it returns the image cache path
        // rather than null.
        if (hasSDCard()) {
            return getRootFilePath();
        } else {
            return GlobalConfig.getAppContext().getFilesDir().getAbsolutePath() + File.separator;
        }
    }

    /**
     * 判断设备是否有SD卡
     *
     * @return 存在或不存在
     */
    public static boolean hasSDCard() {
        return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取当前程序根目录路径
     */
    public static String getRootFilePath() {
        if (hasSDCard()) {
            return imageCacher();
        } else {
            return null;
        }
    }


    //显示图片的缓存文件
    public static String imageCacher(){
        File cacheDir = null;
        // Removable external storage is skipped even when mounted, and a null external cache dir
        // falls back to the internal cache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && !Environment.isExternalStorageRemovable()) {
            cacheDir = GlobalConfig.getAppContext().getExternalCacheDir();
            if(cacheDir==null)
                cacheDir = GlobalConfig.getAppContext().getCacheDir();
        }
        else {
            cacheDir = GlobalConfig.getAppContext().getCacheDir();
        }
        String realCacheDir=cacheDir.getAbsolutePath()+ File.separator+"cacheImage"+File.separator;
        File file=new File(realCacheDir);
        if(!file.exists()){
            // mkdir makes only the final folder, which suffices because the cache dir above it
            // already exists.
            file.mkdir();
        }
        return realCacheDir;
    }

    //视频缓存目录
    public static String getVideoCachePath()
    {
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && !Environment.isExternalStorageRemovable()) {
            cacheDir = GlobalConfig.getAppContext().getExternalCacheDir();
            if(cacheDir==null)
                cacheDir = GlobalConfig.getAppContext().getCacheDir();
        }
        else {
            cacheDir = GlobalConfig.getAppContext().getCacheDir();
        }
        // Same selection as imageCacher with a different subfolder name, so image and video caches
        // sit side by side.
        String realCacheDir=cacheDir.getAbsolutePath()+ File.separator+"video-cache"+File.separator;
        File file=new File(realCacheDir);
        if(!file.exists()){
            file.mkdir();
        }
        return realCacheDir;
    }


}
