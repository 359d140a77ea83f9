/*
 * Fetches chat tip strings from the server. The first constructor call creates one
 * RequestChatTipsService that all instances share, and getChatTips returns that service's Single
 * unchanged.
 */
package com.gardabex.hobby.event.request;

import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

public class RequestChatTipsBuilder {

    private static RequestChatTipsService mEventDetailService;

    public RequestChatTipsBuilder() {
        if(mEventDetailService == null){
            mEventDetailService = ServiceFactory.getInstance().createService(RequestChatTipsService.class);
        }
    }


    public Single<BaseBean<List<String>>> getChatTips() {
        return mEventDetailService.getChatTips();
    }

}
