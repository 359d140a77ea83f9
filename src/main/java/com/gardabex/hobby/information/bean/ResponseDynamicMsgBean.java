/*
 * Serializable row of a followed-user activity message. Both birthday and createTime are longs,
 * while commentFlag, giftFlag and isSingle are Strings, so these flags compare as text.
 */
package com.gardabex.hobby.information.bean;

import java.io.Serializable;

/** 关注动态消息列表信息类 */

public class ResponseDynamicMsgBean implements Serializable {
    public long birthday;
    public String commentFlag;
    public String commonType;
    public String content;
    public long createTime;
    /**
     * ext stays a raw String here, unlike ResponseSystemMsgBean, which maps its ext to a nested
     * object.
     */
    public String ext;
    public int gender;
    public String giftFlag;
    public String isSingle;
    public String nickName;
    public int recordId;
    public int resType;
    public String resUrl;
    public int subType;
    public int type;
    public String userIcon;
    public String userId;
}
