/*
 * Retrofit declaration for the category list. It POSTs to sys/queryCategorys and returns a Single
 * of BaseBean wrapping a list of ServiceAllHobbyBean.
 */
package com.gardabex.hobby.account.request;

import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.POST;

public interface SelectService {
    String BASE_URL = RequestConstants.getApiUrl();

    @POST("sys/queryCategorys")
    Single<BaseBean<List<ServiceAllHobbyBean>>> getCategorys();

}
