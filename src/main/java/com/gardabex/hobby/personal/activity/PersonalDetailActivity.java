/*
 * Shows another user's profile: launch passes the id as the "user_id" extra, initData reads it and
 * requests the detail, and successPersonalDetail stores the reply in mInfo and the receiver
 * fields, draws the collapsing header and rebuilds the tab fragments and list sections. Presenter
 * callbacks report follow, invite, blacklist, report and gift results. A gift runs through
 * EventSendGiftSecondActivity for a result, then presenter.sendUserGift, then a custom IM message
 * to the user. EventBus events trigger reloads, a delayed close or invite requests, and the
 * showFocus flag limits the reload after a follow change to the header.
 */
package com.gardabex.hobby.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.module.P2PGiftAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.MainThreadPostUtils;
import com.minevan.base.utils.TimeUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.gift.activity.EventSendGiftSecondActivity;
import com.gardabex.hobby.gift.bean.ResponseSysGiftBean;
import com.gardabex.hobby.home.activity.userInfo.PlayVideoActivity;
import com.gardabex.hobby.home.adapter.FrameFragmentIndexAdapter;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.home.fragment.EventManagerFragment;
import com.gardabex.hobby.information.activity.MyMessageActivity;
import com.gardabex.hobby.personal.adapter.PersonalDetailHeaderAdapter;
import com.gardabex.hobby.personal.adapter.PersonalDetailHeaderAlbumAdapter;
import com.gardabex.hobby.personal.adapter.PersonalDetailHeaderDynamicAdapter;
import com.gardabex.hobby.personal.adapter.PersonalDetailHeaderGiftAdapter;
import com.gardabex.hobby.personal.adapter.PersonalDetailHeaderInformationAdapter;
import com.gardabex.hobby.personal.adapter.PersonalDetailHeaderInterviewAdapter;
import com.gardabex.hobby.personal.adapter.PersonalDetailHeaderInvitationAdapter;
import com.gardabex.hobby.personal.adapter.PersonalInterface;
import com.gardabex.hobby.personal.bean.ExitPersonDetailBean;
import com.gardabex.hobby.personal.bean.InviteFromFragmentBean;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;
import com.gardabex.hobby.personal.contract.PersonalDetailContract;
import com.gardabex.hobby.personal.fragment.PersonalEmptyFragment;
import com.gardabex.hobby.personal.fragment.PersonalInfoFragment;
import com.gardabex.hobby.personal.fragment.PersonalTopicFragment;
import com.gardabex.hobby.personal.fragment.PersonamCameraFragment;
import com.gardabex.hobby.personal.interf.AppBarStateChangeListener;
import com.gardabex.hobby.personal.presenter.PersonalDetailPresenter;
import com.gardabex.hobby.thirdManage.utils.CalendarUtils;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.videoeditor.utils.DensityUtils;
import com.gardabex.hobby.widget.InviteDialog;
import com.gardabex.hobby.widget.InviteMyActivityDialog;
import com.gardabex.hobby.widget.PopPersonal;
import com.gardabex.hobby.widget.ReportDialog;
import com.gardabex.hobby.widget.SingleButtonDialog;
import com.gardabex.hobby.widget.ViewServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人详细页
 */

public class PersonalDetailActivity extends HobbyBaseActivity<PersonalDetailContract.Prestenter> implements PersonalDetailContract.View, PersonalDetailHeaderAdapter.OnItemClickCallBack, PersonalInterface, InviteMyActivityDialog.CallBack, PersonalDetailHeaderInformationAdapter.OnMateClickLisener, PersonalDetailHeaderDynamicAdapter.OnTrendClickLisener {

    //列表累计纵向滚动距离
    int scrollOffset;
    //用于存放所有vlayout所需adapter
    List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    /**
     * Holds the tab fragments; initView(Bundle) gives it a new FrameFragmentIndexAdapter on each
     * full rebuild.
     */
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Bound to the ViewPager by setupWithViewPager, then given custom tab views whose text the
     * selection listener compares.
     */
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    /**
     * Its offset listener, added in initListener, recolours the title and toolbar icons as the bar
     * collapses.
     */
    @BindView(R.id.abl_layout)
    AppBarLayout abl_layout;
    /**
     * Laid out by a VirtualLayoutManager and fed by the DelegateAdapter set up in initData; its
     * sections are rebuilt in successPersonalDetail.
     */
    @BindView(R.id.rv_personal_detail)
    RecyclerView rvPersonalDetail;
    /**
     * Anchor for showing the PopPersonal menu at the bottom of the window.
     */
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * Tip strip above the tabs; the tab listener shows or hides it, sets its height in place and
     * fills tv_personal_header_tips with a count.
     */
    @BindView(R.id.ll_personal_header_tips)
    LinearLayout ll_personal_header_tips;
    @BindView(R.id.tv_personal_header_tips)
    TextView tv_personal_header_tips;
    /**
     * The four indicator views match the tabs in the order 个人资料, 相册, 邀约, 话题; once mInfo is loaded
     * the tab listener leaves one of them visible.
     */
    @BindView(R.id.v_indicator_one)
    View v_indicator_one;
    @BindView(R.id.v_indicator_two)
    View v_indicator_two;
    @BindView(R.id.v_indicator_three)
    View v_indicator_three;
    @BindView(R.id.v_indicator_four)
    View v_indicator_four;
    /**
     * Request code for EventSendGiftSecondActivity; onActivityResult only acts on results that
     * carry it.
     */
    private static final int REQUEST_CODE_SEND_GIFT = 116;

    /**
     * Stays -1 until initView converts 275 dp to pixels for the current screen density.
     */
    private float TOP_LAYOUT_HEIGHT = -1;

    @BindView(R.id.iv_home_sex)
    ImageView iv_home_sex;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.iv_personal_more)
    ImageView iv_personal_more;
    @BindView(R.id.iv_personal_detail_bg)
    ImageView ivPersonalDetailBg;//大背景图
    @BindView(R.id.iv_personal_cover)
    ImageView iv_personal_cover;//形象视频封面
    @BindView(R.id.tv_personal_nickname)
    TextView tv_personal_nickname;//标题名称
    @BindView(R.id.tv_personal_age_one)
    TextView tvPersonalAge;//年龄数字
    @BindView(R.id.tv_personal_distance)
    TextView tvPersonalDistance;//距离
    @BindView(R.id.tv_personal_time)
    TextView tvPersonalTime;//在线时间
    @BindView(R.id.tv_personal_follow_count)
    TextView tvPersonalFollowCount;//粉丝数
    @BindView(R.id.iv_personal_isfollow)
    ImageView ivPersonalIsfollow;//是否关注
    @BindView(R.id.rl_personal_sex)
    RelativeLayout rlPersonalSex;
    @BindView(R.id.tv_personal_identity)
    TextView tvPersonalIdentity;//身份认证
    @BindView(R.id.tv_personal_vedio)
    TextView tvPersonalVedio;//视频认证
    @BindView(R.id.tv_personal_car)
    TextView tvPersonalCar;//汽车认证
    @BindView(R.id.profile_level)
    ImageView profile_level;//用户等级
    @BindView(R.id.tv_personal_constellation)
    TextView tvPersonalConstellation;//星座

    @BindView(R.id.tv_personal_context)
    TextView tv_personal_context;
    /**
     * Null until the first successPersonalDetail stores the reply; several handlers below check it
     * before reading it.
     */
    private ResponsePersonalDetailBean mInfo;//详细叶信息（全局）


    /**
     * Tab titles, read by position in initView; the order must match the slots initFragment fills
     * in mFragmentList, and the tab listener compares tab text against these exact strings.
     */
    private String[] mMoudleName = {"个人资料", "相册", "邀约", "话题"};
    /**
     * Replaced by a new instance each time initView(Bundle) runs.
     */
    private FrameFragmentIndexAdapter adapter;//适配器（用于设置ViewPage的多种内容）
    private EventManagerFragment eventManagerFragment;//邀约的fragment
    private PersonalTopicFragment personalTopicFragment;//话题的fragment
    private PersonamCameraFragment personamCameraFragment;//照片的Fragment
    private PersonalInfoFragment personalInfoFragment;//个人信息的fragment
    /**
     * Cleared and refilled by initFragment with four fragments: profile, photos, invitations,
     * topics.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Placeholder for the invitation slot when invitationCount is "0"; built with argument "1".
     */
    private PersonalEmptyFragment personalEmptyFragment;//空资料fragment
    /**
     * Placeholder for the topic slot when moodCount is "0"; built with argument "2".
     */
    private PersonalEmptyFragment personalEmptyFragment2;//空资料fragment
    /**
     * Placeholder for the photo slot when photoCount is "0"; built with argument "3".
     */
    private PersonalEmptyFragment personalEmptyFragment3;//空资料fragment
    /**
     * Kept from onCreate because initFragment runs only later, after the detail reply, and needs
     * this bundle to restore fragments.
     */
    private Bundle savedInstanceState;
    /**
     * Cancelled and cleared in showInviteResult when it is set.
     */
    private InviteDialog inviteDialog;
    /**
     * Gift chosen in EventSendGiftSecondActivity; stored in onActivityResult and read again in
     * sendUserGiftSuccess to build the IM message.
     */
    private ResponseSysGiftBean responseSysGiftBean;
    /**
     * Set by showFocusResult and consumed by the next successPersonalDetail, which then skips
     * rebuilding tabs and list sections.
     */
    private boolean showFocus = false;


    /**
     * 启动个人资料页
     *
     * @param context Context
     * @param userId 用户 ID
     */
    public static void launch(Context context, String userId) {
        // The "user_id" extra is the page's only input; initData, showFocusResult and
        // onEventMainThread all read it back from getIntent().
        Intent intent = new Intent(context, PersonalDetailActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored because initFragment needs this bundle later, when the detail reply arrives.
        this.savedInstanceState = savedInstanceState;
        // ViewServer
        ViewServer.get(this).addWindow(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_personal_detail;
    }

    @Override
    protected void initView() {
        // Views must be bound before initListener touches abl_layout, rvPersonalDetail and the
        // other fields.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; the @Subscribe methods below receive events only in
        // between.
        EventBus.getDefault().register(this);

        TOP_LAYOUT_HEIGHT = DensityUtils.dp2px(this, 275);
        // Created before initListener because initListener attaches the menu's click listener to
        // it.
        popPersonal = new PopPersonal(this);
        initListener();
    }

    /**
     * Reads the target id, starts the detail request and then prepares the RecyclerView;
     * successPersonalDetail later fills the delegateAdapter created here.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Replaces the "" default; successPersonalDetail overwrites it again with
            // mInfo.userId.
            userId = intent.getStringExtra("user_id");
            mPresenter.getPersonalDetail(userId);
        }
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rvPersonalDetail.setLayoutManager(layoutManager);

        //设置表及缓存池
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // A separate recycled-view pool used by this list only.
        rvPersonalDetail.setRecycledViewPool(viewPool);
        // Keeps at most five recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 5);
        //初始化公用适配器
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        // The DelegateAdapter created just above gets false as its second argument, so vlayout
        // does not treat item view types as shared between sub-adapters; successPersonalDetail
        // later hands it the section adapters.
        rvPersonalDetail.setAdapter(delegateAdapter);

    }


    /**
     * Wires three listeners: toolbar colours from the app bar state, a running scroll sum for the
     * list, and the actions of the PopPersonal menu.
     */
    private void initListener() {
        abl_layout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                // Only COLLAPSED switches to black text and dark icons; EXPANDED and any
                // intermediate state both use the white set, so the title stays light over the
                // header image until the bar is fully collapsed.
                if (state == State.EXPANDED) {
                    //展开状态
                    tv_personal_nickname.setTextColor(getResources().getColor(R.color.white));
                    iv_title_left.setBackgroundResource(R.drawable.nav_icon_back_white);
                    iv_personal_more.setBackgroundResource(R.drawable.base_icon_more_white);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    tv_personal_nickname.setTextColor(getResources().getColor(R.color.black));
                    iv_title_left.setBackgroundResource(R.drawable.nav_icon_back_new);
                    iv_personal_more.setBackgroundResource(R.drawable.nav_icon_more);
                } else {
                    //中间状态
                    tv_personal_nickname.setTextColor(getResources().getColor(R.color.white));
                    iv_title_left.setBackgroundResource(R.drawable.nav_icon_back_white);
                    iv_personal_more.setBackgroundResource(R.drawable.base_icon_more_white);
                }
            }
        });


        rvPersonalDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // scrollOffset is the sum of every dy since the listener was added; scrolling down
                // 120 px then up 40 px leaves 80.
                scrollOffset += dy;
            }
        });

        popPersonal.setOnItemClickListener(new PopPersonal.OnItemClickListener() {
            @Override
            public void setOnItemClick(View v) {
                // Dispatch on the clicked menu view id: the cancel item only dismisses, the
                // tv_delete_trend item blacklists the shown user, and the tv_share_trend item
                // opens a report dialog.
                switch (v.getId()) {
                    case R.id.id_btn_cancelo:
                        // Guarded so a menu that is already closed is not dismissed again.
                        if (popPersonal != null && popPersonal.isShowing()) {
                            popPersonal.dismiss();
                        }
                        break;
                    case R.id.tv_delete_trend:
                        // This uses mInfo, so the menu item does nothing until the detail has loaded.
                        if (mInfo != null) {
                            mPresenter.addBlacklist(mInfo.userId);
                        }
                        if (popPersonal != null && popPersonal.isShowing()) {
                            popPersonal.dismiss();
                        }
                        break;
                    case R.id.tv_share_trend:
                        // The menu is dismissed first so the report dialog does not open on top of
                        // it.
                        if (popPersonal != null && popPersonal.isShowing()) {
                            popPersonal.dismiss();
                        }
                        ReportDialog reportDialog = new ReportDialog(PersonalDetailActivity.this, new ReportDialog.ReportDialogInterface() {
                            @Override
                            public void onCommitClick(String content) {
                                String reportUser = AccountManager.getInstance().getAccount().id;
                                // The report goes out only when both the own account id and the
                                // target userId are non-empty; otherwise submitting the dialog
                                // does nothing.
                                if (!ValidatesUtil.isEmpty(reportUser) && !ValidatesUtil.isEmpty(userId)) {
                                    mPresenter.report(reportUser, userId, content);
                                }
                            }
                        });
                        reportDialog.show();
                        break;

                }

            }
        });
    }


    @Override
    public PersonalDetailContract.Prestenter initPresenter() {
        // The activity is passed as both constructor arguments.
        return new PersonalDetailPresenter(this, this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with addWindow in onCreate and removeWindow in onDestroy.
        ViewServer.get(this).setFocusedWindow(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewServer.get(this).removeWindow(this);
    }

    /**
     * Handles the more button, back, gift and private-message views bound by ButterKnife.
     */
    @OnClick({R.id.iv_personal_more, R.id.iv_title_left, R.id.iv_give_gift, R.id.iv_interview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_personal_more:
                // Shown at the bottom centre of rlRoot and only when not already open, so repeated
                // taps do not show it twice.
                if (popPersonal != null && !popPersonal.isShowing()) {
                    popPersonal.showAtLocation(rlRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_give_gift://打赏
                // Gifting oneself is refused by checking the target id against the own account.
                // The extras come from fields filled by successPersonalDetail, so before the reply
                // they are the "" defaults.
                if (Utils.isOwn(userId)) {
                    MainThreadPostUtils.toast("自己不能给自己送礼物");
                } else {
                    Intent intent = new Intent(this, EventSendGiftSecondActivity.class);
                    intent.putExtra("userName", userName);
                    intent.putExtra("userLogo", userLogo);
                    intent.putExtra("userAge", userAge);
                    intent.putExtra("userGender", userGender);
                    startActivityForResult(intent, REQUEST_CODE_SEND_GIFT);
                }
                break;

            case R.id.iv_interview://私信
                // Without mInfo a network hint is shown; with mInfo but an empty id or nickname
                // the tap does nothing.
                if (!ValidatesUtil.isNull(mInfo)) {
                    if (!ValidatesUtil.isEmpty(mInfo.userId) && !ValidatesUtil.isEmpty(mInfo.nickName)) {
                        MyMessageActivity.launch(this, mInfo.userId, mInfo.nickName);
                    }
                } else {
                    MainThreadPostUtils.toast("网络不给力，请确认网络可用后重试！");
                }
                break;
        }
    }

    /**
     * The bottom menu, created in initView and shared by initListener and onViewClicked.
     */
    private PopPersonal popPersonal;

    /**
     * Stores the reply and the receiver fields used for gifting, redraws the header, and unless
     * showFocus is set rebuilds the tabs and list sections; after a follow change only the first
     * two steps run and the flag is reset.
     */
    @Override
    public void successPersonalDetail(ResponsePersonalDetailBean bean) {
        mInfo = bean;
        userId = mInfo.userId;
        userName = mInfo.nickName;
        userLogo = mInfo.userIcon;
        // The birthday in milliseconds becomes a time string via CalendarUtils, then showage
        // computes the age from it; userAge keeps it as text, so 25 becomes "25".
        String timeByMinute = CalendarUtils.getTimeByMillonSecond(mInfo.birthday);
        int showage = CalendarUtils.showage(timeByMinute);//年龄
        userAge = String.valueOf("" + showage);
        userGender = mInfo.gender;

        tv_personal_nickname.setText(bean.nickName);
        //初始化头部标题数据
        initHeader(bean);
        // A reload caused by showFocusResult only needs the new follow state in the header;
        // skipping the rebuild keeps the current tab and fragments.
        if (showFocus) {
            showFocus = false;
        } else {
            // Each rebuild refills mFragmentList with the tab fragments and gives the
            // ViewPager a new adapter.
            initView(savedInstanceState);

            // Cleared first so a later reply replaces the sections instead of appending
            // duplicates.
            adapters.clear();

            // The gift section is added only when giftCount is not the string "0".
            if (!bean.giftCount.equals("0")) {
                PersonalDetailHeaderGiftAdapter headerGiftAdapter = new PersonalDetailHeaderGiftAdapter(this, bean,
                        this);
                adapters.add(headerGiftAdapter);
            }

            // Album, invitation, dynamic and information sections are always added, in this order,
            // between the optional gift section and the optional interview section; the list shows
            // them in the order added.
            PersonalDetailHeaderAlbumAdapter headerAlbumAdapter = new PersonalDetailHeaderAlbumAdapter(this, bean,
                    this);
            adapters.add(headerAlbumAdapter);

            PersonalDetailHeaderInvitationAdapter headerInvitationAdapter = new PersonalDetailHeaderInvitationAdapter(this,
                    bean, this);
            adapters.add(headerInvitationAdapter);

            PersonalDetailHeaderDynamicAdapter headerDynamicAdapter = new PersonalDetailHeaderDynamicAdapter(this, bean,
                    this);
            adapters.add(headerDynamicAdapter);

            PersonalDetailHeaderInformationAdapter headerInformationAdapter = new PersonalDetailHeaderInformationAdapter(this,
                    bean, this);
            adapters.add(headerInformationAdapter);

            // The interview section is added only when interviewCount is not "0", and it is built
            // without a click callback.
            if (!bean.interviewCount.equals("0")) {
                PersonalDetailHeaderInterviewAdapter headerInterviewAdapter = new PersonalDetailHeaderInterviewAdapter(this,
                        bean);
                adapters.add(headerInterviewAdapter);
            }


            // setAdapters replaces the whole section list and notifyDataSetChanged redraws it.
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Fills the collapsing header from the bean; it runs on every reply, including the showFocus
     * case, so each call reinstalls the click listeners with the newest bean.
     */
    private void initHeader(final ResponsePersonalDetailBean mBean) {
        //添加个人影像视频封面点击事件(播放形象视频)
        iv_personal_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cover plays the video only when the cover url is non-empty, passing type 2
                // to PlayVideoActivity as onPlayClickLisener does; otherwise a toast reports a bad
                // address.
                if (!ValidatesUtil.isEmpty(mBean.cover)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("targetUserId", mInfo.userId);
                    bundle.putString("videoUrl", mBean.cover);
                    bundle.putInt("type", 2);
                    readyGo(PlayVideoActivity.class, bundle);
                } else {
                    MainThreadPostUtils.toast("形象视频播放地址错误");
                }
            }
        });

        // An empty intro clears the text so an earlier value does not remain.
        if (ValidatesUtil.isEmpty(mBean.intro)) {
            tv_personal_context.setText("");
        } else {
            tv_personal_context.setText(mBean.intro);
        }


        // Gender "1" gets the male badge and placeholder; any other value, null included, gets the
        // female ones. Both load the user icon as the large background, showing a 0.4-scale
        // thumbnail first and caching the transformed result on disk.
        if ("1".equals(mBean.gender)) {
            rlPersonalSex.setBackgroundResource(R.drawable.bg_age_sex_male);
            iv_home_sex.setBackgroundResource(R.drawable.gender_male32_32_white);
            Glide.with(this).load(mBean.userIcon).placeholder(R.drawable.ic_photo_moren_man)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT).thumbnail(0.4f).centerCrop().into(ivPersonalDetailBg);
        } else {
            rlPersonalSex.setBackgroundResource(R.drawable.bg_age_sex_female);
            iv_home_sex.setBackgroundResource(R.drawable.gender_female32_32_white);
            Glide.with(this).load(mBean.userIcon).placeholder(R.drawable.ic_photo_moren_woman)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT).thumbnail(0.4f).centerCrop().into(ivPersonalDetailBg);
        }
        if (!TextUtils.isEmpty(mBean.birthday + "")) {
            tvPersonalAge.setText(TimeUtil.getAgeFromBirthTime(mBean.birthday) + "");
        } else {
            tvPersonalAge.setText("未知");
        }
        // A missing constellation shows 未知.
        if (!TextUtils.isEmpty(mBean.constellation)) {
            tvPersonalConstellation.setText(mBean.constellation);
        } else {
            tvPersonalConstellation.setText("未知");
        }

        // An empty distance shows 隐身. Otherwise, when the user's city is part of the locally saved
        // city, "0.00" shows 附近, a value containing "-" shows 隐身 and any other value gets a km
        // suffix, so "3.25" shows 3.25km; when the cities differ, the city name is shown instead
        // of a distance.
        if (!TextUtils.isEmpty(mBean.distance)) {
            String mCity = HobbySharedPreferences.getKeyGaodeCity();
            if (mBean.city != null && mCity.contains(mBean.city)) {
                if (mBean.distance.equals("0.00")) {
                    tvPersonalDistance.setText("附近");
                } else if (mBean.distance.contains("-")) {
                    tvPersonalDistance.setText("隐身");
                } else {
                    tvPersonalDistance.setText(mBean.distance + "km");
                }
            } else {
                tvPersonalDistance.setText(mBean.city);
            }
        } else {
            tvPersonalDistance.setText("隐身");
        }

        // lastUseTime is read with Long.parseLong, so a non-empty value must be a decimal number;
        // an empty one shows 未知.
        if (!TextUtils.isEmpty(mBean.lastUseTime)) {
            tvPersonalTime.setText(TimeUtil.changeTime(Long.parseLong(mBean.lastUseTime)));
        } else {
            tvPersonalTime.setText("未知");
        }

        // Shown as "粉丝 N", so fansCount "12" gives 粉丝 12; empty shows 粉丝 0.
        if (!TextUtils.isEmpty(mBean.fansCount)) {
            tvPersonalFollowCount.setText(String.format("粉丝 %s", mBean.fansCount));
        } else {
            tvPersonalFollowCount.setText(String.format("粉丝 %s", "0"));
        }

        // Without a followFlag the follow icon is shown but this call sets no click listener.
        if (!TextUtils.isEmpty(mBean.followFlag)) {
            if ("1".equals(mBean.followFlag)) {
                ivPersonalIsfollow.setImageResource(R.drawable.ic_personal_followed);
            } else {
                ivPersonalIsfollow.setImageResource(R.drawable.ic_personal_follow);
            }

            ivPersonalIsfollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag read here is from the bean captured when this listener was
                    // installed; after addFollow or cancelFollow, showFocusResult reloads and the
                    // next initHeader installs a listener with the new flag, which is how the next
                    // tap sees the changed state.
                    if (mBean.followFlag.equals("1")) {//如果已关注再点击就是取消关注
                        mPresenter.cancelFollow(mBean.userId);
                    } else {//未关注为状态
                        mPresenter.addFollow(mBean.userId);
                    }
                }
            });
        } else {
            ivPersonalIsfollow.setImageResource(R.drawable.ic_personal_follow);
        }

        // Each badge shows its text only for status "1"; any other or empty status hides it.
        if (!TextUtils.isEmpty(mBean.identityAuthStatus)) {
            if ("1".equals(mBean.identityAuthStatus)) {
                tvPersonalIdentity.setText("身份已认证");
            } else {
                tvPersonalIdentity.setVisibility(View.GONE);
            }
        } else {
            tvPersonalIdentity.setVisibility(View.GONE);
        }

        // The cover view is made visible only when video auth is "1" and a cover url exists; a
        // status other than "1" hides both the badge and the cover.
        if (!TextUtils.isEmpty(mBean.videoAuthStatus)) {
            if ("1".equals(mBean.videoAuthStatus)) {
                tvPersonalVedio.setText("视频已认证");
                //有封面时才显示
                if (!ValidatesUtil.isEmpty(mBean.cover)) {
                    iv_personal_cover.setVisibility(View.VISIBLE);
                }

            } else {
                tvPersonalVedio.setVisibility(View.GONE);
                iv_personal_cover.setVisibility(View.GONE);
            }
        } else {
            tvPersonalVedio.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mBean.carAuthStatus)) {
            if ("1".equals(mBean.carAuthStatus)) {
                tvPersonalCar.setText("车辆已认证");
            } else {
                tvPersonalCar.setVisibility(View.GONE);
            }
        } else {
            tvPersonalCar.setVisibility(View.GONE);
        }
        // Levels 0 to 8 pick drawables v_0 to v_8; other values leave the background as it was.
        switch (mBean.level) {
            case 0:
                profile_level.setBackgroundResource(R.drawable.v_0);
                break;
            case 1:
                profile_level.setBackgroundResource(R.drawable.v_1);
                break;
            case 2:
                profile_level.setBackgroundResource(R.drawable.v_2);
                break;
            case 3:
                profile_level.setBackgroundResource(R.drawable.v_3);
                break;
            case 4:
                profile_level.setBackgroundResource(R.drawable.v_4);
                break;
            case 5:
                profile_level.setBackgroundResource(R.drawable.v_5);
                break;
            case 6:
                profile_level.setBackgroundResource(R.drawable.v_6);
                break;
            case 7:
                profile_level.setBackgroundResource(R.drawable.v_7);
                break;
            case 8:
                profile_level.setBackgroundResource(R.drawable.v_8);
                break;
        }
        // Level 0 hides the level icon; any other level shows it.
        if (mBean.level == 0) {
            profile_level.setVisibility(View.GONE);
        } else {
            profile_level.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Gift value written into the IM message; set in sendP2PGiftBroadcast from the price that
     * matches the payment type.
     */
    private int chatSendGiftWorth;

    /**
     * Called by the presenter after sendUserGift succeeds: sends the gift IM message to the
     * receiver and opens the chat with them.
     */
    @Override
    public void sendUserGiftSuccess() {

        MainThreadPostUtils.toast("送礼成功");
        sendP2PGiftBroadcast(userId, responseSysGiftBean);
        MyMessageActivity.launch(this, userId, userName);
    }

    /**
     * Called after a follow change: sets showFocus so the reload below redraws only the header,
     * re-requests the detail for the launch id, and posts VisiterBean for other subscribers.
     */
    @Override
    public void showFocusResult() {
        showFocus = true;
        Intent intent = getIntent();
        if (intent != null) {
            String userId = intent.getStringExtra("user_id");
            mPresenter.getPersonalDetail(userId);
        }
        EventBus.getDefault().post(new VisiterBean());
    }

    /**
     * Shows the server's message and closes whichever of the two invite dialogs is open.
     */
    @Override
    public void showInviteResult(String response) {

        MainThreadPostUtils.toast(response);
        if (!ValidatesUtil.isNull(inviteDialog)) {
            inviteDialog.cancel();
            inviteDialog = null;
        }
        if (!ValidatesUtil.isNull(dialog)) {
            dialog.cancel();
            dialog = null;
        }

    }

    @Override
    public void showBlackResult() {

        MainThreadPostUtils.toast("拉黑成功");
    }

    private InviteMyActivityDialog dialog;

    /**
     * A non-empty list of own events opens a picker whose choice comes back in
     * onClickLisener(ResponseClassifyEventsBean); an empty list opens a dialog that leads to
     * publishing an invitation.
     */
    @Override
    public void showQueryMyActivityResult(List<ResponseClassifyEventsBean> bean) {
        if (!ValidatesUtil.isEmpty(bean)) {
            dialog = new InviteMyActivityDialog(this, bean, this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            // The close button cancels the dialog and clears the field, so showInviteResult does
            // not cancel it a second time.
            dialog.close_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    dialog = null;
                }
            });
        } else {
            //跳转到界面
            showEmptyDialog("您没有邀约\n请先在活动板块发布一个邀约");
        }
    }

    @Override
    public void showReportResult() {
        MainThreadPostUtils.toast("举报成功");
    }

    /**
     * Tips:没有邀约时的确认框
     */
    private void showEmptyDialog(String s) {

        // The OK button sends the "event.jump" broadcast and then finishes this page.
        SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(this);

        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_event, null);

        builder.setContentView(layout);

        builder.setMessage(s).setOkButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendBroadcast(new Intent("event.jump"));
                finish();
            }
        }).create().show();

    }


    /**
     * Only a RESULT_OK reply with data for REQUEST_CODE_SEND_GIFT sends a gift: the chosen gift's
     * count, type (passed as pay method) and id go to the presenter for the current userId, and
     * the bean is kept for sendUserGiftSuccess.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_SEND_GIFT:
                if (RESULT_OK == resultCode) {
                    if (null != data) {
                        responseSysGiftBean = (ResponseSysGiftBean) data.getSerializableExtra("responseSysGiftBean");

                        int count = responseSysGiftBean.giftCount;
                        int payMethod = responseSysGiftBean.type;
                        int giftId = responseSysGiftBean.id;

                        mPresenter.sendUserGift(count, payMethod, giftId, userId);
                    }
                }

                break;
        }
    }


    /**
     * Receiver id: "" until initData reads the intent, then replaced by mInfo.userId on each
     * reply. Used for gifts, reports and invites.
     */
    private String userId = "";//接受方ID
    private String userName = "";
    private String userLogo = "";
    private String userAge = "";
    private String userGender = "";

    /**
     * Builds the gift payload (sender from the saved login bean, receiver name and icon from the
     * fields filled by successPersonalDetail, gift name, icon, count, type and worth) and sends it
     * as a custom P2P message to imAccid.
     */
    private void sendP2PGiftBroadcast(String imAccid, ResponseSysGiftBean responseSysGiftBean) {

        P2PGiftAttachment p2pGiftAttachment = new P2PGiftAttachment();
        JSONObject jsonObject = new JSONObject();


        // The sender's nickname and id come from the login bean saved under
        // "start_user_register_info", not from AccountManager.
        ResponseLoginBean bean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {}.getType());

        // Type 1 takes diamPrice and type 2 takes coinPrice, so type 2 with coinPrice 50 writes
        // worth 50; any other type keeps the worth of the previous send.
        if (responseSysGiftBean.type == 1) {
            chatSendGiftWorth = responseSysGiftBean.diamPrice;
        } else if (responseSysGiftBean.type == 2) {
            chatSendGiftWorth = responseSysGiftBean.coinPrice;
        }

        jsonObject.put("chatSendGiftSendName", bean.nickName);
        jsonObject.put("chatSendGiftUserName", userName);
        jsonObject.put("chatSendGiftSendId", bean.userId);
        jsonObject.put("chatSendGiftUserIcon", userLogo);
        jsonObject.put("chatSendGiftUrl", responseSysGiftBean.icon);
        jsonObject.put("chatSendGiftName", responseSysGiftBean.name);
        jsonObject.put("chatSendGiftWorth", chatSendGiftWorth);
        jsonObject.put("chatSendGiftcount", responseSysGiftBean.giftCount);
        jsonObject.put("chatSendGiftType", responseSysGiftBean.type);

        // The attachment takes its fields from the JSON object; the message goes to imAccid, which
        // here is the profile user id.
        p2pGiftAttachment.fromJson(jsonObject);
        p2pGiftAttachment.toJson(true);

        // 创建一个自定义礼物消息
        IMMessage stickerMessage = MessageBuilder.createCustomMessage(imAccid, SessionTypeEnum.P2P, p2pGiftAttachment);
        // 发送消息，发送异常时提示
        NIMClient.getService(MsgService.class).sendMessage(stickerMessage, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {

            }

            // Only an exception shows a toast; onSuccess and onFailed do nothing.
            @Override
            public void onException(Throwable exception) {
                Toast.makeText(getApplicationContext(), "消息发送失败！", Toast.LENGTH_SHORT).show();
            }
        });
        // Sent right after sendMessage returns, not from the callback, so it fires whether or not
        // the IM send succeeds.
        sendBroadcast(new Intent("localCustom"));
    }

    /**
     * Same follow toggle as the header icon, invoked from a section adapter with the bean it was
     * built from.
     */
    @Override
    public void onFocusClickLisener(ResponsePersonalDetailBean bean) {
        if (bean.followFlag.equals("1")) {//如果已关注再点击就是取关
            mPresenter.cancelFollow(bean.userId);
        } else {//未关注为状态
            mPresenter.addFollow(bean.userId);
        }
    }

    /**
     * Plays a video url handed over by a section adapter; mInfo is set by then because the
     * adapters are built after successPersonalDetail stores it.
     */
    @Override
    public void onPlayClickLisener(String url) {
        if (!ValidatesUtil.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("targetUserId", mInfo.userId);
            bundle.putString("videoUrl", url);
            bundle.putInt("type", 2);
            readyGo(PlayVideoActivity.class, bundle);
        } else {
            MainThreadPostUtils.toast("形象视频播放地址错误");
        }
    }

    /**
     * Sends invite message type 1 with empty extra fields.
     */
    @Override
    public void onInviteUpload(String userId) {
        mPresenter.addInviteMessage(1, "", "", userId);

    }

    /**
     * Fetches own events for the picker in showQueryMyActivityResult; the stored coordinates are
     * strings parsed with Double.valueOf, so they must be numeric.
     */
    @Override
    public void onInviteToJoinMe(String userId) {

        mPresenter.queryMyActivity(Double.valueOf(HobbySharedPreferences.getAltitude()),
                Double.valueOf(HobbySharedPreferences.getLatitude()), AccountManager.getInstance().getAccount().id);
    }

    /**
     * Opens the gift picker for a result with the receiver fields, as the gift button does.
     */
    @Override
    public void onSendGift() {

        Intent intent = new Intent(this, EventSendGiftSecondActivity.class);
        intent.putExtra("userName", userName);
        intent.putExtra("userLogo", userLogo);
        intent.putExtra("userAge", userAge);
        intent.putExtra("userGender", userGender);
        startActivityForResult(intent, REQUEST_CODE_SEND_GIFT);
    }

    /**
     * The picker dialog's choice: invite type 2 carrying the chosen event id, sent to the shown
     * user.
     */
    @Override
    public void onClickLisener(ResponseClassifyEventsBean bean) {
        //选择邀约函发送
        mPresenter.addInviteMessage(2, "", String.valueOf(bean.id), mInfo.userId);
    }

    /**
     * Sends invite type 4 to the given user.
     */
    @Override
    public void onClickLisener(String userId) {
        mPresenter.addInviteMessage(4, "", "", userId);
    }


    /**
     * 收到刷新通知时重新获取个人详情
     *
     * @param value
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NuLLBean value) {
        // A NuLLBean event reloads the detail for the launch id; showFocus stays unset, so tabs
        // and sections are rebuilt too.
        Intent intent = getIntent();
        if (intent != null) {
            String userId = intent.getStringExtra("user_id");
            mPresenter.getPersonalDetail(userId);
        }

    }

    /*
    收到退出通知后延迟关闭本页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitActivity(ExitPersonDetailBean bean) {

        // Finishes 400 ms later via a Handler created on the main thread, where ThreadMode.MAIN
        // delivers this event.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 400);

    }

    /*
    根据 Fragment 传来的类型发送对应的请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteFromFragment(InviteFromFragmentBean bean) {

        // Maps the fragment's type to a request: "1" loads own events for the invite picker, "2"
        // sends invite type 3, "3" sends type 1, "4" sends type 4; other values do nothing.
        if (bean.type.equals("1")) {
            mPresenter.queryMyActivity(Double.valueOf(HobbySharedPreferences.getAltitude()),
                    Double.valueOf(HobbySharedPreferences.getLatitude()), AccountManager.getInstance().getAccount().id);
        } else if (bean.type.equals("2")) {
            mPresenter.addInviteMessage(3, "", "", userId);
        } else if (bean.type.equals("3")) {
            mPresenter.addInviteMessage(1, "", "", userId);
        } else if (bean.type.equals("4")) {
            mPresenter.addInviteMessage(4, "", "", userId);
        }
    }

    /**
     * Sends invite type 3, the same request as fragment type "2".
     */
    @Override
    public void onTrendClickLisener(String userId) {
        //动态邀请
        mPresenter.addInviteMessage(3, "", "", userId);
    }


    /**
     * Created once in initData; successPersonalDetail swaps its sections.
     */
    private DelegateAdapter delegateAdapter;


    /**
     * viewpage
     *
     * @param savedInstanceState
     */
    private void initView(Bundle savedInstanceState) {
        // Fragments come first because the new adapter takes mFragmentList as initFragment leaves
        // it.
        initFragment(savedInstanceState);
        adapter = new FrameFragmentIndexAdapter(getSupportFragmentManager(), mFragmentList);
        // The tab listener of an earlier rebuild goes before the new tabs are selected.
        tablayout.clearOnTabSelectedListeners();
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        // A limit of 3 with four pages keeps every page alive, so switching tabs does not recreate
        // them.
        viewpager.setOffscreenPageLimit(3);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));

        for (int i = 0; i < adapter.getCount(); i++) {
            final TabLayout.Tab tab = tablayout.getTabAt(i);
            // Each tab gets the tab_item layout and its title is taken from mMoudleName by index,
            // so the adapter must not have more pages than there are titles.
            tab.setCustomView(R.layout.tab_item);

            //屏蔽下划箭头
            tab.getCustomView().findViewById(R.id.tab_jiantou).setVisibility(View.GONE);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
            textView.setText(Arrays.asList(mMoudleName).get(i));

        }

        // The listener below is added after setupWithViewPager has already selected a tab, so that
        // tab is styled here directly; its indicator and tip strip keep their current state.
        TextView textView = (TextView) tablayout.getTabAt(tablayout.getSelectedTabPosition()).getCustomView().findViewById(R.id.tab_text);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(getResources().getColor(R.color.tab_item_selected_color));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //设置当前被选中的Fragment
                viewpager.setCurrentItem(tab.getPosition());
                // Which tip and indicator to show depends on the tab text, so these branches must
                // use the same strings as mMoudleName; each branch changes nothing while mInfo is
                // null.
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
                //改变 Tab 状态
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(getResources().getColor(R.color.tab_item_selected_color));

                //根据选中的Tab控制Header头部提示语的显示与隐藏

                //邀约
                if (textView.getText().toString().equals("邀约")) {
                    //判断数据是否已经成功获取
                    if (mInfo != null) {

                        v_indicator_one.setVisibility(View.GONE);
                        v_indicator_two.setVisibility(View.GONE);
                        v_indicator_three.setVisibility(View.VISIBLE);
                        v_indicator_four.setVisibility(View.GONE);

                        // For invitations the strip is 30 dp high and shows the count, so
                        // invitationCount "5" gives 全部邀约(5); the height is written into the
                        // existing layout params.
                        ll_personal_header_tips.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams fParams = (RelativeLayout.LayoutParams) ll_personal_header_tips.getLayoutParams();
                        fParams.height = DensityUtils.dp2px(PersonalDetailActivity.this, 30);

                        tv_personal_header_tips.setText("全部邀约(" + mInfo.invitationCount + ")");

                    }

                }
                //话题
                else if (textView.getText().toString().equals("话题")) {
                    //判断数据是否已经成功获取
                    if (mInfo != null) {

                        v_indicator_one.setVisibility(View.GONE);
                        v_indicator_two.setVisibility(View.GONE);
                        v_indicator_three.setVisibility(View.GONE);
                        v_indicator_four.setVisibility(View.VISIBLE);

                        // The topic tab hides the strip, though its text is still updated.
                        ll_personal_header_tips.setVisibility(View.GONE);
                        tv_personal_header_tips.setText("全部话题(" + mInfo.moodCount + ")");

                    }

                }
                //相册
                else if (textView.getText().toString().equals("相册")) {

                    //判断数据是否已经成功获取
                    if (mInfo != null) {

                        v_indicator_one.setVisibility(View.GONE);
                        v_indicator_two.setVisibility(View.VISIBLE);
                        v_indicator_three.setVisibility(View.GONE);
                        v_indicator_four.setVisibility(View.GONE);

                        ll_personal_header_tips.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams fParams = (RelativeLayout.LayoutParams) ll_personal_header_tips.getLayoutParams();
                        fParams.height = DensityUtils.dp2px(PersonalDetailActivity.this, 30);
                        tv_personal_header_tips.setText("全部照片(" + mInfo.photoCount + ")");
                    }

                }
                //资料
                else if (textView.getText().toString().equals("个人资料")) {
                    if (mInfo != null) {

                        v_indicator_one.setVisibility(View.VISIBLE);
                        v_indicator_two.setVisibility(View.GONE);
                        v_indicator_three.setVisibility(View.GONE);
                        v_indicator_four.setVisibility(View.GONE);

                        ll_personal_header_tips.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams fParams = (RelativeLayout.LayoutParams) ll_personal_header_tips.getLayoutParams();
                        // The profile tab keeps a 15 dp strip with no text.
                        fParams.height = DensityUtils.dp2px(PersonalDetailActivity.this, 15);
                        tv_personal_header_tips.setText("");
                    }

                }

            }

            // Reverts the selected style to normal weight and the unselected colour.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                //改变 Tab 状态
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);

                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(getResources().getColor(R.color.tab_item_unselected_color));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }



    /**
     * When a saved state holds the tab fragments, all seven are restored from the FragmentManager
     * under the keys written in onSaveInstanceState. Otherwise (also when the state was saved
     * before the first detail reply) they are built from the current userId and mInfo. That is
     * why this runs only after successPersonalDetail has set mInfo.
     */
    private void initFragment(Bundle savedInstanceState) {
        // Restoring depends only on the "personalInfoFragment" key; the other six fragments are
        // then read under their own keys.
        if (savedInstanceState != null && savedInstanceState.containsKey("personalInfoFragment")) {
            eventManagerFragment = (EventManagerFragment) getSupportFragmentManager().getFragment(savedInstanceState, "eventManagerFragment");
            personalTopicFragment = (PersonalTopicFragment) getSupportFragmentManager().getFragment(savedInstanceState, "personalTopicFragment");
            personamCameraFragment = (PersonamCameraFragment) getSupportFragmentManager().getFragment(savedInstanceState, "personamCameraFragment");
            personalInfoFragment = (PersonalInfoFragment) getSupportFragmentManager().getFragment(savedInstanceState, "personalInfoFragment");
            personalEmptyFragment = (PersonalEmptyFragment) getSupportFragmentManager().getFragment(savedInstanceState, "personalEmptyFragment");
            personalEmptyFragment2 = (PersonalEmptyFragment) getSupportFragmentManager().getFragment(savedInstanceState, "personalEmptyFragment2");
            personalEmptyFragment3 = (PersonalEmptyFragment) getSupportFragmentManager().getFragment(savedInstanceState, "personalEmptyFragment3");
        } else {
            eventManagerFragment = EventManagerFragment.getInstance(userId);
            personalTopicFragment = PersonalTopicFragment.newInstance(userId);
            personamCameraFragment = PersonamCameraFragment.getInstance(mInfo);
            personalInfoFragment = PersonalInfoFragment.getInstance(mInfo);
            personalEmptyFragment = PersonalEmptyFragment.getInstance("1");
            personalEmptyFragment2 = PersonalEmptyFragment.getInstance("2");
            personalEmptyFragment3 = PersonalEmptyFragment.getInstance("3");
        }
        // Cleared first so each rebuild ends with four entries in the tab order of mMoudleName.
        mFragmentList.clear();
        mFragmentList.add(personalInfoFragment);

        // A slot gets its placeholder only when the count is exactly "0"; a null mInfo or count
        // keeps the real fragment. photoCount "0", invitationCount "5", moodCount "0" gives
        // profile, placeholder 3, event manager, placeholder 2.
        if (mInfo != null && mInfo.photoCount != null && mInfo.photoCount.equals("0")) {
            mFragmentList.add(personalEmptyFragment3);
        } else {
            mFragmentList.add(personamCameraFragment);
        }

        if (mInfo != null && mInfo.invitationCount != null && mInfo.invitationCount.equals("0")) {
            mFragmentList.add(personalEmptyFragment);
        } else {
            mFragmentList.add(eventManagerFragment);
        }

        if (mInfo != null && mInfo.moodCount != null && mInfo.moodCount.equals("0")) {
            mFragmentList.add(personalEmptyFragment2);
        } else {
            mFragmentList.add(personalTopicFragment);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentManager manager = getSupportFragmentManager();

        // Only fragments currently added are saved, because putFragment needs an added fragment.
        // Fields that are still null, as before the first detail reply, are skipped.
        if (eventManagerFragment != null && eventManagerFragment.isAdded()) {
            // The keys written here must match those read back in initFragment.
            manager.putFragment(outState, "eventManagerFragment", eventManagerFragment);
        }

        if (personalTopicFragment != null && personalTopicFragment.isAdded()) {
            manager.putFragment(outState, "personalTopicFragment", personalTopicFragment);
        }

        if (personamCameraFragment != null && personamCameraFragment.isAdded()) {
            manager.putFragment(outState, "personamCameraFragment", personamCameraFragment);
        }

        if (personalInfoFragment != null && personalInfoFragment.isAdded()) {
            manager.putFragment(outState, "personalInfoFragment", personalInfoFragment);
        }

        if (personalEmptyFragment != null && personalEmptyFragment.isAdded()) {
            manager.putFragment(outState, "personalEmptyFragment", personalEmptyFragment);
        }

        if (personalEmptyFragment2 != null && personalEmptyFragment2.isAdded()) {
            manager.putFragment(outState, "personalEmptyFragment2", personalEmptyFragment2);
        }

        if (personalEmptyFragment3 != null && personalEmptyFragment3.isAdded()) {
            manager.putFragment(outState, "personalEmptyFragment3", personalEmptyFragment3);
        }
    }
}
