/*
 * Retrofit declaration of the activity message query: a POST to message/queryActivityMessages
 * whose JSON body holds the paging fields and whose reply is a BaseBean around a list of
 * ResponseManyEventMsgBean.
 */
package com.gardabex.hobby.information.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.information.bean.ResponseManyEventMsgBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RequestEventMessageService {
    String BASE_URL = RequestConstants.getApiUrl();
    @POST("message/queryActivityMessages")
    Single<BaseBean<List<ResponseManyEventMsgBean>>> reuqestEventMessageList(@Body JsonObject jsonObject);
}
