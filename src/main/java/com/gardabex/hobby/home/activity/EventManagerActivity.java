/*
 * Hosts two EventManagerFragment pages in a ViewPager. Each page gets a "sub_type" value of 0 or
 * 1. A header text view and an underline view stand for each page and are kept in step with the
 * current page by updateTabViews. That method runs when a page is selected by swiping or
 * setCurrentItem, and also directly from header clicks. The launch extras "from", "roomId" and
 * "currentIndex" are read in initViews, and only currentIndex changes what is shown. The activity
 * registers with EventBus in initView, unregisters in onDestroy, and keeps the last
 * EventRefreshBean it receives.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.bean.EventRefreshBean;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.home.bean.ResponseGlamourBean;
import com.gardabex.hobby.home.bean.ResponsePayRecordBean;
import com.gardabex.hobby.home.contract.EventManagerContract;
import com.gardabex.hobby.home.fragment.EventManagerFragment;
import com.gardabex.hobby.home.presenter.EventManagerPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动管理
 */
public class EventManagerActivity extends HobbyBaseActivity<EventManagerContract.Prestenter> implements EventManagerContract.View, ViewPager.OnPageChangeListener {


    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    /**
     * Header for page 0; v_beauty_rank is its underline, and the contribution views play the same
     * part for page 1.
     */
    @BindView(R.id.tv_beauty_rank)
    TextView tv_beauty_rank;
    @BindView(R.id.tv_contribution_rank)
    TextView tv_contribution_rank;
    @BindView(R.id.v_beauty_rank)
    View v_beauty_rank;
    @BindView(R.id.v_contribution_rank)
    View v_contribution_rank;
    @BindView(R.id.rank_viewpager)
    ViewPager rank_viewpager;
    /**
     * updateTabViews hides this image on both pages; clicking it sends a broadcast and closes the
     * screen.
     */
    @BindView(R.id.iv_click_event)
    ImageView iv_click_event;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;

    /**
     * The field has the same name as its type; it holds the pager adapter created in initViews.
     */
    private ChatRoomRankFragmentPagerAdapter ChatRoomRankFragmentPagerAdapter;

    /**
     * Page indices that match the cases in updateTabViews.
     */
    public static final int TAB_1 = 0;
    public static final int TAB_2 = 1;

    private int currentIndex;

    /**
     * With no extras, from_type stays FROM_LIVING and the pager opens on page 0.
     */
    public static void start(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, EventManagerActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Possible values of the "from" extra; from_type holds FROM_LIVING when the extra is absent.
     */
    public static final int FROM_LIVING = 100;
    public static final int FROM_CONTRIBUTION = 101;
    private int from_type = FROM_LIVING;
    private String roomId;

    public static void start(Context context, int from, int currentIndex) {
        if (context != null) {
            Intent intent = new Intent(context, EventManagerActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("currentIndex", currentIndex);
            context.startActivity(intent);
        }
    }


    /**
     * Same as the overload above, with roomId added; the other overloads leave roomId null.
     */
    public static void start(Context context, int from, int currentIndex, String roomId) {
        if (context != null) {
            Intent intent = new Intent(context, EventManagerActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("roomId", roomId);
            intent.putExtra("currentIndex", currentIndex);
            context.startActivity(intent);
        }
    }

    /**
     * Required by EventManagerContract.View; this activity does nothing with the result.
     */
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
     * Builds its two fragments once, in the constructor, and serves them by position.
     */
    private class ChatRoomRankFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;

        public ChatRoomRankFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            initFragments();
        }

        /**
         * Writes the activity's shared status field on each pass, first 0 and then 1, so status is
         * left at 1 once the adapter has been built.
         */
        private void initFragments() {
            fragmentList = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                Bundle bundle = new Bundle();

                if (i == 0) {
                    status = 0;
                } else {
                    status = 1;
                }
                // Page 0 gets sub_type 0 and page 1 gets sub_type 1.
                bundle.putInt("sub_type", status);
                fragmentList.add(EventManagerFragment.getInstance(bundle));
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 exist; any other position throws from the list.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }
    }

    @Override
    public EventManagerContract.Prestenter initPresenter() {
        return new EventManagerPresenter(this, this);
    }

    /**
     * Each new event replaces the previous one, so only the latest is kept.
     */
    private EventRefreshBean mEventRefreshBean;

    /**
     * Delivered on the main thread, and only between the register call in initView and the
     * unregister call in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromEventDetailActivity(EventRefreshBean eventRefreshBean) {

        mEventRefreshBean = eventRefreshBean;

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_event_manager;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Matched by the unregister in onDestroy; EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().register(this); // 注册EventBus
        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消EventBus
        EventBus.getDefault().unregister(this);
    }


    private void initViews() {
        // Page 0's header is selected first; when currentIndex is 1, setCurrentItem fires
        // onPageSelected, which switches the headers over.
        tv_beauty_rank.setSelected(true);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("活动管理");

        // The listener is added before setCurrentItem, so a non-zero starting page still updates
        // the headers.
        rank_viewpager.addOnPageChangeListener(this);
        ChatRoomRankFragmentPagerAdapter = new ChatRoomRankFragmentPagerAdapter(getSupportFragmentManager());
        rank_viewpager.setAdapter(ChatRoomRankFragmentPagerAdapter);
        // currentIndex comes from the "currentIndex" extra and defaults to 0, the first tab.
        from_type = getIntent().getIntExtra("from", FROM_LIVING);
        roomId = getIntent().getStringExtra("roomId");
        currentIndex = getIntent().getIntExtra("currentIndex", TAB_1);
        rank_viewpager.setCurrentItem(currentIndex);
        // A limit of 2 covers both pages, so neither fragment is destroyed while the user swipes.
        rank_viewpager.setOffscreenPageLimit(2);

    }

    /**
     * Written by the pager adapter's initFragments.
     */
    private int status = 0;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs for swipes and for setCurrentItem calls that change the page.
        updateTabViews(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Any index other than 0 or 1 leaves the views as they are.
     */
    private void updateTabViews(int index) {
        switch (index) {
            case 0:
                iv_click_event.setVisibility(View.GONE);
                tv_beauty_rank.setSelected(true);
                tv_contribution_rank.setSelected(false);
                v_beauty_rank.setVisibility(View.VISIBLE);
                v_contribution_rank.setVisibility(View.INVISIBLE);
                break;
            case 1:
                iv_click_event.setVisibility(View.GONE);
                tv_beauty_rank.setSelected(false);
                tv_contribution_rank.setSelected(true);
                v_beauty_rank.setVisibility(View.INVISIBLE);
                v_contribution_rank.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @OnClick({R.id.tv_beauty_rank, R.id.tv_contribution_rank, R.id.iv_click_event, R.id.iv_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_beauty_rank:
                // Updates the headers at once; if the page changes, onPageSelected repeats the
                // same update, which does no harm.
                updateTabViews(0);
                rank_viewpager.setCurrentItem(0);

                break;
            case R.id.tv_contribution_rank:
                updateTabViews(1);
                rank_viewpager.setCurrentItem(1);

                break;
            case R.id.iv_click_event:
                // Sends a broadcast with the action "event.jump", then closes this screen.
                Intent intent = new Intent("event.jump");
                sendBroadcast(intent);
                finish();
                break;
            case R.id.iv_title_left:
                finish();
                break;
        }
    }


}
