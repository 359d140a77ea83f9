/*
 * Serializable profile model for one user, holding the user's scalar details, the counts and
 * several nested lists of gifts, invitations, moods, photos and interview answers.
 * PersonalInfoFragment puts the whole object into a Bundle with putSerializable and reads it back,
 * so every nested type implements Serializable. Lists are declared through the List interface, so
 * whatever implementation is assigned must also be serializable for that Bundle round trip to
 * succeed. Most counts and flags are Strings rather than numbers, so callers compare them as text.
 */
package com.gardabex.hobby.personal.bean;

import java.io.Serializable;
import java.util.List;

public class ResponsePersonalDetailBean implements Serializable {

    public String userId;
    public long userPin;
    public String userIcon;
    public String carIcon;
    public String cover;
    public String nickName;
    public String gender;
    public String height;
    public String weight;
    public String constellation;
    public String industry;
    public String occupation;
    public String salary;
    public long birthday;
    public String address;
    public String address2;
    public String city;
    public String intro;
    public String videoAuthStatus;
    public String identityAuthStatus;
    public String carAuthStatus;
    public int level;
    public String percent;
    public String mateOpinion;
    public String loveStatus;
    public String distance;
    public String lastUseTime;
    /**
     * The counts below are text; PersonalInfoFragment compares giftCount and interviewCount to "0"
     * by calling equals on them, so those two must be non-null when the bean reaches that
     * fragment.
     */
    public String moodCount;
    public String fansCount;
    public String followFlag;
    public String invitationCount;
    public String interviewCount;
    public String giftCount;
    public String photoCount;
    /**
     * Element type Integer is serializable, which keeps this list valid inside a serialized
     * Bundle.
     */
    public List<Integer> categoryIds;
    public List<GiftsBean> gifts;
    public List<InvitationsBean> invitations;
    public List<Moods> moods;
    public List<PhotosBean> photos;
    public List<InterviewsBean> interviews;
    public ContributerBean contributer;

    /**
     * One gift entry: the icon to show and how many of that gift were received.
     */
    public static class GiftsBean implements Serializable {

        public String icon;
        public int count;

    }

    /**
     * One invitation with its status and flag fields, mostly kept as strings; id and createTime
     * are longs and the position is a pair of doubles.
     */
    public static class InvitationsBean implements Serializable {

        public long id;
        public int status;
        public long createTime;
        public String auditStatus;
        public String reason;
        public String receptionFlag;
        public String paymentFlag;
        public String attendStatus;
        public String originatorDeposit;
        public String attenderDeposit;
        public String attendTime;
        public String depositStatus;
        public String parentCategoryId;
        public String topDate;
        public String topFlag;
        public String dateType;
        public int categoryId;
        public String title;
        public String coverOne;
        public String coverTwo;
        public String coverThree;
        public String activityDate;
        public String activityEndDate;
        public String userId;
        public String notice;
        public String presentFlag;
        /**
         * Coordinates are held as doubles, unlike the text distance field further down.
         */
        public double latitude;
        public double longitude;
        public String country;
        public String province;
        public String city;
        public String address;
        public int attenders;
        public String confirmedFemale;
        public String confirmedMale;
        public String attendersFemale;
        public String attendersMale;
        public String onlineFlag;
        public String extInfo;
        public String attenderFlag;
        public String extVersion;
        public String distance;

        public String remark;
        public String roomId;
        public String voiceSeconds;
        public String voice;

        public String presents;
    }

    /**
     * One mood item: its id, resource URL, integer resource type and cover.
     */
    public static class Moods  implements Serializable {

        public int moodId;
        public String resUrl;
        public int resType;
        public String cover;

    }

    /**
     * One photo entry; type is an integer, and videoCover is kept alongside the photo.
     */
    public static class PhotosBean implements Serializable {

        public String photo;
        public int type;
        public String videoCover;

    }

    /**
     * One interview question with its answer.
     */
    public static class InterviewsBean  implements Serializable{

        public int id;
        public String question;
        public String answer;

    }
}
