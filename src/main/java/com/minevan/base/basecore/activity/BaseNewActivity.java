package com.minevan.base.basecore.activity;

import com.minevan.base.basecore.presenter.IBasePresenter;

/**
 * 不经过 HobbyBaseActivity（友盟 onAppStart）的 Activity 基类，生命周期与 BaseActivity 相同
 */
public abstract class BaseNewActivity<P extends IBasePresenter> extends BaseActivity<P> {
}
