/*
 * Serializable holder of a numeric id, a text buyId, and int diamond, price and firstCharge
 * values.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class BalanceBean implements Serializable {

    public int id;
    public String buyId;
    public int diamond;
    public int price;
    public int firstCharge;
}
