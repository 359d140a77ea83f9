package com.gardabex.hobby.home.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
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
import com.google.gson.reflect.TypeToken;
import com.netease.nim.avchat.session.AVChatAction;
import com.netease.nim.team.NimDemoLocationProvider;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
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
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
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
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.BaseApplication;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.db.DaoUtils;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.discovery.activity.TrendDetailActivity;
import com.gardabex.hobby.event.activity.ManyPersonSignUpDetailActivity;
import com.gardabex.hobby.event.activity.SinglePersonWomanTravelDetailActivity;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.home.bean.EventShowBean;
import com.gardabex.hobby.home.bean.HomeFilterRequestBean;
import com.gardabex.hobby.home.bean.HongdianBean;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.home.bean.JumpBean;
import com.gardabex.hobby.home.bean.RefreshHomeData;
import com.gardabex.hobby.home.bean.RefreshMyDetailBean;
import com.gardabex.hobby.home.bean.StartLocationBean;
import com.gardabex.hobby.home.bean.VersionBean;
import com.gardabex.hobby.home.contract.HomeContract;
import com.gardabex.hobby.home.fragment.HomeFragmentThree;
import com.gardabex.hobby.home.fragment.HomeFragmentTwo;
import com.gardabex.hobby.home.fragment.NewHomeFragmentFive;
import com.gardabex.hobby.home.fragment.topicfragment.TopicFrameIndexFragment;
import com.gardabex.hobby.home.presenter.HomePresenter;
import com.gardabex.hobby.information.activity.DynamicMsgActivity;
import com.gardabex.hobby.information.activity.EventMsgActivity;
import com.gardabex.hobby.information.activity.SystemMsgActivity;
import com.gardabex.hobby.information.bean.PushExtBean;
import com.gardabex.hobby.information.bean.ResponseMainMsgBean;
import com.gardabex.hobby.information.fragment.InformationFragment;
import com.gardabex.hobby.thirdManage.intermessage.DemoCache;
import com.gardabex.hobby.thirdManage.intermessage.TDManagerXy;
import com.gardabex.hobby.thirdManage.utils.CalendarUtils;
import com.gardabex.hobby.thirdManage.utils.Constants;
import com.gardabex.hobby.thirdManage.utils.Preferences;
import com.gardabex.hobby.thirdManage.utils.Utils;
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

/**
 * 顶层Home
 */

public class NewHomeActivity extends HobbyBaseActivity<HomeContract.Prestenter> implements HomeContract.View{

    @BindView(R.id.tl_home)
    TabLayout tlHome;
    @BindView(R.id.vp_home)
    ViewPager vpHome;

    public static final String USER_ID = "user_id";
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String IM_ACCID = "im_accid";
    public static final String WEB_URL = "web_url";

    public static final String MESSAGE_PROGRESS = "message_progress";

    @BindView(R.id.tv_msg_number)
    TextView tv_msg_number;
    @BindView(R.id.tv_msg_my)
    TextView tv_msg_my;
    @BindView(R.id.tv_msg_my_qiyu)
    TextView tv_msg_my_qiyu;

    @BindView(R.id.add_guide_one)
    RelativeLayout add_guide_one;
    @BindView(R.id.add_guide_one_one)
    RelativeLayout add_guide_one_one;
    @BindView(R.id.add_guide_two)
    RelativeLayout add_guide_two;
    @BindView(R.id.add_guide_three)
    RelativeLayout add_guide_three;
    private boolean isFirstGuide;//第一次进来点击title
    private boolean isSecondGuide;//第二次进来直接页面上点击体验馆

    private List<RecentContact> msgItems = new ArrayList<>();
    public AMapLocationClient mLocationClient = null;
    private TabLayout.Tab one;
    private TabLayout.Tab two;
    private TabLayout.Tab three;
    private TabLayout.Tab four;
    private TabLayout.Tab five;
    private int num = 0;//未读消息申明
    private VersionBean bean;
    private AbortableFuture<LoginInfo> loginRequest;
    private ResponseLoginBean userBean;
    private SessionCustomization customization;

    private int netWorkCount = 1;
    private static P2PSessionCustomizationXy p2pCustomization;//自定义消息
    private PushAgent mPushAgent;

    private String[] titles = new String[]{"发现", "活动", "资讯", "消息", "我的"};
    private int[] tabIcons = new int[]{R.drawable.tab_discover_pre, R.drawable.tab_activity_pre, R.drawable.tab_news_pre,
            R.drawable.tab_msg_pre, R.drawable.tab_person_pre};
    private int[] tabIconsUnselect = new int[]{R.drawable.tab_discover_nor, R.drawable.tab_activity_nor, R.drawable.tab_news_nor,
            R.drawable.tab_msg_nor, R.drawable.tab_person_nor};


    /**
     * 监听接收推送跳转到系统消息
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("system.msg".equals(intent.getAction())) {
                num = 0;
                requestMessages(false);
            }else if ("event.jump".equals(intent.getAction())) {
                if (null != vpHome){
                    vpHome.setCurrentItem(1);
                    EventBus.getDefault().post(new EventShowBean(2));
                }
            }else if ("event.msg".equals(intent.getAction())) {
                num = 0;
                requestMessages(false);
            } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {//监听网络
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                MMLog.e("-----------------监听到了网络变化------------");
                if (mNetworkInfo != null) {
                    netWorkCount++;
                    if (netWorkCount > 2) {
                        if (NetworkInfo.State.CONNECTED == mNetworkInfo.getState() && mNetworkInfo.isAvailable()) {
                            if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI || mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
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
                                MMLog.e("网络不可用");
                            }
                        } else {
                            MMLog.e("网络断开了");
                        }
                    }
                }
            }
        }
    };

    public static void launch(Context context) {
        Intent intent = new Intent(context, NewHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setChatSession();//初始化消息跳转
        //注册广播监听系统消息
        registerBoradcastReceiver();
        //注册home监听
        registerHomeKeyListenr();
        //注册监听
        observeUserOnlineStatus(true);
        mPushAgent = PushAgent.getInstance(this);
        BaseApplication.getInstance().initQiYu();//初始化七鱼sdk

        uploadAilas();
        MMLog.e("RegistrationId ==" + mPushAgent.getRegistrationId());

        //高德定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        //启动定位
        mLocationClient.startLocation();
        final String shareImage = getFilesDir().getAbsolutePath() + File.separator + "desk_icon.png";
        MMLog.i("shareImage == " + shareImage);

        if (HobbySharedPreferences.getArticleIndexIsShow() && !TextUtils.isEmpty(AccountManager.getInstance().getToken())){
            add_guide_one.setVisibility(View.VISIBLE);
        }else {
            add_guide_one.setVisibility(View.GONE);
        }

        add_guide_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_guide_one.setVisibility(View.GONE);
                add_guide_one_one.setVisibility(View.VISIBLE);
            }
        });

        add_guide_one_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_guide_one_one.setVisibility(View.GONE);
                add_guide_two.setVisibility(View.VISIBLE);
            }
        });

        add_guide_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            private String[] mTitles = new String[]{"", "", "", "", ""};

            @Override
            public Fragment getItem(int position) {
                if (position == 2) {
                    mFragment = (BaseFragment) Fragment.instantiate(NewHomeActivity.this, HomeFragmentThree.class.getName(), getIntent().getExtras());
                } else if (position == 3){
                    mFragment = (BaseFragment) Fragment.instantiate(NewHomeActivity.this, InformationFragment.class.getName(), getIntent().getExtras());
                } else if (position == 4){
                    mFragment = (BaseFragment) Fragment.instantiate(NewHomeActivity.this, NewHomeFragmentFive.class.getName(), getIntent().getExtras());
                }else if (position == 0){
                    mFragment = (BaseFragment) Fragment.instantiate(NewHomeActivity.this, TopicFrameIndexFragment.class.getName(), getIntent().getExtras());
                } else if (position == 1){
                    mFragment = (BaseFragment) Fragment.instantiate(NewHomeActivity.this, HomeFragmentTwo.class.getName(), getIntent().getExtras());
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

        tlHome.setupWithViewPager(vpHome);
        vpHome.setOffscreenPageLimit(5);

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
        vpHome.setCurrentItem(2);
    }

    private void registerHomeKeyListenr() {
        BaseApplication.getInstance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                mFinalCount++;
                //如果mFinalCount ==1，说明是从后台到前台
                Log.e("onActivityStarted", mFinalCount + "");
                if (mFinalCount == 1) {
                    HobbySharedPreferences.setKeyStartAppTime(System.currentTimeMillis() + "");
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                mFinalCount--;
                Log.i("onActivityStopped", mFinalCount + "");
                if (mFinalCount == -1) {
                    //落脚统计
                    String startTime = HobbySharedPreferences.getKeyStartAppTime();
                    mPresenter.uploadUserTime(startTime, System.currentTimeMillis()+"");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        String pushMsgType = getIntent().getStringExtra("pushMsgType");
        if (!TextUtils.isEmpty(pushMsgType)) {
            if ("1".equals(pushMsgType)) {
                //系统通知
                SystemMsgActivity.launch(this);
                Intent intent4 = new Intent();
                intent4.setAction("system.msg");
                sendBroadcast(intent4);//发生广播通知未读消息合计变化
            } else if ("2".equals(pushMsgType)) {
                //日程通知
                SystemMsgActivity.launch(this);
                Intent intent4 = new Intent();
                intent4.setAction("system.msg");
                sendBroadcast(intent4);//发生广播通知未读消息合计变化
            } else if ("3".equals(pushMsgType)) {
                //活动通知
                EventMsgActivity.launch(this);
                Intent intent4 = new Intent();
                intent4.setAction("event.msg");
                sendBroadcast(intent4);//发生广播通知未读消息合计变化
            } else if ("4".equals(pushMsgType)) {
                //禁言通知
                ForbideActivity.launch(this);
            }else if ("100".equals(pushMsgType)) {
                NewHomeActivity.launch(this);
            }else if ("5".equals(pushMsgType)) {
                //帖子评论
                DynamicMsgActivity.launch(this);
            }else if ("6".equals(pushMsgType)) {
                //好友申请
                DynamicMsgActivity.launch(this);
            }else if ("7".equals(pushMsgType)) {
                //文章评论--详情跳转
                PushExtBean mBean = (PushExtBean) getIntent().getSerializableExtra("pushBean");
                if (mBean != null) {
                    startActivity(jump(mBean, this));
                }
            }
        }
        //发现页数据
        mPresenter.getCategoryHobby();
        if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            //查询账户余额
            mPresenter.loadAccountLeftCash();
            //上传推送设备id
            if (!TextUtils.isEmpty(PushAgent.getInstance(this).getRegistrationId())) {
                mPresenter.uploadPushDevice(PushAgent.getInstance(this).getRegistrationId());
            }
        }
        //版本升级
        String channelId = BaseApplication.getInstance().getTDChannelId();
        if (!ValidatesUtil.isEmpty(channelId)) {
            //版本升级
            mPresenter.checkUpdate(channelId, AndroidUtil.getAppVersionCode());
        }
    }

    // 友盟增加别名
    private void uploadAilas() {
        if (mPushAgent != null) {
            mPushAgent.setRegisterCallback(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    //注册成功会返回device token
                    mPushAgent.addAlias(AccountManager.getInstance().getAccount().id, "NONE", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean b, String s) {
                            MMLog.e("addAlias", "addAlias1==" + AccountManager.getInstance().getAccount().id);
                        }
                    });
                }

                @Override
                public void onFailure(String s, String s1) {
                    //注册失败,返回错误码s,以及错误码描述s1
                    MMLog.e("addAlias", "addAlias0");

                }
            });

            mPushAgent.addAlias(AccountManager.getInstance().getAccount().id, "NONE", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    MMLog.e("addAlias", "addAlias2==" + AccountManager.getInstance().getAccount().id);
                }
            });
        }
    }

    @Override
    public HomeContract.Prestenter initPresenter() {
        return new HomePresenter(this, this);
    }

    /**
     * 修改Tab
     */
    public View getTabView(int position, boolean isSelect) {
        View v = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView txt_title = (TextView) v.findViewById(R.id.txt_title);
        txt_title.setText(titles[position]);
        ImageView img_title = (ImageView) v.findViewById(R.id.img_title);
        if (isSelect){
            img_title.setImageResource(tabIcons[position]);
            txt_title.setTextColor(getResources().getColor(R.color.movie_one_color));
        }else {
            img_title.setImageResource(tabIconsUnselect[position]);
            txt_title.setTextColor(getResources().getColor(R.color.text_filter_eleven_color));
        }
        return v;
    }

    /**
     * 修改Tab选中颜色
      */
    private void changeTabSelect(TabLayout.Tab tab, int position) {
        View mView = tab.getCustomView();
        ImageView img_title = (ImageView) mView.findViewById(R.id.img_title);
        TextView txt_title = (TextView) mView.findViewById(R.id.txt_title);
        txt_title.setTextColor(getResources().getColor(R.color.movie_one_color));
        img_title.setImageResource(tabIcons[position]);
    }

    /**
     * 修改Tab未选中颜色
     */
    private void changeTabNormal(TabLayout.Tab tab, int position) {
        View mView = tab.getCustomView();
        ImageView img_title = (ImageView) mView.findViewById(R.id.img_title);
        TextView txt_title = (TextView) mView.findViewById(R.id.txt_title);
        txt_title.setTextColor(getResources().getColor(R.color.text_filter_eleven_color));
        img_title.setImageResource(tabIconsUnselect[position]);
    }

    /**
     * 初始化
     */
    private void initEvents() {
        tlHome.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MMLog.i("onTabSelected");
                if (tab == tlHome.getTabAt(0)) {
                    TDManagerXy.onEvent("发现","发现TAB");
                    changeTabSelect(tab, 0);
                    vpHome.setCurrentItem(0);
                    //广告弹框
                    int value = HobbySharedPreferences.getKeyAdviseVideoAuth();
                    long timeValue = HobbySharedPreferences.getKeyAdviseVideoAuthTime();
                    String timeStr = CalendarUtils.getYMDHMStr2(timeValue);

                    if (value == 1) {

                        long time = System.currentTimeMillis();
                        String timeNowStr = CalendarUtils.getYMDHMStr2(time);
                        if (!timeStr.equals(timeNowStr)) {
                            Utils.showRegisterVideoDialog(NewHomeActivity.this);
                            HobbySharedPreferences.setKeyAdviseVideoAuthTime(time);
                        }
                    }
                    HobbySharedPreferences.getKeyProperPrompt();
                    HobbySharedPreferences.getKeyIsPopDialog();
                } else if (tab == tlHome.getTabAt(2)) {
                    TDManagerXy.onEvent("资讯","资讯TAB");
                    changeTabSelect(tab, 2);
                    vpHome.setCurrentItem(2);
                } else if (tab == tlHome.getTabAt(3)) {

                    Intent intent4 = new Intent();
                    intent4.setAction("system.msg");
                    sendBroadcast(intent4);//发生广播通知未读消息合计变化

                    TDManagerXy.onEvent("消息","消息TAB");
                    changeTabSelect(tab, 3);
                    if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                        new SingleButtonDialog.Builder(NewHomeActivity.this).setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧").setOkButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LoginWelcomActivity.launch(NewHomeActivity.this);
                            }
                        }).create().show();
                    }
                    vpHome.setCurrentItem(3);
                } else if (tab == tlHome.getTabAt(4)) {
                    TDManagerXy.onEvent("我的","我的TAB");
                    changeTabSelect(tab, 4);
                    vpHome.setCurrentItem(4);
                    EventBus.getDefault().post(new RefreshMyDetailBean());//切换到我的页面，更新状态
                } else if (tab == tlHome.getTabAt(1)) {
                    TDManagerXy.onEvent("活动","活动TAB");
                    changeTabSelect(tab, 1);
                    vpHome.setCurrentItem(1);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == tlHome.getTabAt(0)) {
                    changeTabNormal(tab, 0);
                } else if (tab == tlHome.getTabAt(1)) {
                    changeTabNormal(tab, 1);
                } else if (tab == tlHome.getTabAt(2)) {
                    changeTabNormal(tab, 2);
                } else if (tab == tlHome.getTabAt(3)) {
                    changeTabNormal(tab, 3);
                } else if (tab == tlHome.getTabAt(4)) {
                    changeTabNormal(tab, 4);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                MMLog.i("onTabReselected");
            }
        });
    }

    private long firstTime = 0;

    private boolean isCanFinish = false;

    @Override
    public void onBackPressed() {
        long currTime = System.currentTimeMillis();
        if (!isCanFinish) {
            isCanFinish = true;
            MainThreadPostUtils.toast(getResources().getString(R.string.press_again_to_exit));
            firstTime = currTime;
        } else {
            isCanFinish = false;
            if (currTime - firstTime < 3000){
                BaseApplication.filterRequestBean = null;
                String startTime = HobbySharedPreferences.getKeyStartAppTime();
                mPresenter.uploadUserTime(startTime, System.currentTimeMillis()+"");
                finish();
            }else {
                MainThreadPostUtils.toast(getResources().getString(R.string.press_again_to_exit));
                firstTime = currTime;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //登录云信
        userBean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {}.getType());
        if (userBean != null) {
            resetYunxinStatus(userBean.imAccid, userBean.imToken);
        }

        //七鱼获取当前未读消息数量
        int unReadCount = Unicorn.getUnreadCount();
        if (unReadCount > 0) {
            tv_msg_my_qiyu.setVisibility(View.VISIBLE);
        }else {
            tv_msg_my_qiyu.setVisibility(View.GONE);
        }

        //注册最近联系人数据监听
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, true);

        num = 0;
        requestMessages(false);
        Utils.fitScreen(NewHomeActivity.this, new RelativeLayout(this), tv_msg_number, 0f, 0.0, 0f, 0f, 0f, 0.25f);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        //注销云信最近会话数据监听
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, false);
        //注销
        observeUserOnlineStatus(false);
        //反注册广播监听
        unregisterBroadcastReceiver();
        HomeFilterRequestBean mBean = new HomeFilterRequestBean();
        mBean.resetData();
        HobbySharedPreferences.saveBean("main_page_filter", mBean); //保存全局共有的参数，活动和帖子通用TAB选中状态
    }

    private P2PSessionCustomizationXy getP2pCustomization() {//自定义消息
        if (p2pCustomization == null) {
            p2pCustomization = new P2PSessionCustomizationXy();
            //底部扩展
            ArrayList<BaseAction> actions = new ArrayList<>();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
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
        HobbySharedPreferences.setBalanceDiamond(responseAcountLeftCashBean.balanceDiamond);//免费钻石余额 分单位
        HobbySharedPreferences.setBalanceCoin(responseAcountLeftCashBean.coin);//金币余额
    }

    /**
     * 版本升级
     * @param bean
     */
    @Override
    public void showUpdateInfo(VersionBean bean) {
        this.bean = bean;
        Integer code = AndroidUtil.getAppVersionCode();
        //保存版本号和描述
        HobbySharedPreferences.setNewVersionName(bean.getVersionShow());//最新版本号显示
        HobbySharedPreferences.setDataList("key_version_desc_tag", bean.getVersionDesc());
        //显示描述
        StringBuilder detailDesc = new StringBuilder();
        List<String> strings = bean.getVersionDesc();
        for (String desc : strings){
            detailDesc.append(desc).append("\n");
        }

        if (code < bean.getVersion()) {
            //有新版本
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PubDialogUtils.showNewVersionDialog(NewHomeActivity.this, "获取更新", detailDesc.toString(), "更新", "以后再说", bean.getIsForce() != 1, bean.getIsForce() == 1, new PubDialogUtils.NewVersionDialogCallback() {
                        @Override
                        public void onCancelListener() {
                        }

                        @Override
                        public void onConfirmListener() {
                            PubDialogUtils.dismissPubDialog();
                            if (AndPermission.hasPermission(NewHomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                if (!ValidatesUtil.isEmpty(bean.getUrl())){
                                    DownLoadDialog downLoadDialog = new DownLoadDialog(NewHomeActivity.this, bean.getUrl(), "Hobby");
                                    downLoadDialog.setCancelable(false);
                                    downLoadDialog.show();
                                }else {
                                    MainThreadPostUtils.toast("应用下载地址解析失败，请稍后重试");
                                }
                            } else {
                                UtilPermission.needWRPermission(NewHomeActivity.this, "没有读写权限将不能更新app");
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
        //数据相加
        int lastNum = responseMainMsgBean.sysCount + responseMainMsgBean.commentCount + responseMainMsgBean.activityCount + responseMainMsgBean.topicCount;
        num = num + lastNum;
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

    /**
     * 监听在线状态及强制下线
     *
     * @param register
     */
    private void observeUserOnlineStatus(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode status) {
                Log.i("zhu", "current login status - " + status);
                if (status.wontAutoLogin()) {
                    if (!TextUtils.isEmpty(AccountManager.getInstance().getAccount().TOKEN)) {//重复登录push时当前账号未登录不提示
                        ExitActivity.launch(NewHomeActivity.this);//重复登录提示
                    }
                }
            }
        }, register);
    }

    /**
     * 接收跳转信息
     *
     * @param
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromWebActivity(JumpBean bean) {

        switch (bean.getIndex()) {
            case 0:
                one.select();
                EventBus.getDefault().post(new EventShowBean(0));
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

    /**
     * 接收跳转信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromSettingsActivity(String value) {

    }

    /**
     * 是否显示红点
     *
     * @param
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromFiveActivity(HongdianBean value) {
        MMLog.e(value.isShow + "");
        if (value.isShow) {
            tv_msg_my.setVisibility(View.VISIBLE);
        } else {
            tv_msg_my.setVisibility(View.GONE);
        }
    }

    /**
     * 接收每日任务，分享任务调用
     *
     * @param
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromShareToWebView(AddShareTaskBean bean) {
        MMLog.e("add share");
        mPresenter.shareTask();
    }

    /**
     * 启动高德地图定位
     *
     * @param
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startLocation(StartLocationBean bean) {
        MMLog.e("start location");
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    /**
     * 下载apk文件成功回调
     */
    @PermissionYes(300)
    private void getDownLoadApkYes(List<String> grantedPermissions) {//有直接回调
        if (!ValidatesUtil.isEmpty(bean.getUrl())){
            DownLoadDialog downLoadDialog = new DownLoadDialog(this, bean.getUrl(), "Hobby");
            downLoadDialog.setCancelable(false);
            downLoadDialog.show();
        }else {
            MainThreadPostUtils.toast("应用下载地址解析失败，请稍后重试");
        }
    }

    /**
     * 下载apk文件失败回调
     */
    @PermissionNo(300)
    private void getDownLoadApkNo(List<String> deniedPermissions) {//手动授权
        // 提示用户到设置中授权
        AndPermission.defaultSettingDialog(this, 300)
                .setTitle("读写权限申请")
                .setMessage("我们需要您的读写权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                .setPositiveButton("好，去设置")
                .show();
    }

    /**
     * 接收消息的监听---系统消息监听
     */
    Observer<List<RecentContact>> messageObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> messages) {

            MMLog.i("messageObserver");
        }
    };

    /**
     * 接收消息的监听 -----系统消息列表
     */
    private void requestMessages(boolean delay) {
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            return;
        }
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
                            if (r.getSessionType() == SessionTypeEnum.P2P) {
                                msgItems.add(r);
                                num += r.getUnreadCount();
                            }
                        }
                        //下方红点
                        mPresenter.getMsgNum();
                    }
                });
    }

    /**
     * 注册系统推送消息的广播
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("system.msg");
        myIntentFilter.addAction("event.msg");
        myIntentFilter.addAction("event.jump");
        myIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * 反注册系统推送消息的广播
     */
    public void unregisterBroadcastReceiver() {
        unregisterReceiver(mBroadcastReceiver);
    }

    private void setChatSession() {
        NimUIKit.registerMsgItemViewHolder(AVChatAttachment.class, MsgViewHolderAVChat.class);
        NimUIKit.registerMsgItemViewHolder(GuessAttachment.class, MsgViewHolderLiveChat.class);//直播间邀请消息
        NimUIKit.registerMsgItemViewHolder(NowServerAttachment.class, MsgViewHolderNowServerChat.class);//即刻服务立即约
        NimUIKit.registerMsgItemViewHolder(P2PGiftAttachment.class, P2PGiftServerChat.class);
        NimUIKit.registerMsgItemViewHolder(StickerAttachment.class, MsgViewHolderSticker.class);
        NimUIKit.registerTipMsgViewHolder(MsgViewHolderTip.class);
        NimUIKit.setCommonP2PSessionCustomization(getP2pCustomization());

        /**
         * 第三方扩展
         */
        NimUIKit.setLocationProvider(new NimDemoLocationProvider());

        SessionHelper.init();

    }

    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            MMLog.i("onLocationChanged == " + location.getErrorCode());
            if (location.getErrorCode() == 12 || location.getErrorCode() == 13) {
                Constants.isLocation = true;
            } else {
                Constants.isLocation = false;
            }
            if (location != null && location.getErrorCode() == 0) {//errorCode==0成功
                String latitude = location.getLatitude() + "";//纬度
                String longitude = location.getLongitude() + "";//经度
                //保存
                HobbySharedPreferences.setLatitude(ValidatesUtil.isEmpty(latitude) ? "31.185534" : latitude);
                HobbySharedPreferences.setAltitude(ValidatesUtil.isEmpty(longitude) ? "121.441298" : longitude);
                HobbySharedPreferences.setAddress(location.getAddress());
                HobbySharedPreferences.setKeyGaodeCity(ValidatesUtil.isEmpty(location.getCity())?"上海":location.getCity());
                HobbySharedPreferences.setKeyGaodeCityCode(location.getCityCode());
                HobbySharedPreferences.setKeyGaodeProvince(location.getProvince());
                HobbySharedPreferences.setKeyGaodeCountry(location.getCountry());
                HobbySharedPreferences.setKeyGaodeAdCode(location.getAdCode());
                if (!flag) {
                    flag = true;
                    //上传经纬度
                    city = location.getCity();
                    cityCode = ValidatesUtil.isEmpty(location.getCityCode()) ? 0 : Integer.parseInt(location.getCityCode());
                    country = location.getCountry();
                    countryCode = null;
                    lat = latitude + "";
                    lng = longitude + "";
                    NewHomeActivity.this.location = location.getAddress();
                    province = location.getProvince();
                    provinceCode = -1;


                    MMLog.i("上传地理位置信息");
                    mPresenter.uploadDeviceData(city, cityCode, country, countryCode, lat, lng, NewHomeActivity.this.location, province, provinceCode);
                }
            }
        }
    };
    private boolean flag;
    private int mFinalCount;
    private String city;
    private int cityCode;
    private String country;
    private String countryCode;
    private String lat;
    private String lng;
    private String location;
    private String province;
    private int provinceCode;

    private void resetYunxinStatus(String imAccid, String imToken) {
        StatusCode status = NIMClient.getStatus();
        if (status == StatusCode.UNLOGIN || status == StatusCode.INVALID) {
            loginYunXin(imAccid, imToken);
        }
    }

    private void loginYunXin(final String account, final String token) {
        // 登录
        loginRequest = NimUIKit.doLogin(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                onLoginDone();
                DemoCache.setAccount(account);
                saveLoginInfo(account, token);

            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
            }

            @Override
            public void onException(Throwable exception) {
                onLoginDone();
            }
        });
    }

    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    private void saveLoginInfo(final String account, final String token) {
        // 保存帐号信息
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    private Intent jump(PushExtBean mBean, Context context) {//应用内部跳转
        Intent intent;
        if (mBean.convertType == 1){
            Hobby hobby = DaoUtils.getHoobyById(mBean.categoryId);//活动详情页
            if (mBean.attenders > 1){//目前两种详情
                intent = new Intent(context, ManyPersonSignUpDetailActivity.class);
            }else {
                intent = new Intent(context, SinglePersonWomanTravelDetailActivity.class);
            }
            intent.putExtra(USER_ID, mBean.userId);
            intent.putExtra(ID, mBean.id + "");
            intent.putExtra(TITLE, hobby.getName());
            intent.putExtra(IM_ACCID, mBean.userId);
        }else if (mBean.convertType == 2){//文章(ID)
            intent = new Intent(context, InfomationWebViewActivity.class);//资讯详情页
            InformationItemBean mXiangQingBean = new InformationItemBean();
            mXiangQingBean.setId(Integer.parseInt(mBean.id));
            mXiangQingBean.setTitle(mBean.title);
            mXiangQingBean.setIcon(mBean.icon);
            mXiangQingBean.setUrl(mBean.url);
            intent.putExtra(WEB_URL, mXiangQingBean);
            intent.putExtra("position", 0);
        }else if (mBean.convertType == 3){//动态
            intent = new Intent(context, TrendDetailActivity.class);//动态详情页
            intent.putExtra("moodId", mBean.id);
            intent.putExtra("userId",AccountManager.getInstance().getAccount().id);
        }else {//打开App
            intent = new Intent(context, NewHomeActivity.class);
        }
        return intent;
    }
}
