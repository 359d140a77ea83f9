/*
 * Declares an empty View that adds nothing to IBaseView, and a Presenter with one argument-free
 * uploadDeviceInfo request.
 */
package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;

/**
 * Description: 首页的契约类
 */
public interface IndexContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter {
        /**
         * 上传设备数据
         */
        void uploadDeviceInfo();
    }
}
