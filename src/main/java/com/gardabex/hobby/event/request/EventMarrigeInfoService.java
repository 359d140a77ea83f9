/*
 * Declares a single POST to common/activity/marriageinfo with no body, returning a
 * BaseBean-wrapped ResponseEventMarrigeWorkBean.
 */
package com.gardabex.hobby.event.request;

import com.gardabex.hobby.event.bean.ResponseEventMarrigeWorkBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import retrofit2.http.POST;

public interface EventMarrigeInfoService {

    String BASE_URL = RequestConstants.getApiUrl();

    @POST("common/activity/marriageinfo")
    Single<BaseBean<ResponseEventMarrigeWorkBean>> getEventMarrigeInfo();
}
