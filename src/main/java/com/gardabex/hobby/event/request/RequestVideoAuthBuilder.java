/*
 * Checks the user's video verification state by delegating to a lazily created
 * RequestVideoAuthService that all instances share. checkVideAuth takes no arguments and returns
 * the service's Single unchanged.
 */
package com.gardabex.hobby.event.request;

import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.event.bean.VideoAuthBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

public class RequestVideoAuthBuilder {

    private static RequestVideoAuthService mPublishEventService;

    public RequestVideoAuthBuilder() {
        if(mPublishEventService == null){
            mPublishEventService = ServiceFactory.getInstance().createService(RequestVideoAuthService.class);
        }
    }

    public Single<BaseBean<VideoAuthBean>> checkVideAuth(){
        return mPublishEventService.checkVideoAuth();
    }
}
