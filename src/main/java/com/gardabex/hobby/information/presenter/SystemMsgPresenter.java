/*
 * Loads one page of system messages and hands the list to the view, or toasts the throwable's
 * message if the request fails.
 */
package com.gardabex.hobby.information.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.information.bean.ResponseSystemMsgBean;
import com.gardabex.hobby.information.request.RequestSystemBuilder;

import java.util.List;

public class SystemMsgPresenter implements SystemMsgContract.Presenter {
    private Context mContext;
    private SystemMsgContract.View mView;

    public SystemMsgPresenter(Context mContext, SystemMsgContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    /**
     * Page and size go to the system-message request unchanged. The stream passes through the
     * view's bindToLife transformer first, then through RxUtils' single schedulers.
     */
    @Override
    public void requestEventList(int page, int size) {
        new RequestSystemBuilder()
                .requestSysMessage(page, size)
                .compose(mView.bindToLife())
                .compose(RxUtils.<List<ResponseSystemMsgBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseSystemMsgBean>>() {
                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }

                    @Override
                    public void onDataCallback(List<ResponseSystemMsgBean> responseObj) {
                        // The list reaches updateView only when the view reference is non-null,
                        // and an empty list is passed on like any other.
                        if (mView != null)
                            mView.updateView(responseObj);
                    }
                });
    }
}
