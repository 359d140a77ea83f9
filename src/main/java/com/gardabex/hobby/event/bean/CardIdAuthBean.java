/*
 * Two string fields for identity card verification; the class has no logic.
 */
package com.gardabex.hobby.event.bean;

/**
 * 身份证认证
 */
public class CardIdAuthBean {
    public String info1;
    public String info2;
}
