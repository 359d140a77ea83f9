/*
 * Connects the invite-friend screen to its backend calls. Six methods ask one shared
 * InviteFriendBuilder for a request stream, and the video check and profile load build a fresh
 * PublishEventBuilder or HomeFragmentFiveBuilder instead. Every stream is passed through the
 * view's bindToLife transformer, then through RxUtils.defaultSchedulers_single, and is then
 * subscribed with a DefaultRetrofitObserver whose success branch calls the matching success method
 * on the view. On failure most calls dismiss the shared progress dialog and toast the throwable's
 * message. No success path here closes the dialog, so closing it after a good response is left to
 * the view.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.event.request.PublishEventBuilder;
import com.gardabex.hobby.home.bean.InviteHasBean;
import com.gardabex.hobby.home.bean.InviteUserTaskBean;
import com.gardabex.hobby.home.bean.ListUserInviteBean;
import com.gardabex.hobby.home.bean.RewardBean;
import com.gardabex.hobby.home.bean.RewardDetailBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.contract.InviteFriendContract;
import com.gardabex.hobby.home.request.HomeFragmentFiveBuilder;
import com.gardabex.hobby.home.request.InviteFriendBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;

import java.util.List;

public class InviteFriendPresenter implements InviteFriendContract.Prestenter {
    private InviteFriendContract.View mView;
    /**
     * Created once in the constructor and reused by the six invite calls; queryVideoAuth and
     * loadMeInfo create their own request objects on every call.
     */
    private InviteFriendBuilder mBuilder;
    private Context context;

    /**
     * The view must be non-null before any request method runs, because each chain calls
     * mView.bindToLife() while it is being built, before the null checks inside the callbacks.
     */
    public InviteFriendPresenter(Context mContext, InviteFriendContract.View mImpl) {
        mView = mImpl;
        context = mContext;
        mBuilder = new InviteFriendBuilder();
    }


    @Override
    public void queryReward() {
        // The view's transformer is composed before the scheduler transformer in every method of
        // these presenters, so whatever bindToLife wraps sits upstream of the scheduling step.
        mBuilder.queryReward()
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<RewardBean>() {
                    @Override
                    public void onDataCallback(RewardBean responseObj) {
                        // The null check guards only the callback, and the RewardBean is handed to
                        // the view as received.
                        if(mView != null){
                            mView.queryRewardSuccess(responseObj);;
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Dismissing here closes any progress dialog a caller opened before the
                        // request, even though the success branch above leaves it open.
                        ProgressDialogUtil.dismissProgressDialog();
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    @Override
    public void queryRewardDetail(int index, int pageCount) {
        // index and pageCount are forwarded unchanged, so paging arithmetic, such as asking for
        // page 2 with 20 rows, belongs to the caller and the server.
        mBuilder.queryDetail(index, pageCount)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<RewardDetailBean>>() {
                    @Override
                    public void onDataCallback(List<RewardDetailBean> responseObj) {
                        if (mView != null){
                            mView.queryRewardDetailSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ProgressDialogUtil.dismissProgressDialog();
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    @Override
    public void receiveReward() {
        // The String body is ignored and receiveRewardSuccess carries no payload, so updated
        // reward figures have to come from another call such as queryReward.
        mBuilder.receiveReward()
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<String>() {
                    @Override
                    public void onDataCallback(String responseObj) {
                        if (mView != null){
                            mView.receiveRewardSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ProgressDialogUtil.dismissProgressDialog();
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    @Override
    public void listUserInvite(int index, int pageCount) {
        // Paging values pass through unchanged, and the list of ListUserInviteBean reaches the
        // view without filtering.
        mBuilder.listUserInvite(index, pageCount)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ListUserInviteBean>>() {
                    @Override
                    public void onDataCallback(List<ListUserInviteBean> responseObj) {
                        if (mView != null){
                            mView.listUserInviteSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ProgressDialogUtil.dismissProgressDialog();
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }


    @Override
    public void queryInviteUser(String userId) {
        // userId is not checked here, so a null or empty value reaches the builder as given.
        mBuilder.queryInviteUser(userId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<InviteUserTaskBean>() {
                    @Override
                    public void onDataCallback(InviteUserTaskBean responseObj) {
                        if (mView != null){
                            mView.queryInviteUserSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ProgressDialogUtil.dismissProgressDialog();
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    @Override
    public void hasInviteFriend() {
        // The contract's hasInviteFriend maps onto the builder's hasUserInvite request, and the
        // result goes to hasInviteFriendSuccess.
        mBuilder.hasUserInvite()
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<InviteHasBean>() {
                    @Override
                    public void onDataCallback(InviteHasBean responseObj) {
                        if (mView != null){
                            mView.hasInviteFriendSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ProgressDialogUtil.dismissProgressDialog();
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }


    @Override
    public void queryVideoAuth() {
        // Uses a new PublishEventBuilder instead of mBuilder, and passes the ResponseEventNumBean
        // to getVideoAuthSuccess.
        new PublishEventBuilder().judgeEventNum()
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseEventNumBean>() {
                    @Override
                    public void onDataCallback(ResponseEventNumBean responseObj) {
                        mView.getVideoAuthSuccess(responseObj);
                    }

                    // Failures are swallowed: there is no view callback, no toast and no progress
                    // dialog dismissal.
                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    @Override
    public void loadMeInfo() {
        // Fetches UserBasicInfo through a new HomeFragmentFiveBuilder rather than the shared
        // invite builder.
        new HomeFragmentFiveBuilder().getUserInfo()
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<UserBasicInfo>() {
                    // Delegating to super means a response without data follows the base
                    // observer's handling, and loadMeInfoSuccess is not called on that path.
                    @Override
                    public void onNullDataCallBack() {
                        super.onNullDataCallBack();
                    }

                    // This failure branch toasts the message but does not touch the progress
                    // dialog, unlike the invite calls above.
                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }

                    // Only delegates to super, so error handling stays with the base observer.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onDataCallback(UserBasicInfo responseObj) {
                        if (mView != null) {
                            mView.loadMeInfoSuccess(responseObj);
                        }
                    }
                });
    }
}
