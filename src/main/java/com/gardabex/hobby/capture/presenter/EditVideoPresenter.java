/*
 * Runs the edit screen's theme requests. Each call builds a new EditVideoBuilder, binds the Single
 * to the view's lifecycle with bindToLife, applies the RxUtils default schedulers and hands the
 * result to the view. queryMyTheme passes the list of owned theme ids to querySuccess. buyTheme
 * ignores the response body and passes the caller's type and pos to buySuccess, so the view knows
 * which item the purchase was for. onFailure is left empty, so a failed request produces no view
 * callback.
 */
package com.gardabex.hobby.capture.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.gardabex.hobby.capture.constract.EditVideoContract;
import com.gardabex.hobby.capture.request.EditVideoBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

import java.util.ArrayList;

public class EditVideoPresenter implements EditVideoContract.Prestenter {

    private EditVideoContract.View mView;
    private Context mContext;

    public EditVideoPresenter(Context context, EditVideoContract.View view) {
        this.mContext = context;
        this.mView = view;
    }


    @Override
    public void queryMyTheme() {
        new EditVideoBuilder().queryMyTheme()
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ArrayList<Integer>>() {
                    @Override
                    public void onDataCallback(ArrayList<Integer> responseObj) {
                        if(mView != null){
                            mView.querySuccess(responseObj);
                        }
                    }

                    // failures are ignored
                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    @Override
    public void buyTheme(Integer themeId, int type, int pos) {
        // Only themeId is sent to the server; type and pos are captured by the observer and only
        // echoed back.
        new EditVideoBuilder().buyTheme(themeId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object responseObj) {
                        if(mView != null){
                            mView.buySuccess(type, pos);
                        }
                    }

                    // failures are ignored
                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }
}
