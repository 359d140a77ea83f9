/*
 * Fetches the emoticon list through QueryEmotionsService. The call takes no arguments, so the
 * method simply returns the service's Single. The proxy is kept in a static field that
 * ServiceFactory creates on the first construction.
 */
package com.gardabex.hobby.home.request;

import com.netease.nim.uikit.session.emoji.EmotionsBean;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

public class QueryEmotionsBuilder {

    private static QueryEmotionsService mQueryEmotionsService;

    public QueryEmotionsBuilder() {
        if (mQueryEmotionsService == null)
            mQueryEmotionsService = ServiceFactory.getInstance().createService(QueryEmotionsService.class);
    }

    public Single<BaseBean<List<EmotionsBean>>> queryEmotions(){
        return mQueryEmotionsService.queryEmotions();
    };
}
