/*
 * Retrofit POST to message/querySystemMessages. It takes the paging JSON body and returns a
 * BaseBean around a list of ResponseSystemMsgBean.
 */
package com.gardabex.hobby.information.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.information.bean.ResponseSystemMsgBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RequestSystemService {
    //获取system消息
    String BASE_URL = RequestConstants.getApiUrl();
    @POST("message/querySystemMessages")
    Single<BaseBean<List<ResponseSystemMsgBean>>> reuqestSysMessageList(@Body JsonObject jsonObject);
}
