/*
 * Serializable holder for one emoji cell; value is the text inserted into the input. The
 * keyboard's backspace cell is a separate instance compared by identity.
 */
package com.minevan.base.emojikeyboard.bean;

import java.io.Serializable;

/**
 * 表情面板里的一个 emoji；value 是插入输入框的文字
 */
public class Emojicon implements Serializable {

    private String value;

    public Emojicon(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
