/*
 * Drives the follow-group settings screen: each method sends one request for group data or a group
 * change and, on success, calls the matching view method. The group requests share one
 * InformationFragmentBuilder created in the constructor, while cancelNotice makes a new
 * InfomationWebViewBuilder on each call. On failure every method only shows the error message as a
 * toast; the view gets no callback, so it must not wait for one.
 */
package com.gardabex.hobby.home.presenter;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.home.bean.ArticleOfFollowGroupBean;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.RequestModifyGroupBean;
import com.gardabex.hobby.home.bean.RequestSortGroupBean;
import com.gardabex.hobby.home.contract.AddNumbersContract;
import com.gardabex.hobby.home.request.InfomationWebViewBuilder;
import com.gardabex.hobby.home.request.InformationFragmentBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

import miratro.bean.ArticleOfFollowRelationGroupBean;

import java.util.List;

/**
 * 关注号分组设置---添加Presenter
 */
public class AddNumbersPresenter implements AddNumbersContract.Prestenter {
    private AddNumbersContract.View mView;
    /**
     * Shared by all the group calls for the presenter's lifetime.
     */
    private InformationFragmentBuilder mBuilder;

    /**
     * The view must not be null, since every call dereferences it to build its request chain.
     */
    public AddNumbersPresenter(AddNumbersContract.View mView) {
        this.mView = mView;
        mBuilder = new InformationFragmentBuilder();
    }


    @Override
    public void getGroupNumbers() {
        // The list request sends an empty NuLLBean as its body, and the returned groups go to the
        // view unchanged.
        mBuilder.queryGroupNumbers(new NuLLBean())
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ArticleOfFollowGroupBean>>() {
                    @Override
                    public void onDataCallback(List<ArticleOfFollowGroupBean> articleOfFollowGroupBeanList) {
                        if(mView!=null){
                            mView.getGroupNumbersSuccess(articleOfFollowGroupBeanList);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        MainThreadPostUtils.toast(e.getMessage());
                    }
                });
    }


    @Override
    public void getGroupRelationsList(String id) {
        // Fetches the followed accounts linked to the group with this id and passes the list on as
        // returned.
        mBuilder.queryListFollowRelationGroup(id)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ArticleOfFollowRelationGroupBean>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        MainThreadPostUtils.toast(e.getMessage());
                    }

                    @Override
                    public void onDataCallback(List<ArticleOfFollowRelationGroupBean> articleOfFollowRelationGroupBeanList) {
                        if(mView!=null){
                            mView.getGroupRelationsListSuccess(articleOfFollowRelationGroupBeanList);
                        }
                    }
                });
    }

    @Override
    public void orderGroup(RequestSortGroupBean requestSortGroupBean) {
        mBuilder.orderGroup(requestSortGroupBean)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {
                    @Override
                    public void onFailure(Throwable e) {
                        MainThreadPostUtils.toast(e.getMessage());
                    }

                    @Override
                    public void onDataCallback(NuLLBean nullObj) {
                        if(mView!=null){
                            mView.orderGroupSuccess();
                        }
                    }
                });
    }

    @Override
    public void deleteGroup(String id) {
        mBuilder.deleteGroup(id)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {
                    @Override
                    public void onFailure(Throwable e) {
                        MainThreadPostUtils.toast(e.getMessage());
                    }

                    @Override
                    public void onDataCallback(NuLLBean nullObj) {
                        if(mView!=null){
                            mView.deleteGroupSuccess();
                        }
                    }
                });
    }

    @Override
    public void cancelNotice(String name) {
        // The name is sent to subscribeArticle with the fixed value 2; the reply string is not
        // used, only its arrival.
        new InfomationWebViewBuilder().subscribeArticle(name,2)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<String>() {
                    @Override
                    public void onFailure(Throwable e) {
                        MainThreadPostUtils.toast(e.getMessage());
                    }

                    @Override
                    public void onDataCallback(String infomationCarouseBeanList) {
                        if(mView!=null){
                            mView.cancelNoticeSuccess();
                        }
                    }
                });
    }

    @Override
    public void addGroup(String groupName) {
        mBuilder.addGroup(groupName)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {
                    @Override
                    public void onFailure(Throwable e) {
                        MainThreadPostUtils.toast(e.getMessage());
                    }

                    @Override
                    public void onDataCallback(NuLLBean nullObj) {
                        if(mView!=null){
                            mView.addGroupSuccess();
                        }
                    }
                });
    }

    @Override
    public void relationGroup(RequestModifyGroupBean requestModifyGroupBean) {
        // Saves the group membership described by the request through listFollowRelationGroup,
        // then signals relationGroupSuccess.
        mBuilder.listFollowRelationGroup(requestModifyGroupBean)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {
                    @Override
                    public void onFailure(Throwable e) {
                        MainThreadPostUtils.toast(e.getMessage());
                    }

                    @Override
                    public void onDataCallback(NuLLBean nullObj) {
                        if(mView!=null){
                            mView.relationGroupSuccess();
                        }
                    }
                });
    }
}
