/*
 * Stands in for com.lljjcoder.bean.CityBean (lljjcoder CityPicker): a city with its districts, as
 * read by CityListLoader; shows as its name.
 */
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

public class CityBean {
    public String name;
    public List<DistrictBean> districts = new ArrayList<>();

    @Override
    public String toString() {
        return name;
    }
}
