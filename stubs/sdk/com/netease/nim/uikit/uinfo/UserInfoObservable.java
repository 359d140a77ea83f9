// Stands in for the NetEase IM UI kit's UserInfoObservable: who is told when accounts' profiles change. The
// in-process IM keeps no profiles, so no change is ever announced.
package com.netease.nim.uikit.uinfo;

import java.util.ArrayList;
import java.util.List;

public class UserInfoObservable {

    public interface UserInfoObserver {
        void onUserInfoChanged(List<String> accounts);
    }

    final List<UserInfoObserver> observers = new ArrayList<>();
}
