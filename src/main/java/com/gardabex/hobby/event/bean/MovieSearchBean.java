/*
 * Maps a movie search JSON response: status text and an error code at the top level, and one
 * movie's details under result. Gson fills the fields by name, so underscored names such as
 * error_code, vdo_status, act_s and video_rec mirror the payload keys. Most values arrive as
 * strings, including year and the status flags, while rating is a double. The cast list holds
 * entries with a name and an image, and video_rec holds related videos.
 */
package com.gardabex.hobby.event.bean;

import java.util.List;

/**
 * 电影资料
 */
public class MovieSearchBean {

    /**
     * reason :
     * result : {"act_s":[{"url":null,"name":"李冰冰","image":"http://img5.mtime.cn/ph/716/101029_2d_h50.jpg"},{"url":null,"name":"范冰冰","image":"http://img5.mtime.cn/ph/161/132908_2d_h50.jpg"},{"url":null,"name":"吴秀波","image":"http://img5.mtime.cn/ph/3106/053910_2d_h50.jpg"},{"url":null,"name":"鄢崇","image":"http://img5.mtime.cn/ph/1758/123304_2d_h50.jpg"}],"act":"01","url":"http://www.mtime.com/movie/1163510/","desc":"犯罪","tag":"惊悚","title":"万箭穿心","vdo_status":"0","playlinks":"1","year":"2016","area":"中国大陆","cover":"http://img5.mtime.cn/mg/2016/12/07/103444.91211474_1100X618.jpg","rating":5.2,"dir":"寇帕思德","video_rec":[]}
     * error_code : 0
     */

    public String reason;
    /**
     * Stays null when the response has no result object, so check it before reading movie fields.
     */
    public ResultEntity result;
    public int error_code;

    public static class ResultEntity {
        /**
         * act_s : [{"url":null,"name":"李冰冰","image":"http://img5.mtime.cn/ph/716/101029_2d_h50.jpg"},{"url":null,"name":"范冰冰","image":"http://img5.mtime.cn/ph/161/132908_2d_h50.jpg"},{"url":null,"name":"吴秀波","image":"http://img5.mtime.cn/ph/3106/053910_2d_h50.jpg"},{"url":null,"name":"鄢崇","image":"http://img5.mtime.cn/ph/1758/123304_2d_h50.jpg"}]
         * act : 01
         * url : http://www.mtime.com/movie/1163510/
         * desc : 犯罪
         * tag : 惊悚
         * title : 万箭穿心
         * vdo_status : 0
         * playlinks : 1
         * year : 2016
         * area : 中国大陆
         * cover : http://img5.mtime.cn/mg/2016/12/07/103444.91211474_1100X618.jpg
         * rating : 5.2
         * dir : 寇帕思德
         * video_rec : []
         */

        public String act;
        public String url;
        public String desc;
        public String tag;
        public String title;
        public String vdo_status;
        public String playlinks;
        public String year;
        public String area;
        public String cover;
        public double rating;
        public String dir;
        /**
         * Cast entries in payload order; an empty JSON array gives an empty list.
         */
        public List<ActSEntity> act_s;
        public List<VideoRecEntity> video_rec;

        /**
         * url is typed Object because the sample payload has null there. Gson then stores whatever
         * JSON type arrives, such as a String, a Double or a map, so check the runtime type before
         * casting.
         */
        public static class ActSEntity {
            /**
             * url : null
             * name : 李冰冰
             * image : http://img5.mtime.cn/ph/716/101029_2d_h50.jpg
             */

            public Object url;
            public String name;
            public String image;
        }

        /**
         * A related video: title, detail link and cover image.
         */
        public static class VideoRecEntity {
            public String title;
            public String detail_url;
            public String cover;
        }
    }
}
