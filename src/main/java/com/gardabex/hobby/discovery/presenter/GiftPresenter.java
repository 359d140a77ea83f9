/*
 * Drives the gift panel: getGiftList loads the gift catalogue, getLeftAccount loads the user's
 * remaining balance, and sendGift submits a gift to a target user, each through its own request
 * builder made per call. Every request is bound to the view's lifecycle, runs through the shared
 * RxUtils scheduler transformer, and reports success through a GiftContract.View method, while
 * failures end with no toast and no callback. The calls share no state, so the view may issue them
 * in any order, for example reading the balance before or after a send.
 */
package com.gardabex.hobby.discovery.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.gardabex.hobby.discovery.contract.GiftContract;
import com.gardabex.hobby.event.request.SendUserGiftBuilder;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.gift.bean.ResponseSysGiftBean;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.gift.request.RequestGiftBuilder;
import com.gardabex.hobby.gift.request.RequestUserLeftCashBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

import java.util.List;

/**
 * 礼物的presenter
 */

public class GiftPresenter implements GiftContract.Prestenter {

    private Context mContext;
    /**
     * bindToLife is called on this view while each request is built, so it must be set whenever a
     * method runs.
     */
    private GiftContract.View mView;

    public GiftPresenter(Context context, GiftContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void getGiftList() {
        RequestGiftBuilder requestGiftBuilder = new RequestGiftBuilder();
        // The catalogue request takes no arguments; the list of ResponseSysGiftBean is passed to
        // the view unchanged, an empty one included.
        requestGiftBuilder.requestGiftList()
                .compose(mView.bindToLife())
                .compose(RxUtils.<List<ResponseSysGiftBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseSysGiftBean>>() {
                    @Override
                    public void onDataCallback(List<ResponseSysGiftBean> responseSysGiftBeen) {
                        if (mView != null) {
                            mView.getGiftListSuccess(responseSysGiftBeen);
                        }
                    }

                    // A failure leaves the view with its previous list, since neither a toast nor
                    // a callback follows.
                    @Override
                    public void onFailure(Throwable t) {
                        
                    }
                });
    }

    @Override
    public void sendGift(int count, int payMethod, int presentId, String targetUserId) {
        SendUserGiftBuilder sendUserGiftBuilder = new SendUserGiftBuilder();
        // count, payMethod, presentId and targetUserId go to the builder unchanged, so any range
        // check on count must be done by the caller.
        sendUserGiftBuilder.sendGift(count, payMethod, presentId, targetUserId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<SendGiftBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<SendGiftBean>() {
                    @Override
                    public void onDataCallback(SendGiftBean responseSendGift) {
                        if (mView != null) {
                            // The SendGiftBean reply is not passed on; the view only learns that
                            // the send succeeded.
                            mView.sendGiftSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    @Override
    public void getLeftAccount() {
        RequestUserLeftCashBuilder requestUserLeftCashBuilder = new RequestUserLeftCashBuilder();
        requestUserLeftCashBuilder.requestUserLeftCash()
                .compose(mView.bindToLife())
                .compose(RxUtils.<ResponseAcountLeftCashBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseAcountLeftCashBean>() {
                    @Override
                    public void onDataCallback(ResponseAcountLeftCashBean cash) {
                        // Called without a null check, so the view must still be attached when the
                        // balance reply arrives.
                        mView.requestUserLeftCashSuccess(cash);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }
}
