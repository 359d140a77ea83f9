/*
 * Runs the phone-and-password sign-in screen: it binds the views, sends the credentials to the
 * presenter, and, when the presenter reports success, stores the returned account data, registers
 * the push alias and starts the YunXin session. The presenter answers through loginSeccess or
 * loginFail, and both close the progress dialog opened at submit. A global layout listener on the
 * password row measures the soft keyboard and caches its height in shared preferences. Two text
 * watchers dim or brighten the confirm button as the fields are edited. The activity finishes
 * itself only after the YunXin login succeeds.
 */
package com.gardabex.hobby.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.minevan.base.account.AccountManager;
import com.minevan.base.config.GlobalConfig;
import com.minevan.base.utils.MainThreadPostUtils;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.account.contract.LoginContract;
import com.gardabex.hobby.account.presenter.LoginPresenter;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.activity.NewHomeActivity;
import com.gardabex.hobby.thirdManage.intermessage.DemoCache;
import com.gardabex.hobby.thirdManage.utils.Preferences;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;
import com.gardabex.hobby.thirdManage.utils.UserPreferencesUtil;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.MMLog;

import java.lang.reflect.Field;

import org.apache.commons.codec.digest.DigestUtils;

public class LoginActivity extends HobbyBaseActivity<LoginContract.Presenter> implements LoginContract.View, android.view.ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Pending YunXin login started in loginYunXin; onLoginDone clears it to null whether the call
     * succeeds, fails or throws.
     */
    private AbortableFuture<LoginInfo> loginRequest;
    @BindView(R.id.rl_input_pwd)
    RelativeLayout rlinputpwd;
    @BindView(R.id.et_input_phone)
    EditText etInputPhone;
    @BindView(R.id.et_input_pwd)
    EditText etInputPwd;
    @BindView(R.id.goRegister)
    TextView goRegister;
    @BindView(R.id.iv_comfirm)
    TextView ivComfirm;
    /**
     * Last keyboard height worked out in onGlobalLayout, in pixels; it is also written to shared
     * preferences when it changes.
     */
    private int realKeyboardHeight;
    /**
     * Set in initView and used later by uploadAilas, so initView must run before any login success
     * callback.
     */
    private PushAgent mPushAgent;
    @BindView(R.id.iv_user_psw_hide)
    ImageView ivUserPswHide;

    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Binding must come first, because rlinputpwd and the other bound fields stay null until
        // it runs and the next line dereferences rlinputpwd.
        ButterKnife.bind(this);
        rlinputpwd.getViewTreeObserver().addOnGlobalLayoutListener(this);
        mPushAgent = PushAgent.getInstance(this);
        // The prompt string is 16 characters long, so the range 11 to 16 covers its last five
        // characters, the trailing part that gets the yellow colour and the given text size.
        SpannableString spannableString = Utils.setSpannableText(this, "还没有hobby账号? 点击注册", getResources().getColor(R.color.yellow), (int) getResources().getDimension(R.dimen.event_filter_text_four_size), 11, 16, 11, 16);
        goRegister.setText(spannableString);
        initEditTextListener();
    }

    @Override
    public LoginContract.Presenter initPresenter() {
        return new LoginPresenter(this, this);
    }

    //透明状态栏
    @Override
    protected void initWindow() {
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat on, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @OnClick({R.id.goRegister, R.id.tv_forgot_pwd, R.id.rl_login_back, R.id.iv_comfirm, R.id.iv_user_psw_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //注册
            case R.id.goRegister:
                RegisterFristActivity.launch(this);
                break;
            //返回
            case R.id.rl_login_back:
                finish();
                break;
            //立即登陆
            case R.id.iv_comfirm:
                String phone = etInputPhone.getText().toString().trim();
                String password = etInputPwd.getText().toString().trim();
                // The digest is taken over the trimmed password with a fixed suffix appended. It
                // is computed before the empty check but used only when both fields are non-empty.
                // The presenter receives the phone and this hex digest, not the typed text.
                String md5HexPassword = DigestUtils.md5Hex(password.concat("hbappkey"));
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                    MainThreadPostUtils.toast("账号或者密码不能为空");
                } else {
                    // The dialog stays up until loginSeccess or loginFail dismisses it.
                    ProgressDialogUtil.showProgressDialog(this);
                    mPresenter.submit(phone, md5HexPassword);
                }

                break;

            //忘记密码
            case R.id.tv_forgot_pwd:
                ForgetPwdFirstActivity.launch(this);
                break;

            case R.id.iv_user_psw_hide:
                // The selected state tracks visibility: unselected means masked, so the first tap
                // reveals the text and the next masks it again.
                if (!ivUserPswHide.isSelected()) {
                    ivUserPswHide.setSelected(true);
                    ivUserPswHide.setBackgroundResource(R.drawable.ic_user_login_psw_show);
                    etInputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Swapping the transformation method can move the cursor, so it is put back at
                    // the end of the text.
                    etInputPwd.setSelection(etInputPwd.getText().toString().length());
                } else {
                    ivUserPswHide.setSelected(false);
                    ivUserPswHide.setBackgroundResource(R.drawable.ic_user_login_psw_hide);
                    etInputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etInputPwd.setSelection(etInputPwd.getText().toString().length());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch on the window passes through here before normal dispatch, including touches
        // that a child view would consume, and the fields are handed over with the touch
        // coordinates.
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        Utils.closeSoftInput(this, x, y, etInputPhone, etInputPwd);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void loginSeccess(ResponseLoginBean loginBean) {
        ProgressDialogUtil.dismissProgressDialog();
        MMLog.i("myUserId = " + loginBean.userId);
        MMLog.i("myUserPin = " + loginBean.userPin);
        //头像
        UserPreferencesUtil.setHeadPic(this, loginBean.userIcon);
        // Only a positive memberFlag sets the VIP key; zero or negative leaves any earlier stored
        // value as it is.
        if (loginBean.memberFlag > 0) {
            HobbySharedPreferences.setKeyVip(1);
        }
        TalkingDataAppCpa.onLogin(loginBean.userId);
        // This must run before uploadAilas, because both alias paths read the id from
        // AccountManager's saved account.
        AccountManager.getInstance().saveAccount(loginBean.userId, loginBean.token, "" + loginBean.gender);
        ProgressDialogUtil.dismissProgressDialog();
        HobbySharedPreferences.saveBean("start_user_register_info", loginBean);
        //云信账号
        UserPreferencesUtil.setYunXinAccount(this, loginBean.imAccid);
        UserPreferencesUtil.setYunXinToken(this, loginBean.imToken);

        // The registration id may still be empty this soon after start-up, in which case no device
        // upload happens here; uploadAilas handles that case separately.
        if (!TextUtils.isEmpty(PushAgent.getInstance(this).getRegistrationId())) {
            mPresenter.uploadPushDevice(PushAgent.getInstance(this).getRegistrationId());
        }
        uploadAilas();
        HobbySharedPreferences.setKeyLoginPublishEvent(1);
        loginYunXin(loginBean.imAccid, loginBean.imToken);
        // Any status other than 1, including 0 or an unknown code, stores false, so a stale true
        // from an earlier session is overwritten.
        if (loginBean.identityAuthStatus == 1) {
            HobbySharedPreferences.setCardIdAuth(true);
        } else {
            HobbySharedPreferences.setCardIdAuth(false);
        }
        if (loginBean.videoAuthStatus == 1) {
            HobbySharedPreferences.setVideoAuth(true);
        } else {
            HobbySharedPreferences.setVideoAuth(false);
        }
        // Home is launched without waiting for the YunXin result; if that login fails or throws,
        // this screen stays open under home.
        NewHomeActivity.launch(this);
    }

    private void uploadAilas() {
        // With no registration id yet, the alias is added later from the register callback once a
        // non-empty device token arrives; otherwise it is added straight away.
        if (TextUtils.isEmpty(mPushAgent.getRegistrationId())) {
            mPushAgent.setRegisterCallback(new IUmengRegisterCallback() {

                @Override
                public void onSuccess(String deviceToken) {
                    //注册成功会返回device token
                    if (!TextUtils.isEmpty(deviceToken)) {
                        mPushAgent.addAlias(AccountManager.getInstance().getAccount().id, "NONE", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {
                                MMLog.e("addAlias", "addAlias1" + "==" + AccountManager.getInstance().getAccount().id);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(String s, String s1) {
                    MMLog.e("addAlias", "addAlias0");
                }
            });
        } else {
            if (null != mPushAgent) {
                mPushAgent.addAlias(AccountManager.getInstance().getAccount().id, "NONE", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        MMLog.e("addAlias", "addAlias2" + "==" + AccountManager.getInstance().getAccount().id);
                    }
                });
            }
        }
    }

    /**
     * 登录云信sdk，成功后关闭当前界面
     */
    private void loginYunXin(final String account, final String token) {
        // The callback captures account and token, so the values saved on success are the ones
        // this login used.
        loginRequest = NimUIKit.doLogin(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // Clearing the request and dismissing the dialog come first, so they happen in
                // every outcome, before the success-only steps.
                onLoginDone();
                DemoCache.setAccount(account);
                saveLoginInfo(account, token);
                initNotificationConfig();
                finish();
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // Only codes 302 and 404 get the localized login_failed text; every other code is
                // shown in the toast as a raw number.
                if (code == 302 || code == 404) {
                    Toast.makeText(LoginActivity.this, R.string.login_failed, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LoginActivity.this, "登录失败: " + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                // An exception leaves the activity open, as a failure does, so the user can retry.
                Toast.makeText(LoginActivity.this, R.string.login_exception, Toast.LENGTH_LONG).show();
                onLoginDone();
            }
        });
    }


    /**
     * Shared by all three YunXin callbacks; it dismisses DialogMaker's dialog, not the
     * ProgressDialogUtil one used by the presenter path.
     */
    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    @Override
    public void loginFail() {
        ProgressDialogUtil.dismissProgressDialog();
    }

    @Override
    public void uploadPushDeviceSuccess() {
        MMLog.i("上传推送设备成功1");
    }

    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    private void initNotificationConfig() {
        NIMClient.toggleNotification(true);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        //获取当前界面可视部分
        rlinputpwd.getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int screenHeight = rlinputpwd.getRootView().getHeight();
        //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
        int heightDifference = screenHeight - (r.bottom - r.top);
        // A difference of 300 or less is taken as no keyboard, so the status bar or navigation bar
        // alone does not trigger a measurement.
        if (heightDifference > 300) {
            try {
                //通过反射读取系统状态栏高度
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                // The field holds a resource id, read as text and parsed back to an int before
                // being resolved to a pixel size.
                int x = Integer.parseInt(field.get(obj).toString());
                int statusBarHeight = GlobalConfig.getAppContext().getResources().getDimensionPixelSize(x);
                // For example, with heightPixels 1920, r.bottom 1100 and a 60 pixel status bar,
                // this gives 760.
                realKeyboardHeight = getResources().getDisplayMetrics().heightPixels - r.bottom
                        - statusBarHeight;

                // Writes only when the height changes, so repeated layout passes with the keyboard
                // open don't rewrite the preference.
                if (HobbySharedPreferences.getKeyborredHeight() != realKeyboardHeight) {
                    HobbySharedPreferences.setKeyborredHeight(realKeyboardHeight);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void initEditTextListener() {
        etInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Full opacity needs a non-empty password field and an edit that inserted
                // characters (count > 0). Any deletion, even one that leaves text behind, sets the
                // button back to half opacity.
                if (etInputPwd.getText().toString().length() > 0 && count > 0) {
                    ivComfirm.setAlpha(1f);
                } else {
                    ivComfirm.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etInputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This mirrors the phone watcher, except that here the phone field is checked and
                // the edit count of the password field is used.
                if (etInputPhone.getText().toString().length() > 0 && count > 0) {
                    ivComfirm.setAlpha(1f);
                } else {
                    ivComfirm.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
