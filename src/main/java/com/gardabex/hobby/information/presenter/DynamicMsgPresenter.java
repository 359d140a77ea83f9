/*
 * Fetches one page of comment messages or one page of topic messages and hands either list to the
 * view's single updateView method, so the call alone does not tell the view which list arrived.
 * Both requests pass through the view's bindToLife transformer and RxUtils' single schedulers. A
 * failure shows the throwable's message as a toast.
 */
package com.gardabex.hobby.information.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.information.bean.ResponseDynamicMsgBean;
import com.gardabex.hobby.information.request.RequestDynamicBuilder;

import java.util.List;

public class DynamicMsgPresenter implements DynamicMsgContract.Presenter {
    private Context mContext;
    private DynamicMsgContract.View mView;

    public DynamicMsgPresenter(Context mContext, DynamicMsgContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    /**
     * Sends the comment-message request with page and size passed through unchanged.
     */
    @Override
    public void requestEventList(int page, int size) {

        new RequestDynamicBuilder()
                .requestCommentMessage(page, size)
                .compose(mView.bindToLife())
                .compose(RxUtils.<List<ResponseDynamicMsgBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseDynamicMsgBean>>() {
                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }

                    @Override
                    public void onDataCallback(List<ResponseDynamicMsgBean> responseObj) {
                        // The list is passed on exactly as received, including when it is empty,
                        // and only when the view reference is non-null.
                        if (mView != null)
                            mView.updateView(responseObj);
                    }
                });
    }

    /**
     * Same flow as requestEventList but for the topic-message list. A view that shows both lists
     * has to remember which request it last made.
     */
    @Override
    public void requestTopicList(int page, int size) {
        new RequestDynamicBuilder()
                .reuqestTopicMessageList(page, size)
                .compose(mView.bindToLife())
                .compose(RxUtils.<List<ResponseDynamicMsgBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseDynamicMsgBean>>() {
                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }

                    @Override
                    public void onDataCallback(List<ResponseDynamicMsgBean> responseObj) {

                        if (mView != null)
                            mView.updateView(responseObj);
                    }
                });
    }
}
