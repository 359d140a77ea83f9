/*
 * Builds a one-item vlayout list from the user's basic info and routes every tap from that header
 * to a login prompt or a destination screen. onInflated binds the views, registers for EventBus
 * events and creates the DelegateAdapter. onResume then either installs a header with no data
 * (when AccountManager has no token) or asks the presenter for user info. The presenter's result
 * arrives in showUserInfo, which stores it in mUserBasicInfo and preferences and rebuilds the
 * adapter list. Two EventBus events trigger the same fetch again, and every click callback checks
 * the token before acting.
 */
package com.gardabex.hobby.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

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
import com.gardabex.hobby.home.activity.RecentlyVisitActivity;
import com.gardabex.hobby.home.activity.SettingsActivity;
import com.gardabex.hobby.home.activity.inviteFriend.InviteFriendActivity;
import com.gardabex.hobby.home.activity.membercenter.MemberCenterActivity;
import com.gardabex.hobby.home.activity.userInfo.NewUserDetailActivity;
import com.gardabex.hobby.home.activity.userInfo.PlayVideoActivity;
import com.gardabex.hobby.home.activity.userInfo.UserCarCertifyActivity;
import com.gardabex.hobby.home.activity.userInfo.UserCarCheckActivity;
import com.gardabex.hobby.home.activity.userInfo.UserIdentifyActivity;
import com.gardabex.hobby.home.activity.userInfo.UserIdentifyCheckActivity;
import com.gardabex.hobby.home.activity.userInfo.UserVideoActivity;
import com.gardabex.hobby.home.adapter.NewHomeFiveHeaderAdapter;
import com.gardabex.hobby.home.bean.RefreshHomeData;
import com.gardabex.hobby.home.bean.RefreshMyDetailBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.contract.HomeFragmentFiveContract;
import com.gardabex.hobby.home.download.service.WxImageDownloadService;
import com.gardabex.hobby.home.presenter.HomeFragmentFivePresenter;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.personal.activity.CreditActivity;
import com.gardabex.hobby.thirdManage.intermessage.TDManagerXy;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.SingleButtonDialog;

import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the contract's View, receiving showUserInfo and showError from the presenter, and
 * the header adapter's click callback, so each header instance it creates is passed this fragment.
 */
public class NewHomeFragmentFive extends HobbyBaseFragment<HomeFragmentFiveContract.Prestenter> implements HomeFragmentFiveContract.View, NewHomeFiveHeaderAdapter.OnClickCallBack {
    /**
     * Bound in onInflated and released by unbinder in onDestroyView, so it is only usable between
     * those two calls.
     */
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Hidden whenever showUserInfo runs and shown again only by the RefreshMyDetailBean event,
     * which hides the list at the same time.
     */
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Kept so onDestroyView can release the ButterKnife bindings made in onInflated.
     */
    Unbinder unbinder;

    /**
     * Created in initView, which runs from onInflated, so it exists before onResume or
     * showUserInfo call setAdapters on it.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Assigned only in showUserInfo when a non-null result arrives; it stays null until then and
     * is read by the invite and video click handlers.
     */
    private UserBasicInfo mUserBasicInfo;
    /**
     * Cleared before each add, so after every rebuild it holds exactly one header adapter.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    @Override
    protected int initContentView() {
        return R.layout.fragment_home_five_new;
    }

    @Override
    public HomeFragmentFiveContract.Prestenter initPresenter() {
        // The presenter receives the host activity and this fragment as its view.
        return new HomeFragmentFivePresenter(getActivity(), this);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Binding must come before initView, because initView configures recycleView.
        unbinder = ButterKnife.bind(this, contentView);
        // Registration here is matched by the unregister in onDestroyView, so the subscribers only
        // fire while the view exists.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the login screen with a token switches this
        // fragment to the fetch branch.
        String token = AccountManager.getInstance().getToken();
        // An empty token takes the logged-out path; otherwise the presenter's getUserInfo is
        // called and the result is expected through showUserInfo.
        if (TextUtils.isEmpty(token)) {
            //  未登录状态
            UserBasicInfo userBasicInfo = new UserBasicInfo();
            // Same rule as in showUserInfo: the income flag is true only when the salary value is
            // non-empty.
            if (!ValidatesUtil.isEmpty(userBasicInfo.getSalary())) {
                HobbySharedPreferences.setShouruTag(true);
            } else {
                HobbySharedPreferences.setShouruTag(false);
            }
            // Both address parts must be non-empty; for example, a set address with an empty
            // address2 stores false.
            if (!ValidatesUtil.isEmpty(userBasicInfo.getAddress()) && !ValidatesUtil.isEmpty(userBasicInfo.getAddress2())) {
                HobbySharedPreferences.setChangzhudiTag(true);
            } else {
                HobbySharedPreferences.setChangzhudiTag(false);
            }
            // The relationship flag follows the love status value in the same way.
            if (!ValidatesUtil.isEmpty(userBasicInfo.getLoveStatus())) {
                HobbySharedPreferences.setQingganTag(true);
            } else {
                HobbySharedPreferences.setQingganTag(false);
            }

            // Clearing first keeps repeated resumes from stacking duplicate headers.
            adapters.clear();
            // Passing null as the user info lets the header adapter render its logged-out state.
            NewHomeFiveHeaderAdapter mfiveHeaderAdapter = new NewHomeFiveHeaderAdapter(getActivity(), null, this);

            adapters.add(mfiveHeaderAdapter);

            // setAdapters swaps the delegate's whole adapter list, and notifyDataSetChanged then
            // redraws the RecyclerView.
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        } else {
            //  网络请求
            mPresenter.getUserInfo();
        }
    }

    private void initView() {
        // VirtualLayoutManager is the layout manager that DelegateAdapter needs to place the
        // sub-adapters' items.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recycleView.setLayoutManager(layoutManager);
        // The shared pool is created and attached before its limit is set; view type 0 keeps at
        // most 5 recycled views.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recycleView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 5);
        // The delegate is built around the same layout manager that was just installed on
        // recycleView.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recycleView.setAdapter(delegateAdapter);
    }

    @Override
    public void showUserInfo(UserBasicInfo userBasicInfo) {
        // The progress bar is hidden and the list shown even when the result is null, in which
        // case the header already installed stays in place.
        progress.setVisibility(View.GONE);
        recycleView.setVisibility(View.VISIBLE);
        // A null result skips all caching and rebuilding below.
        if (!ValidatesUtil.isNull(userBasicInfo)) {
            mUserBasicInfo = userBasicInfo;
            // Stored under the "start_user_me_info" key so other code can read the last fetched
            // info from preferences.
            HobbySharedPreferences.saveBean("start_user_me_info", userBasicInfo);

            // The video and "proper" prompt values are copied into preferences as the server sent
            // them.
            HobbySharedPreferences.setKeyAdviseVideoAuth(userBasicInfo.getVideoPrompt());
            HobbySharedPreferences.setKeyProperPrompt(userBasicInfo.getProperPrompt());

            // These three flags use the same rules as the logged-out branch of onResume, but here
            // they read real user data.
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
            // Only a status of exactly 1 counts as video-authenticated; 0, 2 or any other value
            // stores false.
            if (userBasicInfo.getVideoAuthStatus() == 1) {
                HobbySharedPreferences.setVideoAuth(true);
            } else {
                HobbySharedPreferences.setVideoAuth(false);
            }

            // Same single-header rebuild as in onResume, this time with the fetched info so the
            // header shows the user's data.
            adapters.clear();
            NewHomeFiveHeaderAdapter mfiveHeaderAdapter = new NewHomeFiveHeaderAdapter(getActivity(), userBasicInfo, this);

            adapters.add(mfiveHeaderAdapter);

            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();

            // The download service starts only when there is an image URL and wxShare is negative;
            // for example, wxShare -1 starts it, while 0 or 1 skips it.
            if (!ValidatesUtil.isEmpty(userBasicInfo.getUserWxImage()) && userBasicInfo.getWxShare() < 0) {
                // The service receives the source URL, a target directory and a file name, plus an
                // enterType of 0.
                Intent intent = new Intent(getActivity(), WxImageDownloadService.class);
                intent.putExtra("url", userBasicInfo.getUserWxImage());
                intent.putExtra("dir", "HobbyUserWxImage");
                intent.putExtra("filename", "HobbyUserWxImage.png");
                intent.putExtra("enterType", 0);
                getActivity().startService(intent);
            }
            // These static fields are overwritten on every non-null result, so code elsewhere that
            // reads them gets the latest fetched values.
            BaseApplication.userQrCode = userBasicInfo.getUserQrCode();
            BaseApplication.userWxImage = userBasicInfo.getUserWxImage();
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both calls pair with onInflated, so the bindings and the EventBus registration last only
        // as long as the view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * *******************************************  Adapter 的 事 件监听***********************************************
     */

    @Override
    public void onMeClickLisener() {
        // Every handler below follows the same gate: with no token, a single-button dialog is
        // shown whose OK button opens the login welcome screen; only a non-empty token reaches the
        // navigation branch.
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
            // readyGo starts the given activity through the base fragment; this one takes no
            // extras.
            readyGo(NewUserDetailActivity.class);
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
            // The event manager screen has its own static start helper.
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
            // The cash account screen is opened through its own static launch helper, with no data
            // from this fragment.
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
            // The member center opens through readyGo with no bundle.
            readyGo(MemberCenterActivity.class);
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
            // The percent string comes from the header adapter and is forwarded unchanged under
            // the "percent" key.
            Bundle bundle = new Bundle();
            bundle.putString("percent", percent);
            readyGo(RecentlyVisitActivity.class, bundle);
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
            // The friends, focus and fans handlers all open FriendsActivity and differ only in
            // jumpType: 1 here, 2 and 3 in the next two.
            Bundle bundle = new Bundle();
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
            // jumpType 2 is the only difference from the friends handler above.
            Bundle bundle = new Bundle();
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
            // jumpType 3 is the only difference from the two handlers above.
            Bundle bundle = new Bundle();
            bundle.putInt("jumpType", 3);
            readyGo(FriendsActivity.class, bundle);
        }
    }

    @Override
    public void onRecommandClickLisener() {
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
            // This second check reads the account object's TOKEN field, which is separate from
            // getToken(); if it is empty, a toast is shown instead of navigating.
            if (!ValidatesUtil.isEmpty(AccountManager.getInstance().getAccount().TOKEN)) {
                // mUserBasicInfo is passed as held; it is still null if no fetch has delivered
                // data yet.
                InviteFriendActivity.launch(getActivity(), mUserBasicInfo);
            } else {
                MainThreadPostUtils.toast("服务器异常");
            }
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
        } else {
            if (!ValidatesUtil.isEmpty(AccountManager.getInstance().getAccount().TOKEN)) {
                // The token is URL-encoded into a query parameter, so a token such as "a b+c" is
                // sent as "a+b%2Bc".
                String webUrl = RequestConstants.API_PRODUCT_BASE_URL + "hobby-task.html?token=" + URLEncoder.encode(AccountManager.getInstance().getAccount().TOKEN);
                // The title string is passed to the shared web view screen along with the page
                // URL.
                String title = "每日任务";
                CommonWebViewActivity.launch(getActivity(), webUrl, title);
            } else {
                MainThreadPostUtils.toast("服务器异常");
            }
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
        } else {
            if (!ValidatesUtil.isEmpty(AccountManager.getInstance().getAccount().TOKEN)) {
                // Same URL scheme as the task page, pointing at the daily sign-in page instead.
                String webUrl = RequestConstants.API_PRODUCT_BASE_URL + "hobby-dailysign.html?token=" + URLEncoder.encode(AccountManager.getInstance().getAccount().TOKEN);
                String title = "每日签到";
                CommonWebViewActivity.launch(getActivity(), webUrl, title);
            } else {
                MainThreadPostUtils.toast("服务器异常");
            }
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
        } else {
            if (!ValidatesUtil.isEmpty(AccountManager.getInstance().getAccount().TOKEN)) {
                // The credit value from the header adapter is forwarded unchanged.
                CreditActivity.launch(getActivity(), credit);
            } else {
                MainThreadPostUtils.toast("服务器异常");
            }
        }
    }

    @Override
    public void onIdentifyClickLisener(int value) {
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
            // The analytics event is recorded before the branch, so a value other than 0 or 1 logs
            // the event but opens nothing.
            TDManagerXy.onEvent("身份认证", "点击身份认证");
            if (value == 0) {
                //  未认证
                readyGo(UserIdentifyActivity.class);
            } else if (value == 1) {
                //  已认证
                readyGo(UserIdentifyCheckActivity.class);
            }
        }
    }

    @Override
    public void onVideoClickLisener(int value) {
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
            TDManagerXy.onEvent("视频认证", "点击视频认证");
            // A value of 0 opens the recording screen; a value of 1 plays back the user's existing
            // video.
            if (value == 0) {
                //  未认证 /开始
                readyGo(UserVideoActivity.class);
            } else if (value == 1) {
                //  已认证
                Bundle bundle = new Bundle();
                // The player receives the account id as the target user, the cover from
                // mUserBasicInfo as the video URL, and type 1.
                bundle.putString("targetUserId", AccountManager.getInstance().getAccount().id);
                bundle.putString("videoUrl", mUserBasicInfo.getCover());
                bundle.putInt("type", 1);
                readyGo(PlayVideoActivity.class, bundle);
            }
        }
    }

    @Override
    public void onCarClickLisener(int value) {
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
            // As with the other verification handlers, the event is logged first, then 0 opens
            // certification and 1 opens the check screen.
            TDManagerXy.onEvent("车辆认证", "点击车辆认证");
            if (value == 0) {
                //  未认证
                readyGo(UserCarCertifyActivity.class);
            } else if (value == 1) {
                //  已认证
                readyGo(UserCarCheckActivity.class);
            }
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
            // Settings opens through readyGo with no extras once the token check passes.
            readyGo(SettingsActivity.class);
        }
    }

    /**
     * *******************************************  eventBus ***********************************************
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHomeMethod(RefreshHomeData event) {
        // Refetches quietly: the progress bar and list visibility stay unchanged until
        // showUserInfo hides the progress bar.
        if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            //  刷新数据
            mPresenter.getUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromHomeActivity(RefreshMyDetailBean refreshMyDetailBean) {
        // Without a token this event does nothing, so the logged-out header shown by onResume
        // stays in place.
        if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            // The list is hidden and the progress bar shown while the fetch runs; showUserInfo
            // reverses both, but showError does not.
            progress.setVisibility(View.VISIBLE);
            recycleView.setVisibility(View.GONE);
            mPresenter.getUserInfo();
        }
    }
}
