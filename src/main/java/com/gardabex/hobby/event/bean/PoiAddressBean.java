/*
 * An address text with its sign-in latitude and longitude as doubles.
 */
package com.gardabex.hobby.event.bean;

public class PoiAddressBean {
    public String address;
    public double signLatitude;
    public double signLongitude;
}
