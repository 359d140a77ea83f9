/*
 * Pairs a View and a Presenter for films and performances: a film list by city, name and date, a
 * paged performance list, and the detail of one performance.
 */
package com.gardabex.hobby.event.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.event.bean.MovieBean;
import com.gardabex.hobby.event.bean.MovieNearbyBean;
import com.gardabex.hobby.event.bean.MovieSearchBean;
import com.gardabex.hobby.event.bean.PerformanceListBean;

import java.util.List;

/**
 * 描述：电影Contract
 */
public interface MovieContract {
    //MVP 中的V的概念，这里定义VIEW 需要实现的功能
    interface View extends IBaseView {
        void updateView(MovieSearchBean beanList, MovieNearbyBean bean);

        void requestMovieListDataSuccess(MovieBean movieBean);

        void loadPerformanceListDataSuccess(List<PerformanceListBean> beans);

        void loadPerformanceDetailDataSuccess(PerformanceListBean bean);
    }

    //MVP 中的P的概念，这里定义P 需要实现的功能
    interface Presenter extends IBasePresenter {
        void loadLocalData();

        void requestMovieListData(String city, String name, String date);

        /**
         * startPosition and pagesize select a slice of a city's performance list, and the slice
         * comes back through loadPerformanceListDataSuccess.
         */
        void loadPerformanceListData(int type, int startPosition, int pagesize, String city);

        /**
         * Returns a single PerformanceListBean, the same type as one item of the list.
         */
        void loadPerformanceDetailData(int type, int start, String showTitle);
    }
}
