/*
 * Holds one parent city for a selection list, with three view-state fields that start as 0, 0 and
 * false.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;

public class TravelCityParentBean implements Serializable {

    public int id;
    public String name;
    public int parentId;
    public int isSelect = 0;  // 0代表未选中 1代表选中
    public int hobbySelect = 0; //记录上次选中的位置
    public boolean rightGone = false;//记录右边是否显示
}
