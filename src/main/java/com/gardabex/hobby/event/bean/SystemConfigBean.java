package com.gardabex.hobby.event.bean;

import com.gardabex.hobby.capture.bean.FxInfoBean;

import java.util.ArrayList;

/**
 * Server config; the OSS keys arrive here at runtime and sit in plain public fields.
 */
public class SystemConfigBean {

    public long ts;
    public String guestToken;//游客登录时用
    public String ossBucketName;//oss存储桶
    public String ossSecretId;
    public String ossSecretKey;//oss密钥
    public ArrayList<FxInfoBean> systemVideoConfig;//后台配置的视频信息
    public int emoticonVersion;//自定义表情版本号
    public int presentsVersion;//自定义礼物版本号
    public int categoryVersion;//活动分类数据版本号
    /**
     * 0 means production and 1 means test, per the field comment.
     */
    public int appVersionEnv;//0-正式环境 1-测试环境
    public int skipActivity;//跳过设置喜好和标签设置 1跳过 0 不跳
    public int skipUserInfo;//跳过个人信息编辑保存页 1跳过 0 不跳
}
