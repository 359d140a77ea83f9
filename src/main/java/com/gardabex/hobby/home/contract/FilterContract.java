/*
 * Declares a filter screen's View callbacks and Prestenter requests. Every Prestenter method takes
 * no arguments and returns void, so inputs must come from the implementer's own state and any
 * output can go back only through the View.
 */
package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;

import java.util.List;

/**
 * Description: 过滤的
 */
public interface FilterContract {

    interface View extends IBaseView {
        void updataView(List<ServiceAllHobbyBean> serviceAllHobbyBeen);

        void getVideoAuthSuccess(UserBasicInfo userBasicInfo);

        /**
         * Each range arrives as two Strings, a first and a last bound, as in setHeight and
         * setWeight below, so any numeric comparison needs parsing by the View.
         */
        void setAge(String age1, String ageLast);

        void setHeight(String height1, String heightLast);

        void setWeight(String weight1, String weightLast);
    }

    interface Prestenter extends IBasePresenter {
        /**
         * 获取用户设置的数据
         */
        void getUserFavofities();

        /**
         * 获取视频认证标志
         */
        void getVideoAuth();

        void selectAge();

        void selectHeight();

        void selectWeight();

        void selectZoom();

        void selectCountry();
    }
}
