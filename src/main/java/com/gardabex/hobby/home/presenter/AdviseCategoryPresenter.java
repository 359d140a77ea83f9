/*
 * Sends a category suggestion (a name plus a category id) through a builder that is created once
 * per presenter. The request is composed with the view's bindToLife transformer and then
 * RxUtils.defaultSchedulers_single. On success the view is told to show its result, and a failure
 * is shown as a toast of the error message.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.home.contract.AdviseCategotyContract;
import com.gardabex.hobby.home.request.AdviseCategoryBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

public class AdviseCategoryPresenter implements AdviseCategotyContract.Prestenter {
    private Context mContext;
    private AdviseCategotyContract.View mView;
    private AdviseCategoryBuilder mBuilder;

    public AdviseCategoryPresenter(Context context, AdviseCategotyContract.View view) {
        mContext = context;
        mView = view;
        // The builder is created once here and reused by every adviseCategory call, while the
        // other presenters build a new one per request.
        mBuilder = new AdviseCategoryBuilder();
    }

    @Override
    public void adviseCategory(String name, Integer categoryId) {
        mBuilder.adviseCategory(name, categoryId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<InformationItemBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<InformationItemBean>() {
                    @Override
                    public void onDataCallback(InformationItemBean responseObj) {
                        if (mView != null) {
                            // The returned InformationItemBean is not passed on, so the view
                            // learns only that the request succeeded.
                            mView.showResult();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        MainThreadPostUtils.toast(throwable.getMessage());
                    }
                });
    }

}
