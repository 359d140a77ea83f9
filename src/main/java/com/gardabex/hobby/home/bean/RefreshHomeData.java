package com.gardabex.hobby.home.bean;

import java.io.Serializable;

/**
 * 刷新 首页数据接口
 *
 */
public class RefreshHomeData implements Serializable {
}
