/*
 * Retrofit declaration of the emoticon query: a POST with no body parameter, whose reply is parsed
 * into a BaseBean holding a list of EmotionsBean.
 */
package com.gardabex.hobby.home.request;

import com.netease.nim.uikit.session.emoji.EmotionsBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.POST;

public interface QueryEmotionsService {

    public static final String BASE_URL = RequestConstants.getApiUrl();

    @POST("sys/queryEmoticons")
    Single<BaseBean<List<EmotionsBean>>> queryEmotions();
}
