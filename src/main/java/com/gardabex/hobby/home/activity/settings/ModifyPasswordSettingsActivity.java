/*
 * Lets the user change their password. submit trims the three fields, stops with a toast if any is
 * empty or the two new entries differ, and otherwise hashes the old and new passwords. Each is
 * hashed as the MD5 hex of the text plus a fixed suffix and passed to the presenter. The presenter
 * reports success through showUpdatePwdResult, which shows a toast and closes the screen. That is
 * the only View callback with a body here.
 */
package com.gardabex.hobby.home.activity.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.bean.SettingsBean;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.home.contract.SettingsContract;
import com.gardabex.hobby.home.presenter.SettingsPresenter;
import com.minevan.base.utils.MainThreadPostUtils;

import org.apache.commons.codec.digest.DigestUtils;

import java.util.List;

/**
 * 修改密码 (/me/updatePassword)。密码和登录一样加盐取md5后上传。
 */
public class ModifyPasswordSettingsActivity extends HobbyBaseActivity<SettingsContract.Prestenter>
        implements SettingsContract.View {

    /**
     * Bound once in initView and read only in submit.
     */
    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etNewPwdAgain;

    @Override
    protected int initContentView() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initView() {
        ImageView ivTitleLeft = (ImageView) findViewById(R.id.iv_title_left);
        TextView tvCenter = (TextView) findViewById(R.id.tv_center);
        etOldPwd = (EditText) findViewById(R.id.et_old_pwd);
        etNewPwd = (EditText) findViewById(R.id.et_new_pwd);
        etNewPwdAgain = (EditText) findViewById(R.id.et_new_pwd_again);
        // The back arrow closes the screen and sends nothing.
        ivTitleLeft.setVisibility(View.VISIBLE);
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("修改密码");
        // The submit button is looked up and wired inline because nothing else on the screen needs
        // it.
        findViewById(R.id.tv_modify_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Checks run in order: emptiness first, then the match. Two blank new fields therefore report
     * "fill in" and not "mismatch". Trimming makes a spaces-only entry count as empty. It also
     * means leading and trailing spaces never reach the hash.
     */
    private void submit() {
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        String again = etNewPwdAgain.getText().toString().trim();
        if (oldPwd.isEmpty() || newPwd.isEmpty() || again.isEmpty()) {
            MainThreadPostUtils.toast("请填写密码");
            return;
        }
        // Compares the trimmed text, so "abc " and "abc" count as the same password and pass this
        // check.
        if (!newPwd.equals(again)) {
            MainThreadPostUtils.toast("两次填写的密码不一致");
            return;
        }
        // SettingsPresenter.updatePassword hands its first argument to the builder as newPwd and
        // its second as oldPwd.
        mPresenter.updatePassword(DigestUtils.md5Hex(newPwd.concat("hbappkey")),
                DigestUtils.md5Hex(oldPwd.concat("hbappkey")));
    }

    @Override
    public SettingsContract.Prestenter initPresenter() {
        return new SettingsPresenter(this, this);
    }

    @Override
    public void showUpdatePwdResult() {
        // Nothing is cleared or reset, because finish() discards the screen right after the toast.
        MainThreadPostUtils.toast("密码修改成功");
        finish();
    }

    /**
     * Left empty. This screen calls no presenter method other than updatePassword.
     */
    @Override
    public void showLogoutResult() {
    }

    @Override
    public void showSettingsInfo(SettingsBean settingsBean) {
    }

    @Override
    public void showEditResult() {
    }

    @Override
    public void showRemoveResult() {
    }

    @Override
    public void showUserBlacklists(List<VisiterBean> list) {
    }
}
