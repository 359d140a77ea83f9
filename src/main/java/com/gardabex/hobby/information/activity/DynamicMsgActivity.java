/*
 * Comment message screen that loads its list page by page from a presenter into an
 * EasyRecyclerView. initData asks the presenter for page PAGE_INDEX of PAGE_COUNT rows, and the
 * presenter answers through updateView. updateView appends each page to the adapter and keeps only
 * the latest page in mList. When the load-more footer appears, the next page is requested only if
 * that latest page held exactly 20 rows; otherwise loading stops and the no-more footer is shown.
 */
package com.gardabex.hobby.information.activity;

import android.content.Context;
import android.content.Intent;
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

public class DynamicMsgActivity extends HobbyBaseActivity<DynamicMsgContract.Presenter> implements DynamicMsgContract.View {
    @BindView(R.id.rv_dynamic_msg)
    EasyRecyclerView rv_dynamic_msg;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    private RecyclerArrayAdapter<ResponseDynamicMsgBean> rvAdapter;
    /**
     * Static, so it is shared by every instance of this screen and survives the activity. It holds
     * only the most recent page, not all rows shown.
     */
    private static List<ResponseDynamicMsgBean> mList = new ArrayList<>();
    /**
     * One-based page number, raised by one for each load-more request.
     */
    private int PAGE_INDEX = 1;
    /**
     * The load-more check compares the last page's size against the literal 20, so these two
     * values must stay equal for paging to continue.
     */
    private int PAGE_COUNT = 20;

    public static void launch(Context context) {
        Intent intent = new Intent(context, DynamicMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_dynamic_msg;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("评论消息");
        initRecycleView();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.requestEventList(PAGE_INDEX, PAGE_COUNT);
    }

    private void initRecycleView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_dynamic_msg.setLayoutManager(layoutManager);
        // Adds a 10 dp gap below each row; the last row gets no divider.
        DividerDecoration itemDecoration = new DividerDecoration(0, (int) DensityUtils.dp2px(10), 0, 0);
        itemDecoration.setDrawLastItem(false);
        rv_dynamic_msg.addItemDecoration(itemDecoration);
        rv_dynamic_msg.setAdapterWithProgress(rvAdapter = new RecyclerArrayAdapter<ResponseDynamicMsgBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new DynamicMsgViewHolder(parent);
            }
        });
        rvAdapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // For example, a full page of 20 moves PAGE_INDEX from 1 to 2 and requests again,
                // while a page of 13 rows or an empty list stops loading and swaps in the no-more
                // footer.
                if (!ValidatesUtil.isEmpty(mList)&&mList.size()==20) {
                    PAGE_INDEX++;
                    // initData also calls super.initData on every page, not only on the first.
                    initData();
                }else{
                    rvAdapter.stopMore();
                    rvAdapter.setNoMore(R.layout.view_nomore);
                }

            }

            @Override
            public void onMoreClick() {

            }
        });
        rvAdapter.setNoMore(R.layout.view_nomore);
    }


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
            // Clearing and refilling mList and then calling addAll appends just the new page, so
            // earlier pages stay in the adapter.
            mList.clear();
            mList.addAll(responseDynamicMsgBeanList);
            rvAdapter.addAll(mList);
            rvAdapter.notifyDataSetChanged();
    }
}
