/*
 * One membership package from the VIP list, with its price in diamonds and a selection flag.
 */
package com.gardabex.hobby.home.bean.userinfo;

import java.io.Serializable;

/**
 * /sys/queryVips 的一个会员套餐
 */
public class VipBean implements Serializable {
    private int id;
    private String name;
    private String icon;
    private String remark;
    private int diamond; // 价格（钻石）
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getRemark() {
        return remark;
    }

    public int getDiamond() {
        return diamond;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * select is the only mutable field, so a list can mark one package as chosen; clearing the
     * other packages is up to the caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
