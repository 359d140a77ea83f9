/*
 * First step of password recovery: the user enters a phone number, requests a verification code,
 * then submits that code. Clicks go to the presenter, which answers through successMsg, failMsg
 * and checkPhoneCodeSuccess. While a countdown subscription runs, the send button stays locked;
 * those callbacks and onDestroy can cancel it. A successful code check hands the phone number to
 * ForgetPwdSecondActivity and closes this screen, while two text watchers dim or brighten the next
 * button.
 */
package com.gardabex.hobby.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.minevan.base.utils.RegularUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.contract.ForgetPwdFirstContract;
import com.gardabex.hobby.account.presenter.ForgetPwdFirstPresenter;
import com.gardabex.hobby.common.base.HobbyBaseActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ForgetPwdFirstActivity extends HobbyBaseActivity<ForgetPwdFirstContract.Presenter>
        implements ForgetPwdFirstContract.View {


    @BindView(R.id.et_forgetpwd_first)
    EditText etForgetpwdFirst;
    @BindView(R.id.btn_forgetpwd_send)
    Button btnForgetpwdSend;
    @BindView(R.id.et_forgetpwd_first_code)
    EditText etForgetpwdFirstCode;
    @BindView(R.id.iv_forgetpwd_first_next)
    TextView iv_forgetpwd_first_next;

    /**
     * Number captured at the last send tap. It stays null if the user presses next without sending
     * first, and checkPhoneCode then receives that null.
     */
    private String phone;

    private String codeMsg = "";
    /**
     * Countdown subscription from the last send tap, kept so the callbacks and onDestroy can
     * cancel it.
     */
    private Disposable subscribe;

    public static void launch(Context cxt) {
        Intent intent = new Intent(cxt, ForgetPwdFirstActivity.class);
        cxt.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_forget_pwd_first;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initEditTextListener();
    }

    @Override
    public ForgetPwdFirstContract.Presenter initPresenter() {
        return new ForgetPwdFirstPresenter(this);
    }

    @Override
    protected void initWindow() {
        // The translucent status flag exists only from KitKat on, so older devices keep the
        // default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @OnClick({R.id.btn_forgetpwd_send, R.id.iv_forgetpwd_first_next, R.id.rl_forgetpwd_first_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forgetpwd_send:
                // Trimmed before validation, so surrounding spaces neither fail isPhone nor reach
                // the presenter.
                phone = etForgetpwdFirst.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || !RegularUtil.isPhone(phone)) {
                    MainThreadPostUtils.toast("请填写正确的手机号码");
                    return;
                }
                mPresenter.getForgetCode(phone, 2);

                // Locked before the countdown starts so a second tap cannot request another code.
                // The countdown's final value or a failure callback unlocks it.
                btnForgetpwdSend.setClickable(false);
                subscribe = RxUtils.countDown(60).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@NonNull Integer num) throws Exception {
                        // Each emitted value above zero becomes the label, for example 42 shows
                        // "42s". Zero or below restores the send text and unlocks the button.
                        if (num > 0) {
                            btnForgetpwdSend.setText(num + "s");
                        } else {
                            btnForgetpwdSend.setText(getResources().getString(R.string.sg_forget_send));
                            btnForgetpwdSend.setClickable(true);
                        }
                    }
                });
                break;
            case R.id.iv_forgetpwd_first_next:
                String code = etForgetpwdFirstCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    MainThreadPostUtils.toast("请填写验证码");
                    return;
                }
                mPresenter.checkPhoneCode(phone, code, 2);
                break;
            case R.id.rl_forgetpwd_first_back:
                finish();
                break;
        }
    }

    @Override
    public void successMsg(String msg) {
        // An empty message stops the countdown early and unlocks the button without resetting its
        // label. Any message is then kept in codeMsg.
        if (TextUtils.isEmpty(msg)) {
            if (subscribe != null && !subscribe.isDisposed()) {
                subscribe.dispose();
                btnForgetpwdSend.setClickable(true);
            }
        }
        codeMsg = msg;
    }

    @Override
    public void failMsg() {
        // Stops the countdown and restores the send label so the user can request a code again at
        // once.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
            btnForgetpwdSend.setText(getResources().getString(R.string.sg_forget_send));
            btnForgetpwdSend.setClickable(true);
        }
    }

    @Override
    public void checkPhoneCodeSuccess() {
        // The phone is passed on because the next screen uses it when changing the password.
        // Finishing removes this step from the back stack.
        ForgetPwdSecondActivity.launch(ForgetPwdFirstActivity.this, phone);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops the countdown from updating the button after the screen is gone.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
            btnForgetpwdSend.setText(getResources().getString(R.string.sg_forget_send));
            btnForgetpwdSend.setClickable(true);
        }
    }


    private void initEditTextListener(){

        etForgetpwdFirst.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The next button turns fully opaque only when this edit inserted characters and
                // the code field is non-empty. A deletion dims it even if text remains, for
                // example removing one digit of a full number.
                if(etForgetpwdFirstCode.getText().toString().length() > 0 && count>0){
                    iv_forgetpwd_first_next.setAlpha(1.0f);
                } else {
                    iv_forgetpwd_first_next.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etForgetpwdFirstCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the phone watcher: it brightens only on an insertion into the code
                // while the phone field has text.
                if(etForgetpwdFirst.getText().toString().length() > 0 && count>0){
                    iv_forgetpwd_first_next.setAlpha(1.0f);
                } else {
                    iv_forgetpwd_first_next.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
