/*
 * Wraps PublishEventService for publishing an event from a prepared RequestPublishEventBean and
 * for a permission check on the current account. Only the permission check reads account state.
 * The service proxy is held statically and created by the first instance.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.minevan.base.account.AccountManager;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.event.bean.RequestPublishEventBean;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.event.bean.ResponsePublishEventBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

public class PublishEventBuilder {
    private static PublishEventService mPublishEventService;

    public PublishEventBuilder(){
        if (mPublishEventService == null) {
            mPublishEventService = ServiceFactory.getInstance().createService(PublishEventService.class);
        }
    }

    public Single<BaseBean<ResponsePublishEventBean>> publishEvent(RequestPublishEventBean requestPublishEventBean){
        return mPublishEventService.publishEvent(requestPublishEventBean);
    }

    public Single<BaseBean<ResponseEventNumBean>> judgeEventNum(){
        // Read at call time, so the id belongs to whichever account is current then; if
        // getAccount() returns null, this line throws before any request exists.
        String userId = AccountManager.getInstance().getAccount().id;
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("userId", userId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mPublishEventService.judgeEventNum(jsonObject);
    }

}
