/*
 * Shows three pages of PayRecordFragment in a ViewPager, each given a "sub_type" of 0, 1 or 2,
 * under a header of three tab labels that each have an underline view. Callers open it through the
 * start overloads, and initViews reads their "from", "currentIndex" and "roomId" extras back with
 * defaults. The header follows the pager in two ways: a swipe reaches updateTabViews through
 * onPageSelected, and a tab tap calls updateTabViews and then moves the pager. The inner adapter
 * builds the fragments once and keeps them in its list.
 */
package com.gardabex.hobby.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.home.bean.ResponseGlamourBean;
import com.gardabex.hobby.home.bean.ResponsePayRecordBean;
import com.gardabex.hobby.home.contract.EventManagerContract;
import com.gardabex.hobby.home.fragment.PayRecordFragment;
import com.gardabex.hobby.home.presenter.EventManagerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity registers itself as the pager's page-change listener in initViews, so swipes and
 * programmatic page changes both restyle the header.
 */
public class PayRecordActivity extends HobbyBaseActivity<EventManagerContract.Prestenter> implements EventManagerContract.View, ViewPager.OnPageChangeListener {


    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_second)
    LinearLayout llSecond;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.tv_beauty_rank)
    TextView tv_beauty_rank;
    @BindView(R.id.v_beauty_rank)
    View v_beauty_rank;
    @BindView(R.id.tv_beauty_rank2)
    TextView tvBeautyRank2;
    @BindView(R.id.v_beauty_rank2)
    View vBeautyRank2;
    @BindView(R.id.tv_contribution_rank)
    TextView tv_contribution_rank;
    @BindView(R.id.v_contribution_rank)
    View v_contribution_rank;
    @BindView(R.id.rank_viewpager)
    ViewPager rank_viewpager;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    /**
     * Starts as FROM_LIVING and is replaced by the "from" extra when the intent carries one.
     */
    private int from_type = FROM_LIVING;
    private String roomId;
    private int currentIndex;//要显示的fragment的索引
    /**
     * The adapter's initFragments writes this as it builds each page; it equals the index of the
     * fragment just built, so after construction it holds 2.
     */
    private int status = 0;

    /**
     * Page indexes 0, 1 and 2, in the order the adapter adds fragments; the tab switch statements
     * map each one to a single label and underline pair.
     */
    public static final int TAB_1 = 0;
    public static final int TAB_2 = 1;
    public static final int TAB_3 = 2;
    public static final int FROM_LIVING = 100;
    public static final int FROM_CONTRIBUTION = 101;
    private ChatRoomRankFragmentPagerAdapter ChatRoomRankFragmentPagerAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_pay_record;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public EventManagerContract.Prestenter initPresenter() {
        return new EventManagerPresenter(this, this);
    }

    /**
     * Launches with no extras, so initViews falls back to FROM_LIVING, page 0 and a null roomId. A
     * null context starts nothing.
     */
    public static void start(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, PayRecordActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * currentIndex picks the first page shown; 0 to 2 match TAB_1 to TAB_3.
     */
    public static void start(Context context, int type, int currentIndex) {
        if (context != null) {
            Intent intent = new Intent(context, PayRecordActivity.class);
            intent.putExtra("from", type);
            intent.putExtra("currentIndex", currentIndex);
            context.startActivity(intent);
        }
    }

    /**
     * Same as the three-argument form, plus a "roomId" extra that initViews stores in roomId.
     */
    public static void start(Context context, int type, int currentIndex, String roomId) {
        if (context != null) {
            Intent intent = new Intent(context, PayRecordActivity.class);
            intent.putExtra("from", type);
            intent.putExtra("roomId", roomId);
            intent.putExtra("currentIndex", currentIndex);
            context.startActivity(intent);
        }
    }

    /**
     * Reads the launch extras, marks the first label selected, then wires the pager. The adapter
     * must be set before setCurrentItem so the pager has pages to select. The listener is added
     * first so that a move to a non-zero starting page can reach updateTabViews.
     */
    private void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            from_type = intent.getIntExtra("from", FROM_LIVING);
            currentIndex = intent.getIntExtra("currentIndex", 0);
            roomId = intent.getStringExtra("roomId");
        }
        tv_beauty_rank.setSelected(true);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("明细");
        rank_viewpager.addOnPageChangeListener(this);
        ChatRoomRankFragmentPagerAdapter = new ChatRoomRankFragmentPagerAdapter(getSupportFragmentManager());
        rank_viewpager.setAdapter(ChatRoomRankFragmentPagerAdapter);
        rank_viewpager.setCurrentItem(currentIndex);
        // A limit of 3 with 3 pages keeps every page alive once it is created, so switching tabs
        // does not rebuild fragments.
        rank_viewpager.setOffscreenPageLimit(3);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateTabViews(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Leaves exactly one label selected and one underline visible for positions 0 to 2; any other
     * position changes nothing. Position 1 drives tvBeautyRank2 and vBeautyRank2, while position 2
     * drives the contribution pair. INVISIBLE keeps each underline's space, so the header does not
     * shift.
     */
    private void updateTabViews(int position) {
        switch (position) {
            case TAB_1:
                tv_beauty_rank.setSelected(true);
                tv_contribution_rank.setSelected(false);
                tvBeautyRank2.setSelected(false);
                v_beauty_rank.setVisibility(View.VISIBLE);
                vBeautyRank2.setVisibility(View.INVISIBLE);
                v_contribution_rank.setVisibility(View.INVISIBLE);
                break;
            case TAB_2:
                tv_beauty_rank.setSelected(false);
                tv_contribution_rank.setSelected(false);
                tvBeautyRank2.setSelected(true);
                v_beauty_rank.setVisibility(View.INVISIBLE);
                vBeautyRank2.setVisibility(View.VISIBLE);
                v_contribution_rank.setVisibility(View.INVISIBLE);
                break;
            case TAB_3:
                tv_beauty_rank.setSelected(false);
                tv_contribution_rank.setSelected(true);
                tvBeautyRank2.setSelected(false);
                v_beauty_rank.setVisibility(View.INVISIBLE);
                vBeautyRank2.setVisibility(View.INVISIBLE);
                v_contribution_rank.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Holds the three fragments for the adapter's whole lifetime; getItem hands back the prebuilt
     * instance for a position rather than creating one.
     */
    private class ChatRoomRankFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public ChatRoomRankFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            initFragments();
        }

        private void initFragments() {
            fragmentList = new ArrayList<>();
            Bundle bundle;
            // Each pass sets status to the loop index and hands it to the fragment as "sub_type"
            // in a fresh Bundle; for example, i = 1 gives status 1.
            for (int i = 0; i < 3; i++) {
                bundle = new Bundle();
                if (i == 0) {
                    status = 0;
                } else if (i == 1) {
                    status = 1;
                } else {
                    status = 2;
                }
                bundle.putInt("sub_type", status);
                fragmentList.add(PayRecordFragment.getInstance(bundle));
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The constructor fills the list, so this returns 3 once construction finishes.
            return fragmentList == null ? 0 : fragmentList.size();
        }
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void getMyEventSuccess(List<ResponseClassifyEventsBean> responseClassifyEventsBeans) {

    }

    @Override
    public void getMyAttendEventSuccess(List<ResponseClassifyEventsBean> responseClassifyEventsBeans) {

    }

    @Override
    public void getPayRecordListSuccess(List<ResponsePayRecordBean> responsePayRecordBean) {

    }

    @Override
    public void getReceiveGiftListSuccess(ResponseGlamourBean responseGlamourBean) {

    }

    /**
     * A tab tap restyles the header at once and then moves the pager; if the page actually
     * changes, onPageSelected runs updateTabViews again with the same position.
     */
    @OnClick({R.id.iv_title_left, R.id.tv_beauty_rank, R.id.tv_beauty_rank2, R.id.tv_contribution_rank, R.id.v_beauty_rank2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_beauty_rank:
                updateTabViews(TAB_1);
                rank_viewpager.setCurrentItem(TAB_1);
                break;
            case R.id.tv_beauty_rank2:
                updateTabViews(TAB_2);
                rank_viewpager.setCurrentItem(TAB_2);
                break;
            case R.id.tv_contribution_rank:
                updateTabViews(TAB_3);
                rank_viewpager.setCurrentItem(TAB_3);
                break;
        }
    }
}
