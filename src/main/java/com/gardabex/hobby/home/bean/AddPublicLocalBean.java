/*
 * Serializable pair of a name and a flag for whether it has already been added.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class AddPublicLocalBean implements Serializable {

    public boolean isAdded;// true 已加入
    public String name;
}
