/*
 * Holds the event record that the publish contracts hand to their views: place and coordinates,
 * category ids, deposits, flags, attender counts by gender, status codes and voice and cover
 * media. Most of its names recur in TestBean.ActivityInfoEntity; voice, voiceSeconds and coverOne
 * are found only here.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;

public class ResponsePublishEventBean implements Serializable {

    public String city;
    public int attenderDeposit;
    public int onlineFlag;
    public int extVersion;
    public int receptionFlag;
    public int paymentFlag;
    public int topFlag;
    public String voice;
    public int parentCategoryId;
    public int depositStatus;
    public String address;
    public int categoryId;
    public String coverOne;
    public String remark;
    public int id;
    public int originatorDeposit;
    public double latitude;
    public String country;
    public double longitude;
    public int dateType;
    public int auditStatus;
    public int roomId;
    public String userId;
    public int voiceSeconds;
    public String province;
    public int attendersFemale;
    public int attendStatus;
    public String title;
    public int attendersMale;
    public int presentFlag;
    public int status;
    public int attenders;
}
