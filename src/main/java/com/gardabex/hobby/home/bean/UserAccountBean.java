/*
 * Serializable account snapshot with a membership flag and expiry, wallet counters and
 * cash-account details, all private behind plain getters and setters. balanceDiamond, coin, star
 * and glamour are boxed Longs. An unset counter therefore reads null rather than 0, and unboxing
 * it throws NullPointerException.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class UserAccountBean implements  Serializable{

    private int memberFlag;  //标记是否开通会员(-1-从未开通, 0-过期， 1-生效)
    /**
     * Held as text, so comparing it with a date first needs parsing with the pattern noted here.
     */
    private String memberExpiredDate; //标记会员过期日期 yyyy-MM-dd HH:mm:ss
    private Long balanceDiamond;
	private Long coin;
    private Long star;
    private Long glamour;
    /**
     * Text here, while ResponseBuyCoinBean holds the same name as an int, so converting between
     * the two needs parsing.
     */
    private String priorityFee;
    private String cashAccount;  //主账号
    private String cashAccountName;
    private String paycenterUserId;  //用户id

    /**
     * memberFlag is primitive, so a flag that was never set reads 0, which the field comment
     * assigns to the expired state, not to the never-opened state -1.
     */
    public int getMemberFlag() {
        return memberFlag;
    }

    public void setMemberFlag(int memberFlag) {
        this.memberFlag = memberFlag;
    }

    public String getMemberExpiredDate() {
        return memberExpiredDate;
    }

    public void setMemberExpiredDate(String memberExpiredDate) {
        this.memberExpiredDate = memberExpiredDate;
    }


    /**
     * Returns the wrapper as stored, null included; callers doing arithmetic must check it first.
     */
    public Long getBalanceDiamond() {
        return balanceDiamond;
    }

    public void setBalanceDiamond(Long balanceDiamond) {
        this.balanceDiamond = balanceDiamond;
    }

	public Long getCoin() {
		return coin;
	}

	public void setCoin(Long coin) {
		this.coin = coin;
	}

    public Long getStar() {
        return star;
    }

    public void setStar(Long star) {
        this.star = star;
    }

    public Long getGlamour() {
        return glamour;
    }

    public void setGlamour(Long glamour) {
        this.glamour = glamour;
    }

    public String getPriorityFee() {
        return priorityFee;
    }

    public void setPriorityFee(String priorityFee) {
        this.priorityFee = priorityFee;
    }

    public String getCashAccount() {
        return cashAccount;
    }

    public void setCashAccount(String cashAccount) {
        this.cashAccount = cashAccount;
    }

    public String getCashAccountName() {
        return cashAccountName;
    }

    public void setCashAccountName(String cashAccountName) {
        this.cashAccountName = cashAccountName;
    }

    public String getPaycenterUserId() {
        return paycenterUserId;
    }

    /**
     * Stores the value as given with no format or null check.
     */
    public void setPaycenterUserId(String paycenterUserId) {
        this.paycenterUserId = paycenterUserId;
    }
}
