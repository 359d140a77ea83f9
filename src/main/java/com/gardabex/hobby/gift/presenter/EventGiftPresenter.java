/*
 * Fetches the gift list and the user's account balance from the server and hands each result to
 * the view it was constructed with. Both requests follow the same chain: a builder produces a
 * Single, the view's bindToLife transformer ties it to the view's lifecycle, RxUtils applies its
 * default schedulers, and a DefaultRetrofitObserver passes the unwrapped data to a view callback.
 */
package com.gardabex.hobby.gift.presenter;

import com.minevan.base.rx.RxUtils;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.gift.bean.ResponseSysGiftBean;
import com.gardabex.hobby.gift.contract.EventGiftContract;
import com.gardabex.hobby.gift.request.RequestGiftBuilder;
import com.gardabex.hobby.gift.request.RequestUserLeftCashBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

import java.util.List;

public class EventGiftPresenter implements EventGiftContract.Prestenter {

    /**
     * Set once in the constructor and used by both requests, for lifecycle binding and for
     * delivering results.
     */
    private EventGiftContract.View mView;

    public EventGiftPresenter(EventGiftContract.View view) {
        mView = view;
    }

    @Override
    public void loadLocalData() {
        // The list comes from the body-less POST in RequestGiftService, reached through
        // RequestGiftBuilder.
        new RequestGiftBuilder()
                .requestGiftList()
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseSysGiftBean>>() {
                    @Override
                    public void onDataCallback(List<ResponseSysGiftBean> responseSysPackageBeans) {
                        // The list from the observer goes to the view unchanged.
                        mView.updateView(responseSysPackageBeans);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    @Override
    public void requestUserLeftCash() {
        new RequestUserLeftCashBuilder()
                .requestUserLeftCash()
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseAcountLeftCashBean>() {

                    @Override
                    public void onDataCallback(ResponseAcountLeftCashBean responseAcountLeftCashBean) {
                        // The balance bean is passed to the view as received.
                        mView.requestUserLeftCashSuccess(responseAcountLeftCashBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }
}
