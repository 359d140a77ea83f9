/*
 * Sends event check-in requests through one SignInEventService shared by all instances.
 * signInEvent picks the participant key by comparing loginUserId with userId. masterSignInEvent
 * posts activityId, attendId and attendStatus to the confirm endpoint.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.event.bean.ResponseEventInfoBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

public class SignInEventBuilder {

    private static SignInEventService mEventDetailService;

    public SignInEventBuilder() {
        if(mEventDetailService == null){
            mEventDetailService = ServiceFactory.getInstance().createService(SignInEventService.class);
        }
    }


    public Single<BaseBean<ResponseEventInfoBean>> signInEvent(String loginUserId, String userId, String id, String longitude, String latitude, String city){
        JsonObject jsonObject = new JsonObject();
        try{
            // When both ids match, userId is sent as creatorId; otherwise loginUserId is sent as
            // attendId. So ("a","a") gives creatorId "a", and ("a","b") gives attendId "a". A null
            // loginUserId throws here, is caught below, and leaves the body empty.
            if(loginUserId.equals(userId)){
                jsonObject.addProperty("creatorId",userId);
            }else{
                jsonObject.addProperty("attendId",loginUserId);
            }
            jsonObject.addProperty("activityId",id);
            jsonObject.addProperty("longitude",longitude);
            jsonObject.addProperty("latitude",latitude);
            jsonObject.addProperty("city",city);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mEventDetailService.signInEvent(jsonObject);
    }


    /**
     * Here userId, not loginUserId, is sent as attendId.
     */
    public Single<BaseBean<ResponseEventInfoBean>> masterSignInEvent(String loginUserId, String userId, String id, int attendStatus){
        JsonObject jsonObject = new JsonObject();
        try{
            jsonObject.addProperty("activityId",id);
            jsonObject.addProperty("attendId",userId);
            jsonObject.addProperty("attendStatus",attendStatus);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mEventDetailService.masterSignInEvent(jsonObject);

    }

}
