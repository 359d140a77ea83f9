package com.gardabex.hobby.event.bean;

/**
 * 新发布活动礼物
 */
public class GiftBean {
}
