/*
 * Holds its view and implements loadLocalData with an empty body, so the presenter does no loading
 * and never calls the view.
 */
package com.gardabex.hobby.event.presenter;

import com.gardabex.hobby.event.contract.PublishTravelPrepareTimeContract;


public class PublishTravelPrepareTimePresenter implements PublishTravelPrepareTimeContract.Presenter {


    private PublishTravelPrepareTimeContract.View mView;

    public PublishTravelPrepareTimePresenter(PublishTravelPrepareTimeContract.View view) {
        this.mView = view;
    }


    @Override
    public void loadLocalData() {

    }


}
