/*
 * Loads one ResponseEventMarrigeWorkBean from the server through a builder made once in the
 * constructor and reused for each loadLocalData call, binding the request to the view's lifecycle
 * and passing the whole response to the view.
 */
package com.gardabex.hobby.event.presenter;

import com.orhanobut.logger.Logger;
import com.minevan.base.rx.RxUtils;
import com.gardabex.hobby.event.bean.ResponseEventMarrigeWorkBean;
import com.gardabex.hobby.event.contract.EventMarrigeWorkContract;
import com.gardabex.hobby.event.request.EventMarrigeInfoBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

/**
 * 功能描述: 婚恋相亲
 */

public class EventMarrigeWorkPresenter implements EventMarrigeWorkContract.Presenter {
    private EventMarrigeWorkContract.View mView;
    private EventMarrigeInfoBuilder mPublishEventBuilder;
    public EventMarrigeWorkPresenter(EventMarrigeWorkContract.View view) {

        this.mView = view;
        mPublishEventBuilder = new EventMarrigeInfoBuilder();
    }

    @Override
    public void loadLocalData() {

        // mView must be non-null when loadLocalData is called; both bindToLife here and updateView
        // in the callback use it unchecked.
        mPublishEventBuilder.getTravelPlaceList().compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseEventMarrigeWorkBean>() {
                    @Override
                    public void onDataCallback(ResponseEventMarrigeWorkBean responseObj) {
                        Logger.e("guoliuya"+responseObj);
                        mView.updateView(responseObj);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });

    }
}
