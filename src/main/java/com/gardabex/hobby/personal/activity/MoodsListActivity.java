/*
 * Shows a paged list of one user's moods, fetched through the presenter, with pull-to-refresh and
 * load-more. initData reads the user id from the launch intent, sets the title, requests page 1
 * and attaches a MoodAdapter over mMoodsList. Each request first sets isRefresh, and successMoods
 * uses that flag to either replace the list or append to it. The page counters are static, so
 * every instance of this screen shares them. The activity registers with EventBus in initView and
 * unregisters in onDestroy; while registered, an EventBusFindTypeBean event reloads page 1.
 */
package com.gardabex.hobby.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.discovery.activity.PublishTrendsActivity;
import com.gardabex.hobby.discovery.bean.EventBusFindTypeBean;
import com.gardabex.hobby.discovery.bean.RequestGiveGoodBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodsBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.personal.adapter.MoodAdapter;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;
import com.gardabex.hobby.personal.contract.MoodsListContract;
import com.gardabex.hobby.personal.presenter.MoodsListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人动态信息
 */
public class MoodsListActivity extends HobbyBaseActivity<MoodsListContract.Prestenter> implements MoodsListContract.View {
    /**
     * Static, so the current page survives across instances and launches; initData,
     * pull-to-refresh and refreshMoods reset it to 1 before requesting.
     */
    private static int PAGER_INDEX = 1;
    private static int PAGER_SIZE = 20;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.empty_btn)
    ImageView empty_btn;
    @BindView(R.id.empty_desc)
    TextView empty_desc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_moods)
    ListView lvMoods;
    private List<ResponseMoodsBean> mMoodsList = new ArrayList<>();
    private MoodAdapter moodAdapter;
    /**
     * Tells the next successMoods call what to do with the response: true replaces the whole list,
     * false appends to it. It is set before every request.
     */
    private boolean isRefresh;
    private String userId;

    /**
     * The extra key written here must match the one read in initData.
     */
    public static void launch(Context mContext, String userId) {
        Intent intent = new Intent(mContext, MoodsListActivity.class);
        intent.putExtra("moods_list_userId", userId);
        mContext.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_moods_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy, so refreshMoods receives events only
        // between these two points.
        EventBus.getDefault().register(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                // Pull-to-refresh starts over from page 1, and the response replaces the current
                // list.
                PAGER_INDEX = 1;
                updateData(userId);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                // Load-more advances the page before requesting it. For example, on page 1, two
                // load-mores request page 2 and then page 3, each of size 20.
                PAGER_INDEX += 1;
                updateData(userId);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("moods_list_userId");
            // The title depends on whether the requested id is the logged-in account's id: "my
            // moods" for the own account, "TA's moods" otherwise.
            if (userId.equals(AccountManager.getInstance().getAccount().id)) {
                tvCenter.setText("我的动态");
            } else {
                tvCenter.setText("TA的动态");
            }
        }
        isRefresh = true;
        PAGER_INDEX = 1;
        PAGER_SIZE = 20;
        updateData(userId);
        // The adapter wraps mMoodsList itself, so successMoods edits that same list in place and
        // then notifies the adapter instead of building a new one.
        moodAdapter = new MoodAdapter(this, mMoodsList,mPresenter);
        lvMoods.setAdapter(moodAdapter);
    }

    /**
     * Every load goes through here with the current static page index and page size.
     */
    private void updateData(String id) {
        mPresenter.queryUserMoods(PAGER_INDEX, PAGER_SIZE, id);
    }


    @Override
    public MoodsListContract.Prestenter initPresenter() {
        return new MoodsListPresenter(this, this);
    }

    @OnClick({R.id.ll_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                finish();
                break;
        }
    }


    @Override
    public void successMoods(List<ResponseMoodsBean> responseObj) {
        // Refresh branch: the list is cleared before the response is applied, so the result shows
        // only the new page.
        if (isRefresh) {//刷新
            mMoodsList.clear();
            refreshLayout.finishRefresh();
            if (CollectionUtils.isEmpty(responseObj)) {
                // Resets the layout's no-more-data state, so load-more can work again after a
                // later refresh.
                refreshLayout.resetNoMoreData();
                //动态为空的提示在这里
                emptyView.setVisibility(View.VISIBLE);
                empty_btn.setVisibility(View.VISIBLE);
                empty_desc.setText("您现在还没有发布任何动态");
                // The empty-state button opens the publish screen and closes this one, so going
                // back skips this list.
                empty_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PublishTrendsActivity.launch(MoodsListActivity.this);
                        finish();
                    }
                });
                // Hides the whole refresh layout, which takes away pull-to-refresh. The list comes
                // back only after a non-empty refresh response, for example one triggered by
                // refreshMoods, which sets it visible again in the else branch.
                refreshLayout.setVisibility(View.GONE);
            } else {
                mMoodsList.addAll(responseObj);
                moodAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty load-more page leaves the list unchanged and only shows a toast.
            // finishLoadmore runs in both cases to stop the footer animation.
            if (CollectionUtils.isEmpty(responseObj)) {
                MainThreadPostUtils.toast("没有更多了!");
            } else {
                mMoodsList.addAll(responseObj);
                moodAdapter.notifyDataSetChanged();
            }
            refreshLayout.finishLoadmore();
        }

    }

    /**
     * These contract callbacks have no effect on this screen.
     */
    @Override
    public void successGoodUp() {

    }

    @Override
    public void successPraise(RequestGiveGoodBean bean, int pos) {

    }

    @Override
    public void showUserInfoDetail(UserBasicInfo userBasicInfo) {

    }

    @Override
    public void successPersonalDetail(ResponsePersonalDetailBean responsePersonalDetailBean) {

    }
    @Override
    public void onBackPressed() {
        // The player returns true when it handled back itself, for example by leaving fullscreen,
        // and in that case the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops any video playing in a list row once the screen
        // leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the reload ends in UI updates. The event's contents are
     * ignored, and any such event triggers a full reload of page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMoods(EventBusFindTypeBean eventBean) {
        isRefresh = true;
        PAGER_INDEX = 1;
        updateData(userId);
    }
}
