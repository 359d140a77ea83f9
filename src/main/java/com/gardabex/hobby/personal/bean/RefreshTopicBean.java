/*
 * Field-less serializable object with only a public no-argument constructor.
 */
package com.gardabex.hobby.personal.bean;

import java.io.Serializable;

/**
 * 刷新专题列表Bean
 */

public class RefreshTopicBean implements Serializable {

    public RefreshTopicBean(){}
}
