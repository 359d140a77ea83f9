/*
 * Forwards a hobby-category filter to QueryCategoryService and returns the resulting Single. The
 * HomeFilterRequestBean is passed through as the request body without any checks here. The service
 * proxy is a static field created on the first construction.
 */
package com.gardabex.hobby.home.request;

import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.home.bean.HomeFilterRequestBean;
import com.gardabex.hobby.home.bean.HomeHobbyResponseBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

public class QueryCategoryBuilder {
    private static QueryCategoryService mQueryCategoryService;
    public QueryCategoryBuilder() {
        if (mQueryCategoryService ==null)
            mQueryCategoryService = ServiceFactory.getInstance().createService(QueryCategoryService.class);
    }

    /**
     * 根据条件查询爱好
     * @param filterRequestBean
     * @return
     */
    public Single<BaseBean<List<HomeHobbyResponseBean>>> queryCategories(HomeFilterRequestBean filterRequestBean){
        return mQueryCategoryService.queryCategories(filterRequestBean);
    }
}
