/*
 * Runs three independent server requests for the marriage-event publish screen and hands each
 * result to the view. Each method builds a fresh request builder and composes the stream with the
 * view's bindToLife transformer and then RxUtils.defaultSchedulers_single. A
 * DefaultRetrofitObserver receives the result. City lists and publish responses both go to
 * overloads of updateView, and work info goes to loadMarrageInfoSuccess. Only the publish request
 * reports failure back to the view. No state is kept beyond the view reference, so the methods do
 * not depend on each other.
 */
package com.gardabex.hobby.event.presenter;

import com.orhanobut.logger.Logger;
import com.minevan.base.rx.RxUtils;
import com.gardabex.hobby.event.bean.RequestPublishEventBean;
import com.gardabex.hobby.event.bean.ResponseEventMarrigeWorkBean;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.event.bean.ResponsePublishEventBean;
import com.gardabex.hobby.event.contract.PublishMarriageContract;
import com.gardabex.hobby.event.request.EventFilterCityBuilder;
import com.gardabex.hobby.event.request.EventMarrigeInfoBuilder;
import com.gardabex.hobby.event.request.PublishEventBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.http.bean.BaseBean;

import java.util.List;


public class PublishMarriagePresenter implements PublishMarriageContract.Presenter {


    /**
     * Set once by the constructor and read by every callback without a null check, so it must be
     * non-null whenever a response arrives.
     */
    private PublishMarriageContract.View mView;

    public PublishMarriagePresenter(PublishMarriageContract.View view) {
        this.mView = view;
    }


    @Override
    public void loadLocalData() {
        // A new builder is created on every call, so nothing is shared or cached between requests.
        EventFilterCityBuilder lEventFilterCityBuilder = new EventFilterCityBuilder();
        lEventFilterCityBuilder.getFilterCityList()
                .compose(mView.<BaseBean<List<ResponseFilterCityBean>>>bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseFilterCityBean>>() {
                    @Override
                    public void onDataCallback(List<ResponseFilterCityBean> responseObj) {
                        // The response is logged at error level with a fixed prefix, which is the
                        // only trace of the payload.
                        Logger.e("publishlog" + responseObj);
                        // Passes the city list to the list overload of updateView.
                        mView.updateView(responseObj);
                    }

                    // Failures are swallowed here: the view is not told and keeps whatever it
                    // showed before.
                    @Override
                    public void onFailure(Throwable e) {

                    }

                });

    }

    /**
     * Overload that publishes the given event bean instead of loading cities; the response goes to
     * the ResponsePublishEventBean overload of updateView.
     */
    @Override
    public void loadLocalData(RequestPublishEventBean requestPublishEventBean) {
        PublishEventBuilder lPublishEventBuilder = new PublishEventBuilder();
        lPublishEventBuilder.publishEvent(requestPublishEventBean)
                .compose(mView.<BaseBean<ResponsePublishEventBean>>bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponsePublishEventBean>() {
                    @Override
                    public void onDataCallback(ResponsePublishEventBean responseObj) {
                        Logger.e("publishlog" + responseObj);
                        mView.updateView(responseObj);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.publishFailure();
                    }

                    // super.onError runs first so the base observer's own handling is kept, and
                    // then the view is told through publishFailure.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.publishFailure();
                    }

                });

    }

    @Override
    public void loadMarrageInfo() {
        EventMarrigeInfoBuilder lEventMarrigeInfoBuilder = new EventMarrigeInfoBuilder();
        // The request comes from getTravelPlaceList on the marriage-info builder and is typed as
        // ResponseEventMarrigeWorkBean.
        lEventMarrigeInfoBuilder.getTravelPlaceList()
                .compose(mView.<BaseBean<ResponseEventMarrigeWorkBean>>bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseEventMarrigeWorkBean>() {
                    @Override
                    public void onDataCallback(ResponseEventMarrigeWorkBean responseObj) {
                        Logger.e("publishlog" + responseObj);
                        // This result goes to its own view callback, not updateView.
                        mView.loadMarrageInfoSuccess(responseObj);
                    }

                    // No failure handling, so the view gets no signal if the work info cannot be
                    // loaded.
                    @Override
                    public void onFailure(Throwable e) {

                    }

                });

    }


}
