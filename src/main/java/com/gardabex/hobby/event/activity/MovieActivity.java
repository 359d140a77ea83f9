/*
 * Lists the movies now playing near the stored location and closes when a movie is picked.
 * initView binds the views, registers with the default EventBus and sets up a vertical list with
 * an adapter that shows progress while loading. initData asks the presenter for the list, and
 * requestMovieListDataSuccess fills the adapter. The page registers with EventBus in initView and
 * unregisters in onDestroy, and receives a SelectMovieBean only between those two calls.
 */
package com.gardabex.hobby.event.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.minevan.base.utils.DensityUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.adapter.viewholder.MovieViewHolder;
import com.gardabex.hobby.event.bean.MovieBean;
import com.gardabex.hobby.event.bean.MovieNearbyBean;
import com.gardabex.hobby.event.bean.MovieSearchBean;
import com.gardabex.hobby.event.bean.PerformanceListBean;
import com.gardabex.hobby.event.bean.SelectMovieBean;
import com.gardabex.hobby.event.contract.MovieContract;
import com.gardabex.hobby.event.presenter.MoviePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择电影：列出所在城市正在上映的电影。点电影卡片时 MovieViewHolder 发出 SelectMovieBean，
 * 发布页收到后填上电影，本页随之关闭。
 */
public class MovieActivity extends HobbyBaseActivity<MovieContract.Presenter> implements MovieContract.View {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.content_iv)
    TextView contentIv;
    @BindView(R.id.publish_iv)
    ImageView publishIv;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private RecyclerArrayAdapter<MovieBean.PlayingEntity> adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_movie;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Must be paired with the unregister in onDestroy. Without it, posted selections would
        // still reach this destroyed page.
        EventBus.getDefault().register(this);
        contentIv.setText("选择电影");
        publishIv.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a transparent 5dp gap between cards, converted to pixels, with zero side padding.
        // setDrawLastItem(false) leaves no gap after the last card.
        DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT, (int) DensityUtils.dp2px(5f), 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter is kept in a field so the success callback can fill it.
        // setAdapterWithProgress shows the list's progress view until data arrives.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MovieBean.PlayingEntity>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MovieViewHolder(parent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The city and coordinates come from shared preferences, so the list reflects the last
        // stored location rather than a fresh one.
        mPresenter.requestMovieListData(HobbySharedPreferences.getKeyGaodeCity(), HobbySharedPreferences.getAltitude(),
                HobbySharedPreferences.getLatitude());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public MovieContract.Presenter initPresenter() {
        return new MoviePresenter(this);
    }

    //选好电影后关闭本页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMovieName(SelectMovieBean selectMovieBean) {
        finish();
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void requestMovieListDataSuccess(MovieBean movieBean) {
        // Clears first, so a repeated callback replaces the list. A null bean or a null playing
        // list leaves the list empty.
        adapter.clear();
        if (movieBean != null && movieBean.playing != null) {
            adapter.addAll(movieBean.playing);
        }
    }

    /**
     * These search, nearby and performance callbacks from the contract leave this page unchanged.
     */
    @Override
    public void updateView(MovieSearchBean beanList, MovieNearbyBean bean) {
    }

    @Override
    public void loadPerformanceListDataSuccess(List<PerformanceListBean> beans) {
    }

    @Override
    public void loadPerformanceDetailDataSuccess(PerformanceListBean bean) {
    }
}
