package com.gardabex.hobby.home.bean;

import java.io.Serializable;

/**
 * 刷新 看图魅力值
 *
 */
public class RefreshSubsBean implements Serializable {
}
