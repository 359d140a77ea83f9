package com.gardabex.hobby.account.bean;

import java.io.Serializable;

/**
 * Login response. It carries the same core fields as the register response plus the four auth
 * statuses and the interview and member flags.
 */
public class ResponseLoginBean implements Serializable {

    /**
     *
     * token : 用户token
     * userId : 用户id
     * userPin : 用户pin
     * userIcon : 用户头像
     * nickName : 用户昵称
     * phone : 手机
     * gender : 性别:0-女,1-男
     * birthday : 生日
     * identityAuthStatus : 身份证验证状态:0-未认证，1-已认证
     * carAuthStatus : 驾驶证认证状态:0-未认证，1-已认证
     * iconAuthStatus : 头像认证状态:0-未认证，1-已认证
     * videoAuthStatus : 视频认证状态:0-未认证，1-已认证
     * activityCount : 用户我参与的活动数
     * interviewFlag : 是否强制要求认证:0-否,1-是
     * memberFlag : 是否开通会员:0-否,1-是
     */

    public String token;
    public String userId;
    public String imAccid;
    /**
     * Kept as an int, so a pin with leading zeros loses them.
     */
    public int userPin;
    public String userIcon;
    public String nickName;
    public String phone;
    public int gender;  //0女1男
    public long birthday;
    public int identityAuthStatus;  //0-未认证，1-已认证
    public int carAuthStatus;
    public int iconAuthStatus;
    public int videoAuthStatus;
    public int activityCount;
    /**
     * 1 means authentication is required before going on; the screen receiving this bean decides
     * what to do with it.
     */
    public int interviewFlag;
    public int memberFlag;
    public String imToken;
}
