/*
 * Declares the POST endpoint identification/queryUserVideoInfo, called with no body parameter,
 * whose reply is wrapped as a BaseBean of VideoAuthBean.
 */
package com.gardabex.hobby.event.request;

import com.gardabex.hobby.event.bean.VideoAuthBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import retrofit2.http.POST;

public interface RequestVideoAuthService {

    String BASE_URL = RequestConstants.getApiUrl();

    @POST("identification/queryUserVideoInfo")
    Single<BaseBean<VideoAuthBean>> checkVideoAuth();
}
