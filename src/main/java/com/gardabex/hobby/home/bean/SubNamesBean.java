/*
 * Serializable holder of a user id, a name list and an operatingType code, all supplied through
 * the constructor.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * description: 支付宝名单以及标记 (提交订阅回调)
 */

public class SubNamesBean implements Serializable {

    public String userId;
    public ArrayList<String> names;
    public int operatingType; // 操作类型(0-支付宝，1-微信号)

    /**
     * The parameter order is names, operatingType, userId, which differs from the field order, and
     * the list is kept by reference.
     */
    public SubNamesBean(ArrayList<String> names, int operatingType, String userId) {
        this.names = names;
        this.operatingType = operatingType;
        this.userId = userId;
    }
}
