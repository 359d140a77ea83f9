/*
 * Shows the detail screen for one event, which the event's publisher and other users both open.
 * initView reads the ids from the launch intent and prepares the views, the player and the share
 * panel. A second later initData asks the presenter for the event, and updateView draws the
 * result. Taps on the apply button go through gender checks and chat dialogs before signUpEvent is
 * called, and signUpEventSuccess then opens a chat using mContent, which the earlier dialog set.
 * Add-gift and set-top results come back through onActivityResult with request codes 111 and 123,
 * and adding a gift triggers a delayed reload.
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
import com.gardabex.hobby.gift.activity.EventSendGiftFirstActivity;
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
 * Implements the presenter's View callbacks and the top-right menu's request listener, so the
 * delete, report and event-list choices from that menu come straight back into this activity.
 */
public class SinglePersonManDetailActivity extends HobbyBaseActivity<SinglePersonManDetailContract.Presenter> implements SinglePersonManDetailContract.View, EventRightTopDialog.OnRequesterSelectedListener {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    @BindView(R.id.loading)
    RelativeLayout loading;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.scrollView)
    LemonScrollView scrollView;
    @BindView(R.id.tv_limit_person)
    TextView tvLimitPerson;
    @BindView(R.id.tv_event_publish)
    TextView tvEventPublish;
    @BindView(R.id.tv_event_age)
    TextView tvEventAge;

    @BindView(R.id.iv_event_gender)
    ImageView ivEventGender;
    @BindView(R.id.iv_event_vip)
    ImageView ivEventVip;

    @BindView(R.id.filter_up_left)
    LinearLayout filterUpLeft;
    @BindView(R.id.iv_event_car)
    ImageView ivEventCar;
    @BindView(R.id.tv_event_distance)
    TextView tvEventDistance;
    @BindView(R.id.tv_method_name)
    TextView tvMethodName;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.tv_deal_place)
    TextView tvDealPlace;
    @BindView(R.id.tv_movie_watching)
    TextView tvMovieWatching;
    @BindView(R.id.tv_dealWith_method)
    TextView tvDealWithMethod;
    @BindView(R.id.tv_who_buy)
    TextView tvWhoBuy;
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    @BindView(R.id.tv_who_send)
    TextView tvWhoSend;
    @BindView(R.id.tv_love_heart)
    TextView tv_love_heart;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.iv_voice_icon)
    ImageView ivVoiceIcon;
    @BindView(R.id.filter_user_logo)
    MyUserPhoto filterUserLogo;
    @BindView(R.id.filter_user_logo_two2)
    ImageView filter_user_logo_two2;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_cover_two)
    ImageView iv_cover_two;
    @BindView(R.id.iv_cover_three)
    ImageView iv_cover_three;
    @BindView(R.id.tv_person_man_name)
    TextView tv_person_man_name;
    @BindView(R.id.iv_me_favorite)
    ImageView ivMeFavorite;
    @BindView(R.id.ll_gift)
    LinearLayout ll_gift;
    @BindView(R.id.ll_glamour)
    LinearLayout ll_glamour;
    @BindView(R.id.iv_glamour)
    TextView iv_glamour;
    @BindView(R.id.iv_gift_logo)
    ImageView iv_gift_logo;
    @BindView(R.id.tv_power_value)
    TextView tv_power_value;
    @BindView(R.id.iv_sign_up_ed)
    ImageView iv_sign_up_ed;
    @BindView(R.id.iv_method_icon)
    ImageView ivMethodIcon;
    @BindView(R.id.iv_beauty_help)
    ImageView iv_beauty_help;
    @BindView(R.id.iv_set_top)
    ImageView iv_set_top;
    @BindView(R.id.rl_me_favorite)
    RelativeLayout rl_me_favorite;
    @BindView(R.id.rl_select_gift_again)
    RelativeLayout rl_select_gift_again;
    @BindView(R.id.tv_watch_careful)
    TextView tvWatchCareful;
    @BindView(R.id.iv_select_gift_again)
    ImageView iv_select_gift_again;
    @BindView(R.id.tv_video_auth)
    TextView tv_video_auth;
    @BindView(R.id.likeView)
    LikeView likeView;
    @BindView(R.id.commentTv)
    TextView commentTv;
    @BindView(R.id.ll_man_bottom)
    RelativeLayout ll_man_bottom;
    /**
     * Built once in initView. Its listener reads shareTitle, shareContent and shareImage only when
     * a target is tapped, so the values updateView and the image task set later are the ones
     * shared.
     */
    protected BottomSheet mSharePanel;
    /**
     * Stays empty until the background task started in updateView finishes and sets a local file
     * path.
     */
    private String shareImage = "";
    private String shareContent = "活动分享";
    private String shareTitle = "";

    /**
     * Intent extra keys that launch writes and initView reads back.
     */
    public static final String USER_ID = "user_id";
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String IM_ACCID = "im_accid";

    // 声音播放
    private MediaPlayer mediaPlayer;
    /**
     * Receives message 110 once the voice clip's length has elapsed, which ends the icon pulse.
     */
    private MyHandler myHandler;
    /**
     * Filled from the loaded event in updateView and sent with the add-gift request. It stays
     * empty until the first load completes.
     */
    private String activityId = "";
    private String userName = "";
    private String userLogo = "";

    /**
     * The publisher id from the intent. Together with id it is passed to every presenter call for
     * this event.
     */
    private String userId = "";
    private String id = "";
    private String title = "";
    /**
     * Collects the praise state while the screen is open and is posted on EventBus with type 2
     * from onDestroy.
     */
    private EventRefreshBean eventRefreshBean = new EventRefreshBean();
    private String userIcon = "";
    /**
     * Cover addresses in display order, passed to the image preview.
     */
    private List<String> imageUris = new ArrayList<>();

    /**
     * Voice clip source handed to the media player. An empty value makes a voice tap do nothing.
     */
    private String finalVoicePath = "";
    private ResponseSysGiftBean responseSysGiftBean;


    /**
     * True only when Utils.isOwn matches the publisher id. It is set in initView before the
     * top-right dialog is built, because the dialog receives it in its constructor.
     */
    private boolean isMyself;
    private boolean isShowVideoAuth;
    private ResponseLoginBean userBean;


    private int ownStatus;
    private boolean voiceAnimTag;
    /**
     * Clip length in milliseconds. For example, voiceSeconds 12 gives 12000, which is the delay
     * before message 110 is sent.
     */
    private long voiceTime;
    private EventRightTopDialog eventRightTopDialog;

    private String imAccId = "";


    /**
     * Puts all four values in as string extras. title must not be null, because updateView calls
     * title.equals on it.
     */
    public static void launch(Context activity, String userId,String id,String title,String imAccId) {
        Intent intent = new Intent(activity, SinglePersonManDetailActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(ID, id);
        intent.putExtra(TITLE,title);
        intent.putExtra(IM_ACCID,imAccId);
        activity.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_single_person_man_detail;
    }


    @Override
    protected void initView() {
        myHandler = new MyHandler(this);
        // Binding has to run before any of the bound views below are touched.
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra(USER_ID);
        id = getIntent().getStringExtra(ID);
        title = getIntent().getStringExtra(TITLE);
        imAccId = getIntent().getStringExtra(IM_ACCID);
        // The stored login user. Its gender, memberFlag and videoAuthStatus decide which apply
        // path and dialogs a visitor gets.
        userBean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
        }.getType());

        ivTitleLeft.setVisibility(View.VISIBLE);
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.drawable.event_more_icon);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText(title);
        //初始化声音工具
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // A null publisher id is replaced with an empty string before the ownership check. The
        // owner gets the set-top button and loses the apply bar.
        if (Utils.isOwn(userId != null ? userId : "")) {
            iv_set_top.setVisibility(View.VISIBLE);
            ll_man_bottom.setVisibility(View.GONE);
            isMyself = true;
        }
        // Created after isMyself is settled so the menu matches the viewer.
        eventRightTopDialog = new EventRightTopDialog(this,this,isMyself);
        mSharePanel = new BottomSheet.Builder(this).grid().sheet(R.menu.share).title(R.string.share)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The shared page is the base API address plus a fixed query value. which
                        // is the grid position of the chosen item in the share menu.
                        ShareContent sharePic = new ShareContentWebpage(shareTitle, shareContent, RequestConstants.API_PRODUCT_BASE_URL + "hobby-share.html?inviterid=" +
                                "2d170df5171f4449afb6605bb1215153",shareImage);
                        Utils.shareContent(SinglePersonManDetailActivity.this,which,sharePic,"活动");

                    }
                }).build();
    }

    @Override
    protected void initData() {
        super.initData();
        // The event load waits 1000 ms on the main looper, so the presenter receives no load
        // request during the first second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.loadLocalData(userId, id);
                mPresenter.getChatTips();
            }
        }, 1000);
    }

    /**
     * payMethod 1 and 2 choose the unit wording for both labels. Any other value leaves those
     * labels unchanged, while the gift name, count and icon are always set. For example, payMethod
     * 2 with payCount 5 shows "+5".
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
        Glide.with(this).load(presentsIcon).placeholder(R.drawable.bg_home_error).
                transform(new CenterCrop(this), new GlideRoundTransform(this,1)).into(iv_gift_logo);
    }

    @Override
    public SinglePersonManDetailContract.Presenter initPresenter() {
        return new SinglePersonManDetailPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cached video-auth, credit and percent values each time the screen comes
        // back, so the sign-up checks read current values.
        mPresenter.judgeEventNum();
    }

    @Override
    public void updateView(final ResponseEventInfoBean responseEventInfoBean) {
        loading.setVisibility(View.GONE);
        // The publisher's icon feeds both the avatar and the share image task below.
        userIcon = responseEventInfoBean.activityInfo.originator.userIcon;
        ownStatus = responseEventInfoBean.activityInfo.ownAppStatus;
        activityId = responseEventInfoBean.activityInfo.id + "";
        userName = responseEventInfoBean.activityInfo.originator.nickName;
        userLogo = responseEventInfoBean.activityInfo.originator.userIcon;
        shareTitle = responseEventInfoBean.activityInfo.title;
        shareContent = "说走就走，还不是因为有个志趣相投的你。";
        MMLog.i("share == before");

        // The like count and state come from the server. A tap sends 1 when cancelling and 0 when
        // liking, and addCancelPraiseSuccess maps that result back into eventRefreshBean.
        likeView.setLikeCount(responseEventInfoBean.activityInfo.praiseCount);
        likeView.setHasLike(responseEventInfoBean.activityInfo.hasPraise);
        commentTv.setText(responseEventInfoBean.activityInfo.readCount+"");
        likeView.setOnLikeListeners(new LikeView.OnLikeListeners() {
            @Override
            public void like(boolean isCancel) {
                mPresenter.addCancelPraise(responseEventInfoBean.activityInfo.id,isCancel?1:0);
            }
        });
        // Only memberFlag 1 shows the member badge on the avatar.
        if (responseEventInfoBean.activityInfo.originator.memberFlag == 1) {
            filter_user_logo_two2.setVisibility(View.VISIBLE);
        } else {
            filter_user_logo_two2.setVisibility(View.GONE);
        }

        // Resolves a local copy of the avatar off the main thread. onPostExecute runs on the main
        // thread and sets shareImage, falling back to desk_icon.png in the app files directory
        // when no path comes back.
        AsyncTask<Object,Integer,String> loadImageTask = new AsyncTask<Object, Integer, String>() {
            @Override
            protected String doInBackground(Object... params) {
                String path = "";
                if (params != null && params.length > 0) {
                    MMLog.i("share == doInBackground");
                    path = params[0].toString();
                    path = Utils.getLocalImagePath(path);
                }
                return path;
            }

            @Override
            protected void onPostExecute(String path) {
                super.onPostExecute(path);
                if (TextUtils.isEmpty(path)) {
                    shareImage = getFilesDir() + File.separator  + "desk_icon.png";
                } else {
                    shareImage = FileUtil.getNewPhotoPath(path);
                }
                MMLog.i("share == onPostExecute" + shareImage);

            }
        };
        // A fixed fallback image address is used when the publisher has no icon.
        loadImageTask.execute(TextUtils.isEmpty(userIcon)?"http://img2.imgtn.bdimg.com/it/u=1939271907,257307689&fm=21&gp=0.jpg":userIcon);
        MMLog.i("share == after");
        // A video-verified publisher (status 1) hides both the unverified tag and the warning
        // link. Any other status shows them.
        if (responseEventInfoBean.activityInfo.originator.videoAuthStatus == 1) {
            tv_video_auth.setVisibility(View.GONE);
            tvWatchCareful.setVisibility(View.GONE);
        } else {
            tv_video_auth.setVisibility(View.VISIBLE);
            tvWatchCareful.setVisibility(View.VISIBLE);
        }
        // Only the first attached present is shown. With no presents, both gift rows keep their
        // layout visibility.
        if (!CollectionUtils.isEmpty(responseEventInfoBean.activityPresent)) {
            ll_gift.setVisibility(View.VISIBLE);
            ll_glamour.setVisibility(View.VISIBLE);
            setGlamour(responseEventInfoBean.activityPresent.get(0).payMethod,
                    responseEventInfoBean.activityPresent.get(0).presentsName,
                    responseEventInfoBean.activityPresent.get(0).presentsIcon,
                    responseEventInfoBean.activityPresent.get(0).presentsCount,
                    responseEventInfoBean.activityPresent.get(0).payCount
            );
        }
        // Pending attenders come before confirmed ones in the list handed to the fragment.
        // atteners is cleared first, so a second updateView call, such as the reload after adding
        // a gift, rebuilds the list and replaces the fragment.
        atteners.clear();
        atteners.addAll(responseEventInfoBean.pendingAttender);
        atteners.addAll(responseEventInfoBean.activityAttender);
        if (atteners != null && atteners.size() > 0) {
            addFragment(atteners);
        }


        //属于自己的事件，不需要报名
        if (!isMyself && ownStatus != 0) {
            // A visitor with a non-zero ownStatus sees the applied marker in place of the bottom
            // bar. These are the same two views that signUpEventSuccess switches.
            iv_sign_up_ed.setVisibility(View.VISIBLE);
            ll_man_bottom.setVisibility(View.GONE);
        }

        finalVoicePath = responseEventInfoBean.activityInfo.voice;
        // The seconds value is multiplied before the cast, so fractional seconds survive as
        // milliseconds.
        voiceTime = (long) (responseEventInfoBean.activityInfo.voiceSeconds * 1000);
        // imageUris keeps the same order as the cover views and skips empty covers, so the
        // preview index for a cover depends on which earlier covers are present. It is rebuilt on
        // each load.
        imageUris.clear();
        // An empty first cover hides its view, but the load below still targets that hidden view.
        // Covers two and three are only ever made visible here.
        if (!TextUtils.isEmpty(responseEventInfoBean.activityInfo.coverOne)) {
            imageUris.add(responseEventInfoBean.activityInfo.coverOne);
        } else {
            ivCover.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(responseEventInfoBean.activityInfo.coverTwo)) {
            imageUris.add(responseEventInfoBean.activityInfo.coverTwo);
            iv_cover_two.setVisibility(View.VISIBLE);
            Glide.with(this).load(responseEventInfoBean.activityInfo.coverTwo).placeholder(R.drawable.bg_home_error).
                    transform(new CenterCrop(this), new GlideRoundTransform(this, 1)).into(iv_cover_two);
        }
        if (!TextUtils.isEmpty(responseEventInfoBean.activityInfo.coverThree)) {
            imageUris.add(responseEventInfoBean.activityInfo.coverThree);
            iv_cover_three.setVisibility(View.VISIBLE);
            Glide.with(this).load(responseEventInfoBean.activityInfo.coverThree).placeholder(R.drawable.bg_home_error).
                    transform(new CenterCrop(this), new GlideRoundTransform(this, 1)).into(iv_cover_three);
        }
        Glide.with(this).load(responseEventInfoBean.activityInfo.coverOne).placeholder(R.drawable.bg_home_error).
                transform(new CenterCrop(this), new GlideRoundTransform(this, 1)).into(ivCover);
        tv_person_man_name.setText(responseEventInfoBean.activityInfo.originator.nickName);

        // Gender 0 takes the female icon and colour, and every other value takes the male ones.
        // The same test chooses the avatar placeholder below.
        if (responseEventInfoBean.activityInfo.originator.gender == 0) {
            ivEventGender.setImageResource(R.drawable.ic_home_sex_female);
            tvEventAge.setTextColor(getResources().getColor(R.color.text_filter_five_color));
        } else {
            ivEventGender.setImageResource(R.drawable.ic_home_sex_man);
            tvEventAge.setTextColor(getResources().getColor(R.color.blue_light));
        }

        if (responseEventInfoBean.activityInfo.originator.gender == 0) {
            Glide.with(this).load(responseEventInfoBean.activityInfo.originator.userIcon).placeholder(R.drawable.woman_error).
                    transform(new CenterCrop(this), new GlideRoundTransform(this, 1)).into(filterUserLogo);
        } else {
            Glide.with(this).load(responseEventInfoBean.activityInfo.originator.userIcon).placeholder(R.drawable.man_error).
                    transform(new CenterCrop(this), new GlideRoundTransform(this, 1)).into(filterUserLogo);

        }
        // The birthday in milliseconds is turned into a date string and then into an age in years.
        String timeByMinute = CalendarUtils.getTimeByMillonSecond(responseEventInfoBean.activityInfo.originator.birthday);
        int showage = CalendarUtils.showage(timeByMinute);

        tvEventAge.setText("" + showage);
        // A level above 0 shows the VIP icon, with the image chosen by Utils.setVipLevel.
        if (responseEventInfoBean.activityInfo.originator.level > 0) {
            ivEventVip.setVisibility(View.VISIBLE);
            Utils.setVipLevel(responseEventInfoBean.activityInfo.originator.level, ivEventVip);
        } else {
            ivEventVip.setVisibility(View.GONE);
        }

        // Two decimal places, so a distance of 3.456 shows as "3.46km". The decimal separator
        // follows the default locale.
        String format = String.format("%.2f", responseEventInfoBean.activityInfo.distance);
        String distance = format + "km";
        tvEventDistance.setText(distance);
        tvEventPublish.setText("发布邀约");
        // Every branch ends up showing the event title in the same view.
        if (title.equals("电影")) {
            tvDealWithMethod.setText(responseEventInfoBean.activityInfo.title);


        } else if (title.equals("旅行")) {
            String extInfo = responseEventInfoBean.activityInfo.extInfo;
            ResponseMarrigeBean response = new Gson().fromJson(extInfo, ResponseMarrigeBean.class);
            if (responseEventInfoBean == null) {
                return;
            }
            tvDealWithMethod.setText(responseEventInfoBean.activityInfo.title);


        } else {
            tvDealWithMethod.setText(responseEventInfoBean.activityInfo.title);

        }
        // The payment flag picks a fixed label. A value with no branch leaves the text from the
        // layout.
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

        // A voice length of 8 seconds shows as 8''. Zero or less hides the whole voice row, so it
        // cannot be tapped.
        if (responseEventInfoBean.activityInfo.voiceSeconds > 0) {
            tvVoiceTime.setText(responseEventInfoBean.activityInfo.voiceSeconds + "''");
        } else {
            ll_voice.setVisibility(View.GONE);
        }


        // attendersMale is tested first, so it wins when both flags are set. onViewClicked reads
        // this label text back to decide who may apply, so the strings here and there must stay
        // identical.
        if (responseEventInfoBean.activityInfo.attendersMale == 1) {
            tvLimitPerson.setText("仅限男士");
        } else if (responseEventInfoBean.activityInfo.attendersFemale == 1) {
            tvLimitPerson.setText("仅限女士");
        } else {
            tvLimitPerson.setText("男女不限");
        }


        // Reception flags 0 to 2 pick a label. Other values leave the layout text.
        if (responseEventInfoBean.activityInfo.receptionFlag == 0) {
            tvWhoSend.setText("不接送");
        } else if (responseEventInfoBean.activityInfo.receptionFlag == 1) {
            tvWhoSend.setText("我接送");

        } else if (responseEventInfoBean.activityInfo.receptionFlag == 2) {
            tvWhoSend.setText("你接送");

        }


        tvDealPlace.setText("" + responseEventInfoBean.activityInfo.address);


        // Only dateType 3 uses activityDate, parsing it as epoch milliseconds. A non-numeric value
        // throws NumberFormatException from Long.parseLong.
        if (responseEventInfoBean.activityInfo.dateType == 1 || responseEventInfoBean.activityInfo.dateType == 0) {
            tvDealTime.setText("不限时间");
        } else if (responseEventInfoBean.activityInfo.dateType == 2) {

            tvDealTime.setText("平时周末");

        } else if (responseEventInfoBean.activityInfo.dateType == 3) {
            String activityTime = CalendarUtils.stampToDate2(Long.parseLong(responseEventInfoBean.activityInfo.activityDate));
            tvDealTime.setText(activityTime);


        } else if (responseEventInfoBean.activityInfo.dateType == 11) {
            tvDealTime.setText("近期出发");

        } else if (responseEventInfoBean.activityInfo.dateType == 12) {
            tvDealTime.setText("某个周末");

        } else if (responseEventInfoBean.activityInfo.dateType == 13) {
            tvDealTime.setText("可商议");

        }
        else if (responseEventInfoBean.activityInfo.dateType == 14) {
            tvDealTime.setText("说走就走");

        }

    }

    @Override
    public void cancelEventSuccess() {
        // Finishing runs onDestroy, which posts the refresh event and releases the player.
        MainThreadPostUtils.toast("活动取消成功");
        finish();
    }

    @Override
    public void topEventSuccess() {
        MainThreadPostUtils.toast("活动置顶成功");
    }

    /**
     * Holds the message chosen for the application. It is set just before signUpEvent and read in
     * signUpEventSuccess and in the video-auth dialog's cancel handler.
     */
    private String mContent = "";

    /**
     * The apply bar is swapped for the applied marker. Then the fixed "我感兴趣" message goes to chat
     * only if the cached video-auth flag is set, and otherwise the verification prompt is shown.
     * Any other message opens chat straight away.
     */
    @Override
    public void signUpEventSuccess() {
        MainThreadPostUtils.toast("活动申请成功");
        this.iv_sign_up_ed.setVisibility(View.VISIBLE);
        this.ll_man_bottom.setVisibility(View.GONE);
        //寻伴参见
        if (!TextUtils.isEmpty(mContent) && mContent.equals("我感兴趣")) {
            if (HobbySharedPreferences.getVideoAuth()) {
                Utils.startChat(this, mContent, imAccId,
                        tv_person_man_name.getText().toString().trim(),
                        userBean.gender + "", userBean.videoAuthStatus + "");
            } else {

                showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
            }
        }

        else {
            //其他活动参与
            Utils.startChat(this, mContent, imAccId,
                    tv_person_man_name.getText().toString().trim(),
                    userBean.gender + "", userBean.videoAuthStatus + "");
        }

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

    @Override
    public void addEventGiftSuccess(ResponsePublishEventBean responsePublishEventBean) {

        // Reloads with the same 1000 ms delay as initData. updateView then rebuilds the attender
        // and cover lists from the fresh data.
        new Handler().postDelayed(new Runnable() {
            @Override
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

    @Override
    public void getChatTipsSuccess() {

    }

    @Override
    public void judgeEventNumSuccess(ResponseEventNumBean responseEventNumBean) {

        // Caches the auth state that the sign-up path and showManyEventOfflineCashDialog2 check
        // through HobbySharedPreferences.getVideoAuth.
        if (responseEventNumBean.videoAuthStatus == 1) {
            HobbySharedPreferences.setVideoAuth(true);

        } else {
            HobbySharedPreferences.setVideoAuth(false);
        }
        HobbySharedPreferences.setCreditAuth(responseEventNumBean.integral);
        HobbySharedPreferences.setPercentAuth(responseEventNumBean.percent);

    }

    @Override
    public void addCancelPraiseSuccess(int hasAdd) {
        // A result of 0 records isPraise 1, and 1 records isPraise 2. Other values leave the
        // previous state, which is posted on destroy.
        if (hasAdd ==0) {
            eventRefreshBean.isPraise = 1;
        } else if (hasAdd ==1) {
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
    public void castChatSuccess() {

    }

    @Override
    public void addPresentSuccess() {

    }

    @Override
    public void reportEventSuccess() {
        MainThreadPostUtils.toast("举报成功");
    }

    @OnClick({R.id.iv_title_left, R.id.iv_title_right, R.id.iv_me_favorite,
            R.id.filter_user_logo, R.id.iv_cover, R.id.iv_cover_two, R.id.iv_cover_three, R.id.iv_set_top,
            R.id.ll_voice, R.id.iv_sign_up_ed, R.id.iv_select_gift_again, R.id.tv_watch_careful})
    public void onViewClicked(View view) {
        // Only the ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.iv_me_gift:    //送礼
                EventSendGiftFirstActivity.launch(this, userName, userLogo);
                break;
            case R.id.iv_me_favorite://应约
                // The publisher cannot apply to their own event.
                if (isMyself) {
                    MainThreadPostUtils.toast("这是自己");
                    break;
                }
                // Relies on the exact label updateView wrote for the attendee restriction.
                String trim = tvLimitPerson.getText().toString().trim();
                if (trim.equals("仅限男士")) {
                    // A man applying to a men-only event gets the message dialog. The video-auth
                    // prompt opens alongside it, but only shows when the cached flag is false.
                    if (userBean.gender == 1) {
                        showEventChatDialog(this, imAccId, tv_person_man_name.getText().toString().trim());
                        showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                    } else {
                        MainThreadPostUtils.toast("仅限男士");
                    }

                } else if (trim.equals("仅限女士")) {
                    // A woman applying to a women-only event signs up at once with the fixed
                    // message, with no dialog.
                    if (userBean.gender == 0) {
                        mContent = "我感兴趣";
                        mPresenter.signUpEvent(userId, id);

                    } else {
                        MainThreadPostUtils.toast("仅限女士");

                    }
                } else if (trim.equals("男女不限")) {

                    // For an unrestricted event, gender 0 signs up directly, and anyone else goes
                    // through the message dialog and the verification prompt.
                    if (userBean.gender == 0) {
                        mContent = "我感兴趣";
                        mPresenter.signUpEvent(userId, id);
                    } else {
                        showEventChatDialog(this, imAccId, tv_person_man_name.getText().toString().trim());
                        showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                    }
                }




                break;
            case R.id.filter_user_logo:
                if (isMyself) {
                    //是你自己
                    Intent intent = new Intent(this, UserDetailActivity.class);
                    startActivity(intent);
                } else {
                    //不是你自己
                    PersonalDetailActivity.launch(this, userId);
                }
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_title_right:
                if (eventRightTopDialog!=null) {
                    eventRightTopDialog.show();
                }
                break;
            case R.id.ll_voice:
                // Resets the stop flag, schedules message 110 after the clip length, and starts
                // the pulse and playback. For example, with 12000 ms the 500 ms pulse loops about
                // 24 times before the flag stops the next restart.
                if (!TextUtils.isEmpty(finalVoicePath)) {
                    voiceAnimTag = false;
                    myHandler.sendEmptyMessageDelayed(110, voiceTime);
                    startAnimation2(ivVoiceIcon, 500);
                    playerVoiceWorker();
                }
                break;
            case R.id.iv_set_top:
                Intent intent2 = new Intent(SinglePersonManDetailActivity.this, TopEventActivity.class);
                // Request code 123 is handled in onActivityResult as a set-top request.
                startActivityForResult(intent2, 123);

                break;

            case R.id.iv_cover:
                // Preview start positions follow imageUris, which skips empty covers. If only
                // covers one and three exist, the list has two entries and the third cover opens
                // at index 1.
                PreviewImageActivity.launch(this, imageUris, 0);
                break;

            case R.id.iv_cover_two:
                PreviewImageActivity.launch(this, imageUris, ivCover.getVisibility() == View.GONE ? 0 : 1);
                break;
            case R.id.iv_cover_three:
                PreviewImageActivity.launch(this, imageUris, imageUris.size() - 1);
                break;
            case R.id.iv_select_gift_again:
                Intent intent = new Intent(this, EventSendGiftSecondActivity.class);
                // Request code 111 returns the chosen gift to onActivityResult.
                startActivityForResult(intent, 111);
                break;
            case R.id.tv_watch_careful:
                CommonWebViewActivity.launch(this, "http://www.hobbyapp.example/article-detailbanner-id-27.html", "如何识别");
                break;
            case R.id.iv_sign_up_ed:
                MyMessageActivity.launch(this,imAccId,tv_person_man_name.getText().toString().trim());
                break;
        }
    }

    /**
     * 不公开的二人世界暧昧邀约会员的那个弹窗
     *
     * @param activity
     */
    private void showEventChatDialog(final Activity activity, final String chatId, final String chatName) {

        // The dialog returns a content string. "会员" opens the custom-message dialog for members or
        // video-verified users and shows a toast to everyone else. Any other content becomes
        // mContent and triggers signUpEvent.
        EventOneDialog.Builder builder = new EventOneDialog.Builder(activity);
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_send_event_hello_man, null);
        builder.setContentView(layout);
        builder.setAccId(chatId).setChatName(chatName).setGender(userBean.gender + "").setOkButton(new EventOneDialog.MyCallBack() {
            @Override
            public void callBack(String content) {
                if (content.equals("会员")) {
                    if (userBean.memberFlag > 0 || userBean.videoAuthStatus == 1) {
                        showEventCustomDialog(activity, chatId, chatName);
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
     * Shows nothing when the cached video-auth flag is true. Confirming opens video verification.
     * Cancelling opens chat only when mContent is the fixed "我感兴趣" message.
     */
    private void showManyEventOfflineCashDialog2(String content) {
        if (!HobbySharedPreferences.getVideoAuth()) {
            SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(this);
            View layout = LayoutInflater.from(this).inflate(R.layout.dialog_video_auth, null);
            builder.setContentView(layout);
            builder.setMessage(content).setOkButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(UserVideoActivity.class);
                }
            }).setCancelButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(mContent)) {
                        //寻伴参见
                        if (mContent.equals("我感兴趣")) {
                            Utils.startChat(SinglePersonManDetailActivity.this, mContent, imAccId,
                                    tv_person_man_name.getText().toString().trim(),
                                    userBean.gender + "", userBean.videoAuthStatus + "");
                        }
                    }
                }
            }).create().show();
        }
    }

    /**
     * The typed message becomes mContent and the sign-up request is sent, so signUpEventSuccess
     * opens chat with that message.
     */
    private void showEventCustomDialog(Context context, final String chatId, final String chatName) {
        EventTwoDialog.Builder builder = new EventTwoDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_event_custom_message, null);
        builder.setContentView(layout);
        builder.setAccId(chatId).setChatName(chatName).setCallBack(new EventTwoDialog.MyCallBack() {
            @Override
            public void callBack(String content) {
                mContent = content;
                mPresenter.signUpEvent(userId, id);

            }
        }).create().show();
    }

    /**
     * 波纹动画
     */
    private void startAnimation2(final ImageView iv, long duration) {
        // Both axes shrink to 0.1 and grow back over the given duration. Only the X animator has
        // the end listener, and every restart uses ivVoiceIcon with 500 ms, whatever arguments
        // came in.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(iv, "scaleX", 1.0f, 0.1f, 1.0f);
        ObjectAnimator animator11 = ObjectAnimator.ofFloat(iv, "scaleY", 1.0f, 0.1f, 1.0f);
        animator1.setDuration(duration).start();
        animator11.setDuration(duration).start();
        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After message 110 sets voiceAnimTag, the pulse that is running finishes and no
                // new one starts.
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

    @Override
    public void onRequestDelete() {
        // 取消活动
        mPresenter.cancelEvent(userId, id);
    }

    @Override
    public void onRequestReport() {
        // 举报
        final ReportDialog reportDialog = new ReportDialog(this,
                new ReportDialog.ReportDialogInterface() {
                    @Override
                    public void onCommitClick(String content) {
                        // Reports with the current account id. The event id has to be numeric, or
                        // Integer.parseInt throws.
                        String reportUser = AccountManager.getInstance().getAccount().id;
                        mPresenter.reportEvent(Integer.parseInt(id),
                                content,
                                reportUser);
                    }
                });
        reportDialog.show();
    }

    @Override
    public void onRequestTopEvent() {
    }

    @Override
    public void onRequestEventList() {
        MyEventListActivity.launch(this);
    }

    @Override
    public void exitEvent() {

    }

    @Override
    public void share() {
        if (null != mSharePanel) {
            mSharePanel.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners receive type 2 together with whatever praise state was recorded, and then the
        // player is released.
        eventRefreshBean.type = 2;
        EventBus.getDefault().post(eventRefreshBean);
        stopMedia();
    }

    /**
     * reset() is called first so the same player can be used again on each tap, whatever state the
     * last playback left it in. prepareAsync() prepares in the background and playback starts once
     * the player is prepared. Every failure is only printed, and the tap then has no audible effect.
     */
    private void playerVoiceWorker() {
        try {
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
    private void stopMedia() {
        if (mediaPlayer != null) {
            // After release the player cannot be used again, so this runs only on destroy.
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
    /**
     * Each call puts a new SignUpMembersFragment in the container, replacing the one already
     * there. It is committed with commit(), so this must run before the activity state is
     * saved.
     */
    private void addFragment(List<Object> list) {
        FragmentManager FM = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = FM.beginTransaction();
        // The fragment receives the combined pending-then-confirmed list built in updateView.
        SignUpMembersFragment fragment = SignUpMembersFragment.getInstanceFragment(list);
        fragmentTransaction.replace(R.id.fl_sign_up_fragment, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Holds the activity through a SoftReference, so a delayed message does not keep the activity
     * strongly reachable. If the reference is already cleared, the message is ignored.
     */
    private static class MyHandler extends Handler {
        private SoftReference<SinglePersonManDetailActivity> softReference;

        public MyHandler(SinglePersonManDetailActivity obj) {
            softReference = new SoftReference<>(obj);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SinglePersonManDetailActivity obj = softReference.get();
            if (obj != null) {
                switch (msg.what) {
                    // 语音时长结束，停止动画
                    case 110:
                        // Stops the voice pulse from restarting.
                        obj.voiceAnimTag = true;
                        break;
                }
            }
        }
    }










    /**
     * 111 builds an add-gift request with the current account id as both user fields, the
     * activityId from the last load, and one unit of the chosen gift. 123 reads the chosen top
     * method, defaulting to 1, and calls topEvent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 111:
                if (Activity.RESULT_OK == resultCode) {
                    if (data != null) {
                        // The gift comes back as a serializable extra under "responseSysGiftBean".
                        // It is used right away for its id.
                        responseSysGiftBean = (ResponseSysGiftBean) data.getSerializableExtra("responseSysGiftBean");
                        //添加礼物
                        final String userId = AccountManager.getInstance().getAccount().id;
                        RequestAddGiftEventBean requestAddGiftEventBean = new RequestAddGiftEventBean();
                        requestAddGiftEventBean.loginUserId = userId;
                        requestAddGiftEventBean.userId = userId;
                        requestAddGiftEventBean.activityId = activityId;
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
                if (Activity.RESULT_OK == resultCode) {
                    if (data != null) {
                        // With no "event_top_method" extra, the top method defaults to 1.
                        final int topEvent = data.getIntExtra("event_top_method", 1);
                        mPresenter.topEvent(userId, id, topEvent);

                    }
                }
                break;

        }
    }

    /**
     * Field initialisers run at construction, so this list exists before updateView clears and
     * refills it, even though it is declared last.
     */
    private List<Object> atteners = new ArrayList<>();

}
