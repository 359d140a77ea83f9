/*
 * Sends the chat-background setting request for a memberBubble value and tells the view only that
 * it succeeded. The NuLLBean response carries nothing on to the view.
 */
package com.gardabex.hobby.information.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.information.request.RequestSetChatBgBuilder;

public class ChatBgSetPresenter implements ChatBgSetContract.Presenter {
    private Context mContext;
    private ChatBgSetContract.View mView;

    public ChatBgSetPresenter(Context context, ChatBgSetContract.View View) {
        this.mContext = context;
        mView = View;
    }

    @Override
    public void loadLocalChatBgList(int memberBubble) {

        // The loading view is shown before the request is built. Success is then reported only
        // through loadLocalChatBgListSuccess, which receives no data.
        mView.showLoadingView();
        // The stream first goes through the view's bindToLife transformer and then through
        // RxUtils' single-value schedulers before it is subscribed.
        new RequestSetChatBgBuilder()
                .setChatBgMethod(memberBubble)
                .compose(mView.bindToLife())
                .compose(RxUtils.<NuLLBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {
                    // Failures get no view callback; the shared observer shows the server's
                    // message or the network toast.
                    @Override
                    public void onFailure(Throwable t) {
                    }

                    @Override
                    public void onDataCallback(NuLLBean responseObj) {
                        mView.loadLocalChatBgListSuccess();
                    }
                });
    }
}
