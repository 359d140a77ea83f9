/*
 * Asks the server to pin an event to the top by posting userId, id and topPayType as JSON. It goes
 * through a RequestSetTopEventService that the first instance creates and the others share.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.event.bean.ResponseEventTopBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

public class RequestSetTopEventBuilder {

    private static RequestSetTopEventService mEventDetailService;

    public RequestSetTopEventBuilder() {
        if(mEventDetailService == null){
            mEventDetailService = ServiceFactory.getInstance().createService(RequestSetTopEventService.class);
        }
    }


    /**
     * The body holds the keys userId, id and topPayType; for example (any, "u1", "9", 2) posts
     * {"userId":"u1","id":"9","topPayType":2}.
     */
    public Single<BaseBean<ResponseEventTopBean>> setTopEvent(String loginUserId,String userId,
                                                              String id,int topPayType){
        JsonObject jsonObject = new JsonObject();
        try{

            jsonObject.addProperty("userId",userId);
            jsonObject.addProperty("id",id);
            jsonObject.addProperty("topPayType",topPayType);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mEventDetailService.setTopEvent(jsonObject);
    }

}
