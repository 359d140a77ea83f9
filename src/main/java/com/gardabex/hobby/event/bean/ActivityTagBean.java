/*
 * Serializable record for one activity tag, which is a node in a tag tree. parentId points to the
 * parent node, and leaf marks a node with no children. Besides name and type, it carries the
 * deposits asked of attender and originator, and three icon URLs used as defaults on different
 * screens.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;

public class ActivityTagBean implements Serializable{
    public int id;                                       // 活动标签ID
    public String name;                                      // 标签名称
    public String icon;                                      // 标签图标，用来设置标签所属节点的默认图标
    public int leaf;                                      // 是否是叶子节点(0 不是 1 是)
    public int parentId;                                      // 父亲标签节点
    public int type;                                      // 活动类型(0 约会 1 活动 2 娱乐)
    public int attenderDeposit;                             // 应聘者定金
    public int originatorDeposit;                          // 发起者定金
    public String smallIcon;                                      // 偏小的标签图标，用来设置筛选的默认图标
    public String invitationIcon;                                      // 邀请函图标，用来设置邀请函的默认图标
}
