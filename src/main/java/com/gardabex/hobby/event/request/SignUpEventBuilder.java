/*
 * Signs a user up for an event, or withdraws the sign-up, through one SignUpEventService created
 * on first construction and reused after. Sign-up passes a caller-built bean straight through.
 * Both cancel overloads map id, userId and loginUserId to the keys activityId, creatorId and
 * attendId, and post to the same cancel endpoint.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.event.bean.RequestAppilcationEventBean;
import com.gardabex.hobby.event.bean.ResponseEventInfoBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

public class SignUpEventBuilder {

    private static SignUpEventService mEventDetailService;

    public SignUpEventBuilder() {
        if(mEventDetailService == null){
            mEventDetailService = ServiceFactory.getInstance().createService(SignUpEventService.class);
        }
    }

    public Single<BaseBean<ResponseEventInfoBean>> signUpEvent(RequestAppilcationEventBean requestAppilcationEventBean){
        return mEventDetailService.signUpEvent(requestAppilcationEventBean);
    }

    /**
     * Adds a reason key to the three shared keys; for example ("a","b","9","busy") posts
     * {"activityId":"9","creatorId":"b","attendId":"a","reason":"busy"}.
     */
    public Single<BaseBean<ResponseEventInfoBean>> cancelSignUpEvent(String loginUserId, String userId, String id, String reason){
        JsonObject jsonObject = new JsonObject();
        try{
            jsonObject.addProperty("activityId",id);
            jsonObject.addProperty("creatorId",userId);
            jsonObject.addProperty("attendId",loginUserId);
            jsonObject.addProperty("reason",reason);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mEventDetailService.cancelSignUpEvent(jsonObject);
    }

    /**
     * Same body as the four-argument overload, without the reason key.
     */
    public Single<BaseBean<ResponseEventInfoBean>> cancelSignUpEvent(String loginUserId, String userId, String id){
        JsonObject jsonObject = new JsonObject();
        try{
            jsonObject.addProperty("activityId",id);
            jsonObject.addProperty("creatorId",userId);
            jsonObject.addProperty("attendId",loginUserId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mEventDetailService.cancelSignUpEvent(jsonObject);
    }


}
