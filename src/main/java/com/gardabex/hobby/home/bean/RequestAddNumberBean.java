/*
 * Serializable request with a name list that is non-null and empty at first, and an int
 * operatingType.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付宝(或微信号)申请
 *
 */
public class RequestAddNumberBean implements Serializable {

    public List<String> names = new ArrayList<>();
    public int operatingType;

}
