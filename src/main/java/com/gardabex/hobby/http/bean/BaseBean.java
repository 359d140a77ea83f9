/*
 * Serializable holder pairing an int status, a message and a timestamp with a body of any type.
 */
package com.gardabex.hobby.http.bean;

import java.io.Serializable;

public class BaseBean<T> implements Serializable{
    public int status;
    public String msg;
    public T body;
    public long ts;
}
