/*
 * Returns the Single from RequestCardIdAuthService.checkCardIdAuth and passes no arguments, so no
 * user or card details come from the caller. The service proxy is created once into a static
 * field.
 */
package com.gardabex.hobby.event.request;

import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.event.bean.CardIdAuthBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

public class RequestCardIdAuthBuilder {
    private static RequestCardIdAuthService mPublishEventService;

    public RequestCardIdAuthBuilder(){
        if (mPublishEventService == null) {
            mPublishEventService = ServiceFactory.getInstance().createService(RequestCardIdAuthService.class);
        }
    }

    public Single<BaseBean<CardIdAuthBean>> checkCardIdAuth(){
        return mPublishEventService.checkCardIdAuth();
    }
}
