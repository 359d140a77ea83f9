/*
 * Shows the video-verification privilege page, where the extra "value" sets the main button's
 * state. 0 leads to UserVideoActivity, 1 plays the user's own video, and 2 shows a pending image
 * with no action. The img_select icon mirrors a hide flag kept in HobbySharedPreferences. Tapping
 * it asks the presenter to change the setting; only when showEditResult comes back is the stored
 * flag flipped and the icon redrawn.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.bean.userinfo.VipBean;
import com.gardabex.hobby.home.contract.MemberCenterContract;
import com.gardabex.hobby.home.presenter.MemberCenterPresenter;
import com.gardabex.hobby.utils.NoDoubleClickUtils;

import java.util.List;

public class VideoTeQuanActivity extends HobbyBaseActivity<MemberCenterContract.Prestenter> implements MemberCenterContract.View {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.img_select)
    ImageView img_select;
    private UserBasicInfo mInfo;
    @BindView(R.id.btn)
    ImageView btn;

    private String videoUrl;

    private int value;

    @Override
    protected int initContentView() {
        return R.layout.activity_video_tequan;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("视频认证特权");
    }

    @Override
    protected void initData() {
        // getExtras() must not be null here; a missing "value" reads as 0 and a missing "videoUrl"
        // as null.
        value = getIntent().getExtras().getInt("value");
        videoUrl = getIntent().getExtras().getString("videoUrl");

        // A value other than 0, 1 or 2 keeps the layout's own image.
        if (value == 0) {
            btn.setImageResource(R.drawable.ic_video_renzheng);
        } else if (value == 1) {
            btn.setImageResource(R.drawable.ic_video_chakan);
        } else if (value == 2) {
            btn.setImageResource(R.drawable.ic_video_shenhezhong);
        }

        // The first icon comes from the stored flag, before any server data arrives.
        if (HobbySharedPreferences.getIsKeyHide()) {
            img_select.setImageResource(R.drawable.ic_vip_select);
        } else {
            img_select.setImageResource(R.drawable.ic_vip_unselect);
        }
    }

    @Override
    public MemberCenterContract.Prestenter initPresenter() {
        return new MemberCenterPresenter(this, this);
    }


    @OnClick({R.id.iv_title_left, R.id.btn, R.id.img_select})
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btn:
                // With value 2 or any other value the tap does nothing.
                if (value == 0) {
                    readyGo(UserVideoActivity.class);
                } else if (value == 1) {
                    Bundle bundle = new Bundle();
                    // Plays the current account's own video; type 1 is passed through to
                    // PlayVideoActivity.
                    bundle.putString("targetUserId", AccountManager.getInstance().getAccount().id);
                    bundle.putString("videoUrl", videoUrl);
                    bundle.putInt("type", 1);
                    readyGo(PlayVideoActivity.class, bundle);
                }
                break;
            case R.id.img_select:
                // Only a verified user (value 1) may change the setting; anyone else gets a toast.
                if (value != 1) {
                    MainThreadPostUtils.toast("视频认证后可设置哦");
                    return;
                }
                // Sends the opposite of the stored flag, so hidden sends 0 and visible sends 1;
                // the preference itself stays unchanged until showEditResult.
                mPresenter.settingMemberHideViewData(HobbySharedPreferences.getIsKeyHide() ? 0 : 1);

                break;
            default:
                break;
        }
    }

    @Override
    public void showMemberInfo(UserBasicInfo info) {
        mInfo = info;
        // With a memberFlag of 0 or less the icon keeps what initData drew.
        if (info.getMemberFlag() > 0) {
            if (HobbySharedPreferences.getIsKeyHide()) {
                img_select.setImageResource(R.drawable.ic_vip_select);
            } else {
                img_select.setImageResource(R.drawable.ic_vip_unselect);
            }
        }
    }

    @Override
    public void showVipListInfo(List<VipBean> info) {

    }

    @Override
    public void showVip() {

    }

    @Override
    public void showEditResult() {
        // Flips the local flag only after the server call succeeds, which keeps it in step with
        // the value sent from onViewClicked.
        HobbySharedPreferences.setKyeIsHide(!HobbySharedPreferences.getIsKeyHide());
        if (HobbySharedPreferences.getIsKeyHide()) {
            img_select.setImageResource(R.drawable.ic_vip_select);
        } else {
            img_select.setImageResource(R.drawable.ic_vip_unselect);
        }
    }


}
