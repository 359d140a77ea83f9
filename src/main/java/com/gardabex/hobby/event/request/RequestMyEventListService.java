/*
 * Declares three POST endpoints. activity/info/myactivity takes a RequestClassifyEventBean body.
 * account/queryDiamondRecords and account/queryStarRecords each take a JsonObject body and return
 * a wrapped list of ResponsePayRecordBean.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.event.bean.RequestClassifyEventBean;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.home.bean.ResponsePayRecordBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RequestMyEventListService {

    /**
     * Evaluated once, when the interface is first initialized.
     */
    String BASE_URL = RequestConstants.getApiUrl();

    @POST("activity/info/myactivity")
    Single<BaseBean<List<ResponseClassifyEventsBean>>> requestClassifyEvent(@Body RequestClassifyEventBean requestClassifyEventBean);

    @POST("account/queryDiamondRecords")
    Single<BaseBean<List<ResponsePayRecordBean>>> queryDiamondRecords(
            @Body JsonObject jsonObject);

    @POST("account/queryStarRecords")
    Single<BaseBean<List<ResponsePayRecordBean>>> queryStarRecords(
            @Body JsonObject jsonObject);

}
