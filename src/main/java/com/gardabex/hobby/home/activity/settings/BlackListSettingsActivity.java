/*
 * Shows the user's blacklist as a paged list with pull-to-refresh and load-more, and lets the user
 * remove entries. Each page is requested through SettingsPresenter.queryUserBlacklists(PAGE,
 * COUNT), and the reply arrives in showUserBlacklists. That method reads isRefresh to decide
 * whether to replace or append rows, and whether an empty reply means an empty blacklist or the
 * end of paging. The first load, a pull-to-refresh and a successful removal reset PAGE to 1, while
 * the load-more footer advances it. Tapping a row opens that user's profile, and the row's action
 * button asks for confirmation before removing the user.
 */
package com.gardabex.hobby.home.activity.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.DensityUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.adapter.SortAdapter;
import com.gardabex.hobby.home.adapter.viewholder.AddFriendsViewHolder;
import com.gardabex.hobby.home.bean.SettingsBean;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.home.contract.SettingsContract;
import com.gardabex.hobby.home.presenter.SettingsPresenter;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

public class BlackListSettingsActivity extends HobbyBaseActivity<SettingsContract.Prestenter> implements SettingsContract.View, SwipeRefreshLayout.OnRefreshListener, SortAdapter.OnItemClickCallBack {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.desc)
    TextView desc;

    @BindView(R.id.blackList)
    EasyRecyclerView recyclerView;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;

    @BindView(R.id.empty_btn)
    ImageView empty_btn;
    @BindView(R.id.empty_desc)
    TextView empty_desc;

    /**
     * This is a 1-based page number sent with each query. It only grows through load-more and goes
     * back to 1 on any reload.
     */
    private int PAGE = 1;
    /**
     * Page size requested from the presenter.
     */
    private int COUNT = 20;
    private List<VisiterBean> list = new ArrayList<>();
    private RecyclerArrayAdapter<VisiterBean> adapter;

    /**
     * True means the next reply replaces the rows, and an empty reply shows the empty view. False
     * means the reply is appended, and an empty reply ends paging.
     */
    private boolean isRefresh = true;

    @Override
    protected int initContentView() {
        return R.layout.activity_blacklist_settings;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("黑名单列表");
    }

    @Override
    protected void initData() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        // Rows are separated by a 4dp gray divider, and no divider is drawn under the last row.
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.base_gray), (int) DensityUtils.dp2px(4), 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setRefreshListener(this);
        adapter = new RecyclerArrayAdapter<VisiterBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row gets this activity as its callback, so its taps reach
                // onFocusClickLisener and onItemClickLisener.
                return new AddFriendsViewHolder(BlackListSettingsActivity.this, parent, 5, BlackListSettingsActivity.this);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        adapter.addAll(list);

        adapter.setNoMore(R.layout.view_nomore);
        // When the footer scrolls into view, the next page is requested in append mode. For
        // example, after page 1 has loaded, PAGE becomes 2 and isRefresh becomes false.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                PAGE += 1;
                isRefresh = false;
                mPresenter.queryUserBlacklists(PAGE, COUNT);
            }

            @Override
            public void onMoreClick() {

            }
        });

        // The first request uses PAGE 1 with isRefresh still true, so its reply fills an empty
        // list.
        mPresenter.queryUserBlacklists(PAGE, COUNT);
    }

    @Override
    public SettingsContract.Prestenter initPresenter() {
        return new SettingsPresenter(this, this);
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    @Override
    public void showSettingsInfo(SettingsBean bean) {
    }

    @Override
    public void showEditResult() {
    }

    @Override
    public void showUpdatePwdResult() {
    }

    @Override
    public void showLogoutResult() {

    }

    /**
     * 查询用户黑名单
     *
     * @param visiterBeans
     */
    @Override
    public void showUserBlacklists(List<VisiterBean> visiterBeans) {
        if (CollectionUtils.isEmpty(visiterBeans)) {
            // An empty reply to a reload means the blacklist is empty. The list and header text
            // are hidden, and the empty view is shown with its message.
            if (isRefresh) {
                adapter.clear();

                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                desc.setVisibility(View.GONE);
                empty_desc.setText("黑名单列表为空");
            } else {
                // An empty reply to a load-more means there are no further pages. The no-more
                // footer is shown and loading stops, while PAGE keeps its advanced value until the
                // next reload.
                adapter.setNoMore(R.layout.view_nomore);
                adapter.stopMore();
            }
        } else {
            MMLog.e("visiterBeans size = " + visiterBeans.size());

            // The list is made visible again here because an earlier empty reload may have hidden
            // it.
            recyclerView.setVisibility(View.VISIBLE);
            desc.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            // A reload clears the old rows first so that the new page replaces them, whereas
            // load-more only appends.
            if (isRefresh) adapter.clear();
            adapter.addAll(visiterBeans);
        }
    }

    @Override
    public void showRemoveResult() {
        // After a removal the list is reloaded from page 1, so the removed user no longer appears
        // and the paging starts over.
        PAGE = 1;
        isRefresh = true;
        mPresenter.queryUserBlacklists(PAGE, COUNT);
    }

    @Override
    public void onRefresh() {
        PAGE = 1;
        isRefresh = true;
        mPresenter.queryUserBlacklists(PAGE, COUNT);
    }

    @Override
    public void onFocusClickLisener(final VisiterBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否将其移出黑名单？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The confirmation dialog closes first. A progress dialog is then shown, and the
                // removal is sent for this row's user id.
                ProgressDialogUtil.showProgressDialog(BlackListSettingsActivity.this, false);
                mPresenter.removeBlacklist(bean.getUserId());
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        builder.show();
    }

    @Override
    public void onItemClickLisener(VisiterBean bean) {
        // Opens the tapped user's profile by user id.
        PersonalDetailActivity.launch(BlackListSettingsActivity.this, bean.getUserId());
    }
}
