package com.gardabex.hobby.common;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.fm.openinstall.model.AppData;
import com.minevan.base.config.GlobalConfig;
import com.gardabex.hobby.BuildConfig;
import com.gardabex.hobby.db.DaoManager;
import com.gardabex.hobby.home.bean.HomeFilterRequestBean;

import java.io.File;

/**
 * 应用入口：初始化全局上下文、数据库和第三方 SDK，并保存几个全局共享的状态
 */
public class BaseApplication extends Application {

    /**
     * manifest 中 TalkingData 渠道号的 meta-data 名
     */
    private static final String META_TD_CHANNEL_ID = "TD_CHANNEL_ID";

    private static BaseApplication sInstance;

    /**
     * OpenInstall 安装参数（邀请码 userPin 等），启动页获取
     */
    public static AppData appData;
    /**
     * 首页“找人”的筛选条件，退出登录时清空
     */
    public static HomeFilterRequestBean filterRequestBean;
    /**
     * 注册时是否跳过个人信息编辑页：1 跳过 0 不跳（sys/querySystemConfig 下发）
     */
    public static int skipUserInfo;
    /**
     * 拍摄视频的临时文件
     */
    public static String tempPath;
    /**
     * 视频压缩后的文件
     */
    public static String videoCompressedPath;
    /**
     * 我的二维码、微信分享图（个人页获取）
     */
    public static String userQrCode;
    public static String userWxImage;

    private String mTDChannelId;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        GlobalConfig.setAppContext(this);
        GlobalConfig.ENABLE_LOG_AND_DEBUG = BuildConfig.ENABLE_LOG_AND_DEBUG;
        DaoManager.init(this);
        initVideoPaths();

        // ======== 第三方 SDK 初始化：IM、推送、统计、安装来源、分享（待各 SDK 接入后补上） ========
    }

    private void initVideoPaths() {
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        tempPath = new File(dir, "video_temp.mp4").getPath();
        videoCompressedPath = new File(dir, "video_compressed.mp4").getPath();
    }

    /**
     * TalkingData 渠道号，取自 manifest 的 meta-data TD_CHANNEL_ID；没有配置时为 null
     */
    public String getTDChannelId() {
        if (mTDChannelId == null) {
            try {
                ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null) {
                    Object value = metaData.get(META_TD_CHANNEL_ID);
                    mTDChannelId = value == null ? null : String.valueOf(value);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return mTDChannelId;
    }

    /**
     * 初始化七鱼客服（进入首页、设置页时调用）
     */
    public void initQiYu() {
        // 待七鱼 SDK 接入后补上 Unicorn.init
    }
}
