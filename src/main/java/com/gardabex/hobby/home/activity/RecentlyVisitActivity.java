/*
 * Lists profile visitors in two tabs, paging through results COUNT (20) at a time with
 * pull-to-refresh and load-more. type picks the request: 1 calls queryAccessHistoryUsers and 2
 * calls queryMyAccessHistoryUsers. Results come back through showAccessHistory and
 * showMyAccessHistory, which use isRefresh to decide whether to replace or append the adapter's
 * rows. The "percent" value gates the first tab: below 60 it shows emptyView, with a button to
 * EditUserDetailActivity, instead of loading. The activity stays registered on EventBus from
 * initView to onDestroy, so a RefreshRecentlyBean can update percent and trigger a reload.
 */
package com.gardabex.hobby.home.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.minevan.base.utils.DensityUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.activity.userInfo.EditUserDetailActivity;
import com.gardabex.hobby.home.adapter.viewholder.RecentlyItemHolder;
import com.gardabex.hobby.home.bean.RefreshRecentlyBean;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.home.contract.RecentlyVisitContract;
import com.gardabex.hobby.home.presenter.RecentlyVisitPresenter;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.SpaceItemDecoration;
import com.gardabex.hobby.utils.ValidatesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述: 最近来访界面
 */
public class RecentlyVisitActivity extends HobbyBaseActivity<RecentlyVisitContract.Presenter> implements RecentlyVisitContract.View, RecentlyItemHolder.OnItemClickListener {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.text_1)
    TextView text_1;
    @BindView(R.id.text_2)
    TextView text_2;
    @BindView(R.id.xian1)
    View xian1;
    @BindView(R.id.xian2)
    View xian2;
    @BindView(R.id.visiter)
    EasyRecyclerView visiter;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.goComplete)
    ImageView goComplete;
    private RecyclerArrayAdapter<VisiterBean> adapter;
    /**
     * Read from the "percent" extra and parsed with Integer.valueOf in initData, so it must hold
     * an integer string; null or non-numeric text throws NumberFormatException there.
     */
    private String percent;
    private final int COUNT = 20;
    /**
     * 1-based page number: reset to 1 before a refresh or tab load, and incremented by load-more.
     */
    private int VISIT_PAGE = 1;
    /**
     * Set true before a first-page request and false before a next-page request; the show methods
     * read it to decide whether to clear or append.
     */
    private boolean isRefresh = true;
    private int type = 1;
    /**
     * Holds only the last page the presenter returned, not every loaded row. The show methods
     * replace it, and onMoreShow uses its size to decide whether another page exists.
     */
    private List<VisiterBean> list = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_recently_visit;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("最近来访");
        // getExtras() returns null when the intent has no extras, so the launcher must supply a
        // bundle.
        percent = getIntent().getExtras().getString("percent");
        MMLog.e("percent:"+percent);
        visiter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        visiter.addItemDecoration(new SpaceItemDecoration(0, 0, (int) DensityUtils.dp2px(10), 0));
        visiter.setItemAnimator(new DefaultItemAnimator());
        adapter = new RecyclerArrayAdapter<VisiterBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecentlyItemHolder(parent, RecentlyVisitActivity.this);
            }
        };
        visiter.setAdapterWithProgress(adapter);
        adapter.addAll(list);
        // A pull reloads page 1 of the active tab and shows the list, even if the percent gate had
        // hidden it.
        visiter.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                emptyView.setVisibility(View.GONE);
                visiter.setVisibility(View.VISIBLE);
                isRefresh = true;
                VISIT_PAGE = 1;
                if (type == 1) {
                    mPresenter.queryAccessHistoryUsers(VISIT_PAGE, COUNT);
                } else {
                    mPresenter.queryMyAccessHistoryUsers(VISIT_PAGE, COUNT);
                }
            }
        });
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Asks for the next page only when the last page was full. For example, 20 rows
                // moves VISIT_PAGE from 1 to 2 and queries again, while 13 rows stops the footer
                // and shows the no-more layout.
                if (!ValidatesUtil.isEmpty(list) && list.size() == COUNT) {
                    isRefresh = false;
                    VISIT_PAGE++;
                    if (type == 1) {
                        mPresenter.queryAccessHistoryUsers(VISIT_PAGE, COUNT);
                    } else {
                        mPresenter.queryMyAccessHistoryUsers(VISIT_PAGE, COUNT);
                    }
                } else {
                    adapter.stopMore();
                    adapter.setNoMore(R.layout.view_nomore);
                }
            }

            @Override
            public void onMoreClick() {
                // Only clears isRefresh; no request is made here.
                isRefresh = false;
            }
        });

    }

    @Override
    protected void initData() {
        // A percent of 59 shows the completion prompt; 60 or more loads the first page of the tab
        // 1 query. The tab 1 tap and the EventBus handler both call initData, so the gate applies
        // each time.
        if (Integer.valueOf(percent)<60){
            emptyView.setVisibility(View.VISIBLE);
            visiter.setVisibility(View.GONE);
            goComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(EditUserDetailActivity.class);
                }
            });
        }else{
            emptyView.setVisibility(View.GONE);
            visiter.setVisibility(View.VISIBLE);
            visiter.showProgress();
            // The Handler is bound to the main thread's looper here, so the query starts about 150
            // ms later on the main thread, after the progress view is showing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isRefresh = true;
                    VISIT_PAGE = 1;
                    mPresenter.queryAccessHistoryUsers(VISIT_PAGE, COUNT);
                }
            }, 150);
        }
    }

    @Override
    public RecentlyVisitContract.Presenter initPresenter() {
        return new RecentlyVisitPresenter(this, this);
    }

    /**
     * Taps within the NoDoubleClickUtils window are ignored. Every tab tap restyles the labels,
     * but data reloads only when type actually changes, so tapping the active tab keeps its rows.
     */
    @OnClick({R.id.iv_title_left, R.id.rl_1, R.id.rl_2})
    public void onViewClicked(View view) {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.iv_title_left:
                    finish();
                    break;
                case R.id.rl_1:
                    visiter.setVisibility(View.VISIBLE);
                    xian1.setVisibility(View.VISIBLE);
                    xian2.setVisibility(View.GONE);
                    text_1.setTextColor(getResources().getColor(R.color.text_filter_five_color));
                    text_1.setTextSize(16);
                    text_2.setTextColor(getResources().getColor(R.color.text_filter_eight_color));
                    text_2.setTextSize(14);
                    if (type != 1) {
                        type = 1;
                        adapter.clear();
                        initData();
                    }
                    break;
                // Tab 2 skips the percent gate and loads directly, resetting paging just as
                // initData does for tab 1.
                case R.id.rl_2:
                    visiter.setVisibility(View.VISIBLE);
                    xian1.setVisibility(View.GONE);
                    xian2.setVisibility(View.VISIBLE);
                    text_1.setTextColor(getResources().getColor(R.color.text_filter_eight_color));
                    text_1.setTextSize(14);
                    text_2.setTextColor(getResources().getColor(R.color.text_filter_five_color));
                    text_2.setTextSize(16);
                    if (type != 2) {
                        type = 2;
                        emptyView.setVisibility(View.GONE);
                        visiter.setVisibility(View.VISIBLE);
                        adapter.removeAll();
                        visiter.showProgress();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isRefresh = true;
                                VISIT_PAGE = 1;
                                mPresenter.queryMyAccessHistoryUsers(VISIT_PAGE, COUNT);
                            }
                        }, 150);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showAccessHistory(List<VisiterBean> responseObj) {
        list = responseObj;
        if (ValidatesUtil.isEmpty(responseObj)) {
            if (isRefresh) {
                adapter.clear();
                adapter.setError(R.layout.view_empty);
            } else {
                adapter.setNoMore(R.layout.view_nomore);
                adapter.stopMore();
            }
        } else {
            MMLog.e("responseObj size = " + responseObj.size());
            if (isRefresh) adapter.clear();
            adapter.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMyAccessHistory(List<VisiterBean> responseObj) {
        list = responseObj;
        if (ValidatesUtil.isEmpty(responseObj)) {
            if (isRefresh) {
                adapter.clear();
                adapter.setError(R.layout.view_empty);
            } else {
                adapter.setNoMore(R.layout.view_nomore);
                adapter.stopMore();
            }
        } else {
            MMLog.e("responseObj size = " + responseObj.size());
            if (isRefresh) adapter.clear();
            adapter.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFollowResult() {

    }

    @Override
    public void onClick(VisiterBean data) {
        PersonalDetailActivity.launch(this, data.getUserId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshRecentlyBean bean) {
        // An external update to the completion percent re-runs the gating and loading in initData
        // when the first tab is active.
        this.percent = bean.percent;
        if (type == 1) {
            initData();
        }
    }
}
