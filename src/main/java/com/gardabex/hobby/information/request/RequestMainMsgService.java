/*
 * Retrofit POST to message/queryMsgCount with no body parameter, returning a BaseBean that wraps
 * ResponseMainMsgBean.
 */
package com.gardabex.hobby.information.request;

import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.information.bean.ResponseMainMsgBean;

import io.reactivex.Single;

import retrofit2.http.POST;

public interface RequestMainMsgService {
    String BASE_URL = RequestConstants.getApiUrl();
    @POST("message/queryMsgCount")
    Single<BaseBean<ResponseMainMsgBean>> reuqestMainMessageList();
}
