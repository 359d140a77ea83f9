/*
 * Abstract base that adds no members to BaseActivity; subclasses supply a presenter type extending
 * IBasePresenter.
 */
package com.gardabex.hobby.information.activity;

import com.minevan.base.basecore.activity.BaseActivity;
import com.minevan.base.basecore.presenter.IBasePresenter;

public abstract class HobbyNewBaseActivity<T extends IBasePresenter> extends BaseActivity<T> {

}
