/*
 * Stores the view given to the constructor; loadLocalData is empty, so this presenter issues no
 * requests and never calls the view.
 */
package com.gardabex.hobby.event.presenter;

import com.gardabex.hobby.event.contract.SinglePersonManTravelDetailContract;

public class SinglePersonManTravelDetailPresenter implements SinglePersonManTravelDetailContract.Presenter {
    private SinglePersonManTravelDetailContract.View mView;

    public SinglePersonManTravelDetailPresenter(SinglePersonManTravelDetailContract.View _mView) {
        mView = _mView;
    }

    @Override
    public void loadLocalData() {
    }
}
