/*
 * Holds filter criteria for gender, age, height, weight, salary, video-auth status, sort and
 * categories, along with location and paging values. resetData sets the filter fields back to
 * fixed values but leaves lat, lng, country, city, page, size, categoryId and beanList alone.
 */
package com.gardabex.hobby.home.bean;

import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;

import java.io.Serializable;
import java.util.List;

public class HomeFilterRequestBean implements Serializable {

    // 0-全部,1-女,2-男
    public Integer gender;

    public Integer ageMin;
    public Integer ageMax;

    // 身高对应的属性
    public Integer heightMin;
    public Integer heightMax;

    // 体重对应的属性
    public Integer weightMin;
    public Integer weightMax;

    /**
     * Starts as an empty string, while every other boxed field starts null until set or reset.
     */
    public String salary = "";

    //0-全部  1-已认证
    public Integer videoAuthStatus;

    //0-在线 1-距离最近 2-活跃 3-注册
    public Integer sort;

    public String lat;

    public String lng;

    public String country;

    public String city;

    public Integer page;

    public Integer size;

    public List<Integer> categoryIdList;

    public Integer categoryId;

    public List<ServiceAllHobbyBean> beanList;

    /**
     * Sets gender and videoAuthStatus to -1, a value not among the codes listed on those fields.
     * It sets all range bounds to 0, sort to code 1 and categoryIdList to null.
     */
    public void resetData() {
        this.ageMin = 0;
        this.ageMax = 0;

        this.gender = -1;

        this.heightMin = 0;
        this.heightMax = 0;

        this.weightMin = 0;
        this.weightMax = 0;

        this.salary = "";

        this.videoAuthStatus = -1;

        this.sort = 1;

        this.categoryIdList = null;
    }
}
