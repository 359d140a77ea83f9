package com.gardabex.hobby.event.bean;

/**
 * Filter flags are strings holding digit codes; onlineFlag, page and size are ints.
 */
public class RequestClassifyEventBean {
    public String userId;
    public String categoryId;                          // 分类ID
    public String gender;                              // 用户性别
    public int onlineFlag;                            // 是否为线上活动(0 不是 1 是)
    public String multipleFlag;                        // 是否为多人活动(0 单人 1 多人)
    public String authFlag;                            // 身份认证标志(0 视频认证通过 1 身份证认证通过 2 行车证认证)
    public String orderFlag;                           // 排序方式(1 评论排序 2 热度排序 3 距离排序)
    public String presentsFlag;                        // 礼物标志(0 全部 1 会员 2 免费)
    /**
     * page and size default to 0 unless they are set.
     */
    public int page;                              // 分页page
    public int size;                              // 分页size
    public String latitude;                            // 纬度
    public String longitude;                           // 经度
    public String cityName;                            // 城市名称
    public String cityCode;                            // 城市编码
    public String statusFlag;                          // 活动状态(1 进行中的活动 2 已结束的活动)
    public String activityId;                          // 活动ID

}
