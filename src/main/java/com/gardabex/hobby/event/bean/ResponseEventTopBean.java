package com.gardabex.hobby.event.bean;

/**
 * 置顶返回参数
 */
public class ResponseEventTopBean {
   public int id;               //活动id
   /**
    * Codes 1 and 2 separate activity pinning from circle pinning.
    */
   public int topFlag;          //是否设置为置顶活动(0 否 1活动置顶 2 圈子置顶)
   public int originatorDeposit;    //定金


}
