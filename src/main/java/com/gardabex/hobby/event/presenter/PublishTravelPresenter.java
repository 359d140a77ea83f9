/*
 * Fetches travel info with no arguments and hands the ResponseTravelInfoBean to updateView. The
 * request is composed with the view's bindToLife transformer and RxUtils.defaultSchedulers_single.
 * One EventTravelBuilder is created in the constructor and reused on every call.
 */
package com.gardabex.hobby.event.presenter;

import com.orhanobut.logger.Logger;
import com.minevan.base.rx.RxUtils;
import com.gardabex.hobby.event.bean.ResponseTravelInfoBean;
import com.gardabex.hobby.event.contract.PublishTravelContract;
import com.gardabex.hobby.event.request.EventTravelBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.http.bean.BaseBean;


public class PublishTravelPresenter implements PublishTravelContract.Presenter {


    private PublishTravelContract.View mView;
    private EventTravelBuilder mPublishEventBuilder;

    public PublishTravelPresenter(PublishTravelContract.View view) {
        mView = view;
        mPublishEventBuilder = new EventTravelBuilder();
    }


    @Override
    public void loadLocalData() {
        // publishEvent is called with no arguments and yields travel info, not a publish result.
        mPublishEventBuilder.publishEvent()
                .compose(mView.<BaseBean<ResponseTravelInfoBean>>bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseTravelInfoBean>() {
                    @Override
                    public void onDataCallback(ResponseTravelInfoBean responseObj) {
                        Logger.e("publishlog" + responseObj);
                        mView.updateView(responseObj);
                    }

                    // Failures are swallowed, so the view is not updated on error.
                    @Override
                    public void onFailure(Throwable e) {

                    }

                });

    }


}
