package com.gardabex.hobby.event.bean;

import java.io.Serializable;

/**
 * Every field is a String, points included, so a score such as 6.9 is never parsed to a number.
 * desc holds a link, not a description.
 */
public class MovieInfoBean implements Serializable {

    /**
     * actor : 汤宝如,古天乐,张新成,刘金奕,Akuriu,文咏珊,刘瑞琦,邝文愉,余敏,黄智雯,哈尚南,王翊戈,林芷伊,庞麦郎
     * showDate : 暂无排期
     * filmPic : http://m.taoyingshi.com/res/images/edb4a664873964d8.jpg
     * points : 6.9
     * filmName : 玩命测试
     * director : 韦斯利·德拉孟徳
     * filmType : 科幻/喜剧/恐怖
     * desc : http://m.taoyingshi.com/res/html/edb4a664873964d8.html
     * filmTime : 98分钟
     */

    public String actor;
    public String showDate;
    public String filmPic;
    public String points;
    public String filmName;
    public String director;
    public String filmType;
    public String desc;
    public String filmTime;

    /** The film that an event's extInfo names, as its detail screen shows it. */
    public static MovieInfoBean of(ResponseMarrigeBean extInfo) {
        MovieInfoBean movieInfoBean = new MovieInfoBean();
        movieInfoBean.filmName = extInfo.filmName;
        movieInfoBean.filmPic = extInfo.filmPic;
        movieInfoBean.points = extInfo.points;
        movieInfoBean.director = extInfo.director;
        movieInfoBean.actor = extInfo.actor;
        movieInfoBean.showDate = extInfo.showDate;
        movieInfoBean.filmType = extInfo.filmType;
        movieInfoBean.desc = extInfo.desc;
        return movieInfoBean;
    }
}
