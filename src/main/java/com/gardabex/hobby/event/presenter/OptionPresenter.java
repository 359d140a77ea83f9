/*
 * Holds the option screen's view for OptionContract; its loadLocalData performs no work.
 */
package com.gardabex.hobby.event.presenter;

import com.gardabex.hobby.event.contract.OptionContract;

public class OptionPresenter implements OptionContract.Presenter {
    private OptionContract.View mView;
    public OptionPresenter(OptionContract.View view) {
        mView = view;
    }

    @Override
    public void loadLocalData() {
    }
}
