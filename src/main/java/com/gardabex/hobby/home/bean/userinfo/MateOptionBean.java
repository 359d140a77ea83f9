/*
 * One selectable option in the partner-requirement list: a title, a description and a selected
 * flag, kept as public fields so callers read and toggle them directly.
 */
package com.gardabex.hobby.home.bean.userinfo;

import java.io.Serializable;

/**
 * 择偶要求的一个选项
 */
public class MateOptionBean implements Serializable {
    public String title;
    public String desc;
    public boolean isSelect;

    public MateOptionBean() {
    }

    public MateOptionBean(String title, String desc, boolean isSelect) {
        this.title = title;
        this.desc = desc;
        this.isSelect = isSelect;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
