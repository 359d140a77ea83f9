package com.gardabex.hobby.home.bean;

import java.io.Serializable;

/**
 * An empty marker type that the adapter recognises.
 */
public class InformationNullBean implements Serializable {
    /**
     * 标记空的 Bean 在 Adapter 处理
     */
}
