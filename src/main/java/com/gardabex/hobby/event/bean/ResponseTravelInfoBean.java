/*
 * Holds the travel screen's two option lists, meaning and preference, which
 * PublishTravelContract's view receives together in one call.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;
import java.util.List;

public class ResponseTravelInfoBean implements Serializable {

    public List<MeaningEntity> meaning;
    public List<PreferenceEntity> preference;

    public static class MeaningEntity implements Serializable{

        public int id;
        public String name;
        public int loc_index;
    }

    /**
     * Has the same fields as MeaningEntity, but because it is a separate type its items can't go
     * into the meaning list.
     */
    public static class PreferenceEntity implements Serializable{

        public int id;
        public String name;
        public int loc_index;
    }
}
