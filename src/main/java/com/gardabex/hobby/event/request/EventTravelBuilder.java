/*
 * Builds requests for three travel-related calls on EventTravelService: a fetch of tourist info
 * with no body, a brief lookup keyed by a tourist string, and a performance detail lookup keyed by
 * id, city and category. Each call returns the service's Single unchanged. The JSON bodies are
 * assembled here with Gson, and the service proxy is shared through a static field set by the
 * first constructor call.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.event.bean.AttractionBean;
import com.gardabex.hobby.event.bean.PerformanceBean;
import com.gardabex.hobby.event.bean.ResponseTravelInfoBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

public class EventTravelBuilder {
    private static EventTravelService mPublishEventService;

    public EventTravelBuilder() {
        if (mPublishEventService == null) {
            mPublishEventService = ServiceFactory.getInstance().createService(EventTravelService.class);
        }
    }

    /**
     * Posts to common/activity/touristmeaning with no body and returns its Single as-is.
     */
    public Single<BaseBean<ResponseTravelInfoBean>> publishEvent() {
        return mPublishEventService.getTravelInfo();
    }

    public Single<BaseBean<AttractionBean>> getAttraction(String tourist) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("tourist", tourist);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mPublishEventService.getAttraction(jsonObject);
    }

    /**
     * The boxed Integer arguments may be null; Gson's addProperty then stores JSON null for that
     * key instead of throwing.
     */
    public Single<BaseBean<PerformanceBean>> detailActivityPerform(Integer id, String cityName, Integer categoryId) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("id", id);
            jsonObject.addProperty("cityName", cityName);
            jsonObject.addProperty("categoryId", categoryId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mPublishEventService.detailActivityPerform(jsonObject);
    }
}
