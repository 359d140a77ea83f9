package com.gardabex.hobby.event.bean;

import java.io.Serializable;

/**
 * 演出详情的返回体，调用方暂不读取其内容
 */
public class PerformanceBean implements Serializable {
}
