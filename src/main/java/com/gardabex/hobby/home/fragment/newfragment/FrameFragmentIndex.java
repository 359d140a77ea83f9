/*
 * Hosts the four-page discovery screen. It holds a ViewPager of child fragments under a TabLayout,
 * a title-bar publish button, and two drop-down panels: one switches tab 0 between recommended and
 * followed content, the other holds a filter form. Filter choices build up in mBean and are saved
 * under "main_page_filter" and posted over EventBus only when search or reset is pressed. This
 * fragment also subscribes to that bean type, so each post makes it save and redraw the form.
 * Publishing needs a login, then opens a menu directly or, for tabs 1 and 2, after a location
 * check and a presenter quota query answered in judgeEventNumSuccess.
 */
package com.gardabex.hobby.home.fragment.newfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.capture.activity.NvsCaptureActivity;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.discovery.activity.PublishTrendsActivity;
import com.gardabex.hobby.discovery.bean.EventBusFindTypeBean;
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
import com.gardabex.hobby.home.bean.FabScrollBean;
import com.gardabex.hobby.home.bean.HomeFilterRequestBean;
import com.gardabex.hobby.home.bean.StartLocationBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.fragment.HomeHobbyFragment;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.CustomPopWindow;
import com.gardabex.hobby.widget.SingleButtonDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the View side of EventsContract. Most presenter callbacks below are empty; the filter
 * setters, judgeEventNumSuccess and getVideoAuthSuccess carry this screen's state.
 */
public class FrameFragmentIndex extends HobbyBaseFragment<EventsContract.Presenter> implements EventsContract.View {


    /**
     * Holds the ButterKnife binding made in onInflated so that onDestroyView can release the bound
     * views.
     */
    Unbinder unbinder;
    /**
     * Drop-down under tab 0 for choosing recommended or followed content. Reselecting tab 0 opens
     * it; tapping it, showRecommend, showFocus or selecting any tab closes it.
     */
    @BindView(R.id.fragment_pop_view)
    LinearLayout fragment_pop_view;

    /**
     * Filter form panel. Search, reset, tab changes and the fragment becoming invisible all hide
     * it.
     */
    @BindView(R.id.condition_pop_view)
    LinearLayout condition_pop_view;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_filter_nearest)
    TextView tvFilterNearest;
    @BindView(R.id.tv_filter_active)
    TextView tvFilterActive;
    @BindView(R.id.tv_filter_salary)
    TextView tvFilterSalary;
    @BindView(R.id.cb_filter_identif)
    CheckBox cbFilterIdentif;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_filter_age)
    TextView tvFilterAge;
    @BindView(R.id.tv_filter_height)
    TextView tvFilterHeight;
    @BindView(R.id.tv_filter_weight)
    TextView tvFilterWeight;
    @BindView(R.id.tv_filter_sex_all)
    TextView tvFilterSexAll;
    @BindView(R.id.tv_filter_sex_man)
    TextView tvFilterSexMan;
    @BindView(R.id.tv_filter_sex_famale)
    TextView tvFilterSexFamale;
    /**
     * Paired arrow icons and labels mark whether recommend or focus is active; showRecommend and
     * showFocus always flip both pairs together.
     */
    @BindView(R.id.tv_focus_right_arrow)
    TextView tv_focus_right_arrow;
    @BindView(R.id.rl_recommend)
    RelativeLayout rl_recommend;
    @BindView(R.id.iv_focus_right_arrow)
    ImageView iv_focus_right_arrow;
    @BindView(R.id.rl_focus)
    RelativeLayout rl_focus;
    @BindView(R.id.iv_recommend_right_arrow)
    ImageView iv_recommend_right_arrow;
    @BindView(R.id.tv_recommend_right_arrow)
    TextView tv_recommend_right_arrow;

    private RecommandVideoFragment fragment1;
    /**
     * These four pages are created or restored in initFragment and saved by onSaveInstanceState
     * under keys equal to their class names.
     */
    private TrendFragment trendFragment;//发现-动态
    private EventsFragment eventsFragment;//发现-邀约
    private MultiEventsFragment multiEventsFragment;//发现-多人活动
    private HomeHobbyFragment homeHobbyFragment;// 发现-圈子

    /*****************************筛选部分数据******************************/
    private int videoAuthStatus;
    /**
     * Pending filter request. Form clicks change only this object, and it reaches other screens
     * only when search or reset saves and posts it. initFilterUI replaces it with the saved
     * instance when one exists.
     */
    private HomeFilterRequestBean mBean = new HomeFilterRequestBean();

    private FrameFragmentIndexAdapter adapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels by index. Their order must match the add order in initFragment, because the tab
     * loop gives tab i the label at entry i.
     */
    private String[] mMoudleName = {"动态","多人活动","邀约","圈子"};
    /**
     * Most recent popup menu; the menu click listener dismisses it before acting.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * Credit from the last quota response, stored by showEventPopMenu and read later when the
     * event menu's second item is clicked.
     */
    private int mCredit;
    /**
     * Login response read by initVideoAuth; while it is null that method changes nothing.
     */
    private ResponseLoginBean bean;



    @Override
    protected int initContentView() {
        return R.layout.fragment_new_one;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Views must be bound before initView touches them. The EventBus registration here is
        // undone in onDestroyView, which keeps register and unregister balanced each time the view
        // is recreated.
        unbinder = ButterKnife.bind(this,contentView);
        EventBus.getDefault().register(this);

        initView(savedInstanceState);

    }

    private void initView(Bundle savedInstanceState) {
        tvCenter.setText("发现");
        tvCenter.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.drawable.publish);
        ivTitleRight.setVisibility(View.VISIBLE);

        iv_recommend_right_arrow.setVisibility(View.VISIBLE);
        tv_recommend_right_arrow.setSelected(true);

        // The fragment list must be filled before the adapter is built from it.
        initFragment(savedInstanceState);

        adapter = new FrameFragmentIndexAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        // With four pages, a limit of 4 keeps every page alive while the user switches tabs.
        viewpager.setOffscreenPageLimit(4);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.text_filter_five_color));

        // Gives each tab a custom view. Only tab 0 keeps its arrow icon, which marks the drop-down
        // that reselecting it opens.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);//获得每一个tab
            tab.setCustomView(R.layout.tab_item);
            if(i == 1 || i == 2 || i == 3){
                tab.getCustomView().findViewById(R.id.tab_jiantou).setVisibility(View.GONE);
            }
            TextView tabText = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
            tabText.setText(Arrays.asList(mMoudleName).get(i));
        }

        // Selecting a tab restyles it, moves the pager and closes both panels. The publish icon
        // shows on every tab except 3, which has no publish branch in onViewClicked.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((ImageView)tab.getCustomView().findViewById(R.id.tab_jiantou)).setImageResource(R.drawable.tab_jiantou_down);
                ((TextView)tab.getCustomView().findViewById(R.id.tab_text)).setTextColor(getResources().getColor(R.color.text_filter_five_color));
                viewpager.setCurrentItem(tab.getPosition());

                fragment_pop_view.setVisibility(View.GONE);
                condition_pop_view.setVisibility(View.GONE);
                if(tab.getPosition() != 3) {
                    ivTitleRight.setVisibility(View.VISIBLE);
                }else {
                    ivTitleRight.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((ImageView)tab.getCustomView().findViewById(R.id.tab_jiantou)).setImageResource(R.drawable.tab_jiantou_down_gray);
                ((TextView)tab.getCustomView().findViewById(R.id.tab_text)).setTextColor(getResources().getColor(R.color.text_filter_three_color));
            }

            // Only tab 0 reacts to a second tap, toggling the recommend/focus panel. Opening the
            // panel needs a login token; without one a login prompt appears and the panel stays
            // closed.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if(tab.getPosition() == 0) {
                    if (fragment_pop_view.getVisibility() == View.VISIBLE) {
                        fragment_pop_view.setVisibility(View.GONE);
                        ((ImageView) tab.getCustomView().findViewById(R.id.tab_jiantou)).setImageResource(R.drawable.tab_jiantou_down);
                    }else {
                        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())){
                            new SingleButtonDialog.Builder(getActivity())
                                    .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                                    .setOkButton(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            LoginWelcomActivity.launch(getActivity());
                                        }
                                    }).create().show();
                        }else
                        {
                            fragment_pop_view.setVisibility(View.VISIBLE);
                            ((ImageView) tab.getCustomView().findViewById(R.id.tab_jiantou)).setImageResource(R.drawable.tab_jiantou_up);
                        }
                    }

                }
            }
        });

        // Opens on the last page. setupWithViewPager mirrors the page change to the tab, and the
        // tab listener is already installed, so onTabSelected runs and hides the publish icon.
        viewpager.setCurrentItem(3,true);

    }

    /**
     * On restore, each child fragment is fetched by the same key onSaveInstanceState wrote, so the
     * pager gets the instances the child FragmentManager restored. Otherwise fresh instances are
     * created.
     */
    private void initFragment(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            trendFragment  = (TrendFragment) getChildFragmentManager().getFragment(savedInstanceState,  "TrendFragment");
            multiEventsFragment = (MultiEventsFragment) getChildFragmentManager().getFragment(savedInstanceState,  "MultiEventsFragment");
            eventsFragment = (EventsFragment) getChildFragmentManager().getFragment(savedInstanceState,  "EventsFragment");
            homeHobbyFragment = (HomeHobbyFragment) getChildFragmentManager().getFragment(savedInstanceState,  "HomeHobbyFragment");
        }else {
            trendFragment = new TrendFragment();
            multiEventsFragment = new MultiEventsFragment();
            eventsFragment = new EventsFragment();
            homeHobbyFragment = new HomeHobbyFragment();
        }
        // Clearing first keeps the list at four entries if this runs again on the same instance;
        // the add order fixes the page order.
        fragments.clear();
        fragments.add(trendFragment);
        fragments.add(multiEventsFragment );
        fragments.add(eventsFragment);
        fragments.add(homeHobbyFragment);
    }

    /**
     * One handler for panel, filter and title clicks. A click that NoDoubleClickUtils reports as a
     * double click is dropped before any branch runs.
     */
    @OnClick({R.id.cb_filter_identif,R.id.rl_focus,R.id.fragment_pop_view,
            R.id.rl_recommend, R.id.iv_title_right,R.id.iv_search,
            R.id.tv_filter_sex_all,R.id.tv_filter_sex_man,R.id.tv_filter_sex_famale,
            R.id.tv_filter_nearest,R.id.tv_filter_active,R.id.iv_reset,
            R.id.ll_filter_age,R.id.ll_filter_height,R.id.ll_filter_weight,R.id.ll_filter_salary})
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        switch (view.getId()) {
            // Reset clears mBean, then saves and posts it the same way search does. The post
            // reaches this fragment's own resetFilterData, which saves it again and redraws the
            // form from storage.
            case R.id.iv_reset:
                mBean.resetData();
                condition_pop_view.setVisibility(View.GONE);
                HobbySharedPreferences.saveBean("main_page_filter", mBean);
                ((ImageView) tablayout.getTabAt(2).getCustomView().findViewById(R.id.tab_jiantou)).setImageResource(R.drawable.tab_jiantou_down);
                EventBus.getDefault().post(mBean);
                break;
            // Search commits the pending choices: it hides the panel, saves mBean under
            // "main_page_filter", restores tab 2's arrow icon and posts mBean to subscribers.
            case R.id.iv_search:
                condition_pop_view.setVisibility(View.GONE);
                HobbySharedPreferences.saveBean("main_page_filter", mBean);
                ((ImageView) tablayout.getTabAt(2).getCustomView().findViewById(R.id.tab_jiantou)).setImageResource(R.drawable.tab_jiantou_down);
                EventBus.getDefault().post(mBean);
                break;
            // The range and salary pickers are gated. With the VIP flag at 0 and videoAuthStatus
            // not 1, the buy-VIP dialog opens instead. For example, VIP 0 with status 1 still
            // opens the picker. Any exception in the block is caught, and the click then has no
            // effect.
            case R.id.ll_filter_age:
                try {
                    if (0 == HobbySharedPreferences.getKeyVip() && videoAuthStatus != 1){
                        Utils.showBuyVipDialog(getActivity());
                    }else
                    {
                        mPresenter.selectAge();
                    }
                }catch (Exception e){
                }
                break;
            // Same gate as age, for the height picker.
            case R.id.ll_filter_height:
                try {
                    if (0 == HobbySharedPreferences.getKeyVip() && videoAuthStatus != 1){
                        Utils.showBuyVipDialog(getActivity());
                    }else
                    {
                        mPresenter.selectHeight();
                    }
                }catch (Exception e){
                }
                break;
            // Same gate as age, for the weight picker.
            case R.id.ll_filter_weight:
                try {
                    if (0 == HobbySharedPreferences.getKeyVip() && videoAuthStatus != 1){
                        Utils.showBuyVipDialog(getActivity());
                    }else
                    {
                        mPresenter.selectWeight();
                    }
                }catch (Exception e){
                }
                break;
            // Same gate as age, for the salary picker.
            case R.id.ll_filter_salary:
                try {
                    if (0 == HobbySharedPreferences.getKeyVip() && videoAuthStatus != 1){
                        Utils.showBuyVipDialog(getActivity());
                    }else
                    {
                        mPresenter.selectSalary();
                    }
                }catch (Exception e){
                }
                break;
            // Sort codes: 1 for the active option and 2 for the nearest, with the chosen label
            // turned pink. initFilterUI reads the same codes back.
            case R.id.tv_filter_active:
                tvFilterNearest.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                tvFilterActive.setTextColor(getResources().getColor(R.color.pink));
                mBean.sort = 1;
                break;
            case R.id.tv_filter_nearest:
                tvFilterActive.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                tvFilterNearest.setTextColor(getResources().getColor(R.color.pink));
                mBean.sort = 2;
                break;
            // Copies the checkbox into the filter as 1 when checked and 0 otherwise.
            case R.id.cb_filter_identif:
                mBean.videoAuthStatus = cbFilterIdentif.isChecked() ? 1 : 0;
                break;
            // Gender codes: -1 for all, 1 for the man option, 0 for the famale option. The chosen
            // label turns pink and the other two gray.
            case R.id.tv_filter_sex_all:
                mBean.gender = -1;
                tvFilterSexAll.setTextColor(getResources().getColor(R.color.pink));
                tvFilterSexMan.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                tvFilterSexFamale.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                break;
            case R.id.tv_filter_sex_man:
                tvFilterSexAll.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                tvFilterSexMan.setTextColor(getResources().getColor(R.color.pink));
                tvFilterSexFamale.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                mBean.gender = 1;
                break;
            case R.id.tv_filter_sex_famale:
                tvFilterSexAll.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                tvFilterSexMan.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                tvFilterSexFamale.setTextColor(getResources().getColor(R.color.pink));
                mBean.gender = 0;
                break;
            // Publishing needs a login token. With a token, the selected tab decides: tab 0 opens
            // the content menu, tabs 1 and 2 first need a saved latitude, and tab 3 does nothing.
            case R.id.iv_title_right:
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())){
                    new SingleButtonDialog.Builder(getActivity())
                            .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                            .setOkButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    LoginWelcomActivity.launch(getActivity());
                                }
                            }).create().show();
                }else {
                    if (tablayout.getSelectedTabPosition() == 0) {
                        showPopMenu();
                    } else if (tablayout.getSelectedTabPosition() == 1 || tablayout.getSelectedTabPosition() == 2) {
                        String lat = HobbySharedPreferences.getLatitude();
                        // With no latitude, a StartLocationBean is posted to request location, a
                        // toast explains why, and the return skips the quota query.
                        if (TextUtils.isEmpty(lat)){//没有经纬度
                            EventBus.getDefault().post(new StartLocationBean());
                            MainThreadPostUtils.toast("请先去设置里允许使用定位权限，才能使用此功能");
                            return;
                        }
                        // The quota answer arrives in judgeEventNumSuccess, which decides whether
                        // the event menu appears.
                        mPresenter.judgeEventNum();
                    }
                }
                break;
            case R.id.rl_focus:
                showFocus();
                break;
            case R.id.rl_recommend:
                showRecommend();
                break;
            // Tapping the panel itself closes it and restores tab 0's down arrow.
            case R.id.fragment_pop_view:
                fragment_pop_view.setVisibility(View.GONE);
                ((ImageView) tablayout.getTabAt(0).getCustomView().findViewById(R.id.tab_jiantou)).setImageResource(R.drawable.tab_jiantou_down);
                break;
        }
    }

    /**
     * Acts only when isFastDoubleClick reports a quick second tap. It then posts a scroll-to-top
     * request carrying the selected tab index, so the matching page can respond.
     */
    @OnClick(R.id.tv_title)
    public void onTitleClicked(View view) {
        if (NoDoubleClickUtils.isFastDoubleClick()){
            MMLog.i("tab的position：" + tablayout.getSelectedTabPosition());
            EventBus.getDefault().post(new FabScrollBean("回到顶部", tablayout.getSelectedTabPosition()));
        }
    }

    /**
     * Closes the tab 0 panel, marks recommend as chosen and posts findType 2 with from 1.
     * Subscribers switch feeds by these codes.
     */
    private void showRecommend(){
        ((ImageView) tablayout.getTabAt(0).getCustomView().findViewById(R.id.tab_jiantou)).setImageResource(R.drawable.tab_jiantou_down);
        fragment_pop_view.setVisibility(View.GONE);
        iv_recommend_right_arrow.setVisibility(View.VISIBLE);
        iv_focus_right_arrow.setVisibility(View.GONE);
        tv_focus_right_arrow.setSelected(false);
        tv_recommend_right_arrow.setSelected(true);
        EventBusFindTypeBean typeBean = new EventBusFindTypeBean();
        typeBean.findType = 2;
        typeBean.from = 1;
        EventBus.getDefault().post(typeBean);

    }

    /**
     * Mirror of showRecommend: marks the focus pair and posts findType 3.
     */
    private void showFocus(){
        ((ImageView) tablayout.getTabAt(0).getCustomView().findViewById(R.id.tab_jiantou)).setImageResource(R.drawable.tab_jiantou_down);
        fragment_pop_view.setVisibility(View.GONE);
        iv_recommend_right_arrow.setVisibility(View.GONE);
        iv_focus_right_arrow.setVisibility(View.VISIBLE);
        tv_focus_right_arrow.setSelected(true);
        tv_recommend_right_arrow.setSelected(false);
        EventBusFindTypeBean typeBean = new EventBusFindTypeBean();
        typeBean.findType = 3;
        typeBean.from = 1;
        EventBus.getDefault().post(typeBean);

    }

    /**
     * Content menu for tab 0, shown below the publish icon over a dimmed background; handleLogic
     * wires it as type 1.
     */
    private void showPopMenu() {
        View cContentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu1, null);
        handleLogic(cContentView, 1);
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(cContentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAsDropDown(ivTitleRight, 0, 8);
    }
    /**
     * Credit is stored before the menu is built because the menu2 handler reads mCredit when
     * clicked, not when built.
     */
    private void showEventPopMenu(int credit) {
        mCredit = credit;
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_event_menu, null);
        handleLogic(contentView, 2);
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAsDropDown(ivTitleRight, 0, 8);

    }

    /**
     * Both menus use the ids menu1 and menu2, and type picks their meaning. In type 1, menu1
     * publishes a trend and menu2 opens video capture with enterType 1. In type 2, menu1 opens
     * event tags and menu2 opens multi-person event setup.
     */
    private void handleLogic(View contentView, final int type) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the action runs, including when the credit check then
                // refuses.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.menu1:
                        if (type == 1){
                            PublishTrendsActivity.launch(getActivity());
                        }else if (type == 2){
                            startActivity(new Intent(getActivity(), EventTagActivity.class));
                        }
                        break;
                    case R.id.menu2:
                        if (type == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("enterType", 1);
                            readyGo(NvsCaptureActivity.class, bundle);
                        }else if (type == 2){
                            // The credit must be above 20. For example, credit 20 shows the
                            // low-credit toast and stops, while 21 proceeds.
                            if (mCredit <= 20){
                                MainThreadPostUtils.toast("您信用度较低，无法发布多人活动，请提高信用度后再发布");
                                return;
                            }
                            EventManyPeoplePreActivity.launch(getActivity());
                        }
                        break;
                }
            }
        };
        LinearLayout menu1 = (LinearLayout) contentView.findViewById(R.id.menu1);
        LinearLayout menu2 = (LinearLayout) contentView.findViewById(R.id.menu2);

        menu1.setOnClickListener(listener);
        menu2.setOnClickListener(listener);
    }


    /**
     * Runs when this page's visibility inside a parent pager changes, which can happen before
     * views are bound; the null check covers that case. On hiding, any open panel closes and its
     * tab arrow is reset.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {//不可见
            if (condition_pop_view == null || fragment_pop_view == null){
                return;
            }
            if (condition_pop_view.getVisibility() == View.VISIBLE){
                condition_pop_view.setVisibility(View.GONE);
                ((ImageView) tablayout.getTabAt(2).getCustomView().findViewById(R.id.tab_jiantou)).setImageResource(R.drawable.tab_jiantou_down);
            }
            if (fragment_pop_view.getVisibility() == View.VISIBLE){
                fragment_pop_view.setVisibility(View.GONE);
                ((ImageView) tablayout.getTabAt(0).getCustomView().findViewById(R.id.tab_jiantou)).setImageResource(R.drawable.tab_jiantou_down);
            }
        }
    }


    /**
     * Releases the view bindings and the EventBus subscription made in onInflated. The bound view
     * fields must not be used after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only added fragments are saved, since putFragment throws for a fragment its manager doesn't
     * hold. The keys match those read in initFragment.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentManager fm = getChildFragmentManager();
        if (trendFragment.isAdded()) {
            fm.putFragment(outState,  "TrendFragment", trendFragment);
        }
        if (multiEventsFragment.isAdded()) {
            fm.putFragment(outState,  "MultiEventsFragment", multiEventsFragment);
        }
        if (eventsFragment.isAdded()) {
            fm.putFragment(outState,  "EventsFragment", eventsFragment);
        }
        if (homeHobbyFragment.isAdded()) {
            fm.putFragment(outState,  "HomeHobbyFragment", homeHobbyFragment);
        }
    }

    /**
     * Creates an EventsPresenter bound to the host activity, with this fragment as its view.
     */
    @Override
    public EventsPresenter initPresenter() {
        return new EventsPresenter(getActivity(), this);
    }

    /**
     * Presenter callbacks that this screen leaves empty.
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
     * Caches the video-auth flag, credit and percent from the quota response in preferences, then
     * blocks publishing or opens the event menu. Status 1 means the quota is full: the toast
     * suggests deleting events if the user is already a member or video-verified, and becoming one
     * otherwise. Any other status opens the menu with integral as the credit.
     */
    @Override
    public void judgeEventNumSuccess(ResponseEventNumBean responseEventNumBean) {
        if (responseEventNumBean.videoAuthStatus == 1) {
            HobbySharedPreferences.setVideoAuth(true);
        } else {
            HobbySharedPreferences.setVideoAuth(false);
        }
        HobbySharedPreferences.setCreditAuth(responseEventNumBean.integral);
        HobbySharedPreferences.setPercentAuth(responseEventNumBean.percent);
        if (responseEventNumBean.status == 1) {
            if (responseEventNumBean.memberFlag > 0 || responseEventNumBean.videoAuthStatus == 1) {
                MainThreadPostUtils.toast("活动发布已满，请删除活动后再发布");
            } else {
                MainThreadPostUtils.toast("活动发布已满，成为会员/视频认证用户可增加活动发布数量");
            }
        } else {
            showEventPopMenu(responseEventNumBean.integral);
        }

    }


    /**
     * Sets videoAuthStatus for the filter gate. It is copied from the login bean when that says 1;
     * otherwise, if logged in, it is fetched through the presenter and arrives in
     * getVideoAuthSuccess.
     */
    private void initVideoAuth(){
        if (!ValidatesUtil.isNull(bean)) {
            if (bean.videoAuthStatus == 1) {
                videoAuthStatus = bean.videoAuthStatus;
            } else {//没认证
                if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    mPresenter.getVideoAuth();
                }
            }
        }
    }

    /**
     * Rebuilds the form from the saved filter. When one is found it becomes mBean, so later edits
     * start from the saved values, and each control is recolored from its code. A null sort or
     * gender leaves those labels unchanged.
     */
    private void initFilterUI(){
        HomeFilterRequestBean bean = (HomeFilterRequestBean) HobbySharedPreferences.getBean("main_page_filter", new TypeToken<HomeFilterRequestBean>() {
        }.getType());
        // Any exception in this block, such as a bad number in a range setter, is caught and
        // leaves the form partly updated.
        try {
            if (!ValidatesUtil.isNull(bean)) {
                mBean = bean;
                if (bean.sort != null && bean.sort == 1) {
                    tvFilterNearest.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                    tvFilterActive.setTextColor(getResources().getColor(R.color.pink));
                } else if (bean.sort != null && bean.sort == 2) {

                    tvFilterActive.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                    tvFilterNearest.setTextColor(getResources().getColor(R.color.pink));
                }

                if (bean.gender != null && bean.gender == -1) {
                    tvFilterSexAll.setTextColor(getResources().getColor(R.color.pink));
                    tvFilterSexMan.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                    tvFilterSexFamale.setTextColor(getResources().getColor(R.color.text_filter_three_color));

                } else if (bean.gender != null && bean.gender == 1) {
                    tvFilterSexAll.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                    tvFilterSexMan.setTextColor(getResources().getColor(R.color.pink));
                    tvFilterSexFamale.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                } else if (bean.gender != null && bean.gender == 0) {
                    tvFilterSexAll.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                    tvFilterSexMan.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                    tvFilterSexFamale.setTextColor(getResources().getColor(R.color.pink));
                }

                if (!ValidatesUtil.isNull(bean.videoAuthStatus) && bean.videoAuthStatus == 1) {
                    cbFilterIdentif.setChecked(true);
                } else {
                    cbFilterIdentif.setChecked(false);
                }

                // The stored ranges are passed as bare numbers, so a saved 18 and 25 shows as
                // "18~25", while picker values keep their units. A 0 at either end shows "不限"
                // without changing mBean.
                setMethodAge("" + mBean.ageMin, "" + mBean.ageMax);
                setMethodHeight("" + mBean.heightMin, "" + mBean.heightMax);
                setMethodWeight("" + mBean.weightMin, "" + mBean.weightMax);
                // An empty saved salary shows "不限"; any other value is shown as saved.
                if (!ValidatesUtil.isEmpty(bean.salary)) {
                    tvFilterSalary.setText(bean.salary);
                } else {
                    tvFilterSalary.setText("不限");
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * 设置年龄范围
     */
    private void setMethodAge(String startAge, String endAge) {
        // If either end is "不限", both bounds are cleared to 0. A "0" end only changes the label.
        // Otherwise the unit is stripped, reversed bounds are swapped and both are stored:
        // "25岁","18岁" gives min 18, max 25 and label "18岁~25岁". Text that isn't a number once the
        // unit is removed throws NumberFormatException.
        if ("不限".equals(startAge) || "不限".equals(endAge)) {
            mBean.ageMin = 0;
            mBean.ageMax = 0;
            tvFilterAge.setText("不限");
        } else if ("0".equals(startAge) || "0".equals(endAge)) {
            tvFilterAge.setText("不限");
        } else {
            int start = Integer.valueOf(startAge.split("岁")[0]);
            int end = Integer.valueOf(endAge.split("岁")[0]);
            if (start > end) {
                mBean.ageMin = Integer.parseInt(endAge.replace("岁", ""));
                mBean.ageMax = Integer.parseInt(startAge.replace("岁", ""));
                tvFilterAge.setText(endAge + "~" + startAge);
            } else {
                mBean.ageMin = Integer.parseInt(startAge.replace("岁", ""));
                mBean.ageMax = Integer.parseInt(endAge.replace("岁", ""));
                tvFilterAge.setText(startAge + "~" + endAge);
            }
        }
    }

    /**
     * 设置身高范围
     */
    private void setMethodHeight(String startHeight, String endHeight) {
        // Same rules as setMethodAge with "cm": "160cm","180cm" stores 160 and 180 and shows
        // "160cm~180cm".
        if ("不限".equals(startHeight) || "不限".equals(endHeight)) {
            mBean.heightMin = 0;
            mBean.heightMax = 0;
            tvFilterHeight.setText("不限");
        } else if ("0".equals(startHeight) || "0".equals(endHeight)) {
            tvFilterHeight.setText("不限");
        } else {
            int start = Integer.valueOf(startHeight.split("cm")[0]);
            int end = Integer.valueOf(endHeight.split("cm")[0]);
            if (start > end) {
                mBean.heightMin = Integer.parseInt(endHeight.replace("cm", ""));
                mBean.heightMax = Integer.parseInt(startHeight.replace("cm", ""));
                tvFilterHeight.setText(endHeight + "~" + startHeight);
            } else {
                mBean.heightMin = Integer.parseInt(startHeight.replace("cm", ""));
                mBean.heightMax = Integer.parseInt(endHeight.replace("cm", ""));
                tvFilterHeight.setText(startHeight + "~" + endHeight);
            }
        }
    }

    /**
     * 设置体重范围
     */
    private void setMethodWeight(String startWeight, String endWeight) {
        // Same rules with "kg": "70kg","50kg" is reversed, so it stores min 50, max 70 and shows
        // "50kg~70kg".
        if ("不限".equals(startWeight) || "不限".equals(endWeight)) {
            mBean.weightMin = 0;
            mBean.weightMax = 0;
            tvFilterWeight.setText("不限");
        } else if ("0".equals(startWeight) || "0".equals(endWeight)) {
            tvFilterWeight.setText("不限");
        } else {
            int start = Integer.valueOf(startWeight.split("kg")[0]);
            int end = Integer.valueOf(endWeight.split("kg")[0]);
            if (start > end) {
                mBean.weightMin = Integer.parseInt(endWeight.replace("kg", ""));
                mBean.weightMax = Integer.parseInt(startWeight.replace("kg", ""));
                tvFilterWeight.setText(endWeight + "~" + startWeight);
            } else {
                mBean.weightMin = Integer.parseInt(startWeight.replace("kg", ""));
                mBean.weightMax = Integer.parseInt(endWeight.replace("kg", ""));
                tvFilterWeight.setText(startWeight + "~" + endWeight);
            }
        }
    }



    /**
     * View-contract setters pass picked ranges to the shared range logic. Unlike initFilterUI,
     * they don't catch parse failures.
     */
    @Override
    public void setAge(String startAge, String endAge) {
        setMethodAge(startAge,endAge);
    }

    @Override
    public void setHeight(String startHeight, String endHeight) {
        setMethodHeight(startHeight,endHeight);
    }

    @Override
    public void setWeight(String startWeight, String endWeight) {
        setMethodWeight(startWeight,endWeight);
    }

    /**
     * Salary is stored and shown exactly as given, with no parsing.
     */
    @Override
    public void setSalary(String salary) {
        mBean.salary = salary;
        tvFilterSalary.setText(salary);
    }

    /**
     * Updates the value that gates the filter pickers in onViewClicked.
     */
    @Override
    public void getVideoAuthSuccess(UserBasicInfo userBasicInfo) {
        videoAuthStatus = userBasicInfo.getVideoAuthStatus();
    }

    @Override
    public void addCancelPraiseSuccess(int hasAdd) {

    }

    /**
     * Receives every posted HomeFilterRequestBean on the main thread, including this fragment's
     * own search and reset posts. It saves the bean and redraws the form from storage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetFilterData(HomeFilterRequestBean bean){//重置筛选条件
        HobbySharedPreferences.saveBean("main_page_filter", bean);
        initFilterUI();
    }

    /**
     * Moves to the page at jumpIndex, in the fragment order: 0 TrendFragment, 1
     * MultiEventsFragment, 2 EventsFragment, 3 HomeHobbyFragment. It returns early when the views
     * aren't bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEventPage(EventShowBean bean){
        if (viewpager == null){
            return;
        }
        if (!ValidatesUtil.isNull(bean)) {
            viewpager.setCurrentItem(bean.jumpIndex);
        }
    }
}
