/*
 * Wraps the Retrofit service for the activity/attend/accept endpoint. The constructor creates the
 * shared service once, and certainEvent packs its arguments into a Gson JsonObject and returns the
 * RxJava Single from the service, so nothing is posted until a caller subscribes.
 */
package com.gardabex.hobby.information.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.information.bean.ResponseManyEventAcceptBean;

import io.reactivex.Single;

public class RequestCertainEventBuilder {

    /**
     * Static, so every builder instance reuses the service made by the first constructor call.
     */
    private static RequestCertainEventService mRequestSystemService;
    public RequestCertainEventBuilder() {
        if (mRequestSystemService == null) {
            mRequestSystemService = ServiceFactory.getInstance().createService(RequestCertainEventService.class);
        }
    }

    public Single<BaseBean<ResponseManyEventAcceptBean>> certainEvent(String acvityId,String creatorId,String attendId,int state) {
        JsonObject jsonObject = new JsonObject();
        // loginUserId and creatorId both take creatorId, and status carries state as a JSON
        // number.
        try {
            jsonObject.addProperty("loginUserId",creatorId);
            jsonObject.addProperty("activityId",acvityId);
            jsonObject.addProperty("creatorId",creatorId);
            jsonObject.addProperty("attendId",attendId);
            jsonObject.addProperty("status",state);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mRequestSystemService.certainEvent(jsonObject);
    }
}
