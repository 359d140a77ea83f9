/*
 * Runs the app's launch screen: it records a default location and starts location updates, reads
 * install data, then decides where the user goes next. A launch from a notification carries a
 * pushMsgType extra; it opens the matching message or detail screen and finishes at once. A normal
 * launch starts presenter requests (city list, balance, emotions, push device id) when a token
 * exists. It then either asks for permissions on first start or loads the launch ad. The
 * permission callbacks, the countdown and the skip button all converge on clickComeInto, which
 * navigates once and finishes. The presenter's View callbacks store server results in preferences.
 */
package com.gardabex.hobby.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.session.emoji.EmotionsBean;
import com.netease.nim.uikit.session.emoji.FileUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.minevan.base.BasePreferences;
import com.minevan.base.account.AccountManager;
import com.minevan.base.basecore.activity.BaseActivity;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.umeng.message.PushAgent;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.common.BaseApplication;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.db.DaoUtils;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.discovery.activity.TrendDetailActivity;
import com.gardabex.hobby.event.activity.ManyPersonSignUpDetailActivity;
import com.gardabex.hobby.event.activity.SinglePersonWomanTravelDetailActivity;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.event.bean.SplashAdBean;
import com.gardabex.hobby.event.bean.SystemConfigBean;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.home.activity.inviteFriend.InviteFriendActivity;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.home.contract.SplashContract;
import com.gardabex.hobby.home.presenter.SplashPresenter;
import com.gardabex.hobby.information.activity.DynamicMsgActivity;
import com.gardabex.hobby.information.activity.EventMsgActivity;
import com.gardabex.hobby.information.activity.SystemMsgActivity;
import com.gardabex.hobby.information.bean.PushExtBean;
import com.gardabex.hobby.service.MyPushIntentService;
import com.gardabex.hobby.thirdManage.intermessage.DemoCache;
import com.gardabex.hobby.thirdManage.utils.DesUtils;
import com.gardabex.hobby.thirdManage.utils.Preferences;
import com.gardabex.hobby.thirdManage.utils.UserPreferencesUtil;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.ValidatesUtil;

import java.io.File;
import java.util.List;

/**
 * 启动页
 */
public class SplashActivity extends HobbyBaseActivity<SplashContract.Presenter> implements SplashContract.View {
    /**
     * Intent extra keys used by jump; both USER_ID and IM_ACCID carry pushExtBean.userId.
     */
    public static final String ID = "id";
    public static final String IM_ACCID = "im_accid";
    public static final String TITLE = "title";
    public static final String USER_ID = "user_id";
    public static final String WEB_URL = "web_url";

    /**
     * 是否需要需要登录
     */
    private boolean isNeedLogin = true;

    private ImageView iv_first_splash;
    private ImageView iv_splash;
    private TextView tv_timer;
    /**
     * Guards clickComeInto so the several triggers (delayed runnable, timer finish, skip tap,
     * permission grant) navigate and finish only the first time.
     */
    private boolean onlyOneTime;
    /**
     * Stays null until an ad with isLoad == 1 is shown, which is why cancelTimeCount checks for
     * null.
     */
    private CountDownTimer countDownTimer;

    //高德地图
    public AMapLocationClient mLocationClient = null;
    /**
     * Set on the first successful fix so the location upload happens at most once per activity
     * instance, while the preferences are refreshed on every fix.
     */
    private boolean flag;
    private String province;
    private String city;
    private String country;
    private String countryCode;
    /**
     * Parsed from the AMap city code string; an empty code gives 0, e.g. "021" parses to 21.
     * provinceCode is always sent as -1 and countryCode as null.
     */
    private int cityCode;
    private int provinceCode;
    private String location;
    private String lat;
    private String lng;
    /**
     * Delay in milliseconds between permission approval and running mRunnable.
     */
    private static final int mSleepTime = 800;

    /**
     * The one permission set passed to every checkPermission call in this activity.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    /**
     * Posted with MainThreadPostUtils.postDelayed so navigation happens mSleepTime ms after
     * permissions are settled.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            clickComeInto();
        }
    };

    /**
     * 高德定位监听类
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Only a non-null result with error code 0 is used; failed fixes leave the defaults
            // from initView in place.
            if (null != amapLocation) {
                if (amapLocation.getErrorCode() == 0) {
                    String latitude = "" + amapLocation.getLatitude();//获取纬度
                    String longitude = "" + amapLocation.getLongitude();//获取经度
                    // Falls back to the same default that initView writes before location starts.
                    // The longitude is stored through setAltitude.
                    HobbySharedPreferences.setLatitude(ValidatesUtil.isEmpty(latitude) ? "31.185534" : latitude);
                    HobbySharedPreferences.setAltitude(ValidatesUtil.isEmpty(longitude) ? "121.441298" : longitude);
                    HobbySharedPreferences.setAddress(amapLocation.getAddress());
                    HobbySharedPreferences.setKeyGaodeCity(ValidatesUtil.isEmpty(amapLocation.getCity()) ? "上海" : amapLocation.getCity());
                    HobbySharedPreferences.setKeyGaodeCityCode(amapLocation.getCityCode());
                    HobbySharedPreferences.setKeyGaodeProvince(amapLocation.getProvince());
                    HobbySharedPreferences.setKeyGaodeCountry(amapLocation.getCountry());
                    HobbySharedPreferences.setKeyGaodeAdCode(amapLocation.getAdCode());
                    //地理位置上传一次即可
                    if (!flag) {
                        flag = true;
                        city = amapLocation.getCity();
                        cityCode = ValidatesUtil.isEmpty(amapLocation.getCityCode()) ? 0 : Integer.parseInt(amapLocation.getCityCode());
                        country = amapLocation.getCountry();
                        countryCode = null;
                        lat = latitude + "";
                        lng = longitude + "";
                        location = amapLocation.getAddress();
                        province = amapLocation.getProvince();
                        provinceCode = -1;
                        MMLog.i("上传地理位置信息");
                        // Uploads only with a token. Because flag is already set, a fix that
                        // arrives before login is not uploaded later in this instance.
                        if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                            mPresenter.uploadDeviceData(city, cityCode, country, countryCode, lat, lng, location, province, provinceCode);
                        }
                    }
                }
            }
        }
    };

    @Override
    protected int initContentView() {
        return R.layout.activity_splashpage;
    }

    @Override
    protected void initView() {
        // Runs before initData, so the views, default location and click listeners exist before
        // any navigation is decided.
        iv_first_splash = (ImageView) findViewById(R.id.iv_first_splash);
        iv_splash = (ImageView) findViewById(R.id.iv_splash);
        tv_timer = (TextView) findViewById(R.id.tv_timer);

        //定位结果返回前先写入默认位置
        HobbySharedPreferences.setLatitude("31.185534");
        HobbySharedPreferences.setAltitude("121.441298");
        HobbySharedPreferences.setKeyGaodeCity("上海");

        //--------------------初始化高德地理位置定位客户端----------------------
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mAMapLocationListener);
        mLocationClient.startLocation();

        //----------------获取APP安装信息---------------
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                //获取渠道数据
                appData.getChannel();
                //获取自定义数据
                appData.getData();

                //保存安装数据
                BaseApplication.appData = appData;
                MMLog.e("OpenInstall installData = " + appData.toString());
            }
        });


        // Skip cancels the countdown first so that onFinish does not also run; onlyOneTime would
        // block a second navigation anyway.
        tv_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelTimeCount();
                clickComeInto();

            }
        });
        // A tap on the ad acts only after the countdown label is visible, one second after the ad
        // loads. It goes straight to the login welcome screen, or to InviteFriendActivity with a
        // "splash" extra. It does not use clickComeInto or its onlyOneTime guard.
        iv_splash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_timer.getVisibility() == View.VISIBLE) {

                    if (isNeedLogin) {
                        MMLog.e("LoginWelcomActivity", "LoginWelcomActivity2");
                        LoginWelcomActivity.launch(SplashActivity.this);
                    } else {
                        Intent intent = new Intent(SplashActivity.this, InviteFriendActivity.class);
                        intent.putExtra("splash", "splash");
                        startActivity(intent);
                    }
                    cancelTimeCount();
                    SplashActivity.this.finish();

                }
            }
        });


    }

    @Override
    protected void initData() {
        //----------------云信登陆操作-------------------
        Intent intent = getIntent();
        // These getters' return values are discarded here, as is getTDChannelId's.
        UserPreferencesUtil.getYunXinAccount(this);
        UserPreferencesUtil.getYunXinToken(this);

        BaseApplication.getInstance().getTDChannelId();
        // Set only when the activity is started from a notification; a normal launch takes the
        // else branch.
        String pushMsgType = intent.getStringExtra("pushMsgType");//推送的消息类型
        //当推送的系统消息则直接跳转系统消息的页面
        if (!TextUtils.isEmpty(pushMsgType)) {

            // Codes "1" and "2" both open system messages and broadcast "system.msg"; "3" opens
            // event messages and broadcasts "event.msg".
            if ("1".equals(pushMsgType)) {//系统消息
                //此处收到消息清空推送消息
                SystemMsgActivity.launch(this);
                Intent msgIntent = new Intent();
                msgIntent.setAction("system.msg");
                sendBroadcast(msgIntent);

            }
            else if ("2".equals(pushMsgType)) {//活动消息
                //此处收到消息清空推送消息
                SystemMsgActivity.launch(this);
                Intent msgIntent = new Intent();
                msgIntent.setAction("system.msg");
                sendBroadcast(msgIntent);
            }
            else if ("3".equals(pushMsgType)) {//营销消息
                //此处收到消息清空推送消息

                EventMsgActivity.launch(this);
                Intent msgIntent = new Intent();
                msgIntent.setAction("event.msg");
                sendBroadcast(msgIntent);

            }
            else if ("4".equals(pushMsgType)) { //第三方授权失效了
                ForbideActivity.launch(this);
            }
            else if ("100".equals(pushMsgType)) {//版本更新
                NewHomeActivity.launch(this);
            }
            else if ("5".equals(pushMsgType)) {   //点赞的信息
                DynamicMsgActivity.launch(this);
            }
            else if ("6".equals(pushMsgType)) {  //评论的信息
                DynamicMsgActivity.launch(this);
            } else if ("7".equals(pushMsgType)) {  //按推送内容跳转
                PushExtBean pushExtBean = (PushExtBean) getIntent().getSerializableExtra("pushBean");
                if (pushExtBean != null) {
                    startActivity(jump(pushExtBean, this));
                }
            }
            // Local data still loads, then the activity finishes without passing through
            // clickComeInto.
            mPresenter.loadLocalData();
            this.finish();

        } else {
            //-----------------获取Fid对应的hobby数据---------------
            mPresenter.loadLocalData();
            // Records the launch time as epoch milliseconds in string form.
            HobbySharedPreferences.setKeyStartAppTime("" + System.currentTimeMillis());
            // The account-dependent requests run only with a stored token; their results arrive
            // through the success callbacks below.
            if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                //设置当前登录人的id，供聊天室使用（为了获取到用户的信息）
                NimUIKit.setAccount(AccountManager.getInstance().getAccount().id);

                //----------------缓存城市信息-------------------
                mPresenter.loadCityData();
                //----------------账户余额------------------
                mPresenter.loadAccountLeftCash();
                //-----------------查询表情包数据------------------
                mPresenter.queryEmotions();
                //---------------------上传推送设备ID--------------
                if (!TextUtils.isEmpty(PushAgent.getInstance(this).getRegistrationId())) {
                    mPresenter.uploadPushDevice(PushAgent.getInstance(this).getRegistrationId());
                }

            }


            // Decided after the requests start. It is read later by clickComeInto and by the ad
            // tap handler.
            isNeedLogin = !AccountManager.getInstance().isLoginSync();

            startUmengPushService();

            //首次启动时申请权限，否则加载启动页广告
            int startTimes = HobbySharedPreferences.getStartTimes();
            // A start count of 0 means first launch. The ad is skipped, permissions are requested,
            // and clickComeInto runs after mSleepTime, which increments the count and shows
            // BannerActivity.
            if (startTimes == 0) {
                checkPermission(new BaseActivity.CheckPermListener() {
                    @Override
                    public void superPermission() {
                        MainThreadPostUtils.postDelayed(mRunnable, mSleepTime);
                    }
                }, PERMISSIONS);
                MMLog.e("LoginWelcomActivity", "LoginWelcomActivity3==" + startTimes);

            } else {
                // Later launches wait on loadAdConfigSuccess or loadAdConfigFail to continue.
                mPresenter.loadAdConfig();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出时销毁定位
        if (mLocationClient != null) {
            // Stops location updates so the listener no longer writes preferences after the screen
            // is gone.
            mLocationClient.onDestroy();
        }
    }

    /**
     * 初始化推送
     */
    private void startUmengPushService() {
        Intent intent = new Intent(this, MyPushIntentService.class);
        startService(intent);
    }

    private AbortableFuture<LoginInfo> loginRequest;

    /**
     * Logs into NIM. Success clears the pending request, caches and saves the account and token,
     * turns notifications on and finishes. Failure or an exception only clears the request and
     * dismisses the dialog.
     */
    private void loginYunXin(final String imAccid, final String imToken) {
        // 登录
        loginRequest = NimUIKit.doLogin(new LoginInfo(imAccid, imToken), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                onLoginDone();
                DemoCache.setAccount(imAccid);
                saveLoginInfo(imAccid, imToken);

                // 初始化消息提醒配置
                initNotificationConfig();

                SplashActivity.this.finish();

            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                MMLog.i("code == " + code);
            }

            @Override
            public void onException(Throwable exception) {
                onLoginDone();
            }
        });
    }

    /**
     * Called on every login outcome, so the request handle is cleared and the progress dialog
     * closed whether login succeeds or not.
     */
    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(true);
    }

    @Override
    protected void initWindow() {
        // Translucent status bar
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 创建Presenter
     *
     * @return
     */
    @Override
    public SplashPresenter initPresenter() {
        // The activity serves as both context and view for the presenter, which calls the View
        // methods below.
        return new SplashPresenter(this, this);
    }

    /**
     * Schedules the same mRunnable as the checkPermission callbacks. If both fire, onlyOneTime
     * keeps navigation to a single run.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        MMLog.i("权限允许==" + perms.toString());

        MainThreadPostUtils.postDelayed(mRunnable, mSleepTime);

    }

    /**
     * Decrypts the config fields with DesUtils and stores them. An exception skips every write
     * after the failing line; the register-skip flag is stored before any decryption.
     */
    @Override
    public void updateView(SystemConfigBean systemConfigBean) {
        if (systemConfigBean != null) {
            try {
                HobbySharedPreferences.setRegisterSkip(systemConfigBean.skipActivity);

                String guestToken = DesUtils.decrypt(systemConfigBean.guestToken);

                String ossSecretId = DesUtils.decrypt(systemConfigBean.ossSecretId);
                String ossBucketName = DesUtils.decrypt(systemConfigBean.ossBucketName);
                String ossSecretKey = DesUtils.decrypt(systemConfigBean.ossSecretKey);
                MMLog.i("decrypt3 == " + ossBucketName);

                BasePreferences.setGuessToken(guestToken);
                HobbySharedPreferences.setOssAccessKey(ossSecretId);
                HobbySharedPreferences.setOssBuckekName(ossBucketName);
                HobbySharedPreferences.setOssScrectKey(ossSecretKey);

                //设置视频情况
                HobbySharedPreferences.setDataList("key_nvs_video_resource_tag", systemConfigBean.systemVideoConfig);
                BaseApplication.skipUserInfo = systemConfigBean.skipUserInfo;


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateViewFail() {
    }

    /**
     * Another path to entry: after local hobby data is saved, permissions are checked and
     * mRunnable is scheduled. It can race the ad countdown, and onlyOneTime decides which path
     * navigates.
     */
    @Override
    public void saveHobbyToDbSuccess() {
        checkPermission(new BaseActivity.CheckPermListener() {
            @Override
            public void superPermission() {
                MainThreadPostUtils.postDelayed(mRunnable, mSleepTime);

            }
        }, PERMISSIONS);
    }

    @Override
    public void uploadDeviceData() {
        MMLog.i("上传地理位置成功");
    }

    @Override
    public void uploadPushDevice() {
        MMLog.i("上传推送设备成功");
    }

    /**
     * Starts one download per emotion, keyed by its id and icon URL.
     */
    @Override
    public void queryEmotionsSuccess(final List<EmotionsBean> emotionsBeanList) {
        //----------------表情包下载----------------
        for (EmotionsBean bean : emotionsBeanList
                ) {
            loadEmojiImage(bean.id, bean.icon);
        }
    }

    @Override
    public void loadCityDataSuccess(List<ResponseFilterCityBean> responseFilterCityBeanList) {
        MMLog.e("--------loadCityDataSuccess------ " + GsonUtils.getGson().toJson(responseFilterCityBeanList));
        // The city list is kept in preferences under "city_data" for later screens.
        HobbySharedPreferences.setDataList("city_data", responseFilterCityBeanList);
    }

    @Override
    public void loadAccountLeftCashSuccess(ResponseAcountLeftCashBean responseAcountLeftCashBean) {
        MMLog.i("responseAcountLeftCashBean == " + responseAcountLeftCashBean.balanceDiamond);
        // Diamond and coin balances are cached in preferences from the balance response.
        HobbySharedPreferences.setBalanceDiamond(responseAcountLeftCashBean.balanceDiamond);
        HobbySharedPreferences.setBalanceCoin(responseAcountLeftCashBean.coin);
    }

    @Override
    public void uploadUserTimeSuccess() {

    }

    /**
     * Only the first ad is used. An empty or null list neither shows an ad nor schedules entry
     * from this callback.
     */
    @Override
    public void loadAdConfigSuccess(List<SplashAdBean> splashAdBeans) {
        if (!CollectionUtils.isEmpty(splashAdBeans)) {
            final SplashAdBean splashAdBean = splashAdBeans.get(0);
            if (splashAdBean.isLoad == 1) {
                //显示该启动页
                Glide.with(this).load(splashAdBean.picUrl).into(iv_splash);
                // The countdown starts one second after the image request. A loadTime of 3 gives a
                // 4000 ms timer ticking every 1000 ms; integer division of the remaining
                // milliseconds makes the label count down from 3 before onFinish.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_timer.setVisibility(View.VISIBLE);
                        tv_timer.setText("跳过 " + splashAdBean.loadTime);
                        timerCount((splashAdBean.loadTime + 1) * 1000, 1000);
                    }
                }, 1000);

            } else {
                // An ad with isLoad other than 1 is not shown; entry proceeds as with no ad.
                checkPermission(new BaseActivity.CheckPermListener() {
                    @Override
                    public void superPermission() {
                        MainThreadPostUtils.postDelayed(mRunnable, mSleepTime);

                    }
                }, PERMISSIONS);
            }
        }
    }

    @Override
    public void loadAdConfigFail() {

        // A failed ad request falls back to the same permission check and delayed entry.
        checkPermission(new BaseActivity.CheckPermListener() {
            @Override
            public void superPermission() {
                MainThreadPostUtils.postDelayed(mRunnable, mSleepTime);

            }
        }, PERMISSIONS);
    }

    /**
     * 映射表情图
     *
     * @param imageAniUrl
     */
    public static void loadEmojiImage(final long giftId, final String imageAniUrl) {

        // An empty URL is skipped. The file is saved in the download cache dir under the name body
        // that FileUtil derives from the URL.
        if (!ValidatesUtil.isEmpty(imageAniUrl)) {
            String path = FileUtil.CACHE_DOWNLOAD_DIR + File.separator + FileUtil.getFileNameBody(imageAniUrl);
            String toPath = FileUtil.CACHE_ANIM_DIR + File.separator + giftId;
            HttpUtils httpUtils = new HttpUtils();
            httpUtils.download(imageAniUrl, path, new RequestCallBack<File>() {
                @Override
                public void onSuccess(ResponseInfo<File> responseInfo) {
                    responseInfo.result.getPath();
                }

                @Override
                public void onFailure(HttpException error, String msg) {

                }
            });
        }

    }

    /**
     * millis is the total duration and countDownInterval the tick period, both in milliseconds.
     * The timer is kept in countDownTimer so it can be cancelled.
     */
    private void timerCount(int millis, int countDownInterval) {

        countDownTimer = new CountDownTimer(millis, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_timer.setText("跳过 " + String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // At the end of the countdown, entry follows the permission check directly,
                // without the mSleepTime delay.
                checkPermission(new BaseActivity.CheckPermListener() {
                    @Override
                    public void superPermission() {
                        clickComeInto();
                    }
                }, PERMISSIONS);
            }
        }.start();

    }

    private void cancelTimeCount() {
        // Safe to call when no ad was shown, because the timer is then still null.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * 进入欢迎页
     */
    private void clickComeInto() {

        // First launch without login increments the start count and shows BannerActivity; later
        // launches without login show the login welcome screen. A logged-in user goes home, and
        // the getKeyLoginPublishEvent result is discarded.
        if (!onlyOneTime) {
            onlyOneTime = true;
            MMLog.e("LoginWelcomActivity", "LoginWelcomActivity5");
            if (isNeedLogin) {
                int startTimes = HobbySharedPreferences.getStartTimes();
                if (startTimes == 0) {
                    MMLog.e("LoginWelcomActivity", "LoginWelcomActivity4==" + startTimes);
                    HobbySharedPreferences.addStartTimes();
                    readyGo(BannerActivity.class);
                } else {
                    MMLog.e("LoginWelcomActivity", "LoginWelcomActivity1==" + startTimes);
                    LoginWelcomActivity.launch(this);
                }
            } else {

                HobbySharedPreferences.getKeyLoginPublishEvent();
                NewHomeActivity.launch(this);


            }
            finish();
        }

    }

    /**
     * 根据推送内容的跳转类型构建跳转的Intent
     */
    private Intent jump(PushExtBean pushExtBean, Context context) {
        // Every branch assigns an Intent, so the result is never null. Types other than 1, 2 and 3
        // open the home screen.
        Intent intent = null;
        if (pushExtBean.convertType == 1) {
            Hobby hoobyById = DaoUtils.getHoobyById(pushExtBean.categoryId);
            // More than one attender opens the multi-person detail; otherwise the single-person
            // detail opens. The title comes from the local hobby with categoryId.
            if (pushExtBean.attenders > 1) {
                intent = new Intent(context, ManyPersonSignUpDetailActivity.class);
            } else {
                intent = new Intent(context, SinglePersonWomanTravelDetailActivity.class);
            }

            intent.putExtra(USER_ID, pushExtBean.userId);
            intent.putExtra(ID, "" + pushExtBean.id);
            intent.putExtra(TITLE, hoobyById.getName());
            intent.putExtra(IM_ACCID, pushExtBean.userId);
        } else if (pushExtBean.convertType == 2) {
            //跳转到H5页面
            intent = new Intent(context, InfomationWebViewActivity.class);
            InformationItemBean informationItemBean = new InformationItemBean();
            // The push id string is parsed as an int for the web item. The item is passed under
            // WEB_URL with position 0.
            informationItemBean.setId(Integer.parseInt(pushExtBean.id));
            informationItemBean.setTitle(pushExtBean.title);
            informationItemBean.setIcon(pushExtBean.icon);
            informationItemBean.setUrl(pushExtBean.url);
            intent.putExtra(WEB_URL, informationItemBean);
            intent.putExtra("position", 0);


        } else if (pushExtBean.convertType == 3) {

            intent = new Intent(context, TrendDetailActivity.class);
            // The trend detail gets the push id as moodId and the current account id as userId.
            intent.putExtra("moodId", pushExtBean.id);
            intent.putExtra("userId", AccountManager.getInstance().getAccount().id);

        } else {
            intent = new Intent(context, NewHomeActivity.class);
        }
        return intent;
    }

}
