/*
 * Serializable push record: id and userId are Strings, categoryId, type and convertType are ints,
 * and pass is a boolean.
 */
package com.gardabex.hobby.information.bean;

import java.io.Serializable;

/** 信息页活动主題推送类 */

public class PushExtBean implements Serializable {
    public int attenders;
    public int categoryId;
    public int convertType;
    public int gender;
    public String icon;
    public String id;
    public boolean pass;
    public String title;
    public int type;
    public String url;
    public String userId;
}
