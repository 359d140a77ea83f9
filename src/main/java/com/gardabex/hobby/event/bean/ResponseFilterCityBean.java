/*
 * Holds a region tree four levels deep in which every level repeats id, name, parentId and depth
 * and keeps a list of the level below. Only the second level implements IPickerViewData, so its
 * items are the ones that can go straight into a pickerview wheel.
 */
package com.gardabex.hobby.event.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class ResponseFilterCityBean {

    public int id;
    public String name;
    public int parentId;
    public int depth;
    public List<ChildrenEntityXX> children;

    public static class ChildrenEntityXX implements IPickerViewData {

        public int id;
        public String name;
        public int parentId;
        public int depth;
        public List<ChildrenEntityX> children;

        /**
         * The wheel shows whatever this returns, which is name unchanged, so a null name gives a
         * null label.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }

        public static class ChildrenEntityX {

            public int id;
            public String name;
            public int parentId;
            public int depth;
            public List<ChildrenEntity> children;

            public static class ChildrenEntity {

                public int id;
                public String name;
                public int parentId;
                public int depth;
                /**
                 * At this depth the children list is untyped, so the tree has no typed level below
                 * here.
                 */
                public List<?> children;
            }
        }
    }
}
