/*
 * Serializable line item with an int glamour, withdrawn cash as text, a Long createTime that can
 * be null, and a message.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class GlamourDetailItemBean implements Serializable {

     public int glamour;
     public String withdrawCash;
     public Long createTime;
     public String message;
}
