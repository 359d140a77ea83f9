// Stands in for the NetEase IM UI kit's SessionHelper: sets up the kit's sessions. The in-process kit needs no
// setup beyond what NimUIKit was given, so init has nothing to do.
package com.netease.nim.uikit.session;

public class SessionHelper {
    public static void init() {
    }
}
