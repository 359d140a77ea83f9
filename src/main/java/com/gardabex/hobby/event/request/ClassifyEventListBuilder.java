/*
 * Wraps ClassifyEventListService so callers get RxJava Singles for searching classified events and
 * for toggling praise on one event. The first instance built fills a static service reference, and
 * every later instance reuses it. One method passes a ready request bean straight through; the
 * other assembles a Gson JsonObject body first.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.event.bean.RequestClassifyEventBean;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

public class ClassifyEventListBuilder {
    private static ClassifyEventListService mPublishEventService;

    public ClassifyEventListBuilder(){
        if (mPublishEventService == null) {
            mPublishEventService = ServiceFactory.getInstance().createService(ClassifyEventListService.class);
        }
    }

    public Single<BaseBean<List<ResponseClassifyEventsBean>>> requestClassifyEvents(RequestClassifyEventBean requestClassifyEventBean){
        return mPublishEventService.requestClassifyEvent(requestClassifyEventBean);
    }

    /**
     * Sends hasAdd under the key hasPraise, so (12, 1) produces the body
     * {"activityId":12,"hasPraise":1}; if filling the body throws, the stack trace is printed and
     * the request still goes out.
     */
    public Single<BaseBean<NuLLBean>> addCancelPraise(int activityId, int hasAdd){
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("activityId", activityId);
            jsonObject.addProperty("hasPraise", hasAdd);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mPublishEventService.addCancelPraise(jsonObject);
    }
}
