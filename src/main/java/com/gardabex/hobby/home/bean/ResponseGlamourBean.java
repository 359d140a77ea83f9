/*
 * Serializable glamour summary with totals, cash-account details, a binding status code and a gift
 * list that stays null until set.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;
import java.util.List;

public class ResponseGlamourBean implements Serializable {

    public int totalGlamour;

    //bindCashAccountStatus = 2 ,支付宝认证成功，就可以绑定微信 && 点击确定不需要走支付宝的状态
    public int bindCashAccountStatus;

    public String cashAccount;
    public int glamour;
    public String cashAccountName;
    public int cashAmount;
    public List<GiftsEntity> gifts;

    /**
     * Static nested class, so instances need no enclosing bean; presentId is held as text and
     * count as an int.
     */
    public static class GiftsEntity {
        /**
         * icon :
         * name : 雪碧
         * presentId : 4
         * count : 1
         */

        public String icon;
        public String name;
        public String presentId;
        public int count;
    }
}
