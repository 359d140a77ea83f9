/*
 * Fetches one page of activity messages. The constructor makes sure the static
 * RequestEventMessageService exists, and requestEventMessage wraps page and size in a JsonObject
 * and returns the service's Single without subscribing to it.
 */
package com.gardabex.hobby.information.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.information.bean.ResponseManyEventMsgBean;

import io.reactivex.Single;

import java.util.List;

public class RequestEventMessageBuilder {

    private static RequestEventMessageService mRequestSystemService;
    public RequestEventMessageBuilder() {
        if (mRequestSystemService == null) {
            mRequestSystemService = ServiceFactory.getInstance().createService(RequestEventMessageService.class);
        }
    }

    /**
     * Any exception while filling the body is only printed, and the request still goes out with
     * whatever properties were added so far.
     */
    public Single<BaseBean<List<ResponseManyEventMsgBean>>> requestEventMessage(int page,int size) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("page",page);
            jsonObject.addProperty("size",size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mRequestSystemService.reuqestEventMessageList(jsonObject);
    }
}
