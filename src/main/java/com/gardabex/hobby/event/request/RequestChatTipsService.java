/*
 * Declares one Retrofit POST to message/queryCallWords that takes no body parameter and wraps the
 * returned string list in BaseBean.
 */
package com.gardabex.hobby.event.request;

import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.POST;

public interface RequestChatTipsService {

    String BASE_URL = RequestConstants.getApiUrl();

    @POST("message/queryCallWords")
    Single<BaseBean<List<String>>> getChatTips();

}
