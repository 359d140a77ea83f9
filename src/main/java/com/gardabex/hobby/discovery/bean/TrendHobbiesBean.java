package com.gardabex.hobby.discovery.bean;

import com.gardabex.hobby.db.entity.Hobby;

/**
 * @Description 动态话题
 */

public class TrendHobbiesBean extends Hobby {

    /**
     * 0非选择 1选择
     */
    public int isSelect = 0;

}
