/*
 * Serializable flat form of an invited user with the same fields as UserInviteVo, but with
 * primitive ints, so absent values read 0 rather than null.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class ListUserInviteBean implements Serializable {

    public String userIcon;
    public String nickName;
    public long lastUseTime;
    public long registerTime;
    public int gender;
    public String userId;
    public int memberFlag;
    //  待完成任务数量 默认为0
    public int unCompleteTask = 0;
    //   累计魅力值
    public int totalGlamour = 0;
}
