package com.gardabex.hobby.thirdManage.utils;

/**
 * 数据仓库的基类，CenterRepo 继承它作为全局单例
 */
public class DataUnit {
}
