/*
 * Process-wide holder for the platform app ids, which the QQ and WeChat share managers read in
 * their constructors.
 */
package com.valvivio.share;

/**
 * @description 分享库的配置：各平台的 app id，由 Application 启动时设置一次
 **/
public class ShareBlock {

    /**
     * ShareContent.getShareWay 的取值：分享网页或者本地图片
     */
    public static final int SHARE_WAY_WEBPAGE = 1;
    public static final int SHARE_WAY_PIC = 2;

    private static ShareBlock sInstance;

    private String mWechatAppId;
    private String mQQAppId;

    private ShareBlock() {
    }

    /**
     * Lazy creation under synchronization gives a single instance across threads.
     */
    public static synchronized ShareBlock getInstance() {
        if (sInstance == null) {
            sInstance = new ShareBlock();
        }
        return sInstance;
    }

    /**
     * Must run before those managers are constructed; until it does, both ids are null and the
     * managers send nothing.
     */
    public void initShare(String wechatAppId, String qqAppId) {
        mWechatAppId = wechatAppId;
        mQQAppId = qqAppId;
    }

    public String getWechatAppId() {
        return mWechatAppId;
    }

    public String getQQAppId() {
        return mQQAppId;
    }
}
