/*
 * Serializable item pairing an icon string with int coin and diamond counts.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class StarCoinBean implements Serializable {
    public String icon;
    public int coin;
    public int diamond;

}
