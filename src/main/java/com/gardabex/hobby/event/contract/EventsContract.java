/*
 * Pairs a View and a Presenter for the event list screen. It covers category loads, event lists,
 * likes, range pickers, chat checks, and video and ID checks. Every Presenter method returns void,
 * so results reach the view only through its callbacks.
 */
package com.gardabex.hobby.event.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.event.bean.CardIdAuthBean;
import com.gardabex.hobby.event.bean.RequestClassifyEventBean;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.event.bean.VideoAuthBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;

import java.util.List;

/**
 * 描述：活动Contract
 */
public interface EventsContract {
    //MVP 中的V的概念，这里定义VIEW 需要实现的功能
    interface View extends IBaseView {
        void updateView(List<ServiceAllHobbyBean> beanList);

        void judgeEventNumSuccess(ResponseEventNumBean bean);

        void loadEmptyView();

        /**
         * loadClassifyEvents and loadMyEvents take the same request type and share this callback,
         * so the view can't tell which load produced a given list.
         */
        void updateRecycleView(List<ResponseClassifyEventsBean> beanList);

        /**
         * Gets back only a position, so the view must still know which row the activityId came
         * from.
         */
        void addCancelPraiseSuccess(int position);

        /**
         * The range setters take the maximum first and the minimum second, both as Strings, so
         * swapping the arguments inverts the range.
         */
        void setAge(String maxAge, String minAge);

        void setWeight(String maxWeight, String minWeight);

        void setHeight(String maxHeight, String minHeight);

        void setSalary(String salary);

        void checkChatPageMsgSuccess();

        void getVideoAuthSuccess(UserBasicInfo bean);

        void checkVideoAuthSuccess(VideoAuthBean bean);

        void checkCardIdSuccess(CardIdAuthBean bean);
    }

    //MVP 中的P的概念，这里定义P 需要实现的功能
    interface Presenter extends IBasePresenter {
        void loadLocalData(int categotyId);

        void judgeEventNum();

        void loadClassifyEvents(RequestClassifyEventBean requestBean);

        void loadMyEvents(RequestClassifyEventBean requestBean);

        void addCancelPraise(int activityId, int view);

        void selectAge();

        void selectWeight();

        void selectHeight();

        void selectSalary();

        void checkChatPageMsg(String responseTop);

        /**
         * The three checks take no arguments, and each answers through its own callback with a
         * different result type.
         */
        void getVideoAuth();

        void checkVideoAuth();

        void checkCardIdAuth();
    }
}
