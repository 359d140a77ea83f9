// Stands in for the NetEase IM SDK (com.netease.nimlib.sdk.auth.AuthServiceObserver): online-status events.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public interface AuthServiceObserver {
    /**
     * register true adds the observer, false removes that same instance.
     */
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
