/*
 * Request body for publishing a post: text, extension string, two type codes, category, cover,
 * media list and location fields. ress starts as an empty list of the package's top-level
 * RessBean, a separate type from ResponseMoodsBean.RessBean even though the fields match.
 */
package com.gardabex.hobby.discovery.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 发布动态
 */
@SuppressWarnings("unused")
public class RequestPublishTrendBean implements Serializable {


    /**
     * 动态内容
     */
    public String content;
    /**
     * 动态内容扩展字段，可以为空  例如 图片:0#12345#12,视频:1#444445787#9,录音:2#4455784677#9
     */
    public String contentExt;
    /**
     * 动态类型：图片：0,视频：1,录音2，图片文字3
     */
    public int type;
    /**
     * 所属兴趣分类ID
     */
    public int categoryId;
    /**
     * 动态封面图，type为视频，必传，方便列表快速加载
     */
    public String cover;
    /**
     * 图片列表
     */
    public List<RessBean> ress = new ArrayList<>();

    /**
     * Coordinates are kept as strings.
     */
    public String lng;
    public String lat;

    public String address;

    public String province;

    public String city;

    public String country;


    // 动态类型：0图片,1视频,2原创录音,3原创视频录音,4专辑录音,5直播录音,6 文字动态,7 图文动态
    public int moodType;
}
