/*
 * A car brand or model, plus the photo from a car verification. It has getters only, so every
 * field is filled by whatever deserializes it.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

/**
 * 汽车品牌或车型，以及车辆认证的结果
 */
public class CarBean implements Serializable {
    private int carId;
    private String name;
    private String icon;
    private int type; // 1 为品牌，否则为车型
    private String info1; // 认证照片

    /**
     * Used as the id of either a brand or a model, as told apart by type.
     */
    public int getCarId() {
        return carId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public String getInfo1() {
        return info1;
    }
}
