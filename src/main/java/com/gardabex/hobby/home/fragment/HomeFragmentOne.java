/*
 * Shows a home tab whose pager holds one HomeHobbyFragment per hobby category, with each tab
 * titled by its category name. When the fragment becomes visible, or a RefreshHomeData event
 * arrives, it asks the presenter for the user's favourites. An ArrayList of Tip posted on the
 * EventBus is turned into the same ServiceAllHobbyBean form and passed straight to updataView. The
 * inherited isFirst flag decides whether to rebuild: updataView rebuilds only while the flag is
 * false and then sets it, so any caller that wants a rebuild clears it first. The two header
 * buttons act only when a login token is present; otherwise they show a dialog that leads to the
 * login welcome screen.
 */
package com.gardabex.hobby.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.GsonUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.db.DaoUtils;
import com.gardabex.hobby.home.activity.AddEventActivity;
import com.gardabex.hobby.home.activity.FilterActivity;
import com.gardabex.hobby.home.adapter.HomeHobbyViewPagerAdapter;
import com.gardabex.hobby.home.bean.HomeFilterRequestBean;
import com.gardabex.hobby.home.bean.RefreshHomeData;
import com.gardabex.hobby.home.contract.FragmentOneContract;
import com.gardabex.hobby.home.presenter.FragmentOnePresenter;
import com.gardabex.hobby.information.bean.ResponseMainMsgBean;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.NoScrollViewPager;
import com.gardabex.hobby.widget.SingleButtonDialog;

import miratro.bean.Tip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragmentOne extends HobbyBaseFragment<FragmentOneContract.Prestenter> implements FragmentOneContract.View {

    /**
     * Passed to AddEventActivity.launch as the type of this home screen.
     */
    public static final int FRAGMENT_TYPE = 1;
    /**
     * Set by ButterKnife.bind in onInflated and released in onDestroyView, where the bound view
     * fields are cleared.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvRight;
    @BindView(R.id.tl_home_one)
    SlidingTabLayout tlHomeOne;
    @BindView(R.id.vp_home_one)
    NoScrollViewPager vpHomeOne;
    @BindView(R.id.event_more_iv)
    ImageView eventMoreIv;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.ll_head)
    LinearLayout llHead;

    @Override
    protected int initContentView() {
        return R.layout.fragment_home_one;
    }

    @Override
    public FragmentOnePresenter initPresenter() {
        return new FragmentOnePresenter(getActivity(), this);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Binding has to come before initView, which writes to the bound views.
        unbinder = ButterKnife.bind(this, contentView);
        // Registering lets the two @Subscribe methods receive events; it is paired with the
        // unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        initView();
    }


    /**
     * Holds one child page per category, in the order of the last list that updataView rebuilt
     * from; it is cleared and refilled on each rebuild.
     */
    private ArrayList<HobbyBaseFragment> fragmentList = new ArrayList<>();
    private HomeFilterRequestBean filterRequestBean = new HomeFilterRequestBean();

    /**
     * Replaced by a new adapter on each rebuild, so no earlier adapter stays attached to the
     * pager.
     */
    private HomeHobbyViewPagerAdapter viewPagerAdapter;

    private void initView() {
        tvCenter.setText("HOBBY");
        tvCenter.setVisibility(View.VISIBLE);
        tvRight.setText("筛选");
        vpHomeOne.setNoScroll(false);

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        MMLog.e("HomeFragmentOne " + isVisible);
        if (isVisible) {
            initData();
        } else {
            MMLog.e("-----");
        }
    }

    private void initData() {
        mPresenter.getUserFavofities();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, which is why updataView checks vpHomeOne
        // before it touches the pager.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Both buttons follow the same rule: an empty or null token shows the dialog, whose OK button
     * opens LoginWelcomActivity, and only a logged-in user reaches AddEventActivity or
     * FilterActivity.
     */
    @OnClick({R.id.event_more_iv, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.event_more_iv:
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    new SingleButtonDialog.Builder(getActivity())
                            .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                            .setOkButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoginWelcomActivity.launch(getActivity());
                                }
                            })
                            .create()
                            .show();
                } else {
                    AddEventActivity.launch(getActivity(), FRAGMENT_TYPE);
                }
                break;
            case R.id.ll_title_right:
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    new SingleButtonDialog.Builder(getActivity())
                            .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                            .setOkButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoginWelcomActivity.launch(getActivity());
                                }
                            })
                            .create()
                            .show();
                } else {
                    FilterActivity.launch(getActivity());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds one bean per Tip, taking the name from the local hobby lookup by the tip's id. For
     * example, tips with ids 3 and 7 give two beans and two tabs in that order. Clearing isFirst
     * first makes sure updataView rebuilds even if the pager was already built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromAddEventActivity(ArrayList<Tip> tips) {
        ArrayList<ServiceAllHobbyBean> beans = new ArrayList<>(tips.size());
        for (int i = 0; i < tips.size(); i++) {
            ServiceAllHobbyBean bean = new ServiceAllHobbyBean();
            bean.name = DaoUtils.getHoobyById(tips.get(i).getId()).getName();
            bean.id = tips.get(i).getId();
            beans.add(bean);
        }
        MMLog.e(GsonUtils.getGson().toJson(beans));
        isFirst = false;
        updataView(beans);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromHomeActivity(RefreshHomeData data) {
        MMLog.e("恢复网络后刷新首页数据");
        // Clearing the flag before the request lets the reply rebuild the tabs from the new data.
        isFirst = false;
        initData();
    }

    @Override
    public void updataView(List<ServiceAllHobbyBean> beanList) {
        MMLog.i("beanList == " + beanList.size());
        if (!isFirst) {
            isFirst = true;
            if (!ValidatesUtil.isEmpty(beanList)) {
                for (ServiceAllHobbyBean bean : beanList) {
                    // Changes the display name inside the caller's beans, so the list passed in is
                    // modified as well as the tab titles.
                    if (bean.name.equals("新奇")) {
                        bean.name = "其他";
                    }
                }
                String[] titles = new String[beanList.size()];
                for (int i = 0; i < beanList.size(); i++) {
                    titles[i] = beanList.get(i).name;
                }
                // Reuses the list object when it already holds pages, so the adapter that is built
                // next gets only the new pages.
                if (CollectionUtils.isEmpty(fragmentList)) {
                    fragmentList = new ArrayList<>();
                } else {
                    fragmentList.clear();
                    viewPagerAdapter = null;
                }
                for (int i = 0; i < titles.length; i++) {
                    MMLog.e("categoryId:" + beanList.get(i).id);
                    fragmentList.add(HomeHobbyFragment.newInstance(beanList.get(i).id));
                }
                viewPagerAdapter = new HomeHobbyViewPagerAdapter(getChildFragmentManager(), fragmentList);
                // Once the views are unbound, the rebuilt fragments and adapter are kept but not
                // shown, and isFirst stays true.
                if (vpHomeOne != null) {
                    vpHomeOne.setAdapter(viewPagerAdapter);
                    tlHomeOne.setViewPager(vpHomeOne, titles);
                    vpHomeOne.setCurrentItem(0);
                    tlHomeOne.setCurrentTab(0);
                    // Setting the limit to the page count keeps every category page alive once it
                    // has been created, so switching tabs does not recreate them.
                    vpHomeOne.setOffscreenPageLimit(beanList.size());
                    tlHomeOne.notifyDataSetChanged();
                    viewPagerAdapter.notifyDataSetChanged();
                }

            }
        }
    }


    /**
     * These contract callbacks are not used by this screen and do nothing.
     */
    @Override
    public void getSystemMessageList() {
    }

    @Override
    public void getEventMessageList() {
    }

    @Override
    public void getDynamicMessageList() {
    }

    @Override
    public void getMainPageMessage(ResponseMainMsgBean responseMainMsgBean) {
    }
}
