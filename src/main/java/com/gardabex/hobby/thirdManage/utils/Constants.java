/*
 * Holds a global location flag and builds a time-stamped .mp3 file name for recordings.
 */
package com.gardabex.hobby.thirdManage.utils;

import android.content.Context;

/**
 * 全局常量
 */
public class Constants {

    /**
     * 定位是否成功，由首页的定位回调设置
     */
    public static boolean isLocation = false;

    /**
     * 录音文件名：包名加当前时间，放在 FileUtil.RECORD_ROOT_PATH 下
     */
    public static String getMP3Name(Context context) {
        // Dots in the package name become underscores. The millisecond time keeps names apart
        // unless two are made within the same millisecond.
        return context.getPackageName().replace(".", "_") + "_" + System.currentTimeMillis() + ".mp3";
    }
}
