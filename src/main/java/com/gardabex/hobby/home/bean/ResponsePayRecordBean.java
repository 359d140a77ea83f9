package com.gardabex.hobby.home.bean;

import java.io.Serializable;

/**
 * 收入
 */

public class ResponsePayRecordBean implements Serializable {

    /**
     * recordType is a string code; -1 means withdrawal and 0 means top-up.
     */
    public String recordType;//-1-提现，0-充值,1-打赏，2-付费偷窥资源，3-提现退款, 4-删除

    public String income;  // 星法值
    public int count;  // 收到赠送的
    /**
     * Values of 100 or more are internal channels.
     */
    public int payMethod; // 支付方式, 0-支付宝，1-微信, >=100:星法内部受赠方渠道
    public long createTime;
    public String remark;
    public String ext;

}
