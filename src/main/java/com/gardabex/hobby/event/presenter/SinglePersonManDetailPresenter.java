/*
 * Drives the event detail screen by turning each user action into one request on a request builder
 * and reporting the outcome to the single stored view. Every request runs the same chain: compose
 * the view's bindToLife transformer, apply RxUtils.defaultSchedulers_single, and subscribe with a
 * DefaultRetrofitObserver whose data callback logs or ignores the response and calls the matching
 * success method on the view. Many methods read the user id from AccountManager's current account
 * at call time instead of taking it as a parameter. Failure reaches the user only in
 * masterSignInEvent, checkIfPayChat and payChat; the other failure handlers are empty.
 */
package com.gardabex.hobby.event.presenter;

import com.orhanobut.logger.Logger;
import com.minevan.base.account.AccountManager;
import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.event.bean.RequestAddGiftEventBean;
import com.gardabex.hobby.event.bean.RequestAppilcationEventBean;
import com.gardabex.hobby.event.bean.ResponseEventInfoBean;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.event.bean.ResponseEventTopBean;
import com.gardabex.hobby.event.bean.ResponsePublishEventBean;
import com.gardabex.hobby.event.contract.SinglePersonManDetailContract;
import com.gardabex.hobby.event.request.ClassifyEventListBuilder;
import com.gardabex.hobby.event.request.PublishEventBuilder;
import com.gardabex.hobby.event.request.PublishEventGiftBuilder;
import com.gardabex.hobby.event.request.RequestCancelEventBuilder;
import com.gardabex.hobby.event.request.RequestCastChatBuilder;
import com.gardabex.hobby.event.request.RequestChatPageMsgBuilder;
import com.gardabex.hobby.event.request.RequestChatTipsBuilder;
import com.gardabex.hobby.event.request.RequestEventDetailBuilder;
import com.gardabex.hobby.event.request.RequestSetTopEventBuilder;
import com.gardabex.hobby.event.request.SendUserGiftBuilder;
import com.gardabex.hobby.event.request.SignInEventBuilder;
import com.gardabex.hobby.event.request.SignUpEventBuilder;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.comments.AcyCommentsBean;
import com.gardabex.hobby.home.bean.userinfo.RequestAddAcyComment;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.information.bean.ResponseEventMsgHeaderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract's presenter by forwarding each action to exactly one request builder; no
 * results are cached here, so every call issues a fresh request and any screen state lives in the
 * view.
 */
public class SinglePersonManDetailPresenter implements SinglePersonManDetailContract.Presenter {
    /**
     * The only field; every method that issues a request dereferences it to build the chain, so it
     * must be non-null before any of them runs.
     */
    private SinglePersonManDetailContract.View mView;

    /**
     * The view is stored once and never replaced, so one presenter instance serves one view.
     */
    public SinglePersonManDetailPresenter(SinglePersonManDetailContract.View _mView) {
        mView = _mView;
    }

    @Override
    public void loadLocalData(String topUserId, String activityId) {
        // Taken from the current account when the method runs rather than passed in, so the detail
        // is requested for whichever account is active at that moment; most other methods here
        // repeat this lookup.
        String userId = AccountManager.getInstance().getAccount().id;
        new RequestEventDetailBuilder()
                .getEventInfo(userId, activityId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseEventInfoBean>() {
                    @Override
                    public void onDataCallback(ResponseEventInfoBean responseObj) {
                        Logger.d("活动详情 == " + responseObj.toString());
                        // The whole response object goes to updateView; nothing from it is kept in
                        // the presenter.
                        mView.updateView(responseObj);
                    }
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    //取消活动
    @Override
    public void cancelEvent(String title, String intro) {
        String userId = AccountManager.getInstance().getAccount().id;
        // The request carries the current user id with the title and intro; no activity id is part
        // of it.
        new RequestCancelEventBuilder()
                .cancelEvent(userId,title,intro)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseEventInfoBean>() {
                    @Override
                    public void onDataCallback(ResponseEventInfoBean responseObj) {
                        Logger.d("活动详情 == " + responseObj.toString());
                        // Only the fact of success reaches the view; the response is logged and
                        // otherwise discarded.
                        mView.cancelEventSuccess();
                    }
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    //置顶活动
    @Override
    public void topEvent(String activityId,String topPayType,int payCoin) {
        String userId = AccountManager.getInstance().getAccount().id;
        // topPayType and payCoin go to setTopEvent exactly as given, with no check here on the
        // coin amount.
        new RequestSetTopEventBuilder()
                .setTopEvent(userId,activityId,topPayType,payCoin)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseEventTopBean>() {
                    @Override
                    public void onDataCallback(ResponseEventTopBean responseObj) {
                        Logger.d("活动详情 == " + responseObj.toString());
                        mView.topEventSuccess();
                    }
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    //报名
    @Override
    public void signUpEvent(RequestAppilcationEventBean data) {
        // Sends a bean the caller has already filled; the overload below builds the same kind of
        // bean from two ids.
        new SignUpEventBuilder()
                .signUpEvent(data)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseEventInfoBean>() {
                    @Override
                    public void onDataCallback(ResponseEventInfoBean responseObj) {
                        Logger.d("活动详情 == " + responseObj.toString());
                        mView.signUpEventSuccess();
                    }
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    //报名
    @Override
    public void signUpEvent(String creatId,String acitvityId) {
        String userId = AccountManager.getInstance().getAccount().id;

        // Fills the three ids the request needs, and the attendee is always the current account.
        // For example signUpEvent("7", "42") sends activityId "42", creatorId "7" and attendId set
        // to the current user's id.
        RequestAppilcationEventBean data = new RequestAppilcationEventBean();
        data.activityId = acitvityId;
        data.creatorId = creatId;
        data.attendId = userId;

        // From here on the chain matches the bean overload, so both overloads report through
        // signUpEventSuccess.
        new SignUpEventBuilder()
                .signUpEvent(data)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseEventInfoBean>() {
                    @Override
                    public void onDataCallback(ResponseEventInfoBean responseObj) {
                        Logger.d("活动详情 == " + responseObj.toString());
                        mView.signUpEventSuccess();
                    }
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    @Override
    public void getChatTips() {
        new RequestChatTipsBuilder()
                .getChatTips()
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<String>>() {
                    @Override
                    public void onDataCallback(List<String> responseObj) {
                        // The guard lets a null list through without a crash; the list is only
                        // logged by size and never passed on.
                        if (responseObj != null){
                            Logger.d("活动详情 == " + responseObj.size());
                        }
                        // Called even when the list is null or empty, so getChatTipsSuccess
                        // carries no data.
                        mView.getChatTipsSuccess();
                    }
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    @Override
    public void castChat() {
    }

    //签到
    @Override
    public void signInEvent(String activityId, String joinId, String userLng
            , String userLat, String userAre) {
        String userId = AccountManager.getInstance().getAccount().id;
        // The caller's longitude, latitude and area strings are forwarded as they are, without
        // parsing, alongside the current user id.
        new SignInEventBuilder()
                .signInEvent(userId,activityId,joinId,userLng,userLat,userAre)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseEventInfoBean>() {
                    @Override
                    public void onDataCallback(ResponseEventInfoBean responseObj) {
                        Logger.d("自己签到 == " + responseObj.toString());
                        mView.signInEventSuccess();
                    }
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    //组织者代签
    @Override
    public void masterSignInEvent(String activityId,String joinId,int joinType) {
        String userId = AccountManager.getInstance().getAccount().id;

        // The current user id goes first, ahead of the joinId and joinType of the entry being
        // signed in.
        new SignInEventBuilder()
                .masterSignInEvent(userId,activityId,joinId,joinType)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseEventInfoBean>() {
                    @Override
                    public void onDataCallback(ResponseEventInfoBean responseObj) {
                        Logger.d("组织者代签 == " + responseObj.toString());
                        mView.masterSignInEventSuccess();
                    }
                    @Override
                    public void onFailure(Throwable t) {
                        // Unlike most handlers in this class, a failure here is reported to the
                        // view through masterSignInEventFailed.
                        mView.masterSignInEventFailed();
                    }
                });
    }
    //带有原因的退出
    @Override
    public void cancelSignUpEvent(String activityId, String cancelReason,String type) {
        String userId = AccountManager.getInstance().getAccount().id;
        // Both cancel overloads finish in cancelSignUpEventSuccess, so the view cannot tell from
        // the callback which one ran.
        new SignUpEventBuilder()
                .cancelSignUpEvent(userId,activityId,cancelReason,type)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseEventInfoBean>() {
                    @Override
                    public void onDataCallback(ResponseEventInfoBean responseObj) {
                        Logger.d("活动详情 == " + responseObj.toString());
                        mView.cancelSignUpEventSuccess();
                    }
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    //不带原因退出
    @Override
    public void cancelSignUpEvent(String activityId, String type) {
        String userId = AccountManager.getInstance().getAccount().id;
        // Same request without a reason; the type string is passed through unchanged.
        new SignUpEventBuilder()
                .cancelSignUpEvent(userId,activityId,type)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseEventInfoBean>() {
                    @Override
                    public void onDataCallback(ResponseEventInfoBean responseObj) {
                        Logger.d("活动详情 == " + responseObj.toString());
                        mView.cancelSignUpEventSuccess();
                    }
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    /**
     * 添加活动礼物
     * @param data
     */
    @Override
    public void addEventGift(RequestAddGiftEventBean data) {
        // The gift bean is sent as the caller built it; the publish response is handed whole to
        // addEventGiftSuccess, unlike most success callbacks here, which pass nothing.
        new PublishEventGiftBuilder()
                .publishEventAddGift(data)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponsePublishEventBean>() {
                    @Override
                    public void onDataCallback(ResponsePublishEventBean responseObj) {
                        Logger.e("devlog" + responseObj);

                        mView.addEventGiftSuccess(responseObj);
                    }
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    @Override
    public void sendGift(int count, int giftSource, int giftType, String userId) {
        // The target user id is a parameter here, not the current account; count, giftSource and
        // giftType are forwarded unchanged.
        new SendUserGiftBuilder()
                .sendGift(count, giftSource, giftType
                        , userId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<SendGiftBean>() {
                    @Override
                    public void onDataCallback(SendGiftBean responseObj) {
                        // The SendGiftBean response is not passed on to the view.
                        mView.sendGiftSuccess();
                    }
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    //步驟一
    @Override
    public void checkIfPayChat(String userId) {
        // Hands the header response whole to the view. Nothing in this presenter forces this call
        // to come before payChat, and the two requests share no state here.
        new RequestChatPageMsgBuilder()
                .getChatPageMsg(userId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseEventMsgHeaderBean>() {
                    @Override
                    public void onDataCallback(ResponseEventMsgHeaderBean responseObj) {
                        mView.checkIfPayChatSuccess(responseObj);
                    }
                    @Override
                    public void onFailure(Throwable t) {
                        // A failure shows the throwable's message as a toast instead of going
                        // through the view.
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    //步驟二
    @Override
    public void payChat(String topUserId,int payCount, int payType) {
        // The observer is typed Object because the body is never read; the view only hears success
        // or failure, through payChatSuccess or payChatFailure.
        new RequestCastChatBuilder()
                .castChat(topUserId,payCount,payType)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object responseObj) {
                        mView.payChatSuccess();
                    }
                    @Override
                    public void onFailure(Throwable t) {
                        mView.payChatFailure();
                    }
                });
    }

    @Override
    public void judgeEventNum() {
        // No user id is sent with this request; the count response is passed whole to
        // judgeEventNumSuccess.
        new PublishEventBuilder()
                .judgeEventNum()
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseEventNumBean>() {
                    @Override
                    public void onDataCallback(ResponseEventNumBean responseObj) {
                        Logger.e("devlog" + responseObj);
                        mView.judgeEventNumSuccess(responseObj);
                    }
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    @Override
    public void addCancelPraise(int activityId, int inAction) {
        // inAction is captured by the callback and echoed back to the view, so the view receives
        // the same action value it requested without reading the NuLLBean response.
        new ClassifyEventListBuilder()
                .addCancelPraise(activityId, inAction)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {
                    @Override
                    public void onDataCallback(NuLLBean responseObj) {
                        Logger.e("devlog" + responseObj.toString());
                        if (mView != null) {
                            mView.addCancelPraiseSuccess(inAction);
                        }
                    }
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    /**
     *获取活动详情评论
     *@param activityId
     *@param page
     *@param limit
     */
    @Override
    public void getCommentList(int activityId, int page, int limit    ,final int type) {
        // page, limit and type are forwarded unchanged, so the caller owns the paging: page 2 with
        // limit 20 is sent as exactly those two numbers, with no offset computed here.
        new RequestEventDetailBuilder()
                .getCommentList(activityId, page, limit,type)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ArrayList<AcyCommentsBean>>() {
                    @Override
                    public void onDataCallback(ArrayList<AcyCommentsBean> responseObj) {
                        if (mView != null) {
                            // The list is passed on as received, without filtering or merging with
                            // pages fetched earlier.
                            mView.showCommentList(responseObj);
                        }
                    }
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }
    /**
     *添加评论
     *@param acyComment
     */
    @Override
    public void addComment(RequestAddAcyComment acyComment) {
        // The String response is ignored and addCommentSuccess carries no data, so showing the new
        // comment means fetching the list again, for instance through getCommentList.
        new RequestEventDetailBuilder()
                .addComment(acyComment)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<String>() {
                    @Override
                    public void onDataCallback(String responseObj) {
                        if (mView != null) {
                            mView.addCommentSuccess();
                        }
                    }
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }
    /**
     *赠送礼物
     */
    @Override
    public void sendPresent(String targetUserId, String targetNickName, int presentId,
                            int count, int payMethod, Long commentId, String fromUserId, String fromNickName, Long activityId) {
        // All nine arguments, including the boxed commentId and activityId, are forwarded in order
        // without checks; the sender is whatever fromUserId the caller supplies, not the current
        // account.
        new RequestEventDetailBuilder()
                .sendPresent(targetUserId, targetNickName, presentId, count, payMethod
                        , commentId, fromUserId, fromNickName, activityId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<String>() {
                    @Override
                    public void onDataCallback(String responseObj) {
                        if (mView != null) {
                            mView.addPresentSuccess();
                        }
                    }
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }
    /**
     *  @param activityId
     @param reason
     @param userId
     */
    @Override
    public void reportEvent(int activityId, String reason, String userId) {
        // Maps to the builder's accusation request with the same three arguments; userId comes
        // from the caller rather than from AccountManager.
        new RequestEventDetailBuilder()
                .accusation(activityId, reason, userId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<String>() {
                    @Override
                    public void onDataCallback(String responseObj) {
                        if (mView != null) {
                            mView.reportEventSuccess();
                        }
                    }
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }
}
