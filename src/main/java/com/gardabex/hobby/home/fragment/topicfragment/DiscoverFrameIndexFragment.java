/*
 * Hosts four child pages under a TabLayout and ViewPager, in this order: recommended topics,
 * questions, the topic square and a hobby page. onInflated binds the views, registers with
 * EventBus and builds the pager. initFragment either recovers the children that
 * onSaveInstanceState stored under fixed keys or creates new ones. Each tab gets a custom view
 * whose text turns bold and changes color as the selection moves. Two EventBus subscribers let
 * posted events move the pager, and onDestroyView undoes the binding and registration made in
 * onInflated.
 */
package com.gardabex.hobby.home.fragment.topicfragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.home.adapter.FrameFragmentIndexAdapter;
import com.gardabex.hobby.home.bean.EventShowBean;
import com.gardabex.hobby.home.bean.GoSquareBean;
import com.gardabex.hobby.home.bean.GotoSquareBean;
import com.gardabex.hobby.home.fragment.HomeHobbyFragment;
import com.gardabex.hobby.home.fragment.topicfragment.childfragment.QuestionFragment;
import com.gardabex.hobby.home.fragment.topicfragment.childfragment.RecommandTopicFragment;
import com.gardabex.hobby.home.fragment.topicfragment.childfragment.TopicSquareFrameIndexFragment;
import com.gardabex.hobby.utils.ValidatesUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：首页话题发现页FragmentContainer
 */


public class DiscoverFrameIndexFragment extends HobbyBaseFragment {
    Unbinder unbinder;
    private FrameFragmentIndexAdapter adapter;
    /**
     * Page order for the adapter; the tab titles in mMoudleName and the fixed index in
     * goCurrentItem both refer to positions 0 to 3 here.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Tab titles are matched to mFragmentList by index, so both must keep the same length and
     * order; the loop in initView reads entry i for tab i.
     */
    private String[] mMoudleName = {"推荐",  "问答", "话题广场", "圈子"};
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * These references are kept beside the list so that onSaveInstanceState can store each child
     * under its own key.
     */
    private RecommandTopicFragment recommand;
    private QuestionFragment questions;
    private TopicSquareFrameIndexFragment topicSquare;
    private HomeHobbyFragment homeHobbyFragment;

    @Override
    protected int initContentView() {
        return R.layout.fragment_discover_frame_index;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, contentView);
        // Registration here is paired with unregister in onDestroyView, so the subscribers below
        // receive events only while the bound views exist.
        EventBus.getDefault().register(this);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        // The fragments must be in mFragmentList before the adapter is built, because the adapter
        // takes the list and its count sets the number of tabs.
        initFragment(savedInstanceState);
        adapter = new FrameFragmentIndexAdapter(getChildFragmentManager(), mFragmentList);
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        // With four pages, a limit of 4 keeps every page alive once created, so switching tabs
        // does not destroy any child's view.
        viewpager.setOffscreenPageLimit(4);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));

        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) exists for each i
        // below getCount. Each tab's default view is replaced by tab_item, with the arrow hidden
        // and the title taken from mMoudleName.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);//获得每个tab
            tab.setCustomView(R.layout.tab_item);
            tab.getCustomView().findViewById(R.id.tab_jiantou).setVisibility(View.GONE);
            TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
            textView.setText(Arrays.asList(mMoudleName).get(i));
        }

        // The listener is added after setup, so it does not fire for the tab selected first; that
        // tab gets the selected style here by hand.
        TextView textView = tablayout.getTabAt(tablayout.getSelectedTabPosition()).getCustomView().findViewById(R.id.tab_text);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//选中加粗
        textView.setTextColor(getResources().getColor(R.color.tab_item_selected_color));

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
                // Both the selected and unselected styles go through the custom view, so every tab
                // must have had setCustomView called in the loop above.
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//选中加粗
                textView.setTextColor(getResources().getColor(R.color.tab_item_selected_color));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//取消加粗
                textView.setTextColor(getResources().getColor(R.color.tab_item_unselected_color));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * On restore, the child FragmentManager has already recreated the children, so they are
     * fetched by the keys written in onSaveInstanceState rather than created again. The keys in
     * both methods must match exactly.
     */
    private void initFragment(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            recommand=(RecommandTopicFragment) getChildFragmentManager().getFragment(savedInstanceState,"recommand");
            questions=(QuestionFragment) getChildFragmentManager().getFragment(savedInstanceState,"questions");
            topicSquare=(TopicSquareFrameIndexFragment) getChildFragmentManager().getFragment(savedInstanceState,"topicSquare");
            homeHobbyFragment=(HomeHobbyFragment) getChildFragmentManager().getFragment(savedInstanceState,"HomeHobbyFragment");
        } else {
            recommand = new RecommandTopicFragment();
            questions = new QuestionFragment();
            topicSquare = new TopicSquareFrameIndexFragment();
            homeHobbyFragment = new HomeHobbyFragment();
        }
        // The add order fixes the pager positions: 0 recommand, 1 questions, 2 topicSquare, 3
        // homeHobbyFragment.
        mFragmentList.add(recommand);
        mFragmentList.add(questions);
        mFragmentList.add(topicSquare);
        mFragmentList.add(homeHobbyFragment);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentManager manager=getChildFragmentManager();
        // putFragment throws for a fragment that is not currently in this manager, so each child
        // is stored only when isAdded is true.
        if (recommand.isAdded()){
            manager.putFragment(outState,"recommand",recommand);
        }
        if (questions.isAdded()){
            manager.putFragment(outState,"questions",questions);
        }
        if (topicSquare.isAdded()){
            manager.putFragment(outState,"topicSquare",topicSquare);
        }
        if (homeHobbyFragment.isAdded()){
            manager.putFragment(outState,"HomeHobbyFragment",homeHobbyFragment);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound view fields to null, which is why showEventPage checks viewpager
        // for null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goCurrentItem(GotoSquareBean data) {
        viewpager.setCurrentItem(2);
        //通知话题广场页切换到对应分类标签
        EventBus.getDefault().post(new GoSquareBean(data.categoryId,data.categoryName));
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEventPage(EventShowBean bean) {
        // The jump is skipped when the view is unbound or the event is null. Otherwise jumpIndex
        // goes to the pager unchanged; for example, 1 selects questions.
        if (viewpager != null&&!ValidatesUtil.isNull(bean)) {
            viewpager.setCurrentItem(bean.jumpIndex);
        }
    }
}
