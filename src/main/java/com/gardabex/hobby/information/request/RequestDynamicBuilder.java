/*
 * Builds paged request bodies for two message lists, comment messages and topic messages, and
 * forwards both to one lazily created RequestDynamicService. Each method returns an RxJava Single
 * that posts only when subscribed.
 */
package com.gardabex.hobby.information.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.information.bean.ResponseDynamicMsgBean;

import io.reactivex.Single;

import java.util.List;

public class RequestDynamicBuilder {

    /**
     * Shared across instances: the first constructor call creates it and later ones reuse it.
     */
    private static RequestDynamicService mRequestSystemService;
    public RequestDynamicBuilder() {
        if (mRequestSystemService == null) {
            mRequestSystemService = ServiceFactory.getInstance().createService(RequestDynamicService.class);
        }
    }

    /**
     * Sends page and size as JSON numbers, so page 1 and size 20 give the body
     * {"page":1,"size":20}.
     */
    public Single<BaseBean<List<ResponseDynamicMsgBean>>> requestCommentMessage(int page, int size) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("page",page);
            jsonObject.addProperty("size",size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mRequestSystemService.reuqestCommentMessageList(jsonObject);
    }
    /**
     * Same body as requestCommentMessage, posted to the topic message path instead.
     */
    public Single<BaseBean<List<ResponseDynamicMsgBean>>> reuqestTopicMessageList(int page, int size) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("page",page);
            jsonObject.addProperty("size",size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mRequestSystemService.reuqestTopicMessageList(jsonObject);
    }
}
