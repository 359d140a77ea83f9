/*
 * Requests the user's own event list and paged diamond or star payment records through one
 * RequestMyEventListService shared across instances. The event-list call passes a caller-built
 * bean through unchanged. The two record queries build identical {page, recordType, size} bodies
 * and differ only in the endpoint they post to.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.event.bean.RequestClassifyEventBean;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.home.bean.ResponsePayRecordBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

public class RequestMyEventListBuilder {

    /**
     * Filled by the first constructor call and reused by every later instance.
     */
    private static RequestMyEventListService mPublishEventService;

    public RequestMyEventListBuilder() {
        if(mPublishEventService == null){
            mPublishEventService = ServiceFactory.getInstance().createService(RequestMyEventListService.class);
        }
    }

    /**
     * Forwards the bean untouched; its fields become the request body.
     */
    public Single<BaseBean<List<ResponseClassifyEventsBean>>> requestClassifyEvents(RequestClassifyEventBean requestClassifyEventBean){
        return mPublishEventService.requestClassifyEvent(requestClassifyEventBean);
    }

    /**
     * Example: (1, 2, 20) posts {"page":1,"recordType":2,"size":20} to
     * account/queryDiamondRecords.
     */
    public Single<BaseBean<List<ResponsePayRecordBean>>> queryDiamondRecords(
            int page,int recordType,int size){
        JsonObject requestObj = new JsonObject();
        try{
            requestObj.addProperty("page",page);
            requestObj.addProperty("recordType",recordType);
            requestObj.addProperty("size",size);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mPublishEventService.queryDiamondRecords(requestObj);

    }

    /**
     * Builds the same three keys as queryDiamondRecords but posts them to
     * account/queryStarRecords.
     */
    public Single<BaseBean<List<ResponsePayRecordBean>>> queryStarRecords(
            int page,int recordType,int size){
        JsonObject requestObj = new JsonObject();
        try{
            requestObj.addProperty("page",page);
            requestObj.addProperty("recordType",recordType);
            requestObj.addProperty("size",size);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mPublishEventService.queryStarRecords(requestObj);

    }

}
