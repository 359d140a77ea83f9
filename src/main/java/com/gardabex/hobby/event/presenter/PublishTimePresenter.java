/*
 * Stores its view and implements loadLocalData as an empty method, so calling it has no effect.
 */
package com.gardabex.hobby.event.presenter;

import com.gardabex.hobby.event.contract.PublishTimeContract;


public class PublishTimePresenter implements PublishTimeContract.Presenter {


    private PublishTimeContract.View mView;

    public PublishTimePresenter(PublishTimeContract.View view) {
        this.mView = view;
    }


    @Override
    public void loadLocalData() {


    }



}
