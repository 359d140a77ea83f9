/*
 * Query parameters for paging through a post's comments, with optional ordering and location.
 */
package com.gardabex.hobby.discovery.bean;

import java.io.Serializable;

/**
 * @Description 查询动态评论
 */
@SuppressWarnings("unused")
public class RequestCommentBean implements Serializable {


    /**
     * 动态id
     */
    public int moodId;
    /**
     * 当前页，默认1
     */
    public int page;
    /**
     * 每页显示条数
     */
    public int size;

    /**
     * Boxed, so it stays null unless set.
     */
    public Integer orderType;


    public String longitude;

    
    public String latitude;
}
