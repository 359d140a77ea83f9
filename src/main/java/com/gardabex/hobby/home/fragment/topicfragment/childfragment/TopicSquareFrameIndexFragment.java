/*
 * Hosts the topic square's tab strip and pager, with one page per category. Becoming visible asks
 * the presenter for categories with 0. The reply arrives in showMoodCategorys, which builds one
 * TopicSquareFragment per category, a fresh adapter on the child fragment manager, and the tab
 * titles. The isFirst flag lets only the first reply build the pages; a RefreshHomeData event
 * clears it and queries again, so the next reply rebuilds them. A GoSquareBean event switches to
 * the tab whose title matches its category name, and EventBus delivery runs from inflation until
 * onDestroyView.
 */
package com.gardabex.hobby.home.fragment.topicfragment.childfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.minevan.base.utils.CollectionUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.discovery.bean.RequestGiveGoodBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodsBean;
import com.gardabex.hobby.discovery.contract.FindPagerContract;
import com.gardabex.hobby.discovery.presenter.FindPagerPresenter;
import com.gardabex.hobby.event.bean.SplashAdBean;
import com.gardabex.hobby.home.adapter.FrameFragmentIndexAdapter;
import com.gardabex.hobby.home.bean.GoSquareBean;
import com.gardabex.hobby.home.bean.RefreshHomeData;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 话题广场
 */
public class TopicSquareFrameIndexFragment extends HobbyBaseFragment<FindPagerContract.Prestenter> implements FindPagerContract.View {

    @BindView(R.id.tl_home_one)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_home_one)
    NoScrollViewPager viewpager;
    Unbinder unbinder;

    /**
     * One page per category, in the order of the last accepted category list; each accepted reply
     * replaces it rather than appending to it.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles in page order, after renaming; goCurrentItem searches this list, so an index here
     * is also a pager index.
     */
    private List<String> mTitles = new ArrayList<>();
    private FrameFragmentIndexAdapter viewPagerAdapter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_topic_square_frame_index;
    }

    @Override
    public FindPagerContract.Prestenter initPresenter() {
        return new FindPagerPresenter(getActivity(), this);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Binding must come before initView and any event delivery, since both touch the bound
        // views; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView(){
        viewpager.setNoScroll(false);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        MMLog.e("HomeFragmentOne "+isVisible);
        // Runs on every show, so the presenter is queried each time; showMoodCategorys ignores the
        // replies after the first unless a refresh event has reset the flag.
        if(isVisible){
            initData();
        } else {
            MMLog.e("-----");
        }
    }

    private void initData(){
        mPresenter.queryMoodCategorys(0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void updateView(List<ResponseMoodsBean> repBeanList) {

    }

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
    public void showMoodCategorys(List<ServiceAllHobbyBean> beanList) {
        MMLog.i("beanList == "+beanList.size());
        // The first reply after isFirst is false sets the flag and goes on; later replies return
        // here without touching the pages until fromHomeActivity clears it.
        if(!isFirst){
            isFirst = true;
        }else {
            return;
        }
        if(!ValidatesUtil.isEmpty(beanList)){
            for (ServiceAllHobbyBean b : beanList) {
                // The matching category is shown under the replacement literal, and mTitles keeps
                // the replaced name, so a GoSquareBean event must carry that name to reach this
                // tab.
                if(b.name.equals("新奇")){
                    b.name = "其他";
                }
            }
            String [] sStrings = new String[beanList.size()];
            for (int i = 0;i<beanList.size();i++){
                sStrings[i] = beanList.get(i).name;
            }
            // An existing page list is cleared in place and the old adapter reference dropped, so
            // the new pages replace the old ones instead of adding to them.
            if (CollectionUtils.isEmpty(fragmentList)) {
                fragmentList = new ArrayList<>();
            } else {
                fragmentList.clear();
                viewPagerAdapter = null;
            }
            for (int i = 0; i < sStrings.length; i++) {
                MMLog.e("categoryId:"+beanList.get(i).id);
                // Each page is made from the category id at the same index as its title, which
                // keeps sStrings[i] and fragmentList[i] aligned.
                fragmentList.add(TopicSquareFragment.newInstance(beanList.get(i).id));
            }
            viewPagerAdapter = new FrameFragmentIndexAdapter(getChildFragmentManager(), fragmentList);
            initFragment(sStrings);
        }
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

    /**
     * 初始化适配器
     */
    private void initFragment(String[] sStrings) {
        mTitles = Arrays.asList(sStrings);
        viewpager.setAdapter(viewPagerAdapter);
        tablayout.setViewPager(viewpager, sStrings);
        viewpager.setCurrentItem(0);
        tablayout.setCurrentTab(0);
        // The limit equals the page count, so with 5 categories all 5 pages stay alive while the
        // user switches tabs instead of being recreated.
        viewpager.setOffscreenPageLimit(sStrings.length);
        tablayout.notifyDataSetChanged();
        viewPagerAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromHomeActivity(RefreshHomeData data){
        MMLog.e("恢复网络后刷新首页数据");
        // Clearing the flag lets the next showMoodCategorys reply rebuild the pages instead of
        // being ignored.
        isFirst = false;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goCurrentItem(GoSquareBean data){
        if (!ValidatesUtil.isEmpty(mTitles)){
            // Searches for the first exact title match and moves the pager and tab strip together
            // so they stay in step; no match, or an empty title list, leaves the current tab as it
            // is.
            for (int i=0;i<mTitles.size();i++)
            if (mTitles.get(i).equals(data.categoryName)){
                viewpager.setCurrentItem(i);
                tablayout.setCurrentTab(i);
                return;
            }
        }
    }
}
