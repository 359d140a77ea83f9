/*
 * Runs the first registration step, which collects a phone number, password and SMS code, asks the
 * presenter to send and then check the code, and on success opens the second step with the phone
 * and a hashed password. Clicks copy the input text into the phone, password and msgCode fields.
 * checkPhoneCodeSuccess later reuses those fields, so it depends on a prior click on next. A
 * countdown held in countTime keeps the send button unclickable until the countdown ends or
 * failCode cancels it. A global layout listener measures the soft keyboard height and stores it in
 * shared preferences.
 */
package com.gardabex.hobby.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.config.GlobalConfig;
import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.minevan.base.utils.RegularUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.contract.RegisterFristContract;
import com.gardabex.hobby.account.presenter.RegisterFirstPresenter;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.thirdManage.intermessage.TDManagerXy;
import com.gardabex.hobby.thirdManage.utils.Utils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Acts as the presenter's view through the contract callbacks and also listens for layout changes
 * of the password row.
 */
public class RegisterFristActivity extends HobbyBaseActivity<RegisterFristContract.Presenter> implements RegisterFristContract.View, ViewTreeObserver.OnGlobalLayoutListener {
    @BindView(R.id.et_input_phone)
    EditText etInputPhone;
    @BindView(R.id.et_input_pwd)
    EditText etInputPwd;
    @BindView(R.id.cb_show_or_hint)
    ImageView cbShowOrHint;
    @BindView(R.id.ll_register_pwd)
    RelativeLayout llRegisterPwd;
    /**
     * 软键盘高度
     */
    private int realKeyboardHeight;
    /**
     * 手机号码
     */
    private String phone = "";
    /**
     * 密码
     */
    private String password = "";
    /**
     * 用户输入的验证码
     */
    private String msgCode = "";
    /**
     * 接收到的验证码
     */
    private String seviceCode = "";
    /**
     * 验证码获取后的倒计时
     */
    private Disposable countTime;
    @BindView(R.id.et_input_msg_code)
    EditText etInputMsgCode;
    @BindView(R.id.btn_send_msg_code)
    Button btnSendMsgCode;
    @BindView(R.id.btn_next)
    TextView btn_next;

    /**
     * SINGLE_TOP reuses this screen when it is already on top of the stack instead of stacking a
     * second copy.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, RegisterFristActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_register_frist;
    }

    @Override
    protected void initView() {
        // Binding must come first, because the listeners below use the bound views and those are
        // null until bind runs.
        ButterKnife.bind(this);
        llRegisterPwd.getViewTreeObserver().addOnGlobalLayoutListener(this);
        initEditTextListener();
    }

    @Override
    public RegisterFristContract.Presenter initPresenter() {
        return new RegisterFirstPresenter(this);
    }

    /**
     * 得到验证码的回调
     *
     * @param code 验证码
     */
    @Override
    public void setMsgCode(String code) {
        // A countdown is cancelled here only when the code is empty and a countdown is still live.
        // A non-empty code leaves the countdown running.
        if (TextUtils.isEmpty(code) && countTime != null && !countTime.isDisposed()) {
            countTime.dispose();
            btnSendMsgCode.setClickable(true);
        }
        // The code is stored even when it is empty.
        seviceCode = code;
    }

    @Override
    public void failCode() {
        // Cancels a running countdown and restores the send label and clickability right away. If
        // no countdown is live, nothing changes.
        if (countTime != null && !countTime.isDisposed()) {
            countTime.dispose();
            btnSendMsgCode.setText(getResources().getString(R.string.sg_forget_send));
            btnSendMsgCode.setClickable(true);
        }
    }

    /**
     * 验证码验证成功的回调
     */
    @Override
    public void checkPhoneCodeSuccess() {
        TDManagerXy.onEvent("\u6ce8\u518c", "\u70b9\u51fb\u4e0b\u4e00\u6b65");
        // The trimmed password from the last next click gets a fixed suffix and is hashed. A
        // password of abc123 is hashed as abc123hbappkey and yields 32 hex characters, and only
        // this hash is passed on.
        String md5HexPassword = DigestUtils.md5Hex(password.concat("hbappkey"));
        RegisterSecondActivity.launch(this, phone, md5HexPassword);
    }

    @Override
    protected void initWindow() {
        // The translucent status bar flag is only set on KitKat or newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // Every touch hands its point and the three inputs to Utils.closeSoftInput before normal
        // dispatch, so the touch still reaches the views.
        Utils.closeSoftInput(this, x, y, etInputMsgCode, etInputPhone, etInputPwd);
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.btn_next, R.id.cb_show_or_hint, R.id.rl_regiter_frist_back, R.id.btn_send_msg_code, R.id.tv_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next: {
                // The fields are read again on next, so the values checked are those on screen
                // now, not those read when the code was sent.
                password = etInputPwd.getText().toString().trim();
                phone = etInputPhone.getText().toString().trim();
                msgCode = etInputMsgCode.getText().toString().trim();
                // Only emptiness is checked here, in the order code, phone, password. The first
                // empty one shows its toast and stops.
                if (TextUtils.isEmpty(msgCode)) {
                    MainThreadPostUtils.toast("\u8bf7\u586b\u5199\u9a8c\u8bc1\u7801");
                    return;
                } else if (TextUtils.isEmpty(phone)) {
                    MainThreadPostUtils.toast("\u8bf7\u586b\u5199\u624b\u673a\u53f7\u7801");
                    return;
                } else if (TextUtils.isEmpty(password)) {
                    MainThreadPostUtils.toast("\u8bf7\u586b\u5199\u5bc6\u7801");
                    return;
                }
                // Success comes back through checkPhoneCodeSuccess, which reads the phone and
                // password just stored.
                mPresenter.checkPhoneCode(phone, msgCode, 1);
            }
            break;
            case R.id.cb_show_or_hint: {
                // The selected state of the icon records whether the password is currently shown.
                if (!cbShowOrHint.isSelected()) {
                    cbShowOrHint.setSelected(true);
                    cbShowOrHint.setBackgroundResource(R.drawable.ic_user_login_psw_show);
                    etInputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Keeps the cursor at the end of the text after the transformation changes.
                    etInputPwd.setSelection(etInputPwd.getText().toString().length());
                } else {
                    cbShowOrHint.setSelected(false);
                    cbShowOrHint.setBackgroundResource(R.drawable.ic_user_login_psw_hide);
                    etInputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etInputPwd.setSelection(etInputPwd.getText().toString().length());
                }
            }
            break;
            case R.id.rl_regiter_frist_back: {
                finish();
            }
            break;
            case R.id.btn_send_msg_code: {
                // Phone and password are both validated before a code is requested, so the phone
                // must pass RegularUtil.isPhone first.
                phone = etInputPhone.getText().toString().trim();
                password = etInputPwd.getText().toString().trim();
                if (!TextUtils.isEmpty(phone) && RegularUtil.isPhone(phone)) {
                    // Lengths 6 through 16 pass. For example, 5 or 17 characters show the toast
                    // and stop, and no code is requested.
                    if (TextUtils.isEmpty(password) || (password.length() < 6 || password.length() > 16)) {
                        MainThreadPostUtils.toast("\u8bf7\u8f93\u51656~16\u4f4d\u5bc6\u7801");
                        return;
                    }
                    //验证码倒计时
                    btnSendMsgCode.setClickable(false);
                    // The button is made unclickable just before this request, so repeated taps
                    // cannot request again while the countdown runs.
                    mPresenter.getMsgCode(phone);
                    // Each value above zero is shown as seconds on the button. Zero or less
                    // restores the send label and re-enables the button. The subscription is kept
                    // so failCode, setMsgCode and onDestroy can cancel it.
                    countTime = RxUtils.countDown(60).subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(@NonNull Integer time) throws Exception {
                            if (time > 0) {
                                btnSendMsgCode.setText(time + "s");
                            } else {
                                btnSendMsgCode.setText(getResources().getString(R.string.sg_forget_send));
                                btnSendMsgCode.setClickable(true);
                            }
                        }
                    });
                } else {
                    MainThreadPostUtils.toast("\u8bf7\u586b\u5199\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
                    return;
                }
            }
            break;
            case R.id.tv_user_agreement: {
                UserAgreementActivity.launch(this);
            }
            break;
        }
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        llRegisterPwd.getWindowVisibleDisplayFrame(r);
        int screenHeight = llRegisterPwd.getRootView().getHeight();
        // Compares the root view height with the visible frame. With a root of 1920 and a frame
        // from 0 to 1100, the difference is 820, which is above 300, so the keyboard is treated as
        // open.
        int heightDiff = screenHeight - (r.bottom - r.top);
        if (heightDiff > 300) {
            try {
                // The status bar height resource id is read by reflection from the platform's
                // internal R dimen class, then resolved to pixels.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                int statusBarHeight = GlobalConfig.getAppContext().getResources().getDimensionPixelSize(x);
                // With 1920 display pixels, a frame bottom of 1100 and a 60 pixel status bar, the
                // stored height is 1920 - 1100 - 60 = 760.
                realKeyboardHeight = getResources().getDisplayMetrics().heightPixels - r.bottom - statusBarHeight;
                //防止重复存储
                if (HobbySharedPreferences.getKeyborredHeight() != realKeyboardHeight) {
                    HobbySharedPreferences.setKeyborredHeight(realKeyboardHeight);
                }
            } catch (Exception e) {
                // Any reflection or parse failure is only printed. realKeyboardHeight and the
                // stored preference then stay unchanged.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a live countdown so its consumer stops updating the button after the screen is
        // gone.
        if (countTime != null && !countTime.isDisposed()) {
            countTime.dispose();
            btnSendMsgCode.setClickable(true);
        }
    }

    /**
     * 监听输入框
     */
    private void initEditTextListener() {
        // Each of the three watchers checks the other two fields plus the change count of its own
        // field. The next button is dimmed rather than disabled, since onViewClicked still
        // validates.
        etInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count > 0 means characters were inserted by this change. Deleting one character
                // gives count 0, so the button dims to half alpha even if every field still has
                // text.
                if (etInputPwd.getText().toString().length() > 0 && etInputMsgCode.getText().toString().length() > 0 && count > 0) {
                    btn_next.setAlpha(1.0f);
                } else {
                    btn_next.setAlpha(0.5f);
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
                if (etInputPhone.getText().toString().length() > 0 && etInputMsgCode.getText().toString().length() > 0 && count > 0) {
                    btn_next.setAlpha(1.0f);
                } else {
                    btn_next.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etInputMsgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etInputPhone.getText().toString().length() > 0 && etInputPwd.getText().toString().length() > 0 && count > 0) {
                    btn_next.setAlpha(1.0f);
                } else {
                    btn_next.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

}
