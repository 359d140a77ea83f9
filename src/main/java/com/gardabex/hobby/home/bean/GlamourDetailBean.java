/*
 * Serializable holder of two totals kept as strings: the withdrawn amount and the
 * not-yet-withdrawn amount.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class GlamourDetailBean implements Serializable {
    // 已经提取现金的钱数总数
    public String sumWithdrawCash;
    // 尚未提取现金的钱数 目前表现为魅力值 总数
    public String sumUnWithDrawCash;
}
