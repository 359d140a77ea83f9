/*
 * Shows topic messages in a single-layout list and loads further pages when the user scrolls to
 * the end. initView binds the views and sets up the adapter with load-more and no-more footers.
 * initData asks the presenter for page PAGE_INDEX with PAGE_COUNT items. updateView stores that
 * reply in the static mList and appends it to the adapter. When the load-more footer appears,
 * onMoreShow reads mList to decide whether to raise PAGE_INDEX and call initData again, so pages
 * are requested one after another.
 */
package com.gardabex.hobby.information.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.minevan.base.utils.DensityUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.information.adapter.viewholder.DynamicMsgViewHolder;
import com.gardabex.hobby.information.bean.ResponseDynamicMsgBean;
import com.gardabex.hobby.information.presenter.DynamicMsgContract;
import com.gardabex.hobby.information.presenter.DynamicMsgPresenter;
import com.gardabex.hobby.utils.ValidatesUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicMsgActivity extends HobbyBaseActivity<DynamicMsgContract.Presenter> implements DynamicMsgContract.View {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.rv_dynamic_msg)
    EasyRecyclerView rv_dynamic_msg;
    private RecyclerArrayAdapter<ResponseDynamicMsgBean> rvAdapter;
    /**
     * Static, so all instances share it; it holds only the most recent page, which onMoreShow
     * checks to judge whether another page may exist.
     */
    private static List<ResponseDynamicMsgBean> mList = new ArrayList<>();
    /**
     * Starts at 1 and only ever goes up, by one each time onMoreShow requests another page.
     */
    private int PAGE_INDEX = 1;
    private int PAGE_COUNT = 20;


    public static void launch(Context context) {
        Intent intent = new Intent(context, TopicMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_dynamic_msg;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        // Binding has to come before the title views and the list are used below, otherwise those
        // fields are null.
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("话题消息");
        initRecycleView();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        // Runs at startup and again from onMoreShow, each time with the current PAGE_INDEX.
        mPresenter.requestTopicList(PAGE_INDEX, PAGE_COUNT);
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_dynamic_msg.setLayoutManager(layoutManager);
        DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT, (int) DensityUtils.dp2px(10), 0, 0);
        itemDecoration.setDrawLastItem(false);
        rv_dynamic_msg.addItemDecoration(itemDecoration);
        rvAdapter = new RecyclerArrayAdapter<ResponseDynamicMsgBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Every row uses the same holder because no getViewType override is given.
                return new DynamicMsgViewHolder(parent);
            }
        };
        rv_dynamic_msg.setAdapterWithProgress(rvAdapter);
        // The view_more footer triggers onMoreShow when it scrolls into view at the end of the
        // list.
        rvAdapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // A full page of 20 means more may follow. For example, if page 1 returns 20
                // items, PAGE_INDEX becomes 2 and page 2 is requested; if page 2 returns 13, the
                // next call stops loading and shows view_nomore. The 20 here must match
                // PAGE_COUNT.
                if (!ValidatesUtil.isEmpty(mList) && mList.size() == 20) {
                    PAGE_INDEX++;
                    initData();
                } else {
                    rvAdapter.stopMore();
                    rvAdapter.setNoMore(R.layout.view_nomore);
                }
            }

            @Override
            public void onMoreClick() {

            }
        });
        // The no-more footer is registered up front so stopMore has a view to show.
        rvAdapter.setNoMore(R.layout.view_nomore);
    }

    /**
     * 初始化Presenter
     */
    @Override
    public DynamicMsgContract.Presenter initPresenter() {
        return new DynamicMsgPresenter(this, this);
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    @Override
    public void updateView(List<ResponseDynamicMsgBean> responseDynamicMsgBeanList) {
        // mList keeps only this page for the size check in onMoreShow, while the adapter builds up
        // every page appended so far.
        mList.clear();
        mList.addAll(responseDynamicMsgBeanList);
        rvAdapter.addAll(mList);
        rvAdapter.notifyDataSetChanged();
    }
}
