/*
 * Declares a view and presenter pair. The presenter side starts loads of local data, cities,
 * account balance, ad config and emotions, and sends user time, device data and a push token. The
 * view side receives the loaded beans or success and failure signals. No method returns a value,
 * so each request's outcome has to arrive through the view callbacks or some other path.
 */
package com.gardabex.hobby.home.contract;

import com.netease.nim.uikit.session.emoji.EmotionsBean;
import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.event.bean.SplashAdBean;
import com.gardabex.hobby.event.bean.SystemConfigBean;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;

import java.util.List;

public interface SplashContract {

    interface View extends IBaseView {

        void updateView(SystemConfigBean data);

        void updateViewFail();

        void loadCityDataSuccess(List<ResponseFilterCityBean> mData);

        void loadAccountLeftCashSuccess(ResponseAcountLeftCashBean data);

        void loadAdConfigFail();

        void loadAdConfigSuccess(List<SplashAdBean> data);

        void saveHobbyToDbSuccess();

        void queryEmotionsSuccess(List<EmotionsBean> datas);

        void uploadUserTimeSuccess();

        void uploadDeviceData();

        void uploadPushDevice();
    }

    interface Presenter extends IBasePresenter {

        void loadLocalData();

        void loadCityData();

        void loadAccountLeftCash();

        void loadAdConfig();

        void queryEmotions();

        void uploadUserTime(String userId, String time);

        /**
         * Device details arrive as nine positional arguments, and only platform and connectType
         * are ints, so two string arguments passed in the wrong order still compile.
         */
        void uploadDeviceData(String deiceId, int platform, String brand, String model, String systemVersion, String appVersion, String channel, String screenResolution, int connectType);

        void uploadPushDevice(String pushToken);
    }
}
