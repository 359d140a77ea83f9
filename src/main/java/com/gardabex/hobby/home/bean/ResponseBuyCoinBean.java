/*
 * Serializable account snapshot with the same field names as UserAccountBean, but its counters and
 * priorityFee are ints, so absent values read 0.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class ResponseBuyCoinBean implements Serializable {
    public int glamour;
    public int priorityFee;
    public String cashAccount;
    public String cashAccountName;
    public int memberFlag;
    public int balanceDiamond;
    public String paycenterUserId;
    public String memberExpiredDate;
    public int coin;
    public int star;

}
