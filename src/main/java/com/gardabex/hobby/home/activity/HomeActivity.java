package com.gardabex.hobby.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.netease.nim.avchat.session.AVChatAction;
import com.netease.nim.team.NimDemoLocationProvider;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.custom.P2PSessionCustomizationXy;
import com.netease.nim.uikit.module.GuessAttachment;
import com.netease.nim.uikit.module.NowServerAttachment;
import com.netease.nim.uikit.module.P2PGiftAttachment;
import com.netease.nim.uikit.module.StickerAttachment;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.SessionHelper;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.viewholder.MsgViewHolderAVChat;
import com.netease.nim.viewholder.MsgViewHolderLiveChat;
import com.netease.nim.viewholder.MsgViewHolderNowServerChat;
import com.netease.nim.viewholder.MsgViewHolderSticker;
import com.netease.nim.viewholder.MsgViewHolderTip;
import com.netease.nim.viewholder.P2PGiftServerChat;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.orhanobut.logger.Logger;
import com.minevan.base.account.AccountManager;
import com.minevan.base.basecore.fragment.BaseFragment;
import com.minevan.base.utils.MainThreadPostUtils;
import com.qiyukf.unicorn.api.Unicorn;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.common.BaseApplication;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.discovery.fragment.FragmentDiscovery;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.home.bean.HongdianBean;
import com.gardabex.hobby.home.bean.JumpBean;
import com.gardabex.hobby.home.bean.RefreshHomeData;
import com.gardabex.hobby.home.bean.RefreshMyDetailBean;
import com.gardabex.hobby.home.bean.VersionBean;
import com.gardabex.hobby.home.contract.HomeContract;
import com.gardabex.hobby.home.fragment.HomeFragmentFive;
import com.gardabex.hobby.home.fragment.HomeFragmentOne;
import com.gardabex.hobby.home.fragment.HomeFragmentThree;
import com.gardabex.hobby.home.presenter.HomePresenter;
import com.gardabex.hobby.information.bean.ResponseMainMsgBean;
import com.gardabex.hobby.information.fragment.InformationFragment;
import com.gardabex.hobby.thirdManage.intermessage.TDManagerXy;
import com.gardabex.hobby.utils.AndroidUtil;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.PubDialogUtils;
import com.gardabex.hobby.utils.UtilPermission;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.DownLoadDialog;
import com.gardabex.hobby.widget.SingleButtonDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.valvivio.share.model.AddShareTaskBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends HobbyBaseActivity<HomeContract.Prestenter> implements HomeContract.View {

    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.tl_home)
    TabLayout tlHome;
    @BindView(R.id.add_guide_one)
    RelativeLayout add_guide_one;
    @BindView(R.id.add_guide_one_one)
    RelativeLayout add_guide_one_one;
    @BindView(R.id.add_guide_two)
    RelativeLayout add_guide_two;
    @BindView(R.id.add_guide_three)
    RelativeLayout add_guide_three;
    @BindView(R.id.tv_msg_number)
    TextView tv_msg_number;
    @BindView(R.id.tv_msg_my)
    TextView tv_msg_my;
    @BindView(R.id.tv_msg_my_qiyu)
    TextView tv_msg_my_qiyu;
    private boolean isFirstGuide;//判断引导页是否是第一个
    private boolean isSecondGuide;//判断引导页是否是第二个
    private String city;//城市名称
    private int cityCode;//城市编号
    private String country;//国家名称
    private String countryCode;//国家编号
    private String lat;//纬度
    private String lng;//经度
    private String location;//地址信息
    private String province;//省份名字
    private int provinceCode;//省份编号
    private boolean flag;
    private List<RecentContact> msgItems = new ArrayList<>();
    public static final String MESSAGE_PROGRESS = "message_progress";
    private int num;
    private SessionCustomization customization;
    public AMapLocationClient mLocationClient = null;
    private PushAgent mPushAgent;
    private String[] titles = new String[]{"首页", "发现", "资讯", "消息", "我的"};
    private int[] tabIcons = new int[]{R.drawable.ic_tab_home_select, R.drawable.ic_tab_discover_select, R.drawable.ic_tab_inform_select, R.drawable.ic_tab_msg_select, R.drawable.ic_tab_personal_select};
    private int[] tabIconsUnselect = new int[]{R.drawable.ic_tab_home_unselect, R.drawable.ic_tab_discover_unselect, R.drawable.ic_tab_inform_unselect, R.drawable.ic_tab_msg_unselect, R.drawable.ic_tab_personal_unselect};
    private TabLayout.Tab one;
    private TabLayout.Tab two;
    private TabLayout.Tab three;
    private TabLayout.Tab four;
    private TabLayout.Tab five;
    private VersionBean bean;
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("system.msg".equals(intent.getAction())) {
                num = 0;
                requestMessages(false);
            } else if ("event.msg".equals(intent.getAction())) {
                num = 0;
                requestMessages(false);
            } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                MMLog.e("-----------------监听到了网络变化------------");
                if (info != null) {
                    if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                        if (info.getType() == ConnectivityManager.TYPE_MOBILE || info.getType() == ConnectivityManager.TYPE_WIFI) {

                            MMLog.e("网络连接上了");
                            new CountDownTimer(1500, 1) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    EventBus.getDefault().post(new RefreshHomeData());
                                }
                            }.start();
                        } else {
                            MMLog.e("网络断开了");
                        }
                    } else {
                        // 网络断开
                        MMLog.e("网络断开了");
                    }
                }
            }
        }
    };
    private long firstTime = 0;//第一次按下返回键 的时间
    private boolean isCanFinish = false;
    public static void launch(Context c) {
        Intent intent = new Intent(c, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    //规定Activity必须实现的内容
    @Override
    protected int initContentView() {
        return R.layout.activity_home;
    }

    //初始化View
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setChatSession();
        registerBoradcastReceiver();
        observeUserOnlineStatus(true);
        mPushAgent = PushAgent.getInstance(this);
        BaseApplication.getInstance().initQiYu();//初始化七鱼客服
        uploadAilas();
        /***
         * 高德定位
         */
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        mLocationClient.startLocation();
        //获取桌面logo
        String shareImage = getFilesDir().getAbsolutePath() + File.separator + "desk_icon.png";
        MMLog.i("shareImage == " + shareImage);
        if (HobbySharedPreferences.getArticleIndexIsShow() && !TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            add_guide_one.setVisibility(View.VISIBLE);
        } else {
            add_guide_one.setVisibility(View.GONE);
        }
        add_guide_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //第二次引导
                add_guide_one.setVisibility(View.GONE);
                add_guide_one_one.setVisibility(View.VISIBLE);
            }
        });
        add_guide_one_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //第三次引导
                add_guide_one_one.setVisibility(View.GONE);
                add_guide_two.setVisibility(View.VISIBLE);
            }
        });

        add_guide_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //第四次引导
                add_guide_two.setVisibility(View.GONE);
                add_guide_three.setVisibility(View.VISIBLE);
            }
        });
        add_guide_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_guide_three.setVisibility(View.GONE);
                HobbySharedPreferences.setArticleIndexIsShow(false);
            }
        });
        vpHome.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            private String[] mTitles = {"", "", "", "", ""};

            @Override
            public Fragment getItem(int position) {
                if (position == 1) {
                    mFragment = (BaseFragment) BaseFragment.instantiate(HomeActivity.this, FragmentDiscovery.class.getName(), getIntent().getExtras());
                } else if (position == 2) {
                    mFragment = (BaseFragment) BaseFragment.instantiate(HomeActivity.this, HomeFragmentThree.class.getName(), getIntent().getExtras());
                } else if (position == 3) {
                    mFragment = (BaseFragment) BaseFragment.instantiate(HomeActivity.this, InformationFragment.class.getName(), getIntent().getExtras());
                } else if (position == 4) {
                    mFragment = (BaseFragment) Fragment.instantiate(HomeActivity.this, HomeFragmentFive.class.getName(), getIntent().getExtras());
                } else if (position == 0) {
                    mFragment = (BaseFragment) BaseFragment.instantiate(HomeActivity.this, HomeFragmentOne.class.getName(), getIntent().getExtras());
                }
                return mFragment;
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        //使TabLayout与ViewPager发生关联
        tlHome.setupWithViewPager(vpHome);
        vpHome.setOffscreenPageLimit(5);

        //创建自定义的tablayout中的view
        one = tlHome.getTabAt(0);
        two = tlHome.getTabAt(1);
        three = tlHome.getTabAt(2);
        four = tlHome.getTabAt(3);
        five = tlHome.getTabAt(4);
        one.setCustomView(getTabView(0, false));
        two.setCustomView(getTabView(1, false));
        three.setCustomView(getTabView(2, true));
        four.setCustomView(getTabView(3, false));
        five.setCustomView(getTabView(4, false));
        initEvents();
        // 首页 发现 资讯 消息 我的

        vpHome.setCurrentItem(2);
    }


    @Override
    protected void initData() {
        super.initData();
        //获取分类爱好列表
        mPresenter.getCategoryHobby();
        if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            mPresenter.loadAccountLeftCash();
            //上传设备注册ID
            if (!TextUtils.isEmpty(PushAgent.getInstance(this).getRegistrationId())) {
                mPresenter.uploadPushDevice(PushAgent.getInstance(this).getRegistrationId());
            }
        }
        //获取更新信息
        String channelId = BaseApplication.getInstance().getTDChannelId();
        if (!ValidatesUtil.isEmpty(channelId)) {
            mPresenter.checkUpdate(channelId, AndroidUtil.getAppVersionCode());
        }

    }


    private void uploadAilas() {
        if (TextUtils.isEmpty(mPushAgent.getRegistrationId())) {
            mPushAgent.setRegisterCallback(new IUmengRegisterCallback() {

                @Override
                public void onSuccess(String deviceToken) {
                    // 注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                    if (!TextUtils.isEmpty(deviceToken)) {
                        mPushAgent.addAlias(AccountManager.getInstance().getAccount().id, "NONE", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String message) {

                            }
                        });
                    }

                }

                @Override
                public void onFailure(String s, String s1) {
                }
            });
        } else {

            if (mPushAgent != null) {
                mPushAgent.addAlias(AccountManager.getInstance().getAccount().id, "NONE", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {

                    }
                });

            }
        }
    }

    @Override
    public HomeContract.Prestenter initPresenter() {
        return new HomePresenter(this, this);
    }

    public View getTabView(int position, boolean isSelect) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_title.setText(titles[position]);
        ImageView img_title = (ImageView) view.findViewById(R.id.img_title);
        if (isSelect) {
            img_title.setImageResource(tabIcons[position]);
            txt_title.setTextColor(getResources().getColor(R.color.movie_one_color));
        } else {

            img_title.setImageResource(tabIconsUnselect[position]);
            txt_title.setTextColor(getResources().getColor(R.color.text_filter_eleven_color));
        }
        return view;
    }

    private void changeTabSelect(TabLayout.Tab tab, int position) {
        View view = tab.getCustomView();
        ImageView img_title = (ImageView) view.findViewById(R.id.img_title);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_title.setTextColor(getResources().getColor(R.color.movie_one_color));
        img_title.setImageResource(tabIcons[position]);
    }

    private void changeTabNormal(TabLayout.Tab tab, int position) {
        View view = tab.getCustomView();
        ImageView img_title = (ImageView) view.findViewById(R.id.img_title);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_title.setTextColor(getResources().getColor(R.color.text_filter_eleven_color));
        img_title.setImageResource(tabIconsUnselect[position]);
    }

    /**
     * tab点击事件
     */
    private void initEvents() {
        tlHome.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MMLog.i("onTabSelected");
                if (tab == HomeActivity.this.tlHome.getTabAt(0)) {
                    TDManagerXy.onEvent("首页", "首页TAB");
                    changeTabSelect(tab, 0);
                    vpHome.setCurrentItem(0);
                } else if (tab == HomeActivity.this.tlHome.getTabAt(1)) {
                    TDManagerXy.onEvent("动态", "动态TAB");
                    changeTabSelect(tab, 1);
                    vpHome.setCurrentItem(1);

                } else if (tab == HomeActivity.this.tlHome.getTabAt(2)) {
                    TDManagerXy.onEvent("资讯", "资讯TAB");
                    changeTabSelect(tab, 2);
                    vpHome.setCurrentItem(2);

                } else if (tab == HomeActivity.this.tlHome.getTabAt(3)) {
                    Intent intent1 = new Intent();
                    intent1.setAction("system.msg");
                    sendBroadcast(intent1);
                    TDManagerXy.onEvent("消息", "消息TAB");
                    changeTabSelect(tab, 3);
                    vpHome.setCurrentItem(3);
                    if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                        new SingleButtonDialog.Builder(HomeActivity.this)
                                .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                                .setOkButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LoginWelcomActivity.launch(HomeActivity.this);
                                    }
                                }).create().show();
                    }
                } else if (tab == HomeActivity.this.tlHome.getTabAt(4)) {
                    TDManagerXy.onEvent("我的", "我的TAB");
                    changeTabSelect(tab, 4);
                    vpHome.setCurrentItem(4);
                    EventBus.getDefault().post(new RefreshMyDetailBean());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == HomeActivity.this.tlHome.getTabAt(0)) {
                    changeTabNormal(tab, 0);
                } else if (tab == HomeActivity.this.tlHome.getTabAt(1)) {
                    changeTabNormal(tab, 1);
                } else if (tab == HomeActivity.this.tlHome.getTabAt(2)) {
                    changeTabNormal(tab, 2);
                } else if (tab == HomeActivity.this.tlHome.getTabAt(3)) {
                    changeTabNormal(tab, 3);
                } else if (tab == HomeActivity.this.tlHome.getTabAt(4)) {
                    changeTabNormal(tab, 4);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                MMLog.i("onTabReselected");

            }
        });
    }

    @Override
    public void onBackPressed() {
        long currTime = System.currentTimeMillis();
        if (isCanFinish) {
            isCanFinish = false;
            if (currTime - firstTime < 3000) {
                BaseApplication.filterRequestBean = null;
                finish();
            } else {
                MainThreadPostUtils.toast(getResources().getString(R.string.press_again_to_exit));
                firstTime = currTime;
            }
        } else {
            MainThreadPostUtils.toast(getResources().getString(R.string.press_again_to_exit));
            firstTime = currTime;
            isCanFinish = true;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        int unreadCount = Unicorn.getUnreadCount();
        if (unreadCount > 0) {
            tv_msg_my_qiyu.setVisibility(View.VISIBLE);
        } else {
            tv_msg_my_qiyu.setVisibility(View.GONE);
        }
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, true);
        num = 0;
        requestMessages(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AndPermission.onRequestPermissionsResult(HomeActivity.this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, false);
        observeUserOnlineStatus(false);
        unregisterBroadcastReceiver();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(mAMapLocationListener);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }

    }

    Observer<List<RecentContact>> messageObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            MMLog.i("messageObserver");
            num = 0;
            requestMessages(false);
        }
    };

    /**
     * 点对点会话定制
     */
    private static P2PSessionCustomizationXy p2pCustomization;

    private P2PSessionCustomizationXy getP2pCustomization() {
        if (p2pCustomization == null) {
            p2pCustomization = new P2PSessionCustomizationXy();
            ArrayList<BaseAction> actions = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= 14) {
                actions.add(new AVChatAction(AVChatType.AUDIO));
                actions.add(new AVChatAction(AVChatType.VIDEO));
            }
            p2pCustomization.actions = actions;
            p2pCustomization.withSticker = true;
        }

        return p2pCustomization;
    }

    @Override
    public void loadAccountLeftCashSuccess(ResponseAcountLeftCashBean responseAcountLeftCashBean) {
        MMLog.i("responseAcountLeftCashBean == " + responseAcountLeftCashBean.balanceDiamond);
        HobbySharedPreferences.setBalanceDiamond(responseAcountLeftCashBean.balanceDiamond);
        HobbySharedPreferences.setBalanceCoin(responseAcountLeftCashBean.coin);

    }


    @Override
    public void showUpdateInfo(VersionBean bean) {
        this.bean = bean;
        Integer versionCode = AndroidUtil.getAppVersionCode();
        String synopsis = bean.getVersionShow();
        HobbySharedPreferences.setNewVersionName(synopsis);
        HobbySharedPreferences.setDataList("key_version_desc_tag", bean.getVersionDesc());
        if (versionCode < bean.getVersion()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PubDialogUtils.showNewVersionDialog(HomeActivity.this, "获取更新", "现在可以下载新版本了!",
                            "更新", "以后再说", bean.getIsForce() != 1, bean.getIsForce() == 1,
                            new PubDialogUtils.NewVersionDialogCallback() {
                                @Override
                                public void onCancelListener() {

                                }

                                @Override
                                public void onConfirmListener() {
                                    PubDialogUtils.dismissPubDialog();
                                    if (AndPermission.hasPermission(HomeActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE",
                                            "android.permission.READ_EXTERNAL_STORAGE")) {
                                        if (!ValidatesUtil.isEmpty(bean.getUrl())) {
                                            DownLoadDialog downLoadDialog = new DownLoadDialog(HomeActivity.this, bean.getUrl(), "Hobby");
                                            downLoadDialog.setCancelable(false);
                                            downLoadDialog.show();
                                        } else {
                                            MainThreadPostUtils.toast("应用下载地址解析失败，请稍后重试");
                                        }
                                    } else {
                                        UtilPermission.needWRPermission(HomeActivity.this, "没有读写权限将不能更新app");
                                    }
                                }
                            });
                }
            });
        }

    }

    @Override
    public void addShareTaskSuccess() {
        MMLog.i("每日任务分享 == home");
    }

    @Override
    public void shareTaskSuccess() {
        MMLog.i("每日任务分享 == home");
    }

    @Override
    public void getMsgNumSuccess(ResponseMainMsgBean responseMainMsgBean) {

        int msgNum = responseMainMsgBean.sysCount + responseMainMsgBean.commentCount + responseMainMsgBean.activityCount;
        num += msgNum;
        if (num > 0) {
            tv_msg_number.setText(num + "");
            tv_msg_number.setVisibility(View.VISIBLE);
        } else {
            tv_msg_number.setVisibility(View.GONE);
        }

    }

    @Override
    public void uploadPushDeviceSuccess() {
        MMLog.i("上传推送设备成功2");

    }

    @Override
    public void uploadDeviceDataSuccess() {
        MMLog.i("上传位置信息成功2");
    }

    @Override
    public void uploadUserTimeSuccess() {

    }

    // 同一个实例注册和注销，注销才会生效
    private Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode status) {
            Log.i("zhu", "current login status - " + status);
            if (status.wontAutoLogin()) {
                if (!TextUtils.isEmpty(AccountManager.getInstance().getAccount().TOKEN)) {
                    ExitActivity.launch(HomeActivity.this);
                }
            }
        }
    };

    /**
     * 用户状态
     *
     * @param register
     */
    private void observeUserOnlineStatus(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromWebActivity(JumpBean bean) {
        switch (bean.getIndex()) {
            case 0:
                one.select();
                break;
            case 1:
                two.select();
                break;
            case 2:
                three.select();
                break;
            case 3:
                four.select();
                break;
            case 4:
                five.select();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromSettingsActivity(String value) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromFiveActivity(HongdianBean value) {
        MMLog.e("" + value.isShow);
        if (value.isShow) {
            tv_msg_my.setVisibility(View.VISIBLE);
        } else {
            tv_msg_my.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromShareToWebView(AddShareTaskBean bean) {
        MMLog.e("add share");
        mPresenter.shareTask();
    }

    @PermissionYes(300)
    private void getDownLoadApkYes(List<String> grantedPermissions) {
        if (!ValidatesUtil.isEmpty(bean.getUrl())) {
            DownLoadDialog downLoadDialog = new DownLoadDialog(this, bean.getUrl(), "Hobby");
            downLoadDialog.setCancelable(false);
            downLoadDialog.show();
        } else {
            MainThreadPostUtils.toast("应用下载地址解析失败，请稍后重试");
        }

    }

    @PermissionNo(300)
    private void getDownLoadApkNo(List<String> deniedPermissions) {
        AndPermission.defaultSettingDialog(this, 300)
                .setTitle("读写权限申请")
                .setMessage("我们需要您的读写权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                .setPositiveButton("好，去设置")
                .show();
    }


    /**
     * 获取消息条数
     *
     * @param delay
     */
    private void requestMessages(boolean delay) {
        if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            MainThreadPostUtils.getHandler().postDelayed(getOK, delay ? 250 : 0);
        }
    }

    private Runnable getOK = new Runnable() {
        @Override
        public void run() {
            NIMClient.getService(MsgService.class).queryRecentContacts()
                    .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {

                        @Override
                        public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                            if (code != 200 || recents == null) {
                                return;
                            }
                            Logger.d("requestMessages");
                            msgItems.clear();
                            num = 0;
                            for (RecentContact r : recents) {
                                msgItems.add(r);
                                num += r.getUnreadCount();
                            }
                            mPresenter.getMsgNum();
                        }
                    });
        }

    };

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("system.msg");
        myIntentFilter.addAction("event.msg");
        myIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // 注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    public void unregisterBroadcastReceiver() {
        unregisterReceiver(mBroadcastReceiver);
    }


    /**
     * 聊天窗口信息的设置
     */
    private void setChatSession() {
        NimUIKit.registerMsgItemViewHolder(AVChatAttachment.class, MsgViewHolderAVChat.class);  //语音通话消息
        NimUIKit.registerMsgItemViewHolder(GuessAttachment.class, MsgViewHolderLiveChat.class);
        NimUIKit.registerMsgItemViewHolder(NowServerAttachment.class, MsgViewHolderNowServerChat.class);//当前服务状态
        NimUIKit.registerMsgItemViewHolder(P2PGiftAttachment.class, P2PGiftServerChat.class);//礼物消息
        NimUIKit.registerMsgItemViewHolder(StickerAttachment.class, MsgViewHolderSticker.class);//贴图
        NimUIKit.registerTipMsgViewHolder(MsgViewHolderTip.class);    //通知小红条
        NimUIKit.setCommonP2PSessionCustomization(getP2pCustomization());
        NimUIKit.setLocationProvider(new NimDemoLocationProvider());
        SessionHelper.init();

    }

    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    String latitude = amapLocation.getLatitude() + "";
                    String altitude = amapLocation.getLongitude() + "";
                    HobbySharedPreferences.setLatitude(ValidatesUtil.isEmpty(latitude) ? "31.185534" : latitude);
                    HobbySharedPreferences.setAltitude(ValidatesUtil.isEmpty(altitude) ? "121.441298" : altitude);
                    HobbySharedPreferences.setAddress(amapLocation.getAddress());
                    HobbySharedPreferences.setKeyGaodeCity(ValidatesUtil.isEmpty(amapLocation.getCity()) ? "上海" : amapLocation.getCity());
                    HobbySharedPreferences.setKeyGaodeCityCode(amapLocation.getCityCode());
                    HobbySharedPreferences.setKeyGaodeProvince(amapLocation.getProvince());
                    HobbySharedPreferences.setKeyGaodeCountry(amapLocation.getCountry());
                    HobbySharedPreferences.setKeyGaodeAdCode(amapLocation.getAdCode());
                    if (!flag) {
                        flag = true;
                        city = amapLocation.getCity();
                        if (!TextUtils.isEmpty(amapLocation.getCityCode())) {
                            cityCode = Integer.parseInt(amapLocation.getCityCode());
                        }
                        country = amapLocation.getCountry();
                        countryCode = null;
                        lat = latitude + "";
                        lng = altitude + "";
                        location = amapLocation.getAddress();
                        province = amapLocation.getProvince();
                        provinceCode = -1;
                        MMLog.i("上传地理位置信息");
                        mPresenter.uploadDeviceData(city, cityCode, country, countryCode, lat, lng, location, province, provinceCode);
                    }

                }
            }
        }
    };
}
