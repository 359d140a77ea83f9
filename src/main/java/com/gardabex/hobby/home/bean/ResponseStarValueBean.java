/*
 * Serializable star balance with two option lists, coin packs and VIP durations. Each option pairs
 * its amount with a star value, and both lists start null.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;
import java.util.List;

public class ResponseStarValueBean implements Serializable {


    public int star;
    /**
     * coin : 60
     * star : 6
     */

    public List<CoinItemsEntity> coinItems;
    /**
     * duration : 30
     * title : 一个月
     * star : 4
     */

    public List<VipItemsEntity> vipItems;
    public String activityTopCoin;

    /**
     * Static nested classes, so instances can be created without an enclosing
     * ResponseStarValueBean.
     */
    public static class CoinItemsEntity {
        public int coin;
        public int star;  //  星法值
    }

    public static class VipItemsEntity {
        public int duration;
        public String title;
        public int star;  //  星法值
    }
}
