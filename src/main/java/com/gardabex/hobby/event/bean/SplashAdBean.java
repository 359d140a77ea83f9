/*
 * Holds a splash picture's URL and link, plus two int settings, isLoad and loadTime.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;

public class SplashAdBean implements Serializable {
    public String picUrl;
    public String picHref;
    public int isLoad;
    public int loadTime;
}
