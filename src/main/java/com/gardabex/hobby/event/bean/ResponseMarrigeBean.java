/*
 * Collects in one flat object the fields used by many event kinds: performance show fields,
 * sign-in place and time, personal and partner profile fields, film fields and house loan values.
 * Apart from notify, signTime, signMethod and the two sign coordinates, every field is a String.
 * That includes paired bounds such as conHeightMin and conHeightMax, so any numeric comparison
 * needs parsing first. It is Serializable, and every field is a primitive or a String, so no other
 * type needs to be Serializable for it to serialize.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;

public class ResponseMarrigeBean implements Serializable {

    public int notify;
    public String blockServer;
    public String msg;
    /**
     * showCategory through showTitle share their names with fields of SelectPerformanceBean, so a
     * chosen performance can be copied over field for field; that bean's showAddress and showPic
     * have no counterpart here.
     */
    public String showCategory;
    public String showCity;
    public String showDate;
    public String showDesc;
    public String showCode;
    public String showTitle;

    public String occupation; //职业
    /**
     * Both sign coordinates default to 0.0, which is a real position, so by value alone an unset
     * location can't be told apart from one at zero latitude and longitude.
     */
    public double signLatitude; //签到时纬度
    public double signLongitude; //签到时经度
    /**
     * points is a String here but an int in TestBean's user entities, so moving it between them
     * needs a conversion.
     */
    public String points;
    /**
     * signTime and signMethod default to 0 when never set; no unit or code list for them is given
     * here.
     */
    public int signTime;
    public int signMethod;
    /*
     * 爱情观
     */
    public String character;
    /**
     * 感情经历
     */
    public String history;
    /**
     * 对方年龄
     */
    public String period;
    /**
     * 星座
     */
    public String zodiac;
    /**
     * 生肖
     */
    public String chnZodiac;
    /**
     * 偏好
     */
    public String preference;
    /**
     * 职业
     */
    public String industry;
    /**
     * 兴趣
     */
    public String interest;
    /**
     * 车
     */
    public String car;
    /**
     * 车品牌
     */
    public String carBrand;
    /**
     * 对方子女
     */
    public String conChildren;
    /**
     * 对方身高
     */
    public String conHeightMax;
    /**
     * 对方生肖
     */
    public String conChnZodiac;
    /**
     * 对方星座
     */
    public String conZodiac;
    /**
     * 对方婚史
     */
    public String conHistory;
    /**
     * 对方学历
     */
    public String conEducation;
    /**
     * 驾龄
     */
    public String driverAge;
    /**
     * 年龄段
     */
    public String when;
    /**
     * 说明
     */
    public String desc;
    /**
     * 对方住房
     */
    public String conHouse;
    /**
     * 对方体重
     */
    public String conWeightMax;
    /**
     * 对方体重
     */
    public String conWeightMin;
    /**
     * 户口
     */
    public String household;
    /**
     * 对方身高
     */
    public String conHeightMin;
    /**
     * 对方户口
     */
    public String conRegister;
    /**
     * 信息
     */
    public String meaning;
    /**
     * 照片条件
     */
    public String photoCond;
    /**
     * 拍照设备
     */
    public String photoTool;
    /**
     * 驾照
     */
    public String license;
    /**
     * 对方工资
     */
    public String conSalary;
    /**
     * 血型
     */
    public String blood;
    /**
     * 期望对象
     */
    public String target;
    /**
     * 喝酒
     */
    public String drink;
    /**
     * 求子方法
     */
    public String method;
    /**
     * 住房
     */
    public String house;
    /**
     * 子女
     */
    public String children;
    /**
     * 父母
     */
    public String parents;
    /**
     * 宠物年龄
     */
    public String petAge;
    /**
     * 居住
     */
    public String living;
    /**
     * 宠物性别
     */
    public String petGender;
    /**
     * 月收入
     */
    public String salary;
    /**
     * 抽烟
     */
    public String smoke;
    /**
     * 资产
     */
    public String asset;
    /**
     * 身高
     */
    public String height;
    /**
     * 体重
     */
    public String weight;
    /**
     * level is likewise a String here, while TestBean's user entities keep it as an int.
     */
    public String level;
    /**
     * 学历
     */
    public String education;
    /**
     * 国籍
     */
    public String nation;
    /**
     * 学校
     */
    public String school;
    /**
     * 慢性病史
     */
    public String sickness;
    /**
     * 单身时间
     */
    public String singleton;
    public String spots;
    public String travel;
    public String bookType;

/**====================================电影字段=========================================*/
    /**
     * 电影名称
     */
    public String filmName;
    /**
     * 类型
     */
    public String filmType;
    /**
     * 演员
     */
    public String actor;
    /**
     * 电影时间
     */
    public String filmTime;
    /**
     * 电影照片
     */
    public String filmPic;
    /**
     * 导演
     */
    public String director;
/*房贷*/
    public String houseLoan;
/*房产价值*/
    public String houseValue;

}
