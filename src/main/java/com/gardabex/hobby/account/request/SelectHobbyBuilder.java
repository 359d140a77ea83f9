/*
 * Supplies the hobby category list. It calls SelectService, which is created once through
 * ServiceFactory and kept in a static field shared by all builder instances.
 */
package com.gardabex.hobby.account.request;

import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

public class SelectHobbyBuilder {

    private static SelectService mSelectService;

    public SelectHobbyBuilder() {
        if (mSelectService == null) {
            mSelectService = ServiceFactory.getInstance().createService(SelectService.class);
        }
    }

    /**
     * Returns the service's Single directly. Callers add the lifecycle binding and scheduling
     * themselves.
     */
    public Single<BaseBean<List<ServiceAllHobbyBean>>> getCategorys() {
        return mSelectService.getCategorys();
    }

}
