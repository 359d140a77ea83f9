/*
 * Shows a paged list of PublicNumRecordsBean rows loaded through CreditPresenter, under a header
 * whose tip text is partly restyled. initData requests the current PAGE_INDEX. Load-more
 * increments that index and calls initData again, and pull-to-refresh empties the adapter and
 * restarts from page 1. Results arrive in loadAddPublicNumRecordsSuccess, which appends them to
 * the adapter. The other CreditContract.View callbacks do nothing here.
 */
package com.gardabex.hobby.home.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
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
import com.gardabex.hobby.home.adapter.viewholder.PublicRecordRcvHolder;
import com.gardabex.hobby.home.bean.PublicNumRecordsBean;
import com.gardabex.hobby.personal.bean.CreditRecordBean;
import com.gardabex.hobby.personal.contract.CreditContract;
import com.gardabex.hobby.personal.presenter.CreditPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddNumRecordActivity extends HobbyBaseActivity<CreditContract.Presenter> implements CreditContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<PublicNumRecordsBean> adapter;
    /**
     * 1-based page requested by initData. Load-more increments it and refresh resets it to 1.
     */
    private int PAGE_INDEX = 1;
    private int PAGE_COUNT = 20;

    /**
     * Holds only the most recent page, because each success callback clears it before copying the
     * new rows in.
     */
    private List<PublicNumRecordsBean> mCreditRecordBeans = new ArrayList<>();

    /**
     * Starts this screen from the given Context without passing any extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AddNumRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_add_num_record;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("添加记录");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration itemDecoration = new DividerDecoration(0, (int) DensityUtils.dp2px(0), 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setRefreshListener(this);

        adapter = new RecyclerArrayAdapter<PublicNumRecordsBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PublicRecordRcvHolder(parent);
            }

        };
        recyclerView.setAdapterWithProgress(adapter);
        adapter.addAll(mCreditRecordBeans);
        LayoutInflater.from(this).inflate(R.layout.view_add_public_nomore, null);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Example: after the first page, the footer appearing moves PAGE_INDEX from 1 to 2
                // and calls initData for page 2.
                PAGE_INDEX++;
                initData();
            }

            @Override
            public void onMoreClick() {

            }
        });

        // The header view is inflated when the adapter creates it, and onBindView applies the
        // styled tip to its second text view on each bind.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View header = LayoutInflater.from(AddNumRecordActivity.this).inflate(R.layout.view_add_public_nomore, null);
                return header;
            }

            @Override
            public void onBindView(View headerView) {
                TextView tv_second_tip = headerView.findViewById(R.id.tv_second_tip);
                SpannableString spannableString = setNoticeAdviseSpannableText(AddNumRecordActivity.this, ADD_LAST_TIPS);
                tv_second_tip.setText(spannableString);
            }
        });


    }

    /**
     * Tip shown in the header. setNoticeAdviseSpannableText restyles it from character index 10
     * onward.
     */
    private static final String ADD_LAST_TIPS = "公众号添加成功后将在12小时内出现在关注列表";

    @Override
    protected void initData() {
        // The superclass step runs first, then the current page is requested. Load-more and
        // refresh also reuse this method.
        super.initData();
        mPresenter.loadAddPublicNumRecords(PAGE_INDEX, PAGE_COUNT);
    }


    @Override
    public CreditContract.Presenter initPresenter() {
        return new CreditPresenter(this, this);
    }

    @OnClick({R.id.iv_title_left, R.id.iv_title_right})
    public void onViewClicked(View view) {
        // Only the left title icon has an action. A click on the right icon matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    @Override
    public void updateView(List<CreditRecordBean> creditRecordBeans) {

    }

    @Override
    public void showCredit(int credit) {

    }

    @Override
    public void addPublicNumberSuccess() {

    }

    @Override
    public void loadAddPublicNumRecordsSuccess(List<PublicNumRecordsBean> publicNumRecordsBeans) {
        // The backing list is cleared but the adapter is not, so each page is appended after the
        // rows already shown.
        mCreditRecordBeans.clear();
        mCreditRecordBeans.addAll(publicNumRecordsBeans);
        adapter.addAll(mCreditRecordBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void uploadPicSucess(ArrayList<String> result) {

    }

    @Override
    public void uploadPicFail() {

    }

    @Override
    public void uploadSubNamesSucess() {

    }

    @Override
    public void onRefresh() {
        // Existing rows are removed first so that page 1 replaces them rather than following them.
        adapter.removeAll();
        PAGE_INDEX = 1;
        initData();
    }

    /**
     * Colors and resizes the text from index 10 to its end, so content needs at least 10
     * characters or setSpan throws because the start would pass the end. For ADD_LAST_TIPS, which
     * is 22 characters long, both spans cover indices 10 through 21.
     */
    public static SpannableString setNoticeAdviseSpannableText(Context context, String content) {
        SpannableString sInfo = new SpannableString(content);
        sInfo.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_filter_five_color)), 10, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The size is in pixels: getDimension returns the dimension resolved to pixels, and the
        // one-argument AbsoluteSizeSpan constructor takes pixels.
        sInfo.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.event_filter_text_three_size)), 10, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sInfo;
    }

}
