/*
 * Runs the welcome screen that loops a bundled video behind login, register and browse entries,
 * and stores system config fetched through the presenter. initData asks the presenter for config,
 * and the result comes back through getSystemConfigSuccess, which decrypts several fields and
 * writes them to preferences. onResume sets the video source and starts it, and onPause stops
 * playback, so every resume starts the video over. When the debug flag is on, a hidden tap counter
 * toggles test mode and shows or hides the debug layout.
 */
package com.gardabex.hobby.account.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.minevan.base.BasePreferences;
import com.minevan.base.account.AccountManager;
import com.minevan.base.config.AppEnvironment;
import com.minevan.base.config.GlobalConfig;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.contract.LoginWelcomContract;
import com.gardabex.hobby.account.presenter.LoginWelcomPresenter;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.bean.SystemConfigBean;
import com.gardabex.hobby.home.activity.ExitActivity;
import com.gardabex.hobby.home.activity.NewHomeActivity;
import com.gardabex.hobby.thirdManage.utils.DesUtils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.widget.FullScreenVideoView;

public class LoginWelcomActivity extends HobbyBaseActivity<LoginWelcomContract.Presenter> implements LoginWelcomContract.View {

    /**
     * Tap count that flips test mode; with TIMES_TO_TIPS at 12, taps 12 to 14 show a countdown
     * toast and tap 15 switches.
     */
    private static final int TIMES_TO_SWITCH = 15;
    /**
     * 弹出提示语的点击次数
     */
    private static final int TIMES_TO_TIPS = 12;
    /**
     * 记录当前点击指定view的次数
     */
    private int mClickTimes = 0;

    /**
     * Filled by ButterKnife in initView and null before that, which is why the video methods check
     * video_view for null.
     */
    @BindView(R.id.img_thumb)
    ImageView imgThumb;
    @BindView(R.id.video_view)
    FullScreenVideoView video_view;
    /**
     * Shown or hidden by switchDebugMode; tapping it opens the debug manager only when the debug
     * flag is on.
     */
    @BindView(R.id.debug_layout)
    RelativeLayout debugLayout;

    /**
     * Clear-task plus new-task flags make this screen the only activity in a fresh task, so back
     * leaves the app.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginWelcomActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds the same intent with the same flags as launch.
     */
    public static void forceLaunch(Context context) {
        Intent intent = new Intent(context, LoginWelcomActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_login_welcom;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // Base setup runs first; the config result arrives later in getSystemConfigSuccess.
        super.initData();
        //获取系统配置
        mPresenter.getSystemConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (video_view != null) {
            // Brings the thumbnail back to full opacity; playVideo's info listener fades it out
            // again once the player reports info.
            imgThumb.animate().alpha(1f).setDuration(20).start();
            // The source is set on every resume because onPause stops playback, and the resource
            // id selects the bundled clip.
            video_view.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.cp));
            playVideo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here pairs with the restart in onResume.
        releaseVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initWindow() {
        // The translucent status bar flag is only applied from KitKat upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public LoginWelcomContract.Presenter initPresenter() {
        return new LoginWelcomPresenter(this, this);
    }

    @OnClick({R.id.ll_login, R.id.ll_register, R.id.iv_login_look, R.id.debug_layout, R.id.iv_debug})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //登陆
            case R.id.ll_login:
                LoginActivity.launch(this);
                break;
            //注册
            case R.id.ll_register:
                RegisterFristActivity.launch(this);
                break;

            // Opens home without logging in and finishes this screen, so back does not return to
            // it.
            case R.id.iv_login_look:
                NewHomeActivity.launch(this);
                finish();
                break;

            case R.id.iv_debug:
                // Taps are counted only when the debug flag is on; otherwise this icon does
                // nothing.
                if (GlobalConfig.ENABLE_LOG_AND_DEBUG) {
                    mClickTimes += 1;
                    checkClickTimeSwitchTestMode();
                }
                break;

            case R.id.debug_layout:
                if (GlobalConfig.ENABLE_LOG_AND_DEBUG) {
                    DebugManagerActivity.launch(this);
                }
                break;
        }
    }


    /**
     * 检查点击指定view的计数，若符合要求，进行环境的切换，向用户提示
     */
    private void checkClickTimeSwitchTestMode() {
        // Check the switch threshold first so tap 15 switches instead of showing a tip; the
        // counter is reset so another 15 taps are needed to switch back.
        if (mClickTimes >= TIMES_TO_SWITCH) {
            mClickTimes = 0;
            switchTestMode();
        } else if (mClickTimes >= TIMES_TO_TIPS) {
            // The action word tells the user whether the coming switch turns test mode off or on.
            String action = "";
            if (AppEnvironment.isInTestMode()) {
                action = getString(R.string.switch_close);
            } else {
                action = getString(R.string.switch_open);
            }

            // Remaining taps fill the message, for example 15 - 13 = 2 after the thirteenth tap.
            String tips = getString(R.string.switch_test_mode_tips, TIMES_TO_SWITCH - mClickTimes, action);
            MainThreadPostUtils.toast(tips);
        }
    }

    /**
     * 切换是否是测试环境
     */
    private void switchTestMode() {
        // Turning test mode off also forces the product server; turning it on leaves the server
        // environment as it was.
        if (AppEnvironment.isInTestMode()) {
            AppEnvironment.setIsInTestMode(false);
            AppEnvironment.setServerEnvironment(AppEnvironment.ServerEnvironment.Product);
            switchDebugMode(false);
            MainThreadPostUtils.toast(R.string.switch_off_test_mode_tips);
        } else {
            AppEnvironment.setIsInTestMode(true);
            switchDebugMode(true);
            MainThreadPostUtils.toast(R.string.switch_on_test_mode_tips);
        }
    }

    /**
     * 更改是否是测试环境的模式
     *
     * @param isInTestMode 是否切换成测试环境
     */
    public void switchDebugMode(boolean isInTestMode) {
        // INVISIBLE hides the debug layout but keeps its space, so the screen layout does not
        // shift.
        if (debugLayout != null) {
            if (isInTestMode) {
                debugLayout.setVisibility(View.VISIBLE);
            } else {
                debugLayout.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * 监听用户登录状态
     *
     * @param register 是否注册监听
     */

    private void observeUserOnlineStatus(boolean register) {
        // Passes a new observer on each call, with register deciding whether the auth service adds
        // or removes it.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
            @Override
            public void onEvent(final StatusCode status) {
                Log.i("LoginWelcom", "current login status - " + status);
                // A non-empty stored token marks an account that was signed in, so a status that
                // will not auto-login sends the user to ExitActivity.
                if (status.wontAutoLogin() && !TextUtils.isEmpty(AccountManager.getInstance().getAccount().TOKEN)) {
                    ExitActivity.launch(LoginWelcomActivity.this);
                }
            }
        }, register);
    }

    @Override
    public void getSystemConfigSuccess(SystemConfigBean systemConfigBean) {
        // A null config is ignored and nothing is stored.
        if (systemConfigBean != null) {
            //跳过直接进入
            try {
                // The skip flag is saved before any decryption, so it stays stored even if a
                // decrypt throws.
                HobbySharedPreferences.setRegisterSkip(systemConfigBean.skipActivity);
                // All four values are decrypted before any is written, so a failure in any decrypt
                // leaves every later preference unchanged.
                String decrypt = DesUtils.decrypt(systemConfigBean.guestToken);
                String decrypt2 = DesUtils.decrypt(systemConfigBean.ossSecretId);
                String decrypt3 = DesUtils.decrypt(systemConfigBean.ossBucketName);
                String decrypt4 = DesUtils.decrypt(systemConfigBean.ossSecretKey);

                MMLog.i("decrypt3 == " + decrypt3);

                BasePreferences.setGuessToken(decrypt);
                HobbySharedPreferences.setOssAccessKey(decrypt2);
                HobbySharedPreferences.setOssBuckekName(decrypt3);
                HobbySharedPreferences.setOssScrectKey(decrypt4);
                // The video config list is stored as given, without decryption, under its own key.
                HobbySharedPreferences.setDataList("key_nvs_video_resource_tag", systemConfigBean.systemVideoConfig);

            } catch (Exception e) {
                // Failures are only printed; the screen carries on with whatever was stored
                // before.
                e.printStackTrace();
            }

        }
    }

    private void playVideo() {
        if (video_view != null) {
            // Playback starts before the listeners are attached, and they stay on the view for
            // later events.
            video_view.start();
            video_view.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // Any info event fades the thumbnail out over 200 ms; returning false tells
                    // the player the event was not handled.
                    imgThumb.animate().alpha(0.0f).setDuration(200).start();
                    MMLog.e("video_view", "onInfo");
                    return false;
                }
            });
            // Does nothing when the player is prepared.
            video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mp) {
                }
            });
            video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Calling start again on the finished player loops the clip for as long as the
                    // screen is shown.
                    MMLog.e("onCompletion");
                    //循环播放
                    mp.start();
                }
            });
        }
    }

    private void releaseVideo() {
        if (video_view != null) {
            // Stops and releases the player; onResume sets the source again before the next start.
            video_view.stopPlayback();
        }
    }
}
