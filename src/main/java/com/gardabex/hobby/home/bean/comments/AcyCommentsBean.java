/*
 * One comment on an activity and its replies. It forms a tree through children, where each reply
 * is itself an AcyCommentsBean that may have more children. It also holds the author's profile
 * fields, the praise state and the users mentioned with @. Read-only, except that sendUserList is
 * a public field.
 */
package com.gardabex.hobby.home.bean.comments;

import com.minevan.base.emojikeyboard.widget.MsgEditText;
import java.io.Serializable;
import java.util.List;

/**
 * 活动的一条评论及其回复
 */
public class AcyCommentsBean implements Serializable {
    private long id;
    private Long targetCommentId; // 为 null 时本条就是对话的第一条
    private String fromUserId;
    private String fromNickName;
    private long articleId; // 所属活动 id
    private List<AcyCommentsBean> children; // 回复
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
     * Public and without a getter, so callers read or replace it directly.
     */
    public List<MsgEditText.UserSimpleBo> sendUserList; // 评论里 @ 的用户

    public long getId() {
        return id;
    }

    /**
     * Boxed, so test it against null before using it as a number.
     */
    public Long getTargetCommentId() {
        return targetCommentId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public long getArticleId() {
        return articleId;
    }

    /**
     * May be null instead of an empty list when there are no replies, so check before iterating.
     */
    public List<AcyCommentsBean> getChildren() {
        return children;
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
}
