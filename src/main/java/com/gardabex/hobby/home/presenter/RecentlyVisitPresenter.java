/*
 * Loads paged or per-user lists of VisiterBean records and sends a follow request, handing each
 * result to the contract view. Every method follows one chain: it asks RecentlyVisitBuilder for
 * the request, applies the view's bindToLife transformer and then the RxUtils single scheduler
 * transformer, and subscribes a DefaultRetrofitObserver. Success goes to one of three view
 * callbacks. Failure and error each show a fixed toast, meaning network error and data parsing
 * error, and leave the view untouched. The view passed to the constructor is needed by every call,
 * because bindToLife is invoked on it before any request is subscribed.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.home.contract.RecentlyVisitContract;
import com.gardabex.hobby.home.request.RecentlyVisitBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

import java.util.List;

public class RecentlyVisitPresenter implements RecentlyVisitContract.Presenter {

    private Context context;
    /**
     * Created once in the constructor and reused for every request. It builds the observables, and
     * the presenter only wires and subscribes them.
     */
    private RecentlyVisitBuilder mBuilder;
    /**
     * Dereferenced at the start of every query to obtain bindToLife, so it must be non-null before
     * any method here is called. The callbacks check it again before using it.
     */
    private RecentlyVisitContract.View mView;

    /**
     * Keeps the context and view as given and creates its own builder. No request starts until a
     * query method is called.
     */
    public RecentlyVisitPresenter(Context context, RecentlyVisitContract.View view) {
        this.mView = view;
        this.context = context;
        mBuilder = new RecentlyVisitBuilder();
    }

    @Override
    public void queryAccessHistoryUsers(int pageNo, int pageSize) {
        // pageNo and pageSize pass unchanged to the builder. The view's bindToLife transformer is
        // applied before the scheduler transformer, and the observer subscribes only after both
        // wrap the request.
        mBuilder.queryAccessHistoryUsers(pageNo, pageSize).compose(mView.bindToLife()).compose(RxUtils.<List<VisiterBean>>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<List<VisiterBean>>() {
            @Override
            public void onDataCallback(List<VisiterBean> responseObj) {
                // The list is handed over as received, including an empty one. Nothing here merges
                // pages, so the view gets each page on its own as it arrives.
                if (mView != null) {
                    mView.showAccessHistory(responseObj);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Failure and error keep separate messages: onFailure shows the network-error
                // toast and onError shows the data-parsing toast. Neither calls the view.
                MainThreadPostUtils.toast("网络错误");
            }

            @Override
            public void onError(Throwable e) {
                MainThreadPostUtils.toast("数据解析有误");
            }
        });
    }

    @Override
    public void queryMyAccessHistoryUsers(int pageNo, int pageSize) {
        // Same chain as the history query, but the result goes to showMyAccessHistory instead of
        // showAccessHistory.
        mBuilder.queryMyAccessHistoryUsers(pageNo, pageSize).compose(mView.bindToLife()).compose(RxUtils.<List<VisiterBean>>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<List<VisiterBean>>() {
            @Override
            public void onDataCallback(List<VisiterBean> responseObj) {
                if (mView != null) {
                    mView.showMyAccessHistory(responseObj);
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
    public void queryRecommendUsers(int pageNo, int pageSize) {
        // Recommended users reach the view through showAccessHistory, the same callback as
        // queryAccessHistoryUsers. The callback alone therefore does not say which of the two
        // requests produced the list.
        mBuilder.queryRecommendUsers(pageNo, pageSize).compose(mView.bindToLife()).compose(RxUtils.<List<VisiterBean>>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<List<VisiterBean>>() {
            @Override
            public void onDataCallback(List<VisiterBean> responseObj) {
                if (mView != null) {
                    mView.showAccessHistory(responseObj);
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
    public void queryUserByUserPin(int pageNo, int pageSize, String phone) {
        // phone is forwarded as the search value next to pageNo and pageSize. Matches are shown
        // through showAccessHistory, like the recommend query.
        mBuilder.queryUserByUserPin(pageNo, pageSize, phone).compose(mView.bindToLife()).compose(RxUtils.<List<VisiterBean>>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<List<VisiterBean>>() {
            @Override
            public void onDataCallback(List<VisiterBean> responseObj) {
                if (mView != null) {
                    mView.showAccessHistory(responseObj);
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
    public void queryUserFriends(String uid) {
        // Not paged: only uid goes to the builder. Friends reach the view through
        // showMyAccessHistory, the same callback as queryMyAccessHistoryUsers.
        mBuilder.queryUserFriends(uid).compose(mView.bindToLife()).compose(RxUtils.<List<VisiterBean>>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<List<VisiterBean>>() {
            @Override
            public void onDataCallback(List<VisiterBean> responseObj) {
                if (mView != null) {
                    mView.showMyAccessHistory(responseObj);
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
    public void queryUserFollows(String userId) {
        // Follows, fans and the history list all arrive through showAccessHistory, so the callback
        // alone does not tell the view which list it received.
        mBuilder.queryUserFollows(userId).compose(mView.bindToLife()).compose(RxUtils.<List<VisiterBean>>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<List<VisiterBean>>() {
            @Override
            public void onDataCallback(List<VisiterBean> responseObj) {
                if (mView != null) {
                    mView.showAccessHistory(responseObj);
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
    public void queryUserFans(String userId) {
        mBuilder.queryUserFans(userId).compose(mView.bindToLife()).compose(RxUtils.<List<VisiterBean>>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<List<VisiterBean>>() {
            @Override
            public void onDataCallback(List<VisiterBean> responseObj) {
                if (mView != null) {
                    mView.showAccessHistory(responseObj);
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
    public void addFollow(String userPin) {
        // The reply body is not read. NuLLBean only marks success, after which showFollowResult is
        // called with no arguments.
        mBuilder.addFollow(userPin).compose(mView.bindToLife()).compose(RxUtils.<NuLLBean>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<NuLLBean>() {
            @Override
            public void onDataCallback(NuLLBean emptyBean) {
                if (mView != null) {
                    mView.showFollowResult();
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

}
