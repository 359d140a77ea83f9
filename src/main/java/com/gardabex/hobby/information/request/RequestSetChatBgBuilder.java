/*
 * Sends the chosen member bubble value. setChatBgMethod puts it in a JsonObject under memberBubble
 * and returns the Single from a shared RequestSetChatBgService, which is created on the first
 * constructor call.
 */
package com.gardabex.hobby.information.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

public class RequestSetChatBgBuilder {

    private static RequestSetChatBgService mRequestSetChatBgService;
    public RequestSetChatBgBuilder() {
        if (mRequestSetChatBgService == null) {
            mRequestSetChatBgService = ServiceFactory.getInstance().createService(RequestSetChatBgService.class);
        }
    }

    /**
     * memberBubble is sent as a JSON number; its range is not checked here.
     */
    public Single<BaseBean<NuLLBean>> setChatBgMethod(int memberBubble) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("memberBubble",memberBubble);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mRequestSetChatBgService.setChatBg(jsonObject);
    }
}
