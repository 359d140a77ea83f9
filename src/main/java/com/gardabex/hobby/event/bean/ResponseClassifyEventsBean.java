package com.gardabex.hobby.event.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分类返回参数
 */
public class ResponseClassifyEventsBean implements Serializable{


    public int id;                            // 活动主键ID
    public int parentCategoryId;             // 父级分类ID
    public int categoryId;                   // 分类ID
    public String userId;                     // 发起者用户ID
    public OriginatorEntity originator;
    public String title;                      // 标题
    public String coverOne;                   // 封面第一张照片
    public String coverTwo;                   // 封面第二张照片
    public String coverThree;                 // 封面第三张照片
    public int onlineFlag;          // 是否为线上活动(0 不是 1 是)
    /**
     * Date fields are longs here but Strings in ActivityInfoEntity, so values move between them
     * only with conversion.
     */
    public long activityDate;        // 活动时间(如果为长期活动该值为0)
    public long activityEndDate;    // 活动结束时间(如果为长期活动或单场演出则该值为0)
    public int dateType;          // 活动时间类型(0 单次活动 1 长期有效 2 单次演出)
    public int attenders;          // 活动总人数
    public int attendersMale;      // 活动男性参与者
    public int attendersFemale;    // 活动女性参与者
    public int receptionFlag;     // 活动类型(0 私人定制 1 公开活动)
    public int extVersion;       // 扩展字段版本号
    public String extInfo;          // 扩展字段信息
    public int auditStatus;       // 活动内容审核状态(0 未审核 1 已通过  2 未通过)
    public int paymentFlag;       // 支付标志位(0 无需支付 1 费用分摊 2 费用结算)
    public String reason;               // 审核驳回原因
    public int originatorDeposit;   // 发起者定金
    public int attenderDeposit;     // 应聘者定金
    public String remark;               // 活动备注
    public String country;              // 国家信息
    public String province;             // 省信息
    public String city;                 // 城市信息
    public String address;              // 详细地址信息
    public int commentCount;       // 活动评论数
    public int readCount;          // 活动阅读数
    public int praiseCount;      // 活动点赞数
    public int attendStatus;            // 参与情况(0 未参与 1 已参与)
    public int depositStatus;      // 定金状态(0正常 1被冻结 2 领取)
    public int topFlag;           // 活动置顶标志(0 没有置顶 1 置顶)
    public double longitude;               // 经度
    public double latitude;                // 纬度
    public int status;            // 阅读类型（0 全部可见1 空位可见）
    public int roomId;            // 聊天室ID
    public String voice;                // 活动语音
    public int voiceSeconds;      // 语音时长
    /**
     * presents is an untyped list.
     */
    public List<?> presents;                    // 礼物
    public double distance;                 // 距离活动发布者的距离
    public int presentFlag;      // 是否含有好礼
    public List<String> coverList;          // 活动相关图片列表
    public boolean hasPraise;               // 是否为已点赞活动


    /**
     * memberFlag 1 marks a vip.
     */
    public static class OriginatorEntity implements Serializable {
        /**
         * level : 1
         * points : 65
         * identityAuthStatus : 1
         * videoAuthStatus : 1
         * carAuthStatus : 1
         * gender : 1
         * userPin : 1
         * birthday : 1457078400000
         */

        public String userId;
        public String imAccid;
        public String nickName;
        public String userIcon;
        public String carIcon;
        public int level;
        public int points;
        public int identityAuthStatus;
        public int videoAuthStatus;
        public int carAuthStatus;
        public int gender;
        public int userPin;
        public long birthday;
        public double longitude;
        public double latitude;
        public double distance;
        public int memberFlag;  //1 vip 0非vip
    }
}
