/*
 * Presents the discovery feed: each public method builds a fresh FindBuilder request, binds it to
 * the view's lifecycle through bindToLife, applies the shared RxUtils scheduler transformer, and
 * subscribes a DefaultRetrofitObserver whose success branch hands the result to one
 * FindPagerContract.View method. Mood lists, followed-topic lists, categories and banner pictures
 * come back as lists, while delete, praise, report, comment praise and deny only signal success.
 * The presenter keeps no state besides the context and view given to its constructor, so the calls
 * are independent and may be made in any order. Only getMood, queryListFollowTopic and
 * querySystemLoadPic show a toast on failure; the other requests end silently when they fail.
 */
package com.gardabex.hobby.discovery.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.discovery.bean.RequestGiveGoodBean;
import com.gardabex.hobby.discovery.bean.RequestMoodsBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodsBean;
import com.gardabex.hobby.discovery.contract.FindPagerContract;
import com.gardabex.hobby.discovery.request.FindBuilder;
import com.gardabex.hobby.event.bean.SplashAdBean;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

import java.util.List;

public class FindPagerPresenter implements FindPagerContract.Prestenter {

    private Context mContext;
    /**
     * Receives every result. bindToLife is called on it while each request is built, so it must be
     * set when a method is called; the null checks inside the callbacks only guard the later
     * delivery of the reply.
     */
    private FindPagerContract.View mView;

    public FindPagerPresenter(Context context, FindPagerContract.View view) {
        this.mContext = context;
        this.mView = view;
    }


    @Override
    public void getMood(RequestMoodsBean requestMoodsBean) {

        // A new builder per call, so no request shares builder state with another.
        FindBuilder findBuilder = new FindBuilder();
        // The request is wrapped first with the view's lifecycle transformer and then with the
        // shared single scheduler transformer, and the observer is attached last.
        findBuilder.getMoods(requestMoodsBean)
                .compose(mView.bindToLife()).
                compose(RxUtils.<List<ResponseMoodsBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseMoodsBean>>() {
                    @Override
                    public void onDataCallback(List<ResponseMoodsBean> responseMoodsBean) {
                        // The list is passed on unchanged, an empty list included, so deciding how
                        // to show an empty feed is left to the view.
                        if (mView != null) {
                            mView.updateView(responseMoodsBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Reports the failure to the user with the throwable's own message text.
                        MainThreadPostUtils.toast(t.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only runs the base observer's error handling; unlike onFailure, no toast
                        // is shown here.
                        super.onError(t);
                    }
                });
    }

    /**
     * 查询关注的话题列表
     *
     * @param requestMoodsBean
     */
    @Override
    public void queryListFollowTopic(RequestMoodsBean requestMoodsBean) {
        // Same pipeline and view callback as getMood but asks the builder for the followed-topic
        // list, so both results arrive through updateView and the callback alone does not tell
        // them apart.
        FindBuilder findBuilder = new FindBuilder();
        findBuilder.queryListFollowTopic(requestMoodsBean)
                .compose(mView.bindToLife()).
                compose(RxUtils.<List<ResponseMoodsBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseMoodsBean>>() {
                    @Override
                    public void onDataCallback(List<ResponseMoodsBean> responseMoodsBean) {
                        if (mView != null) {
                            mView.updateView(responseMoodsBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void deleteMood(String moodId, final int position) {
        // position is declared final so the anonymous observer can capture it; it is never sent to
        // the server and only comes back through successDeleteTrend.
        FindBuilder findBuilder = new FindBuilder();
        findBuilder.deleteMood(moodId)
                .compose(mView.bindToLife()).
                compose(RxUtils.<Object>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object responseObj) {
                        if (mView != null) {
                            mView.successDeleteTrend(position);
                        }
                    }

                    // A failed delete gives no toast and no view callback, so the view keeps
                    // whatever state it had before the call.
                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }


    @Override
    public void praise(final RequestGiveGoodBean giveGoodBody, final int pos) {
        // Both giveGoodBody and pos are final because the success callback hands them back
        // together, letting the view match the reply to the exact request object it sent.
        FindBuilder findBuilder = new FindBuilder();
        findBuilder.giveGood(giveGoodBody)
                .compose(mView.bindToLife()).
                compose(RxUtils.<Object>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object responseObj) {
                        if (mView != null) {
                            mView.successPraise(giveGoodBody, pos);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    @Override
    public void report(String targetId, String reason, String beReportUser, String reportUser) {
        FindBuilder findBuilder = new FindBuilder();
        // The four strings go to the builder as given, with no null or empty check here; success
        // only triggers showReportResult, which carries no payload.
        findBuilder.report(targetId, reason, beReportUser, reportUser)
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

    @Override
    public void queryMoodCategorys(Integer parentId) {
        FindBuilder findBuilder = new FindBuilder();
        // parentId is a boxed Integer forwarded as is, so a null goes to the builder unchanged;
        // the categories come back as a ServiceAllHobbyBean list.
        findBuilder.queryMoodCategorys(parentId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<List<ServiceAllHobbyBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ServiceAllHobbyBean>>() {
                    @Override
                    public void onDataCallback(List<ServiceAllHobbyBean> responseObj) {
                        if (mView != null) {
                            mView.showMoodCategorys(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    @Override
    public void querySystemLoadPic(Integer imageType) {
        FindBuilder findBuilder = new FindBuilder();
        // imageType is forwarded to the builder's banner config request, and the SplashAdBean list
        // goes to showBannerInfo; failures toast the same way as getMood.
        findBuilder.getSystemBannerConfig(imageType)
                .compose(mView.bindToLife()).
                compose(RxUtils.<List<SplashAdBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<SplashAdBean>>() {
                    @Override
                    public void onDataCallback(List<SplashAdBean> pictureBeen) {
                        if (mView != null) {
                            mView.showBannerInfo(pictureBeen);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void praiseMoodComment(String commentId, int status, String toUserId) {
        FindBuilder findBuilder = new FindBuilder();
        // status and toUserId go to the builder unchanged, and neither comes back in the success
        // callback.
        findBuilder.praiseMoodComment(commentId, status, toUserId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<Object>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object responseObj) {
                        // Unlike most success callbacks in this class, this one calls the view
                        // without a null check, so the view must still be set when the reply
                        // arrives.
                        mView.successGoodUp();
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    /**
     * 不感兴趣
     *
     * @param moodId
     * @param pos
     */
    @Override
    public void deny(String moodId, final int pos) {
        FindBuilder findBuilder = new FindBuilder();
        // Only moodId is sent; pos is captured just to hand back through successDeny, which, like
        // successGoodUp, is called without a null check on the view.
        findBuilder.deny(moodId)
                .compose(mView.bindToLife()).
                compose(RxUtils.<Object>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object responseObj) {
                        mView.successDeny(pos);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }
}
