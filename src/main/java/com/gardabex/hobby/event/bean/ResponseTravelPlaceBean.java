/*
 * Holds a three-level place tree that PublishTravelCityContract's view receives, and only the leaf
 * level carries latitude and longitude. The top level's children list is created empty, while the
 * lower levels' lists stay null until they are filled.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseTravelPlaceBean implements Serializable {

    public int id;
    public String name;
    public int parentId;
    /**
     * Starting empty lets callers iterate getChildren without a null check, unless setChildren has
     * stored null.
     */
    public List<ChildrenEntityX> children = new ArrayList<>();

    public List<ChildrenEntityX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenEntityX> children) {
        this.children = children;
    }

    public static class ChildrenEntityX implements Serializable{

        public int id;
        public String name;
        public int parentId;
        /**
         * Unlike the top level, this list starts null, so check it before iterating.
         */
        public List<ChildrenEntity> children;

        /**
         * Serializable, so a parent that holds these children can be serialized.
         */
        public static class ChildrenEntity implements Serializable {

            public int id;
            public String name;
            public int parentId;
            public List<?> children;
            /**
             * Coordinates default to 0.0 for a place that has none set.
             */
            public double latitude;
            public double longitude;
        }
    }
}
