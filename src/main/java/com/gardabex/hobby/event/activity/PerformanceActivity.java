/*
 * Shows performances for one category and city, loaded through a presenter and displayed in a
 * pull-to-refresh list. The static launch method puts the category id and city name into the
 * intent. initData reads them back and asks the presenter for page 1 of 20 items. Each
 * loadPerformanceListDataSuccess rebuilds the adapter, layout manager and spacing decoration and
 * fills the list, and a refresh repeats the same request. The activity is registered on the
 * default EventBus from initView until onDestroy, and a SelectPerformanceBean event closes it.
 */
package com.gardabex.hobby.event.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.adapter.viewholder.PerformanceViewHolder;
import com.gardabex.hobby.event.bean.MovieBean;
import com.gardabex.hobby.event.bean.MovieNearbyBean;
import com.gardabex.hobby.event.bean.MovieSearchBean;
import com.gardabex.hobby.event.bean.PerformanceListBean;
import com.gardabex.hobby.event.bean.SelectPerformanceBean;
import com.gardabex.hobby.event.contract.MovieContract;
import com.gardabex.hobby.event.presenter.MoviePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PerformanceActivity extends HobbyBaseActivity<MovieContract.Presenter> implements SwipeRefreshLayout
        .OnRefreshListener,RecyclerArrayAdapter.OnLoadMoreListener,MovieContract.View {
    private static final String TAG = PerformanceActivity.class.getSimpleName();

    /**
     * Intent extra keys shared by launch and initData; both sides must use the same constants or
     * the values arrive as defaults.
     */
    private static final String EXTRA_KEY_CATEGORY = "extra_key_category";
    private static final String EXTRA_KEY_CITY_NAME = "extra_key_city_name";


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.content_iv)
    TextView contentIv;
    @BindView(R.id.publish_iv)
    ImageView publishIv;

    private RecyclerArrayAdapter<PerformanceListBean> adapter;
    private List<PerformanceListBean> mTopicEntities = new ArrayList<>();

    /**
     * Sent with every request; page starts at 1 and is not changed in this class, so every load
     * asks for the same first 20 items.
     */
    private int page = 1;
    private int size = 20;

    private DividerDecoration mItemDecoration;


    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private int categoryId;
    /**
     * initData overwrites this default with the launch extra, which is null when the activity was
     * started without that extra.
     */
    private String cityName = "上海";

    public static void launch(Context context, int id_category, String cityName) {
        Intent intent = new Intent(context, PerformanceActivity.class);
        intent.putExtra(EXTRA_KEY_CATEGORY, id_category);
        intent.putExtra(EXTRA_KEY_CITY_NAME, cityName);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_movie;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without this registration the subscriber below
        // would never be called.
        EventBus.getDefault().register(this);
        contentIv.setText("选择演出");
        publishIv.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery means an event the bus still holds from before registration is handed over
     * as soon as initView registers, so the screen can close right after opening. The event is not
     * removed from the bus here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMovieName(SelectPerformanceBean poiAddressBean) {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        categoryId = getIntent().getIntExtra(EXTRA_KEY_CATEGORY, 0);
        cityName = getIntent().getStringExtra(EXTRA_KEY_CITY_NAME);
        // First load; its result arrives in loadPerformanceListDataSuccess, which builds the list.
        mPresenter.loadPerformanceListData(categoryId, page, size,cityName);
    }

    @Override
    public MovieContract.Presenter initPresenter() {
        return new MoviePresenter(this);
    }


    @Override
    public void onRefresh() {
        // Reuses the same category, page, size and city, so a pull-to-refresh reloads the first
        // page rather than appending a new one.
        mPresenter.loadPerformanceListData(categoryId, page, size,cityName);
    }

    @Override
    public void onLoadMore() {
    }

    @OnClick({R.id.back_iv, R.id.publish_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.publish_iv:
                break;
        }
    }

    @Override
    public void updateView(MovieSearchBean movieSearchBean, MovieNearbyBean movieNearbyBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void loadPerformanceListDataSuccess(List<PerformanceListBean> performanceListBeanList) {

        // Cleared before refilling, so each success replaces the earlier results instead of adding
        // to them.
        mTopicEntities.clear();
        mTopicEntities.addAll(performanceListBeanList);


        // A fresh adapter is created on every success and assigned inline to the field, so the
        // addAll at the end fills this new adapter. Each row's holder is a PerformanceViewHolder.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<PerformanceListBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PerformanceViewHolder(parent);
            }

        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // A transparent 5dp gap, converted to pixels, is placed between rows;
        // setDrawLastItem(false) leaves no gap after the last row.
        DividerDecoration itemDecoration = new DividerDecoration(
                Color.TRANSPARENT, (int) DensityUtils.dp2px(5f), 0, 0);
        itemDecoration.setDrawLastItem(false);
        // The decoration from a previous success is removed first, so only one is ever attached.
        if (mItemDecoration != null) {
            recyclerView.getRecyclerView().removeItemDecoration(mItemDecoration);
        }
        mItemDecoration = itemDecoration;
        recyclerView.addItemDecoration(itemDecoration);
        // The refresh listener is attached only here, so pull-to-refresh is wired up by the first
        // successful load.
        recyclerView.setRefreshListener(this);

        adapter.addAll(mTopicEntities);

    }

    @Override
    public void loadPerformanceDetailDataSuccess(PerformanceListBean performanceListBeanList) {

    }

    @Override
    public void requestMovieListDataSuccess(MovieBean movieBean) {

    }


}
