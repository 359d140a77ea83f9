/*
 * Gives callers a Single for the city filter list by delegating to EventFilterCityService. The
 * first instance creates that service through ServiceFactory and holds it in a static field that
 * all instances share.
 */
package com.gardabex.hobby.event.request;

import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

public class EventFilterCityBuilder {
    private static EventFilterCityService mPublishEventService;

    public EventFilterCityBuilder() {
        if (mPublishEventService == null) {
            mPublishEventService = ServiceFactory.getInstance().createService(EventFilterCityService.class);
        }
    }

    public Single<BaseBean<List<ResponseFilterCityBean>>> getFilterCityList() {
        return mPublishEventService.getFilterCity();
    }
}
