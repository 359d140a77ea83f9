/*
 * Keeps a reference to its view, and its only contract method, loadLocalData, has an empty body,
 * so calling it changes nothing.
 */
package com.gardabex.hobby.event.presenter;

import com.gardabex.hobby.event.contract.PublishTravelDoneTimeContract;


public class PublishTravelDoneTimePresenter implements PublishTravelDoneTimeContract.Presenter {


    private PublishTravelDoneTimeContract.View mView;

    public PublishTravelDoneTimePresenter(PublishTravelDoneTimeContract.View view) {
        this.mView = view;
    }


    @Override
    public void loadLocalData() {

    }


}
