/*
 * Plain serializable record of one credit change: user, type code, creation time, amount and
 * reason.
 */
package com.gardabex.hobby.personal.bean;

import java.io.Serializable;

public class CreditRecordBean implements Serializable{

    public String userId;
    public int type;
    public String createTime;
    public int integral;
    public String reason;

}
