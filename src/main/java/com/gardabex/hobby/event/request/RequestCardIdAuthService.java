/*
 * Declares one POST to identification/queryUserIDCardInfo with no @Body parameter, decoded as a
 * BaseBean of CardIdAuthBean.
 */
package com.gardabex.hobby.event.request;

import com.gardabex.hobby.event.bean.CardIdAuthBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import retrofit2.http.POST;

public interface RequestCardIdAuthService {
    String BASE_URL = RequestConstants.getApiUrl();

    @POST("identification/queryUserIDCardInfo" )
    Single<BaseBean<CardIdAuthBean>> checkCardIdAuth();

}
