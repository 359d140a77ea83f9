/*
 * Fetches the list of cities offered as event filters from the server through
 * EventFilterCityBuilder and hands it to the view. The request is tied to the view's lifecycle via
 * bindToLife and run on the schedulers from RxUtils.
 */
package com.gardabex.hobby.event.presenter;

import com.orhanobut.logger.Logger;
import com.minevan.base.rx.RxUtils;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.event.contract.EventFilterContract;
import com.gardabex.hobby.event.request.EventFilterCityBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

import java.util.List;

/**
 * 功能描述: 事件条件筛选页面presenter
 */

public class EventFilterPresenter implements EventFilterContract.Presenter {
    private EventFilterContract.View mView;

    public EventFilterPresenter(EventFilterContract.View view) {
        this.mView = view;
    }

    @Override
    public void loadLocalData() {
        new EventFilterCityBuilder().getFilterCityList()
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseFilterCityBean>>() {
                    @Override
                    public void onDataCallback(List<ResponseFilterCityBean> responseObj) {
                        Logger.e("guoliuya" + responseObj);
                        if (mView != null) {
                            mView.updateView(responseObj);
                        }


                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });

    }
}
