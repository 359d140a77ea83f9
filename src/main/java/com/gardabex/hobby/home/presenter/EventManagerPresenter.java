/*
 * Loads lists for the event and record screens: the user's events, attended events, diamond and
 * star records, and received gifts. Each method builds its request from one of three builders and
 * composes it with bindToLife and RxUtils.defaultSchedulers_single. The list or bean is then
 * passed to one view method when the view is non-null. Failure hooks are empty, and the onError
 * and onNullDataCallBack overrides in the first four methods only call super, so failures reach
 * the view only through DefaultRetrofitObserver's own handling.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.gardabex.hobby.event.bean.RequestClassifyEventBean;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.event.request.RequestMyEventListBuilder;
import com.gardabex.hobby.gift.request.RequestUserLeftCashBuilder;
import com.gardabex.hobby.home.bean.ResponseGlamourBean;
import com.gardabex.hobby.home.bean.ResponsePayRecordBean;
import com.gardabex.hobby.home.contract.EventManagerContract;
import com.gardabex.hobby.home.request.EventManagerBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

import java.util.List;

public class EventManagerPresenter implements EventManagerContract.Prestenter {

    private Context mContext;
    /**
     * Dereferenced by bindToLife when a chain is built, so it must be set before any request is
     * made.
     */
    private EventManagerContract.View mView;

    public EventManagerPresenter(Context context, EventManagerContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void getMyEvent(RequestClassifyEventBean requestClassifyEventBean) {
        // The request bean is passed through unchanged, and this presenter adds nothing to it.
        new RequestMyEventListBuilder().requestClassifyEvents(requestClassifyEventBean)
                .compose(mView.bindToLife())
                .compose(RxUtils.<List<ResponseClassifyEventsBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseClassifyEventsBean>>() {
                    @Override
                    public void onDataCallback(List<ResponseClassifyEventsBean> responseObj) {
                        if (mView != null) {
                            // An empty list is forwarded like any other, and the view decides how
                            // to show no events.
                            mView.getMyEventSuccess(responseObj);
                        }
                    }

                    // Empty, so a failed event query produces no view callback.
                    @Override
                    public void onFailure(Throwable throwable) {
                    }

                    // Only delegates to the base observer, so removing it would not change
                    // behaviour.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNullDataCallBack() {
                        super.onNullDataCallBack();
                    }
                });
    }

    @Override
    public void getMyAttendEvent(String attendId) {
        // Uses EventManagerBuilder instead of RequestMyEventListBuilder but yields the same
        // ResponseClassifyEventsBean list type; attendId is forwarded unchecked.
        new EventManagerBuilder().getMyAttendEvent(attendId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<List<ResponseClassifyEventsBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseClassifyEventsBean>>() {
                    @Override
                    public void onDataCallback(List<ResponseClassifyEventsBean> responseObj) {
                        if (mView != null) {
                            mView.getMyAttendEventSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNullDataCallBack() {
                        super.onNullDataCallBack();
                    }
                });
    }

    @Override
    public void getPayRecordList(int page, int recordType, int size) {
        // page, recordType and size keep their positions when passed to queryDiamondRecords. All
        // three are ints, so a swapped call still compiles.
        new RequestMyEventListBuilder().queryDiamondRecords(page, recordType, size)
                .compose(mView.bindToLife())
                .compose(RxUtils.<List<ResponsePayRecordBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponsePayRecordBean>>() {
                    @Override
                    public void onDataCallback(List<ResponsePayRecordBean> responseObj) {
                        if (mView != null) {
                            // Only the requested page arrives, and the presenter keeps no earlier
                            // pages.
                            mView.getPayRecordListSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNullDataCallBack() {
                        super.onNullDataCallBack();
                    }
                });
    }

    @Override
    public void getStarRecordList(int page, int recordType, int size) {
        new RequestMyEventListBuilder().queryStarRecords(page, recordType, size)
                .compose(mView.bindToLife())
                .compose(RxUtils.<List<ResponsePayRecordBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponsePayRecordBean>>() {
                    @Override
                    public void onDataCallback(List<ResponsePayRecordBean> responseObj) {
                        if (mView != null) {
                            // Star records report through getPayRecordListSuccess, the same method
                            // used for diamond records. A view that requests both cannot tell from
                            // the callback which list arrived, so it must track which request it
                            // made.
                            mView.getPayRecordListSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNullDataCallBack() {
                        super.onNullDataCallBack();
                    }
                });
    }

    @Override
    public void getReceiveGiftList() {
        // Makes the same getGlamour request as CashAccountMainPresenter.getGlamourAndGiftList,
        // delivered here to getReceiveGiftListSuccess.
        new RequestUserLeftCashBuilder().getGlamour()
                .compose(mView.bindToLife())
                .compose(RxUtils.<ResponseGlamourBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseGlamourBean>() {
                    @Override
                    public void onDataCallback(ResponseGlamourBean responseObj) {
                        if (mView != null) {
                            mView.getReceiveGiftListSuccess(responseObj);
                        }
                    }

                    // This method does not override onError or onNullDataCallBack, which matches
                    // the other methods in effect because their overrides only call super.
                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }
}
