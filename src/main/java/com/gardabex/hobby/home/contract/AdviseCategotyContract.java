/*
 * Declares a single request, adviseCategory, and a single View callback, showResult, which carries
 * no data back.
 */
package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;

public interface AdviseCategotyContract {

    interface View extends IBaseView {
        void showResult();
    }

    interface Prestenter extends IBasePresenter {


        /**
         * 建议分享类目
         *
         * @param content    建议反馈内容
         * @param categrotId 建议分享类目
         */
        void adviseCategory(String content, Integer categrotId);
    }
}
