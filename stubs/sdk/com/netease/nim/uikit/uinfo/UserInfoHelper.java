// Stands in for the NetEase IM UI kit's UserInfoHelper: display names of accounts, the names the in-process IM
// holds (the account itself where none is registered).
package com.netease.nim.uikit.uinfo;

import com.netease.nimlib.InProcessIm;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class UserInfoHelper {
    private static final UserInfoObservable observable = new UserInfoObservable();

    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        // sessionType is ignored here. For a team the kit gives the team's name.
        return InProcessIm.get().nameOf(id);
    }

    public static void registerObserver(UserInfoObservable.UserInfoObserver observer) {
        if (!observable.observers.contains(observer)) {
            observable.observers.add(observer);
        }
    }

    public static void unregisterObserver(UserInfoObservable.UserInfoObserver observer) {
        observable.observers.remove(observer);
    }
}
