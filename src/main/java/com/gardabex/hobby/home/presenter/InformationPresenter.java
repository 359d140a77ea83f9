/*
 * Backs the home information fragment: loads the user's favorites and the weather, pages articles
 * by category or group, refuses, collects and subscribes to articles, manages follow groups, loads
 * the city list and reads the search history. Network calls go through InformationFragmentBuilder
 * or InformationItemBuilder, or through a new InfomationWebViewBuilder or EventFilterCityBuilder
 * made per call. Each is composed with the view's bindToLife and RxUtils.defaultSchedulers_single
 * before subscribing with a DefaultRetrofitObserver. Results are pushed to the view. Most failures
 * only toast the message, while the favorites and category searches also fall back to
 * loadEmptyView. getHistory is the only method that makes no request; it answers synchronously
 * from HobbySharedPreferences.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.event.request.EventFilterCityBuilder;
import com.gardabex.hobby.home.bean.ArticleOfFollowGroupBean;
import com.gardabex.hobby.home.bean.InformationDelBean;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.RequestModifyGroupBean;
import com.gardabex.hobby.home.bean.SearchSubsBean;
import com.gardabex.hobby.home.bean.weather.WeatherBean;
import com.gardabex.hobby.home.contract.InformationFragmentContract;
import com.gardabex.hobby.home.request.InfomationWebViewBuilder;
import com.gardabex.hobby.home.request.InformationFragmentBuilder;
import com.gardabex.hobby.home.request.InformationItemBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：主页信息
 */


public class InformationPresenter implements
        InformationFragmentContract.Presenter {
    private Context mContext;
    /**
     * Receives every callback and is dereferenced while each request is built, so it must be
     * non-null whenever a network method is called.
     */
    private InformationFragmentContract.View mView;
    /**
     * Serves favorites, weather, follow-group queries and changes, and the article and
     * subscription searches.
     */
    private InformationFragmentBuilder mBuilder;
    /**
     * Serves the category/group paging search and refuseArticles, the same request types
     * InformationItemPresenter sends.
     */
    private InformationItemBuilder mItemBuilder;


    /**
     * Both builders are created once here. The web-view and city builders are instead made inside
     * the methods that need them.
     */
    public InformationPresenter(Context context,
                                InformationFragmentContract.View view) {
        this.mContext = context;
        this.mView = view;
        mBuilder = new InformationFragmentBuilder();
        mItemBuilder = new InformationItemBuilder();

    }

    @Override
    public void getUserFavofities(String userId) {
        mBuilder.queryFavorities(userId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ServiceAllHobbyBean>>() {
                    @Override
                    public void onDataCallback(List<ServiceAllHobbyBean> responseObj) {
                        // An empty reply calls neither updateView nor loadEmptyView, so the view
                        // keeps its previous state. Only a failure switches it to the empty view.
                        if(!CollectionUtils.isEmpty(responseObj)){
                            new ArrayList<>();
                            if (null!=mView){
                                mView.updateView(responseObj);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                        // Unlike the empty-list case above, a failure both toasts and shows the
                        // empty view.
                        if (null != mView) {
                            mView.loadEmptyView();
                        }
                    }
                });
    }

    @Override
    public void getWeather(String name) {
        // The name is passed as given. Success hands the WeatherBean to setWeatherData, and
        // failure leaves the view's weather data unchanged.
        mBuilder.getWeather(name).compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<WeatherBean>() {
                    @Override
                    public void onDataCallback(WeatherBean responseObj) {
                        if (null != mView) {
                            mView.setWeatherData(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });

    }

    @Override
    public void searchFavoritiesByIdOrTitle(String userId, Integer categoryId, String title, Integer page, Integer size) {
        mItemBuilder.searchFavoritiesByIdOrTitle(userId, categoryId, title,  page, size)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<InformationItemBean>>() {
                    @Override
                    public void onDataCallback(List<InformationItemBean> responseObj) {
                        if (null != mView) {
                            // categoryId is captured from the call and sent back with the list, so
                            // each result carries the category it was requested for. For example,
                            // a reply to a request for categoryId 5 arrives as
                            // setDataToViewPager(list, 5).
                            mView.setDataToViewPager(responseObj,categoryId);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                        if (null != mView) {
                            mView.loadEmptyView();
                        }
                    }

                    // onError is overridden as well. The base observer's handling runs first, then
                    // the empty view is loaded, so errors delivered through this path also leave
                    // the view empty.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (null != mView) {
                            mView.loadEmptyView();
                        }
                    }
                });
    }

    @Override
    public void searchFavoritiesByIdOrTitle(String userId, Integer categoryId, String groupId,String title, Integer page, Integer size) {
        // Same as the overload above, with groupId inserted between categoryId and title in the
        // builder call. The result is still tagged with categoryId, not groupId.
        mItemBuilder.searchFavoritiesByIdOrTitle(userId, categoryId, groupId, title,  page, size)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<InformationItemBean>>() {
                    @Override
                    public void onDataCallback(List<InformationItemBean> responseObj) {
                        if (null != mView) {
                            mView.setDataToViewPager(responseObj,categoryId);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                        if (null != mView) {
                            mView.loadEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (null != mView) {
                            mView.loadEmptyView();
                        }
                    }
                });
    }

    @Override
    public void refuseArticles(String userId, long articleId, long channelId, Integer status) {
        // Here success calls showSearchResult(), whereas InformationItemPresenter refreshes its
        // view for the same request. The InformationDelBean body is ignored.
        mItemBuilder.refuseArticles(userId, articleId, channelId, status)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<InformationDelBean>() {
                    @Override
                    public void onDataCallback(InformationDelBean responseObj) {
                        if (null != mView) {
                            mView.showSearchResult();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });

    }

    @Override
    public void loadCityData() {
        // A new EventFilterCityBuilder is made on every call rather than kept in a field.
        EventFilterCityBuilder eventFilterCityBuilder = new EventFilterCityBuilder();
        eventFilterCityBuilder.getFilterCityList()
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseFilterCityBean>>() {
                    @Override
                    public void onDataCallback(List<ResponseFilterCityBean> responseObj) {
                        if (null!=mView){
                            mView.loadCityDataSuccess(responseObj);
                        }
                    }

                    // Failure is ignored entirely: no toast is shown and loadCityDataSuccess is
                    // simply not called.
                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    @Override
    public void collectArticle(InformationItemBean data, int articleId, int position) {
        // Uses a throwaway InfomationWebViewBuilder for the same collect request
        // InfomationWebViewPresenter sends. Result code 1 marks a collect, and code 2 (in
        // cancelCollectArticle) marks an uncollect.
        new InfomationWebViewBuilder().collectArticle(articleId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<String>() {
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
        // Mirror of collectArticle reporting code 2, e.g. position 4 yields showCollectResult(2,
        // data, 4).
        new InfomationWebViewBuilder().cancelCollectArticle(articleId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<String>() {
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

    @Override
    public void subscribeArticle(InformationItemBean data, int articleId, int position) {
        // The subscription is keyed by data.getChannelName() with action 1, so data must be
        // non-null when this is called. articleId takes no part in the request.
        new InfomationWebViewBuilder().subscribeArticle(data.getChannelName(),1)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<String>() {
                    @Override
                    public void onDataCallback(String responseObj) {
                        if (null != mView) {
                            mView.showSubscribeResult(1,data, position);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    @Override
    public void subscribeArticle(InformationItemBean data, int articleId, int position, String groupId) {
        // Variant that also passes groupId as the third argument. Success reports code 1, exactly
        // like the overload without a group.
        new InfomationWebViewBuilder().subscribeArticle(data.getChannelName(),1,groupId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<String>() {
                    @Override
                    public void onDataCallback(String responseObj) {
                        if (null != mView) {
                            mView.showSubscribeResult(1,data, position);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    @Override
    public void cancelSubscribeArticle(InformationItemBean data, int articleId, int position) {
        // Unsubscribing reuses subscribeArticle with action 2 instead of a separate call, and the
        // view gets code 2, e.g. showSubscribeResult(2, data, position).
        new InfomationWebViewBuilder().subscribeArticle(data.getChannelName(),2)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<String>() {
                    @Override
                    public void onDataCallback(String responseObj) {
                        if (null != mView) {
                            mView.showSubscribeResult(2,data, position);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    @Override
    public void getGroupNumbers() {
        // The request body is a freshly constructed NuLLBean. The returned list of
        // ArticleOfFollowGroupBean goes to getGroupNumbersSuccess as it arrives.
        mBuilder.queryGroupNumbers(new NuLLBean())
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ArticleOfFollowGroupBean>>() {
                    @Override
                    public void onDataCallback(List<ArticleOfFollowGroupBean> responseObj) {
                        if (null != mView) {
                            mView.getGroupNumbersSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    @Override
    public void relationGroup(RequestModifyGroupBean requestModifyGroupBean) {
        // Sends the RequestModifyGroupBean through listFollowRelationGroup. Success only signals
        // relationGroupSuccess(); nothing from the NuLLBean reply reaches the view.
        mBuilder.listFollowRelationGroup(requestModifyGroupBean)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {
                    @Override
                    public void onDataCallback(NuLLBean responseObj) {
                        if (null != mView) {
                            mView.relationGroupSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    @Override
    public void addGroup(String groupName) {
        // The group name is sent as given, with no empty or duplicate check here. On success the
        // view only hears addGroupSuccess().
        mBuilder.addGroup(groupName)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {
                    @Override
                    public void onDataCallback(NuLLBean responseObj) {
                        if (null != mView) {
                            mView.addGroupSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    @Override
    public void searchArticles(String title, Integer page, Integer size) {
        // Title search with no category. Paging arguments pass through unchanged, results go to
        // showSearchArticleSuccess, and a failure has no empty-view fallback.
        mBuilder.searchArticles(title,page,size)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<InformationItemBean>>() {
                    @Override
                    public void onDataCallback(List<InformationItemBean> responseObj) {
                        if (null != mView) {
                            mView.showSearchArticleSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    @Override
    public void searchSubscription(String name, Integer page, Integer size) {
        // Searches subscriptions by name with the same paging pattern; results arrive as
        // SearchSubsBean items for showSearchSubsSuccess.
        mBuilder.searchSubscription(name,page,size)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<SearchSubsBean>>() {
                    @Override
                    public void onDataCallback(List<SearchSubsBean> responseObj) {
                        if (null != mView) {
                            mView.showSearchSubsSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    @Override
    public void getHistory() {
        // The null start value is always overwritten by the read two lines below.
        List<String> result = null;
        // The key is fixed here, so history saved under any other key is not shown.
        String HISTORY_CLASSIFY_SEARCHID = "key_search_history";
        // Read synchronously on the calling thread, with no request or lifecycle binding. The list
        // is passed on without a null or empty check.
        result = HobbySharedPreferences.getHistoryDataList(HISTORY_CLASSIFY_SEARCHID);
        if (mView != null) {
            mView.showHistory(result);
        }
    }
}
