package com.gardabex.hobby.common.base;

import com.minevan.base.basecore.activity.BaseWebviewActivity;
import com.minevan.base.basecore.presenter.IBasePresenter;

/**
 * webview h5页面的基类
 */
public abstract class HobbyBaseWebviewActivity<T extends IBasePresenter> extends BaseWebviewActivity<T> {
}
