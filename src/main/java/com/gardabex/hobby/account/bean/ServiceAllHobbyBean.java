package com.gardabex.hobby.account.bean;

import java.io.Serializable;

/**
 * One hobby category from the server. The trailing fields are local selection state, not server
 * data.
 */
public class ServiceAllHobbyBean implements Serializable{
    /**
     id: 爱好分类id
     icon: 爱好分类图标
     name: 爱好分类名称
     invitationIcon: 邀请函分类图标
     smallIcon: 选中小图标
     parentId: 父id
     leaf: 1:没有父级  0：有父级
     */
    public int id;
    public String icon;
    public String name;
    public int parentId;
    /**
     * 1 means no parent and 0 means it has a parent, so leaf says nothing about whether the node
     * has children.
     */
    public int leaf;
    public String invitationIcon;
    public String smallIcon;

    //isSelect 0:不确定是否选中 1:选中 2:不选中
    public int isSelect=0;
    //全选的条件
    public int hobbySelect=0;//代表false
    public boolean rightGone=false;
    public boolean isChecked=false;

}
