package com.gardabex.hobby.home.bean;

import java.io.Serializable;

/**
 * description: 公众号关注记录 bean
 */

public class PublicNumRecordsBean implements Serializable {

    public String userId; // 操作用户id
    public String name; // 公众号名字
    public long createTime; // 创建时间
    /**
     * Status values: 0 not submitted, 1 applied, 2 added.
     */
    public int status;  //微信号状态 （2-已添加, 1-已提交申请（未通过） 0-未提交）
}
