/*
 * Holds a user's profile as the profile and member-center calls return it: identity, looks,
 * location, job, interests, membership, credit, verification states, social counts and prompt
 * flags. Every field is private, and only mateOpinion and categoryIds have setters, so no other
 * value can be changed through this class's methods. Wrapper types mark values that can be null.
 * Primitive fields read as 0 or false when never assigned.
 */
package com.gardabex.hobby.home.bean.userinfo;

import com.gardabex.hobby.personal.bean.ContributerBean;
import java.io.Serializable;
import java.util.List;

/**
 * 用户资料（/me/queryMyDetail、/me/queryMemberCenter 等的返回体）
 */
public class UserBasicInfo implements Serializable {
    private String userId;
    private String userPin;
    private String nickName;
    private String userIcon;
    /**
     * Stored as an int code, and only the value 1 has a stated meaning, so compare against it
     * rather than assuming a two-value range.
     */
    private int gender; // 1 男
    /**
     * A Long rather than long, so it is null when no birthday was set, and unboxing it without a
     * null check throws NullPointerException.
     */
    private Long birthday; // 毫秒
    private String constellation;
    /**
     * Height and weight are strings, so any arithmetic or comparison needs parsing first and must
     * cope with empty or non-numeric text.
     */
    private String height;
    private String weight;
    private String address; // 常住地省
    private String address2; // 常住地市
    private String industry;
    private String occupation;
    private String salary;
    private String loveStatus;
    private String intro;
    private String mateOpinion;
    /**
     * May be null. The getter hands back this bean's own list, so changing the returned list
     * changes the profile.
     */
    private List<Integer> categoryIds; // 兴趣
    private String cover; // 认证视频地址
    /**
     * Completion is text, not a number, so parse it before comparing or computing with it.
     */
    private String percent; // 资料完成度
    private Integer level; // 等级，可能缺省：首页头部按 null 判断
    /**
     * Points is also a nullable Integer, unlike validity and integral, which read as 0 when never
     * assigned.
     */
    private Integer points; // 会员成长值
    private int validity; // 当前等级有效天数
    private Integer memberFlag; // 会员标记，可能缺省：首页头部按 null 判断
    /**
     * The expiry is a millisecond timestamp held as text, so it must be parsed to a long before
     * comparing it with the current time.
     */
    private String memberExpiredDate; // 毫秒时间戳
    private int integral; // 信用度
    private int videoAuthStatus;
    private int identityAuthStatus;
    private int carAuthStatus;
    private String carIcon;
    private String info1; // 身份证照片
    private String info2;
    private int fanCount;
    private int followCount;
    private int friendCount;
    private int moodCount;
    private int photoCount;
    /**
     * If contributer holds an object that is not Serializable, serializing this bean throws
     * NotSerializableException.
     */
    private ContributerBean contributer; // 守护者
    private String userQrCode;
    private String userWxImage;
    private int wxShare;
    private int videoPrompt;
    private int properPrompt;
    private boolean pastVisit;
    private boolean signStatus;
    private boolean taskStatus;

    public String getUserId() {
        return userId;
    }

    public String getUserPin() {
        return userPin;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public int getGender() {
        return gender;
    }

    public Long getBirthday() {
        return birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getIndustry() {
        return industry;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getSalary() {
        return salary;
    }

    public String getLoveStatus() {
        return loveStatus;
    }

    public String getIntro() {
        return intro;
    }

    public String getMateOpinion() {
        return mateOpinion;
    }

    /**
     * One of only two setters; it replaces the partner-requirement text on an existing instance.
     */
    public void setMateOpinion(String mateOpinion) {
        this.mateOpinion = mateOpinion;
    }

    public List<Integer> getCategoryIds() {
        return categoryIds;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show through this bean.
     */
    public void setCategoryIds(List<Integer> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getCover() {
        return cover;
    }

    public String getPercent() {
        return percent;
    }

    /**
     * Returns null when no level was set, so callers that branch on null must not unbox it first.
     */
    public Integer getLevel() {
        return level;
    }

    public Integer getPoints() {
        return points;
    }

    public int getValidity() {
        return validity;
    }

    public Integer getMemberFlag() {
        return memberFlag;
    }

    public String getMemberExpiredDate() {
        return memberExpiredDate;
    }

    public int getIntegral() {
        return integral;
    }

    public int getVideoAuthStatus() {
        return videoAuthStatus;
    }

    public int getIdentityAuthStatus() {
        return identityAuthStatus;
    }

    public int getCarAuthStatus() {
        return carAuthStatus;
    }

    public String getCarIcon() {
        return carIcon;
    }

    public String getInfo1() {
        return info1;
    }

    public String getInfo2() {
        return info2;
    }

    public int getFanCount() {
        return fanCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public int getMoodCount() {
        return moodCount;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public ContributerBean getContributer() {
        return contributer;
    }

    public String getUserQrCode() {
        return userQrCode;
    }

    public String getUserWxImage() {
        return userWxImage;
    }

    public int getWxShare() {
        return wxShare;
    }

    public int getVideoPrompt() {
        return videoPrompt;
    }

    public int getProperPrompt() {
        return properPrompt;
    }

    public boolean isPastVisit() {
        return pastVisit;
    }

    public boolean isSignStatus() {
        return signStatus;
    }

    public boolean isTaskStatus() {
        return taskStatus;
    }
}
