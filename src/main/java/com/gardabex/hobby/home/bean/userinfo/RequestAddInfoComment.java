package com.gardabex.hobby.home.bean.userinfo;

import com.minevan.base.emojikeyboard.widget.MsgEditText;

import java.io.Serializable;
import java.util.List;

/**
 * Request body for commenting on an article. topId, targetCommentId and articleId are boxed Longs,
 * so each may be null.
 */
public class RequestAddInfoComment implements Serializable {

//topId	置顶评论Id	Long
//targetUserId	目标用户Id	String
//targetCommentId	回复评论Id	Long
//articleId	文章Id	Long
//userId	用户Id	String
//content	评论内容	String
//city	城市信息	String
//commentPicKey	图片地址	String

    public  Long topId;
    public  String targetUserId;
    public  Long   targetCommentId;
    public  Long articleId;
    public  String userId;
    public  String content;
    public  String city;
    public  String commentPicKey;
    /**
     * Mentioned users. This field has no entry in the key list above.
     */
    public List<MsgEditText.UserSimpleBo> sendUserList;
}
