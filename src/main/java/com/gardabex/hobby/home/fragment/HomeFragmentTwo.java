/*
 * Shows a two-page events screen: a multi-person events page and an invitations page, held in a
 * view pager that is driven by a tab layout with custom tab views and two indicator views. On
 * inflation it binds views, registers with EventBus, builds or restores the two child fragments,
 * wires up the tabs and opens the second page by default. onDestroyView undoes the EventBus
 * registration and the view binding. Tapping the publish area checks login and location
 * permission, then asks the presenter for the event count. The presenter answers through
 * judgeEventNumSuccess, which stores auth values and either shows a limit message or opens a popup
 * menu whose entries start the publish screens.
 */
package com.gardabex.hobby.home.fragment;

import android.Manifest;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.minevan.base.account.AccountManager;
import com.minevan.base.basecore.fragment.BaseFragment;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.discovery.activity.PublishTrendsActivity;
import com.gardabex.hobby.event.activity.EventManyPeoplePreActivity;
import com.gardabex.hobby.event.activity.EventTagActivity;
import com.gardabex.hobby.event.bean.CardIdAuthBean;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.event.bean.VideoAuthBean;
import com.gardabex.hobby.event.contract.EventsContract;
import com.gardabex.hobby.event.presenter.EventsPresenter;
import com.gardabex.hobby.home.adapter.FrameFragmentIndexAdapter;
import com.gardabex.hobby.home.bean.EventShowBean;
import com.gardabex.hobby.home.bean.StartLocationBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.fragment.newfragment.EventsFragment;
import com.gardabex.hobby.home.fragment.newfragment.MultiEventsFragment;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.CustomPopWindow;
import com.gardabex.hobby.widget.NoScrollViewPager;
import com.gardabex.hobby.widget.SingleButtonDialog;
import com.yanzhenjie.permission.AndPermission;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//活动页面
public class HomeFragmentTwo extends HobbyBaseFragment<EventsContract.Presenter> implements EventsContract.View {


    Unbinder unbinder;
    Unbinder unbinder1;

    /**
     * Tab titles in page order. The second title is also compared by text in onTabSelected to
     * choose which indicator view to show, so renaming it here means changing that check too.
     */
    private String[] mMoudleName = {"多人活动", "邀约"};

    @BindView(R.id.tablayout_event)
    TabLayout tablayout;
    @BindView(R.id.viewpager_event)
    NoScrollViewPager viewpager;
    private FrameFragmentIndexAdapter adapter;
    /**
     * Pages handed to the adapter. initFragment clears and refills it, so it holds the two child
     * fragments with the multi-person page at index 0.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    private MultiEventsFragment multiEventsFragment; //多人活动
    private EventsFragment eventsFragment;//邀约

    //  左：多人活动，右：邀约
    @BindView(R.id.v_left_indicator)
    View v_left_indicator;
    @BindView(R.id.v_right_indicator)
    View v_right_indicator;

    @BindView(R.id.rl_tab_event)
    RelativeLayout rlTab;
    @BindView(R.id.iv_top_bar_event)
    View ivTopBar;

    //发布
    @BindView(R.id.ll_publish)
    LinearLayout llPublish;
    @BindView(R.id.iv_event_publish)
    ImageView ivEventPublish;
    private CustomPopWindow mCustomPopWindow;

    //定位权限
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };


    /**
     * Credit from the last judgeEventNumSuccess. It is kept so the popup's second menu entry can
     * test it after the popup has been shown.
     */
    private int mCredit;



    @Override
    protected int initContentView() {
        return R.layout.fragment_two;
    }

    @Override
    public EventsPresenter initPresenter() {
        return new EventsPresenter(getActivity(), this);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Kept so onDestroyView can clear the bindings made here.
        unbinder=ButterKnife.bind(this,contentView);

        initView(savedInstanceState);
    }

    /**
     * The fragments must exist before the adapter is built, because the adapter receives
     * mFragmentList. The EventBus registration made here is paired with the unregister in
     * onDestroyView.
     */
    private void initView(Bundle saveInstanceState) {
        /**
         * 注册 EventBus
         */
        EventBus.getDefault().register(this);

        initFragment(saveInstanceState);

        // The child fragment manager nests both pages inside this fragment, so they are saved and
        // restored through its state in onSaveInstanceState and initFragment.
        adapter = new FrameFragmentIndexAdapter(getChildFragmentManager(), mFragmentList);
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);

        // With only two pages, this keeps both alive when switching, so neither page is rebuilt.
        viewpager.setOffscreenPageLimit(2);//部分预加载

        // Hides the built-in indicator; the two custom indicator views show the selection instead.
        // The right one starts hidden because tab 0 is selected at this point.
        tablayout.setSelectedTabIndicatorHeight(0);
        v_right_indicator.setVisibility(View.GONE);


        //添加了自定义View
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);

            tab.getCustomView().findViewById(R.id.tab_jiantou).setVisibility(View.GONE);

            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
            textView.setText(Arrays.asList(mMoudleName).get(i));
        }

        //设置默认
        TextView tab_text = (TextView) tablayout.getTabAt(tablayout.getSelectedTabPosition()).getCustomView().findViewById(R.id.tab_text);
        tab_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tab_text.setTextColor(getResources().getColor(R.color.tab_item_selected_color));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager on the chosen tab. The title text decides the indicator: for
                // "邀约" the right indicator shows and the left hides, otherwise the reverse.
                viewpager.setCurrentItem(tab.getPosition());
                TextView tab_text = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
                tab_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tab_text.setTextColor(getResources().getColor(R.color.tab_item_selected_color));
                if (tab_text.getText().toString().equals("邀约")) {
                    v_right_indicator.setVisibility(View.VISIBLE);
                    v_left_indicator.setVisibility(View.GONE);
                } else {
                    v_right_indicator.setVisibility(View.GONE);
                    v_left_indicator.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the normal weight and colour so only the selected tab stands out.
                TextView tab_text = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
                tab_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tab_text.setTextColor(getResources().getColor(R.color.tab_item_unselected_color));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Runs after the listener is attached. Through the link made by setupWithViewPager this
        // selects tab 1, so the listener unstyles tab 0, bolds tab 1 and switches to the right
        // indicator.
        viewpager.setCurrentItem(1);//默认的页面


    }



    /**
     * On restore, the keys match those written in onSaveInstanceState. A page that was not added
     * when state was saved has no entry and comes back null, so the null checks below create a
     * fresh instance. Either way the list ends up with multi-person first and invitations second.
     */
    private void initFragment(Bundle saveInstanceState) {
        if (saveInstanceState != null) {
            //从之前的状态恢复。
            multiEventsFragment = (MultiEventsFragment) getChildFragmentManager().getFragment(saveInstanceState, "MultiEventsFragment");
            eventsFragment = (EventsFragment) getChildFragmentManager().getFragment(saveInstanceState, "EventsFragment");
        } else {
            multiEventsFragment = new MultiEventsFragment();
            eventsFragment = new EventsFragment();
        }
        if (multiEventsFragment == null) {
            multiEventsFragment = new MultiEventsFragment();
        }
        if (eventsFragment == null) {
            eventsFragment = new EventsFragment();
        }
        mFragmentList.clear();
        mFragmentList.add(multiEventsFragment);
        mFragmentList.add(eventsFragment);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentManager fm = getChildFragmentManager();

        if (eventsFragment.isAdded()) {
            fm.putFragment(outState, "EventsFragment", eventsFragment);
        }
        if (multiEventsFragment.isAdded()) {
            fm.putFragment(outState, "MultiEventsFragment", multiEventsFragment);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }




    /**
     * Reaches the private mTabStrip field of TabLayout by reflection to get the LinearLayout
     * holding the tab views. It then gives every tab zero padding, an equal share of the width and
     * left and right margins converted from dp.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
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

        // Uses the system display metrics. For example, leftDip 10 at density 2.0 gives 20 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 lets the tabs split the strip width equally after their
            // margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * None of these EventsContract.View callbacks does any work on this screen;
     * judgeEventNumSuccess is the only one acted on here.
     */
    @Override
    public void updateView(List<ServiceAllHobbyBean> topicEntities) {
    }

    @Override
    public void updateRecycleView(List<ResponseClassifyEventsBean> topicEntities) {

    }

    @Override
    public void loadEmptyView() {
    }

    @Override
    public void checkVideoAuthSuccess(VideoAuthBean videoAuthBean) {
    }

    @Override
    public void checkCardIdSuccess(CardIdAuthBean cardIdAuthBean) {

    }

    @Override
    public void checkChatPageMsgSuccess() {

    }

    /**
     * 这里是发布信息
     *
     * @param responseEventNumBean
     */
    @Override
    public void judgeEventNumSuccess(ResponseEventNumBean responseEventNumBean) {
        // Video auth is stored as true only for status 1; any other value stores false. Credit and
        // percent are saved before the quota decision, so they update even when publishing is
        // refused.
        if (responseEventNumBean.videoAuthStatus == 1) {
            HobbySharedPreferences.setVideoAuth(true);
        } else {
            HobbySharedPreferences.setVideoAuth(false);
        }
        HobbySharedPreferences.setCreditAuth(responseEventNumBean.integral);
        HobbySharedPreferences.setPercentAuth(responseEventNumBean.percent);

        // Status 1 means the publish quota is full. If memberFlag is 0 and videoAuthStatus is 0,
        // the toast suggests membership or video auth. If memberFlag is 1, it asks the user to
        // delete an event instead. Any other status opens the publish menu with the returned
        // integral as credit.
        if (responseEventNumBean.status == 1) {
            if (responseEventNumBean.memberFlag <= 0 && responseEventNumBean.videoAuthStatus != 1) {
                MainThreadPostUtils.toast("活动发布已满，成为会员/视频认证用户可增加活动发布数量");
            } else {
                MainThreadPostUtils.toast("活动发布已满，请删除活动后再发布");
            }
        } else {
            showEventPopMenu(responseEventNumBean.integral);
        }
    }


    @Override
    public void setAge(String s, String s1) {

    }

    @Override
    public void setHeight(String s, String s1) {

    }

    @Override
    public void setWeight(String s, String s1) {

    }

    @Override
    public void setSalary(String s) {

    }

    @Override
    public void getVideoAuthSuccess(UserBasicInfo userBasicInfo) {

    }

    @Override
    public void addCancelPraiseSuccess(int i) {

    }


    @OnClick({R.id.ll_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /**
             * 发布活动
             */
            case R.id.ll_publish:
                // An empty token means no logged-in user. A dialog is shown whose button opens the
                // login welcome screen, and nothing else happens.
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    new SingleButtonDialog.Builder(getActivity()).setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                            .setOkButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    LoginWelcomActivity.launch(getActivity());
                                }
                            }).create().show();

                } else {
                    // The callback sets isLocation and, if both location permissions are held,
                    // asks the presenter for the event count. Otherwise it posts StartLocationBean
                    // and shows a toast.
                    checkPermission(new BaseFragment.CheckPermListener() {
                        @Override
                        public void superPermission() {
                            isLocation = true;
                            if (AndPermission.hasPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                mPresenter.judgeEventNum();
                            } else {
                                EventBus.getDefault().post(new StartLocationBean());
                                MainThreadPostUtils.toast("请先允许定位权限，才能使用此功能");
                            }
                        }
                    }, PERMISSIONS);
                    // Runs when the callback has not set isLocation by the time checkPermission
                    // returns. It repeats the same permission branch directly. isLocation is set
                    // only in the callback and never cleared here, so once the callback has run,
                    // later taps rely on it alone.
                    if (!isLocation) {
                        if (AndPermission.hasPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            mPresenter.judgeEventNum();
                        } else {
                            EventBus.getDefault().post(new StartLocationBean());
                            MainThreadPostUtils.toast("请先允许定位权限，才能使用此功能");
                        }
                    }


                }
                break;
        }

    }

    /**
     * Set inside the permission callback and read right after checkPermission in onViewClicked.
     */
    private boolean isLocation;
    /**
     * 显示发布菜单
     *
     * @param credit
     */
    private void showEventPopMenu(int credit) {
        this.mCredit = credit;
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_event_menu, null);
        handleLogic(contentView, 2);


        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAsDropDown(llPublish, 0, 8);
    }

    /**
     * Type 1 opens the trends publisher with "1" or "2". Type 2 opens the event tag screen, or the
     * multi-person screen gated by credit. With any other type a tap only dismisses the popup. The
     * popup is always dismissed before the action runs.
     */
    private void handleLogic(View contentView, final int type) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏窗口
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.menu1:
                        if (type == 1) {
                            PublishTrendsActivity.launch(getActivity(), "1");
                        } else if (type == 2) {
                            startActivity(new Intent(getActivity(), EventTagActivity.class));
                        }

                        break;
                    case R.id.menu2:
                        if (type == 1) {
                            PublishTrendsActivity.launch(getActivity(), "2");
                        } else if (type == 2) {
                            // The gate is inclusive: credit 20 gets the refusal toast, while 21
                            // opens the multi-person screen.
                            if (mCredit <= 20) {
                                MainThreadPostUtils.toast("您信用度较低，无法发布多人活动，请提高信用度后再发布");
                            } else {
                                EventManyPeoplePreActivity.launch(getActivity());
                            }
                        }

                        break;
                    default:
                        break;
                }
            }
        };
        // Assumes pop_event_menu contains menu1 and menu2 as LinearLayouts; any other view type
        // fails the cast.
        LinearLayout menu1 = (LinearLayout) contentView.findViewById(R.id.menu1);
        LinearLayout menu2 = (LinearLayout) contentView.findViewById(R.id.menu2);

        menu1.setOnClickListener(listener);
        menu2.setOnClickListener(listener);

    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the pager can be changed here. A null event,
     * or a pager already cleared by unbind, is ignored. Otherwise the invitation page is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEventPage(EventShowBean bean) {
        if (viewpager == null || ValidatesUtil.isNull(bean)) return;
        viewpager.setCurrentItem(1);
    }

}
