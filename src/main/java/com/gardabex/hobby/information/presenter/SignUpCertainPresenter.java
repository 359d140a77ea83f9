/*
 * Runs seven request flows: confirming an attendee for an activity, reading chat page header data
 * in two variants, paying for chat, sending a gift, fetching a gift price and loading activity
 * details. Each flow builds a request, passes it through the view's bindToLife transformer and
 * RxUtils' single schedulers, and routes the result to one view callback. Two flows read the
 * logged-in account id at call time; the others take every id as an argument. Most failures toast
 * the throwable's message, but payChat reports failure to the view, and sendGiftToUser and
 * getManyEventInfo make no call on failure.
 */
package com.gardabex.hobby.information.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.minevan.base.account.AccountManager;
import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.event.bean.ResponseEventInfoBean;
import com.gardabex.hobby.event.request.RequestCastChatBuilder;
import com.gardabex.hobby.event.request.RequestChatPageMsgBuilder;
import com.gardabex.hobby.event.request.RequestEventDetailBuilder;
import com.gardabex.hobby.event.request.SendUserGiftBuilder;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.information.bean.ResponseEventMsgHeaderBean;
import com.gardabex.hobby.information.bean.ResponseManyEventAcceptBean;
import com.gardabex.hobby.information.bean.SendGiftPriceBean;
import com.gardabex.hobby.information.request.RequestCertainEventBuilder;

public class SignUpCertainPresenter implements SignUpCertainContract.Presenter {
    private Context mContext;
    private SignUpCertainContract.View mView;

    public SignUpCertainPresenter(Context mContext, SignUpCertainContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }


    /**
     * Sends status for attendId in activityId with the current account's id as creator. On success
     * it calls updateView with no data, and the accept bean is not used.
     */
    @Override
    public void signUpCertainEvent(String activityId, String attendId, int status) {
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
                            mView.updateView();
                    }
                });
    }

    /**
     * Fetches header data for accId and passes the bean to updateBeginView.
     */
    @Override
    public void checkChatPageMsg(String accId) {
        new RequestChatPageMsgBuilder()
                .getChatPageMsg(accId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<ResponseEventMsgHeaderBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseEventMsgHeaderBean>() {
                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }

                    @Override
                    public void onDataCallback(ResponseEventMsgHeaderBean responseObj) {
                        if (mView != null)
                            mView.updateBeginView(responseObj);
                    }
                });
    }

    /**
     * Sends the same request as checkChatPageMsg; only the callback differs, so the view receives
     * the result in updateReBeginView instead.
     */
    @Override
    public void reCheckChatPageMsg(String accId) {
        new RequestChatPageMsgBuilder()
                .getChatPageMsg(accId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<ResponseEventMsgHeaderBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseEventMsgHeaderBean>() {
                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }

                    @Override
                    public void onDataCallback(ResponseEventMsgHeaderBean responseObj) {
                        if (mView != null)
                            mView.updateReBeginView(responseObj);
                    }
                });
    }

    /**
     * Sends the chat payment request with chatUserId, payCount and payMethod unchanged. The
     * response type is Object, so the view hears only success or failure.
     */
    @Override
    public void payChat(String chatUserId, int payCount, int payMethod) {
        new RequestCastChatBuilder()
                .castChat(chatUserId, payCount, payMethod)
                .compose(mView.bindToLife())
                .compose(RxUtils.<Object>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onFailure(Throwable t) {
                        // Failure goes to the view rather than to a toast, so the view is told
                        // both outcomes.
                        mView.payChatFailure();
                    }

                    @Override
                    public void onDataCallback(Object responseObj) {
                        if (mView != null)
                            mView.payChatSuccess();
                    }
                });
    }


    /**
     * Sends count of gift presentId to targetUserId using payMethod. The SendGiftBean result is
     * not passed on, and a failure produces neither a toast nor a view call.
     */
    @Override
    public void sendGiftToUser(int count, int payMethod, int presentId, String targetUserId) {
        new SendUserGiftBuilder()
                .sendGift(count, payMethod, presentId, targetUserId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<SendGiftBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<SendGiftBean>() {
                    @Override
                    public void onFailure(Throwable t) {
                    }

                    @Override
                    public void onDataCallback(SendGiftBean responseObj) {
                        if (mView != null)
                            mView.sendGiftToUserSuccess();
                    }
                });
    }

    /**
     * Only fetches a price: it calls getSendGiftPrice with status passed as a String and hands the
     * SendGiftPriceBean to buySendGiftToUserSuccess.
     */
    @Override
    public void buySendGiftToUser(String loginUserId, String userId, String activityId, String status) {
        new RequestChatPageMsgBuilder()
                .getSendGiftPrice(loginUserId, userId, activityId, status)
                .compose(mView.bindToLife())
                .compose(RxUtils.<SendGiftPriceBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<SendGiftPriceBean>() {
                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }

                    @Override
                    public void onDataCallback(SendGiftPriceBean responseObj) {
                        if (mView != null)
                            mView.buySendGiftToUserSuccess(responseObj);
                    }
                });
    }

    /**
     * Loads the details of activityId for the logged-in account. The bean is logged through its
     * toString before it reaches getManyEventInfoSuccess, and a failure produces no view call.
     */
    @Override
    public void getManyEventInfo(String activityId) {
        String loginUserId = AccountManager.getInstance().getAccount().id;
        new RequestEventDetailBuilder()
                .getEventInfo(loginUserId, activityId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<ResponseEventInfoBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseEventInfoBean>() {
                    @Override
                    public void onFailure(Throwable t) {
                    }

                    @Override
                    public void onDataCallback(ResponseEventInfoBean responseObj) {
                        Logger.d("活动详情 == " + responseObj.toString());
                        mView.getManyEventInfoSuccess(responseObj);
                    }
                });
    }
}
