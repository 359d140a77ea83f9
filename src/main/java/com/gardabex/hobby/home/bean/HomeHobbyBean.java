/*
 * Serializable display item with avatar URL, name, location, time and int VIP and sex values;
 * isShow starts true.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class HomeHobbyBean implements Serializable {

    public boolean isShow = true;
    public String headUrl;
    public String name;
    public String location;
    public String time;
    public int isVip;
    public int sex;
}
