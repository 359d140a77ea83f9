/*
 * Shows one invitation event (movie, travel or another kind, chosen by the title extra) and lets
 * the viewer like it, sign up, send a gift, report it, share it or, as its owner, pin or cancel
 * it. launch passes four Intent extras, which initView reads back before it works out whether the
 * viewer owns the event. After a one-second delay the presenter loads the event and calls back
 * updateView, which fills every view and stores the cover, voice and share state that later clicks
 * use. Sign-up clicks set mContent before calling presenter.signUpEvent, and signUpEventSuccess
 * reads it to open the chat. Results from the gift picker (111) and the pin screen (123) come back
 * through onActivityResult. onDestroy posts the praise change on EventBus and releases the media
 * player.
 */
package com.gardabex.hobby.event.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.android.customedview.LemonScrollView;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.CommonWebViewActivity;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.discovery.activity.PreviewImageActivity;
import com.gardabex.hobby.event.bean.EventRefreshBean;
import com.gardabex.hobby.event.bean.RequestAddGiftEventBean;
import com.gardabex.hobby.event.bean.ResponseEventInfoBean;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.event.bean.ResponseMarrigeBean;
import com.gardabex.hobby.event.bean.ResponsePublishEventBean;
import com.gardabex.hobby.event.contract.SinglePersonManDetailContract;
import com.gardabex.hobby.event.dialog.EventRightTopDialog;
import com.gardabex.hobby.event.fragment.SignUpMembersFragment;
import com.gardabex.hobby.event.presenter.SinglePersonManDetailPresenter;
import com.gardabex.hobby.gift.activity.EventSendGiftSecondActivity;
import com.gardabex.hobby.gift.bean.ResponseSysGiftBean;
import com.gardabex.hobby.home.activity.userInfo.UserDetailActivity;
import com.gardabex.hobby.home.activity.userInfo.UserVideoActivity;
import com.gardabex.hobby.home.bean.comments.AcyCommentsBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.information.activity.MyMessageActivity;
import com.gardabex.hobby.information.bean.ResponseEventMsgHeaderBean;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.thirdManage.utils.CalendarUtils;
import com.gardabex.hobby.thirdManage.utils.FileUtil;
import com.gardabex.hobby.thirdManage.utils.MyUserPhoto;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.widget.EventOneDialog;
import com.gardabex.hobby.widget.EventTwoDialog;
import com.gardabex.hobby.widget.GlideRoundTransform;
import com.gardabex.hobby.widget.ReportDialog;
import com.gardabex.hobby.widget.SingleButtonDialog;
import com.valvivio.share.model.ShareContent;
import com.valvivio.share.model.ShareContentWebpage;
import com.zhuang.likeviewlibrary.LikeView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * View side of SinglePersonManDetailContract: the presenter reports each request's result through
 * the callbacks below, and the top-right EventRightTopDialog reports the user's menu choice
 * through the OnRequesterSelectedListener methods (delete, report, pin, list, exit, share).
 */
public class SinglePersonManTravelDetailActivity extends HobbyBaseActivity<SinglePersonManDetailContract.Presenter> implements SinglePersonManDetailContract.View, EventRightTopDialog.OnRequesterSelectedListener {

    /**
     * Intent extra keys that launch writes and initView reads back; any caller that builds its own
     * Intent must use these same keys.
     */
    public static final String ID = "id";
    public static final String IM_ACCID = "im_accid";
    public static final String TITLE = "title";
    public static final String USER_ID = "user_id";

    @BindView(R.id.filter_user_logo)
    MyUserPhoto filterUserLogo;
    @BindView(R.id.tv_person_man_name)
    TextView tv_person_man_name;
    @BindView(R.id.iv_event_gender)
    ImageView ivEventGender;
    @BindView(R.id.tv_event_age)
    TextView tvEventAge;
    @BindView(R.id.iv_event_car)
    ImageView ivEventCar;
    @BindView(R.id.tv_event_distance)
    TextView tvEventDistance;
    @BindView(R.id.tv_event_publish)
    TextView tvEventPublish;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.filter_up_left)
    LinearLayout filterUpLeft;
    @BindView(R.id.iv_set_top)
    ImageView iv_set_top;
    @BindView(R.id.iv_cover_two)
    ImageView iv_cover_two;
    @BindView(R.id.iv_cover_three)
    ImageView iv_cover_three;

    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    TextView tvTitleLeft, tvTitleRight;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_event_vip)
    ImageView ivEventVip;
    @BindView(R.id.tv_method_name)
    TextView tvMethodName;
    @BindView(R.id.loading)
    RelativeLayout loading;
    @BindView(R.id.commentTv)
    TextView commentTv;
    @BindView(R.id.likeView)
    LikeView likeView;
    @BindView(R.id.iv_glamour)
    TextView iv_glamour;
    @BindView(R.id.scrollView)
    LemonScrollView scrollView;
    @BindView(R.id.tv_watch_careful)
    TextView tvWatchCareful;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.iv_me_favorite)
    ImageView ivMeFavorite;
    @BindView(R.id.rl_me_favorite)
    RelativeLayout rl_me_favorite;
    @BindView(R.id.iv_beauty_help)
    ImageView iv_beauty_help;

    @BindView(R.id.iv_method_icon)
    ImageView ivMethodIcon;
    @BindView(R.id.tv_dealWith_method)
    TextView tvDealWithMethod;
    @BindView(R.id.tv_travel_methid)
    TextView tvTravelMethid;
    @BindView(R.id.tv_prepare)
    TextView tvPrepare;
    @BindView(R.id.tv_who_send)
    TextView tvWhoSend;
    @BindView(R.id.tv_who_buy)
    TextView tvWhoBuy;

    @BindView(R.id.tv_preference_one)
    TextView tv_preference_one;
    @BindView(R.id.tv_preference_two)
    TextView tv_preference_two;

    @BindView(R.id.tv_movie_watching)
    TextView tvMovieWatching;
    @BindView(R.id.tv_begin_out)
    TextView tvBeginOut;

    @BindView(R.id.rl_select_gift_again)
    RelativeLayout rl_select_gift_again;
    @BindView(R.id.iv_select_gift_again)
    ImageView iv_select_gift_again;
    @BindView(R.id.ll_man_bottom)
    RelativeLayout ll_man_bottom;
    @BindView(R.id.filter_user_logo_two2)
    ImageView filter_user_logo_two2;
    @BindView(R.id.tv_video_auth)
    TextView tv_video_auth;

    @BindView(R.id.ll_gift)
    LinearLayout ll_gift;
    @BindView(R.id.ll_glamour)
    LinearLayout ll_glamour;

    @BindView(R.id.tv_power_value)
    TextView tv_power_value;
    @BindView(R.id.tv_love_heart)
    TextView tv_love_heart;
    @BindView(R.id.iv_gift_logo)
    ImageView iv_gift_logo;

    @BindView(R.id.tv_limit_person)
    TextView tvLimitPerson;

    @BindView(R.id.tv_preference_one2)
    TextView tv_preference_one2;
    @BindView(R.id.tv_preference_two2)
    TextView tv_preference_two2;
    @BindView(R.id.tv_preference_three)
    TextView tv_preference_three;
    @BindView(R.id.tv_preference_three2)
    TextView tv_preference_three2;
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.iv_voice_icon)
    ImageView ivVoiceIcon;
    @BindView(R.id.iv_sign_up_ed)
    ImageView iv_sign_up_ed;
    @BindView(R.id.iv_car_method)
    ImageView iv_car_method;

    /**
     * Collects the praise result from addCancelPraiseSuccess, and onDestroy posts it with type 2,
     * so other screens learn of a like change only after this screen closes.
     */
    private EventRefreshBean eventRefreshBean = new EventRefreshBean();
    /**
     * Copy of the event id, sent as activityId in the add-gift request built in onActivityResult.
     */
    private String activityId = "";
    protected BottomSheet mSharePanel;
    private ResponseSysGiftBean responseSysGiftBean;
    /**
     * Default share text. updateView replaces it, and the share panel reads it only when an item
     * is tapped.
     */
    private String shareContent = "活动分享";
    private String userIcon = "";

    private String imAccId = "";
    private EventRightTopDialog eventRightTopDialog;
    /**
     * Set only in initView, before EventRightTopDialog is built, so the dialog receives the final
     * owner flag.
     */
    private boolean isMyself;
    /**
     * The viewer's own status for this event (ownAppStatus). On someone else's event any nonzero
     * value swaps the bottom action bar for the signed-up icon.
     */
    private int ownStatus;
    private String userId = "";
    private String id = "";
    private String title = "";

    /**
     * Cover URLs in the order one, two, three, with empty covers skipped. The preview indexes in
     * onViewClicked depend on this order.
     */
    private List<String> imageUris = new ArrayList<>();
    private MyHandler myHandler;
    /**
     * Voice clip URL from the event. The ll_voice click plays it only when it is non-empty.
     */
    private String finalVoicePath = "";
    /**
     * Stays false while the voice icon should keep pulsing. The handler sets it true when message
     * 110 arrives voiceTime ms after a tap, and each pulse checks it at its end.
     */
    private boolean voiceAnimTag;
    private MediaPlayer mediaPlayer;
    /**
     * Clip length in milliseconds. It is the delay of message 110, which stops the icon loop.
     */
    private long voiceTime;

    /**
     * Pending attenders followed by confirmed attenders. updateView rebuilds it on each call and
     * hands it to SignUpMembersFragment.
     */
    private List<Object> atteners = new ArrayList<>();
    /**
     * Logged-in user's profile from shared preferences. The sign-up paths read its gender,
     * memberFlag and videoAuthStatus.
     */
    private ResponseLoginBean userBean;

    /**
     * Local image path for sharing, filled asynchronously by the task in updateView. It stays
     * empty until that task finishes.
     */
    private String shareImage = "";
    private String shareTitle = "";
    /**
     * Message that goes into the chat after a successful sign-up. The value "我感兴趣" marks the
     * direct sign-up path and changes what signUpEventSuccess and the video-auth dialog do.
     */
    private String mContent = "";

    /**
     * Receives the delayed message that ends the voice-icon animation. It holds the activity
     * through a SoftReference, so a queued message does not keep a strong reference to it, and a
     * cleared reference makes the message a no-op.
     */
    private static class MyHandler extends Handler {
        private SoftReference<SinglePersonManTravelDetailActivity> softReference;

        public MyHandler(SinglePersonManTravelDetailActivity activity) {
            softReference = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SinglePersonManTravelDetailActivity activity = softReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // Message 110 is sent by the ll_voice click after voiceTime ms. Setting the tag
                // lets startAnimation2 stop at the end of its current pulse.
                case 110:
                    activity.voiceAnimTag = true;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * payMethod 1 labels the reward as charm and 2 as star light, and any other value leaves both
     * texts as the layout had them. For example, payMethod 1 with payCount 20 shows "赴约者共可 +20魅力"
     * and "+20魅力值". The gift line reads name, then "x", then count, such as a name followed by
     * "x3".
     */
    private void setGlamour(int payMethod, String presentsName, String presentsIcon, int presentsCount, int payCount) {
        if (payMethod == 1) {
            iv_glamour.setText("赴约者共可 +" + payCount + "魅力");
            tv_power_value.setText("+" + payCount + "魅力值");
        } else if (payMethod == 2) {
            iv_glamour.setText("赴约者共可 +" + payCount + "星光");
            tv_power_value.setText("+" + payCount);
        }

        tv_love_heart.setText(presentsName + "x" + presentsCount);
        Glide.with(this).load(presentsIcon)
                .placeholder(R.drawable.bg_home_error)
                .transform(new CenterCrop(this), new GlideRoundTransform(this, 1))
                .into(iv_gift_logo);
    }

    /**
     * Starts this screen with the event owner's user id, the event id, the kind title, which also
     * decides the layout branch in updateView, and the owner's IM account id used to open chats.
     */
    public static void launch(Context activity, String userId, String id, String title, String imAccId) {
        Intent intent = new Intent(activity, SinglePersonManTravelDetailActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(ID, id);
        intent.putExtra(TITLE, title);
        intent.putExtra(IM_ACCID, imAccId);
        activity.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_single_person_man_travel_detail;
    }

    /**
     * Runs before initData. The handler is created first so the voice click can always post to it,
     * and the extras are read here because updateView and every click use them.
     */
    @Override
    protected void initView() {
        myHandler = new MyHandler(this);
        ButterKnife.bind(this);
        // Loads the saved login bean under "start_user_register_info". It is not null-checked
        // here, and later code reads its fields directly.
        userBean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
        }.getType());

        userId = getIntent().getStringExtra(USER_ID);
        id = getIntent().getStringExtra(ID);
        activityId = id;
        imAccId = getIntent().getStringExtra(IM_ACCID);
        title = getIntent().getStringExtra(TITLE);

        ivTitleLeft.setVisibility(View.VISIBLE);
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.drawable.event_more_icon);

        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText(title);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // A null userId extra is treated as "" only for the ownership check, and the field itself
        // keeps null. When the viewer owns the event, the pin button shows and the sign-up bar is
        // hidden.
        String eventUserId = userId == null ? "" : userId;
        if (Utils.isOwn(eventUserId)) {
            iv_set_top.setVisibility(View.VISIBLE);
            ll_man_bottom.setVisibility(View.GONE);
            isMyself = true;
        }

        // Must come after the ownership check, because the dialog's menu depends on isMyself.
        eventRightTopDialog = new EventRightTopDialog(this, this, isMyself);

        // The panel is built once. Its listener builds the webpage content when an item is tapped,
        // so it uses whatever shareTitle, shareContent and shareImage hold at that moment. `which`
        // is the id of the tapped item from R.menu.share, and Utils.shareContent uses it to pick
        // the target.
        mSharePanel = new BottomSheet.Builder(this).grid().sheet(R.menu.share).title(R.string.share)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShareContent mShareContent = new ShareContentWebpage(shareTitle, shareContent, RequestConstants.API_PRODUCT_BASE_URL + "hobby-share.html?inviterid=2d170df5171f4449afb6605bb1215153", shareImage);
                        Utils.shareContent(SinglePersonManTravelDetailActivity.this, which, mShareContent, "活动");
                    }
                }).build();

    }

    /**
     * Loading starts one second after setup. The load reaches updateView through the presenter,
     * and the chat tips request runs alongside it.
     */
    @Override
    protected void initData() {
        super.initData();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mPresenter.loadLocalData(userId, id);
                mPresenter.getChatTips();
            }
        }, 1000);
    }

    /**
     * Runs on every return to the foreground, so judgeEventNumSuccess refreshes the video-auth,
     * credit and percent values that the sign-up flow reads from preferences.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.judgeEventNum();
    }

    @Override
    public SinglePersonManDetailContract.Presenter initPresenter() {
        return new SinglePersonManDetailPresenter(this);
    }

    /**
     * Called by the presenter with the loaded event, and called again after a gift is added,
     * because addEventGiftSuccess reloads. That is why the lists are cleared before they are
     * refilled. Visibility changes made here are never reverted by a later call.
     */
    @Override
    public void updateView(final ResponseEventInfoBean responseEventInfoBean) {
        loading.setVisibility(View.GONE);
        userIcon = responseEventInfoBean.activityInfo.originator.userIcon;
        ownStatus = responseEventInfoBean.activityInfo.ownAppStatus;
        shareTitle = responseEventInfoBean.activityInfo.title;
        shareContent = "说走就走，还不是因为有个志趣相投的你。";

        if (responseEventInfoBean.activityInfo.originator.memberFlag == 1) {
            filter_user_logo_two2.setVisibility(View.VISIBLE);
        } else {
            filter_user_logo_two2.setVisibility(View.GONE);
        }
        likeView.setLikeCount(responseEventInfoBean.activityInfo.praiseCount);
        likeView.setHasLike(responseEventInfoBean.activityInfo.hasPraise);
        commentTv.setText(responseEventInfoBean.activityInfo.readCount + "");
        // isCancel true sends 1 and false sends 0. The presenter's answer lands in
        // addCancelPraiseSuccess, which records it for the EventBus post in onDestroy.
        likeView.setOnLikeListeners(new LikeView.OnLikeListeners() {
            @Override
            public void like(boolean isCancel) {
                mPresenter.addCancelPraise(responseEventInfoBean.activityInfo.id, isCancel ? 1 : 0);
            }
        });

        // Turns the avatar URL into a local file path on a background thread, and onPostExecute
        // then stores it on the main thread. An empty result falls back to desk_icon.png in the
        // app's files directory. Until the task ends, a share uses the previous or empty
        // shareImage.
        AsyncTask<Object, Integer, String> loadImageTask = new AsyncTask<Object, Integer, String>() {

            @Override
            protected String doInBackground(Object... params) {
                String filePathResult = "";
                if (params != null && params.length > 0) {
                    filePathResult = params[0].toString();
                    filePathResult = Utils.getLocalImagePath(filePathResult);
                }
                return filePathResult;
            }

            @Override
            protected void onPostExecute(String filePath) {
                super.onPostExecute(filePath);
                if (TextUtils.isEmpty(filePath)) {
                    shareImage = getFilesDir() + File.separator + "desk_icon.png";
                } else {
                    shareImage = FileUtil.getNewPhotoPath(filePath);
                }
            }
        };
        // When the originator has no avatar URL, a fixed fallback image URL is resolved instead,
        // so the task always gets one argument.
        loadImageTask.execute(TextUtils.isEmpty(userIcon) ? "http://img2.imgtn.bdimg.com/it/u=1939271907,257307689&fm=21&gp=0.jpg" : userIcon);

        // Only videoAuthStatus 1 hides both the missing-auth badge and the link that explains how
        // to judge the user. Any other value shows both.
        if (responseEventInfoBean.activityInfo.originator.videoAuthStatus == 1) {
            tv_video_auth.setVisibility(View.GONE);
            tvWatchCareful.setVisibility(View.GONE);
        } else {
            tv_video_auth.setVisibility(View.VISIBLE);
            tvWatchCareful.setVisibility(View.VISIBLE);
        }

        // The fragment is replaced only when the combined list is non-empty. If a reload returns
        // no attenders, the fragment added earlier stays on screen.
        atteners.clear();
        atteners.addAll(responseEventInfoBean.pendingAttender);
        atteners.addAll(responseEventInfoBean.activityAttender);

        if (atteners != null && atteners.size() > 0) {
            addFragment(atteners);
        }

        // Only the first present in the list is shown, even if the event has several.
        if (!CollectionUtils.isEmpty(responseEventInfoBean.activityPresent)) {
            ll_gift.setVisibility(View.VISIBLE);
            ll_glamour.setVisibility(View.VISIBLE);
            setGlamour(responseEventInfoBean.activityPresent.get(0).payMethod, responseEventInfoBean.activityPresent.get(0).presentsName, responseEventInfoBean.activityPresent.get(0).presentsIcon, responseEventInfoBean.activityPresent.get(0).presentsCount, responseEventInfoBean.activityPresent.get(0).payCount);
        }

        finalVoicePath = responseEventInfoBean.activityInfo.voice;
        // Converts seconds to milliseconds; 12 seconds gives 12000. This is the delay before
        // message 110 stops the icon animation.
        voiceTime = (long) (responseEventInfoBean.activityInfo.voiceSeconds * 1000);
        imageUris.clear();
        // With no first cover, ivCover is hidden and imageUris starts with coverTwo. The
        // iv_cover_two click checks ivCover's visibility to pick index 0 in that case.
        if (!TextUtils.isEmpty(responseEventInfoBean.activityInfo.coverOne)) {
            imageUris.add(responseEventInfoBean.activityInfo.coverOne);
        } else {
            ivCover.setVisibility(View.GONE);
        }

        // A visitor who already has a status on this event sees the signed-up icon, which opens
        // the chat, instead of the sign-up bar.
        if (!isMyself && ownStatus != 0) {
            iv_sign_up_ed.setVisibility(View.VISIBLE);
            ll_man_bottom.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(responseEventInfoBean.activityInfo.coverTwo)) {
            imageUris.add(responseEventInfoBean.activityInfo.coverTwo);
            iv_cover_two.setVisibility(View.VISIBLE);
            Glide.with(this).load(responseEventInfoBean.activityInfo.coverTwo)
                    .placeholder(R.drawable.bg_home_error)
                    .transform(new CenterCrop(this), new GlideRoundTransform(this, 1))
                    .into(iv_cover_two);
        }

        if (!TextUtils.isEmpty(responseEventInfoBean.activityInfo.coverThree)) {
            imageUris.add(responseEventInfoBean.activityInfo.coverThree);
            iv_cover_three.setVisibility(View.VISIBLE);
            Glide.with(this).load(responseEventInfoBean.activityInfo.coverThree)
                    .placeholder(R.drawable.bg_home_error)
                    .transform(new CenterCrop(this), new GlideRoundTransform(this, 1))
                    .into(iv_cover_three);
        }

        Glide.with(this).load(responseEventInfoBean.activityInfo.coverOne)
                .placeholder(R.drawable.bg_home_error)
                .transform(new CenterCrop(this), new GlideRoundTransform(this, 1))
                .into(ivCover);
        // Gender 0 picks the female placeholder, icon and age colour, and any other value picks
        // the male set.
        if (responseEventInfoBean.activityInfo.originator.gender == 0) {
            Glide.with(this).load(responseEventInfoBean.activityInfo.originator.userIcon)
                    .placeholder(R.drawable.woman_error)
                    .transform(new CenterCrop(this), new GlideRoundTransform(this, 1))
                    .into(filterUserLogo);
        } else {
            Glide.with(this).load(responseEventInfoBean.activityInfo.originator.userIcon)
                    .placeholder(R.drawable.man_error)
                    .transform(new CenterCrop(this), new GlideRoundTransform(this, 1))
                    .into(filterUserLogo);
        }
        tv_person_man_name.setText(responseEventInfoBean.activityInfo.originator.nickName);

        if (responseEventInfoBean.activityInfo.originator.gender == 0) {
            ivEventGender.setImageResource(R.drawable.ic_home_sex_female);
            tvEventAge.setTextColor(getResources().getColor(R.color.text_filter_five_color));
        } else {
            ivEventGender.setImageResource(R.drawable.ic_home_sex_man);
            tvEventAge.setTextColor(getResources().getColor(R.color.blue_light));
        }
        // The birthday is formatted as a date string first, and CalendarUtils.showage derives the
        // age from that string.
        String timeByMinute = CalendarUtils.getTimeByMillonSecond(responseEventInfoBean.activityInfo.originator.birthday);
        int showage = CalendarUtils.showage(timeByMinute);
        tvEventAge.setText(showage + "");
        // A level above 0 shows the VIP badge, and Utils.setVipLevel picks its image. Level 0 or
        // below hides it.
        if (responseEventInfoBean.activityInfo.originator.level > 0) {
            ivEventVip.setVisibility(View.VISIBLE);
            Utils.setVipLevel(responseEventInfoBean.activityInfo.originator.level, ivEventVip);
        } else {
            ivEventVip.setVisibility(View.GONE);
        }

        // Distance with two decimals, so 3.14159 shows "3.14km". String.format uses the default
        // locale for the decimal separator.
        String format = String.format("%.2f", responseEventInfoBean.activityInfo.distance);
        String distance = format + "km";
        tvEventDistance.setText(distance);
        tvEventPublish.setText("发布邀约");

        // The branch follows the title extra passed to launch, not server data. "电影" shows only
        // the event title, "旅行" also parses extInfo for period, method and tags, and any other
        // title shows the event title alone.
        if(title.equals("电影")){
            tvDealWithMethod.setText(responseEventInfoBean.activityInfo.title);
        }else if(title.equals("旅行")) {
            String extInfo = responseEventInfoBean.activityInfo.extInfo;
            // extInfo is parsed as ResponseMarrigeBean. When Gson returns null, for example for a
            // null or empty string, only the travel fields below are skipped.
            ResponseMarrigeBean responseMarrigeBean = new Gson().fromJson(extInfo, ResponseMarrigeBean.class);
            if (responseMarrigeBean != null) {
            tvDealWithMethod.setText(responseEventInfoBean.activityInfo.title);
            tvPrepare.setText(responseMarrigeBean.period);
            tvTravelMethid.setText(responseMarrigeBean.method);
            String preference = responseMarrigeBean.preference;
            String meaning = responseMarrigeBean.meaning;

            // meaning and preference are joined with a comma and split by Utils.stringToList. The
            // list size decides how many of six tags get text: the first three fill row one and
            // items four to six fill row two. For example, four items fill row one plus
            // tv_preference_one2, and the other two second-row tags are hidden. With more than six
            // items no tag changes.
            if (!TextUtils.isEmpty(meaning + preference)) {
                List<String> strings = Utils.stringToList(meaning + "," + preference);
                if (!CollectionUtils.isEmpty(strings)) {
                    if (strings.size() == 1) {
                        tv_preference_one.setText(strings.get(0));
                        tv_preference_two.setVisibility(View.GONE);
                        tv_preference_three.setVisibility(View.GONE);
                        tv_preference_one2.setVisibility(View.GONE);
                        tv_preference_two2.setVisibility(View.GONE);
                        tv_preference_three2.setVisibility(View.GONE);
                    } else if (strings.size() == 2) {
                        tv_preference_one.setText(strings.get(0));
                        tv_preference_two.setText(strings.get(1));
                        tv_preference_three.setVisibility(View.GONE);
                        tv_preference_one2.setVisibility(View.GONE);
                        tv_preference_two2.setVisibility(View.GONE);
                        tv_preference_three2.setVisibility(View.GONE);
                    } else if (strings.size() == 3) {
                        tv_preference_one.setText(strings.get(0));
                        tv_preference_two.setText(strings.get(1));
                        tv_preference_three.setText(strings.get(2));
                        tv_preference_one2.setVisibility(View.GONE);
                        tv_preference_two2.setVisibility(View.GONE);
                        tv_preference_three2.setVisibility(View.GONE);
                    } else if (strings.size() == 4) {
                        tv_preference_one.setText(strings.get(0));
                        tv_preference_two.setText(strings.get(1));
                        tv_preference_three.setText(strings.get(2));
                        tv_preference_one2.setText(strings.get(3));
                        tv_preference_one2.setVisibility(View.VISIBLE);
                        tv_preference_two2.setVisibility(View.GONE);
                        tv_preference_three2.setVisibility(View.GONE);
                    } else if (strings.size() == 5) {
                        tv_preference_one.setText(strings.get(0));
                        tv_preference_two.setText(strings.get(1));
                        tv_preference_three.setText(strings.get(2));
                        tv_preference_one2.setText(strings.get(3));
                        tv_preference_one2.setVisibility(View.VISIBLE);
                        tv_preference_two2.setText(strings.get(4));
                        tv_preference_two2.setVisibility(View.VISIBLE);
                        tv_preference_three2.setVisibility(View.GONE);
                    } else if (strings.size() == 6) {
                        tv_preference_one.setText(strings.get(0));
                        tv_preference_two.setText(strings.get(1));
                        tv_preference_three.setText(strings.get(2));
                        tv_preference_one2.setText(strings.get(3));
                        tv_preference_one2.setVisibility(View.VISIBLE);
                        tv_preference_two2.setText(strings.get(4));
                        tv_preference_two2.setVisibility(View.VISIBLE);
                        tv_preference_three2.setText(strings.get(5));
                        tv_preference_three2.setVisibility(View.VISIBLE);
                    }
                }
            }
            }
        } else {
            tvDealWithMethod.setText(responseEventInfoBean.activityInfo.title);
        }

        // Maps paymentFlag to the payer text: 0 to 3 are the basic choices and 10 to 14 and 21 to
        // 24 are extra options. Any other value leaves the layout's text.
        if (responseEventInfoBean.activityInfo.paymentFlag == 0) {
            tvWhoBuy.setText("未指定");
        } else if(responseEventInfoBean.activityInfo.paymentFlag == 1) {
            tvWhoBuy.setText("我买单");
        } else if(responseEventInfoBean.activityInfo.paymentFlag == 2) {
            tvWhoBuy.setText("你买单");
        } else if(responseEventInfoBean.activityInfo.paymentFlag == 3) {
            tvWhoBuy.setText("AA");
        } else if(responseEventInfoBean.activityInfo.paymentFlag == 10) {
            tvWhoBuy.setText("我承担全部");
        } else if(responseEventInfoBean.activityInfo.paymentFlag == 11) {
            tvWhoBuy.setText("来回交通费我承担");
        } else if(responseEventInfoBean.activityInfo.paymentFlag == 12) {
            tvWhoBuy.setText("承担2000以内费用");
        } else if(responseEventInfoBean.activityInfo.paymentFlag == 13) {
            tvWhoBuy.setText("承担3000以内费用");
        } else if(responseEventInfoBean.activityInfo.paymentFlag == 14) {
            tvWhoBuy.setText("承担5000以内费用");
        } else if(responseEventInfoBean.activityInfo.paymentFlag == 21) {
            tvWhoBuy.setText("希望男方买单");
        } else if(responseEventInfoBean.activityInfo.paymentFlag == 22) {
            tvWhoBuy.setText("你丑你买单");
        } else if(responseEventInfoBean.activityInfo.paymentFlag == 23) {
            tvWhoBuy.setText("我胸大你承担");
        } else if(responseEventInfoBean.activityInfo.paymentFlag == 24) {
            tvWhoBuy.setText("剪刀石头布");
        }

        if (TextUtils.isEmpty(responseEventInfoBean.activityInfo.remark)) {
            tvMovieWatching.setText("未添加备注");
        } else {
            tvMovieWatching.setText(responseEventInfoBean.activityInfo.remark);
        }

        // A positive length shows, for example, 15 as "15''". Zero or less hides the whole voice
        // row, so it cannot be tapped.
        if (responseEventInfoBean.activityInfo.voiceSeconds > 0) {
            tvVoiceTime.setText(responseEventInfoBean.activityInfo.voiceSeconds + "''");
        } else {
            ll_voice.setVisibility(View.GONE);
        }

        // attendersMale is checked first, so an event with both flags set shows male-only.
        // onViewClicked reads these exact three strings back to choose a sign-up path, so changing
        // one here needs the same change there.
        if(responseEventInfoBean.activityInfo.attendersMale == 1) {
            tvLimitPerson.setText("仅限男士");
        }else if(responseEventInfoBean.activityInfo.attendersFemale == 1) {
            tvLimitPerson.setText("仅限女士");
        }else {
            tvLimitPerson.setText("男女不限");
        }

        // Types 0 and 1 mean no time limit. Type 3 parses activityDate as a millisecond timestamp
        // string, and Long.parseLong throws NumberFormatException if it is not numeric. Any type
        // not listed leaves the layout's text.
        if (responseEventInfoBean.activityInfo.dateType == 1 || responseEventInfoBean.activityInfo.dateType == 0){
            tvBeginOut.setText("不限时间");
        } else if (responseEventInfoBean.activityInfo.dateType == 2) {
            tvBeginOut.setText("平时周末");
        } else if (responseEventInfoBean.activityInfo.dateType == 3) {
            String timeByMinute2 = CalendarUtils.stampToDate2(Long.parseLong(responseEventInfoBean.activityInfo.activityDate));
            tvBeginOut.setText(timeByMinute2);
        } else if(responseEventInfoBean.activityInfo.dateType == 11)  {
            tvBeginOut.setText("近期出发");
        } else if(responseEventInfoBean.activityInfo.dateType == 12)  {
            tvBeginOut.setText("某个周末");
        } else if(responseEventInfoBean.activityInfo.dateType == 13)  {
            tvBeginOut.setText("可商议");
        } else if(responseEventInfoBean.activityInfo.dateType == 14)  {
            tvBeginOut.setText("说走就走");
        }
    }

    /**
     * Closes the screen after a cancel. onDestroy then posts the refresh bean.
     */
    @Override
    public void cancelEventSuccess() {
        MainThreadPostUtils.toast("活动取消成功");
        finish();
    }

    @Override
    public void topEventSuccess() {
        MainThreadPostUtils.toast("活动置顶成功");
    }

    /**
     * Always swaps the sign-up bar for the signed-up icon. On the direct "我感兴趣" path a
     * video-authenticated user goes straight to chat, and any other user first sees the video-auth
     * dialog, whose cancel button opens that chat. A greeting or custom-message sign-up opens the
     * chat at once with mContent as the message.
     */
    @Override
    public void signUpEventSuccess() {
        iv_sign_up_ed.setVisibility(View.VISIBLE);
        ll_man_bottom.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mContent) && mContent.equals("我感兴趣")) {
            if (HobbySharedPreferences.getVideoAuth()) {
                Utils.startChat(this, mContent, imAccId, tv_person_man_name.getText().toString().trim(), userBean.gender + "", userBean.videoAuthStatus + "");
            } else {
                showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
            }
        } else {
            Utils.startChat(this, mContent, imAccId, tv_person_man_name.getText().toString().trim(), userBean.gender + "", userBean.videoAuthStatus + "");
        }
    }

    /**
     * No work is done for the presenter results in these empty callbacks on this screen.
     */
    @Override
    public void getChatTipsSuccess() {
    }

    @Override
    public void castChatSuccess() {
    }

    @Override
    public void signInEventSuccess() {
    }

    @Override
    public void masterSignInEventSuccess() {
    }

    @Override
    public void masterSignInEventFailed() {
    }

    @Override
    public void cancelSignUpEventSuccess() {
    }

    /**
     * Reloads the event one second after a gift is added, the same way initData does, so
     * updateView redraws the gift and reward section.
     */
    @Override
    public void addEventGiftSuccess(ResponsePublishEventBean responsePublishEventBean) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mPresenter.loadLocalData(userId, id);
                mPresenter.getChatTips();
            }
        }, 1000);
    }

    @Override
    public void sendGiftSuccess() {
    }

    @Override
    public void checkIfPayChatSuccess(ResponseEventMsgHeaderBean responseEventMsgHeaderBean) {
    }

    @Override
    public void payChatSuccess() {
    }

    @Override
    public void payChatFailure() {
    }

    /**
     * Caches the user's video-auth flag, credit and percent in preferences. The sign-up dialogs
     * read getVideoAuth from there, so they reflect the latest onResume.
     */
    @Override
    public void judgeEventNumSuccess(ResponseEventNumBean responseEventNumBean) {
        if (responseEventNumBean.videoAuthStatus == 1) {
            HobbySharedPreferences.setVideoAuth(true);
        } else {
            HobbySharedPreferences.setVideoAuth(false);
        }

        HobbySharedPreferences.setCreditAuth(responseEventNumBean.integral);
        HobbySharedPreferences.setPercentAuth(responseEventNumBean.percent);
    }

    /**
     * hasAdd 0 records isPraise 1 and 1 records 2. Other values keep what was stored before.
     */
    @Override
    public void addCancelPraiseSuccess(int hasAdd) {
        if (hasAdd == 0) {
            eventRefreshBean.isPraise = 1;
        } else if (hasAdd == 1) {
            eventRefreshBean.isPraise = 2;
        }
    }

    @Override
    public void showCommentList(ArrayList<AcyCommentsBean> responseObj) {

    }

    @Override
    public void addCommentSuccess() {

    }

    @Override
    public void addPresentSuccess() {

    }

    @Override
    public void reportEventSuccess() {
        MainThreadPostUtils.toast("举报成功");
    }

    /**
     * One handler for all bound clickable views, dispatched by view id.
     */
    @OnClick({R.id.iv_title_left, R.id.iv_title_right, R.id.filter_user_logo,
            R.id.iv_cover, R.id.iv_cover_two, R.id.iv_cover_three, R.id.iv_set_top, R.id.iv_me_favorite, R.id.iv_sign_up_ed, R.id.iv_select_gift_again, R.id.ll_voice,
            R.id.tv_watch_careful})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_title_right:
                if (eventRightTopDialog != null) {
                    eventRightTopDialog.show();
                }
                break;
            case R.id.filter_user_logo:
                if (isMyself) {
                    Intent intent = new Intent(this, UserDetailActivity.class);
                    startActivity(intent);
                } else {
                    PersonalDetailActivity.launch(this, userId);
                }
                break;
            // Preview indexes follow imageUris. iv_cover is always index 0, and iv_cover_two is 1
            // unless the first cover is missing. iv_cover_three is the last index because
            // coverThree is added last: with covers one and three only the list has 2 items, so
            // the tap opens index 1.
            case R.id.iv_cover:
                PreviewImageActivity.launch(this, imageUris, 0);
                break;
            case R.id.iv_cover_two:
                PreviewImageActivity.launch(this, imageUris, ivCover.getVisibility() == View.VISIBLE ? 1 : 0);
                break;
            case R.id.iv_cover_three:
                PreviewImageActivity.launch(this, imageUris, imageUris.size() - 1);
                break;
            // Opens the pin screen for result 123. onActivityResult sends the chosen pin method to
            // the presenter.
            case R.id.iv_set_top:
                Intent intent = new Intent(this, TopEventActivity.class);
                startActivityForResult(intent, 123);
                break;
            // The limit text set by updateView picks the path. A female viewer (gender 0) on a
            // women-only or open event signs up directly with "我感兴趣". A male viewer (gender 1) on
            // a men-only event, or any non-0 viewer on an open event, gets the greeting dialog
            // and, if not video-authenticated, the video-auth dialog at the same time. A gender
            // mismatch only shows a toast.
            case R.id.iv_me_favorite:
                if (isMyself) {
                    MainThreadPostUtils.toast("这是自己");
                } else {
                    String trim = tvLimitPerson.getText().toString().trim();
                    if(trim.equals("仅限男士")){
                        if (userBean.gender == 1) {
                            showEventChatDialog(this, imAccId, tv_person_man_name.getText().toString().trim());
                            showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                        } else {
                            MainThreadPostUtils.toast("仅限男士");
                        }
                    }else if(trim.equals("仅限女士")){
                        if (userBean.gender == 0) {
                            mContent = "我感兴趣";
                            mPresenter.signUpEvent(userId, id);
                        } else {
                            MainThreadPostUtils.toast("仅限女士");
                        }
                    }else if(trim.equals("男女不限")){
                        if (userBean.gender == 0) {
                            mContent = "我感兴趣";
                            mPresenter.signUpEvent(userId, id);
                        } else {
                            showEventChatDialog(this, imAccId, tv_person_man_name.getText().toString().trim());
                            showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                        }
                    }
                }
                break;
            // Opens the gift picker for result 111. onActivityResult turns the chosen gift into an
            // add-gift request.
            case R.id.iv_select_gift_again:
                Intent intent3 = new Intent(this, EventSendGiftSecondActivity.class);
                startActivityForResult(intent3, 111);
                break;
            case R.id.iv_sign_up_ed:
                MyMessageActivity.launch(this, imAccId, tv_person_man_name.getText().toString().trim());
                break;
            // Restarts the pulse loop and playback, and schedules message 110 to stop the loop.
            // With voiceTime 5000 and 500 ms pulses, the loop ends at the first pulse end after
            // about 5 s. Each tap queues its own 110 message.
            case R.id.ll_voice:
                if (!TextUtils.isEmpty(finalVoicePath)) {
                    voiceAnimTag = false;
                    myHandler.sendEmptyMessageDelayed(110, voiceTime);
                    startAnimation2(ivVoiceIcon, 500);
                    playerVoiceWorker();
                }
                break;
            case R.id.tv_watch_careful:
                CommonWebViewActivity.launch(this, "http://www.company.example/article-detailbanner-id-27.html", "如何识别");
                break;
        }
    }

    /**
     * Greeting dialog for sending a first message with the sign-up. The content "会员" means the
     * member-only custom-message path, allowed when memberFlag is above 0 or videoAuthStatus is 1,
     * and it opens EventTwoDialog. Any other content becomes mContent and signs up at once.
     */
    private void showEventChatDialog(final Activity context, final String accId, final String name) {
        EventOneDialog.Builder builder = new EventOneDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_send_event_hello_man, null);
        builder.setContentView(view);
        builder.setAccId(accId)
                .setChatName(name)
                .setGender(userBean.gender + "")
                .setOkButton(new EventOneDialog.MyCallBack() {
                    @Override
                    public void callBack(String content) {
                        if (content.equals("会员")) {
                            if (userBean.memberFlag <= 0 && userBean.videoAuthStatus !=1) {
                                MainThreadPostUtils.toast("只有会员用户享有此项权利");
                            } else {
                                showEventCustomDialog(context, accId, name);
                            }
                        } else {
                            mContent = content;
                            mPresenter.signUpEvent(userId, id);
                        }
                    }
                })
                .create().show();
    }

    /**
     * Shows nothing when preferences already mark the user as video-authenticated. OK opens
     * UserVideoActivity. Cancel opens the chat only on the "我感兴趣" path, because on the greeting
     * path signUpEventSuccess opens the chat itself.
     */
    private void showManyEventOfflineCashDialog2(String content) {
        if (!HobbySharedPreferences.getVideoAuth()) {

            SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_video_auth, null);
            builder.setContentView(view);
            builder.setMessage(content)
                    .setOkButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            readyGo(UserVideoActivity.class);
                        }
                    })
                    .setCancelButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!TextUtils.isEmpty(mContent) && mContent.equals("我感兴趣")) {
                                Utils.startChat(SinglePersonManTravelDetailActivity.this, mContent, imAccId, tv_person_man_name.getText().toString().trim(), userBean.gender + "", userBean.videoAuthStatus + "");
                            }
                        }
                    })
                    .create().show();
        }
    }

    /**
     * Custom-message dialog for members. The typed content becomes the chat message and triggers
     * sign-up, and signUpEventSuccess then opens the chat with it.
     */
    private void showEventCustomDialog(Context context, String accId, String name) {
        EventTwoDialog.Builder builder = new EventTwoDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_event_custom_message, null);
        builder.setContentView(view);
        builder.setAccId(accId).setChatName(name).setCallBack(new EventTwoDialog.MyCallBack() {
            @Override
            public void callBack(String content) {
                mContent = content;
                mPresenter.signUpEvent(userId, id);
            }
        }).create().show();
    }


    /**
     * One pulse shrinks the icon to 10% and back on both axes over `duration` ms. The listener
     * sits only on the X animator, and at its end it starts a fresh pulse while voiceAnimTag is
     * still false. The loop therefore ends on the timer message, not when the player finishes.
     */
    private void startAnimation2(final ImageView iv, long duration) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(iv, "scaleX", 1.0f, 0.1f, 1.0f);
        ObjectAnimator animator11 = ObjectAnimator.ofFloat(iv, "scaleY", 1.0f, 0.1f, 1.0f);
        animator1.setDuration(duration).start();
        animator11.setDuration(duration).start();

        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (!voiceAnimTag) {
                    startAnimation2(ivVoiceIcon, 500);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Playback and the icon loop run independently. This method only starts the clip, and the
     * handler message decides when the animation stops.
     */
    private void playerVoiceWorker() {
        try {
            // reset() must come before setDataSource so the same player can replay the clip on a
            // second tap. prepareAsync() loads the source off the UI thread, and playback starts
            // once the player is prepared. Every failure is only printed, and the tap then plays
            // nothing.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(finalVoicePath);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onDestroy. release() frees the player, so nothing may use mediaPlayer after this
     * point.
     */
    private void stopMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    /**
     * The fragment replaces any earlier one in fl_sign_up_fragment, so a reload shows a single
     * list there.
     */
    private void addFragment(List<Object> list) {
        FragmentManager FM = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = FM.beginTransaction();
        SignUpMembersFragment fragment = SignUpMembersFragment.getInstanceFragment(list);
        fragmentTransaction.replace(R.id.fl_sign_up_fragment, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Menu delete on the owner's event. On success cancelEventSuccess closes the screen.
     */
    @Override
    public void onRequestDelete() {
        mPresenter.cancelEvent(userId, id);
    }

    /**
     * The reason typed in ReportDialog is sent with the event id parsed to int and the logged-in
     * account id as reporter. Integer.parseInt throws NumberFormatException if the id is not
     * numeric.
     */
    @Override
    public void onRequestReport() {
        ReportDialog reportDialog = new ReportDialog(this, new ReportDialog.ReportDialogInterface() {
            @Override
            public void onCommitClick(String str) {
                String reportUser = AccountManager.getInstance().getAccount().id;
                mPresenter.reportEvent(Integer.parseInt(id), str, reportUser);
            }
        });
        reportDialog.show();
    }

    @Override
    public void onRequestTopEvent() {
    }

    /**
     * Opens the list of events from the menu.
     */
    @Override
    public void onRequestEventList() {
        MyEventListActivity.launch(this);
    }

    @Override
    public void exitEvent() {
    }

    /**
     * Shows the share panel built in initView. Its content is read only when an item is picked.
     */
    @Override
    public void share() {
        if (mSharePanel != null) {
            mSharePanel.show();
        }
    }

    /**
     * Type 2 and the praise state recorded in eventRefreshBean are posted for other screens on
     * every close, whatever the reason. The media player is released afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventRefreshBean.type = 2;
        EventBus.getDefault().post(eventRefreshBean);
        stopMedia();
    }

    /**
     * -1 is Activity.RESULT_OK, so a cancelled picker or pin screen does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 111:
                if (-1 == resultCode) {
                    if (data != null) {
                        // The picked gift arrives as a Serializable extra. The request always asks
                        // for one of it.
                        responseSysGiftBean = (ResponseSysGiftBean) data.getSerializableExtra("responseSysGiftBean");
                        // This local userId shadows the field. Both loginUserId and userId in the
                        // request get the logged-in account's id, not the event owner's.
                        String userId = AccountManager.getInstance().getAccount().id;
                        RequestAddGiftEventBean requestAddGiftEventBean = new RequestAddGiftEventBean();
                        requestAddGiftEventBean.loginUserId = userId;
                        requestAddGiftEventBean.userId = userId;
                        requestAddGiftEventBean.activityId = (activityId);
                        MMLog.i("activityId = " + activityId + "userId = " + userId);
                        RequestAddGiftEventBean.PresentsEntity presentsEntity = new RequestAddGiftEventBean.PresentsEntity();
                        presentsEntity.presentsId = responseSysGiftBean.id;
                        presentsEntity.presentsCount = 1;
                        MMLog.i("responseSysGiftBean.id =" + responseSysGiftBean.id);
                        requestAddGiftEventBean.presents.add(presentsEntity);
                        mPresenter.addEventGift(requestAddGiftEventBean);
                    }
                }
                break;
            case 123:
                if (-1 == resultCode) {
                    if (data != null) {
                        // The pin method defaults to 1 when the extra is missing. It is sent with
                        // the event owner's userId field and the event id.
                        int topEvent = data.getIntExtra("event_top_method", 1);
                        mPresenter.topEvent(userId, id, topEvent);
                    }
                }
                break;
        }

    }
}
