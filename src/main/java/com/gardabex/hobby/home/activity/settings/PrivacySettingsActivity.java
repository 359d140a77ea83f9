/*
 * Shows two privacy switches and keeps them in step with the server. initData asks the presenter
 * for the current settings. showSettingsInfo copies the two values into local flags and picks each
 * icon. A tap sends editUserSetting with that switch's type code and the opposite of its flag.
 * showEditResult then queries again, so an icon changes only after the server's new value is read
 * back. The unused contract callbacks are empty.
 */
package com.gardabex.hobby.home.activity.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.bean.SettingsBean;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.home.contract.SettingsContract;
import com.gardabex.hobby.home.presenter.SettingsPresenter;

import java.util.List;

/**
 * 隐私设置：隐藏距离、允许评论。开关的 type 接着 MessageSettingsActivity 的 2~4：
 * 6 openCommentAccess, 7 distanceHidden；1 表示开启。
 */
public class PrivacySettingsActivity extends HobbyBaseActivity<SettingsContract.Prestenter>
        implements SettingsContract.View {

    /**
     * Type codes passed to editUserSetting. The value sent with them is 1 for on and 0 for off.
     */
    static final int TYPE_OPEN_COMMENT_ACCESS = 6;
    static final int TYPE_DISTANCE_HIDDEN = 7;

    private ImageView ivDistanceHidden;
    private ImageView ivOpenComment;
    /**
     * Copies of the last values read in showSettingsInfo. Both are false until the first query
     * returns, so a tap before that always sends 1.
     */
    private boolean isDistanceHidden;
    private boolean isOpenComment;

    @Override
    protected int initContentView() {
        return R.layout.activity_privacy_settings;
    }

    @Override
    protected void initView() {
        ImageView ivTitleLeft = (ImageView) findViewById(R.id.iv_title_left);
        TextView tvCenter = (TextView) findViewById(R.id.tv_center);
        ivDistanceHidden = (ImageView) findViewById(R.id.iv_distance_hidden);
        ivOpenComment = (ImageView) findViewById(R.id.iv_open_comment);
        ivTitleLeft.setVisibility(View.VISIBLE);
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("隐私设置");
        ivDistanceHidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the inverse of the current flag, for example hidden (true) sends 0. The
                // flag itself is not flipped here; it is refreshed by the re-query after the edit.
                mPresenter.editUserSetting(TYPE_DISTANCE_HIDDEN, isDistanceHidden ? 0 : 1);
            }
        });
        ivOpenComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.editUserSetting(TYPE_OPEN_COMMENT_ACCESS, isOpenComment ? 0 : 1);
            }
        });
    }

    @Override
    protected void initData() {
        // Initial load. The icons keep their layout images until this answer arrives.
        mPresenter.queryUserSetting();
    }

    @Override
    public SettingsContract.Prestenter initPresenter() {
        return new SettingsPresenter(this, this);
    }

    @Override
    public void showSettingsInfo(SettingsBean bean) {
        // Only an exact 1 counts as on. Any other value, such as 0 or 2, shows the switch as off.
        isDistanceHidden = bean.getDistanceHidden() == 1;
        isOpenComment = bean.getOpenCommentAccess() == 1;
        // Each icon is chosen from the flag just set, so the picture and the value the next tap
        // will invert always agree.
        ivDistanceHidden.setImageResource(isDistanceHidden ? R.drawable.cash_account : R.drawable.cash_account_nor);
        ivOpenComment.setImageResource(isOpenComment ? R.drawable.cash_account : R.drawable.cash_account_nor);
    }

    @Override
    public void showEditResult() {
        // Re-reads the settings instead of toggling locally, so the screen shows what the server
        // actually stored.
        mPresenter.queryUserSetting();
    }

    /**
     * Left empty. This screen only queries and edits settings.
     */
    @Override
    public void showLogoutResult() {
    }

    @Override
    public void showUpdatePwdResult() {
    }

    @Override
    public void showRemoveResult() {
    }

    @Override
    public void showUserBlacklists(List<VisiterBean> list) {
    }
}
