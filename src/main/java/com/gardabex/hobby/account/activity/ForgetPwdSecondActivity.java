/*
 * Second step of password recovery: the user types a new password twice, may toggle each field
 * between masked and plain text, and submits. The phone number arrives through the static mPhone
 * set by launch, not through the intent. On submit, both entries must be non-empty and equal. A
 * fixed suffix is then appended to the password, the result is MD5-hashed and sent with the phone
 * to the presenter, which reports back through successReset or failReset.
 */
package com.gardabex.hobby.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.contract.ForgetPwdSecondContract;
import com.gardabex.hobby.account.presenter.ForgetPwdSecondPresenter;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.thirdManage.utils.StringUtils;

import org.apache.commons.codec.digest.DigestUtils;

public class ForgetPwdSecondActivity extends HobbyBaseActivity<ForgetPwdSecondContract.Presenter>
        implements ForgetPwdSecondContract.View {

    /**
     * Shared by every instance and overwritten by each launch call. changePassword reads it, so
     * launch must run before this screen submits.
     */
    private static String mPhone = "";
    @BindView(R.id.et_input_pwd)
    EditText etInputPwd;
    @BindView(R.id.et_input_pwd_again)
    EditText etInputPwdAgain;
    @BindView(R.id.iv_user_psw_hide)
    ImageView ivUserPswHide;
    @BindView(R.id.iv_user_psw_again_hide)
    ImageView ivUserPswAgainHide;
    @BindView(R.id.iv_change_pwd)
    TextView iv_change_pwd;

    public static void launch(Context cxt, String phone) {
        Intent intent = new Intent(cxt, ForgetPwdSecondActivity.class);
        // The phone is kept in the static field rather than put into the intent.
        mPhone = phone;
        cxt.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_forget_pwd_second;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initEditTextListener();
    }

    @Override
    public ForgetPwdSecondContract.Presenter initPresenter() {
        return new ForgetPwdSecondPresenter(this,this);
    }


    @Override
    protected void initWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @OnClick({R.id.rl_forgetpwd_sec_back, R.id.iv_user_psw_hide, R.id.iv_user_psw_again_hide, R.id.iv_change_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_forgetpwd_sec_back:
                finish();
                break;
            case R.id.iv_user_psw_hide:
                // The icon's selected state records whether the password is shown. Unselected
                // switches to plain text and the show icon; selected switches back to masking.
                if (!ivUserPswHide.isSelected()) {
                    ivUserPswHide.setSelected(true);
                    ivUserPswHide.setBackgroundResource(R.drawable.ic_user_login_psw_show);
                    etInputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Puts the cursor after the last character so typing continues at the end
                    // after the display switch.
                    etInputPwd.setSelection(etInputPwd.getText().toString().length());
                } else {
                    ivUserPswHide.setSelected(false);
                    ivUserPswHide.setBackgroundResource(R.drawable.ic_user_login_psw_hide);
                    etInputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etInputPwd.setSelection(etInputPwd.getText().toString().length());
                }
                break;
            case R.id.iv_user_psw_again_hide:
                // Same toggle for the confirmation field, tracked by its own icon's selected
                // state.
                if (!ivUserPswAgainHide.isSelected()) {
                    ivUserPswAgainHide.setSelected(true);
                    ivUserPswAgainHide.setBackgroundResource(R.drawable.ic_user_login_psw_show);
                    etInputPwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etInputPwdAgain.setSelection(etInputPwdAgain.getText().toString().length());
                } else {
                    ivUserPswAgainHide.setSelected(false);
                    ivUserPswAgainHide.setBackgroundResource(R.drawable.ic_user_login_psw_hide);
                    etInputPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etInputPwdAgain.setSelection(etInputPwdAgain.getText().toString().length());
                }
                break;
            case R.id.iv_change_pwd:
                String pwda = etInputPwd.getText().toString().trim();
                String pwdb = etInputPwdAgain.getText().toString().trim();
                // Both entries are trimmed first, so a password of only spaces counts as empty and
                // leading or trailing spaces never become part of the password.
                if (StringUtils.isEmpty(pwda) || StringUtils.isEmpty(pwdb)) {
                    MainThreadPostUtils.toast("请填写密码");
                    return;
                }

                if (!pwda.equals(pwdb)) {
                    MainThreadPostUtils.toast("两次填写的密码不一致");
                    return;
                }
                // The fixed suffix is appended before hashing, and the 32-character lowercase hex
                // digest is sent in place of the raw password.
                String md5Str=DigestUtils.md5Hex(pwda.concat("hbappkey"));
                mPresenter.changePassword(mPhone,md5Str);
                break;
        }
    }

    @Override
    public void successReset() {
        // Closing returns to whatever screen lies below, since the first step already finished
        // itself.
        finish();
    }

    @Override
    public void failReset(String msg) {
        // The presenter's message is not shown; the user always sees the same fixed failure toast.
        MainThreadPostUtils.toast("修改密码失败!");
    }


    private void initEditTextListener(){

        etInputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Full opacity only after an insertion while the confirmation field has text. Any
                // deletion dims the button.
                if(etInputPwdAgain.getText().toString().length() > 0 && count>0){
                    iv_change_pwd.setAlpha(1.0f);
                } else {
                    iv_change_pwd.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etInputPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule from the other side: an insertion here while the first field is
                // non-empty.
                if(etInputPwd.getText().toString().length() > 0 && count>0){
                    iv_change_pwd.setAlpha(1.0f);
                } else {
                    iv_change_pwd.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


}
