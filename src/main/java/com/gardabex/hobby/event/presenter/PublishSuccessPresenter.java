/*
 * Sends one add-gift request for a published event and passes the server's
 * ResponsePublishEventBean to the view's updateView. The stream is composed with the view's
 * bindToLife transformer and RxUtils.defaultSchedulers_single, and a new builder is made per call.
 */
package com.gardabex.hobby.event.presenter;

import com.orhanobut.logger.Logger;
import com.minevan.base.rx.RxUtils;
import com.gardabex.hobby.event.bean.RequestAddGiftEventBean;
import com.gardabex.hobby.event.bean.ResponsePublishEventBean;
import com.gardabex.hobby.event.contract.PublishSuccessContract;
import com.gardabex.hobby.event.request.PublishEventGiftBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.http.bean.BaseBean;


public class PublishSuccessPresenter implements PublishSuccessContract.Presenter {


    private PublishSuccessContract.View mView;

    public PublishSuccessPresenter(PublishSuccessContract.View view) {
        this.mView = view;
    }


    @Override
    public void loadLocalData(RequestAddGiftEventBean requestAddGiftEventBean) {

        // Although named like the publish builder, this is a PublishEventGiftBuilder and calls
        // publishEventAddGift.
        PublishEventGiftBuilder lPublishEventBuilder = new PublishEventGiftBuilder();
        lPublishEventBuilder.publishEventAddGift(requestAddGiftEventBean)
                .compose(mView.<BaseBean<ResponsePublishEventBean>>bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponsePublishEventBean>() {
                    @Override
                    public void onDataCallback(ResponsePublishEventBean responseObj) {
                        Logger.e("publishlog" + responseObj);
                        mView.updateView(responseObj);
                    }

                    // Failures are swallowed, so the view is never called when adding the gift
                    // fails.
                    @Override
                    public void onFailure(Throwable e) {

                    }

                });
    }


}
