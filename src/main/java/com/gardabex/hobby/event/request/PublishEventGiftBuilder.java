/*
 * Passes a RequestAddGiftEventBean straight to PublishEventGiftService and returns its Single. The
 * first instance creates the service proxy, and later instances find it in the static field and
 * reuse it.
 */
package com.gardabex.hobby.event.request;

import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.event.bean.RequestAddGiftEventBean;
import com.gardabex.hobby.event.bean.ResponsePublishEventBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

public class PublishEventGiftBuilder {
    private static PublishEventGiftService mPublishEventService;

    public PublishEventGiftBuilder(){
        if (mPublishEventService == null) {
            mPublishEventService = ServiceFactory.getInstance().createService(PublishEventGiftService.class);
        }
    }

    public Single<BaseBean<ResponsePublishEventBean>> publishEventAddGift(RequestAddGiftEventBean requestAddGiftEventBean){
        return mPublishEventService.publishEventAddGift(requestAddGiftEventBean);
    }

}
