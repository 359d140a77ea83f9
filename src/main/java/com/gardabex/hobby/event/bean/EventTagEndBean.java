/*
 * Empty serializable type; its class alone serves as a marker.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;

public class EventTagEndBean implements Serializable{
}
