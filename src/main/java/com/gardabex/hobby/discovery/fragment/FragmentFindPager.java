/*
 * Shows one page of the discovery feed as a two-column staggered grid that loads posts page by
 * page through a presenter. onInflated binds views, reads the feed type from the arguments,
 * registers with the event bus and requests page 1. Pull-to-refresh resets to page 1, load-more
 * advances the page, and a type event from the bus restarts at page 1 with a new type. Every
 * request goes through initData, and the presenter answers through updateView, which uses the
 * shared isRefresh flag to replace or append to mRvList, the list the adapter shows. Tapping an
 * item opens its detail screen, or a login prompt when no account token is stored.
 */
package com.gardabex.hobby.discovery.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.DensityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.discovery.activity.TrendDetailActivity;
import com.gardabex.hobby.discovery.adapter.CommentAdapter;
import com.gardabex.hobby.discovery.adapter.FindMoodsAdapter;
import com.gardabex.hobby.discovery.bean.EventBusFindTypeBean;
import com.gardabex.hobby.discovery.bean.RequestGiveGoodBean;
import com.gardabex.hobby.discovery.bean.RequestMoodsBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodsBean;
import com.gardabex.hobby.discovery.contract.FindPagerContract;
import com.gardabex.hobby.discovery.presenter.FindPagerPresenter;
import com.gardabex.hobby.event.bean.SplashAdBean;
import com.gardabex.hobby.thirdManage.intermessage.TDManagerXy;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.widget.GridSpacingItemDecoration;
import com.gardabex.hobby.widget.SingleButtonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentFindPager extends HobbyBaseFragment<FindPagerContract.Prestenter> implements FindPagerContract.View {

    @BindView(R.id.srl_mood_list)
    SmartRefreshLayout srlMoodList;

    /**
     * True when the next updateView should replace the list, false when it should append; it is
     * set just before each request, so it reflects the most recent one.
     */
    public boolean isRefresh = true;
    private FindMoodsAdapter moodsAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.empty_btn)
    ImageView empty_btn;
    @BindView(R.id.empty_desc)
    TextView empty_desc;

    /**
     * Feed type sent with every request; it stays 1 when no arguments are given, and value 3 gets
     * its own empty-state handling in updateView.
     */
    private int findType = 1;
    /**
     * One-based page number for the next request; refresh and type changes reset it to 1,
     * load-more increments it.
     */
    private int PAGER_INDEX = 1;
    private final int PAGER_SIZE = 20;
    /**
     * The adapter receives this same list instance in initView, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<ResponseMoodsBean> mRvList = new ArrayList<>();

    Unbinder unbinder;

    @Override
    protected int initContentView() {
        return R.layout.fragment_find_pager;
    }

    @Override
    public FindPagerContract.Prestenter initPresenter() {
        return new FindPagerPresenter(getActivity(), FragmentFindPager.this);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, contentView);
        Bundle bundle = getArguments();
        // Registered here and unregistered in onDestroyView, so type events arrive only while the
        // view exists.
        EventBus.getDefault().register(this);
        if (bundle != null) {
            // getInt returns 0 when the key is absent from a non-null bundle, which replaces the
            // default 1.
            findType = bundle.getInt("findType");
        }
        // Order matters. Binding must come first because initView uses recyclerView. initView must
        // create the adapter before initListener attaches its item listener.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        srlMoodList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                PAGER_INDEX = 1;
                initData();
            }
        });
        srlMoodList.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                // Example: after the first page of 20, a load-more sends page 2 with size 20, and
                // updateView appends its items after the existing 20.
                PAGER_INDEX++;
                initData();
            }
        });
        moodsAdapter.setOnInnerItemOnClickListener(new CommentAdapter.InnerItemOnclickListener() {
            @Override
            public void itemClick(View v, int postion) {
                String token = AccountManager.getInstance().getToken();
                // Without a token the tap only opens a dialog whose button leads to the login
                // screen; the item is not opened.
                if (TextUtils.isEmpty(token)) {
                    new SingleButtonDialog.Builder(getActivity())
                            .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                            .setOkButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoginWelcomActivity.launch(getActivity());
                                }
                            })
                            .create()
                            .show();
                } else {
                    int id = v.getId();
                    // postion indexes mRvList directly, so it must be the adapter position within
                    // this same list.
                    if (!CollectionUtils.isEmpty(mRvList)) {
                        TDManagerXy.onEvent("动态", "动态列表点击");
                        ResponseMoodsBean moodsBean = mRvList.get(postion);
                        TrendDetailActivity.launch(getActivity(), moodsBean, findType, postion);
                    }
                }
            }
        });
    }

    private void initView() {
        moodsAdapter = new FindMoodsAdapter(getActivity(), mRvList, mPresenter);
        // Two vertical spans with 12dp spacing and edges included; item animations are turned off.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, (int) DensityUtils.dp2px(12), true));
        recyclerView.setAdapter(moodsAdapter);
        recyclerView.setItemAnimator(null);
    }

    /**
     * Builds a request from the stored location, current page, fixed size 20 and current type, and
     * hands it to the presenter; the result arrives later in updateView.
     */
    private void initData() {
        RequestMoodsBean bean = new RequestMoodsBean();
        bean.lat = HobbySharedPreferences.getLatitude();
        bean.lng = HobbySharedPreferences.getAltitude();
        bean.page = PAGER_INDEX;
        bean.size = PAGER_SIZE;
        bean.type = findType;
        mPresenter.getMood(bean);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null; updateView's checks on srlMoodList then skip
        // view work for a response that arrives late.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    // The friends list (type 3) keeps its type when the filter changes
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPagerType(EventBusFindTypeBean eventBean) {
        // A type event resets paging and asks for page 1 of the new type, so the list is replaced
        // when that response arrives.
        if (findType != 3) {
            isRefresh = true;
            findType = eventBean.findType;
            PAGER_INDEX = 1;
            MMLog.i("eventData--->>" + findType + "");
            initData();
        }
    }

    @Override
    public void updateView(List<ResponseMoodsBean> repBeanList) {
        // Refresh path: the list is cleared first, even when the views are gone, then filled from
        // the response.
        if (isRefresh) {
            mRvList.clear();
            if (srlMoodList != null) {
                srlMoodList.finishRefresh();
                if (findType == 3) {
                    // For type 3 an empty first page hides the grid and shows the empty view with
                    // its message; resetNoMoreData clears the layout's no-more-data state for
                    // later loads.
                    if (CollectionUtils.isEmpty(repBeanList)) {
                        srlMoodList.resetNoMoreData();
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        empty_desc.setText("您的好友暂无动态");
                    } else {
                        mRvList.addAll(repBeanList);
                        moodsAdapter.notifyDataSetChanged();
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    mRvList.addAll(repBeanList);
                    if (moodsAdapter != null) {
                        moodsAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            // Load-more path: finishLoadmore ends the footer's loading state and the response is
            // appended after the pages already shown.
            if (srlMoodList != null) {
                srlMoodList.finishLoadmore();
                mRvList.addAll(repBeanList);
                if (moodsAdapter != null) {
                    moodsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * This and the callbacks below are required by the view contract; this page does nothing with
     * them.
     */
    @Override
    public void successDeleteTrend(int position) {

    }

    @Override
    public void successPraise(RequestGiveGoodBean bean, int pos) {
    }

    @Override
    public void showReportResult() {

    }

    @Override
    public void showMoodCategorys(List<ServiceAllHobbyBean> beans) {

    }

    @Override
    public void showBannerInfo(List<SplashAdBean> bannerUrls) {
    }

    @Override
    public void successGoodUp() {

    }

    @Override
    public void successDeny(int pos) {

    }
}
