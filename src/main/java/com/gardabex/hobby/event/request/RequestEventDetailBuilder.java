/*
 * Builds JSON request bodies for an event's detail screen and sends them through one
 * RequestEventDetailService shared by all instances. Each method packs its arguments into a fresh
 * JsonObject under fixed key names and returns the service's Single without subscribing, so no
 * request is made until the caller subscribes. The first instance created fills the static
 * service, and later instances reuse it. addComment alone passes a ready-made bean instead of
 * building JSON.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.event.bean.ResponseEventInfoBean;
import com.gardabex.hobby.home.bean.comments.AcyCommentsBean;
import com.gardabex.hobby.home.bean.userinfo.RequestAddAcyComment;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.ArrayList;

public class RequestEventDetailBuilder {

    /**
     * Created once by the first constructor call and reused by every later instance of this class.
     */
    private static RequestEventDetailService mEventDetailService;

    public RequestEventDetailBuilder() {
        if(mEventDetailService == null){
            mEventDetailService = ServiceFactory.getInstance().createService(RequestEventDetailService.class);
        }
    }


    public Single<BaseBean<ResponseEventInfoBean>> getEventInfo(String userId,String id){
        JsonObject jsonObject = new JsonObject();
        // The try block guards only the addProperty calls; if one threw, the trace is printed and
        // the partly filled object is still sent.
        try{
            jsonObject.addProperty("userId",userId);
            jsonObject.addProperty("id",id);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mEventDetailService.getEventDetail(jsonObject);
    }


    /**
     * Example: (7, 1, 20, 0) posts {"activityId":7,"pageNo":1,"size":20,"type":0} to
     * activity/comment/list.
     */
    public Single<BaseBean<ArrayList<AcyCommentsBean>>> getCommentList(int activityId,int pageNo,
                                                                       int size,int type){
        JsonObject jsonObject = new JsonObject();
        try{
            jsonObject.addProperty("activityId",activityId);
            jsonObject.addProperty("pageNo",pageNo);
            jsonObject.addProperty("size",size);
            jsonObject.addProperty("type",type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mEventDetailService.getCommentList(jsonObject);
    }


    /**
     * Sends the event id as a number and the reason and userId as strings; a null string is stored
     * as a JSON null rather than throwing.
     */
    public Single<BaseBean<String>> accusation(int id,String reason,String userId){
        JsonObject jsonObject = new JsonObject();
        try{
            jsonObject.addProperty("id",id);
            jsonObject.addProperty("reason",reason);
            jsonObject.addProperty("userId",userId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mEventDetailService.accusation(jsonObject);
    }


    public Single<BaseBean<String>> addComment(RequestAddAcyComment acyComment){
        return mEventDetailService.addComment(acyComment);
    }


    /**
     * Packs all nine arguments into one body; the two Long parameters may be null, in which case
     * addProperty stores a JSON null for commentId or activityId.
     */
    public Single<BaseBean<String>> sendPresent(String targetUserId,String targetNickName,
                                                int presentId,int count,int payMethod,
                                                Long commentId,String fromUserId,String
                                                        fromNickName,
                                                Long activityId){
        JsonObject jsonObject = new JsonObject();
        try{
            jsonObject.addProperty("targetUserId",targetUserId);
            jsonObject.addProperty("targetNickName",targetNickName);
            jsonObject.addProperty("presentId",presentId);
            jsonObject.addProperty("count",count);
            jsonObject.addProperty("payMethod",payMethod);
            jsonObject.addProperty("commentId",commentId);
            jsonObject.addProperty("fromUserId",fromUserId);
            jsonObject.addProperty("fromNickName",fromNickName);
            jsonObject.addProperty("activityId",activityId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mEventDetailService.sendPresent(jsonObject);
    }

}
