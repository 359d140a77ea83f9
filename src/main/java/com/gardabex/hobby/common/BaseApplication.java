/*
 * Application class that runs once per process. onCreate stores the instance, sets the global
 * context and log flag, opens the database and picks the video file paths. It then starts the
 * analytics, ad tracking, install-source, share and push SDKs, with their keys read from manifest
 * meta-data through getMetaData. The public static fields are shared state that other screens read
 * and write. The customer-service SDK is started separately through initQiYu.
 */
package com.gardabex.hobby.common;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.model.AppData;
import com.minevan.base.config.GlobalConfig;
import com.qiyukf.unicorn.api.Unicorn;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.valvivio.share.ShareBlock;
import com.gardabex.hobby.BuildConfig;
import com.gardabex.hobby.db.DaoManager;
import com.gardabex.hobby.home.bean.HomeFilterRequestBean;
import com.gardabex.hobby.service.MyPushIntentService;
import com.gardabex.hobby.thirdManage.intermessage.TDManagerXy;
import com.gardabex.hobby.utils.MMLog;

import java.io.File;

/**
 * 应用入口：初始化全局上下文、数据库和第三方 SDK，并保存几个全局共享的状态
 */
public class BaseApplication extends Application {

    /**
     * 第三方 SDK 的渠道号、应用 id 都配置在 manifest 的 meta-data 中，未配置时为 null
     */
    private static final String META_TD_CHANNEL_ID = "TD_CHANNEL_ID";
    private static final String META_TD_APP_ID = "TD_APP_ID";
    private static final String META_QIYU_APP_KEY = "QIYU_APP_KEY";
    private static final String META_WECHAT_APP_ID = "WECHAT_APP_ID";
    private static final String META_QQ_APP_ID = "QQ_APP_ID";

    /**
     * Set at the very start of onCreate, so getInstance returns null before the application has
     * been created.
     */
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
        // Global context and database come before the SDKs, so those calls already have them
        // available.
        GlobalConfig.setAppContext(this);
        GlobalConfig.ENABLE_LOG_AND_DEBUG = BuildConfig.ENABLE_LOG_AND_DEBUG;
        DaoManager.init(this);
        initVideoPaths();

        // ======== 第三方 SDK 初始化 ========
        // 统计
        TDManagerXy.initTD();
        // 广告追踪（注册、登录、支付）
        TalkingDataAppCpa.init(this, getMetaData(META_TD_APP_ID), getTDChannelId());
        // 安装来源（邀请码），启动页 getInstall 读取
        OpenInstall.init(this);
        // 分享：微信、QQ
        ShareBlock.getInstance().initShare(getMetaData(META_WECHAT_APP_ID), getMetaData(META_QQ_APP_ID));
        // 推送：友盟，在线消息交给 MyPushIntentService（按类型发通知、发广播）
        initPush();
    }

    private void initPush() {
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setPushIntentServiceClass(MyPushIntentService.class);
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // 登录、首页再把 device token 上传（user/uploadPushDevice）并设置别名
                MMLog.i("umeng deviceToken == " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                MMLog.e("umeng register failed == " + s + " " + s1);
            }
        });
    }

    /**
     * Uses the app's external files directory, or internal storage when external is unavailable.
     * The names are fixed, so each run reuses and overwrites the same two files.
     */
    private void initVideoPaths() {
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        tempPath = new File(dir, "video_temp.mp4").getPath();
        videoCompressedPath = new File(dir, "video_compressed.mp4").getPath();
    }

    /**
     * TalkingData 渠道号（manifest 的 meta-data TD_CHANNEL_ID），没有配置时为 null
     */
    public String getTDChannelId() {
        // A found value is cached; while the key is missing, every call reads the manifest again.
        if (mTDChannelId == null) {
            mTDChannelId = getMetaData(META_TD_CHANNEL_ID);
        }
        return mTDChannelId;
    }

    /**
     * 初始化七鱼客服（进入首页、设置页时调用）
     */
    public void initQiYu() {
        Unicorn.init(this, getMetaData(META_QIYU_APP_KEY));
    }

    /**
     * Reads one key from this package's manifest meta-data. A missing key, missing meta-data or
     * lookup failure gives null.
     */
    private String getMetaData(String name) {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                Object value = metaData.get(name);
                // String.valueOf turns non-string values, such as a number stored in meta-data,
                // into their text form.
                return value == null ? null : String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
