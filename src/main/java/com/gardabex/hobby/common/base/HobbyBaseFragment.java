package com.gardabex.hobby.common.base;

import com.minevan.base.basecore.fragment.BaseFragment;
import com.minevan.base.basecore.presenter.IBasePresenter;

/**
 * fragment 的基类，提供了一些公共的的功能
 */
public abstract class HobbyBaseFragment<T extends IBasePresenter> extends BaseFragment<T>  {


}
