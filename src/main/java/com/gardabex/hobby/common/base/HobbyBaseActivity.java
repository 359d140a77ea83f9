/*
 * Base activity for the app's screens that, on every creation, also tells the Umeng push agent the
 * app has started and logs that call.
 */
package com.gardabex.hobby.common.base;

import android.os.Bundle;

import com.minevan.base.basecore.activity.BaseActivity;
import com.minevan.base.basecore.presenter.IBasePresenter;
import com.umeng.message.PushAgent;
import com.gardabex.hobby.utils.MMLog;

/**
 * activity 的基类，提供了一些公共的的功能
 */
public abstract class HobbyBaseActivity<T extends IBasePresenter> extends BaseActivity<T> {
    /**
     * ===============================================================
     *                               生命周期
     * ===============================================================
     */

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs on each onCreate, so it fires again whenever an activity is recreated, for
        // example after a rotation.
        PushAgent.getInstance(this).onAppStart();

        MMLog.e("onAppStart");

     }


}
