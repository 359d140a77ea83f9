package com.gardabex.hobby.discovery.bean;

import com.minevan.base.emojikeyboard.widget.MsgEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 动态评论
 */
@SuppressWarnings("unused")
public class ResponseMoodCommentBean implements Serializable {

    /**
     * userId
     */
    public String userId;
    /**
     * 用户名称
     */
    public String nickName;
    /**
     * 用户头像
     */
    public String userIcon;
    /**
     * 评论id
     */
    public long commentId;
    /**
     * 评论内容
     */
    public String content;
    /**
     * 顶层评论
     */
    public long topId;
    /**
     * 评论类型： 0 图片,1 视频,2 原创录音,3 原创视频录音,4 专辑录音,5 直播 ，6文字
     */
    public int type;
    /**
     * 回复id
     */
    public String targetUserId;
    /**
     * target名称
     */
    public String targetNickName;

    /**
     * 评论图片
     */
    public String commentPicUrl;
    /**
     * 距离
     */
    public String distance;

    /**
     * Free text from the server, possibly null.
     */
    public String city;
    /**
     * 出生时间
     */
    public long birthday;
    /**
     * 用户性别 0男1女
     */
    public int gender;
    /**
     * vip等级， 0：非vip,1:vip会员
     */
    public int level;
    /**
     * 评论时间
     */
    public long createTime;
    /**
     * 点赞数
     */
    public int praiseCount;
    /**
     * 点赞状态 0未点赞，1 已点赞
     */
    public int praiseFlag;
    /**
     * 主人是否仅主人可见： 0不可见；1可见
     */
    public int privated;

    /**
     * 1 marks a gift comment, which the comment row shows with "送给" instead of "回复"; any other
     * value is an ordinary comment.
     */
    public int giftFlag;

    /**
     * Starts as an empty list, but deserialization can replace it with null, so readers check it
     * with isEmpty.
     */
    public List<MsgEditText.UserSimpleBo> sendUserList = new ArrayList<>();
    /**
     * 动态评论内容扩展
     */
    public List<CommentRessBean> commentPics;
    /**
     * 更多评论
     */
    public List<ResponseMoodCommentBean> followMoodCommentList = new ArrayList<>();


    /**
     * 内容第一层评论（0）
     */
    public ResponseMoodCommentBean(String content, long topId) {
        this.content = content;
        this.topId = topId;
    }
}
