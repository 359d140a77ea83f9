/*
 * One comment on an article. Its replies form a tree through nextComments. topId marks the
 * thread's opening comment and targetCommentId the comment being answered. Unlike the activity
 * comment type, these ids are primitives, so a missing value reads as 0 instead of null.
 */
package com.gardabex.hobby.home.bean.comments;

import com.minevan.base.emojikeyboard.widget.MsgEditText;
import java.io.Serializable;
import java.util.List;

/**
 * 文章的一条评论及其回复
 */
public class CommentsBean implements Serializable {
    private long id;
    private String userId;
    private String nickName;
    private String userIcon;
    private int gender;
    private long birthday;
    private int level;
    private String content;
    private String commentPicUrl;
    private long createTime;
    private String city;
    private Double distance; // 公里，负数为隐身
    private int praiseCount;
    private int praiseFlag; // 0 未点赞
    private int type;
    private String targetNickName;
    /**
     * Public and without a getter, so callers read it directly.
     */
    public List<MsgEditText.UserSimpleBo> sendUserList; // 评论里 @ 的用户
    private long topId; // 对话发起的评论 id，0 表示本条就是
    /**
     * A primitive long, so a top-level comment with no target reads as 0.
     */
    private long targetCommentId;
    /**
     * Together with targetNickName, names whom a reply is addressed to.
     */
    private String targetUserId;
    private long articleId;
    /**
     * Each entry is a full CommentsBean and may hold its own nextComments.
     */
    private List<CommentsBean> nextComments; // 回复

    public long getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public int getGender() {
        return gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getLevel() {
        return level;
    }

    public String getContent() {
        return content;
    }

    public String getCommentPicUrl() {
        return commentPicUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCity() {
        return city;
    }

    /**
     * Boxed and nullable. Check for null before testing the sign, since a negative value means
     * hidden.
     */
    public Double getDistance() {
        return distance;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getPraiseFlag() {
        return praiseFlag;
    }

    public int getType() {
        return type;
    }

    public String getTargetNickName() {
        return targetNickName;
    }

    public long getTopId() {
        return topId;
    }

    public long getTargetCommentId() {
        return targetCommentId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public long getArticleId() {
        return articleId;
    }

    public List<CommentsBean> getNextComments() {
        return nextComments;
    }
}
