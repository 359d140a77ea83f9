/*
 * Serializable pair of string tag lists for travel events; either list stays null until assigned.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;
import java.util.List;

public class EventTravelTagBean implements Serializable{
    public List<String> eventTravelTags;
    public List<String> eventTravelTags2;
}
