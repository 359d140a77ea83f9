/*
 * Presenter whose loadLocalData loads nothing itself and only asks the view, when one is held, to
 * refresh.
 */
package com.gardabex.hobby.event.presenter;

import com.gardabex.hobby.event.contract.CustomDateContract;

public class CustomDatePresenter implements CustomDateContract.Prestenter{
    private CustomDateContract.View mView;

    public CustomDatePresenter(CustomDateContract.View view) {
        this.mView = view;
    }
    @Override
    public void loadLocalData() {
        if (mView != null) {
            mView.updateView();
        }
    }
}
