package com.gardabex.hobby.event.bean;

import java.io.Serializable;

/**
 * 无数据时占位图片
 */
public class EventNullBean implements Serializable{
}
