/*
 * Loads a page of articles for one category and marks articles as refused, sending both requests
 * through one InformationItemBuilder and passing results to the fragment view. Each method
 * composes the view's bindToLife and RxUtils.defaultSchedulers_single transformers before
 * subscribing. Failures only toast the throwable's message.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.home.bean.InformationDelBean;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.home.contract.InformationItemFragmentContract;
import com.gardabex.hobby.home.request.InformationItemBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

import java.util.List;

public class InformationItemPresenter implements InformationItemFragmentContract.Presenter {
    private Context mContext;
    private InformationItemFragmentContract.View mView;
    private InformationItemBuilder mBuilder;

    /**
     * The builder is created here and kept for the presenter's life. The view must be non-null,
     * because every request calls bindToLife on it.
     */
    public InformationItemPresenter(Context context, InformationItemFragmentContract.View view){
        mContext = context;
        mView = view;
        mBuilder = new InformationItemBuilder();
    }

    @Override
    public void searchFavoritiesByIdOrTitle(String userId, Integer categoryId, String title, Integer page, Integer size) {
        // Arguments pass through unchanged, and the returned list goes straight to
        // setDataToViewPager without filtering. The category id is not sent back with it.
        mBuilder.searchFavoritiesByIdOrTitle(userId, categoryId, title, page, size)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<InformationItemBean>>() {
                    @Override
                    public void onDataCallback(List<InformationItemBean> responseObj) {
                        if (null != mView) {
                            mView.setDataToViewPager(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    @Override
    public void refuseArticles(String userId, long articleId, long channelId, Integer status) {
        // Success triggers a full refreshView() rather than removing one item locally. The
        // InformationDelBean body is not read.
        mBuilder.refuseArticles(userId, articleId, channelId, status)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<InformationDelBean>() {
                    @Override
                    public void onDataCallback(InformationDelBean responseObj) {
                        if (null != mView) {
                            mView.refreshView();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // On failure refreshView is not called, so the article stays as displayed.
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }
}
