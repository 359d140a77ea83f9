/*
 * Holds four public string constants whose values match their own field names.
 */
package com.gardabex.hobby.thirdManage.intermessage;

public class UIKitLogTag {
    public static final String USER_CACHE = "USER_CACHE";
    public static final String CONTACT = "CONTACT";
    public static final String FRIEND_CACHE = "FRIEND_CACHE";
    public static final String TEAM_CACHE = "TEAM_CACHE";
}
