package com.gardabex.hobby.event.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Right-column place group; its children carry coordinates.
 */
public class TravelPlaceRightBean implements Serializable {

    public int id;
    public String name;
    public int parentId;
    public List<ChildrenEntity> children;

    /**
     * Not Serializable, although the outer class is.
     */
    public static class ChildrenEntity {

        public int id;
        public String name;
        public int parentId;
        public List<?> children;
        public double latitude;
        public double longitude;
    }
}
