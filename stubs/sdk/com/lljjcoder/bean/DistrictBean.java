/*
 * Stands in for com.lljjcoder.bean.DistrictBean (lljjcoder CityPicker): a district of a city, as
 * read by CityListLoader; shows as its name.
 */
package com.lljjcoder.bean;

public class DistrictBean {
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
