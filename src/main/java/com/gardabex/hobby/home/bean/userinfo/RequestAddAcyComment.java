package com.gardabex.hobby.home.bean.userinfo;

import com.minevan.base.emojikeyboard.widget.MsgEditText;

import java.io.Serializable;
import java.util.List;

/**
 * Request body for adding a comment to an activity. The field names match the keys listed above,
 * and the boxed fields may be left null.
 */
public class RequestAddAcyComment implements Serializable {

//    type	评论类型	Integer
//    activityId	活动Id	Integer
//    fromUserId	来源用户Id	String
//    fromNickName	来源用户昵称	String
//    targetNickName	目标用户昵称	String
//    targetUserId	目标用户Id	String
//    targetCommentId	父评论Id	Long
//    content	评论内容	String
//    replyId	回复Id	Long
//sendUserList	评论数组	List<MsgEditText.UserSimpleBo>
    public int type;
    public Integer   activityId;
    public String  fromUserId;
    public String  fromNickName;
    public String  targetNickName;
    public String  targetUserId;
    public Long    targetCommentId;
    public String content;
    public Long replyId;
    /**
     * Users mentioned in the comment, using the emoji keyboard's simple user type.
     */
    public List<MsgEditText.UserSimpleBo> sendUserList;
}
