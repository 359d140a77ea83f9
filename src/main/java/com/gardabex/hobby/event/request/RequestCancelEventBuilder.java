/*
 * Builds the cancel-event request body from a user id and an event id, hands it to
 * RequestCancelEventService and returns the resulting Single untouched. The service proxy is
 * static and created on first construction.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.event.bean.ResponseEventInfoBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

public class RequestCancelEventBuilder {
    private static RequestCancelEventService mEventDetailService;

    public RequestCancelEventBuilder(){
        if (mEventDetailService == null) {
            mEventDetailService = ServiceFactory.getInstance().createService(RequestCancelEventService.class);
        }
    }

    public Single<BaseBean<ResponseEventInfoBean>> cancelEvent(String loginUserId, String userId, String id){
        JsonObject jsonObject = new JsonObject();
        try {
            // The body carries userId and id as JSON strings: for userId "u1" and id "42" it is
            // {"userId":"u1","id":"42"}.
            jsonObject.addProperty("userId", userId);
            jsonObject.addProperty("id", id);
        }catch (Exception e){
            e.printStackTrace();
        }

        return mEventDetailService.cancelEvent( jsonObject);
    }

}
