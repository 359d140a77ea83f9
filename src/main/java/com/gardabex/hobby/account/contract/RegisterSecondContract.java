/*
 * Declares the second registration step, where the presenter picks gender and age, submits a
 * RequestRegisterBean, edits user info, uploads a push token, loads city data and uploads a head
 * image. The view receives each result, such as the ResponesRegisterBean after registering or the
 * list of ResponseFilterCityBean for cities.
 */
package com.gardabex.hobby.account.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.account.bean.RequestRegisterBean;
import com.gardabex.hobby.account.bean.ResponesRegisterBean;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;

import java.util.Date;
import java.util.List;

public interface RegisterSecondContract {

    interface Presenter extends IBasePresenter {
        void selectGener();
        void selectAge();
        void submitRgsMsg(RequestRegisterBean bean);
        /**
         * Gender and iconAuthStatus are boxed Integer, so callers may pass null for them.
         */
        void editUserInfo(String nickName, String userIcon, String birthday,
                          String phone, Integer gender, Integer iconAuthStatus, String categoryIds, String inviteCode,
                          String inviteUserId, String deviceToken, String deviceBrand, String channel, String password);

        void uploadPushDevice(String deviceToken);

        void loadCityData();

        void upHeadImage();

    }


    interface View extends IBaseView {
        void setGener(String gener);
        void setAge(Date age);
        void isRegisterSuccess(ResponesRegisterBean bean);
        void editUserInfoSuccess();

        void uploadPushDeviceSuccess();

        void loadCityDataSuccess(List<ResponseFilterCityBean> response);
    }
}
