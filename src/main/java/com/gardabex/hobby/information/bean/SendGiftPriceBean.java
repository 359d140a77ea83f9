/*
 * Serializable pair of int amounts, diamond and price.
 */
package com.gardabex.hobby.information.bean;

import java.io.Serializable;

/** 发送礼物的钻石数目 */

public class SendGiftPriceBean implements Serializable {
    public int diamond;
    public int price;
}
