// Stands in for the NetEase IM SDK (com.netease.nimlib.sdk.NIMClient): the entry to the IM's services, here
// all served by the in-process IM (com.netease.nimlib.InProcessIm).
package com.netease.nimlib.sdk;

import com.netease.nimlib.InProcessIm;

public class NIMClient {

    /**
     * AuthService, AuthServiceObserver, MsgService, MsgServiceObserve or TeamService.
     */
    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(InProcessIm.get());
    }

    public static StatusCode getStatus() {
        return InProcessIm.get().getStatus();
    }

    /**
     * Turns the status-bar notice of incoming messages on or off. The in-process IM keeps the setting;
     * it posts no notifications.
     */
    public static void toggleNotification(boolean on) {
        InProcessIm.get().setNotificationOn(on);
    }
}
