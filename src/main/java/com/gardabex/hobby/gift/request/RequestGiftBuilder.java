/*
 * Wraps a lazily created Retrofit service for the gift-list request; the service is held in a
 * static field, so every builder instance shares it.
 */
package com.gardabex.hobby.gift.request;

import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.gift.bean.ResponseSysGiftBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

public class RequestGiftBuilder {

    private static RequestGiftService mRequestGiftService;

    public RequestGiftBuilder() {
        // Only the first construction creates the service, and later builders reuse it.
        if (mRequestGiftService == null) {
            mRequestGiftService = ServiceFactory.getInstance().createService(RequestGiftService.class);
        }
    }

    public Single<BaseBean<List<ResponseSysGiftBean>>> requestGiftList() {
        return mRequestGiftService.requestPresentList();
    }

}
