/*
 * Declares a home fragment's contract. The Prestenter's requests cover favourite categories, a
 * main page message summary and three paged message lists. The View receives the summary bean and
 * a category list.
 */
package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.information.bean.ResponseMainMsgBean;

import java.util.List;

/**
 * Description: 首页的第一个fragment的契约类
 */
public interface FragmentOneContract {

    interface View extends IBaseView {
        void updataView(List<ServiceAllHobbyBean> serviceAllHobbyBeen);

        void getMainPageMessage(ResponseMainMsgBean response);
        /**
         * Despite their names, these three View methods take no arguments and return nothing, so
         * they can only signal the View, not hand it list data.
         */
        void getEventMessageList();
        void getDynamicMessageList();
        void getSystemMessageList();
    }

    interface Prestenter extends IBasePresenter {
        /**
         * 获取用户设置的数据
         */
        void getUserFavofities();

        /**
         * 首页列表类目查询
         */
        void getMainPageMessageList();

        /**
         * loadData takes no arguments, unlike the three paged list requests, which each need an
         * int pageIndex and pageSize.
         */
        void loadData();
        /**
         * 获取用户关于活动的消息列表
         */
        void getUserEventMessageList(int pageIndex,int pageSize);
        /**
         * 获取用户动态的消息列表
         */
        void getUserCommentMessageList(int pageIndex,int pageSize);
        /**
         * 获取用户系统的消息列表
         */
        void getUserSystemMessageList(int pageIndex,int pageSize);
    }
}
