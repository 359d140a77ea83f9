/*
 * Serializable response for accepting a multi-person activity. It matches PendingAttenderEntity in
 * ResponseManyEventMsgBean, but adds comfirmTime and createTime as longs and has no reason field.
 */
package com.gardabex.hobby.information.bean;

import java.io.Serializable;

/** 消息分类 -- 接受多人活动的 响应类 */

public class ResponseManyEventAcceptBean implements Serializable {
    public int activityId;
    public String attendId;
    public int attendStatus;
    public long comfirmTime;
    public long createTime;
    public String creatorId;
    public int deposit;
    public int depositStatus;
    public int gender;
    public int id;
    public int presentFlag;
    public int status;
}
