/*
 * Loads paged event messages for the view and sends an attendee status for an activity, with the
 * logged-in account as creator. Each request passes through the view's bindToLife transformer and
 * RxUtils' single schedulers. On failure it toasts the throwable's message; on success it calls
 * the matching view method when the view is non-null.
 */
package com.gardabex.hobby.information.presenter;

import android.content.Context;

import com.minevan.base.account.AccountManager;
import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.information.bean.ResponseManyEventAcceptBean;
import com.gardabex.hobby.information.bean.ResponseManyEventMsgBean;
import com.gardabex.hobby.information.request.RequestCertainEventBuilder;
import com.gardabex.hobby.information.request.RequestEventMessageBuilder;

import java.util.List;

public class EventMsgPresenter implements EventMsgContract.Presenter {
    private Context mContext;
    private EventMsgContract.View mView;

    public EventMsgPresenter(Context mContext, EventMsgContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    /**
     * Page and size go to the event-message request unchanged, and the resulting list goes
     * straight to updateView.
     */
    @Override
    public void requestEventList(int page, int size) {
        new RequestEventMessageBuilder()
                .requestEventMessage(page, size)
                .compose(mView.bindToLife())
                .compose(RxUtils.<List<ResponseManyEventMsgBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseManyEventMsgBean>>() {
                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }

                    @Override
                    public void onDataCallback(List<ResponseManyEventMsgBean> responseObj) {
                        if (mView != null)
                            mView.updateView(responseObj);
                    }
                });
    }

    /**
     * creatorId is read from the current account each time this runs, so the request is sent for
     * whichever account is logged in at that moment. The accept bean is dropped, and the view
     * learns only that the request succeeded. SignUpCertainPresenter.signUpCertainEvent sends the
     * same request but uses a different view callback.
     */
    @Override
    public void certainEventActivity(String activityId, String attendId, int status) {
        String creatorId = AccountManager.getInstance().getAccount().id;

        new RequestCertainEventBuilder()
                .certainEvent(activityId, creatorId, attendId, status)
                .compose(mView.bindToLife())
                .compose(RxUtils.<ResponseManyEventAcceptBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseManyEventAcceptBean>() {
                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());

                    }

                    @Override
                    public void onDataCallback(ResponseManyEventAcceptBean responseObj) {
                        if (mView != null)
                            mView.certainEventActivitySuccess();
                    }
                });
    }
}
