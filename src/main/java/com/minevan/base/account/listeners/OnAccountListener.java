/*
 * Callbacks for login success, login failure and logout, sent by AccountManager's notify methods.
 */
package com.minevan.base.account.listeners;

import com.minevan.base.account.LocalUserInfo;

/**
 * 账号状态变化的通知
 */
public interface OnAccountListener {
    void onLoginSuccess(LocalUserInfo account);
    void onLoginFailed(String errorMsg);
    void onAccountLogout();
}
