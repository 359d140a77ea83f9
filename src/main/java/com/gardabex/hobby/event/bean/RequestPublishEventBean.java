/*
 * Request body for publishing an activity. Location, title, covers, timing, head counts,
 * visibility and payment travel as flat fields. Gifts go in the presents list, and
 * category-specific details go in the extInfo string. ExtInfoEntity names the fields those details
 * can carry, yet this class holds extInfo only as a String, which callers must fill. Coordinates
 * and dates are strings here, while ResponseClassifyEventsBean types the same values as numbers.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RequestPublishEventBean implements Serializable{
    public String userId;                         // 发起者用户ID
    public String country;                        // 国家信息
    public String province;                       // 省信息
    public String city;                           // 城市信息
    public String address;                        // 详细地址信息
    public String title;                          // 活动标题
    public String coverOne;                       // 封面第一张照片
    public String coverTwo;                       // 封面第二张照片
    public String coverThree;                     // 封面第三张照片
    public String latitude;                       // 纬度信息
    public String longitude;                      // 经度信息
    public int onlineFlag;                       // 是否为线上活动(0 不是 1 是)
    /**
     * dateType decides which dates are real. With 0 both are set. With 1 both are 0. With 2 only
     * the end is 0.
     */
    public String activityDate;                   // 活动时间(如果为长期活动则该字段为0)
    public String activityEndDate;                // 活动结束时间(如果为长期活动或单次演出则该字段为0)
    public int dateType;                         // 活动时间类型(0 单次活动 1 长期有效 2 单次演出)
    public int attenders;                        // 活动总人数
    public int attendersMale;                    // 活动男性参与者
    public int attendersFemale;                  // 活动女性参与者
    public int receptionFlag;                    // 活动类型(0 私人定制 1 公开活动)
    public int paymentFlag;                      // 支付标志位(0 无需支付 1 费用分摊 2 费用结算)
    /**
     * Starts empty, so a publish without gifts still sends a list object.
     */
    public List<PresentsEntity> presents = new ArrayList<>();              // 礼物列表List<Presents>
    public String remark;                         // 活动备注Json串
    public int categoryId;                       // 活动分类id
    /**
     * Also starts empty, so it is never null before callers add covers.
     */
    public List<String> coverList = new ArrayList<>();                    // 存放的五张电影图片
    public String voice;                          // 活动语音
    /**
     * A String here, while ResponseClassifyEventsBean holds voiceSeconds as an int and
     * ResponseEventInfoBean as a double.
     */
    public String voiceSeconds;                   // 语音时长
    public String roomId;                         // 聊天室ID
    public int extVersion;                       // 扩展字段版本号
    /**
     * Extra category details as one string. Its film fields match ExtInfoEntity's filmName,
     * filmPic, points, director, actor, showDate, filmType and desc, the set MovieInfoBean.of
     * copies from an event's extra info.
     */
    public String extInfo;
    /**
     * Fields for all categories side by side. Unset ones stay null, or 0 for the numeric ones.
     */
    public static class ExtInfoEntity implements Serializable{
        public int notify;
        public String msg;
        public String actor;
        public String asset;
        public String blockServer;
        public String blood;
        public String bookType;
        public String car;
        public String carBrand;
        public String character;
        public String children;
        public String chnZodiac;
        public String conChildren;
        public String conChnZodiac;
        public String conEducation;
        public String conHeightMax;
        public String conHeightMin;
        public String conHistory;
        public String conHouse;
        public String conRegister;
        public String conSalary;
        public String conWeightMax;
        public String conWeightMin;
        public String conZodiac;
        public String desc;
        public String director;
        public String drink;
        public String driverAge;
        public String education;
        public String filmName;
        public String filmPic;
        public String filmTime;
        public String filmType;
        public String height;
        public String history;
        public String house;
        public String houseLoan;
        public String houseValue;
        public String household;
        public String industry;
        public String interest;
        public String level;
        public String license;
        public String living;
        public String meaning;
        public String method;
        public String nation;
        public String occupation;
        public String parents;
        public String period;
        public String petAge;
        public String petGender;
        public String photoCond;
        public String photoTool;
        public String points;
        public String preference;
        public String salary;
        public String school;
        public String showCategory;
        public String showCity;
        public String showCode;
        public String showDate;
        public String showDesc;
        public String showPic;
        public String showTitle;
        public String sickness;
        public String signCity;
        /**
         * Sign-in data: coordinates are doubles and signMethod and signTime are ints, unlike most
         * fields here. PoiAddressBean uses the same two coordinate names.
         */
        public double signLatitude;
        public double signLongitude;
        public int signMethod;
        public int signTime;
        public String singleton;
        public String smoke;
        public String spots;
        public String target;
        public String travel;
        public String weight;
        public String when;
        public String zodiac;
    }

    /**
     * Gift entry with the same five fields as RequestAppilcationEventBean.PresentsEntity, but a
     * separate type, so entries must be copied field by field between them.
     */
    public static class PresentsEntity implements Serializable{
        public int payCount;
        public int payMethod;
        public int presentsCount;
        public int presentsId;
        public String presentsName;
    }
}
