/*
 * Declares a view interface of display callbacks and a presenter interface of settings, password,
 * feedback and blacklist operations, each extending a base interface. Every presenter method
 * returns void, so outcomes have to come back some other way; the view declares show methods for
 * displaying them.
 */
package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.home.bean.SettingsBean;
import com.gardabex.hobby.home.bean.VisiterBean;

import java.util.List;

public interface SettingsContract {

    interface View extends IBaseView {


        void showLogoutResult();

        void showSettingsInfo(SettingsBean settingsBean);

        void showEditResult();

        void showUpdatePwdResult();

        void showRemoveResult();

        void showUserBlacklists(List<VisiterBean> list);
    }

    interface Prestenter extends IBasePresenter {


        void logout();

        void queryUserSetting();

        void editUserSetting(int type, int switchX);

        void updatePassword(String oldPwd, String newPwd);

        void addFeedback(String mobile, String content);

        void queryUserBlacklists(int page, int pageSize);

        void removeBlacklist(String userId);

    }
}
