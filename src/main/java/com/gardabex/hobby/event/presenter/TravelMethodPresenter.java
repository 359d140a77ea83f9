/*
 * Makes no request when loading: loadLocalData only tells the stored view to update itself.
 */
package com.gardabex.hobby.event.presenter;

import com.gardabex.hobby.event.contract.TravelMethodContract;

public class TravelMethodPresenter implements TravelMethodContract.Presenter {
    private TravelMethodContract.View mView;

    public TravelMethodPresenter(TravelMethodContract.View _mView) {
        mView = _mView;
    }

    @Override
    public void loadLocalData() {
        mView.updateView();
    }
}
