// Stands in for the NetEase IM SDK (com.netease.nimlib.sdk.StatusCode): the client's online status.
package com.netease.nimlib.sdk;

public enum StatusCode {
    /** 状态不明 */
    INVALID,
    /** 未登录 */
    UNLOGIN,
    /** 已登录 */
    LOGINED,
    /** 帐号或密码错误: the IM refused the sign-in and does not try again by itself */
    PWD_ERROR;

    /**
     * True for the states in which the client has been refused and will not sign in again by itself.
     */
    public boolean wontAutoLogin() {
        // Only PWD_ERROR; the SDK counts more states.
        return this == PWD_ERROR;
    }
}
