/*
 * Callback that receives a chosen city's name together with its city code.
 */
package com.gardabex.hobby.home;

public interface FilterCityInterface {

    void onFilterCityCallBack(String city, String citycode);

}
