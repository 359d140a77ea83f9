/*
 * Backs the video playback screen: it pages a target user's comments, loads that user's video gift
 * info, posts comments, follows and unfollows, sends a gift and submits a video for
 * identification. Most calls use one PlayVideoBuilder, while gift sending and identification
 * create a SendUserGiftBuilder or UserDetailBuilder on each call. Every chain composes the view's
 * bindToLife transformer and then the default single-scheduler transformer. Success results reach
 * the view only while it is still set. Failure handling differs by call: some stay silent, some
 * show a fixed toast, and one passes the error message to the view.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.event.request.SendUserGiftBuilder;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.VideoCommenBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.contract.PlayVideoContract;
import com.gardabex.hobby.home.request.PlayVideoBuilder;
import com.gardabex.hobby.home.request.UserDetailBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;

import java.util.List;

public class PlayVideoPresenter implements PlayVideoContract.Presenter {

    private Context context;
    private PlayVideoContract.View mView;
    private PlayVideoBuilder mBuilder;

    public PlayVideoPresenter(Context mContext, PlayVideoContract.View view) {
        mView = view;
        context = mContext;
        mBuilder = new PlayVideoBuilder();
    }

    @Override
    public void queryUserComments(Integer page, Integer count, String targetUserId) {
        // page and count are forwarded as given, so a request such as page 3 with 10 comments is
        // worked out by the caller and the server, and the resulting list goes to setData.
        mBuilder.queryUserComments(page,count,targetUserId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<VideoCommenBean>>() {
                    @Override
                    public void onDataCallback(List<VideoCommenBean> responseObj) {
                        if (mView != null){
                            mView.setData(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    @Override
    public void queryUserVideoInfo(String userId) {
        mBuilder.queryUserVideoInfo(userId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<VideoCommenBean.VideoGiftBean>() {
                    @Override
                    public void onDataCallback(VideoCommenBean.VideoGiftBean responseObj) {
                        if (mView != null){
                            mView.setGiftData(responseObj);
                        }
                    }

                    // showFailure receives t.getMessage(), which Java returns as null for a
                    // throwable created without a message.
                    @Override
                    public void onFailure(Throwable t) {

                        if (mView != null) {
                            mView.showFailure(t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void addUserComment(String city, String content, Double latitude, Double longitude, int privated, int targetCommentId, String targetUserId, int topId) {
        // All eight arguments pass through unchanged; privated, targetCommentId and topId are
        // primitive ints and cannot be null, while the Double coordinates can.
        mBuilder.addUserComment(city, content, latitude, longitude, privated, targetCommentId, targetUserId, topId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {
                    // A failed post is ignored, so the view is neither refreshed nor told of the
                    // error.
                    @Override
                    public void onFailure(Throwable t) {
                    }

                    // refreshView carries no data, so the new comment is not returned here; any
                    // updated list has to be fetched again, for example through queryUserComments.
                    @Override
                    public void onDataCallback(NuLLBean responseObj) {
                        if (mView != null){
                            mView.refreshView();
                        }
                    }
                });

    }

    @Override
    public void addFollow(String followUserId) {
        // Follow and unfollow both end in showFocusResult, which carries no flag saying which of
        // them succeeded.
        mBuilder.addFollow(followUserId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {
                    @Override
                    public void onDataCallback(NuLLBean responseObj) {
                        if (mView != null){
                            mView.showFocusResult();
                        }
                    }

                    // onFailure and onError show different fixed toasts; super.onError is not
                    // called, so the base observer's onError handling is replaced by the toast.
                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast("网络错误");
                    }

                    @Override
                    public void onError(Throwable e) {
                        MainThreadPostUtils.toast("数据解析有误");
                    }
                });
    }

    @Override
    public void cancelFollow(String followUserId) {
        // Mirrors addFollow, with the same two toasts and the same shared success callback.
        mBuilder.cancelFollow(followUserId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {
                    @Override
                    public void onDataCallback(NuLLBean responseObj) {
                        if (mView != null){
                            mView.showFocusResult();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast("网络错误");
                    }

                    @Override
                    public void onError(Throwable e) {
                        MainThreadPostUtils.toast("数据解析有误");
                    }
                });
    }

    @Override
    public void sendUserGift(int count, int payWay, int giftId, String userId) {
        // A new SendUserGiftBuilder is made per call, and its arguments are passed in the order
        // count, payWay, giftId, userId.
        new SendUserGiftBuilder().sendVideoGift(count,payWay,giftId,userId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<SendGiftBean>() {
                    @Override
                    public void onDataCallback(SendGiftBean responseObj) {
                        if (mView != null){
                            mView.sendUserGiftSuccess();
                        }
                    }

                    // A failed gift send gives no toast and no view callback.
                    @Override
                    public void onFailure(Throwable t) {
                    }
                });

    }

    @Override
    public void submitVideoIdentification(String city, Double latitude, Double longitude, String moodCover, String videoUrl) {
        // Uses a new UserDetailBuilder, and both outcomes dismiss the progress dialog; success
        // reuses uploadResult, and the returned UserBasicInfo is not passed to the view.
        new UserDetailBuilder().submitVideoIdentification(city, latitude, longitude, moodCover, videoUrl)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<UserBasicInfo>() {
                    @Override
                    public void onDataCallback(UserBasicInfo responseObj) {
                        ProgressDialogUtil.dismissProgressDialog();
                        if (mView != null){
                            mView.uploadResult();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ProgressDialogUtil.dismissProgressDialog();
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });

    }
}
