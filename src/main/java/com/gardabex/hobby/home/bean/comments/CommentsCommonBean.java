/*
 * Everything an article detail page needs about reactions: a list of comments, the total count,
 * praise totals, the viewer's praise flag and whether the viewer collected the article.
 */
package com.gardabex.hobby.home.bean.comments;

import java.io.Serializable;
import java.util.List;

/**
 * 文章详情的评论列表与点赞、收藏状态
 */
public class CommentsCommonBean implements Serializable {
    private List<CommentsBean> comments;
    /**
     * A separate field from the list, so it need not equal comments.size().
     */
    private int commentsCount;
    private int praiseCount;
    private int praiseFlag; // 0 未点赞
    /**
     * A plain boolean, whereas praiseFlag is an int that must be compared with 0.
     */
    private boolean collection;

    public List<CommentsBean> getComments() {
        return comments;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getPraiseFlag() {
        return praiseFlag;
    }

    public boolean isCollection() {
        return collection;
    }
}
