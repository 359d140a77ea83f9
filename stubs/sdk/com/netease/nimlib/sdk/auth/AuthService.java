// Stands in for the NetEase IM SDK (com.netease.nimlib.sdk.auth.AuthService): sign-in and sign-out.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    /**
     * Signs in; the UI kit's NimUIKit.doLogin goes through this. Any non-empty account and token pair is
     * accepted, an empty one fails with 302.
     */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
