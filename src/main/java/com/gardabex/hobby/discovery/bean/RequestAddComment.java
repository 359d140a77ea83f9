/*
 * Request body for adding a comment to a post: post id, text, nesting ids, target user, visibility
 * flag, location, picture key, mentioned users and media resources. sendUserList starts as an
 * empty list, but commentPics starts null, so callers must create it before adding to it.
 */
package com.gardabex.hobby.discovery.bean;

import com.minevan.base.emojikeyboard.widget.MsgEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 添加新的评论
 */
@SuppressWarnings("unused")
public class RequestAddComment implements Serializable {


    /**
     * 动态id
     */
    public int moodId;
    /**
     * 动态评论内容，可以为空
     */
    public String content;
    /**
     * 动态评论层次： 0 第一层，1 第二层及以上
     */
    public long topId;
    /**
     * 上一层评论， topId为0，则此参数可以不填;不为0，则为上一层评论
     */
    public long targetCommentId;

    /**
     * 发送目标用户UserId
     */
    public String targetUserId;
    /**
     * 主人是否仅主人可见： 0不可见；1可见
     */
    public int privated;

    /**
     * 此动态用户动态经纬度getLongitude()
     */
    public String longitude;

    /**
     * 此动态用户动态经纬度getLatitude()
     */
    public String latitude;

    /**
     * Sent alongside the coordinates, and nothing here checks its format.
     */
    public String city;

    /**
     * 图片key
     */
    public String commentPicKey;

    /**
     * @用户列表
     */
    public List<MsgEditText.UserSimpleBo> sendUserList = new ArrayList<>();

    /**
     * 图片和视频资源
     */
    public List<CommentRessBean> commentPics;
}
