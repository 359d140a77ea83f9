package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;

/**
 * Description: 绑定支付宝信息
 */
public interface BindAliContract {


    /**
     * View接口
     */
    interface View extends IBaseView {
        /**
         * 绑定支付宝成功
         */
        void bindAliSuccess();

        /**
         * 解绑支付宝成功
         */
        void unbindAliSuccess();
    }

    /**
     * P层接口
     */
    interface Prestenter extends IBasePresenter {

        /**
         * 绑定支付宝信息
         *
         * @param aliAccount 支付宝账号
         * @param aliName    真实姓名
         */
        void bindAli(String aliAccount, String aliName);

        /**
         * 解绑支付宝
         */
        void unbindAli();
    }
}
