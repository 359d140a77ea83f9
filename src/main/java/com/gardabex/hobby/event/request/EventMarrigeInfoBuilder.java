/*
 * Delegates to EventMarrigeInfoService to fetch the marriageinfo payload as a Single of
 * BaseBean<ResponseEventMarrigeWorkBean>. The service proxy is created once and kept in a static
 * field for all instances.
 */
package com.gardabex.hobby.event.request;

import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.event.bean.ResponseEventMarrigeWorkBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

public class EventMarrigeInfoBuilder {
    private static EventMarrigeInfoService mPublishEventService;

    public EventMarrigeInfoBuilder() {
        if (mPublishEventService == null) {
            mPublishEventService = ServiceFactory.getInstance().createService(EventMarrigeInfoService.class);
        }
    }

    public Single<BaseBean<ResponseEventMarrigeWorkBean>> getTravelPlaceList() {
        return mPublishEventService.getEventMarrigeInfo();
    }
}
