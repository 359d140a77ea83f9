/*
 * Packs a chat fee deduction into a JsonObject and posts it through RequestCastChatService,
 * returning an untyped Single<BaseBean<Object>>. The service proxy is static and set by the first
 * constructor.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

public class RequestCastChatBuilder {
    private static RequestCastChatService mEventDetailService;

    public RequestCastChatBuilder(){
        if (mEventDetailService == null) {
            mEventDetailService = ServiceFactory.getInstance().createService(RequestCastChatService.class);
        }
    }

    /**
     * For chatUserId "abc", payCount 5 and payMethod 1 the body is
     * {"chatUserId":"abc","payCount":5,"payMethod":1}, with the two ints sent as JSON numbers.
     */
    public Single<BaseBean<Object>> castChat(String chatUserId, int payCount, int payMethod){
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("chatUserId", chatUserId);
            jsonObject.addProperty("payCount", payCount);
            jsonObject.addProperty("payMethod", payMethod);
        }catch (Exception e){
            e.printStackTrace();
        }

        return mEventDetailService.castChat( jsonObject);
    }

}
