/*
 * Shows the system message list, choosing one of three row layouts for each message. initView
 * binds the views and builds the adapter. initData asks the presenter for page PAGE_INDEX with
 * PAGE_COUNT items, and the presenter's reply arrives through updateView. updateView copies the
 * reply into the static mList and appends it to the adapter. getViewType reads mList by adapter
 * position, so mList and the adapter's items must stay aligned position by position.
 */
package com.gardabex.hobby.information.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.gardabex.hobby.information.adapter.viewholder.SystemMsgNo2ImageViewHolder;
import com.gardabex.hobby.information.adapter.viewholder.SystemMsgNoImageViewHolder;
import com.gardabex.hobby.information.adapter.viewholder.SystemMsgViewHolder;
import com.gardabex.hobby.information.bean.ResponseSystemMsgBean;
import com.gardabex.hobby.information.presenter.SystemMsgContract;
import com.gardabex.hobby.information.presenter.SystemMsgPresenter;
import com.gardabex.hobby.utils.MMLog;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgActivity extends HobbyBaseActivity<SystemMsgContract.Presenter> implements SystemMsgContract.View {
    /**
     * Row type codes returned by getViewType and turned back into a view holder in
     * OnCreateViewHolder; any code other than 1 or 2 falls through to SystemMsgNo2ImageViewHolder.
     */
    private static final int HAVE_IMAGE_VIEW_TYPE = 1;
    private static final int HAVE_NO_IMAGE_VIEW_TYPE = 2;
    private static final int HAVE_NO_IMAGE_VIEW_TYPE_TWO = 3;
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
    @BindView(R.id.rv_system_msg)
    EasyRecyclerView rv_dynamic_msg;
    private RecyclerArrayAdapter<ResponseSystemMsgBean> rvAdapter;
    /**
     * Static, so every SystemMsgActivity instance shares one list and it outlives a single screen;
     * getViewType indexes into it by adapter position.
     */
    private static List<ResponseSystemMsgBean> mList = new ArrayList<>();
    /**
     * The request starts at page 1 with 50 messages; nothing in this class changes either value,
     * so only one page is ever requested.
     */
    private int PAGE_INDEX = 1;
    private int PAGE_COUNT = 50;


    /**
     * Starts the screen with no extras; everything it shows comes from the presenter request in
     * initData.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SystemMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_system_msg;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        // Binding has to come before the title views and rv_dynamic_msg are used below, otherwise
        // those fields are still null.
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("系统消息");
        initRecycleView();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        // Requests page 1 with 50 items; the result is shown only once updateView is called with
        // it.
        mPresenter.requestEventList(PAGE_INDEX, PAGE_COUNT);
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycleView() {
        // A failure while building the list is only logged, so rvAdapter can stay null and the
        // list never gets an adapter.
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rv_dynamic_msg.setLayoutManager(layoutManager);
            // A transparent 10dp gap, converted to pixels for the screen density, separates rows;
            // setDrawLastItem(false) leaves out the gap after the final row.
            DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT, (int) DensityUtils.dp2px(10), 0, 0);
            itemDecoration.setDrawLastItem(false);
            rv_dynamic_msg.addItemDecoration(itemDecoration);
            rvAdapter = new RecyclerArrayAdapter<ResponseSystemMsgBean>(this) {
                @Override
                public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                    // Code 1 gives the image layout, code 2 the no-image layout, and anything
                    // else, in practice 3, gives the second no-image layout.
                    return viewType == HAVE_IMAGE_VIEW_TYPE ? new SystemMsgViewHolder(parent) : viewType == HAVE_NO_IMAGE_VIEW_TYPE ? new SystemMsgNoImageViewHolder(parent) : new SystemMsgNo2ImageViewHolder(parent);
                }

                @Override
                public int getViewType(int position) {
                    // The image check comes before the link check, so a message with an image is
                    // type 1 whether or not it has a link. With image null and link set it is type
                    // 3, and with both null or empty it is type 2.
                    return !TextUtils.isEmpty(mList.get(position).image) ? HAVE_IMAGE_VIEW_TYPE : !TextUtils.isEmpty(mList.get(position).link) ? HAVE_NO_IMAGE_VIEW_TYPE_TWO : HAVE_NO_IMAGE_VIEW_TYPE;
                }
            };
            rv_dynamic_msg.setAdapterWithProgress(rvAdapter);
        } catch (Exception e) {
            MMLog.e(e.getMessage());
        }
    }

    /**
     * 初始化Presenter
     */
    @Override
    public SystemMsgContract.Presenter initPresenter() {
        return new SystemMsgPresenter(this, this);
    }

    @OnClick({R.id.iv_title_left, R.id.iv_title_right})
    public void onViewClicked(View view) {
        // Only the left icon does anything: it closes the screen. A click on the right icon is
        // caught but ignored.
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_title_right:
                break;
        }
    }

    @Override
    public void updateView(List<ResponseSystemMsgBean> responseSystemMsgBeanList) {
        // mList is replaced by the new reply, and the same items are then appended to the adapter,
        // because addAll adds to the items already there instead of replacing them.
        mList.clear();
        mList.addAll(responseSystemMsgBeanList);
        rvAdapter.addAll(mList);
        rvAdapter.notifyDataSetChanged();
    }
}
