/*
 * Stores the view given to the constructor; loadLocalData is empty, so this presenter issues no
 * requests and never calls the view.
 */
package com.gardabex.hobby.event.presenter;

import com.gardabex.hobby.event.contract.SinglePersonWomanTravelDetailContract;

public class SinglePersonWomanTravelDetailPresenter implements SinglePersonWomanTravelDetailContract.Presenter {
    private SinglePersonWomanTravelDetailContract.View mView;

    public SinglePersonWomanTravelDetailPresenter(SinglePersonWomanTravelDetailContract.View _mView) {
        mView = _mView;
    }

    @Override
    public void loadLocalData() {
    }
}
