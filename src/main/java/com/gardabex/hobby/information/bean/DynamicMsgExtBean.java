/*
 * Serializable record of four String fields, with isSingle held as text rather than a boolean.
 */
package com.gardabex.hobby.information.bean;

import java.io.Serializable;

public class DynamicMsgExtBean implements Serializable{
    public String title;
    public String url;
    public String icon;
    public String isSingle;
}
