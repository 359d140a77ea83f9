package com.gardabex.hobby.account.bean;

import java.io.Serializable;

/**
 * Registration response. Unlike the request, userPin, gender and birthday are numeric, so a
 * non-numeric value from the server cannot be bound to these fields.
 */
public class ResponesRegisterBean implements Serializable {
    /**
     *  "token": "非空",
     "userId": "非空 用户id",
     "userPin": "非空，用户标识码，用户邀请码",
     "userIcon": "非空 用户头像",
     "nickName": "用户昵称",
     "phone": "非空 用户手机号",
     "gender": "非空 0女 1男",
     "birthday": "非空 出生日期",
     "iconAuthStatus": "头像认证状态 0 未认证 1 已认证",
     "activityCount": "非空 我参与的活动总数 (作为占位符)",
     "imToken": "非空 IM token",
     "imAccid": "非空 IM账户id(与userId相同)"
     */
    public String token;
    public String userId;
    public int userPin;
    public String userIcon;
    public String nickName;
    public String phone;
    public int gender;
    /**
     * Held as a long, while the request sends birthday as a String.
     */
    public long birthday;
    public int iconAuthStatus;
    public int activityCount;
    public String imToken;
    public String imAccid;
}
