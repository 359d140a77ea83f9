/*
 * Drives a user's profile screen. It loads the profile and that user's activities, and sends
 * gifts, follows and unfollows, invitations, blacklisting and reports. Each is a network call
 * whose result goes to PersonalDetailContract.View. Every request is built by
 * PersonalDetailBuilder or SendUserGiftBuilder, bound to the view's lifecycle, given RxUtils'
 * default single-scheduler transformer and subscribed with a DefaultRetrofitObserver. Most methods
 * from addFollow onward answer transport failures with a fixed "network error" toast and replace
 * the base onError with a fixed "data parse error" toast. The view is set in the constructor and
 * dereferenced while each chain is built.
 */
package com.gardabex.hobby.personal.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.event.request.SendUserGiftBuilder;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;
import com.gardabex.hobby.personal.contract.PersonalDetailContract;
import com.gardabex.hobby.personal.request.PersonalDetailBuilder;

import java.util.List;

public class PersonalDetailPresenter implements PersonalDetailContract.Prestenter {

    private Context mContext;
    /**
     * Receives all results and supplies bindToLife for every request.
     */
    private PersonalDetailContract.View mView;

    public PersonalDetailPresenter(Context context, PersonalDetailContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void getPersonalDetail(String uUid) {
        // Fetches the profile for uUid and logs it as JSON before passing it to the view.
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

                    // No view callback on failure, so the screen keeps its previous content.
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
    public void sendUserGift(final int giftCount, int payMethod, final int giftId, final String targetUserId) {

        // Sends giftCount gifts of giftId to targetUserId, paid with payMethod. The returned
        // SendGiftBean is not passed on; only the success event reaches the view.
        new SendUserGiftBuilder().sendGift(giftCount, payMethod, giftId, targetUserId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<SendGiftBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<SendGiftBean>() {
                    @Override
                    public void onDataCallback(SendGiftBean responseObj) {
                        if (mView != null) {
                            mView.sendUserGiftSuccess();
                        }

                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });

    }

    @Override
    public void addFollow(String mFollowId) {
        // Follows mFollowId. Follow and unfollow both end in showFocusResult, so the view must
        // keep track of which state it expects.
        new PersonalDetailBuilder().addFollow(mFollowId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<NuLLBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {
                    @Override
                    public void onDataCallback(NuLLBean nuLLBean) {
                        if(mView!=null){
                            mView.showFocusResult();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Every transport failure shows the same fixed "network error" toast,
                        // whatever the throwable says.
                        MainThreadPostUtils.toast("网络错误");
                    }

                    // Replaces the base onError with a fixed "data parse error" toast. Because
                    // super.onError is not called, whatever DefaultRetrofitObserver does there is
                    // skipped.
                    @Override
                    public void onError(final Throwable e) {
                        MainThreadPostUtils.toast("数据解析有误");
                    }
                });
    }

    @Override
    public void cancelFollow(String mFollowId) {
        // The unfollow counterpart of addFollow, with identical callbacks and toasts.
        new PersonalDetailBuilder().cancelFollow(mFollowId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<NuLLBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {
                    @Override
                    public void onDataCallback(NuLLBean nuLLBean) {
                        if(mView!=null){
                            mView.showFocusResult();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        MainThreadPostUtils.toast("网络错误");
                    }

                    @Override
                    public void onError(final Throwable e) {
                        MainThreadPostUtils.toast("数据解析有误");
                    }
                });
    }

    @Override
    public void inviteUploadPhoto(String mInvitedUserId) {

    }

    @Override
    public void addInviteMessage(int inviteType, String message, String recordId, String userId) {
        // Sends an invitation message, forwarding inviteType, recordId and userId unchanged. The
        // server's string reply is handed to showInviteResult.
        new PersonalDetailBuilder().addInviteMessage(inviteType, message, recordId, userId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<String>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<String>() {
                    @Override
                    public void onDataCallback(String s) {
                        if(mView!=null){
                            mView.showInviteResult(s);
                        }

                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        MainThreadPostUtils.toast("网络错误");
                    }

                    @Override
                    public void onError(final Throwable e) {
                        MainThreadPostUtils.toast("数据解析有误");
                    }
                });

    }

    @Override
    public void queryMyActivity(Double longitude, Double latitude, String userId) {
        // Queries activities for userId near the given coordinates. The boxed Double values are
        // forwarded as they are, so null coordinates reach the builder without being unboxed here.
        new PersonalDetailBuilder().queryMyActivity(longitude, latitude, userId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<List<ResponseClassifyEventsBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseClassifyEventsBean>>() {
                    @Override
                    public void onDataCallback(List<ResponseClassifyEventsBean> responseClassifyEventsBean) {
                        if(mView!=null){
                            mView.showQueryMyActivityResult(responseClassifyEventsBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        MainThreadPostUtils.toast("网络错误");
                    }

                    @Override
                    public void onError(final Throwable e) {
                        MainThreadPostUtils.toast("数据解析有误");
                    }
                });
    }

    @Override
    public void addBlacklist(String blackUserId) {
        // Adds blackUserId to the blacklist. The NuLLBean payload is ignored and only
        // showBlackResult is called.
        new PersonalDetailBuilder().addBlacklist(blackUserId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<NuLLBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {
                    @Override
                    public void onDataCallback(NuLLBean nuLLBean) {
                        if(mView!=null){
                            mView.showBlackResult();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        MainThreadPostUtils.toast("网络错误");
                    }

                    @Override
                    public void onError(final Throwable e) {
                        MainThreadPostUtils.toast("数据解析有误");
                    }
                });

    }

    @Override
    public void report(String reportId, String bereportId, String reportText) {
        // Files a report from reportId against bereportId with reportText. The string reply is
        // ignored and only showReportResult is called.
        new PersonalDetailBuilder().report(reportId, bereportId,  reportText)
                .compose(mView.bindToLife())
                .compose(RxUtils.<String>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<String>() {
                    @Override
                    public void onDataCallback(String responseObj) {
                        if(mView!=null){
                            mView.showReportResult();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        MainThreadPostUtils.toast("网络错误");
                    }

                    // Unlike the methods before it, this one sends parse errors to the base
                    // onError instead of the fixed toast.
                    @Override
                    public void onError(final Throwable e) {
                        super.onError(e);
                    }
                });

    }
}
