/*
 * Serializable set of three strings, channelName, id and userId, all null until assigned.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

/**
 * 修改群名字
 *
 */
public class RequestModifyGroupBean implements Serializable {

    public String channelName;
    public String id;
    public String userId;
}
