package com.gardabex.hobby.home.bean;

import java.io.Serializable;

/**
 * 刷新 我的关注 界面
 *
 */
public class RefreshAttentionBean implements Serializable {
}
