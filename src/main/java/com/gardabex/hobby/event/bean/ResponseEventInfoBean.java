/*
 * Serializable response for one activity's detail: overall counts, the activity itself, applicants
 * still pending, accepted attenders and the activity's gifts. The pending list uses the nested
 * PendingAttenderEntity, which SignUpMembersViewHolder renders row by row. The attender list uses
 * the top-level AttentersBean, which has the same fields. Many ActivityInfoEntity fields are typed
 * Object and hold whatever value the parser produces.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 活动详情返回参数
 */
public class ResponseEventInfoBean implements Serializable{


    /**
     * totalCount and approvedCount also appear inside ActivityInfoEntity; the two copies are
     * separate fields that nothing here keeps in step.
     */
    public int totalCount;        //总人数
    public int approvedCount;     //应聘通过人数

    /**
     * Null when the payload has no activityInfo, so check it before reading activity fields.
     */
    public ActivityInfoEntity activityInfo;
    /**
     * Each entry is one row in SignUpMembersViewHolder, which reads attender, gender, both times
     * and presentFlag.
     */
    public List<PendingAttenderEntity> pendingAttender;    //应聘者列表
    public List<AttentersBean> activityAttender;   //参与者列表
    /**
     * Resolves to the nested ResponseEventGiftBean, because a member class shadows a same-named
     * top-level class in this body. Both have the same fields, yet neither type can be assigned to
     * the other.
     */
    public List<ResponseEventGiftBean> activityPresent;     //活动礼物列表

    /**
     * One applicant for this activity, with status flags, deposit and an embedded profile. The
     * list row uses the profile's gender for the avatar fallback but this record's gender for the
     * gender icon and age colour.
     */
    public static class PendingAttenderEntity implements Serializable {

        public int id;
        public String creatorId;
        public int activityId;
        public int status;             //0 正常 1已删除
        public int attendStatus;       //0(未签到)、1(已签到)
        public String attendId;        //应聘者id
        /**
         * The list row shows this when it is above 0 and otherwise shows createTime. For example,
         * comfirmTime 0 with createTime 1500 shows 1500.
         */
        public long comfirmTime;
        public int gender;               //0 女 1 男
        public int presentFlag;      //是否送过礼物(0 未送过 1 送过)
        public long createTime;
        public int deposit;
        public int depositStatus;     //0 未处理 1被冻结 2 解冻
        /**
         * Can be null. The list row then loads an empty string for the avatar, bases the fallback
         * image on this record's gender, and shows a fixed label instead of a nickname.
         */
        public AttenderEntity attender;

        /**
         * Applicant profile; distance is a double here, unlike the int in
         * AttentersBean.AttenderEntity.
         */
        public static class AttenderEntity implements Serializable {
            public long birthday;
            public String city;
            public double distance;
            public double latitude;
            public double longitude;
            public String userIcon;
            public String userId;
            public String imAccid;
            public String nickName;
            public int level;
            public int points;
            public int gender;
            public int userPin;
            public int identityAuthStatus;
            public int videoAuthStatus;
            public int carAuthStatus;
            public int memberFlag;

        }
    }

    /**
     * Same fields as PendingAttenderEntity, but neither it nor its nested AttenderEntity
     * implements Serializable.
     */
    public static class ActivityAttenderEntity {
        public int id;
        public String creatorId;
        public int activityId;
        public int status;             //0 正常 1已删除
        public int attendStatus;       //0(未签到)、1(已签到)
        public String attendId;        //应聘者id
        public long comfirmTime;
        public int gender;                //0 女 1 男
        public int presentFlag;      //是否送过礼物(0 未送过 1 送过)
        public long createTime;
        public int deposit;
        public int depositStatus;     //0 未处理 1被冻结 2 解冻
        public AttenderEntity attender;

        public static class AttenderEntity {
            public long birthday;
            public double distance;
            public String city;
            public double latitude;
            public double longitude;
            public String userIcon;
            public String userId;
            public String imAccid;
            public String nickName;
            public int level;
            public int points;
            public int gender;
            public int userPin;
            public int identityAuthStatus;
            public int videoAuthStatus;
            public int carAuthStatus;
            public int memberFlag;
        }
    }

    /**
     * Same fields as the top-level ResponseEventGiftBean, but a distinct type that shadows it
     * throughout this file.
     */
    public static class ResponseEventGiftBean implements Serializable {
        public int id;
        public int presentsId;
        public int status;
        public String userId;
        public long addTime;
        public int payMethod;
        public int presentsCount;
        public String presentsEffect;
        public String presentsIcon;
        public int payCount;
        public int receivedCount;
        public String presentsName;
        public int personalCount;
        public int activityId;
    }

    /**
     * The activity record. Object fields such as topDate, country, city, province, activityEndDate
     * and reason hold whatever the parser produces, so check their runtime type before casting.
     * activityDate is a String here.
     */
    public static class ActivityInfoEntity implements Serializable {

        public Object topDate;       //置顶时间
        /**
         * Here 0 covers both a single show and a single activity, while RequestPublishEventBean
         * uses 2 for a single show.
         */
        public int dateType;        //时间种类(0 单次演出/单次活动 1长期活动)
        public int confirmedFemale; //确认参与人数-女
        public int extVersion;//扩展字段版本号
        public Object presents;    //礼物
        public String remark;    //活动备注
        public int id;    //活动主键ID
        public String activityDate;    //活动时间(单次活动或演出)
        public int paymentFlag;    //支付标准位(0 无需支付1 费用分摊 2 费用结算)
        public String userId;    //活动发起人用户ID
        public String coverThree;    //封面第三张照片
        public int onlineFlag;    //是否为线上活动(0 不是 1是)
        public String coverTwo;    //封面第二张照片
        public String title;    //标题
        public int attendersMale;    //活动男性参与者
        public String coverOne;    //封面第一张照片
        public Object country;    //国家信息
        public int receptionFlag;    //活动类型(0 私人活动 1 公开活动)
        public String address;    //详细地址信息
        public int attendersFemale;    //活动女性参与者
        public Object city;    //城市信息
        public int originatorDeposit;    //发起人定金(单位为分)
        public int attenders;    //活动人数
        public String extInfo;           //扩展信息
        public String voice;    //活动语音路径
        /**
         * A double here, an int in ResponseClassifyEventsBean and a String in the publish request.
         */
        public double voiceSeconds;  //语音时长
        public Object province;    //省份信息
        public int auditStatus;    //审核标志位
        public int attendStatus;    //被认领情况
        public Object attendTime;
        public Object activityEndDate;    //活动结束日期(单次活动或演出)
        public Object reason;   //审核不通过的理由
        public int attenderDeposit;    //被认领者定金(单位为分)
        public Object notice;   //活动公告
        public long createTime;    //创建时间
        public double longitude;    //经度
        public double latitude;    //纬度
        public int topFlag;   //是否置顶(0 否 1 活动置顶 2 圈子置顶)
        public OriginatorEntity originator;     //活动发起者信息
        public Object attenderFlag;        //活动参与者是否需要审核
        public int status;     //阅读类型（0 全部可见1 空位可见）
        public int roomId;    //聊天室ID
        public int categoryId;    //标签id
        public int parentCategoryId;
        public int depositStatus;
        public List<String> coverList;  //兴趣集合
        public boolean hasPraise;       //是否已点赞（true 已点赞、 false 未点赞）
        public int praiseCount;      //点赞数
        public int readCount;    //阅读数
        public int commentCount;    //评论数
        public double distance;
        public int ownAttendStatus;//是否为已参与活动0未参与，1参与
        public int ownStatus;//参与活动的状态（0未签到， 1已签到）
        public int ownAppStatus;//参与活动的是否成功(0 应聘， 1通过)
        /**
         * Copies of the response's top-level totalCount and approvedCount.
         */
        public int totalCount;//活动总人数
        public int approvedCount;     //应聘通过人数
        public int confirmedMale;//确认参加人数-男
        /**
         * Values 0, 1 and 2 here, unlike the 0 or 1 flag of the same name in
         * PendingAttenderEntity.
         */
        public int presentFlag;//礼物标志(0 无 1会员赠送 2免费领取)


        /**
         * Originator profile. It has integral, which the attender profiles lack, and no city
         * field.
         */
        public static class OriginatorEntity implements Serializable {

            public long birthday;                  //发起人生日
            public String userId;
            public String imAccid;        //环信id
            public String userIcon;
            public String nickName;
            public int level;
            public int points;
            public int identityAuthStatus;
            public int videoAuthStatus;
            public int carAuthStatus;            //认证状态(0 未认证 1 认证通过 2 认证失败 3 认证中)
            public int gender;
            public int userPin;
            public double longitude;
            public double latitude;

            public double distance;
            public int memberFlag;  //1 vip 0非vip
            public int integral;  //积分
        }
    }
}
