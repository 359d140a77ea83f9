package com.gardabex.hobby.home.bean;

import java.io.Serializable;

/**
 * 刷新我的页面头像、名字、星法值
 */

public class RefreshUserInfoBean implements Serializable{
}
