/*
 * Holds the context and view handed in by the preview screen; it issues no requests and adds no
 * behaviour beyond that.
 */
package com.gardabex.hobby.discovery.presenter;

import android.content.Context;

import com.gardabex.hobby.discovery.contract.PreviewImageContract;

public class PreviewImagePresenter implements PreviewImageContract.Prestenter {

    private Context mContext;
    private PreviewImageContract.View mView;

    public PreviewImagePresenter(Context context, PreviewImageContract.View view) {
        this.mContext = context;
        this.mView = view;
    }
}
