/*
 * Holds a user's account balances and membership details as public fields, and is what
 * EventGiftContract.View.requestUserLeftCashSuccess receives.
 */
package com.gardabex.hobby.gift.bean;

import java.io.Serializable;

public class ResponseAcountLeftCashBean implements Serializable{

    //魅力值
    public int glamour;
    public int priorityFee;
    public int totalGlamour;
    //vip用户
    public int memberFlag;
    //VIP过期日期
    public String memberExpiredDate;
    //钻石数
    public int balanceDiamond;
    //星光值
    public int star;
    //星币数
    public int coin;

    public String cashAccount;
    public String cashAccountName;
    public String paycenterUserId;
}
