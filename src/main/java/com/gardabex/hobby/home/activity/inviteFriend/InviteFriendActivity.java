/*
 * Drives the invite-friends reward screen. It shows the total and already-claimed reward counts,
 * lets the user claim the rest, and hosts two InviteFriendFragment pages in a ViewPager with a
 * matching pair of tab labels. initView wires up the pager, and initData then asks the presenter
 * for invite status, video-auth status, the user's info and the reward summary. The presenter's
 * success callbacks fill the fields that the click handlers later read: the claim button works
 * only once queryRewardSuccess marks it selected, and the dialog it opens depends on videoAuth.
 * The share dialog's callbacks share, or download, an image file at a fixed external-storage path.
 */
package com.gardabex.hobby.home.activity.inviteFriend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.home.activity.NewHomeActivity;
import com.gardabex.hobby.home.activity.userInfo.UserVideoActivity;
import com.gardabex.hobby.home.bean.InviteHasBean;
import com.gardabex.hobby.home.bean.InviteUserTaskBean;
import com.gardabex.hobby.home.bean.ListUserInviteBean;
import com.gardabex.hobby.home.bean.RewardBean;
import com.gardabex.hobby.home.bean.RewardDetailBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.contract.InviteFriendContract;
import com.gardabex.hobby.home.download.service.WxImageDownloadService;
import com.gardabex.hobby.home.fragment.InviteFriendFragment;
import com.gardabex.hobby.home.presenter.InviteFriendPresenter;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.ShareToFriendsDialog;
import com.valvivio.share.model.ShareContent;
import com.valvivio.share.model.ShareContentPic;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendActivity extends HobbyBaseActivity<InviteFriendContract.Prestenter> implements InviteFriendContract.View, ViewPager.OnPageChangeListener, ShareToFriendsDialog.ShareToFriendsLisetner {

    /**
     * Key for the UserBasicInfo extra; launch writes it and initData reads it back with
     * getSerializableExtra.
     */
    public static final String EXTRA_USER_BEAN = "user_info_bean";
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    @BindView(R.id.tv_glamour_text)
    TextView tvGlamourText;
    @BindView(R.id.tv_glamour_number)
    TextView tvGlamourNumber;
    @BindView(R.id.tv_glamour_text_already)
    TextView tvGlamourTextAlready;
    @BindView(R.id.tv_glamour_text_already_number)
    TextView tvGlamourTextAlreadyNumber;
    @BindView(R.id.tv_beauty_rank)
    TextView tvBeautyRank;
    @BindView(R.id.v_beauty_rank)
    View vBeautyRank;
    @BindView(R.id.tv_contribution_rank)
    TextView tvContributionRank;
    @BindView(R.id.v_contribution_rank)
    View vContributionRank;
    @BindView(R.id.ll_second)
    LinearLayout llSecond;
    @BindView(R.id.rank_viewpager)
    ViewPager rankViewpager;
    @BindView(R.id.iv_click_event)
    ImageView ivClickEvent;

    @BindView(R.id.tv_get)
    TextView tvGet;

    /**
     * Holds both pager fragments; it is created once in initView.
     */
    private ChatRoomRankFragmentPagerAdapter ChatRoomRankFragmentPagerAdapter;

    private UserBasicInfo userBasicInfo;
    private ResponseLoginBean responseLoginBean;

    /**
     * Page indices for the two tabs; the adapter also passes them to each fragment as its
     * "sub_type" argument.
     */
    public static final int TAB_1 = 0;
    public static final int TAB_2 = 1;
    /**
     * Only initView reads this, and nothing shown assigns it, so the pager starts on page 0.
     */
    private int currentIndex;
    /**
     * Scratch value that initFragments overwrites for each page before putting it in that page's
     * Bundle.
     */
    private int status;
    /**
     * Replaced in initData by the Intent's "splash" extra, which may be null; every check
     * therefore uses TextUtils.isEmpty before equals.
     */
    private String splash = "";
    /**
     * Default claim-dialog text; queryRewardSuccess rebuilds it with the real available amount.
     */
    public String FINAL_MSG_DIALOG_GET = "本次可领取 2600 魅力值\n剩余魅力值一周后可领取";
    public String FINAL_MSG_DIALOG_GO_AUTH = "为保证真实性\n领取魅力值需要通过视频认证";

    /**
     * Handles taps on every view bound with a click listener; each case is chosen by the id of the
     * tapped view.
     */
    @OnClick({R.id.iv_title_left, R.id.tv_title_right, R.id.tv_beauty_rank,
            R.id.tv_contribution_rank, R.id.iv_click_event, R.id.tv_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                // When the screen was opened with splash equal to "splash", the back arrow
                // launches NewHomeActivity instead of finishing; onBackPressed applies the same
                // rule.
                if (!TextUtils.isEmpty(splash) && splash.equals("splash")) {
                    NewHomeActivity.launch(InviteFriendActivity.this);
                } else {
                    finish();
                }
                break;
            case R.id.tv_title_right:
                AwardActivity.launch(InviteFriendActivity.this);
                break;
            case R.id.tv_beauty_rank:
                // The tabs are updated first; setCurrentItem then fires onPageSelected when the
                // page really changes, which applies the same tab state again.
                updateTabViews(TAB_1);
                rankViewpager.setCurrentItem(TAB_1);
                break;
            case R.id.tv_contribution_rank:
                updateTabViews(TAB_2);
                rankViewpager.setCurrentItem(TAB_2);
                break;
            case R.id.iv_click_event:
                // Stays silent until userBasicInfo is known, either from the Intent or from
                // loadMeInfoSuccess. This guard is what lets onSaveItemClick read userBasicInfo
                // without a null check.
                if (!ValidatesUtil.isNull(userBasicInfo)) {
                    ShareToFriendsDialog shareToFriendsDialog = new ShareToFriendsDialog(this, userBasicInfo);
                    shareToFriendsDialog.setLisetner(this);
                    shareToFriendsDialog.setCancelable(false);
                    shareToFriendsDialog.show();
                }
                break;
            case R.id.tv_get:
                // The button counts as enabled only while selected, and only queryRewardSuccess
                // sets that. As a result, redLength and the dialog text have already been filled
                // in by the time this branch runs.
                if (tvGet.isSelected()) {
                    // A videoAuth of 1 allows claiming. Any other value, including the default 0
                    // before getVideoAuthSuccess arrives, sends the user to UserVideoActivity. The
                    // values 6 and redLength passed to the claim dialog mark the character span of
                    // the amount in FINAL_MSG_DIALOG_GET.
                    if (videoAuth == 1) {
                        Utils.showShareGetGlamourDialog(this, FINAL_MSG_DIALOG_GET, new Utils.ClickCallBack() {
                            @Override
                            public void okBtnOnclickLisener() {
                                mPresenter.receiveReward();
                            }
                        }, 6, redLength);
                    } else {
                        Utils.showShareGetGlamourDialog(this, FINAL_MSG_DIALOG_GO_AUTH, new Utils.ClickCallBack() {
                            @Override
                            public void okBtnOnclickLisener() {
                                readyGo(UserVideoActivity.class);
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * 启动
     */
    public static void launch(Context context, UserBasicInfo userBasicInfo) {
        Intent intent = new Intent(context, InviteFriendActivity.class);
        // The UserBasicInfo is stored as an extra so the new screen can skip loadMeInfo.
        intent.putExtra(EXTRA_USER_BEAN, userBasicInfo);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvCenter.setText("邀请好友得现金");
        tvTitleRight.setText("奖励明细");

        // Registering the activity as page listener keeps the tab labels in step when the user
        // swipes.
        rankViewpager.addOnPageChangeListener(this);
        ChatRoomRankFragmentPagerAdapter = new ChatRoomRankFragmentPagerAdapter(getSupportFragmentManager());
        rankViewpager.setAdapter(ChatRoomRankFragmentPagerAdapter);
        rankViewpager.setCurrentItem(currentIndex);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either fragment.
        rankViewpager.setOffscreenPageLimit(2);
    }

    @Override
    protected void initData() {
        super.initData();
        // These requests are sent before splash and userBasicInfo are read. Their results arrive
        // later through the View callbacks, in no fixed order.
        mPresenter.hasInviteFriend();
        mPresenter.queryVideoAuth();
        splash = getIntent().getStringExtra("splash");
        responseLoginBean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
        }.getType());
        userBasicInfo = (UserBasicInfo) getIntent().getSerializableExtra(EXTRA_USER_BEAN);
        if (ValidatesUtil.isNull(userBasicInfo)) {
            // The user's info is fetched only when the Intent carried none; loadMeInfoSuccess then
            // stores it.
            mPresenter.loadMeInfo();
        }
        mPresenter.queryReward();
    }

    @Override
    public InviteFriendContract.Prestenter initPresenter() {
        return new InviteFriendPresenter(this, this);
    }


    /**
     * Builds its fragment list once, in the constructor, so getItem always returns the same two
     * instances.
     */
    private class ChatRoomRankFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public ChatRoomRankFragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            initFragments();
        }

        private void initFragments() {
            fragmentList = new ArrayList<>();
            // Runs for i = 0 and 1: page 0 gets sub_type TAB_1 and page 1 gets sub_type TAB_2.
            for (int i = TAB_1; i < 2; i++) {
                Bundle bundle = new Bundle();
                if (i == TAB_1) {
                    status = TAB_1;
                } else {
                    status = TAB_2;
                }
                bundle.putInt("sub_type", status);
                fragmentList.add(InviteFriendFragment.getInstance(bundle));
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Guards against a null list, although the constructor always fills it.
            return fragmentList == null ? 0 : fragmentList.size();
        }
    }

    @Override
    public void queryRewardSuccess(RewardBean rewardBean) {
        // The prefix before the amount is six characters long, space included, so the amount
        // starts at index 6.
        FINAL_MSG_DIALOG_GET = "本次可领取 " + rewardBean.availableReward + " 魅力值\n剩余魅力值一周后可领取";
        // The amount's digits end at redLength. For example, availableReward 2600 gives "2600", 4
        // characters, so redLength = 10 and characters 6 to 10 are the amount.
        redLength = ("" + rewardBean.availableReward).length() + 6;
        tvGlamourTextAlreadyNumber.setText(rewardBean.receivedReward + "");
        tvGlamourNumber.setText(rewardBean.totalReward + "");
        // Claiming is enabled only while something is unclaimed. For example, total 5000 and
        // received 2400 selects the button; 5000 and 5000 clears it.
        if (rewardBean.totalReward > rewardBean.receivedReward) {
            tvGet.setSelected(true);
        } else {
            tvGet.setSelected(false);
        }
    }

    @Override
    public void queryRewardDetailSuccess(List<RewardDetailBean> rewardDetailBeanList) {

    }

    @Override
    public void receiveRewardSuccess() {
        MainThreadPostUtils.toast("领取成功");
        // Re-querying refreshes both counts and the button's selected state after a claim.
        mPresenter.queryReward();
    }

    @Override
    public void listUserInviteSuccess(List<ListUserInviteBean> listUserInviteBeans) {

    }

    @Override
    public void queryInviteUserSuccess(InviteUserTaskBean inviteUserTaskBean) {

    }

    @Override
    public void hasInviteFriendSuccess(InviteHasBean inviteHasBean) {
        if (inviteHasBean != null) {
            // When hasUserInvite is 0, the screen opens on the second tab instead of the first.
            if (inviteHasBean.hasUserInvite == 0) {
                updateTabViews(TAB_2);
                rankViewpager.setCurrentItem(TAB_2);
            }
        }
    }

    /**
     * Stays 0 until getVideoAuthSuccess stores the server's status.
     */
    private int videoAuth;
    /**
     * End index of the amount in the claim dialog text, set by queryRewardSuccess.
     */
    private int redLength;

    @Override
    public void getVideoAuthSuccess(ResponseEventNumBean responseEventNumBean) {
        videoAuth = responseEventNumBean.videoAuthStatus;
    }

    @Override
    public void loadMeInfoSuccess(UserBasicInfo userBasicInfos) {
        userBasicInfo = userBasicInfos;
    }

    /**
     * Selects the tapped tab's label, shows its indicator, and hides the other indicator with
     * INVISIBLE, so the layout keeps its space. Any index other than the two tab constants changes
     * nothing.
     */
    private void updateTabViews(int index) {
        switch (index) {
            case TAB_1:
                tvBeautyRank.setSelected(TAB_1 == TAB_1);
                tvContributionRank.setSelected(TAB_2 == TAB_1);
                vBeautyRank.setVisibility(TAB_1 == TAB_1 ? View.VISIBLE : View.INVISIBLE);
                vContributionRank.setVisibility(TAB_2 == TAB_1 ? View.VISIBLE : View.INVISIBLE);
                break;
            case TAB_2:
                tvBeautyRank.setSelected(TAB_1 == TAB_2);
                tvContributionRank.setSelected(TAB_2 == TAB_2);
                vBeautyRank.setVisibility(TAB_1 == TAB_2 ? View.VISIBLE : View.INVISIBLE);
                vContributionRank.setVisibility(TAB_2 == TAB_2 ? View.VISIBLE : View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Called both for swipes and for setCurrentItem calls, so tab state always follows the
        // visible page.
        updateTabViews(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBackPressed() {
        // Mirrors the back-arrow rule; in the splash case, NewHomeActivity is started and this
        // activity is not finished here.
        if (!TextUtils.isEmpty(splash) && splash.equals("splash")) {
            NewHomeActivity.launch(InviteFriendActivity.this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onHyItemClick() {
        // Shares the image file at this path to the "weixin" target. The folder and file name
        // match the "dir" and "filename" extras that onSaveItemClick sends.
        ShareContent sharePic = new ShareContentPic(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Hobby/HobbyUserWxImage/HobbyUserWxImage.png");
        Utils.shareContent(this, "weixin", sharePic);
    }

    @Override
    public void onPyqItemClick() {
        // Same image file as onHyItemClick, shared to the "weixin_circle" target instead.
        ShareContent sharePic = new ShareContentPic(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Hobby/HobbyUserWxImage/HobbyUserWxImage.png");
        Utils.shareContent(this, "weixin_circle", sharePic);
    }

    @Override
    public void onSaveItemClick() {
        // Starts the download only when the user has an image URL. userBasicInfo is non-null here
        // because the dialog that calls this opens only after that check in onViewClicked.
        if (!ValidatesUtil.isEmpty(userBasicInfo.getUserWxImage())) {
            Intent intent = new Intent(InviteFriendActivity.this, WxImageDownloadService.class);
            intent.putExtra("url", userBasicInfo.getUserWxImage());
            intent.putExtra("dir", "HobbyUserWxImage");
            intent.putExtra("filename", "HobbyUserWxImage.png");
            // The same "dir" and "filename" values name the file that both share callbacks read.
            intent.putExtra("enterType", 1);
            startService(intent);
        }
    }
}
