/*
 * Retrofit POST to user/settingMemberBubble; the JsonObject body is sent unchanged and the reply
 * is parsed into a BaseBean wrapping NuLLBean.
 */
package com.gardabex.hobby.information.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RequestSetChatBgService {
    String BASE_URL = RequestConstants.getApiUrl();
    @POST("user/settingMemberBubble")
    Single<BaseBean<NuLLBean>> setChatBg(@Body JsonObject jsonObject);
}
