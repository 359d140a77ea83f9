package com.gardabex.hobby.home.bean;

import java.io.Serializable;

/**
 * /article/info/refuse 的返回体，调用方只看请求是否成功
 */
public class InformationDelBean implements Serializable {
}
