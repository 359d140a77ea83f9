package com.gardabex.hobby.event.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 保存电影简单数据
 */
public class MovieBean implements Serializable{

    /**
     * Playing and pending lists keep the same fields in two separate classes, so a change to one
     * shape must also be made to the other.
     */
    public List<PlayingEntity> playing;
    public List<PendingEntity> pending;

    /**
     * grade is kept as a String because the sample data shows it as null. playDate is free text,
     * not a parsed date.
     */
    public static class PlayingEntity {
            /**
             * types : ["科幻","动画"]
             * director : 文生
             * icon : http://img31.mtime.cn/mt/2016/10/16/151013.78533630_1280X720X2.jpg
             * playDate : 2016.12.16上映
             * grade : null
             * stars : ["鲁伯特·伊万","苏拉塔"]
             * title : 安吉拉的骨灰
             * story : 美国开发商JJ(萨姆·兰金 Sam Rankin 饰)正在建造一座宏伟的商业摩天大楼，同时与法律上的不良伙伴(米歇尔·霍布斯 Michelle Hobbs 饰)为了美好的生活卷入丑闻。然而在这位公司大亨和他的可悲的伙伴开始自己的豪华生活期间，某种超自然现象会使他们的过错被发现。
             * subHead : 安吉拉的骨灰
             */

            public String director;
            public String icon;
            public String playDate;
            public String grade;
            public String title;
            public String story;
            public String subHead;
            public List<String> types;
            public List<String> stars;
    }

    /**
     * Same field set as PlayingEntity, kept as its own class.
     */
    public static class PendingEntity {
            /**
             * types : ["喜剧"]
             * director : 简·玛丽·布伊拉曼
             * icon : http://img31.mtime.cn/mt/2016/11/08/171119.29075637_1280X720X2.jpg
             * playDate : 2016.12.16上映
             * grade : null
             * stars : ["范妮·阿尔当","路易斯·洛伊兹利","安托瓦内特·钱德莱尔"]
             * title : 教父保镖
             * story : 坎诺（杜马斯 JEAN DUJARDIN 饰）是法国黑社会中的底层人物，这个胆小怕事的人和他同样是莽莽撞撞的朋友Marco（NOART 饰）试图加入黑帮的行列，却弄巧成拙，捅出一系列的大麻烦，引发了重重误会和疑团。
             * subHead : 教父保镖
             */

            public String director;
            public String icon;
            public String playDate;
            public String grade;
            public String title;
            public String story;
            public String subHead;
            public List<String> types;
            public List<String> stars;
    }
}
