/*
 * Describes one gift that GiftAdapter renders, plus selection state: isSelected and a giftCount
 * that starts at 1.
 */
package com.gardabex.hobby.gift.bean;

import java.io.Serializable;

public class ResponseSysGiftBean implements Serializable {

    public int id;
    public String effect;
    public int diamPrice;
    public String name;
    public String icon;
    public int coinPrice;
    //1:钻石礼物，2:星光礼物
    public int type;
    //添加是否被选中的变量
    public boolean isSelected;
    //礼物数量
    public int giftCount = 1;


}
