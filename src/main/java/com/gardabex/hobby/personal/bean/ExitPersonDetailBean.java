package com.gardabex.hobby.personal.bean;

import java.io.Serializable;

/**
 * 退出当前页面
 */

public class ExitPersonDetailBean implements Serializable {
}
