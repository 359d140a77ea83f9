/*
 * Fieldless Serializable type; its instances carry meaning only through their class.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class RefreshCommentListBean implements Serializable {

    /**
     * 刷新评论列表
     */
}
