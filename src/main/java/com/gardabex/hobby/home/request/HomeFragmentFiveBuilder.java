/*
 * Returns the service's Single for the current user's detail. The builder adds no body and no
 * parameters.
 */
package com.gardabex.hobby.home.request;

import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

public class HomeFragmentFiveBuilder {

    /**
     * Shared across instances and created by the first constructor call that finds it null.
     */
    private static HomeFragmentFiveService mService;

    public HomeFragmentFiveBuilder() {
        if (mService == null) {
            mService = ServiceFactory.getInstance().createService(HomeFragmentFiveService.class);
        }
    }

    public Single<BaseBean<UserBasicInfo>> getUserInfo() {
        return mService.getUserInfo();
    }
}
