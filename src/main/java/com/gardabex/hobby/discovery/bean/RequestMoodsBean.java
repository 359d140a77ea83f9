/*
 * Paging and filter parameters for a query that fetches a list of posts.
 */
package com.gardabex.hobby.discovery.bean;

import java.io.Serializable;

public class RequestMoodsBean implements Serializable {


    /**
     * 当前页，默认1
     */
    public int page;
    /**
     * 每页显示条数
     */
    public int size;
    /**
     * 1为今日、本周，2为附近
     */
    public int type;

    public String lng;
    public String lat;

    public Integer categoryId;

    /**
     * Defaults to 0, while categoryId stays null unless set.
     */
    public Integer orderType=0;

}
