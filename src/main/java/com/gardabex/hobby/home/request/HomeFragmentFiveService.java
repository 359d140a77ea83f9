/*
 * Declares a parameterless POST whose response is parsed into UserBasicInfo; its path starts at
 * the host root.
 */
package com.gardabex.hobby.home.request;

import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import retrofit2.http.POST;

public interface HomeFragmentFiveService {

    String BASE_URL = RequestConstants.getApiUrl();

    @POST("/me/queryMyDetail")
    Single<BaseBean<UserBasicInfo>> getUserInfo();
}
