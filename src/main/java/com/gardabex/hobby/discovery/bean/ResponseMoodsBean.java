/*
 * Holds one post as returned in a post list: content and media, category, author profile fields,
 * counters, like state, a top comment and several flags. Its media entries use the nested
 * RessBean. That class has the same fields as the top-level RessBean, but the two types are not
 * interchangeable, so moving entries between them needs a field-by-field copy.
 */
package com.gardabex.hobby.discovery.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 动态响应列表参数
 */
@SuppressWarnings("unused")
public class ResponseMoodsBean implements Serializable {


    /**
     * moodId
     */
    public int moodId;
    /**
     * 动态内容
     */
    public String content;

    /**
     * 动态封面
     */
    public String cover;
    /**
     * 动态内容扩展字段，可以为空 例如 图片:0#12345#12,视频:1#444445787#9,录音:2#4455784677#9
     */
    public String contentExt;

    public int categoryId;

    public String categoryName;
    /**
     * 距离
     */
    public String distance;

    public String city;
    /**
     * 用户id
     */
    public String userId;
    /**
     * 用户头像
     */
    public String userIcon;
    /**
     * 用户名称
     */
    public String nickName;
    /**
     * 出生?毫秒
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
     * 阅读人数
     */
    public int readingCount;
    /**
     * 评论数
     */
    public int commentCount;
    /**
     * 点赞数
     */
    public int praiseCount;
    /**
     * 点赞状态 0未点赞，1 已点赞
     */
    public int praiseFlag;
    /**
     * 热评
     */
    public ResponseMoodCommentBean moodTopComment;
    /**
     * vip等级，0：非vip，1:vip会员
     */
    public int memberFlag;

    /**
     * Has no initializer, so it is null when the response leaves it out.
     */
    public List<RessBean> ress;


    /**
     * A boxed Integer like moodFollow and recommend, so it can be null, and unboxing it into an
     * int would then throw.
     */
    public Integer moodType;

    /**
     * Same four fields as the package's top-level RessBean, but a separate class.
     */
    public static class RessBean implements Serializable {

        /**
         * high
         */
        public int high;
        /**
         * 静态资源地址
         */
        public String resUrl;
        /**
         * 宽度
         */
        public int width;
        /**
         * 静态资源类型：0:图片; 1:视频
         */
        public int resType;
    }

    public Integer moodFollow;

    public Integer recommend;

    public String country;

    public int giftCount;
}
