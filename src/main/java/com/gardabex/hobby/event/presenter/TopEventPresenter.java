/*
 * Fetches the account's remaining cash through RequestUserLeftCashBuilder and hands the response
 * to the view. loadLocalData is empty, and a failed request leaves the view uncalled.
 */
package com.gardabex.hobby.event.presenter;

import com.minevan.base.rx.RxUtils;
import com.gardabex.hobby.event.contract.TopEventContract;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.gift.request.RequestUserLeftCashBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

public class TopEventPresenter implements TopEventContract.Presenter {
    private TopEventContract.View mView;

    public TopEventPresenter(TopEventContract.View _mView) {
        mView = _mView;
    }

    @Override
    public void loadLocalData() {
    }

    @Override
    public void requestUserLeftCash() {
        // The chain composes the view's bindToLife transformer and
        // RxUtils.defaultSchedulers_single, then passes the whole response to
        // requestUserLeftCashSuccess; no user id is sent with the request.
        new RequestUserLeftCashBuilder()
                .requestUserLeftCash()
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseAcountLeftCashBean>() {
                    @Override
                    public void onDataCallback(ResponseAcountLeftCashBean responseObj) {
                        mView.requestUserLeftCashSuccess(responseObj);
                    }
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

}
