/*
 * Holds this app's permission name strings as constants: one flashlight permission and two custom
 * permissions scoped to the app.
 */
package com.gardabex.hobby;

public final class Manifest {
  public static final class permission {
    public static final String FLASHLIGHT="android.permission.FLASHLIGHT";
    public static final String MIPUSH_RECEIVE="com.gardabex.hobby.permission.MIPUSH_RECEIVE";
    public static final String RECEIVE_MSG="com.gardabex.hobby.permission.RECEIVE_MSG";
  }
}
