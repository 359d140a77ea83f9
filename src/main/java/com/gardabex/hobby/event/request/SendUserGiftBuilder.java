/*
 * Builds gift-sending requests and routes them to two endpoints through one SendUserGiftService
 * shared by all instances. sendGift and sendVideoGift both post to user/sendPresent and differ
 * only by the extra type field. Both sendDetailGift overloads post to mood/sendPresent with a
 * moodId, and the longer one adds commentId.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

public class SendUserGiftBuilder {

    private static SendUserGiftService mPublishEventService;

    public SendUserGiftBuilder() {
        if(mPublishEventService == null){
            mPublishEventService = ServiceFactory.getInstance().createService(SendUserGiftService.class);
        }
    }

    /**
     * Example: (3, 1, 12, "u5") posts
     * {"count":3,"payMethod":1,"presentId":12,"targetUserId":"u5"}; no type key is sent.
     */
    public Single<BaseBean<SendGiftBean>> sendGift(int count,int payMethod,int presentId,String targetUserId){
        JsonObject jsonObject = new JsonObject();
        try{
            jsonObject.addProperty("count",count);
            jsonObject.addProperty("payMethod",payMethod);
            jsonObject.addProperty("presentId",presentId);
            jsonObject.addProperty("targetUserId",targetUserId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mPublishEventService.sendGift(jsonObject);

    }

    public Single<BaseBean<SendGiftBean>> sendVideoGift(int count,int payMethod,int presentId,String targetUserId){
        JsonObject jsonObject = new JsonObject();
        try{
            jsonObject.addProperty("count",count);
            // This fixed type of 1 is the only thing that sets the body apart from sendGift's,
            // since both go to the same endpoint.
            jsonObject.addProperty("type",1);
            jsonObject.addProperty("payMethod",payMethod);
            jsonObject.addProperty("presentId",presentId);
            jsonObject.addProperty("targetUserId",targetUserId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mPublishEventService.sendGift(jsonObject);

    }


    /**
     * Posts count, moodId, payMethod, presentId and targetUserId to mood/sendPresent, without any
     * commentId key.
     */
    public Single<BaseBean<SendGiftBean>> sendDetailGift(int count,int moodId,int payMethod,
                                                         int presentId,String targetUserId){
        JsonObject jsonObject = new JsonObject();
        try{
            jsonObject.addProperty("count",count);
            jsonObject.addProperty("moodId",moodId);
            jsonObject.addProperty("payMethod",payMethod);
            jsonObject.addProperty("presentId",presentId);
            jsonObject.addProperty("targetUserId",targetUserId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mPublishEventService.sendDetailGift(jsonObject);

    }


    public Single<BaseBean<SendGiftBean>> sendDetailGift(int count,int moodId,int payMethod,
                                                         int presentId,String targetUserId,long commentId){
        JsonObject jsonObject = new JsonObject();
        try{
            jsonObject.addProperty("count",count);
            jsonObject.addProperty("moodId",moodId);
            jsonObject.addProperty("payMethod",payMethod);
            jsonObject.addProperty("presentId",presentId);
            jsonObject.addProperty("targetUserId",targetUserId);
            // The primitive long is always written, so a commentId of 0 is sent as 0 rather than
            // left out.
            jsonObject.addProperty("commentId",commentId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mPublishEventService.sendDetailGift(jsonObject);

    }

}
