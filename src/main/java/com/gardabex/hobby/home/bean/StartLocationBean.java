package com.gardabex.hobby.home.bean;

import java.io.Serializable;

/**
 * 定位请求{发送了1次广播 广播Keys.SIGN_POST},请求后定位成功/否 的状态回调广播, 定位成功/否上传服务器
 */

public class StartLocationBean implements Serializable {
}
