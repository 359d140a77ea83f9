/*
 * Backs the mood detail screen: it loads one mood and its comments, fetches a single comment, and
 * sends the user's actions (praise, delete, comment, comment praise, gifts, report, follow and
 * unfollow topic) to the server. Most requests go through one FindBuilder created in the
 * constructor and kept for the presenter's life, while report builds its own and the three gift
 * overloads each make a fresh SendUserGiftBuilder. Each request is bound to the view's lifecycle,
 * runs through the shared RxUtils scheduler transformer, and on success either calls one
 * TrendDetailContract.View method or only logs. The detail load, comment list, comment detail and
 * the two follow calls show failure messages as toasts; the rest fail silently.
 */
package com.gardabex.hobby.discovery.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.discovery.bean.RequestAddComment;
import com.gardabex.hobby.discovery.bean.RequestCommentBean;
import com.gardabex.hobby.discovery.bean.RequestGiveGoodBean;
import com.gardabex.hobby.discovery.bean.RequestSendPresentBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodCommentBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodsBean;
import com.gardabex.hobby.discovery.bean.TrendDetailRequestBean;
import com.gardabex.hobby.discovery.contract.TrendDetailContract;
import com.gardabex.hobby.discovery.request.FindBuilder;
import com.gardabex.hobby.event.request.SendUserGiftBuilder;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

import java.util.List;

public class TrendDetailPresenter implements TrendDetailContract.Prestenter {

    private Context mContext;
    /**
     * bindToLife is called on this view while every request is built, so it must be set before any
     * method runs; several success callbacks also call it without a null check.
     */
    private TrendDetailContract.View mView;

    /**
     * Created once in the constructor and reused by every request here except report and the gift
     * sends.
     */
    private final FindBuilder findBuilder;

    public TrendDetailPresenter(Context context, TrendDetailContract.View view) {
        this.mContext = context;
        this.mView = view;

        findBuilder = new FindBuilder();
    }


    @Override
    public void getDetailTrend(TrendDetailRequestBean trendDetailRequestBean) {

        // The request bean is sent as is and the whole reply goes to updateDetail.
        findBuilder.getDetailMoods(trendDetailRequestBean)
                .compose(mView.bindToLife()).
                compose(RxUtils.<ResponseMoodsBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseMoodsBean>() {
                    @Override
                    public void onDataCallback(ResponseMoodsBean responseMoodsBean) {
                        // Serialises the full reply with the shared Gson only for logging, and
                        // does so before the null check, so it runs even when the view is gone.
                        Logger.i("动态详情--->>>" + GsonUtils.getGson().toJson(responseMoodsBean));

                        if (mView != null) {
                            mView.updateDetail(responseMoodsBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the base error handling, also toasts the message, so this screen
                        // shows errors that the feed presenter's onError leaves to the base class
                        // alone.
                        super.onError(t);
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }


    @Override
    public void getComments(RequestCommentBean requestCommentBean) {
        // Whatever the request bean specifies is sent unchanged, and the comment list comes back
        // unchanged to updateComment.
        findBuilder.queryMoodComments(requestCommentBean)
                .compose(mView.bindToLife())
                .compose(RxUtils.<List<ResponseMoodCommentBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseMoodCommentBean>>() {
                    @Override
                    public void onDataCallback(List<ResponseMoodCommentBean> responseMoodCommentBeen) {
                        if (mView != null) {
                            mView.updateComment(responseMoodCommentBeen);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the base handling runs here; the toast for this request comes from
                        // onFailure.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void giveGood(RequestGiveGoodBean requestGiveGoodBean, final int praiseFlag) {
        // praiseFlag never reaches the server; it is captured so successGoodUp gets back exactly
        // the flag the caller passed in.
        findBuilder.giveGood(requestGiveGoodBean)
                .compose(mView.bindToLife())
                .compose(RxUtils.<Object>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object responseObj) {
                        if (mView != null) {
                            mView.successGoodUp(praiseFlag);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    @Override
    public void deleteMood(String moodId) {
        findBuilder.deleteMood(moodId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<Object>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object responseObj) {
                        // Called without a null check, so the view must still be attached; the
                        // reply body itself is ignored.
                        mView.successDeleteTrend();
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    @Override
    public void sendPresent(RequestSendPresentBean requestSendPresentBean) {
        // Goes through the shared FindBuilder rather than SendUserGiftBuilder, and success only
        // logs the reply, so no view method confirms this request.
        findBuilder.sendPresent(requestSendPresentBean)
                .compose(mView.bindToLife())
                .compose(RxUtils.<Object>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object responseObj) {
                        Logger.i("送礼物响应--->>>" + responseObj);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    @Override
    public void addMoodComment(RequestAddComment requestAddComment) {
        // The new comment is not passed back: success logs the reply and then calls successComent
        // with no arguments.
        findBuilder.addMoodComment(requestAddComment)
                .compose(mView.bindToLife())
                .compose(RxUtils.<Object>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object responseObj) {
                        Logger.i("添加评论响应--->>>" + responseObj);
                        if (mView != null) {
                            mView.successComent();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    @Override
    public void deleteMoodComment(String commentId) {
        // As with sendPresent, success only writes a log line and the view is not told.
        findBuilder.deleteMoodComment(commentId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<Object>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object responseObj) {
                        Logger.i("删除动态评论响应--->>>" + responseObj);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    @Override
    public void praiseMoodComment(String commentId, int status, String toUserId) {
        // status is forwarded unchanged together with the comment id and target user.
        findBuilder.praiseMoodComment(commentId, status, toUserId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<Object>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object responseObj) {
                        Logger.i("点赞评论or 取消点赞评论响应--->>>" + responseObj);
                        // Runs after the log line and without a null check, so the view must still
                        // be attached when the reply arrives.
                        mView.successGiveComentGood();
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });

    }

    @Override
    public void sendDetailGift(int count, int payMethod, int giftId, String targetUserId) {
        SendUserGiftBuilder sendUserGiftBuilder = new SendUserGiftBuilder();
        // First of three sendDetailGift overloads that differ only in the ids sent: this one names
        // a target user alone, the next adds moodId, and the last also adds commentId; all three
        // end in the same sendGiftSuccess call without a null check.
        sendUserGiftBuilder.sendGift(count, payMethod, giftId, targetUserId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<SendGiftBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<SendGiftBean>() {
                    @Override
                    public void onDataCallback(SendGiftBean responseSendGift) {
                        // The SendGiftBean reply is not passed on; only the fact of success
                        // reaches the view.
                        mView.sendGiftSuccess();
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    @Override
    public void sendDetailGift(int count, int moodId, int payMethod, int giftId, String targetUserId) {
        SendUserGiftBuilder sendUserGiftBuilder = new SendUserGiftBuilder();
        // Because moodId is included, this goes through the builder's sendDetailGift rather than
        // sendGift.
        sendUserGiftBuilder.sendDetailGift(count, moodId, payMethod, giftId, targetUserId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<SendGiftBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<SendGiftBean>() {
                    @Override
                    public void onDataCallback(SendGiftBean responseSendGift) {
                        mView.sendGiftSuccess();
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    /**
     * 赠送礼物，附带评论编号
     *
     * @param count
     * @param moodId
     * @param payMethod
     * @param giftId
     * @param targetUserId
     * @param commentId    评论编号
     */
    @Override
    public void sendDetailGift(int count, int moodId, int payMethod, int giftId, String targetUserId, long commentId) {
        SendUserGiftBuilder sendUserGiftBuilder = new SendUserGiftBuilder();
        // commentId is a long, unlike the int moodId, and is forwarded with the other fields to
        // the six-argument builder method.
        sendUserGiftBuilder.sendDetailGift(count, moodId, payMethod, giftId, targetUserId, commentId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<SendGiftBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<SendGiftBean>() {
                    @Override
                    public void onDataCallback(SendGiftBean responseSendGift) {
                        mView.sendGiftSuccess();
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }


    @Override
    public void report(String targetId, String reason, String beReportUser, String reportUser) {
        // Builds its own FindBuilder instead of using the shared field, but sends the same four
        // strings and calls showReportResult on success, as the feed presenter's report does.
        new FindBuilder().report(targetId, reason, beReportUser, reportUser)
                .compose(mView.bindToLife())
                .compose(RxUtils.<Object>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object responseObj) {
                        if (mView != null) {
                            mView.showReportResult();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }


    /**
     * 取消关注话题
     *
     * @param moodId
     */
    @Override
    public void cancelFollowTopic(Long moodId) {
        // moodId is a boxed Long forwarded as is, so a null reaches the builder unchanged.
        findBuilder.cancelFollowTopic(moodId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<Object>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object responseObj) {
                        if (mView != null) {
                            mView.cancelFollowTopicSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Runs the base handling first and then toasts, so both the failure and
                        // the error path show the message.
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }


    /**
     * 关注话题
     */
    @Override
    public void addFollowTopic(Long moodId, String moodUserId) {
        // Mirrors cancelFollowTopic but also sends moodUserId, and on success calls
        // addFollowTopicSuccess instead.
        findBuilder.addFollowTopic(moodId, moodUserId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<Object>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object responseObj) {
                        if (mView != null) {
                            mView.addFollowTopicSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    @Override
    public void getCommentDetailById(Long mTrendCommentId, String latitude, String longitude) {
        // latitude and longitude are strings passed through with the comment id without being
        // parsed; the single comment that comes back goes to showCommentDetailById.
        findBuilder.getCommentDetailById(mTrendCommentId, latitude, longitude)
                .compose(mView.bindToLife())
                .compose(RxUtils.<ResponseMoodCommentBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseMoodCommentBean>() {
                    @Override
                    public void onDataCallback(ResponseMoodCommentBean responseObj) {
                        if (mView != null) {
                            mView.showCommentDetailById(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the base handling runs here, so for this request a toast comes from
                        // onFailure alone.
                        super.onError(t);
                    }
                });
    }
}
