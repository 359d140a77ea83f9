/*
 * Retrofit interface for the gift-list endpoint; requestPresentList sends a POST with no body and
 * yields the BaseBean-wrapped list as a Single.
 */
package com.gardabex.hobby.gift.request;

import com.gardabex.hobby.gift.bean.ResponseSysGiftBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.POST;

public interface RequestGiftService {

    String BASE_URL = RequestConstants.getApiUrl();

    /**
     * 从服务器上获取礼物列表
     */
    @POST("sys/queryAllPresents")
    Single<BaseBean<List<ResponseSysGiftBean>>> requestPresentList();
}
