package com.gardabex.hobby.account.bean;

import java.io.Serializable;

/**
 * Request body for registration. Every field is a String, so gender and birthday travel as text
 * here even though the register and login responses carry them as numbers.
 */
public class RequestRegisterBean implements Serializable {
    /**
     * nickName : 昵称
     * userIcon : 头像
     * birthday : 出生日期
     * phone : 手机号码
     * gender : 性别
     * categoryIds : 我的玩法 多个以逗号分割
     * inviteCode : 推荐人手机号
     * inviteUserId : 被推荐人的用户id
     * password : 密码
     * deviceToken : 推送 设备令牌
     * deviceBrand : 设备品牌
     * channel : 推广渠道
     */

    public String nickName;
    public String userIcon;
    public String birthday;
    public String phone;
    public String gender;
    /**
     * Several play categories are sent as one comma-separated string, not as a list.
     */
    public String categoryIds;
    public String inviteCode;
    public String inviteUserId;
    public String password;
    public String deviceToken;
    public String deviceBrand;
    public String channel;

}
