/*
 * Holds two diamond amounts, a balance and an income, as longs with plain getters and setters;
 * both are 0 until set.
 */
package com.gardabex.hobby.discovery.bean;

import java.io.Serializable;

public class GiftResultModel implements Serializable{

    private long balanceDiamond;
    private long incomeDiamond;

    public long getBalanceDiamond() {
        return balanceDiamond;
    }

    public void setBalanceDiamond(long balanceDiamond) {
        this.balanceDiamond = balanceDiamond;
    }

    public long getIncomeDiamond() {
        return incomeDiamond;
    }

    public void setIncomeDiamond(long incomeDiamond) {
        this.incomeDiamond = incomeDiamond;
    }

}
