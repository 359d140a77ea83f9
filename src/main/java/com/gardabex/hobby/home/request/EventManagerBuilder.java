/*
 * Builds the request for the events a given attender has joined. It puts attenderId into a
 * JsonObject and returns the service's Single for the caller to subscribe to.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

public class EventManagerBuilder {

    /**
     * Static and created lazily, so every EventManagerBuilder shares one EventManagerService.
     */
    private static EventManagerService mFavoriteService;

    public EventManagerBuilder() {
        if (mFavoriteService == null) {
            mFavoriteService = ServiceFactory.getInstance().createService(EventManagerService.class);
        }
    }

    public Single<BaseBean<List<ResponseClassifyEventsBean>>> getMyAttendEvent(String attenderId){
        JsonObject jsonObj = new JsonObject();
        try {
            jsonObj.addProperty("attenderId", attenderId);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Nothing is sent here; the request starts when the returned Single is subscribed.
        return mFavoriteService.getMyAttendEvent(jsonObj);
    }


}
