/*
 * Response holding three option lists: msg, drink and when. Each entry carries an int id, a
 * display name and an int loc_index. The three entry types share one shape but are separate
 * classes, so code cannot treat them as one type.
 */
package com.gardabex.hobby.event.bean;

import java.util.List;

/**
 * 婚介模块返回参数
 */
public class ResponseEventMarrigeWorkBean {
    public List<MsgEntity> msg;
    public List<DrinkEntity> drink;
    public List<WhenEntity> when;

    public static class MsgEntity {
        /**
         * id : 1
         * name : 留言
         * loc_index : 1
         */

        public int id;
        public String name;
        public int loc_index;
    }

    public static class DrinkEntity {
        /**
         * id : 2
         * name : 喝酒
         * loc_index : 2
         */

        public int id;
        public String name;
        public int loc_index;

    }

    public static class WhenEntity {
        /**
         * id : 3
         * name : 单次
         * loc_index : 3
         */

        public int id;
        public String name;
        public int loc_index;

    }
}
