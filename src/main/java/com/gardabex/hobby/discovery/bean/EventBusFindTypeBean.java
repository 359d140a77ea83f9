/*
 * Serializable holder for two int values, findType and from, with no behavior.
 */
package com.gardabex.hobby.discovery.bean;

import java.io.Serializable;

public class EventBusFindTypeBean implements Serializable {
    public int findType;
    public int from;

}
