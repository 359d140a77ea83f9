/*
 * Presenter whose loadLocalData only tells the view to refresh; mView is called unchecked, so it
 * must be non-null.
 */
package com.gardabex.hobby.event.presenter;

import com.gardabex.hobby.event.contract.EventPlaceSearchContract;

/**
 * 功能描述: 事件地点搜索
 */

public class EventPlaceSearchPresenter implements EventPlaceSearchContract.Presenter {
    private EventPlaceSearchContract.View mView;

    public EventPlaceSearchPresenter(EventPlaceSearchContract.View view) {
        this.mView = view;
    }

    @Override
    public void loadLocalData() {
        mView.updateView();
    }
}
