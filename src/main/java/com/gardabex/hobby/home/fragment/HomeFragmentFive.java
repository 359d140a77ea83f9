/*
 * Shows the user's own page as a scrolling list built from one header adapter, and sends taps on
 * that header to other screens. With an account token, the presenter fetches the profile on each
 * resume or when an EventBus refresh event arrives. showUserInfo then stores the profile in
 * preferences and static fields and rebuilds the list. Without a token, onResume fills the header
 * from a new, unfilled UserBasicInfo, and every click callback shows a login dialog instead of
 * navigating. A scroll listener fades in a top bar and shows the name once the list moves far
 * enough.
 */
package com.gardabex.hobby.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.common.BaseApplication;
import com.gardabex.hobby.common.CommonWebViewActivity;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.home.activity.CashAccountActivity;
import com.gardabex.hobby.home.activity.EventManagerActivity;
import com.gardabex.hobby.home.activity.FriendsActivity;
import com.gardabex.hobby.home.activity.MyGalleryActivity;
import com.gardabex.hobby.home.activity.RecentlyVisitActivity;
import com.gardabex.hobby.home.activity.SettingsActivity;
import com.gardabex.hobby.home.activity.inviteFriend.InviteFriendActivity;
import com.gardabex.hobby.home.activity.membercenter.MemberCenterActivity;
import com.gardabex.hobby.home.activity.userInfo.UserDetailActivity;
import com.gardabex.hobby.home.adapter.HomeFiveHeaderAdapter;
import com.gardabex.hobby.home.bean.RefreshHomeData;
import com.gardabex.hobby.home.bean.RefreshMyDetailBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.contract.HomeFragmentFiveContract;
import com.gardabex.hobby.home.download.service.WxImageDownloadService;
import com.gardabex.hobby.home.presenter.HomeFragmentFivePresenter;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.personal.activity.CreditActivity;
import com.gardabex.hobby.personal.activity.PersonalTopicActivity;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.videoeditor.utils.DensityUtils;
import com.gardabex.hobby.widget.SingleButtonDialog;

import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both the presenter's view and the header adapter's click callback, so every
 * HomeFiveHeaderAdapter built below receives this fragment.
 */
public class HomeFragmentFive extends HobbyBaseFragment<HomeFragmentFiveContract.Prestenter> implements HomeFragmentFiveContract.View, HomeFiveHeaderAdapter.OnClickCallBack {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    /**
     * Created once in initView and kept for the view's lifetime; each refresh swaps its child
     * adapters instead of replacing it.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Reused holder for child adapters; it is cleared before each rebuild, so the DelegateAdapter
     * holds only the one header adapter added last.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    /**
     * Running vertical scroll offset in pixels, summed from each onScrolled dy; 0 means the list
     * is back at its top.
     */
    private int y;
    /**
     * Starts at -1, but initView sets the real value before initLisenter adds the scroll listener,
     * so the listener never divides by -1.
     */
    private float TOP_LAYOUT_HEIGHT = -1;

    @BindView(R.id.iv_top_change)
    View ivTopChange;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Last non-null profile given to showUserInfo, later passed to InviteFriendActivity; null
     * until the first profile arrives.
     */
    private UserBasicInfo mUserBasicInfo;

    @Override
    protected int initContentView() {
        return R.layout.fragment_home_five;
    }

    @Override
    public HomeFragmentFiveContract.Prestenter initPresenter() {
        return new HomeFragmentFivePresenter(getActivity(), this);
    }

    /**
     * Assigned in onInflated and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {

        // Binding must come first because initView and initLisenter use the bound views.
        unbinder = ButterKnife.bind(this, contentView);
        // Pairs with unregister in onDestroyView; without it the two @Subscribe handlers receive
        // no events.
        EventBus.getDefault().register(this);
        initView();
        initLisenter();
    }

    private void initView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recycleView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recycleView.setRecycledViewPool(viewPool);
        // Allows up to five recycled views of view type 0 in the pool set just above.
        viewPool.setMaxRecycledViews(0, 5);
        // Starts with no child adapters; showUserInfo and onResume supply them through
        // setAdapters.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recycleView.setAdapter(delegateAdapter);
        // The bar starts fully transparent, matching the y == 0 branch of the scroll listener.
        ivTopChange.setAlpha(0f);
        // The fade distance is whatever DensityUtils.dp2px returns for 275; if that is 550 px, the
        // bar snaps to full opacity once y passes 0.12 × 550 = 66 px.
        TOP_LAYOUT_HEIGHT = DensityUtils.dp2px(getActivity(), 275);
    }


    private void initLisenter() {
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy is negative when scrolling back up, so y rises and falls with the net scroll.
                y += dy;
                MMLog.e(dy + " " + y + " " + y / TOP_LAYOUT_HEIGHT);
                // fade the top bar in as the list scrolls down
                ivTopChange.setAlpha(y / TOP_LAYOUT_HEIGHT);
                // Division is in float because TOP_LAYOUT_HEIGHT is a float. With a height of 550
                // px, y = 33 gives alpha 0.06 from the line above and leaves the name as it was. y
                // = 110 gives 0.2, which exceeds 0.12, so alpha is forced to 1 and the name is
                // shown.
                if (y == 0) {
                    // At the very top the bar and the name are both hidden, whatever the ratio
                    // line set.
                    ivTopChange.setAlpha(0f);
                    tvName.setVisibility(View.GONE);
                } else if ((y / TOP_LAYOUT_HEIGHT) > 0.12) {

                    ivTopChange.setAlpha(1f);
                    tvName.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void showUserInfo(UserBasicInfo userBasicInfo) {

        // These run even when the bean is null, ending the loading state set by the
        // RefreshMyDetailBean handler.
        progress.setVisibility(View.GONE);
        recycleView.setVisibility(View.VISIBLE);
        if (!ValidatesUtil.isNull(userBasicInfo)) {
            // Only a non-null bean updates the cached profile, the stored bean, the name, the
            // flags and the list; a null one changes nothing else.
            mUserBasicInfo = userBasicInfo;
            HobbySharedPreferences.saveBean("start_user_me_info", userBasicInfo);
            tvName.setText(userBasicInfo.getNickName());

            HobbySharedPreferences.setKeyAdviseVideoAuth(userBasicInfo.getVideoPrompt());//设置推荐视频认证
            HobbySharedPreferences.setKeyProperPrompt(userBasicInfo.getProperPrompt());
            // Each flag below is a boolean derived from one profile field. Shouru and Qinggan need
            // a non-empty field. Changzhudi needs both address fields, so an address with an empty
            // getAddress2 stores false.
            if (!ValidatesUtil.isEmpty(userBasicInfo.getSalary())) {
                HobbySharedPreferences.setShouruTag(true);
            } else {
                HobbySharedPreferences.setShouruTag(false);
            }
            if (!ValidatesUtil.isEmpty(userBasicInfo.getAddress()) && !ValidatesUtil.isEmpty(userBasicInfo.getAddress2())) {
                HobbySharedPreferences.setChangzhudiTag(true);
            } else {
                HobbySharedPreferences.setChangzhudiTag(false);
            }
            if (!ValidatesUtil.isEmpty(userBasicInfo.getLoveStatus())) {
                HobbySharedPreferences.setQingganTag(true);
            } else {
                HobbySharedPreferences.setQingganTag(false);
            }
            // Only a status of exactly 1 stores true; any other value stores false. onResume never
            // writes this flag.
            if (userBasicInfo.getVideoAuthStatus() == 1) {
                HobbySharedPreferences.setVideoAuth(true);
            } else {
                HobbySharedPreferences.setVideoAuth(false);
            }
            // Rebuild sequence: clear the list, add one new header adapter for this bean, hand the
            // list to the DelegateAdapter, then force a full redraw. onResume repeats the same
            // four steps.
            adapters.clear();
            HomeFiveHeaderAdapter adapter = new HomeFiveHeaderAdapter(getActivity(), userBasicInfo, this);
            adapters.add(adapter);
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
            // The download service starts only when getUserWxImage is non-empty and getWxShare()
            // is negative; for 0 or above nothing is started.
            if (!ValidatesUtil.isEmpty(userBasicInfo.getUserWxImage()) && userBasicInfo.getWxShare() < 0) {
                //开启分享微信图片专门的service
                Intent intent = new Intent(getActivity(), WxImageDownloadService.class);
                // The url, dir, filename and enterType extras are everything the service receives;
                // this call always passes enterType 0.
                intent.putExtra("url", userBasicInfo.getUserWxImage());//图片url
                intent.putExtra("dir", "HobbyUserWxImage");//存放小图文件夹
                intent.putExtra("filename", "HobbyUserWxImage.png");//存放小图的名字
                intent.putExtra("enterType", 0);
                getActivity().startService(intent);
            }
            //保存二维码和微信邀请图
            BaseApplication.userQrCode = userBasicInfo.getUserQrCode();
            // These are static fields on BaseApplication, so they keep their values after this
            // fragment's view is destroyed.
            BaseApplication.userWxImage = userBasicInfo.getUserWxImage();

        }
    }

    /**
     * Does nothing, so the progress bar and list keep whatever visibility they had when the load
     * began.
     */
    @Override
    public void showError() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super; bound view fields must not be used after this. EventBus is also
        // unregistered, so no handler runs against unbound views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it may touch views. A fetch is requested only with a
     * non-empty token; otherwise the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromHomeActivity(RefreshHomeData data) {
        if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            mPresenter.getUserInfo();
        }
    }

    /**
     * Like the handler above, but it first shows the progress bar and hides the list; showUserInfo
     * reverses both when it runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromHomeActivity(RefreshMyDetailBean data) {
        if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            progress.setVisibility(View.VISIBLE);
            recycleView.setVisibility(View.GONE);
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new, unfilled bean is built on each resume; only the signed-out branch uses it.
        UserBasicInfo userBasicInfo = new UserBasicInfo();
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            // With no token, the name, flags and header come from this unfilled bean. The
            // video-auth flag, the stored bean and the static image fields are left unchanged.
            tvName.setText(userBasicInfo.getNickName());

            if (!ValidatesUtil.isEmpty(userBasicInfo.getSalary())) {
                HobbySharedPreferences.setShouruTag(true);
            } else {
                HobbySharedPreferences.setShouruTag(false);
            }
            if (!ValidatesUtil.isEmpty(userBasicInfo.getAddress()) && !ValidatesUtil.isEmpty(userBasicInfo.getAddress2())) {
                HobbySharedPreferences.setChangzhudiTag(true);
            } else {
                HobbySharedPreferences.setChangzhudiTag(false);
            }
            if (!ValidatesUtil.isEmpty(userBasicInfo.getLoveStatus())) {
                HobbySharedPreferences.setQingganTag(true);
            } else {
                HobbySharedPreferences.setQingganTag(false);
            }
            adapters.clear();
            HomeFiveHeaderAdapter adapter = new HomeFiveHeaderAdapter(getActivity(), userBasicInfo, this);
            adapters.add(adapter);
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        } else {
            // With a token, nothing is drawn here. The presenter, built with this fragment as its
            // view, fetches the profile on every resume.
            MMLog.i("HomeFragmentFive", "getUserInfo");
            mPresenter.getUserInfo();
        }
    }

    /**
     * Every click callback below shares this guard. An empty token shows a one-button dialog whose
     * OK opens LoginWelcomActivity. Only a signed-in user reaches the target screen.
     */
    @Override
    public void onMeClickLisener() {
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
            readyGo(UserDetailActivity.class);
        }

    }

    @Override
    public void onActivityClickLisener() {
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
            EventManagerActivity.start(getActivity());
        }
    }

    @Override
    public void onAccountClickLisener() {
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
            CashAccountActivity.launch(getActivity());
        }
    }

    @Override
    public void onMemberClickLisener() {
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
            readyGo(MemberCenterActivity.class);
        }
    }

    @Override
    public void onMoodClickLisener() {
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
            // Passes the signed-in account's id; getAccount() is only reached after the token
            // check passes.
            PersonalTopicActivity.launch(getActivity(), AccountManager.getInstance().getAccount().id);
        }
    }

    @Override
    public void onVisitClickLisener(String percent) {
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
            Bundle b = new Bundle();
            b.putString("percent", percent);
            // percent comes from the header adapter and is forwarded unchanged under the key
            // percent.
            readyGo(RecentlyVisitActivity.class, b);
        }
    }

    @Override
    public void onFriendsClickLisener() {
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
            Bundle bundle = new Bundle();
            // FriendsActivity serves three callbacks, told apart by jumpType: 1 here, 2 in
            // onFocusClickLisener, 3 in onFensiClickLisener.
            bundle.putInt("jumpType", 1);
            readyGo(FriendsActivity.class, bundle);
        }
    }

    @Override
    public void onFocusClickLisener() {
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
            Bundle bundle = new Bundle();
            // Same screen as onFriendsClickLisener, opened with jumpType 2.
            bundle.putInt("jumpType", 2);
            readyGo(FriendsActivity.class, bundle);
        }
    }

    @Override
    public void onFensiClickLisener() {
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
            Bundle bundle = new Bundle();
            // Same screen as onFriendsClickLisener, opened with jumpType 3.
            bundle.putInt("jumpType", 3);
            readyGo(FriendsActivity.class, bundle);
        }
    }

    @Override
    public void onGalleryClickLisener() {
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
            readyGo(MyGalleryActivity.class);
        }

    }

    @Override
    public void onRecommandClickLisener() {
        // Besides the getToken() check, this callback and the next three also need the account's
        // TOKEN field to be non-empty. When getToken() is set but TOKEN is empty, they only show a
        // toast.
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
        } else if (!ValidatesUtil.isEmpty(AccountManager.getInstance().getAccount().TOKEN)) {
            // mUserBasicInfo is null here if showUserInfo has not yet received a non-null profile.
            InviteFriendActivity.launch(getActivity(), mUserBasicInfo);
        } else {
            MainThreadPostUtils.toast("服务器异常");
        }
    }

    @Override
    public void onTaskClickLisener() {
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
        } else if (!ValidatesUtil.isEmpty(AccountManager.getInstance().getAccount().TOKEN)) {
            // The URL is the product base URL, then the page name, then TOKEN URL-encoded into the
            // token query parameter. For example, a token a+b is sent as a%2Bb.
            CommonWebViewActivity.launch(getActivity(), RequestConstants.API_PRODUCT_BASE_URL + "hobby-task.html?token="
                    + URLEncoder.encode(AccountManager.getInstance().getAccount().TOKEN), "每日任务");
        } else {
            MainThreadPostUtils.toast("服务器异常");
        }
    }

    @Override
    public void onSignClickLisener() {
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
        } else if (!ValidatesUtil.isEmpty(AccountManager.getInstance().getAccount().TOKEN)) {
            // Same URL scheme as the task page, with a different page name and screen title.
            CommonWebViewActivity.launch(getActivity(), RequestConstants.API_PRODUCT_BASE_URL + "hobby-dailysign.html?token="
                    + URLEncoder.encode(AccountManager.getInstance().getAccount().TOKEN), "每日签到");
        } else {
            MainThreadPostUtils.toast("服务器异常");
        }
    }

    @Override
    public void onCreditClickLisener(int credit) {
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
        } else if (!ValidatesUtil.isEmpty(AccountManager.getInstance().getAccount().TOKEN)) {
            // credit comes from the header adapter and is passed through unchanged.
            CreditActivity.launch(getActivity(), credit);
        } else {
            MainThreadPostUtils.toast("服务器异常");
        }
    }

    @Override
    public void onSetttingsClickLisener() {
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
            // Settings has only the getToken() guard, not the extra TOKEN check used by the four
            // callbacks above.
            readyGo(SettingsActivity.class);
        }
    }
}
