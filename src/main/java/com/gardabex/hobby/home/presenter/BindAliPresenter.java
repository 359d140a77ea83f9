/*
 * Binds or unbinds a cash account, using a fresh BindAliBuilder for each call. Each request is
 * composed with the view's bindToLife transformer and RxUtils.defaultSchedulers_single, and a
 * successful response triggers the matching success method on the view. Both failure hooks are
 * empty, so neither operation reports an error to the view; error and null-data handling fall to
 * DefaultRetrofitObserver's own behaviour.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.home.contract.BindAliContract;
import com.gardabex.hobby.home.request.BindAliBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

public class BindAliPresenter implements BindAliContract.Prestenter {

    private Context mContext;
    private BindAliContract.View mView;

    public BindAliPresenter(Context context, BindAliContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void bindAli(String cashAccount, String cashAccountName) {
        // cashAccount and cashAccountName go to the builder in this order, with no null or empty
        // checks here.
        new BindAliBuilder().bindAli(cashAccount, cashAccountName)
                .compose(mView.bindToLife())
                .compose(RxUtils.<SendGiftBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<SendGiftBean>() {
                    @Override
                    public void onDataCallback(SendGiftBean responseObj) {
                        if (mView != null) {
                            // The SendGiftBean payload is discarded, and only the fact that
                            // binding succeeded reaches the view.
                            mView.bindAliSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }

                    // Only delegates to the base observer, so behaviour is the same as not
                    // overriding it; the same holds for onNullDataCallBack below.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNullDataCallBack() {
                        super.onNullDataCallBack();
                    }
                });
    }

    @Override
    public void unbindAli() {
        // No account details are passed from this presenter; unbindAli is called without
        // arguments.
        new BindAliBuilder().unbindAli()
                .compose(mView.bindToLife())
                .compose(RxUtils.<SendGiftBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<SendGiftBean>() {
                    @Override
                    public void onDataCallback(SendGiftBean responseObj) {
                        if (mView != null) {
                            mView.unbindAliSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNullDataCallBack() {
                        super.onNullDataCallBack();
                    }
                });
    }

}
