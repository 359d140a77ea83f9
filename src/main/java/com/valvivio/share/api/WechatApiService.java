/*
 * Declares two Retrofit GET endpoints, user info and OAuth2 access token, each returned as an
 * RxJava Observable of the raw Response.
 */
package com.valvivio.share.api;

import retrofit.client.Response;
import retrofit.http.GET;

import rx.Observable;

public interface WechatApiService {
    @GET("/sns/userinfo")
    Observable<Response> getWechatUserInfo();

    @GET("/sns/oauth2/access_token")
    Observable<Response> getAccessToken();
}
