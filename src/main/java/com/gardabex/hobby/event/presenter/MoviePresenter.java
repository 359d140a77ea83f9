/*
 * Loads data for the movie and performance screens and reports it through MovieContract.View.
 * loadLocalData runs two blocking requests on a single-thread pool, parses both replies with Gson,
 * and passes the two parsed beans to updateView together. It also builds a fixed list of fifteen
 * topic titles on the calling thread. The performance list, performance detail and movie list
 * requests each build a new PerformanceBuilder, go through the view's bindToLife transformer and
 * the default single schedulers, forward data on success, and ignore failures.
 */
package com.gardabex.hobby.event.presenter;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.minevan.base.rx.RxUtils;
import com.gardabex.hobby.event.bean.MovieBean;
import com.gardabex.hobby.event.bean.MovieNearbyBean;
import com.gardabex.hobby.event.bean.MovieSearchBean;
import com.gardabex.hobby.event.bean.PerformanceListBean;
import com.gardabex.hobby.event.bean.TopicEntity;
import com.gardabex.hobby.event.contract.MovieContract;
import com.gardabex.hobby.event.request.PerformanceBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.thirdManage.utils.JuheNetUtil;
import com.gardabex.hobby.thirdManage.utils.ThreadManager;

import java.util.ArrayList;
import java.util.List;

public class MoviePresenter implements MovieContract.Presenter {
    private MovieContract.View mView;

    public MoviePresenter(MovieContract.View view) {
        mView = view;
    }

    /**
     * 在后台线程请求聚合电影数据
     */
    @Override
    public void loadLocalData() {

        // The runnable runs on ThreadManager's single pool, so the code after it can finish before
        // either reply arrives.
        ThreadManager.getSinglePool().execute(new Runnable() {
            @Override
            public void run() {
                // The two requests run one after the other on the pool thread; the second starts
                // only after the first has returned its string.
                String s = JuheNetUtil.getRequest1();
                String s2 = JuheNetUtil.getRequest2();
                MovieSearchBean movieSearchBean = new Gson().fromJson(s, MovieSearchBean.class);
                MovieNearbyBean movieNearbyBean = new Gson().fromJson(s2,MovieNearbyBean.class);

                // The view gets both beans in one call, so it is updated only after both requests
                // and both parses finish.
                mView.updateView(movieSearchBean,movieNearbyBean);

                Logger.d("devtag" + " == " + "请求聚合电影数据");
            }
        });

        // The fifteen titles are added in the fixed order below, from 全    部 at index 0 to 台    球
        // at index 14.
        List<TopicEntity> topicEntities = new ArrayList<>();

        TopicEntity topicEntity = new TopicEntity();
        topicEntity.setTitle("全    部");

        TopicEntity topicEntity1 = new TopicEntity();
        topicEntity1.setTitle("旅    游");

        TopicEntity topicEntity2 = new TopicEntity();
        topicEntity2.setTitle("电    影");

        TopicEntity topicEntity3 = new TopicEntity();
        topicEntity3.setTitle("音    乐");

        TopicEntity topicEntity4 = new TopicEntity();
        topicEntity4.setTitle("吃    饭");

        TopicEntity topicEntity5 = new TopicEntity();
        topicEntity5.setTitle("美    女");

        TopicEntity topicEntity6 = new TopicEntity();
        topicEntity6.setTitle("游    戏");

        TopicEntity topicEntity7 = new TopicEntity();
        topicEntity7.setTitle("动    漫");

        TopicEntity topicEntity8 = new TopicEntity();
        topicEntity8.setTitle("直    播");

        TopicEntity topicEntity9 = new TopicEntity();
        topicEntity9.setTitle("视    频");

        TopicEntity topicEntity10 = new TopicEntity();
        topicEntity10.setTitle("运    动");

        TopicEntity topicEntity11 = new TopicEntity();
        topicEntity11.setTitle("篮    球");

        TopicEntity topicEntity12 = new TopicEntity();
        topicEntity12.setTitle("网    球");

        TopicEntity topicEntity13 = new TopicEntity();
        topicEntity13.setTitle("排    球");

        TopicEntity topicEntity14 = new TopicEntity();
        topicEntity14.setTitle("台    球");

        topicEntities.add(topicEntity);
        topicEntities.add(topicEntity1);
        topicEntities.add(topicEntity2);
        topicEntities.add(topicEntity3);
        topicEntities.add(topicEntity4);
        topicEntities.add(topicEntity5);
        topicEntities.add(topicEntity6);
        topicEntities.add(topicEntity7);
        topicEntities.add(topicEntity8);
        topicEntities.add(topicEntity9);
        topicEntities.add(topicEntity10);
        topicEntities.add(topicEntity11);
        topicEntities.add(topicEntity12);
        topicEntities.add(topicEntity13);
        topicEntities.add(topicEntity14);
    }

    /**
     * 演出列表
     */
    @Override
    public void loadPerformanceListData(int categoryId, int page, int size, String cityName) {
        // The paging values page and size and the city name are passed to the builder as given;
        // the result list goes to the view only when data arrives.
        new PerformanceBuilder().requestPerformanceListData(categoryId,page,size,cityName).compose(mView.bindToLife()).compose(RxUtils.<List<PerformanceListBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<PerformanceListBean>>() {
                    @Override
                    public void onDataCallback(List<PerformanceListBean> responseObj) {
                        Logger.e("devtag" + responseObj.toString());
                        if (mView != null)
                            mView.loadPerformanceListDataSuccess(responseObj);
                    }

                    // Failures are ignored: the view gets no callback and no message is shown.
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });

    }

    /**
     * 演出详情
     */
    @Override
    public void loadPerformanceDetailData(int categoryId, int id, String cityName) {
        // Looks up one performance by category, id and city, and passes the single bean to the
        // view.
        new PerformanceBuilder().requestPerformanceDetailData(categoryId,id,cityName).compose(mView.bindToLife()).compose(RxUtils.<PerformanceListBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<PerformanceListBean>() {
                    @Override
                    public void onDataCallback(PerformanceListBean responseObj) {
                        if (mView != null)
                            mView.loadPerformanceDetailDataSuccess(responseObj);

                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    /**
     * 电影列表
     */
    @Override
    public void requestMovieListData(String city, String longitude, String latitude) {
        // Longitude and latitude are passed through as strings together with the city; on success
        // the MovieBean goes to the view.
        new PerformanceBuilder().requestMovieListData(city,longitude,latitude).compose(mView.bindToLife()).compose(RxUtils.<MovieBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<MovieBean>() {
                    @Override
                    public void onDataCallback(MovieBean responseObj) {
                        if (mView != null)
                            mView.requestMovieListDataSuccess(responseObj);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }
}
