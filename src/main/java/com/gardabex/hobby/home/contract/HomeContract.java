/*
 * Gathers the home screen's contract. The Prestenter covers device, push-token and usage uploads,
 * an update check, and message count and balance queries. Each has a View callback named alongside
 * it that takes the result bean or nothing.
 */
package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.home.bean.VersionBean;
import com.gardabex.hobby.information.bean.ResponseMainMsgBean;

public interface HomeContract {


    interface View extends IBaseView {
        void uploadDeviceDataSuccess();

        void showUpdateInfo(VersionBean data);

        void getMsgNumSuccess(ResponseMainMsgBean result);

        void uploadUserTimeSuccess();

        void loadAccountLeftCashSuccess(ResponseAcountLeftCashBean result);

        void uploadPushDeviceSuccess();

        void shareTaskSuccess();

        void addShareTaskSuccess();
    }

    interface Prestenter extends IBasePresenter {

        /**
         * Nine positional arguments, seven of them Strings; swapping two String arguments such as
         * brand and model still compiles, so callers must follow this exact order.
         */
        void uploadDeviceData(String deviceId, int platform, String brand, String model, String language, String versionName, String push_token, String name, int networking);

        //检查更新
        void checkUpdate(String channel, int version);

        //获取消息条数
        void getMsgNum();

        /**
         * start and end are plain Strings, so their format is agreed between caller and
         * implementer and is not checked here.
         */
        void uploadUserTime(String start, String end);

        //获取首页左上角金币余额和星值余额
        void loadAccountLeftCash();

        void getCategoryHobby();

        void shareTask();

        void addShareTask();

        void uploadPushDevice(String pushToken);
    }
}
