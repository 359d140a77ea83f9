// Stands in for the NetEase IM UI kit's LoginSyncDataStatusObserver: whether the data sync after sign-in is done.
// The in-process IM has its data at hand, so sign-in marks it done and sign-out resets it.
package com.netease.nim.uikit;

public class LoginSyncDataStatusObserver {
    private static final LoginSyncDataStatusObserver INSTANCE = new LoginSyncDataStatusObserver();

    private boolean syncCompleted;

    public static LoginSyncDataStatusObserver getInstance() {
        return INSTANCE;
    }

    void onLoginSynced() {
        syncCompleted = true;
    }

    public void reset() {
        syncCompleted = false;
    }
}
