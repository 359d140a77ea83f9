/*
 * Holds a chosen performance as Strings; all fields except showAddress and showPic share their
 * names with fields of ResponseMarrigeBean.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;

public class SelectPerformanceBean implements Serializable {
    public String showAddress;
    public String showDesc;
    public String showPic;
    public String showTitle;
    public String showCity;
    public String showDate;
    public String showCategory;
    public String showCode;
}
