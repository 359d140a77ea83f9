/*
 * Serializable holder of three strings: an order id, a pay-order id and sdkInfo.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class PayOrderBean implements Serializable {
    public String orderId;
    public String cgiPayOrderId;
    public String sdkInfo;

}
