package com.gardabex.hobby.information.bean;

import java.io.Serializable;

/** 付费聊天响应类 */

public class ResponsePayChatBean implements Serializable {
}
