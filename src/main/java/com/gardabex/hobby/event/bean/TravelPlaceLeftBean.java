/*
 * Wraps a single title String and is Serializable, with no other state.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;

public class TravelPlaceLeftBean implements Serializable {

    public String title;
}
