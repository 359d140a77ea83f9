/*
 * Holds one place and its child places, and only the children carry coordinates. Its shape matches
 * ResponseTravelPlaceBean.ChildrenEntityX and that class's leaves, but the types are distinct, so
 * values must be copied between them.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;
import java.util.List;

public class TravelPlaceRightBean implements Serializable {

    public int id;
    public String name;
    public int parentId;
    public List<ChildrenEntity> children;

    /**
     * Serializable, like the outer class.
     */
    public static class ChildrenEntity implements Serializable {

        public int id;
        public String name;
        public int parentId;
        public List<?> children;
        public double latitude;
        public double longitude;
    }
}
