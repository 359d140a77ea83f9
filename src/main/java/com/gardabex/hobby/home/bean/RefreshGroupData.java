package com.gardabex.hobby.home.bean;

import java.io.Serializable;

/**
 * 刷新群组列表
 *
 */
public class RefreshGroupData implements Serializable {
}
