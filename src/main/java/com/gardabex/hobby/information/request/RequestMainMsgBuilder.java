/*
 * Hands out the message count request. The static service is created on first construction and
 * then shared, and reuqestMainMessageList adds no parameters of its own.
 */
package com.gardabex.hobby.information.request;

import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.information.bean.ResponseMainMsgBean;

import io.reactivex.Single;

public class RequestMainMsgBuilder {

    private static RequestMainMsgService mRequestSystemService;
    public RequestMainMsgBuilder() {
        if (mRequestSystemService == null) {
            mRequestSystemService = ServiceFactory.getInstance().createService(RequestMainMsgService.class);
        }
    }

    public Single<BaseBean<ResponseMainMsgBean>> reuqestMainMessageList() {
        return mRequestSystemService.reuqestMainMessageList();
    }
}
