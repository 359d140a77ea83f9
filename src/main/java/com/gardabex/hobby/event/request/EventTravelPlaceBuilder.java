/*
 * Produces Singles for two list lookups on EventTravelPlaceService. Both use the same body shape,
 * a JsonObject with one integer type field, but they go to different endpoints. The service proxy
 * lives in a static field set by the first constructor call.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.event.bean.ResponseTravelPlaceBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

public class EventTravelPlaceBuilder {
    private static EventTravelPlaceService mPublishEventService;

    public EventTravelPlaceBuilder() {
        if (mPublishEventService == null) {
            mPublishEventService = ServiceFactory.getInstance().createService(EventTravelPlaceService.class);
        }
    }

    /**
     * For type 2 the body is {"type":2}; if addProperty threw, the stack trace would be printed
     * and the request still sent with an empty object.
     */
    public Single<BaseBean<List<ResponseTravelPlaceBean>>> getTravelPlaceList(int type) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("type", type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mPublishEventService.getTravelPlace(jsonObject);
    }

    public Single<BaseBean<List<ResponseTravelPlaceBean>>> getGamePlace(int type) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("type", type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mPublishEventService.getGamePlace(jsonObject);
    }
}
