/*
 * Serializable carrier of one post, a position and two int selectors, used to refresh the post
 * list.
 */
package com.gardabex.hobby.discovery.bean;

import java.io.Serializable;

/**
 * @Description 刷新发现动态用
 */
public class RefreshTrendListBean implements Serializable {


    public ResponseMoodsBean mMoodsBean;

    /**
     * 点赞和取消点赞位置
     */
    public int pos;
    /**
     * 进入动态搜索
     */
    public int enterType;
    /**
     * 进入动态分类
     */
    public int categoryId;


}
