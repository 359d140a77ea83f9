/*
 * Shows one event's detail page to the logged-in viewer and forwards each sign-up, paid-chat,
 * gift, top, report and share action to the presenter. launch packs four extras, and initView
 * reads them together with the viewer's stored login bean to pick a bottom bar. One second after
 * initData, three presenter requests start; their answers come back through the View callbacks.
 * updateView writes the tvLimitPerson label that the click handlers later compare as text, and
 * checkIfPayChatSuccess sets the fee fields that decide whether a favorite tap pays first.
 * mContent carries the greeting from the dialogs to signUpEventSuccess, and MyHandler sets a flag
 * that ends the looping voice-icon animation.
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
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.CommonWebViewActivity;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.discovery.activity.PreviewImageActivity;
import com.gardabex.hobby.event.bean.EventRefreshBean;
import com.gardabex.hobby.event.bean.RequestAppilcationEventBean;
import com.gardabex.hobby.event.bean.ResponseEventInfoBean;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.event.bean.ResponseMarrigeBean;
import com.gardabex.hobby.event.bean.ResponsePublishEventBean;
import com.gardabex.hobby.event.contract.SinglePersonManDetailContract;
import com.gardabex.hobby.event.dialog.EventRightTopDialog;
import com.gardabex.hobby.event.fragment.SignUpMembersFragment;
import com.gardabex.hobby.event.presenter.SinglePersonManDetailPresenter;
import com.gardabex.hobby.gift.activity.EventSendGiftFirstActivity;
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
 * Serves as the presenter's View, and also receives the delete, report, top, list, exit and share
 * requests raised by EventRightTopDialog.
 */
public class SinglePersonWomanDetailActivity extends HobbyBaseActivity<SinglePersonManDetailContract.Presenter> implements SinglePersonManDetailContract.View, EventRightTopDialog.OnRequesterSelectedListener {

    /**
     * Intent extra keys: launch writes them and initView reads them back under the same names.
     */
    public static final String USER_ID = "user_id";
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String IM_ACCID = "im_accid";

    /**
     * Builds an explicit intent that stores each argument under its matching key; a null argument
     * arrives as a null extra and is read as null in initView.
     */
    public static void launch(Context activity, String userId, String id, String title, String im_accid) {
        Intent intent = new Intent(activity, SinglePersonWomanDetailActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(ID, id);
        intent.putExtra(TITLE, title);
        intent.putExtra(IM_ACCID, im_accid);
        activity.startActivity(intent);
    }

    @BindView(R.id.iv_beauty_help)
    ImageView ivBeautyHelp;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    TextView tvTitleLeft, tvTitleRight;
    ImageView ivEventCar;

    @BindView(R.id.tv_event_publish)
    TextView tvEventPublish;
    @BindView(R.id.tv_power_value)
    TextView tvPowerValue;
    @BindView(R.id.filter_up_left)
    LinearLayout filterUpLeft;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;

    @BindView(R.id.commentTv)
    TextView commentTv;
    @BindView(R.id.likeView)
    LikeView likeView;
    @BindView(R.id.loading)
    RelativeLayout loading;

    @BindView(R.id.filter_user_logo)
    MyUserPhoto filterUserLogo;
    @BindView(R.id.filter_user_logo_two2)
    ImageView filter_user_logo_two2;
    @BindView(R.id.tv_limit_person)
    TextView tvLimitPerson;
    @BindView(R.id.tv_who_send)
    TextView tvWhoSend;
    @BindView(R.id.ll_who_send)
    LinearLayout ll_who_send;
    @BindView(R.id.tv_deal_place)
    TextView tvDealPlace;
    @BindView(R.id.tv_who_buy)
    TextView tvWhoBuy;
    @BindView(R.id.tv_event_distance)
    TextView tvEventDistance;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.tv_movie_watching)
    TextView tvMovieWatching;
    @BindView(R.id.tv_dealWith_method)
    TextView tvDealWithMethod;
    @BindView(R.id.iv_voice_icon)
    ImageView ivVoiceIcon;
    @BindView(R.id.ll_man_bottom)
    RelativeLayout ll_man_bottom;
    @BindView(R.id.ll_woman_bottom)
    LinearLayout ll_woman_bottom;
    @BindView(R.id.tv_person_man_name)
    TextView tv_person_man_name;
    @BindView(R.id.tv_event_age)
    TextView tvEventAge;
    @BindView(R.id.iv_event_gender)
    ImageView ivEventGender;
    @BindView(R.id.iv_event_vip)
    ImageView ivEventVip;
    @BindView(R.id.iv_method_icon)
    ImageView ivMethodIcon;
    @BindView(R.id.tv_method_name)
    TextView tvMethodName;
    @BindView(R.id.iv_me_gift)
    ImageView iv_me_gift;
    @BindView(R.id.rl_sign_up_ed)
    RelativeLayout rl_sign_up_ed;
    @BindView(R.id.scrollView)
    LemonScrollView scrollView;
    @BindView(R.id.iv_cover_two)
    ImageView iv_cover_two;
    @BindView(R.id.iv_cover_three)
    ImageView iv_cover_three;
    @BindView(R.id.rl_me_favorite)
    RelativeLayout rl_me_favorite;
    @BindView(R.id.iv_me_favorite2)
    ImageView iv_me_favorite2;
    @BindView(R.id.iv_me_favorite)
    ImageView ivMeFavorite;
    @BindView(R.id.iv_set_top)
    ImageView iv_set_top;
    @BindView(R.id.tv_love_heart)
    TextView tvLoveHeart;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.iv_gift_logo)
    ImageView ivGiftLogo;
    @BindView(R.id.tv_watch_careful)
    TextView tvWatchCareful;
    @BindView(R.id.tv_video_auth)
    TextView tv_video_auth;

    /**
     * Carries the delayed message that ends the voice-icon animation loop after the recording's
     * length.
     */
    private MyHandler myHandler;
    private MediaPlayer mediaPlayer;
    /**
     * Stays false while the voice-icon animation should keep restarting; MyHandler sets it to true
     * once voiceTime milliseconds have passed since the tap.
     */
    private boolean voiceAnimTag;
    /**
     * The viewer's own profile, read from shared preferences. Its gender (0 or otherwise) picks
     * the bottom bar and the branch each sign-up gate takes.
     */
    private ResponseLoginBean userBean;
    /**
     * True when Utils.isOwn matches the event's userId; it switches the bottom bar to the owner
     * controls and shapes the top-right dialog.
     */
    private boolean isMyself;
    /**
     * Recording length in milliseconds, derived in updateView from voiceSeconds; for example, 3.5
     * seconds gives 3500.
     */
    private long voiceTime;
    private String userId = "";
    private String id = "";
    private String title = "";
    /**
     * Posted to EventBus from onDestroy; isPraise inside it is set by addCancelPraiseSuccess
     * whenever a like toggle completes.
     */
    private EventRefreshBean eventRefreshBean = new EventRefreshBean();
    private EventRightTopDialog eventRightTopDialog;
    private String userIcon = "";
    /**
     * Non-empty cover URLs in the order one, two, three, passed whole to PreviewImageActivity.
     */
    private List<String> imageUris = new ArrayList<>();
    /**
     * Voice URL set by updateView; an empty value makes the voice-row click do nothing.
     */
    private String finalVoicePath = "";
    private String imAccId = "";
    private String gender = "";
    private String videoAuth = "";
    private ResponseSysGiftBean responseSysGiftBean;
    private String userName = "";
    private String userLogo = "";
    private String userAge = "";
    private String userGender = "";
    private String activityId = "";
    /**
     * Filled by checkIfPayChatSuccess. While fee is 0 (its initial value too), favorite taps skip
     * payment; any other value sends payChat with payUserId, payAccount and priorityFee.
     */
    private int fee;
    private String payUserId = "";
    private int priorityFee;
    /**
     * The diamond or coin amount picked by priorityFee. It stays 0 until a response with
     * priorityFee 1 or 2 arrives.
     */
    private int payAccount;
    /**
     * The viewer's application status on this event; a nonzero value on someone else's event shows
     * the signed-up bar.
     */
    private int ownStatus;
    protected BottomSheet mSharePanel;
    private String shareImage = "";
    private String shareContent = "";
    private String shareTitle = "";
    /**
     * Pending attenders first, then confirmed attenders, handed together to SignUpMembersFragment.
     */
    private List<Object> atteners = new ArrayList<>();
    /**
     * Greeting text from a dialog or a payChatSuccess branch. When it is empty, signUpEventSuccess
     * sends a fixed gift-sign-up message instead.
     */
    private String mContent = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_single_person_woman_detail;
    }

    @Override
    protected void initView() {
        // Created in initView, which runs on the main thread, so the no-argument Handler binds to
        // the main looper and its message can touch activity state.
        myHandler = new MyHandler(this);
        // Must run before any @BindView field is used, and every step below depends on them.
        ButterKnife.bind(this);
        // userBean is dereferenced right away, so the registration bean must already be stored
        // under this key.
        userBean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info",
                new TypeToken<ResponseLoginBean>() {
                }.getType());
        // A viewer gender of 0 shows ll_man_bottom and any other value shows ll_woman_bottom; the
        // own-event check below and updateView can hide these again.
        if (userBean.gender == 0) {
            ll_man_bottom.setVisibility(View.VISIBLE);
            ll_woman_bottom.setVisibility(View.GONE);
        } else {
            ll_woman_bottom.setVisibility(View.VISIBLE);
            ll_man_bottom.setVisibility(View.GONE);
        }
        // These may be null when the activity is started without launch.
        userId = getIntent().getStringExtra(USER_ID);
        id = getIntent().getStringExtra(ID);
        title = getIntent().getStringExtra(TITLE);
        imAccId = getIntent().getStringExtra(IM_ACCID);
        ivTitleLeft.setVisibility(View.VISIBLE);
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.drawable.event_more_icon);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText(title);
        // One player is reused for every playback; playerVoiceWorker resets it and stopMedia
        // releases it when the activity is destroyed.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // A null userId is passed as "" so that isOwn always gets a string.
        if (Utils.isOwn(userId != null ? userId : "")) {
            ll_woman_bottom.setVisibility(View.GONE);
            rl_me_favorite.setVisibility(View.VISIBLE);
            isMyself = true;
        }
        // Built only after isMyself is settled, because the dialog receives that flag when it is
        // constructed.
        eventRightTopDialog = new EventRightTopDialog(this, this, isMyself);
        // The panel is built once, but its listener reads shareTitle, shareContent and shareImage
        // at tap time, so the values updateView and the image task fill in later are the ones
        // shared. which is the tapped share-menu item and is passed on to Utils.shareContent.
        mSharePanel = new BottomSheet.Builder(this).grid().sheet(R.menu.share).title(R.string.share).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ShareContent shareContent1 = new ShareContentWebpage(shareTitle, shareContent, RequestConstants.API_PRODUCT_BASE_URL + "hobby-share.html?inviterid=INVITER_ID", shareImage);
                Utils.shareContent(SinglePersonWomanDetailActivity.this, which, shareContent1, "活动");
            }
        }).build();
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs on a main-thread Handler 1000 ms after initData. The three requests are
        // independent: event info returns through updateView, and pay-chat status through
        // checkIfPayChatSuccess. Until the latter arrives, fee stays 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.loadLocalData(userId, id);
                mPresenter.getChatTips();
                mPresenter.checkIfPayChat(imAccId);
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the stored video-auth, credit and percent
        // values read by later dialogs are refreshed through judgeEventNumSuccess.
        mPresenter.judgeEventNum();
    }

    @Override
    public SinglePersonManDetailContract.Presenter initPresenter() {
        return new SinglePersonManDetailPresenter(this);
    }

    @Override
    public void updateView(final ResponseEventInfoBean responseEventInfoBean) {
        // First caches the originator fields that later clicks, the gift screen and chat launches
        // read, then fills every widget from the response.
        loading.setVisibility(View.GONE);
        userIcon = responseEventInfoBean.activityInfo.originator.userIcon;
        gender = "" + responseEventInfoBean.activityInfo.originator.gender;
        videoAuth = "" + responseEventInfoBean.activityInfo.originator.videoAuthStatus;
        ownStatus = responseEventInfoBean.activityInfo.ownAppStatus;
        userName = responseEventInfoBean.activityInfo.originator.nickName;
        userLogo = responseEventInfoBean.activityInfo.originator.userIcon;
        userGender = "" + responseEventInfoBean.activityInfo.originator.gender;
        shareTitle = responseEventInfoBean.activityInfo.title;
        shareContent = "说走就走，还不是因为有个志趣相投的你。";
        if (responseEventInfoBean.activityInfo.originator.memberFlag == 1) {
            filter_user_logo_two2.setVisibility(View.VISIBLE);
        } else {
            filter_user_logo_two2.setVisibility(View.GONE);
        }
        // A like toggle sends 1 for like and 0 for unlike with the event id; the result comes back
        // through addCancelPraiseSuccess.
        likeView.setLikeCount(responseEventInfoBean.activityInfo.praiseCount);
        likeView.setHasLike(responseEventInfoBean.activityInfo.hasPraise);
        commentTv.setText(responseEventInfoBean.activityInfo.readCount + "");
        likeView.setOnLikeListeners(new LikeView.OnLikeListeners() {
            @Override
            public void like(boolean isLike) {
                mPresenter.addCancelPraise(responseEventInfoBean.activityInfo.id, isLike ? 1 : 0);
            }
        });
        // Resolves a local file path for the share image on a background thread. onPostExecute
        // runs on the main thread and sets shareImage, falling back to desk_icon.png in the app's
        // files directory when no path comes back. Until then shareImage stays "".
        AsyncTask<Object, Integer, String> loadImageTask = new AsyncTask<Object, Integer, String>() {

            @Override
            protected String doInBackground(Object... params) {
                return params != null && params.length > 0 ? Utils.getLocalImagePath(params[0].toString()) : "";
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (TextUtils.isEmpty(s)) {
                    shareImage = getFilesDir() + File.separator + "desk_icon.png";
                } else {
                    shareImage = FileUtil.getNewPhotoPath(s);
                }
            }
        };
        // When the organizer has no icon, a fixed remote image is resolved instead.
        loadImageTask.execute(TextUtils.isEmpty(userIcon) ? "http://img2.imgtn.bdimg.com/it/u=1939271907,257307689&fm=21&gp=0.jpg" : userIcon);
        // A videoAuthStatus of 1 hides both the unverified tag and its hint link; any other value
        // shows them.
        if (responseEventInfoBean.activityInfo.originator.videoAuthStatus == 1) {
            tv_video_auth.setVisibility(View.GONE);
            tvWatchCareful.setVisibility(View.GONE);
        } else {
            tv_video_auth.setVisibility(View.VISIBLE);
            tvWatchCareful.setVisibility(View.VISIBLE);
        }

        // The fragment is added only when at least one attender exists, so an event with no
        // applicants shows no member list.
        atteners.addAll(responseEventInfoBean.pendingAttender);
        atteners.addAll(responseEventInfoBean.activityAttender);
        if (atteners != null && atteners.size() > 0) {
            addFragment(atteners);
        }

        finalVoicePath = responseEventInfoBean.activityInfo.voice;
        // voiceSeconds is scaled to milliseconds and the cast drops any fraction; 2.5 gives 2500,
        // and 0.0004 gives 0.
        voiceTime = (long) (responseEventInfoBean.activityInfo.voiceSeconds * 1000.0);

        // imageUris keeps the covers in order, one, two, three, skipping empty ones. The preview
        // clicks below pass each cover's position within this list.
        if (!TextUtils.isEmpty(responseEventInfoBean.activityInfo.coverOne)) {
            imageUris.add(responseEventInfoBean.activityInfo.coverOne);
        } else {
            ivCover.setVisibility(View.GONE);
        }

        // Cover two stays hidden unless it has a URL; if it has one, its index in imageUris
        // depends on whether cover one was present.
        if (!TextUtils.isEmpty(responseEventInfoBean.activityInfo.coverTwo)) {
            imageUris.add(responseEventInfoBean.activityInfo.coverTwo);
            iv_cover_two.setVisibility(View.VISIBLE);
            Glide.with(this).load(responseEventInfoBean.activityInfo.coverTwo).placeholder(R.drawable.bg_home_error).transform(new CenterCrop(SinglePersonWomanDetailActivity.this), new GlideRoundTransform(SinglePersonWomanDetailActivity.this, 1)).into(iv_cover_two);
        }

        // For another user's event the viewer has already applied to, the signed-up bar replaces
        // both bottom bars, as signUpEventSuccess does after a new sign-up.
        if (!isMyself && ownStatus != 0) {
            rl_sign_up_ed.setVisibility(View.VISIBLE);
            ll_woman_bottom.setVisibility(View.GONE);
            rl_me_favorite.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(responseEventInfoBean.activityInfo.coverThree)) {
            imageUris.add(responseEventInfoBean.activityInfo.coverThree);
            iv_cover_three.setVisibility(View.VISIBLE);
            Glide.with(this).load(responseEventInfoBean.activityInfo.coverThree).placeholder(R.drawable.bg_home_error).transform(new CenterCrop(SinglePersonWomanDetailActivity.this), new GlideRoundTransform(SinglePersonWomanDetailActivity.this, 1)).into(iv_cover_three);
        }
        // Cover one is always loaded; when it is empty, ivCover was already hidden above.
        Glide.with(this).load(responseEventInfoBean.activityInfo.coverOne).placeholder(R.drawable.bg_home_error).transform(new CenterCrop(SinglePersonWomanDetailActivity.this), new GlideRoundTransform(SinglePersonWomanDetailActivity.this, 1)).into(ivCover);
        // Organizer gender 0 uses the woman placeholder and any other value the man placeholder;
        // the same test picks the gender icon and age color below.
        if (responseEventInfoBean.activityInfo.originator.gender == 0) {
            Glide.with(this).load(responseEventInfoBean.activityInfo.originator.userIcon).placeholder(R.drawable.woman_error).transform(new CenterCrop(SinglePersonWomanDetailActivity.this), new GlideRoundTransform(SinglePersonWomanDetailActivity.this, 1)).into(filterUserLogo);
        } else {
            Glide.with(this).load(responseEventInfoBean.activityInfo.originator.userIcon).placeholder(R.drawable.man_error).transform(new CenterCrop(SinglePersonWomanDetailActivity.this), new GlideRoundTransform(SinglePersonWomanDetailActivity.this, 1)).into(filterUserLogo);
        }
        tv_person_man_name.setText(responseEventInfoBean.activityInfo.originator.nickName);
        if (responseEventInfoBean.activityInfo.originator.gender == 0) {
            ivEventGender.setImageResource(R.drawable.ic_home_sex_female);
            tvEventAge.setTextColor(getResources().getColor(R.color.text_filter_five_color));
        } else {
            ivEventGender.setImageResource(R.drawable.ic_home_sex_man);
            tvEventAge.setTextColor(getResources().getColor(R.color.blue_light));
        }
        // Converts the millisecond birthday to a date string and then to an age via CalendarUtils;
        // userAge is later passed to the gift screen.
        String resultBirthDay = CalendarUtils.getTimeByMillonSecond(responseEventInfoBean.activityInfo.originator.birthday);
        int showage = CalendarUtils.showage(resultBirthDay);
        userAge = showage + "";
        tvEventAge.setText(showage + "");
        // Only a level above 0 shows the VIP badge, with the image chosen by Utils.setVipLevel.
        if (responseEventInfoBean.activityInfo.originator.level > 0) {
            ivEventVip.setVisibility(View.VISIBLE);
            Utils.setVipLevel(responseEventInfoBean.activityInfo.originator.level, ivEventVip);
        } else {
            ivEventVip.setVisibility(View.GONE);
        }
        // Rounds to two decimals, so 3.456 becomes 3.46 and is shown followed by km.
        String result = String.format("%.2f", responseEventInfoBean.activityInfo.distance);
        String con = result + "km";
        tvEventDistance.setText(con);
        tvEventPublish.setText("发布邀约");
        // title comes from the launch extra; every branch shows the event's own title text.
        if (title.equals("电影")) {
            tvDealWithMethod.setText(responseEventInfoBean.activityInfo.title);
        } else if (title.equals("旅行")) {
            String travelInfo = responseEventInfoBean.activityInfo.extInfo;//JSON 字符串
            ResponseMarrigeBean bean = new Gson().fromJson(travelInfo, ResponseMarrigeBean.class);
            if (responseEventInfoBean == null)
                return;
            tvDealWithMethod.setText(responseEventInfoBean.activityInfo.title);
        } else {
            tvDealWithMethod.setText(responseEventInfoBean.activityInfo.title);
        }
        // Maps paymentFlag to a fixed label. Flags 0 and 1 share a label, and any value not listed
        // leaves the view's existing text.
        if (responseEventInfoBean.activityInfo.paymentFlag == 0) {
            tvWhoBuy.setText("我买单");
        } else if (responseEventInfoBean.activityInfo.paymentFlag == 1) {
            tvWhoBuy.setText("我买单");
        } else if (responseEventInfoBean.activityInfo.paymentFlag == 2) {
            tvWhoBuy.setText("你买单");
        } else if (responseEventInfoBean.activityInfo.paymentFlag == 3) {
            tvWhoBuy.setText("AA");
        } else if (responseEventInfoBean.activityInfo.paymentFlag == 10) {
            tvWhoBuy.setText("我承担全部");
        } else if (responseEventInfoBean.activityInfo.paymentFlag == 11) {
            tvWhoBuy.setText("来回交通费我承担");
        } else if (responseEventInfoBean.activityInfo.paymentFlag == 12) {
            tvWhoBuy.setText("承担2000以内费用");
        } else if (responseEventInfoBean.activityInfo.paymentFlag == 13) {
            tvWhoBuy.setText("承担3000以内费用");
        } else if (responseEventInfoBean.activityInfo.paymentFlag == 14) {
            tvWhoBuy.setText("承担5000以内费用");
        } else if (responseEventInfoBean.activityInfo.paymentFlag == 21) {
            tvWhoBuy.setText("希望男方买单");
        } else if (responseEventInfoBean.activityInfo.paymentFlag == 22) {
            tvWhoBuy.setText("你丑你买单");
        } else if (responseEventInfoBean.activityInfo.paymentFlag == 23) {
            tvWhoBuy.setText("我胸大你承担");
        } else if (responseEventInfoBean.activityInfo.paymentFlag == 24) {
            tvWhoBuy.setText("剪刀石头布");
        }
        if (TextUtils.isEmpty(responseEventInfoBean.activityInfo.remark)) {
            tvMovieWatching.setText("未添加备注");
        } else {
            tvMovieWatching.setText(responseEventInfoBean.activityInfo.remark);
        }
        // A positive length is shown with a '' suffix, so 12 shows as 12''. Otherwise the voice
        // row is hidden and cannot be tapped.
        if (responseEventInfoBean.activityInfo.voiceSeconds > 0) {
            tvVoiceTime.setText(responseEventInfoBean.activityInfo.voiceSeconds + "''");
        } else {
            ll_voice.setVisibility(View.GONE);
        }
        // attendersMale is tested first, so when both flags are 1 the men-only label wins. Click
        // handlers and payChatSuccess compare this exact text, so these strings must stay
        // identical to theirs.
        if (responseEventInfoBean.activityInfo.attendersMale == 1) {
            tvLimitPerson.setText("仅限男士");
        } else if (responseEventInfoBean.activityInfo.attendersFemale == 1) {
            tvLimitPerson.setText("仅限女士");
        } else {
            tvLimitPerson.setText("男女不限");
        }
        // receptionFlag 0 hides the pickup row entirely; 1 and 2 set its label, and other values
        // leave it unchanged.
        if (responseEventInfoBean.activityInfo.receptionFlag == 0) {
            tvWhoSend.setText("不接送");
            ll_who_send.setVisibility(View.GONE);
        } else if (responseEventInfoBean.activityInfo.receptionFlag == 1) {
            tvWhoSend.setText("我接送");
        } else if (responseEventInfoBean.activityInfo.receptionFlag == 2) {
            tvWhoSend.setText("需接送我");
        }
        tvDealPlace.setText("" + responseEventInfoBean.activityInfo.address);
        // dateType 0 and 1 share a label. For 3, activityDate must be a decimal millisecond
        // string, since Long.parseLong throws on anything else.
        if (responseEventInfoBean.activityInfo.dateType == 1 || responseEventInfoBean.activityInfo.dateType == 0) {
            tvDealTime.setText("不限时间");
        } else if (responseEventInfoBean.activityInfo.dateType == 2) {
            tvDealTime.setText("平时周末");
        } else if (responseEventInfoBean.activityInfo.dateType == 3) {
            String result2 = CalendarUtils.stampToDate2(Long.parseLong(responseEventInfoBean.activityInfo.activityDate));
            tvDealTime.setText(result2);
        } else if (responseEventInfoBean.activityInfo.dateType == 11) {
            tvDealTime.setText("近期出发");
        } else if (responseEventInfoBean.activityInfo.dateType == 12) {
            tvDealTime.setText("某个周末");
        } else if (responseEventInfoBean.activityInfo.dateType == 13) {
            tvDealTime.setText("可商议");
        } else if (responseEventInfoBean.activityInfo.dateType == 14) {
            tvDealTime.setText("说走就走");
        }
    }

    @Override
    public void cancelEventSuccess() {
        // finish triggers onDestroy, which posts the refresh event and stops audio.
        MainThreadPostUtils.toast("活动取消成功");
        finish();
    }

    @Override
    public void topEventSuccess() {
        MainThreadPostUtils.toast("活动置顶成功");
    }

    @Override
    public void signInEventSuccess() {

    }

    @Override
    public void cancelSignUpEventSuccess() {

    }

    @Override
    public void addEventGiftSuccess(ResponsePublishEventBean responsePublishEventBean) {

    }

    @Override
    public void signUpEventSuccess() {
        // Swaps in the signed-up bar and opens chat with the organizer's IM account. The gift path
        // in onActivityResult does not set mContent, so it sends either an earlier greeting or the
        // fixed gift message when none exists.
        rl_sign_up_ed.setVisibility(View.VISIBLE);
        ll_woman_bottom.setVisibility(View.GONE);
        rl_me_favorite.setVisibility(View.GONE);
        if (TextUtils.isEmpty(mContent)) {
            Utils.startChat(SinglePersonWomanDetailActivity.this, "我带礼物报名了您的活动", imAccId, tv_person_man_name.getText().toString().trim(), gender, videoAuth);
        } else {
            Utils.startChat(SinglePersonWomanDetailActivity.this, mContent, imAccId, tv_person_man_name.getText().toString().trim(), gender, videoAuth);
        }
    }

    @Override
    public void masterSignInEventSuccess() {

    }

    @Override
    public void masterSignInEventFailed() {

    }

    @Override
    public void sendGiftSuccess() {
        MainThreadPostUtils.toast("送礼成功");
    }

    @Override
    public void showCommentList(ArrayList<AcyCommentsBean> responseObj) {

    }

    @Override
    public void castChatSuccess() {

    }

    @Override
    public void addCommentSuccess() {

    }

    @Override
    public void addPresentSuccess() {

    }

    @Override
    public void checkIfPayChatSuccess(ResponseEventMsgHeaderBean responseEventMsgHeaderBean) {
        // Caches the payment terms for later favorite taps. For example, priorityFee 2 with
        // coinFee 30 gives payAccount 30; a priorityFee other than 1 or 2 leaves payAccount as it
        // was.
        fee = responseEventMsgHeaderBean.fee;
        priorityFee = responseEventMsgHeaderBean.priorityFee;
        payUserId = responseEventMsgHeaderBean.userId;
        if (responseEventMsgHeaderBean.priorityFee == 1) {
            payAccount = responseEventMsgHeaderBean.diamondFee;
        } else if (responseEventMsgHeaderBean.priorityFee == 2) {
            payAccount = responseEventMsgHeaderBean.coinFee;
        }
    }

    @Override
    public void payChatSuccess() {
        // Runs after payment and repeats the gender gate from the favorite taps. In the women-only
        // and unrestricted cases a gender-0 viewer is signed up at once with a fixed greeting
        // rather than shown the chat dialog. A label outside the three known strings does nothing.
        if (isMyself) {
            MainThreadPostUtils.toast("这是自己");
        } else {
            String limitPersonStr = tvLimitPerson.getText().toString().trim();
            if (limitPersonStr.equals("仅限男士")) {
                if (userBean.gender == 1) {
                    showEventChatDialog(this, imAccId, tv_person_man_name.getText().toString().trim(), gender, videoAuth);
                    showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                } else {
                    MainThreadPostUtils.toast("仅限男士");
                }
            } else if (limitPersonStr.equals("仅限女士")) {
                if (userBean.gender == 0) {
                    mContent = "我感兴趣";
                    mPresenter.signUpEvent(userId, id);
                    showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                } else {
                    MainThreadPostUtils.toast("仅限女士");
                }
            } else if (limitPersonStr.equals("男女不限")) {
                if (userBean.gender == 0) {
                    mContent = "我感兴趣";
                    mPresenter.signUpEvent(userId, id);
                    showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                } else {
                    showEventChatDialog(this, imAccId, tv_person_man_name.getText().toString().trim(), gender, videoAuth);
                }
            }
        }
    }

    @Override
    public void payChatFailure() {
        // Payment failure only shows the pay-chat dialog; no fee field changes.
        Utils.showPayChatDialog(this);
    }

    @Override
    public void judgeEventNumSuccess(ResponseEventNumBean responseEventNumBean) {
        // Stores the viewer's current auth values; showManyEventOfflineCashDialog2 reads the
        // video-auth flag to decide whether to prompt.
        if (responseEventNumBean.videoAuthStatus == 1) {
            HobbySharedPreferences.setVideoAuth(true);
        } else {
            HobbySharedPreferences.setVideoAuth(false);
        }
        HobbySharedPreferences.setCreditAuth(responseEventNumBean.integral);
        HobbySharedPreferences.setPercentAuth(responseEventNumBean.percent);
    }

    @Override
    public void getChatTipsSuccess() {

    }

    @Override
    public void addCancelPraiseSuccess(int hasAdd) {
        // Records the outcome for the EventBus post in onDestroy: hasAdd 0 stores isPraise 1 and
        // hasAdd 1 stores 2; any other value leaves the previous state.
        if (hasAdd == 0) {
            eventRefreshBean.isPraise = 1;
        } else if (hasAdd == 1) {
            eventRefreshBean.isPraise = 2;
        }
    }

    @Override
    public void reportEventSuccess() {
        MainThreadPostUtils.toast("举报成功");
    }

    @OnClick({R.id.iv_title_left, R.id.iv_title_right, R.id.filter_user_logo, R.id.tv_watch_careful, R.id.iv_set_top, R.id.iv_me_gift, R.id.iv_me_favorite, R.id.iv_me_favorite2, R.id.ll_voice, R.id.iv_cover_two, R.id.iv_cover_three, R.id.iv_cover, R.id.rl_sign_up_ed})
    public void onViewClicked(View view) {
        // Single ButterKnife entry point for every listed view; the ids here must match the
        // @OnClick list.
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
                // The owner opens their own profile screen, and anyone else opens the organizer's
                // profile by userId.
                if (isMyself) {
                    Intent intent1 = new Intent(this, UserDetailActivity.class);
                    startActivity(intent1);
                } else {
                    PersonalDetailActivity.launch(SinglePersonWomanDetailActivity.this, userId);
                }
                break;
            case R.id.iv_me_gift:
                Intent intent = new Intent(this, EventSendGiftFirstActivity.class);
                intent.putExtra("userName", userName);
                intent.putExtra("userLogo", userLogo);
                intent.putExtra("userAge", userAge);
                intent.putExtra("userGender", userGender);
                // Request code 112 routes the chosen gift back to onActivityResult, which signs up
                // with it.
                startActivityForResult(intent, 112);
                break;
            case R.id.ll_voice:
                // Resets the stop flag, schedules the 0x6e message to fire after voiceTime ms, and
                // starts the 500 ms pulse loop and playback. For example, with voiceTime 3000 the
                // pulse repeats until the first cycle that ends after the flag is set.
                if (!TextUtils.isEmpty(finalVoicePath)) {
                    voiceAnimTag = false;
                    myHandler.sendEmptyMessageDelayed(0x6e, voiceTime);
                    startAnimation2(ivVoiceIcon, 500);
                    playerVoiceWorker();
                }
                break;
            case R.id.iv_me_favorite:
                // With no fee, the tvLimitPerson label chosen in updateView decides the branch.
                // Gender 1 passes the men-only gate and gender 0 the women-only gate; the
                // unrestricted label lets everyone through to the chat dialog and the video-auth
                // prompt.
                if (fee == 0) {
                    if (isMyself) {
                        MainThreadPostUtils.toast("这是自己");
                    } else {
                        String limitPersonStr = tvLimitPerson.getText().toString().trim();
                        if (limitPersonStr.equals("仅限男士")) {
                            if (userBean.gender == 1) {
                                showEventChatDialog(this, imAccId, tv_person_man_name.getText().toString().trim(), gender, videoAuth);
                                showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                            } else {
                                MainThreadPostUtils.toast("仅限男士");
                            }
                        } else if (limitPersonStr.equals("仅限女士")) {
                            if (userBean.gender == 0) {
                                showEventChatDialog(this, imAccId, tv_person_man_name.getText().toString().trim(), gender, videoAuth);
                                showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                            } else {
                                MainThreadPostUtils.toast("仅限女士");
                            }
                        } else if (limitPersonStr.equals("男女不限")) {
                            showEventChatDialog(this, imAccId, tv_person_man_name.getText().toString().trim(), gender, videoAuth);
                            showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                        }
                    }
                } else {
                    // With a fee, payment happens first, and payChatSuccess or payChatFailure
                    // carries the flow on.
                    mPresenter.payChat(payUserId, payAccount, priorityFee);
                }
                break;
            case R.id.iv_me_favorite2:
                // Same flow as iv_me_favorite, for the second favorite button.
                if (fee == 0) {
                    if (isMyself) {
                        MainThreadPostUtils.toast("这是自己");
                    } else {
                        String limitPersonStr = tvLimitPerson.getText().toString().trim();
                        if (limitPersonStr.equals("仅限男士")) {
                            if (userBean.gender == 1) {
                                showEventChatDialog(this, imAccId, tv_person_man_name.getText().toString().trim(), gender, videoAuth);
                                showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                            } else {
                                MainThreadPostUtils.toast("仅限男士");
                            }
                        } else if (limitPersonStr.equals("仅限女士")) {
                            if (userBean.gender == 0) {
                                showEventChatDialog(this, imAccId, tv_person_man_name.getText().toString().trim(), gender, videoAuth);
                                showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                            } else {
                                MainThreadPostUtils.toast("仅限女士");
                            }
                        } else if (limitPersonStr.equals("男女不限")) {
                            showEventChatDialog(this, imAccId, tv_person_man_name.getText().toString().trim(), gender, videoAuth);
                            showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                        }
                    }
                } else {
                    mPresenter.payChat(payUserId, payAccount, priorityFee);
                }
                break;
            case R.id.iv_set_top:
                Intent intentTopEvent = new Intent(this, TopEventActivity.class);
                // Request code 123 returns the chosen top duration to onActivityResult.
                startActivityForResult(intentTopEvent, 123);
                break;
            case R.id.iv_cover_two:
                // Cover two sits at index 0 when cover one is hidden, otherwise at 1. For example,
                // with covers two and three only, imageUris is [two, three] and tapping two opens
                // index 0.
                PreviewImageActivity.launch(SinglePersonWomanDetailActivity.this, imageUris, ivCover.getVisibility() == View.GONE ? 0 : 1);
                break;
            case R.id.iv_cover_three:
                // Cover three, when shown, is always the last entry of imageUris.
                PreviewImageActivity.launch(SinglePersonWomanDetailActivity.this, imageUris, imageUris.size() - 1);
                break;
            case R.id.iv_cover:
                PreviewImageActivity.launch(SinglePersonWomanDetailActivity.this, imageUris, 0);
                break;
            case R.id.rl_sign_up_ed:
                MyMessageActivity.launch(SinglePersonWomanDetailActivity.this, imAccId, tv_person_man_name.getText().toString().trim(), gender, videoAuth);
                break;
            case R.id.tv_watch_careful:
                // Opens the help article in the in-app web view.
                CommonWebViewActivity.launch(SinglePersonWomanDetailActivity.this, "http://www.events-portal.example/article-detailbanner-id-27.html", "如何识别");
                break;
        }
    }

    /**
     * Shows the greeting dialog with the viewer's gender. A callback whose content equals the
     * member keyword opens the custom-message dialog, but only for members or video-verified
     * viewers. Any other content becomes mContent and starts sign-up.
     */
    private void showEventChatDialog(Activity context, final String accId, final String name, final String gender, final String videoAuth) {
        EventOneDialog.Builder builder = new EventOneDialog.Builder(context);
        View layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_send_event_hello, null);
        builder.setContentView(layoutView);
        builder.setAccId(accId).setChatName(name).setGender(userBean.gender + "").setOkButton(new EventOneDialog.MyCallBack() {

            @Override
            public void callBack(String content) {
                if (content.equals("会员")) {
                    if (userBean.memberFlag > 0 || userBean.videoAuthStatus == 1) {
                        showEventCustomDialog(context, accId, name);
                    } else {
                        MainThreadPostUtils.toast("只有会员用户享有此项权利");
                    }
                } else {
                    mContent = content;
                    mPresenter.signUpEvent(userId, id);
                }
            }
        }).create().show();
    }

    /**
     * Prompts only when the stored video-auth flag is false; the OK button opens
     * UserVideoActivity.
     */
    private void showManyEventOfflineCashDialog2(String content) {
        if (!HobbySharedPreferences.getVideoAuth()) {
            SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(this);
            View layoutView = LayoutInflater.from(this).inflate(R.layout.dialog_video_auth, null);
            builder.setContentView(layoutView);
            builder.setMessage(content).setOkButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(UserVideoActivity.class);
                }
            }).create().show();
        }
    }

    /**
     * The typed message becomes mContent, so signUpEventSuccess sends it as the first chat line.
     */
    private void showEventCustomDialog(Context context, final String accId, final String name) {
        EventTwoDialog.Builder builder = new EventTwoDialog.Builder(context);
        View layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_event_custom_message, null);
        builder.setContentView(layoutView);
        builder.setAccId(accId).setChatName(name).setCallBack(new EventTwoDialog.MyCallBack() {
            @Override
            public void callBack(String content) {
                mContent = content;
                mPresenter.signUpEvent(userId, id);
            }
        }).create().show();
    }

    /**
     * Static, with a SoftReference to the activity, so a pending delayed message does not keep the
     * activity strongly reachable. If the reference has been cleared, the message is ignored.
     */
    private static class MyHandler extends Handler {
        private SoftReference<SinglePersonWomanDetailActivity> softReference;

        public MyHandler(SinglePersonWomanDetailActivity context) {
            softReference = new SoftReference<SinglePersonWomanDetailActivity>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SinglePersonWomanDetailActivity activity = softReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // The only code handled; the voice-row click sends it after voiceTime ms to
                    // stop the pulse loop.
                    case 0x6e:
                        activity.voiceAnimTag = true;
                        break;
                }
            }
        }
    }

    /**
     * 开始动画
     */
    private void startAnimation2(ImageView iv, long time) {
        // Shrinks the icon to 10% and back on both axes over time ms. The listener on the X
        // animator restarts the pulse on ivVoiceIcon at 500 ms after each cycle until voiceAnimTag
        // is true, which makes the loop.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(iv, "scaleX", 1.0f, 0.1f, 1.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(iv, "scaleY", 1.0f, 0.1f, 1.0f);
        animator1.setDuration(time).start();
        animator2.setDuration(time).start();
        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!voiceAnimTag) {
                    startAnimation2(ivVoiceIcon, 500);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * 播放声音
     */
    private void playerVoiceWorker() {
        try {
            // reset returns the player to the idle state so setDataSource is accepted on repeated
            // taps. Any of the caught exceptions is printed and that playback is skipped.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(finalVoicePath);
            // prepareAsync() buffers a remote voice URL off the main thread, and playback starts
            // once the player reports it is prepared.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // prepareAsync() buffers a remote voice URL off the main thread; playback begins when
            // the player reports it is prepared.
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
     * 停止音频
     */
    private void stopMedia() {
        // stop then release; after release this player cannot be used again, so this runs only
        // from onDestroy.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    private void addFragment(List<Object> list) {
        // Adds the member list into fl_sign_up_fragment; each call adds another fragment instance
        // instead of replacing one.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        SignUpMembersFragment fragment = SignUpMembersFragment.getInstanceFragment(list);
        fragmentTransaction.add(R.id.fl_sign_up_fragment, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onRequestDelete() {
        // The delete request cancels this event; on success, cancelEventSuccess closes the page.
        mPresenter.cancelEvent(userId, id);
    }

    @Override
    public void onRequestReport() {
        // The reporter is the logged-in account, and the event id is parsed as an int, which
        // throws NumberFormatException for non-numeric ids.
        ReportDialog reportDialog = new ReportDialog(this, new ReportDialog.ReportDialogInterface() {
            @Override
            public void onCommitClick(String content) {
                String reportUser = AccountManager.getInstance().getAccount().id;
                mPresenter.reportEvent(Integer.parseInt(id), content, reportUser);
            }
        });
        reportDialog.show();
    }

    @Override
    public void onRequestTopEvent() {

    }

    @Override
    public void onRequestEventList() {
        // Opens the viewer's event list.
        MyEventListActivity.launch(SinglePersonWomanDetailActivity.this);
    }

    @Override
    public void exitEvent() {

    }

    @Override
    public void share() {
        // Shows the panel built in initView; the share values are read only when an item is
        // tapped.
        if (mSharePanel != null) {
            mSharePanel.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts refresh type 2 with the last praise state to EventBus subscribers, then stops and
        // releases the player.
        eventRefreshBean.type = 2;
        EventBus.getDefault().post(eventRefreshBean);
        stopMedia();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // After a gift is chosen, builds an application request for this event with the
            // organizer as creator and the logged-in user as attendee, carrying the gift id and
            // count.
            case 112:
                if (RESULT_OK == resultCode && data != null) {
                    responseSysGiftBean = (ResponseSysGiftBean) data.getSerializableExtra("responseSysGiftBean");
                    RequestAppilcationEventBean requestAppilcationEventBean = new RequestAppilcationEventBean();
                    String loginUserId = AccountManager.getInstance().getAccount().id;
                    requestAppilcationEventBean.activityId = id;
                    requestAppilcationEventBean.creatorId = userId;
                    requestAppilcationEventBean.attendId = loginUserId;
                    RequestAppilcationEventBean.PresentsEntity presentsEntity = new RequestAppilcationEventBean.PresentsEntity();
                    presentsEntity.presentsId = responseSysGiftBean.id;
                    presentsEntity.presentsCount = responseSysGiftBean.giftCount;
                    requestAppilcationEventBean.presents.add(presentsEntity);
                    mPresenter.signUpEvent(requestAppilcationEventBean);
                }
                break;
            case 123:
                if (RESULT_OK == resultCode && data != null) {
                    // Reads the chosen top duration, defaulting to 1 when the extra is missing,
                    // and asks the presenter to top the event.
                    int manyDays = data.getIntExtra("event_top_method", 1);
                    mPresenter.topEvent(userId, id, manyDays);
                }
                break;
        }
    }
}
