/*
 * Serializable pair of a name and an int res value, both set once.
 */
package com.gardabex.hobby.capture.bean;

import java.io.Serializable;

public class FunBean implements Serializable {
    public String name;
    public int res;

    public FunBean(String name, int res) {
        this.name = name;
        this.res = res;
    }
}
