/*
 * Event asking the list in the selected tab to scroll back to the top. Receivers read only the
 * position.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

/**
 * 点击"回到顶部"时通知当前 tab 的列表滚回顶部（EventBus）
 */
public class FabScrollBean implements Serializable {
    private String title;
    private int position; // 当前选中的 tab

    public FabScrollBean() {
    }

    public FabScrollBean(String title, int position) {
        this.title = title;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
