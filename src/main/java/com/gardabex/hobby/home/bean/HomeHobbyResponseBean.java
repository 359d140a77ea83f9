/*
 * Serializable user summary with icon, ids, names, city, birthday, membership, level and
 * video-auth status; unlike HomeHobbyBean, isShow starts false and gender is text.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class HomeHobbyResponseBean implements Serializable {

    public boolean isShow = false;

    public String lastUseTime;
    public String distance;

    public String userIcon;
    public int memberFlag;
    public int level;
    public String userId;
    public String nickName;
    public String city;
    public String birthday;
    public int videoAuthStatus;
    public String gender;
}
