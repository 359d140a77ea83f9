/*
 * Loads the hobby category list from the server through SelectHobbyBuilder. The request is bound
 * to the view's lifecycle and run on RxUtils' default schedulers. A non-empty result is passed to
 * the view's setAllView. Each item is also mapped to a Hobby entity.
 */
package com.gardabex.hobby.account.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.CollectionUtils;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.account.contract.SelectHobbyContract;
import com.gardabex.hobby.account.request.SelectHobbyBuilder;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

import java.util.ArrayList;
import java.util.List;

public class SelectHobbyPresenter implements SelectHobbyContract.Presenter {
    private Context mContext;
    private SelectHobbyContract.View mView;
    /**
     * Owns the builder whose static service performs the category request.
     */
    private SelectHobbyBuilder mSelectHobbyBuilder;

    public SelectHobbyPresenter(Context context, SelectHobbyContract.View view) {
        this.mContext = context;
        this.mView = view;
        this.mSelectHobbyBuilder = new SelectHobbyBuilder();
    }

    @Override
    public void getData() {
        mSelectHobbyBuilder.getCategorys()
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ServiceAllHobbyBean>>() {
                    @Override
                    public void onDataCallback(List<ServiceAllHobbyBean> list) {
                        // An empty result returns here, so the view is never given an empty list
                        // and no entities are built.
                        if (CollectionUtils.isEmpty(list)) {
                            return;
                        }
                        if (mView != null) {
                            mView.setAllView(list);
                        }
                        List<Hobby> hobbies = new ArrayList<>();
                        Hobby hobby;
                        // Builds one Hobby per bean, in list order. The fields go in the order the
                        // constructor takes them: id, name, icon, leaf, parentId.
                        for (ServiceAllHobbyBean one : list) {
                            hobby = new Hobby(one.id, one.name, one.icon, one.leaf, one.parentId);
                            hobbies.add(hobby);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });


    }
}
