/*
 * A reduced article-list contract whose Presenter repeats the five-argument
 * searchFavoritiesByIdOrTitle and the refuseArticles signatures from InformationFragmentContract,
 * so one class could implement both Presenter interfaces with shared methods.
 */
package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.home.bean.InformationItemBean;

import java.util.List;

public interface InformationItemFragmentContract {

    interface View extends IBaseView {
        void setDataToViewPager(List<InformationItemBean> list);

        void refreshView();
    }

    interface Presenter extends IBasePresenter {
        void searchFavoritiesByIdOrTitle(String keyword, Integer coverType, String articleType, Integer indexType, Integer userId);
        void refuseArticles(String modprivate,long articleId,long id,Integer type);
    }
}
