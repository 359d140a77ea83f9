/*
 * Callback that receives the account once AccountManager's background load finishes.
 */
package com.minevan.base.account.listeners;

import com.minevan.base.account.LocalUserInfo;

/**
 * 账号基本信息获得
 */

public interface AccountInitialListener {

    void onInitialFinished(LocalUserInfo account);

}
