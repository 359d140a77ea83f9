/*
 * Drives the wallet screens, with each method starting one request on a new
 * RequestUserLeftCashBuilder. Every request is composed with the view's bindToLife transformer and
 * then RxUtils.defaultSchedulers_single, and its response goes to exactly one view method when the
 * view is non-null. The requests cover balances, diamond and star-coin lists, payment orders and
 * their notification, conversions from stars, glamour cash-out and detail pages, and the chat pay
 * setting. The methods share no state beyond the view, so this class imposes no call order. Every
 * onFailure here is empty, so a failed request calls no view method.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.gift.request.RequestUserLeftCashBuilder;
import com.gardabex.hobby.home.bean.BalanceBean;
import com.gardabex.hobby.home.bean.GlamourDetailBean;
import com.gardabex.hobby.home.bean.GlamourDetailItemBean;
import com.gardabex.hobby.home.bean.PayOrderBean;
import com.gardabex.hobby.home.bean.ResponseBuyCoinBean;
import com.gardabex.hobby.home.bean.ResponseGlamourBean;
import com.gardabex.hobby.home.bean.ResponseStarValueBean;
import com.gardabex.hobby.home.bean.StarCoinBean;
import com.gardabex.hobby.home.contract.CashAccountMainContract;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

import java.util.ArrayList;
import java.util.List;

public class CashAccountMainPresenter implements
        CashAccountMainContract.Prestenter {

    private Context mContext;
    /**
     * The view is dereferenced through bindToLife while each chain is built, so it must be
     * non-null before any request method runs; the null checks in the callbacks guard only the
     * delivery step.
     */
    private CashAccountMainContract.View mView;

    public CashAccountMainPresenter(Context context,
                                    CashAccountMainContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void getUserAccountMainInfo() {
        // This is the same request that getLeftDiamondAndCoin makes. The two differ only in which
        // view method receives the ResponseAcountLeftCashBean, so callers choose the method by the
        // screen that needs the result.
        new RequestUserLeftCashBuilder().requestUserLeftCash()
                .compose(mView.bindToLife())
                .compose(RxUtils.<ResponseAcountLeftCashBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseAcountLeftCashBean>() {
                    @Override
                    public void onDataCallback(ResponseAcountLeftCashBean responseObj) {
                        if (mView != null) {
                            mView.getUserAccountMainInfoSuccess(responseObj);
                        }
                    }

                    // Left empty: a failed balance request clears no loading or error state in the
                    // view, because no view method is reached.
                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    @Override
    public void getDiamondList() {
        // The BalanceBean list is forwarded as received, so an empty list reaches
        // getDiamondListSuccess the same way a full one does.
        new RequestUserLeftCashBuilder().requestDiamondList()
                .compose(mView.bindToLife())
                .compose(RxUtils.<List<BalanceBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<BalanceBean>>() {
                    @Override
                    public void onDataCallback(List<BalanceBean> responseObj) {
                        if (mView != null) {
                            mView.getDiamondListSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    @Override
    public void getPayOrder(int diamond, int payType, int price) {
        // diamond, payType and price keep their positions when passed to requestPayOrder. All
        // three are ints, so swapping two at a call site still compiles.
        new RequestUserLeftCashBuilder().requestPayOrder(diamond, payType, price)
                .compose(mView.bindToLife())
                .compose(RxUtils.<PayOrderBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<PayOrderBean>() {
                    @Override
                    public void onDataCallback(PayOrderBean responseObj) {
                        if (mView != null) {
                            // This method does not chain into notifyOrder, which is a separate
                            // call whose timing the caller decides.
                            mView.getPayOrderSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    @Override
    public void notifyOrder() {
        // No order identifier is sent from here, the String reply is ignored, and only
        // notifyOrderSuccess fires.
        new RequestUserLeftCashBuilder().notifyOrder()
                .compose(mView.bindToLife())
                .compose(RxUtils.<String>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<String>() {
                    @Override
                    public void onDataCallback(String responseObj) {
                        if (mView != null) {
                            mView.notifyOrderSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    @Override
    public void getStarCoin() {
        // The StarCoinBean list from requestCoinList is forwarded unchanged, including when it is
        // empty.
        new RequestUserLeftCashBuilder().requestCoinList()
                .compose(mView.bindToLife())
                .compose(RxUtils.<List<StarCoinBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<StarCoinBean>>() {
                    @Override
                    public void onDataCallback(List<StarCoinBean> responseObj) {
                        if (mView != null) {
                            mView.getStarCoinSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    @Override
    public void getLeftDiamondAndCoin() {
        new RequestUserLeftCashBuilder().requestUserLeftCash()
                .compose(mView.bindToLife())
                .compose(RxUtils.<ResponseAcountLeftCashBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseAcountLeftCashBean>() {
                    @Override
                    public void onDataCallback(ResponseAcountLeftCashBean responseObj) {
                        if (mView != null) {
                            // The response is identical to getUserAccountMainInfo's, but it goes
                            // to a different view method.
                            mView.getLeftDiamondAndCoinSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    @Override
    public void buyStarCoin(int coin, int diamond) {
        // coin and diamond are forwarded in that order. ResponseBuyCoinBean is also the result
        // type of buyStarCoinFromValue and buyVipFromValue, and each of them reports through its
        // own view method.
        new RequestUserLeftCashBuilder().buyStarCoin(coin, diamond)
                .compose(mView.bindToLife())
                .compose(RxUtils.<ResponseBuyCoinBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseBuyCoinBean>() {
                    @Override
                    public void onDataCallback(ResponseBuyCoinBean responseObj) {
                        if (mView != null) {
                            mView.buyStarCoinSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    @Override
    public void getGlamourAndGiftList() {
        // EventManagerPresenter.getReceiveGiftList issues the same getGlamour request; here the
        // ResponseGlamourBean feeds getGlamourAndGiftListSuccess.
        new RequestUserLeftCashBuilder().getGlamour()
                .compose(mView.bindToLife())
                .compose(RxUtils.<ResponseGlamourBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseGlamourBean>() {
                    @Override
                    public void onDataCallback(ResponseGlamourBean responseObj) {
                        if (mView != null) {
                            mView.getGlamourAndGiftListSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    @Override
    public void glamourCashOut(int amount) {
        // amount is passed through unchecked, so zero or negative values are not rejected by this
        // presenter.
        new RequestUserLeftCashBuilder().glamourCashOut(amount)
                .compose(mView.bindToLife())
                .compose(RxUtils.<SendGiftBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<SendGiftBean>() {
                    @Override
                    public void onDataCallback(SendGiftBean responseObj) {
                        if (mView != null) {
                            mView.glamourCashOutSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    @Override
    public void getStarValuePage() {
        // Takes no arguments, and the whole ResponseStarValueBean is handed to
        // getStarValuePageSuccess.
        new RequestUserLeftCashBuilder().getStarValuePage()
                .compose(mView.bindToLife())
                .compose(RxUtils.<ResponseStarValueBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseStarValueBean>() {
                    @Override
                    public void onDataCallback(ResponseStarValueBean responseObj) {
                        if (mView != null) {
                            mView.getStarValuePageSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    @Override
    public void buyStarCoinFromValue(int coin, int star) {
        // coin and star go to the builder in this order. The success method differs from
        // buyStarCoin's, so the view can tell which conversion finished.
        new RequestUserLeftCashBuilder().buyStarCoinFromValue(coin, star)
                .compose(mView.bindToLife())
                .compose(RxUtils.<ResponseBuyCoinBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseBuyCoinBean>() {
                    @Override
                    public void onDataCallback(ResponseBuyCoinBean responseObj) {
                        if (mView != null) {
                            mView.buyStarCoinFromValueSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    @Override
    public void buyVipFromValue(int duration, int star) {
        // duration and star are forwarded in this order; the result reuses ResponseBuyCoinBean but
        // arrives at buyVipFromValueSuccess.
        new RequestUserLeftCashBuilder().buyVipFromValue(duration, star)
                .compose(mView.bindToLife())
                .compose(RxUtils.<ResponseBuyCoinBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseBuyCoinBean>() {
                    @Override
                    public void onDataCallback(ResponseBuyCoinBean responseObj) {
                        if (mView != null) {
                            mView.buyVipFromValueSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    @Override
    public void setChatPayMethod(int priorityFee) {
        // priorityFee is passed unchanged as the only parameter, and the SendGiftBean reply is
        // handed to setChatPayMethodSuccess.
        new RequestUserLeftCashBuilder().setChatPayMethod(priorityFee)
                .compose(mView.bindToLife())
                .compose(RxUtils.<SendGiftBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<SendGiftBean>() {
                    @Override
                    public void onDataCallback(SendGiftBean responseObj) {
                        if (mView != null) {
                            mView.setChatPayMethodSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    @Override
    public void getGlamourDetail() {
        // The GlamourDetailBean and the paged rows from getGlamourDetailItem come from separate
        // requests, which may finish in either order.
        new RequestUserLeftCashBuilder().getGlamourDetail()
                .compose(mView.bindToLife())
                .compose(RxUtils.<GlamourDetailBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<GlamourDetailBean>() {
                    @Override
                    public void onDataCallback(GlamourDetailBean responseObj) {
                        if (mView != null) {
                            mView.getGlamourDetailResponse(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    @Override
    public void getGlamourDetailItem(int page, int size) {
        // page and size are forwarded unchanged with no bounds checks. The ArrayList is delivered
        // exactly as received, so the presenter does no appending of successive pages; that is
        // left to the view.
        new RequestUserLeftCashBuilder().getGlamourDetailItem(page, size)
                .compose(mView.bindToLife())
                .compose(RxUtils.<ArrayList<GlamourDetailItemBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ArrayList<GlamourDetailItemBean>>() {
                    @Override
                    public void onDataCallback(ArrayList<GlamourDetailItemBean> responseObj) {
                        if (mView != null) {
                            mView.getGlamourDetailItemResponse(responseObj);
                        }
                    }

                    // Empty, like every failure hook in this class, so a failed page load leaves
                    // the view without any callback.
                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

}
