/*
 * Serializable set of list filters. Every filter except type is a String code, so callers pass
 * values such as "0" or "1", and coordinates also travel as strings.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;

public class EventFilterBean implements Serializable{
    public int type;
    public String latitude;
    public String longitude;
    public String cityCode;
    public String cityName;
    public String gender;//0女1男
    public String multipleFlag;//0单 1多
    public String authFlag;//0视频1身份2车
    public String orderFlag;//1评论 2热度 3距离
    public String presentsFlag;//0全部1会员2免费
}
