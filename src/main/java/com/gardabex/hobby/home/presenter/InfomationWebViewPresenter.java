/*
 * Turns the article detail screen's actions (loading detail, posting a comment, praising an
 * article or a comment, sending a gift, collecting and uncollecting) into requests made through
 * one InfomationWebViewBuilder, and routes each reply back to the contract view. Every method
 * follows the same order: get the request from the builder, compose the view's bindToLife
 * transformer, then RxUtils.defaultSchedulers_single, then subscribe with a
 * DefaultRetrofitObserver. Success calls exactly one view method. Failure only passes the
 * throwable's message to MainThreadPostUtils.toast and leaves the view untouched. The view and
 * builder are set once in the constructor and shared by all calls.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.home.bean.comments.CommentsBean;
import com.gardabex.hobby.home.bean.comments.CommentsCommonBean;
import com.gardabex.hobby.home.bean.userinfo.RequestAddInfoComment;
import com.gardabex.hobby.home.contract.InfomationWebViewContract;
import com.gardabex.hobby.home.request.InfomationWebViewBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

/**
 * 功能：主页信息
 */


public class InfomationWebViewPresenter implements
        InfomationWebViewContract.Presenter {
    private Context mContext;
    /**
     * Receives every result callback. It is also dereferenced while each request is built
     * (bindToLife), so it must be non-null before any presenter method is called.
     */
    private InfomationWebViewContract.View mView;
    /**
     * Single request builder created in the constructor and reused by every method; nothing in
     * this class replaces it.
     */
    private InfomationWebViewBuilder mBuilder;

    /**
     * Stores the context and view as given and creates the builder, so the presenter can be used
     * as soon as it is constructed; no request is made here.
     */
    public InfomationWebViewPresenter(Context context,
                                      InfomationWebViewContract.View view) {
        this.mContext = context;
        this.mView = view;
        mBuilder = new InfomationWebViewBuilder();
    }

    @Override
    public void getArticleInfoDetail(String userId, Long id,
                                     Integer orderType) {
        // The chain is built and subscribed on the spot, and nothing is returned to the caller, so
        // callers learn the outcome only through the view callbacks below.
        mBuilder.getArticleInfoDetail(userId, id, orderType)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(
                        new DefaultRetrofitObserver<CommentsCommonBean>() {
                            @Override
                            public void onDataCallback(CommentsCommonBean responseObj) {
                                if (null != mView) {
                                    // The detail object is handed to the view exactly as received,
                                    // without inspection.
                                    mView.showArticleInfoDetail(responseObj);
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                // On failure showArticleInfoDetail is not called, so the view
                                // keeps whatever it showed before.
                                MainThreadPostUtils.toast(t.getMessage());
                            }
                        });
    }

    @Override
    public void addComment(RequestAddInfoComment requestAddInfoComment) {
        // The request object is posted as given. Unlike the praise calls, the returned
        // CommentsBean is passed on, to showAddCommentResult_new.
        mBuilder.addComment(requestAddInfoComment)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(
                        new DefaultRetrofitObserver<CommentsBean>() {
                            @Override
                            public void onDataCallback(CommentsBean responseObj) {
                                if (null != mView) {
                                    mView.showAddCommentResult_new(responseObj);
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                MainThreadPostUtils.toast(t.getMessage());
                            }
                        });
    }

    @Override
    public void praiseToArticle(String userId, Long articleId) {
        // Success reports through the argument-free showAddCommentResult(), the same callback
        // praiseToComment uses. The callback does not say which kind of praise finished, and the
        // CommentsBean body is dropped.
        mBuilder.praiseToArticle(userId, articleId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(
                        new DefaultRetrofitObserver<CommentsBean>() {
                            @Override
                            public void onDataCallback(CommentsBean responseObj) {
                                if (null != mView) {
                                    mView.showAddCommentResult();
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                MainThreadPostUtils.toast(t.getMessage());
                            }
                        });
    }

    @Override
    public void praiseToComment(String userId, Long commentId) {
        // Same flow as praiseToArticle, but keyed by commentId. Both methods end in
        // showAddCommentResult().
        mBuilder.praiseToComment(userId, commentId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(
                        new DefaultRetrofitObserver<CommentsBean>() {
                            @Override
                            public void onDataCallback(CommentsBean responseObj) {
                                if (null != mView) {
                                    mView.showAddCommentResult();
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                MainThreadPostUtils.toast(t.getMessage());
                            }
                        });
    }

    @Override
    public void sendConsultationGift(String targetUserId, String commentId, int presentId, int payMethod, String fromUserId, String topId, String articleId) {
        // Arguments go to sendGift in the order they arrive: targetUserId, commentId, presentId,
        // payMethod, fromUserId, topId, articleId. Only the fact of success reaches the view,
        // through sendConsultationGiftSuccess.
        mBuilder.sendGift(targetUserId,commentId,presentId,payMethod,fromUserId,topId,articleId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(
                        new DefaultRetrofitObserver<CommentsBean>() {
                            @Override
                            public void onDataCallback(CommentsBean responseObj) {
                                if (null != mView) {
                                    mView.sendConsultationGiftSuccess();
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                MainThreadPostUtils.toast(t.getMessage());
                            }
                        });
    }

    @Override
    public void collectArticle(InformationItemBean data, int articleId, int position) {
        // Only articleId is sent. The data and position are captured by the callback and handed
        // back unchanged with code 1, so collecting the item at position 3 ends in
        // showCollectResult(1, data, 3).
        mBuilder.collectArticle(articleId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(
                        new DefaultRetrofitObserver<String>() {
                            @Override
                            public void onDataCallback(String responseObj) {
                                if (null != mView) {
                                    mView.showCollectResult(1,data, position);
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                MainThreadPostUtils.toast(t.getMessage());
                            }
                        });
    }

    @Override
    public void cancelCollectArticle(InformationItemBean data,int articleId, int position) {
        // Mirror of collectArticle. Code 2 is the only thing that tells an uncollect from a
        // collect, e.g. position 3 gives showCollectResult(2, data, 3).
        mBuilder.cancelCollectArticle(articleId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(
                        new DefaultRetrofitObserver<String>() {
                            @Override
                            public void onDataCallback(String responseObj) {
                                if (null != mView) {
                                    mView.showCollectResult(2,data, position);
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                MainThreadPostUtils.toast(t.getMessage());
                            }
                        });
    }


}
