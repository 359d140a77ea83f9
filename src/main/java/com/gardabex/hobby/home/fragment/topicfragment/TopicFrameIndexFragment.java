/*
 * Two-tab container: tab 0 hosts a DiscoverFrameIndexFragment and tab 1 a TrendFragment, shown in
 * a NoScrollViewPager under a TabLayout with custom tab views. onInflated binds the views and runs
 * initView, which restores or creates the children, wires the pager and tabs, and attaches click
 * handlers. Several actions check AccountManager for a token. When it is empty, they show a
 * SingleButtonDialog whose button opens LoginWelcomActivity instead of acting. The publish button
 * opens a popup menu whose two items launch PublishTrendsActivity with a type string. The children
 * are saved under fixed keys in onSaveInstanceState and read back in initFragment.
 */
package com.gardabex.hobby.home.fragment.topicfragment;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.minevan.base.account.AccountManager;
import com.minevan.base.basecore.presenter.IBasePresenter;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.discovery.activity.PublishTrendsActivity;
import com.gardabex.hobby.home.adapter.FrameFragmentIndexAdapter;
import com.gardabex.hobby.home.fragment.newfragment.TrendFragment;
import com.gardabex.hobby.widget.CustomPopWindow;
import com.gardabex.hobby.widget.NoScrollViewPager;
import com.gardabex.hobby.widget.SingleButtonDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 描述：主题发现页FragmentContainer
 */

public class TopicFrameIndexFragment extends HobbyBaseFragment {
    Unbinder unbinder;
    private FrameFragmentIndexAdapter adapter;
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Tab titles by index. The second title is also compared as text in onTabSelected, so changing
     * it changes which indicator view is shown.
     */
    private String[] mMoudleName = {"发现","关注"};
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.ll_publish)
    LinearLayout ll_publish;
    /**
     * v_left_indicator and v_right_indicator mark the active tab; onTabSelected shows one and
     * hides the other.
     */
    @BindView(R.id.v_left_indicator)
    View v_left_indicator;
    @BindView(R.id.v_right_indicator)
    View v_right_indicator;
    /**
     * Made visible only when no token is held at initView; nothing in this class hides it again.
     */
    @BindView(R.id.rl_unlogin_tab)
    RelativeLayout rl_unlogin_tab;
    @BindView(R.id.rl_right_indicator)
    RelativeLayout rl_right_indicator;


    private DiscoverFrameIndexFragment discoverFrameIndexFragment;
    private TrendFragment trendFragment;
    /**
     * Holds the popup built in showTopicPopMenu so that the menu's click listener can dismiss it.
     */
    private CustomPopWindow mCustomPopWindow;
    @Override
    protected int initContentView() {
        return R.layout.fragment_topic_frame_index;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, contentView);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        initFragment(savedInstanceState);
        // This container uses the child fragment manager, not the parent one, and the save and
        // restore code uses the same manager so the keys resolve.
        adapter = new FrameFragmentIndexAdapter(getChildFragmentManager(), mFragmentList);
        viewpager.setNoScroll(true);
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        // A limit of 2 with two pages keeps both children alive, so switching tabs does not
        // recreate either one.
        viewpager.setOffscreenPageLimit(2);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        // Tab 0 is selected first, so only the left indicator starts visible; onTabSelected swaps
        // the two afterwards.
        v_right_indicator.setVisibility(View.GONE);
        // This class treats an empty token from AccountManager as logged out, both here and in
        // each listener below.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            rl_unlogin_tab.setVisibility(View.VISIBLE);
        }

        // Same tab setup as in DiscoverFrameIndexFragment: one tab per page, tab_item as the
        // custom view, the arrow hidden, and the title from mMoudleName at the same index.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);//获得每个tab
            tab.setCustomView(R.layout.tab_item);
            tab.getCustomView().findViewById(R.id.tab_jiantou).setVisibility(View.GONE);
            TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
            textView.setText(Arrays.asList(mMoudleName).get(i));
        }

        // The listener is added later and does not fire for the initial selection, so the first
        // selected tab is styled here.
        TextView textView = tablayout.getTabAt(tablayout.getSelectedTabPosition()).getCustomView().findViewById(R.id.tab_text);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//选中加粗
        textView.setTextColor(getResources().getColor(R.color.tab_item_selected_color));



        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//选中加粗
                textView.setTextColor(getResources().getColor(R.color.tab_item_selected_color));

                // The match is on the title text, not the position. With the titles {"发现","关注"},
                // selecting tab 1 shows the right indicator and selecting tab 0 shows the left
                // one.
                if (textView.getText().toString().equals("关注")){
                    v_right_indicator.setVisibility(View.VISIBLE);
                    v_left_indicator.setVisibility(View.GONE);
                }else {
                    v_right_indicator.setVisibility(View.GONE);
                    v_left_indicator.setVisibility(View.VISIBLE);
                }

                // Selecting tab 1 without a token shows the login dialog and makes no
                // setCurrentItem call here. Tab 0, or tab 1 with a token, moves the pager to the
                // tab's position.
                if (tab.getPosition()==1&&TextUtils.isEmpty(AccountManager.getInstance().getToken())){
                    new SingleButtonDialog.Builder(getActivity()).setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                            .setOkButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoginWelcomActivity.launch(getActivity());
                                }
                            }).create().show();
                }else {
                    viewpager.setCurrentItem(tab.getPosition());
                }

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
        // Publishing needs a token. Without one, the login dialog is shown and the handler returns
        // before the popup menu is built.
        ll_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())){
                    new SingleButtonDialog.Builder(getActivity()).setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                            .setOkButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoginWelcomActivity.launch(getActivity());
                                }
                            }).create().show();
                    return;
                }
                showTopicPopMenu();
            }
        });
        // This handler acts only when no token is held, showing the same login dialog; with a
        // token, the click does nothing here.
        rl_right_indicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())){
                    new SingleButtonDialog.Builder(getActivity()).setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                            .setOkButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoginWelcomActivity.launch(getActivity());
                                }
                            }).create().show();
                    return;
                }
            }
        });



    }


    /**
     * The keys "DiscoverFrameIndexFragment" and "TrendFragment" must match those written in
     * onSaveInstanceState. On restore the child manager has already recreated both children, so
     * they are looked up rather than built anew.
     */
    private void initFragment(Bundle savedInstanceState) {
        if (savedInstanceState!=null){
            discoverFrameIndexFragment= (DiscoverFrameIndexFragment) getChildFragmentManager().getFragment(savedInstanceState,"DiscoverFrameIndexFragment");
            trendFragment=(TrendFragment) getChildFragmentManager().getFragment(savedInstanceState,"TrendFragment");
        }else {
            discoverFrameIndexFragment = new DiscoverFrameIndexFragment();
            trendFragment =  new TrendFragment();
        }
        // Clearing first keeps the list at exactly two entries, in the order 0 discover and 1
        // trend, even if initFragment runs again on the same instance.
        mFragmentList.clear();
        mFragmentList.add(discoverFrameIndexFragment);
        mFragmentList.add(trendFragment);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentManager manager=getChildFragmentManager();
        // putFragment throws for a fragment that is not currently in this manager, so each child
        // is stored only when isAdded is true.
        if (trendFragment.isAdded()){
            manager.putFragment(outState,"TrendFragment",trendFragment);
        }
        if (discoverFrameIndexFragment.isAdded()){
            manager.putFragment(outState,"DiscoverFrameIndexFragment",discoverFrameIndexFragment);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view binding is released here; this class registers no EventBus subscriber.
        unbinder.unbind();
    }


    /**
     * 通过反射设置下划线，使之和TextView的文字宽度相同
     * @param tabs
     * @param leftDip
     * @param rightDip
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // getDeclaredField looks only at the exact runtime class. The passed view must therefore
        // be a TabLayout whose own class declares mTabStrip, a LinearLayout with one child per
        // tab.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Dip values become pixels through the system display metrics and are truncated by the int
        // cast. For example, 10 dip at density 3.0 gives 30 px, while 5 dip at density 1.5 gives
        // 7.5, kept as 7.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        // Each tab child gets zero padding, width 0 with weight 1 so that all tabs split the strip
        // equally, and the given side margins. invalidate then redraws the child.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    private void showTopicPopMenu() {
        // The layout is inflated with a null root, so its root layout params are not resolved
        // against any parent here.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_topic_menu, null);

        // The menu clicks are wired before the window exists; they dismiss through
        // mCustomPopWindow, which the chain below assigns.
        handleLogic(contentView,1);
        // The popup is anchored under ll_publish with an x offset of 0 and a y offset of 8, and
        // the chain's result is kept in mCustomPopWindow.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .create().showAsDropDown(ll_publish,0,8);
    }

    private void handleLogic(View contentView, final int type) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before anything launches, so it is gone when the publish
                // screen opens; the null check covers a click arriving while no window is stored.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                // menu1 launches PublishTrendsActivity with "1" and menu2 with "2".
                switch (v.getId()) {
                    case R.id.menu1:
                        PublishTrendsActivity.launch(getActivity(),"1");
                        break;
                    case R.id.menu2:
                        PublishTrendsActivity.launch(getActivity(),"2");
                        break;
                }

            }
        };
        // Both items must exist in pop_topic_menu as LinearLayouts; otherwise the cast or
        // setOnClickListener fails.
        LinearLayout menu1 = (LinearLayout) contentView.findViewById(R.id.menu1);
        LinearLayout menu2 = (LinearLayout) contentView.findViewById(R.id.menu2);
        menu1.setOnClickListener(listener);
        menu2.setOnClickListener(listener);
    }

}
