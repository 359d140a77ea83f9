/*
 * Holds the index view and context. The uploadDeviceInfo body is empty, so calling it sends
 * nothing and leaves the view untouched.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;

import com.gardabex.hobby.home.contract.IndexContract;

public class IndexPresenter implements IndexContract.Presenter {

    private IndexContract.View mView;
    private Context mContext;

    public IndexPresenter(Context context,IndexContract.View view){
        mView = view;
        mContext = context;
    }

    @Override
    public void uploadDeviceInfo() {}
}
