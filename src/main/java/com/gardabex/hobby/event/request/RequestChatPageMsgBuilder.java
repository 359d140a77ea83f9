/*
 * Serves the chat page with two calls on RequestChatPageMsgService: a header lookup keyed by an IM
 * account id, and a gift price query keyed by user and activity. Both build a Gson body here and
 * return the service's Single as-is. The proxy sits in a static field created by the first
 * instance.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.information.bean.ResponseEventMsgHeaderBean;
import com.gardabex.hobby.information.bean.SendGiftPriceBean;

import io.reactivex.Single;

public class RequestChatPageMsgBuilder {
    private static RequestChatPageMsgService mEventDetailService;

    public RequestChatPageMsgBuilder(){
        if (mEventDetailService == null) {
            mEventDetailService = ServiceFactory.getInstance().createService(RequestChatPageMsgService.class);
        }
    }

    public Single<BaseBean<ResponseEventMsgHeaderBean>> getChatPageMsg(String accId){
        JsonObject jsonObject = new JsonObject();
        try {
            // The argument accId is sent under the key imAccid.
            jsonObject.addProperty("imAccid", accId);
        }catch (Exception e){
            e.printStackTrace();
        }

        return mEventDetailService.getChatPageMsg( jsonObject);
    }

    public Single<BaseBean<SendGiftPriceBean>> getSendGiftPrice(String loginUserId, String userId, String activityId,
                                                    String status){
        JsonObject jsonObject = new JsonObject();
        try {
            // The body holds userId and activityId as JSON strings, for example
            // {"userId":"u1","activityId":"7"}.
            jsonObject.addProperty("userId", userId);
            jsonObject.addProperty("activityId", activityId);
        }catch (Exception e){
            e.printStackTrace();
        }

        return mEventDetailService.getSendGiftPrice( jsonObject);
    }

}
