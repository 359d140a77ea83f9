/*
 * Keeps the constructor's view, but loadLocalData is empty, so no request is made and the view is
 * never called.
 */
package com.gardabex.hobby.event.presenter;

import com.gardabex.hobby.event.contract.SinglePersonWomanDetailContract;

public class SinglePersonWomanDetailPresenter implements SinglePersonWomanDetailContract.Presenter {
    private SinglePersonWomanDetailContract.View mView;

    public SinglePersonWomanDetailPresenter(SinglePersonWomanDetailContract.View _mView) {
        mView = _mView;
    }

    @Override
    public void loadLocalData() {
    }
}
