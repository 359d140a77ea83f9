/*
 * Requests one page of system messages. A shared RequestSystemService is created on first
 * construction, and requestSysMessage builds a page and size body and returns the Single that
 * posts it on subscription.
 */
package com.gardabex.hobby.information.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.information.bean.ResponseSystemMsgBean;

import io.reactivex.Single;

import java.util.List;

public class RequestSystemBuilder {

    private static RequestSystemService mRequestSystemService;
    public RequestSystemBuilder() {
        if (mRequestSystemService == null) {
            mRequestSystemService = ServiceFactory.getInstance().createService(RequestSystemService.class);
        }
    }

    /**
     * page and size are forwarded as given, so page 2 with size 10 posts {"page":2,"size":10}.
     */
    public Single<BaseBean<List<ResponseSystemMsgBean>>> requestSysMessage(int page,int size) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("page",page);
            jsonObject.addProperty("size",size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mRequestSystemService.reuqestSysMessageList(jsonObject);
    }
}
