/*
 * Drives the mood list screen. It pages a user's moods, loads profile data and sends likes, each
 * as a network call whose result goes back to MoodsListContract.View. Each method builds a request
 * with PersonalDetailBuilder, UserDetailBuilder or FindBuilder, binds it to the view's lifecycle
 * with bindToLife, applies RxUtils' default single-scheduler transformer and subscribes a
 * DefaultRetrofitObserver. The view is stored at construction and dereferenced while every chain
 * is built, so it must be set before any method is called.
 */
package com.gardabex.hobby.personal.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.discovery.bean.RequestGiveGoodBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodsBean;
import com.gardabex.hobby.discovery.request.FindBuilder;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.request.UserDetailBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;
import com.gardabex.hobby.personal.contract.MoodsListContract;
import com.gardabex.hobby.personal.request.PersonalDetailBuilder;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;

import java.util.List;

/**
 * 我的动态列表
 */

public class MoodsListPresenter implements MoodsListContract.Prestenter {

    private Context mContext;
    /**
     * Target of every callback, and the source of the lifecycle transformer for each request.
     */
    private MoodsListContract.View mView;

    public MoodsListPresenter(Context mContext, MoodsListContract.View view) {
        this.mContext = mContext;
        this.mView = view;
    }

    @Override
    public void queryUserMoods(int currentpage, int pagesize, String u_uuid) {
        // Requests page currentpage, holding pagesize items, of the moods posted by u_uuid.
        new PersonalDetailBuilder().queryUserMoods(currentpage, pagesize, u_uuid)
                .compose(mView.bindToLife())
                .compose(RxUtils.<List<ResponseMoodsBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseMoodsBean>>() {
                    @Override
                    public void onDataCallback(List<ResponseMoodsBean> responseMoodsBeen) {
                        // Serializes the whole page to JSON for the log on every load, so the log
                        // output grows with pagesize.
                        Logger.i("动态列表-->>>" + GsonUtils.getGson().toJson(responseMoodsBeen));
                        if (null != mView) {
                            mView.successMoods(responseMoodsBeen);
                        }

                    }

                    // No view callback on failure, so the list stays as it was.
                    @Override
                    public void onFailure(Throwable throwable) {

                    }

                    @Override
                    public void onError(final Throwable e) {

                        super.onError(e);
                    }
                });
    }

    @Override
    public void getUserInfoDetail() {
        // Takes no user id, so which user's details are fetched is decided inside
        // UserDetailBuilder.
        new UserDetailBuilder().getUserInfoDetail()
                .compose(this.mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<UserBasicInfo>() {
                    @Override
                    public void onDataCallback(UserBasicInfo userBasicInfo) {
                        if (mView != null) {
                            mView.showUserInfoDetail(userBasicInfo);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Dismisses a progress dialog the caller may have shown, then shows a
                        // toast. The success path does not dismiss the dialog, which leaves that
                        // step to the view.
                        ProgressDialogUtil.dismissProgressDialog();
                        MainThreadPostUtils.toast(e.getMessage());
                    }
                });
    }

    @Override
    public void giveGood(RequestGiveGoodBean requestGiveGoodBean) {
        // Likes a mood described by requestGiveGoodBean. The Object payload is ignored and only
        // successGoodUp is called.
        new FindBuilder().giveGood(requestGiveGoodBean)
                .compose(this.mView.bindToLife())
                .compose(RxUtils.<Object>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object o) {
                        if (mView != null) {
                            mView.successGoodUp();
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    @Override
    public void praiseMoodComment(String commentId, int status, String toUserId) {
        // Likes or unlikes a comment, with status forwarded unchanged. Success reuses
        // successGoodUp, the same callback as giveGood.
        new FindBuilder().praiseMoodComment(commentId, status, toUserId)
                .compose(this.mView.bindToLife())
                .compose(RxUtils.<Object>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object o) {
                        // No null check on the view here, unlike the neighbouring handlers.
                        mView.successGoodUp();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    @Override
    public void praise(RequestGiveGoodBean bean, int pos) {
        // Sends the same FindBuilder.giveGood request as giveGood, but carries the request bean
        // and the list position to successPraise so the view can update that one row. The
        // anonymous observer can capture both because they are never reassigned.
        new FindBuilder().giveGood(bean)
                .compose(this.mView.bindToLife())
                .compose(RxUtils.<Object>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object o) {
                        if (mView != null) {
                            mView.successPraise(bean, pos);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    @Override
    public void getPersonalDetail(String uUid) {
        // Sends the same profile request as PersonalDetailPresenter.getPersonalDetail, including
        // the JSON log line and the lack of any view callback on failure.
        new PersonalDetailBuilder().getPersonalDetail(uUid)
                .compose(mView.bindToLife())
                .compose(RxUtils.<ResponsePersonalDetailBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponsePersonalDetailBean>() {
                    @Override
                    public void onDataCallback(ResponsePersonalDetailBean responsePersonalDetailBean) {
                        Logger.i("用户详情--->>>"+ GsonUtils.getGson().toJson(responsePersonalDetailBean));
                        if (null != mView) {
                            mView.successPersonalDetail(responsePersonalDetailBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }

                    @Override
                    public void onError(final Throwable e) {

                        super.onError(e);
                    }
                });
    }
}
