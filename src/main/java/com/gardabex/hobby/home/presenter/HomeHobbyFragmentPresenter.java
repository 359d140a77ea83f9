/*
 * Fetches users for a hobby category through one QueryCategoryBuilder, created in the constructor
 * and reused. getCategoryUsers sends the caller's HomeFilterRequestBean and passes the returned
 * list straight to setDataToView. Failure and error both end in getDataError, with no toast.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.gardabex.hobby.home.bean.HomeFilterRequestBean;
import com.gardabex.hobby.home.bean.HomeHobbyResponseBean;
import com.gardabex.hobby.home.contract.HomeHobbyFragmentContract;
import com.gardabex.hobby.home.request.QueryCategoryBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

import java.util.List;

public class HomeHobbyFragmentPresenter implements HomeHobbyFragmentContract.Presenter {

    private HomeHobbyFragmentContract.View mView;
    private Context mContext;
    private QueryCategoryBuilder mQueryCategoryBuilder;

    public HomeHobbyFragmentPresenter(Context context, HomeHobbyFragmentContract.View view) {
        mContext = context;
        mView = view;
        mQueryCategoryBuilder = new QueryCategoryBuilder();
    }

    @Override
    public void getCategoryUsers(HomeFilterRequestBean requestBean) {
        // The request bean goes to queryCategories unchanged. Any filtering comes only from its
        // fields.
        mQueryCategoryBuilder.queryCategories(requestBean).compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<HomeHobbyResponseBean>>() {
                    @Override
                    public void onDataCallback(List<HomeHobbyResponseBean> responseObj) {
                        // There is no empty check, so an empty list also reaches setDataToView as
                        // a normal result.
                        if (mView != null)
                            mView.setDataToView(responseObj);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (mView != null) {
                            mView.getDataError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Superclass handling runs first, then the view gets the same getDataError
                        // callback that onFailure uses.
                        super.onError(e);
                        if (mView != null) {
                            mView.getDataError();
                        }
                    }

                });



    }
}
