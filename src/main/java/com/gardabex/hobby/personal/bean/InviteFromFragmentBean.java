/*
 * Serializable event holding a type string; PersonalInfoFragment posts one with type "4" on
 * EventBus.
 */
package com.gardabex.hobby.personal.bean;

import java.io.Serializable;

/**
 * 某个页面邀请成功的bean
 */

public class InviteFromFragmentBean implements Serializable {
    public String type = "";

    public InviteFromFragmentBean(String type) {
        this.type = type;
    }
}
