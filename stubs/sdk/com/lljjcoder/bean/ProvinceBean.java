/*
 * Stands in for com.lljjcoder.bean.ProvinceBean (lljjcoder CityPicker): a province with its
 * cities, as read by CityListLoader; shows as its name.
 */
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

public class ProvinceBean {
    public String name;
    public List<CityBean> cities = new ArrayList<>();

    @Override
    public String toString() {
        return name;
    }
}
