/*
 * Shows one event's detail page and handles the actions a viewer can take on it: signing up (free,
 * paid or with a gift), greeting the publisher, sending gifts, liking, sharing, reporting, and
 * reading or writing comments with text, images, mentions and replies. initData binds views, reads
 * the intent extras and builds the comment list, then waits one second before asking the presenter
 * for the detail, chat tips, paid-chat status and comments. Results come back through the contract
 * callbacks, mainly updateView, checkIfPayChatSuccess and showCommentList, which fill the fields
 * that later clicks read. commentType with commentsBean decides whether the next text or image
 * comment is top-level or a reply, and giftType decides who receives a gift chosen in
 * GiftSendActivity. onDestroy posts the collected refresh state on EventBus and releases the media
 * player.
 */
package com.gardabex.hobby.event.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.netease.nim.uikit.module.P2PGiftAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.minevan.base.account.AccountManager;
import com.minevan.base.emojikeyboard.OnOperationListener;
import com.minevan.base.emojikeyboard.bean.Emojicon;
import com.minevan.base.emojikeyboard.bean.Faceicon;
import com.minevan.base.emojikeyboard.emoji.DisplayRules;
import com.minevan.base.emojikeyboard.widget.KJChatKeyboard;
import com.minevan.base.emojikeyboard.widget.MsgEditText;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.CommonWebViewActivity;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseWebviewActivity;
import com.gardabex.hobby.discovery.activity.GiftSendActivity;
import com.gardabex.hobby.discovery.activity.PreviewImageActivity;
import com.gardabex.hobby.event.bean.EventRefreshBean;
import com.gardabex.hobby.event.bean.MovieInfoBean;
import com.gardabex.hobby.event.bean.RequestAppilcationEventBean;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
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
import com.gardabex.hobby.home.activity.RemindFriendsActivity;
import com.gardabex.hobby.home.activity.userInfo.UserDetailActivity;
import com.gardabex.hobby.home.activity.userInfo.UserVideoActivity;
import com.gardabex.hobby.home.adapter.viewholder.AcyCommentsHolder;
import com.gardabex.hobby.home.bean.comments.AcyCommentsBean;
import com.gardabex.hobby.home.bean.userinfo.RequestAddAcyComment;
import com.gardabex.hobby.home.upload.FileUploadObserver;
import com.gardabex.hobby.home.upload.RetrofitClient;
import com.gardabex.hobby.home.upload.UploadFileApi;
import com.gardabex.hobby.home.upload.UploadReq;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.information.activity.MyMessageActivity;
import com.gardabex.hobby.information.bean.ResponseEventMsgHeaderBean;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.thirdManage.utils.CalendarUtils;
import com.gardabex.hobby.thirdManage.utils.FileUtil;
import com.gardabex.hobby.thirdManage.utils.MyUserPhoto;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.SpaceItemDecoration;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.CustomPopWindow;
import com.gardabex.hobby.widget.EventOneDialog;
import com.gardabex.hobby.widget.EventTwoDialog;
import com.gardabex.hobby.widget.GlideRoundTransform;
import com.gardabex.hobby.widget.LGNineGrideView;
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
import org.kymjs.kjframe.utils.FileUtils;

/**
 * Serves as the presenter's view, as the listener for the top-right menu dialog (delete, report,
 * event list, share), and as the callback for taps on each comment row's gift, reply, praise and
 * avatar.
 */
public class SinglePersonWomanTravelDetailActivity extends HobbyBaseWebviewActivity<SinglePersonManDetailContract.Presenter>
        implements SinglePersonManDetailContract.View, EventRightTopDialog.OnRequesterSelectedListener, AcyCommentsHolder.onClickCallBack {

    /**
     * Intent extra keys written by the two launch methods. initView reads ID and TITLE through the
     * literal strings "id" and "title", so renaming only these constants would leave those two
     * reads unchanged.
     */
    public static final String ID = "id";
    public static final String IM_ACCID = "im_accid";
    public static final String USER_ID = "user_id";
    public static final String TITLE = "title";
    public static final String ITEM_INFO_BEAN = "item_info_bean";
    /*从相册获取*/
    public static final int REQUEST_CODE_GETIMAGE_BYSDCARD = 0x1;
    /**
     * Album pick and camera capture each have their own request code. onActivityResult also
     * handles two literal codes: 112 for gift-first sign-up and 0x7b for the top-event screen. All
     * six codes differ, so exactly one branch handles any result.
     */
    public static final int REQUEST_CODE_GETPHOTO_BYSDCARD = 0x2;

    /*送礼*/
    public static final int REQUEST_CODE_SEND_GIFT = 0x0073;
    /*提醒好友*/
    public static final int REQUEST_CODE_REMIND_FRIENDS = 0x0074;

    /*存放用户id*/
    private String userId = "";
    /**
     * Event id as a string. Comment, praise and refresh requests parse it with Integer.valueOf and
     * reports use Integer.parseInt, so it must hold a decimal integer.
     */
    private String id = "";
    /**
     * Filled from activityInfo.categoryId in updateView. It is compared with fixed numeric strings
     * as a second way, besides title, of choosing which category block to show.
     */
    private String categoryId = "";
    /**
     * Taken from the intent. updateView calls equals on it while choosing the category block, so
     * if it is null that step throws and the rest of updateView is skipped.
     */
    private String title = "";

    /*标题栏左侧*/
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;

    /*活动发布者界面*/
    @BindView(R.id.filter_user_logo_two2)
    ImageView filter_user_logo_two2;
    @BindView(R.id.filter_user_logo)
    MyUserPhoto filterUserLogo;
    @BindView(R.id.tv_person_man_name)
    TextView tv_person_man_name;
    @BindView(R.id.iv_event_gender)
    ImageView ivEventGender;
    @BindView(R.id.tv_event_age)
    TextView tvEventAge;
    @BindView(R.id.iv_event_vip)
    ImageView ivEventVip;
    @BindView(R.id.iv_event_car)
    ImageView ivEventCar;
    @BindView(R.id.tv_event_distance)
    TextView tvEventDistance;
    @BindView(R.id.tv_event_publish)
    TextView tvEventPublish;
    @BindView(R.id.filter_up_left)
    LinearLayout filterUpLeft;
    @BindView(R.id.rl_me_favorite)
    RelativeLayout rl_me_favorite;
    @BindView(R.id.iv_me_favorite)
    ImageView ivMeFavorite;
    @BindView(R.id.iv_me_favorite2)
    ImageView iv_me_favorite2;
    @BindView(R.id.iv_me_gift)
    ImageView iv_me_gift;
    @BindView(R.id.rl_sign_up_ed)
    RelativeLayout rl_sign_up_ed;
    @BindView(R.id.iv_method_icon)
    ImageView ivMethodIcon;
    @BindView(R.id.tv_method_name)
    TextView tvMethodName;
    @BindView(R.id.iv_beauty_help)
    ImageView iv_beauty_help;
    @BindView(R.id.iv_car_method)
    ImageView iv_car_method;
    @BindView(R.id.ll_attender)
    LinearLayout ll_attender;

    /*活动发布者界面 段位*/
    @BindView(R.id.ll_game)
    LinearLayout ll_game;
    @BindView(R.id.gameLevel)
    TextView gameLevel;

    /*活动发布者界面 阅读*/
    @BindView(R.id.ll_read)
    LinearLayout ll_read;
    @BindView(R.id.read)
    TextView read;

    /*活动发布者界面 演出*/
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.showDesc)
    TextView showDesc;

    /*手游，端游游戏区服*/
    @BindView(R.id.gameServer)
    TextView gameServer;

    /*活动发布者界面 运动*/
    @BindView(R.id.ll_sport)
    LinearLayout ll_sport;
    @BindView(R.id.sport)
    TextView sport;

    /*活动发布者界面 自驾*/
    @BindView(R.id.ll_driving)
    LinearLayout ll_driving;
    @BindView(R.id.driverAge)
    TextView driverAge;
    @BindView(R.id.carBrand)
    TextView carBrand;

    /*活动发布者界面 摄影*/
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    @BindView(R.id.photoLevel)
    TextView photoLevel;
    @BindView(R.id.photoSurroundings)
    TextView photoSurroundings;
    @BindView(R.id.photoTool)
    TextView photoTool;

    /*活动发布者界面 宠物*/
    @BindView(R.id.ll_pet)
    LinearLayout ll_pet;
    @BindView(R.id.petAge)
    TextView petAge;
    @BindView(R.id.petGender)
    TextView petGender;

    /*活动发布者界面 电影*/
    @BindView(R.id.ll_movie_score)
    LinearLayout ll_movie_score;
    @BindView(R.id.movie_score)
    TextView movie_score;

    /*普通场景*/
    @BindView(R.id.ll_normal_time_mode)
    LinearLayout ll_normal_time_mode;
    @BindView(R.id.ll_place_detail)
    LinearLayout ll_place_detail;
    /*旅行时间模式*/
    @BindView(R.id.ll_travel_time_mode)
    LinearLayout ll_travel_time_mode;
    @BindView(R.id.tv_travel_methid)
    TextView tvTravelMethid;
    @BindView(R.id.tv_prepare)
    TextView tvPrepare;

    @BindView(R.id.ll_travel_destination)
    LinearLayout ll_travel_destination;
    @BindView(R.id.travel_destination)
    TextView travel_destination;

    @BindView(R.id.ll_travel_sign)
    LinearLayout ll_travel_sign;

    @BindView(R.id.tv_preference_one)
    TextView tv_preference_one;
    @BindView(R.id.tv_preference_two)
    TextView tv_preference_two;
    @BindView(R.id.tv_preference_three)
    TextView tv_preference_three;

    @BindView(R.id.tv_preference_one2)
    TextView tv_preference_one2;
    @BindView(R.id.tv_preference_two2)
    TextView tv_preference_two2;
    @BindView(R.id.tv_preference_three2)
    TextView tv_preference_three2;

    /*活动发布者界面图片*/
    @BindView(R.id.activity_images)
    LGNineGrideView activity_images;

    /*基本信息*/
    @BindView(R.id.tv_deal_place)
    TextView tv_deal_place;
    @BindView(R.id.tv_deal_time)
    TextView tv_deal_time;
    @BindView(R.id.tv_dealWith_method)
    TextView tvDealWithMethod;
    @BindView(R.id.tv_movie_watching)
    TextView tvMovieWatching;
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    @BindView(R.id.iv_voice_icon)
    ImageView ivVoiceIcon;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.tv_limit_person)
    TextView tvLimitPerson;
    @BindView(R.id.tv_begin_out)
    TextView tvBeginOut;
    @BindView(R.id.tv_who_send)
    TextView tvWhoSend;

    /*礼物信息*/
    @BindView(R.id.tv_love_heart)
    TextView tv_love_heart;
    @BindView(R.id.tv_power_value)
    TextView tv_power_value;
    @BindView(R.id.iv_gift_logo)
    ImageView iv_gift_logo;
    @BindView(R.id.ll_gift)
    LinearLayout ll_gift;
    @BindView(R.id.ll_glamour)
    LinearLayout ll_glamour;
    @BindView(R.id.iv_glamour)
    TextView iv_glamour;

    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.loading)
    RelativeLayout loading;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /*标题栏右侧及底部栏*/
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_man_bottom)
    RelativeLayout ll_man_bottom;
    @BindView(R.id.ll_woman_bottom)
    LinearLayout ll_woman_bottom;

    /*活动评论*/
    /*评论列表*/
    @BindView(R.id.commentTv)
    TextView commentTv;
    @BindView(R.id.attenderCount)
    TextView attenderCount;
    @BindView(R.id.recycleView)
    EasyRecyclerView recycleView;
    @BindView(R.id.comment1Tv)
    TextView commentCountTv;
    @BindView(R.id.likeView)
    LikeView likeView;

    /*键盘*/
    @BindView(R.id.chat_msg_input_box)
    KJChatKeyboard box;
    private RecyclerArrayAdapter<AcyCommentsBean> adapter;

    @BindView(R.id.commentSize)
    TextView commentSize;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.iv_set_top)
    ImageView iv_set_top;
    @BindView(R.id.ll_who_send)
    LinearLayout ll_who_send;
    @BindView(R.id.orderLl)
    LinearLayout orderLl;
    @BindView(R.id.orderTv)
    TextView orderTv;

    /**
     * Set to true only in updateView, when Utils.isOwn matches the publisher id. It is never set
     * back to false.
     */
    private boolean isMyself;
    /*分享*/
    protected BottomSheet mSharePanel;
    /**
     * Defaults to a fixed label and is replaced by the event title in updateView. The share
     * listener reads shareTitle, shareContent and shareImage when a target is picked, so later
     * updates to these fields still reach the shared page.
     */
    private String shareContent = "活动分享";
    private String shareTitle = "";
    /**
     * payUserId and payAccount are filled in checkIfPayChatSuccess and passed, with priorityFee,
     * to payChat when a sign-up button is tapped while fee is non-zero.
     */
    private String payUserId = "";
    private String shareImage = "";

    private String userName = "";
    private String userLogo = "";
    private String userAge = "";
    private String userGender = "";
    private int payAccount;
    private String activityId = "";
    private String gender = "";
    private String videoAuth = "";
    /**
     * 右边弹出框
     */
    private EventRightTopDialog eventRightTopDialog;
    /**
     * Collects the like result (isPraise) during the visit. onDestroy sets its type to 2, attaches
     * the list item bean when one was passed, and posts it on EventBus.
     */
    private EventRefreshBean eventRefreshBean = new EventRefreshBean();
    private ResponseClassifyEventsBean mResponseClassifyEventsBean;
    private String userIcon = "";
    /**
     * 播放语音
     */
    private String finalVoicePath = "";
    /**
     * Created once in initView. playerVoiceWorker resets it before each playback, onPause stops
     * it, and stopMedia releases it in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private MyHandler myHandler;
    /*用户个人信息*/
    private ResponseLoginBean userBean;
    /*活动发布者IM账号id*/
    private String imAccId = "";
    /*详情*/
    private ResponseEventInfoBean responseEventInfoBean;
    /*参与者信息*/
    private ArrayList<ResponseEventInfoBean.PendingAttenderEntity> atteners = new ArrayList<>();

    /*活动状态*/
    private int ownStatus;
    /**
     * 0 makes the two sign-up buttons open the greeting dialog directly. Any other value sends
     * them through presenter.payChat first, and the greeting flow then continues in
     * payChatSuccess.
     */
    private int fee;
    /**
     * 1 makes payAccount the diamond fee and 2 the coin fee. Any other value leaves payAccount at
     * its previous value, 0 at first.
     */
    private int priorityFee;
    private long voiceTime;
    /**
     * False while the voice icon's pulse should repeat. The MyHandler message sets it to true, and
     * the animation then stops at the end of its current cycle.
     */
    private boolean voiceAnimTag;

    /**
     * 1 means the next text or image comment is top-level. 2 means it replies to commentsBean.
     * commentOnClick sets 2 and addCommentSuccess sets 1 again.
     */
    private int commentType = 1;
    /**
     * -1 means no gift is pending. 1 is set by the giftIv button and sends the gift to the
     * publisher; 2 is set by giftOnClick and sends it to the author of commentsBean.
     * addPresentSuccess sets it back to -1.
     */
    private int giftType = -1;
    /**
     * The comment last tapped for reply or gift. Both reply builders and the giftType 2 branch
     * read it, so commentType 2 relies on commentOnClick having set it.
     */
    private AcyCommentsBean commentsBean;
    /**
     * The gift picked in EventSendGiftFirstActivity (result 112). signUpEventSuccess later sends
     * it to the publisher as an IM message.
     */
    private ResponseSysGiftBean responseSysGiftBean;
    private int chatSendGiftWorth;
    private CustomPopWindow mCustomPopWindow;
    private LinearLayoutManager mLinearLayoutManager;
    private Uri imageUri;
    /**
     * Kept between takePhoto and onActivityResult so that the result handler can rebuild the same
     * output path with FileUtil.getPhotopath.
     */
    private String photoName = "";
    /**
     * Sort order sent with every comment list request: 1 by popularity, 2 newest first (the
     * default), 3 oldest first. handleLogic uses it to highlight the current choice.
     */
    private Integer orderType = 2;
    /**
     * Chooses the prefix passed to box.addSpan when a friend is picked. The toolbar mention button
     * sets false, giving an "@" prefix; goRemindActivity sets true, giving null.
     */
    private boolean isInputChar = true;
    /**
     * Greeting text chosen in the sign-up dialogs. signUpEventSuccess starts a chat with it when
     * it is non-empty; when it is empty it sends the gift message and opens the plain chat screen.
     */
    private String mContent = "";
    private String editContent;

    /**
     * Launches without a list item bean, so the refresh event posted in onDestroy carries no
     * responseClassifyEventsBean.
     */
    public static void launch(Context activity, String userId, String id, String title, String imAccId) {
        Intent intent = new Intent(activity, SinglePersonWomanTravelDetailActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(ID, id);
        intent.putExtra(TITLE, title);
        intent.putExtra(IM_ACCID, imAccId);
        activity.startActivity(intent);
    }

    /**
     * The bean travels as a Serializable extra. initView reads it back and onDestroy attaches it
     * to the refresh event, so the calling list can update that item.
     */
    public static void launch(Context activity, String userId, String id, String title, String imAccId, ResponseClassifyEventsBean responseClassifyEventsBean) {
        Intent intent = new Intent(activity, SinglePersonWomanTravelDetailActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(ID, id);
        intent.putExtra(TITLE, title);
        intent.putExtra(IM_ACCID, imAccId);
        intent.putExtra(ITEM_INFO_BEAN, responseClassifyEventsBean);
        activity.startActivity(intent);
    }

    @Override
    public void setRootView() {
        // ButterKnife is bound right after the layout is inflated. initView binds the same views
        // again.
        setContentView(R.layout.activity_single_person_woman_travel_detail);
        ButterKnife.bind(this);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    /**
     * Reads the intent extras and the saved login bean and prepares the title bar and media
     * player. It must run before updateView, which reads userBean.gender and title.
     */
    private void initView() {
        // The no-argument Handler constructor binds the handler to the looper of the thread
        // running initView, which is where the voice timer message is later delivered.
        myHandler = new MyHandler(this);

        ButterKnife.bind(this);
        /*设置置顶都是隐藏的*/
        ivTopBar.setVisibility(View.GONE);

        //获取用户信息
        userBean = HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
        }.getType());

        // These values are only the launch-time ones. updateView replaces userId and imAccId with
        // the publisher's ids from the loaded detail.
        userId = getIntent().getStringExtra(USER_ID);
        id = getIntent().getStringExtra("id");
        imAccId = getIntent().getStringExtra(IM_ACCID);
        title = getIntent().getStringExtra("title");
        mResponseClassifyEventsBean = (ResponseClassifyEventsBean) getIntent().getSerializableExtra(ITEM_INFO_BEAN);

        /*基本信息*/
        ivTitleLeft.setVisibility(View.VISIBLE);
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.drawable.nav_icon_more);
        tvCenter.setVisibility(View.VISIBLE);
        // The title "汽车" is shown as "自驾". Other non-empty titles are shown unchanged; null or
        // empty titles go to setText unchanged as well.
        if (!TextUtils.isEmpty(title) && title.equals("汽车")) {
            tvCenter.setText("自驾");
        } else {
            tvCenter.setText(title);
        }

        // STREAM_MUSIC routes voice-note playback through the media volume.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void initData() {
        super.initData();

        initView();

        initMessageInputToolBox();

        // Vertical scrolling is turned off in the list's layout manager, so the comment list does
        // not scroll by itself and scrolling is left to the enclosing NestedScrollView.
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recycleView.setLayoutManager(mLinearLayoutManager);
        recycleView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        recycleView.setItemAnimator(new DefaultItemAnimator());
        // Each row is an AcyCommentsHolder with this activity as its callback, which is how
        // giftOnClick, commentOnClick, praiseOnClick and imageOnClick get the row's bean.
        adapter = new RecyclerArrayAdapter<AcyCommentsBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AcyCommentsHolder(parent, SinglePersonWomanTravelDetailActivity.this);
            }
        };
        recycleView.setAdapter(adapter);

        // Posts the four initial requests to run after 1000 ms. The comment request asks for page
        // 1 with a page size of 20000, so every comment up to that count comes back in one
        // response.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                /*获取本地详情*/
                mPresenter.loadLocalData(userId, id);
                /*获取聊天提示*/
                mPresenter.getChatTips();
                /*检查是否需要付费聊天*/
                mPresenter.checkIfPayChat(imAccId);
                /*获取评论列表*/
                mPresenter.getCommentList(Integer.valueOf(id), 1, 20000, orderType);
            }
        }, 1000);
    }

    /**
     * 初始化文本输入框，初始化表情数据
     */
    private void initMessageInputToolBox() {
        //设置聊天键盘功能监听
        box.setOnOperationListener(new OnOperationListener() {
            @Override
            public void send(String content) {
                MMLog.i("litb emoji edit content --->" + content);

                editContent = content;
                if (!ValidatesUtil.isEmpty(editContent)) {
                    // With no token, a login prompt is shown and the method returns without
                    // sending. The text stays in the box.
                    if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                        SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(SinglePersonWomanTravelDetailActivity.this);
                        builder.setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧").setOkButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LoginWelcomActivity.launch(SinglePersonWomanTravelDetailActivity.this);
                            }
                        }).create().show();

                        return;
                    }

                    // A top-level comment carries only the event id, text, sender id and nickname.
                    // The nickname is read from the saved login bean on every send.
                    if (commentType == 1) {
                        RequestAddAcyComment requestAddAcyComment = new RequestAddAcyComment();
                        requestAddAcyComment.activityId = Integer.valueOf(id);
                        requestAddAcyComment.content = editContent;
                        requestAddAcyComment.fromUserId = AccountManager.getInstance().getAccount().id;
                        ResponseLoginBean bean1 = HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
                        }.getType());
                        requestAddAcyComment.fromNickName = bean1.nickName;
                        requestAddAcyComment.type = 1;
                        requestAddAcyComment.sendUserList = getUserList();
                        mPresenter.addComment(requestAddAcyComment);
                    } else {
                        RequestAddAcyComment requestAddAcyComment = new RequestAddAcyComment();
                        requestAddAcyComment.activityId = Integer.valueOf(id);
                        requestAddAcyComment.replyId = commentsBean.getId();
                        requestAddAcyComment.targetCommentId = commentsBean.getTargetCommentId() == null ? commentsBean.getId() : commentsBean.getTargetCommentId();
                        requestAddAcyComment.content = editContent;
                        requestAddAcyComment.fromUserId = AccountManager.getInstance().getAccount().id;
                        ResponseLoginBean bean2 = HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
                        }.getType());
                        requestAddAcyComment.fromNickName = bean2.nickName;
                        requestAddAcyComment.targetUserId = commentsBean.getFromUserId();
                        requestAddAcyComment.targetNickName = commentsBean.getFromNickName();
                        requestAddAcyComment.type = 1;

                        // Mentioned users from the box, or null when the text mentions nobody (see
                        // getUserList).
                        requestAddAcyComment.sendUserList = getUserList();
                        mPresenter.addComment(requestAddAcyComment);
                    }
                } else {
                    MainThreadPostUtils.toast("请输入评论内容...");
                }
            }

            @Override
            public void selectedFace(Faceicon content) {

            }

            @Override
            public void selectedEmoji(Emojicon emoji) {
                // Emoji are appended at the end of the text, not inserted at the cursor.
                box.getEditTextBox().append(emoji.getValue());
            }

            @Override
            public void selectedBackSpace(Emojicon back) {
                DisplayRules.backspace(box.getEditTextBox());
            }

            @Override
            public void selectedFunction(int index) {
                // Toolbar index 0 opens the album, 1 the camera, and 2 the friend picker with an
                // "@" prefix. Other indexes do nothing.
                switch (index) {
                    case 0:
                        goToAlbum();
                        break;
                    case 1:
                        // 调用系统摄像头
                        takePhoto();
                        break;
                    case 2:
                        isInputChar = false;
                        Intent intent = new Intent(SinglePersonWomanTravelDetailActivity.this, RemindFriendsActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_REMIND_FRIENDS);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void goRemindActivity() {
                isInputChar = true;
                Intent intent = new Intent(SinglePersonWomanTravelDetailActivity.this, RemindFriendsActivity.class);
                startActivityForResult(intent, REQUEST_CODE_REMIND_FRIENDS);
            }

            @Override
            public void goPreviewImage(List<String> urls, int pos) {

            }

            @Override
            public void delete(int pos) {

            }
        });

        // Collects the absolute paths of the non-hidden subfolders of a folder as face categories
        // for the keyboard. Hidden entries are skipped.
        List<String> faceCagegory = new ArrayList<String>();

        File faceList = new File("");

        if (faceList.isDirectory()) {
            File[] faceFolderArray = faceList.listFiles();
            for (File folder : faceFolderArray) {
                if (!folder.isHidden()) {
                    faceCagegory.add(folder.getAbsolutePath());
                }
            }
        }

        box.setFaceData(faceCagegory);
    }

    /**
     * 进入相册
     */
    private void goToAlbum() {
        // Below API 19 the generic GET_CONTENT picker is used; from 19 on, ACTION_PICK on the
        // MediaStore image collection. Both are wrapped in a chooser and return under
        // REQUEST_CODE_GETIMAGE_BYSDCARD.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE_GETIMAGE_BYSDCARD);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE_GETIMAGE_BYSDCARD);
        }
    }

    /**
     * 摄像头拍照
     */
    private void takePhoto() {

        // A new file name is made for each capture and stored in photoName, so the result handler
        // can find the file the camera app writes.
        this.photoName = FileUtil.getImageName(this);

        Intent intentPhote = new Intent("android.media.action.IMAGE_CAPTURE");
        intentPhote.putExtra("android.intent.extra.videoQuality", 1);

        File out = new File(FileUtil.getPhotopath(photoName));

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, "com.gardabex.hobby.fileProvider", out);
        } else {
            imageUri = Uri.fromFile(out);
        }

        intentPhote.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intentPhote, REQUEST_CODE_GETPHOTO_BYSDCARD);
    }

    /**
     * Returns null when the box holds no mentioned user id. Otherwise it returns the box's list of
     * mentioned users, which goes into sendUserList.
     */
    private List<MsgEditText.UserSimpleBo> getUserList() {
        return ValidatesUtil.isEmpty(box.getUserId()) ? null : box.getUserIdList();
    }

    /**
     * Returns the raw editContent when nothing is mentioned. Otherwise it returns the
     * mention-formatted text built by the box.
     */
    private String getSendUserString() {
        return ValidatesUtil.isEmpty(box.getUserId()) ? editContent : box.getSendUserString();

    }

    @Override
    public SinglePersonManDetailContract.Presenter initPresenter() {
        return new SinglePersonManDetailPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        mPresenter.judgeEventNum();
    }

    /**
     * 触摸输入框以外区域时关闭软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 获取当前触摸处的坐标（编辑框区域外）
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // 判断输入法键盘
        Utils.closeSoftInput(this, x, y, box);

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void updateView(final ResponseEventInfoBean responseEventInfoBean) {

        try {
            this.responseEventInfoBean = responseEventInfoBean;
            // The share panel is built here, so share() does nothing until the first detail has
            // arrived.
            shareHd(responseEventInfoBean.activityInfo.id + "", responseEventInfoBean.activityInfo.originator);

            categoryId = responseEventInfoBean.activityInfo.categoryId + "";
            loading.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            userIcon = responseEventInfoBean.activityInfo.originator.userIcon;
            gender = responseEventInfoBean.activityInfo.originator.gender + "";
            videoAuth = responseEventInfoBean.activityInfo.originator.videoAuthStatus + "";
            /*活动状态*/
            ownStatus = responseEventInfoBean.activityInfo.ownAppStatus;
            userName = responseEventInfoBean.activityInfo.originator.nickName;
            userLogo = responseEventInfoBean.activityInfo.originator.userIcon;
            userGender = responseEventInfoBean.activityInfo.originator.gender + "";
            shareTitle = responseEventInfoBean.activityInfo.originator.nickName + "的HOBBY活动";

            /*活动语音*/
            finalVoicePath = responseEventInfoBean.activityInfo.voice;

            // From here on userId is the publisher's id, not the launch extra. signUpEvent,
            // cancelEvent and topEvent send this value.
            userId = responseEventInfoBean.activityInfo.originator.userId;
            userName = responseEventInfoBean.activityInfo.originator.nickName;
            userLogo = responseEventInfoBean.activityInfo.originator.userIcon;
            userGender = "" + responseEventInfoBean.activityInfo.originator.gender;
            // IM账号的ID
            imAccId = responseEventInfoBean.activityInfo.originator.imAccid;

            shareContent = responseEventInfoBean.activityInfo.title;

            // A male publisher (gender 1) always gets the male bottom bar. Otherwise the viewer's
            // own gender decides: viewer 0 gets the male bar, anything else the female bar.
            // Example: female publisher and viewer gender 1 show the female bar.
            if (responseEventInfoBean.activityInfo.originator.gender == 1) {
                ll_man_bottom.setVisibility(View.VISIBLE);
                ll_woman_bottom.setVisibility(View.GONE);
            } else {
                if (userBean.gender == 0) {
                    ll_man_bottom.setVisibility(View.VISIBLE);
                    ll_woman_bottom.setVisibility(View.GONE);
                } else {
                    ll_woman_bottom.setVisibility(View.VISIBLE);
                    ll_man_bottom.setVisibility(View.GONE);
                }
            }

            if (responseEventInfoBean.activityInfo.originator.memberFlag == 1) {
                filter_user_logo_two2.setVisibility(View.VISIBLE);
            } else {
                filter_user_logo_two2.setVisibility(View.GONE);
            }

            // For the owner, the female bar is hidden and the favorite row and attender entry are
            // shown. isMyself also switches the later status check and several click handlers to
            // their self branches.
            if (Utils.isOwn(userId != null ? userId : "")) {
                ll_woman_bottom.setVisibility(View.GONE);
                rl_me_favorite.setVisibility(View.VISIBLE);

                ll_attender.setVisibility(View.VISIBLE);
                isMyself = true;
            }

            // The menu dialog is created only here, once isMyself is known. Until then the
            // title-bar menu button finds it null and does nothing.
            eventRightTopDialog = new EventRightTopDialog(this, this, isMyself);
            attenderCount.setText("(共计" + responseEventInfoBean.pendingAttender.size() + "人)");
            atteners.clear();
            atteners.addAll(responseEventInfoBean.pendingAttender);

            likeView.setLikeCount(responseEventInfoBean.activityInfo.praiseCount);
            likeView.setHasLike(responseEventInfoBean.activityInfo.hasPraise);
            commentTv.setText(responseEventInfoBean.activityInfo.readCount + "");
            commentCountTv.setText(responseEventInfoBean.activityInfo.commentCount + "");
            commentSize.setText("(" + responseEventInfoBean.activityInfo.commentCount + ")");

            // Only the first entry of activityPresent is shown. When the list is empty the gift
            // and glamour rows keep their layout visibility.
            if (!CollectionUtils.isEmpty(responseEventInfoBean.activityPresent)) {
                ll_gift.setVisibility(View.VISIBLE);
                ll_glamour.setVisibility(View.VISIBLE);
                setGlamour(responseEventInfoBean.activityPresent.get(0).payMethod, responseEventInfoBean.activityPresent.get(0).presentsName,
                        responseEventInfoBean.activityPresent.get(0).presentsIcon, responseEventInfoBean.activityPresent.get(0).presentsCount,
                        responseEventInfoBean.activityPresent.get(0).payCount);
            }

            // The presenter gets 1 when the like is being cancelled and 0 when it is being added.
            // addCancelPraiseSuccess turns the reply 0 into isPraise 1 and 1 into isPraise 2 for
            // the refresh event.
            likeView.setOnLikeListeners(new LikeView.OnLikeListeners() {
                @Override
                public void like(boolean isCancel) {
                    /*点赞或者取消*/
                    mPresenter.addCancelPraise(responseEventInfoBean.activityInfo.id, isCancel ? 1 : 0);
                }
            });

            /*设置活动分享Icon*/
            AsyncTask<Object, Integer, String> loadImageTask = new AsyncTask<Object, Integer, String>() {
                @Override
                protected String doInBackground(Object... params) {
                    return params != null && params.length > 0 ? Utils.getLocalImagePath(params[0].toString()) : "";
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

            // An empty publisher icon is replaced by a fixed fallback image address before the
            // task runs.
            loadImageTask.execute(TextUtils.isEmpty(userIcon) ? "http://img2.imgtn.bdimg.com/it/u=1939271907,257307689&fm=21&gp=0.jpg" : userIcon);

            // Tapping a cover opens the image preview at that position with the full cover list.
            if (!ValidatesUtil.isEmpty(responseEventInfoBean.activityInfo.coverList)) {
                activity_images.setUrls(responseEventInfoBean.activityInfo.coverList, 1);
                activity_images.setVisibility(View.VISIBLE);
                activity_images.setOnItemClickListener(new LGNineGrideView.OnItemClickListener() {
                    @Override
                    public void onClickItem(int position, View view) {
                        PreviewImageActivity.launch(SinglePersonWomanTravelDetailActivity.this, responseEventInfoBean.activityInfo.coverList,position);
                    }
                });
            } else {
                activity_images.setVisibility(View.GONE);
            }

            // Owners and viewers with status 0 keep the current bottom controls. Any other status
            // shows the signed-up bar that opens chat with the publisher.
            if (isMyself || ownStatus == 0) {

            } else {
                rl_sign_up_ed.setVisibility(View.VISIBLE);
                ll_woman_bottom.setVisibility(View.GONE);
                rl_me_favorite.setVisibility(View.GONE);
            }

            // Only the placeholder differs by publisher gender (0 female, otherwise male). Both
            // requests crop to the center and then apply the rounded transform.
            if (responseEventInfoBean.activityInfo.originator.gender == 0) {
                Glide.with(this)
                        .load(responseEventInfoBean.activityInfo.originator.userIcon)
                        .placeholder(R.drawable.woman_error)
                        .transform(new CenterCrop(this), new GlideRoundTransform(this, 1))
                        .into(filterUserLogo);
            } else {
                Glide.with(this)
                        .load(responseEventInfoBean.activityInfo.originator.userIcon)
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
            // The birthday in milliseconds is turned into a date string, and CalendarUtils.showage
            // turns that string into the age shown and later passed to the gift-first screen.
            String timeByMinute = CalendarUtils.getTimeByMillonSecond(responseEventInfoBean.activityInfo.originator.birthday);
            int showage = CalendarUtils.showage(timeByMinute);
            userAge = showage + "";
            tvEventAge.setText(showage + "");

            if (responseEventInfoBean.activityInfo.originator.level > 0) {
                ivEventVip.setVisibility(View.VISIBLE);
                Utils.setVipLevel(responseEventInfoBean.activityInfo.originator.level, ivEventVip);
            } else {
                ivEventVip.setVisibility(View.GONE);
            }

            // Formats the distance with two decimals in the default locale. Example: 3.14159
            // becomes "3.14km".
            String format = String.format("%.2f", responseEventInfoBean.activityInfo.distance);
            tvEventDistance.setText(format + "km");
            tvEventPublish.setText("发布邀约");

            tv_deal_place.setText(responseEventInfoBean.activityInfo.address + "");

            /*处理时间及方式*/
            if (responseEventInfoBean.activityInfo.dateType == 1 || responseEventInfoBean.activityInfo.dateType == 0) {
                tv_deal_time.setText("不限时间");
            } else if (responseEventInfoBean.activityInfo.dateType == 2) {
                tv_deal_time.setText("平时周末");
            } else if (responseEventInfoBean.activityInfo.dateType == 3) {
                String timeByMinute1 = CalendarUtils.stampToDate2(Long.parseLong(responseEventInfoBean.activityInfo.activityDate));
                tv_deal_time.setText(timeByMinute1);
            } else if (responseEventInfoBean.activityInfo.dateType == 11) {
                tv_deal_time.setText("近期出发");
            } else if (responseEventInfoBean.activityInfo.dateType == 12) {
                tv_deal_time.setText("某个周末");
            } else if (responseEventInfoBean.activityInfo.dateType == 13) {
                tv_deal_time.setText("可商议");
            } else if (responseEventInfoBean.activityInfo.dateType == 14) {
                tv_deal_time.setText("说走就走");
            }

            /*处理处理方法*/
            tvDealWithMethod.setText(responseEventInfoBean.activityInfo.title);

            /*处理活动备注*/
            if (TextUtils.isEmpty(responseEventInfoBean.activityInfo.remark)) {
                tvMovieWatching.setText("未添加备注");
                ll_title.setVisibility(View.GONE);
            } else {
                tvMovieWatching.setText(responseEventInfoBean.activityInfo.remark);
                ll_title.setVisibility(View.VISIBLE);
            }

            /*处理声音*/
            if (responseEventInfoBean.activityInfo.voiceSeconds > 0) {
                tvVoiceTime.setText(responseEventInfoBean.activityInfo.voiceSeconds + "''");
            } else {
                ll_voice.setVisibility(View.GONE);
            }

            /*处理人员限制*/
            if (responseEventInfoBean.activityInfo.attendersMale == 1) {
                tvLimitPerson.setText("仅限男士");
            } else if (responseEventInfoBean.activityInfo.attendersFemale == 1) {
                tvLimitPerson.setText("仅限女士");
            } else {
                tvLimitPerson.setText("不限男女");
            }

            /*处理出发时间*/
            if (responseEventInfoBean.activityInfo.dateType == 1 || responseEventInfoBean.activityInfo.dateType == 0) {
                tvBeginOut.setText("不限时间");
            } else if (responseEventInfoBean.activityInfo.dateType == 2) {
                tvBeginOut.setText("平时周末");
            } else if (responseEventInfoBean.activityInfo.dateType == 3) {
                String timeByMinute1 = CalendarUtils.stampToDate2(Long.parseLong(responseEventInfoBean.activityInfo.activityDate));
                tvBeginOut.setText(timeByMinute1);
            } else if (responseEventInfoBean.activityInfo.dateType == 11) {
                tvBeginOut.setText("近期出发");
            } else if (responseEventInfoBean.activityInfo.dateType == 12) {
                tvBeginOut.setText("某个周末");
            } else if (responseEventInfoBean.activityInfo.dateType == 13) {
                tvBeginOut.setText("可商议");
            } else if (responseEventInfoBean.activityInfo.dateType == 14) {
                tvBeginOut.setText("说走就走");
            }

            // 0 means no pick-up and hides the row; 1 means the publisher picks up; 2 means the
            // publisher wants to be picked up. Other values leave the row as it is.
            if (responseEventInfoBean.activityInfo.receptionFlag == 0) {
                tvWhoSend.setText("不接送");
                ll_who_send.setVisibility(View.GONE);
            } else if (responseEventInfoBean.activityInfo.receptionFlag == 1) {
                tvWhoSend.setText("我接送");
            } else if (responseEventInfoBean.activityInfo.receptionFlag == 2) {
                tvWhoSend.setText("需接送我");
            }

            /*处理特定的活动数据*/
            String extInfo = responseEventInfoBean.activityInfo.extInfo;
            ResponseMarrigeBean responseMarrigeBean = new Gson().fromJson(extInfo, ResponseMarrigeBean.class);
            if (!ValidatesUtil.isNull(responseMarrigeBean)) {
                // The first matching branch wins. Each branch matches either a category title or a
                // categoryId string, shows that category's section, and chooses between the normal
                // and the travel time layout. Unmatched categories get the normal layout.
                if (title.equals("电影") || (!TextUtils.isEmpty(categoryId) && categoryId.equals("22"))) {
                    ll_movie_score.setVisibility(View.VISIBLE);

                    if (ValidatesUtil.isEmpty(responseMarrigeBean.points)) {
                        movie_score.setText("电影评分0.0");
                    } else {
                        movie_score.setText("电影评分" + responseMarrigeBean.points);
                    }

                    ll_normal_time_mode.setVisibility(View.VISIBLE);
                    ll_travel_time_mode.setVisibility(View.GONE);
                } else if (title.equals("宠物") || (!TextUtils.isEmpty(categoryId) && categoryId.equals("21"))) {
                    ll_normal_time_mode.setVisibility(View.VISIBLE);
                    ll_travel_time_mode.setVisibility(View.GONE);
                    ll_pet.setVisibility(View.VISIBLE);
                    petAge.setText(responseMarrigeBean.petAge);
                    petGender.setText(responseMarrigeBean.petGender);
                } else if (title.equals("摄影") || (!TextUtils.isEmpty(categoryId) && categoryId.equals("87"))) {
                    ll_normal_time_mode.setVisibility(View.VISIBLE);
                    ll_travel_time_mode.setVisibility(View.GONE);
                    ll_photo.setVisibility(View.VISIBLE);
                    photoLevel.setText(responseMarrigeBean.level);
                    photoSurroundings.setText(responseMarrigeBean.photoCond);
                    photoTool.setText(responseMarrigeBean.photoTool);
                } else if (title.equals("演出") || title.equals("娱乐") || (!TextUtils.isEmpty(categoryId) && categoryId.equals("33"))) {
                    ll_normal_time_mode.setVisibility(View.VISIBLE);
                    ll_travel_time_mode.setVisibility(View.GONE);
                    ll_show.setVisibility(View.VISIBLE);
                    showDesc.setText(responseMarrigeBean.showTitle);
                } else if (title.equals("阅读") || (!TextUtils.isEmpty(categoryId) && categoryId.equals("34"))) {
                    ll_normal_time_mode.setVisibility(View.VISIBLE);
                    ll_travel_time_mode.setVisibility(View.GONE);
                    ll_read.setVisibility(View.VISIBLE);
                    read.setText(responseMarrigeBean.bookType);
                } else if (title.equals("自驾") || title.equals("汽车") || (!TextUtils.isEmpty(categoryId) && categoryId.equals("83"))) {
                    ll_normal_time_mode.setVisibility(View.VISIBLE);
                    ll_place_detail.setVisibility(View.VISIBLE);
                    ll_travel_time_mode.setVisibility(View.GONE);
                    ll_driving.setVisibility(View.VISIBLE);
                    driverAge.setText(responseMarrigeBean.driverAge);
                    carBrand.setText(responseMarrigeBean.carBrand);
                } else if (title.equals("端游") || title.equals("手游") || (!TextUtils.isEmpty(categoryId) && categoryId.equals("24")) || (!TextUtils.isEmpty(categoryId) && categoryId.equals("29"))) {
                    ll_normal_time_mode.setVisibility(View.VISIBLE);
                    ll_travel_time_mode.setVisibility(View.GONE);
                    ll_game.setVisibility(View.VISIBLE);
                    gameLevel.setText(responseMarrigeBean.level);
                    gameServer.setText(responseMarrigeBean.blockServer);
                } else if (title.equals("运动") || title.equals("桌游") || (!TextUtils.isEmpty(categoryId) && categoryId.equals("35")) || (!TextUtils.isEmpty(categoryId) && categoryId.equals("36"))) {
                    ll_normal_time_mode.setVisibility(View.VISIBLE);
                    ll_travel_time_mode.setVisibility(View.GONE);
                    ll_sport.setVisibility(View.VISIBLE);
                    sport.setText(responseMarrigeBean.level);
                } else if (title.equals("旅行") || (!TextUtils.isEmpty(categoryId) && categoryId.equals("25"))) {
                    ll_normal_time_mode.setVisibility(View.GONE);
                    ll_travel_time_mode.setVisibility(View.VISIBLE);

                    ll_travel_destination.setVisibility(View.VISIBLE);

                    travel_destination.setText(responseMarrigeBean.target);
                    tvPrepare.setText(responseMarrigeBean.period);
                    tvTravelMethid.setText(responseMarrigeBean.method);

                    String preference = responseMarrigeBean.preference;
                    String meaning = responseMarrigeBean.meaning;

                    // meaning and preference are joined with a comma, split by Utils.stringToList,
                    // and laid out into two rows of three tag views.
                    if (TextUtils.isEmpty(meaning + preference)) {
                        ll_travel_sign.setVisibility(View.GONE);
                    } else {
                        ll_travel_sign.setVisibility(View.VISIBLE);

                        List<String> strings = Utils.stringToList(meaning + "," + preference);

                        // One to three tags fill the first row and hide the second. A fourth tag
                        // goes to the first slot of row two. Lists longer than six tags change
                        // nothing here.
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

                                if (strings.get(3).contains("找个超七星酒店") || strings.get(4).contains("找个超七星酒店")) {
                                    tv_preference_one2.setText(strings.get(3));
                                    tv_preference_one2.setVisibility(View.VISIBLE);

                                    tv_preference_three2.setText(strings.get(4));

                                    tv_preference_two2.setVisibility(View.GONE);
                                    tv_preference_three2.setVisibility(View.GONE);
                                } else {
                                    tv_preference_one2.setText(strings.get(3));
                                    tv_preference_one2.setVisibility(View.VISIBLE);

                                    tv_preference_two2.setText(strings.get(4));
                                    tv_preference_two2.setVisibility(View.VISIBLE);

                                    tv_preference_three2.setVisibility(View.GONE);
                                }
                            } else if (strings.size() == 6) {
                                tv_preference_one.setText(strings.get(0));
                                tv_preference_two.setText(strings.get(1));
                                tv_preference_three.setText(strings.get(2));

                                if (strings.get(3).contains("找个超七星酒店")) {
                                    tv_preference_one2.setText(strings.get(5));
                                    tv_preference_one2.setVisibility(View.VISIBLE);
                                    tv_preference_two2.setText(strings.get(4));
                                    tv_preference_two2.setVisibility(View.VISIBLE);
                                    tv_preference_three2.setText(strings.get(3));
                                    tv_preference_three2.setVisibility(View.VISIBLE);
                                } else if (strings.get(4).contains("找个超七星酒店")) {
                                    tv_preference_one2.setText(strings.get(5));
                                    tv_preference_one2.setVisibility(View.VISIBLE);
                                    tv_preference_two2.setText(strings.get(3));
                                    tv_preference_two2.setVisibility(View.VISIBLE);
                                    tv_preference_three2.setText(strings.get(4));
                                    tv_preference_three2.setVisibility(View.VISIBLE);
                                } else {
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
                    ll_normal_time_mode.setVisibility(View.VISIBLE);
                    ll_travel_time_mode.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.iv_title_left, R.id.iv_title_right, R.id.filter_user_logo, R.id.ll_voice, R.id.iv_me_favorite, R.id.iv_me_gift, R.id.iv_set_top, R.id.rl_sign_up_ed,
            R.id.iv_me_favorite2, R.id.ll_movie_score, R.id.ll_travel_destination, R.id.ll_show, R.id.ll_place_detail, R.id.orderLl, R.id.giftIv, R.id.ll_attender})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_watch_careful:
                CommonWebViewActivity.launch(this, "http://www.site.example/article-detailbanner-id-27.html", "如何识别");
                break;
            case R.id.filter_user_logo:
                // The owner goes to their own profile screen. Anyone else opens the publisher's
                // profile by the userId that updateView stored.
                if (isMyself) {
                    Intent intent1 = new Intent(this, UserDetailActivity.class);
                    startActivity(intent1);
                } else {
                    PersonalDetailActivity.launch(this, userId);
                }
                break;
            case R.id.giftIv:
                // giftType is set to 1 before the picker opens, so the REQUEST_CODE_SEND_GIFT
                // result sends the gift to the publisher with this event's id.
                if (isMyself) {
                    MainThreadPostUtils.toast("自己不能给自己送礼物");
                } else {
                    giftType = 1;
                    Intent gift = new Intent(this, GiftSendActivity.class);
                    startActivityForResult(gift, REQUEST_CODE_SEND_GIFT);
                }
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_title_right:
                if (eventRightTopDialog != null) {
                    eventRightTopDialog.show();
                }
                break;
            case R.id.iv_set_top:
                // The chosen top-event method comes back under 0x7b and is sent with topEvent;
                // when the extra is missing it defaults to 1.
                Intent intent2 = new Intent(this, TopEventActivity.class);
                startActivityForResult(intent2, 0x7b);
                break;
            case R.id.iv_me_favorite:
                // When sign-up is free, the viewer's gender is checked against the limit text set
                // in updateView: gender 1 may join men-only events and 0 women-only ones. Allowed
                // viewers get the greeting dialog and, if not video verified, the verification
                // prompt. With a fee, payChat runs first.
                if (fee == 0) {
                    if (isMyself) {
                        MainThreadPostUtils.toast("这是自己");
                    } else {
                        String trim = tvLimitPerson.getText().toString().trim();
                        if (trim.equals("仅限男士")) {
                            if (userBean.gender == 1) {
                                showEventChatDialog(this, imAccId, tv_person_man_name.getText().toString().trim(), gender, videoAuth);
                                showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                            } else {
                                MainThreadPostUtils.toast("仅限男士");
                            }
                        } else if (trim.equals("仅限女士")) {
                            if (userBean.gender == 0) {
                                showEventChatDialog(this, imAccId, tv_person_man_name.getText().toString().trim(), gender, videoAuth);
                                showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                            } else {
                                MainThreadPostUtils.toast("仅限女士");
                            }
                        } else if (trim.equals("不限男女")) {
                            showEventChatDialog(this, imAccId, tv_person_man_name.getText().toString().trim(), gender, videoAuth);
                            showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                        }
                    }
                } else {
                    mPresenter.payChat(payUserId, payAccount, priorityFee);
                }
                break;
            // Same flow as iv_me_favorite. It serves the second sign-up button.
            case R.id.iv_me_favorite2:
                if (fee == 0) {
                    if (isMyself) {
                        MainThreadPostUtils.toast("这是自己");
                    } else {
                        String trim = tvLimitPerson.getText().toString().trim();
                        if (trim.equals("仅限男士")) {
                            if (userBean.gender == 1) {
                                showEventChatDialog(this, imAccId, tv_person_man_name.getText().toString().trim(), gender, videoAuth);
                                showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                            } else {
                                MainThreadPostUtils.toast("仅限男士");
                            }
                        } else if (trim.equals("仅限女士")) {
                            if (userBean.gender == 0) {
                                showEventChatDialog(this, imAccId, tv_person_man_name.getText().toString().trim(), gender, videoAuth);
                                showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                            } else {
                                MainThreadPostUtils.toast("仅限女士");
                            }
                        } else if (trim.equals("不限男女")) {
                            showEventChatDialog(this, imAccId, tv_person_man_name.getText().toString().trim(), gender, videoAuth);
                            showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                        }
                    }
                } else {
                    mPresenter.payChat(payUserId, payAccount, priorityFee);
                }
                break;
            // Passes the publisher's name, icon, age and gender to the gift-first sign-up screen.
            // Its result comes back under 112 and signs up with the chosen gift.
            case R.id.iv_me_gift:
                Intent intent = new Intent(this, EventSendGiftFirstActivity.class);
                intent.putExtra("userName", userName);
                intent.putExtra("userLogo", userLogo);
                intent.putExtra("userAge", userAge);
                intent.putExtra("userGender", userGender);
                startActivityForResult(intent, 112);
                break;
            case R.id.ll_voice:
                // Starts three things together: the timer message after voiceTime ms, the 500 ms
                // pulse animation, and asynchronous playback. The timer sets voiceAnimTag and so
                // ends the pulse. Nothing happens when the event has no voice path.
                if (!TextUtils.isEmpty(finalVoicePath)) {
                    voiceAnimTag = false;
                    myHandler.sendEmptyMessageDelayed(MSG_VOICE_TIME, voiceTime);
                    startAnimation2(ivVoiceIcon, 500L);
                    playerVoiceWorker();
                }

                break;
            case R.id.ll_movie_score:
                // The movie page opens only when extInfo parses and holds a film name.
                String extInfo = responseEventInfoBean.activityInfo.extInfo;
                ResponseMarrigeBean responseMarrigeBean = new Gson().fromJson(extInfo, ResponseMarrigeBean.class);
                if (!ValidatesUtil.isNull(responseMarrigeBean) && !ValidatesUtil.isEmpty(responseMarrigeBean.filmName)) {
                    EventMovieInfoActivity.launch(this, MovieInfoBean.of(responseMarrigeBean), 1);
                }
                break;
            case R.id.ll_show:
                String extInfo2 = responseEventInfoBean.activityInfo.extInfo;
                ResponseMarrigeBean responseMarrigeBean2 = new Gson().fromJson(extInfo2, ResponseMarrigeBean.class);

                // showCode and showCategory are parsed with Integer.valueOf, so both must be
                // decimal strings.
                EventShowInfoActivity.launch(this, Integer.valueOf(responseMarrigeBean2.showCode), Integer.valueOf(responseMarrigeBean2.showCategory), responseMarrigeBean2.showCity);

                break;
            case R.id.ll_place_detail:
                String extInfo3 = responseEventInfoBean.activityInfo.extInfo;
                ResponseMarrigeBean bean = new Gson().fromJson(extInfo3, ResponseMarrigeBean.class);
                // Mode 3 opens EventMovieInfoActivity with the event address as its text.
                EventMovieInfoActivity.launch(this, responseEventInfoBean.activityInfo.address, 3);
                break;
            case R.id.ll_travel_destination:
                String extInfo1 = responseEventInfoBean.activityInfo.extInfo;
                ResponseMarrigeBean responseMarrigeBean1 = new Gson().fromJson(extInfo1, ResponseMarrigeBean.class);
                // An empty destination, or the fixed text meaning "decide after discussion", shows
                // a toast instead of opening the place view.
                if (!ValidatesUtil.isEmpty(responseMarrigeBean1.target) && !responseMarrigeBean1.target.equals("商议后决定")) {
                    EventMovieInfoActivity.launch(this, responseMarrigeBean1.target, 3);
                } else {
                    MainThreadPostUtils.toast("目的地不详，不可查看");
                }
                break;
            case R.id.orderLl:
                showPopMenu();
                break;
            case R.id.ll_attender:
                // The attender list comes from pendingAttender in the last detail response. An
                // empty list shows a toast.
                if (!ValidatesUtil.isEmpty(atteners)) {
                    AcyAttendersActivity.launch(this, atteners);
                } else {
                    MainThreadPostUtils.toast("暂无人报名活动！");
                }
                break;
            case R.id.rl_sign_up_ed:
                // Opens chat with the publisher's IM account, using the name shown on the page.
                MyMessageActivity.launch(this, imAccId, tv_person_man_name.getText().toString().trim());
                break;
        }

    }

    /**
     * handleLogic runs before the window is created. This works because its listener reads
     * mCustomPopWindow only when clicked, after the assignment. The menu drops 8 px below the sort
     * button.
     */
    private void showPopMenu() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_menu, null);
        //处理popWindow 显示内容
        handleLogic(contentView);
        //创建并显示popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAsDropDown(orderLl, 0, 8);
    }

    /**
     * Highlights the current orderType and makes each item set the order, update the label and
     * reload comments. menu1 sets 1 (popularity), menu2 sets 3 (oldest first) and menu3 sets 2
     * (newest first). Example: the default 2 highlights menu3.
     */
    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is dismissed before the choice is handled, so the reload starts with
                // the menu closed.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.menu1:
                        orderType = 1;
                        orderTv.setText("按热度");
                        mPresenter.getCommentList(Integer.valueOf(id), 1, 20000, orderType);
                        break;
                    case R.id.menu2:
                        orderType = 3;
                        orderTv.setText("按正序");
                        mPresenter.getCommentList(Integer.valueOf(id), 1, 20000, orderType);
                        break;
                    case R.id.menu3:
                        orderType = 2;
                        orderTv.setText("按倒序");
                        mPresenter.getCommentList(Integer.valueOf(id), 1, 20000, orderType);
                        break;
                }
            }
        };
        TextView menu1 = (TextView) contentView.findViewById(R.id.menu1);
        TextView menu2 = (TextView) contentView.findViewById(R.id.menu2);
        TextView menu3 = (TextView) contentView.findViewById(R.id.menu3);

        switch (orderType) {
            case 1:
                menu1.setTextColor(getResources().getColor(R.color.text_filter_five_color));
                menu2.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                menu3.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                break;
            case 2:
                menu1.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                menu2.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                menu3.setTextColor(getResources().getColor(R.color.text_filter_five_color));
                break;
            case 3:
                menu1.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                menu2.setTextColor(getResources().getColor(R.color.text_filter_five_color));
                menu3.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                break;
        }

        menu1.setOnClickListener(listener);
        menu2.setOnClickListener(listener);
        menu3.setOnClickListener(listener);
    }

    @Override
    public void cancelEventSuccess() {
        MainThreadPostUtils.toast("活动取消成功");
        finish();
    }

    @Override
    public void topEventSuccess() {
        MainThreadPostUtils.toast("活动置顶成功");
    }

    @Override
    public void signUpEventSuccess() {
        rl_sign_up_ed.setVisibility(View.VISIBLE);
        ll_woman_bottom.setVisibility(View.GONE);
        rl_me_favorite.setVisibility(View.GONE);
        if (TextUtils.isEmpty(mContent)) {
            /*赠送礼物*/
            sendP2PGiftBroadcast(imAccId, responseSysGiftBean);
            /*跳转聊天*/
            MyMessageActivity.launch(this, imAccId, userName);
        } else {
            Utils.startChat(this, mContent, imAccId, tv_person_man_name.getText().toString().trim(), gender, videoAuth);
        }
    }

    @Override
    public void getChatTipsSuccess() {
    }

    @Override
    public void castChatSuccess() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        mediaPlayer.stop();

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
    }

    @Override
    public void sendGiftSuccess() {
        MainThreadPostUtils.toast("送礼成功");
    }

    @Override
    public void checkIfPayChatSuccess(ResponseEventMsgHeaderBean responseEventMsgHeaderBean) {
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
        if (isMyself) {
            MainThreadPostUtils.toast("这是自己");
        } else {
            String trim = tvLimitPerson.getText().toString().trim();
            if (trim.equals("仅限男士")) {
                if (userBean.gender == 1) {
                    showEventChatDialog(this, imAccId, tv_person_man_name.getText().toString().trim(), gender, videoAuth);
                    showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                } else {
                    MainThreadPostUtils.toast("仅限男士");
                }
            } else if (trim.equals("仅限女士")) {
                if (userBean.gender == 0) {
                    mContent = "我感兴趣";
                    mPresenter.signUpEvent(userId, id);
                    showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                } else {
                    MainThreadPostUtils.toast("仅限女士");
                }
            } else if (trim.equals("不限男女")) {
                if (userBean.gender == 0) {
                    mContent = "我感兴趣";
                    mPresenter.signUpEvent(userId, id);
                } else {
                    showEventChatDialog(this, imAccId, tv_person_man_name.getText().toString().trim(), gender, videoAuth);
                    showManyEventOfflineCashDialog2("成为视频认证用户\n可以提高报名成功率哦");
                }
            }
        }
    }

    @Override
    public void payChatFailure() {
        Utils.showPayChatDialog(this);
    }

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

    @Override
    public void addCancelPraiseSuccess(int hasAdd) {
        if (hasAdd == 0) {
            eventRefreshBean.isPraise = 1;
        } else if (hasAdd == 1) {
            eventRefreshBean.isPraise = 2;
        }
    }

    /**
     * The dialog returns either a greeting or the special value "会员". That value opens the custom
     * message dialog, but only for members or video-verified users; any other content becomes
     * mContent and triggers signUpEvent.
     */
    private void showEventChatDialog(final Activity context, final String accId, final String name, final String gender, String videoAuth1) {
        EventOneDialog.Builder builder = new EventOneDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_send_event_hello, null);
        builder.setContentView(layout);
        builder.setAccId(accId).setChatName(name).setGender(userBean.gender + "").setOkButton(new EventOneDialog.MyCallBack() {
            @Override
            public void callBack(String content) {
                if (content.equals("会员")) {
                    if (userBean.memberFlag <= 0 && userBean.videoAuthStatus != 1) {
                        MainThreadPostUtils.toast("只有会员用户享有此项权利");
                    } else {
                        showEventCustomDialog(context, accId, name);
                    }
                } else {
                    mContent = content;
                    mPresenter.signUpEvent(userId, id);
                }
            }
        }).create().show();
    }

    /**
     * Shown only while the saved video verification flag is false. Its button opens the video
     * verification screen.
     */
    private void showManyEventOfflineCashDialog2(String content) {
        if (!HobbySharedPreferences.getVideoAuth()) {
            final SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(this);
            View layout = LayoutInflater.from(this).inflate(R.layout.dialog_video_auth, null);
            builder.setContentView(layout);
            builder.setMessage(content).setOkButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(UserVideoActivity.class);
                }
            }).create().show();
        }
    }

    /**
     * The custom text typed here becomes mContent, and sign-up follows, so signUpEventSuccess
     * starts chat with that text.
     */
    private void showEventCustomDialog(final Context context, final String accId, final String name) {
        EventTwoDialog.Builder builder = new EventTwoDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_event_custom_message, null);
        builder.setContentView(layout);
        builder.setAccId(accId).setChatName(name).setCallBack(new EventTwoDialog.MyCallBack() {
            @Override
            public void callBack(String content) {
                mContent = content;
                mPresenter.signUpEvent(userId, id);
            }
        }).create().show();
    }

    /**
     * Shrinks the icon to 10% and back on both axes over duration ms. The listener sits on the X
     * animator only: when it ends and voiceAnimTag is still false, a new cycle starts, so the
     * pulse repeats until the timer message arrives.
     */
    private void startAnimation2(final ImageView iv, long duration) {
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
                if (!voiceAnimTag) {
                    startAnimation2(ivVoiceIcon, 500L);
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
     * reset returns the shared player to the idle state, so it can take a new data source on every
     * tap even after an earlier playback. Errors from these calls are only printed.
     */
    private void playerVoiceWorker() {
        try {
            mediaPlayer.reset();
            /*进行声音的加载和播放*/
            mediaPlayer.setDataSource(finalVoicePath);
            // prepareAsync() fetches a remote voice file off the main thread and playback
            // starts once the player is prepared.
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
     * release frees the player for good, so this runs only from onDestroy.
     */
    private void stopMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    //***使用SoftReference避免Handler内部类导致的内存泄漏***//
    private static final int MSG_VOICE_TIME = 110;

    /**
     * Delivers the voice timer message to the activity without keeping a strong reference to it.
     */
    private static class MyHandler extends Handler {

        /*软引用*/
        private SoftReference<SinglePersonWomanTravelDetailActivity> softReference;

        public MyHandler(SinglePersonWomanTravelDetailActivity obj) {
            softReference = new SoftReference<SinglePersonWomanTravelDetailActivity>(obj);
        }

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            // A null referent means the activity is gone, and the message is then ignored.
            SinglePersonWomanTravelDetailActivity obj = softReference.get();

            if (obj != null) {
                switch (msg.what) {
                    case MSG_VOICE_TIME:
                        obj.voiceAnimTag = true;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    // 设置赠送礼物信息
    private void setGlamour(int payMethod, String presentsName, String presentsIcon, int presentsCount, int payCount) {
        if (payMethod == 1) {
            iv_glamour.setText("赴约者共可 +" + payCount + "魅力");
            tv_power_value.setText("+" + payCount + "魅力值");
        } else if (payMethod == 2) {
            iv_glamour.setText("赴约者共可 +" + payCount + "星光");
            tv_power_value.setText("+" + payCount);
        }
        tv_love_heart.setText(presentsName + "x" + presentsCount);
        Glide.with(this)
                .load(presentsIcon)
                .placeholder(R.drawable.bg_home_error)
                .transform(new CenterCrop(this), new GlideRoundTransform(this, 1))
                .into(iv_gift_logo);
    }

    // 添加报名者fragment
    private void addFragment(List<Object> list) {
        FragmentManager FM = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = FM.beginTransaction();
        SignUpMembersFragment fragment = SignUpMembersFragment.getInstanceFragment(list);
        fragmentTransaction.add(R.id.fl_sign_up_fragment, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onRequestDelete() {
        mPresenter.cancelEvent(userId, id);
    }

    @Override
    public void onRequestReport() {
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
        MyEventListActivity.launch(this);
    }

    @Override
    public void exitEvent() {

    }

    @Override
    public void share() {
        if (mSharePanel != null) {
            mSharePanel.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventRefreshBean.type = 2;

        if (mResponseClassifyEventsBean != null) {
            eventRefreshBean.responseClassifyEventsBean = mResponseClassifyEventsBean;
        }

        EventBus.getDefault().post(eventRefreshBean);
        stopMedia();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 112:
                if (RESULT_OK == resultCode && data != null) {
                    // Gift-first sign-up: one present entry (gift id and count) is attached to a
                    // sign-up request from the logged-in user for this event and publisher.
                    // mContent is left as it was.
                    responseSysGiftBean = (ResponseSysGiftBean) data.getSerializableExtra("responseSysGiftBean");

                    /*报名活动*/
                    RequestAppilcationEventBean requestAppilcationEventBean = new RequestAppilcationEventBean();

                    /*参与活动的用户id*/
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
            case 0x7b:
                if (RESULT_OK == resultCode && data != null) {
                    int event_top_method = data.getIntExtra("event_top_method", 1);
                    mPresenter.topEvent(userId, id, event_top_method);
                }
                break;
        }

        if (requestCode == REQUEST_CODE_GETIMAGE_BYSDCARD) {

            if (resultCode == RESULT_OK && null != data) {

                /*从相册获取的Uri*/
                Uri sourceUri = data.getData();

                if (sourceUri != null) {
                    /*通过Uri获取文件的绝对路径*/
                    File file = FileUtils.uri2File(this, sourceUri);
                    MMLog.e(file.getAbsolutePath());
                    final String pickedPath = file.getAbsolutePath();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            FileUtil.lubanImageZIP(SinglePersonWomanTravelDetailActivity.this, file.getAbsolutePath(), 3, new FileUtil.LubanCallbackLisener() {

                                @Override
                                public void onStart() {
                                    ProgressDialogUtil.showProgressDialog(SinglePersonWomanTravelDetailActivity.this, false);
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // The rotation is read from the picked album file.
                                    int degree = FileUtil.readPictureDegree(pickedPath);
                                    MMLog.e("图片旋转角度=" + degree);
                                    if (degree != 0) {
                                        //旋转照片角度
                                        Bitmap bitmap = FileUtil.rotaingImageView(degree, BitmapFactory.decodeFile(file.getPath()));
                                        FileUtil.saveScalePhoto(file.getPath(), bitmap);
                                    }

                                    uploadPic(file, 0, 1);

                                }

                                @Override
                                public void onError(Throwable e) {
                                    MainThreadPostUtils.toast(e.getMessage());
                                    ProgressDialogUtil.dismissProgressDialog();
                                }
                            });
                        }
                    }).start();
                }
            }
        } else if (requestCode == REQUEST_CODE_GETPHOTO_BYSDCARD) {
            // resultCode is not checked here. A capture is accepted only when the file at the
            // stored photoName path is non-empty, so a cancelled camera leaves nothing to upload.
            if (FileUtil.getFileSize(FileUtil.getPhotopath(photoName)) > 0) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FileUtil.lubanImageZIP(SinglePersonWomanTravelDetailActivity.this, FileUtil.getPhotopath(photoName), 3, new FileUtil.LubanCallbackLisener() {

                            @Override
                            public void onStart() {
                                ProgressDialogUtil.showProgressDialog(SinglePersonWomanTravelDetailActivity.this, false);
                            }

                            @Override
                            public void onSuccess(File file) {
                                // The angle is read from the original capture, not from the
                                // compressed file that gets rotated and uploaded.
                                int degree = FileUtil.readPictureDegree(FileUtil.getPhotopath(photoName));
                                MMLog.e("图片旋转角度=" + degree);

                                if (degree != 0) {
                                    //旋转照片角度
                                    Bitmap bitmap = FileUtil.rotaingImageView(degree, BitmapFactory.decodeFile(file.getPath()));
                                    FileUtil.saveScalePhoto(file.getPath(), bitmap);
                                }

                                uploadPic(file, 0, 1);
                            }

                            @Override
                            public void onError(Throwable e) {
                                MainThreadPostUtils.toast(e.getMessage());
                                ProgressDialogUtil.dismissProgressDialog();
                            }
                        });
                    }
                }).start();
            }

        } else if (requestCode == REQUEST_CODE_SEND_GIFT) {
            if (resultCode == RESULT_OK && data != null) {
                int count = data.getIntExtra("count", 0);
                int payMethod = data.getIntExtra("payMethod", 0);
                int giftId = data.getIntExtra("giftId", 0);

                String fromUserId = AccountManager.getInstance().getAccount().id;
                ResponseLoginBean bean1 = HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
                }.getType());

                // giftType 1 sends to the publisher, tied to this event id. giftType 2 sends to
                // the tapped comment's author, tied to that comment's id and article id. The count
                // sent is always 1.
                if (giftType == 1) {
                    if (!ValidatesUtil.isNull(responseEventInfoBean)) {
                        mPresenter.sendPresent(responseEventInfoBean.activityInfo.userId, responseEventInfoBean.activityInfo.originator.nickName, giftId, 1, payMethod,
                                null, fromUserId, bean1.nickName, Long.valueOf(id));
                    }
                } else if (giftType == 2) {
                    if (commentsBean != null) {
                        mPresenter.sendPresent(commentsBean.getFromUserId(), commentsBean.getFromNickName(), giftId, 1, payMethod, commentsBean.getId(),
                                fromUserId, bean1.nickName, commentsBean.getArticleId());
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_REMIND_FRIENDS) {
            if (resultCode == RESULT_OK && data != null) {
                /*通过@形式插入到内容中*/
                String nickName = data.getStringExtra("nickName");
                // This local userId shadows the field, so the publisher id used by sign-up and
                // cancel is untouched.
                String userId = data.getStringExtra("userId");
                box.addSpan(isInputChar ? null : "@", nickName, userId);
                box.showKeyboard(this);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && box.isShow()) {
            box.hideLayout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 上传图片
     */
    private void uploadPic(final File photoPath, int duration, int imgNum) {

        RetrofitClient.getInstance().upLoadFile(UploadFileApi.UPLOAD_FILE_URL, photoPath, new FileUploadObserver<BaseBean<UploadReq>>() {

            @Override
            public void onUploadSuccess(BaseBean<UploadReq> responseBody) {

                if (responseBody == null) {
                    MMLog.e("responseBody null");
                } else {
                    MMLog.e(GsonUtils.getGson().toJson(responseBody));

                    if (responseBody.status == 0) {
                        if (commentType == 1) {
                            RequestAddAcyComment requestAddAcyComment = new RequestAddAcyComment();
                            requestAddAcyComment.activityId = Integer.valueOf(id);
                            requestAddAcyComment.content = responseBody.body.getImage().key;
                            requestAddAcyComment.fromUserId = AccountManager.getInstance().getAccount().id;
                            ResponseLoginBean bean1 = HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
                            }.getType());
                            requestAddAcyComment.fromNickName = bean1.nickName;
                            requestAddAcyComment.type = 2;

                            requestAddAcyComment.sendUserList = getUserList();
                            mPresenter.addComment(requestAddAcyComment);
                        } else {
                            RequestAddAcyComment requestAddAcyComment = new RequestAddAcyComment();
                            requestAddAcyComment.activityId = Integer.valueOf(id);
                            requestAddAcyComment.replyId = commentsBean.getId();
                            requestAddAcyComment.targetCommentId = commentsBean.getTargetCommentId() == null ? commentsBean.getId() : commentsBean.getTargetCommentId();
                            requestAddAcyComment.content = responseBody.body.getImage().key;
                            requestAddAcyComment.fromUserId = AccountManager.getInstance().getAccount().id;
                            ResponseLoginBean bean1 = HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
                            }.getType());
                            requestAddAcyComment.fromNickName = bean1.nickName;
                            requestAddAcyComment.targetUserId = commentsBean.getFromUserId();
                            requestAddAcyComment.targetNickName = commentsBean.getFromNickName();
                            requestAddAcyComment.type = 2;

                            requestAddAcyComment.sendUserList = getUserList();
                            mPresenter.addComment(requestAddAcyComment);
                        }

                    } else {
                        ProgressDialogUtil.dismissProgressDialog();
                        MainThreadPostUtils.toastLong("图片发送失败，请检查网络是否可用~");
                    }
                }
            }

            @Override
            public void onUploadFail(Throwable e) {
                MMLog.e(e.getMessage());

                ProgressDialogUtil.dismissProgressDialog();
                MainThreadPostUtils.toast("图片发送失败，请检查网络是否可用~");
            }

            @Override
            public void onProgress(int progress) {
                MMLog.e(String.valueOf(progress));
            }
        },
                8, 1);
    }

    @Override
    public void showCommentList(ArrayList<AcyCommentsBean> responseObj) {
        ProgressDialogUtil.dismissProgressDialog();
        if (ValidatesUtil.isEmpty(responseObj)) {
            adapter.clear();
            recycleView.setEmptyView(R.layout.comment_empty_layout);
        } else {
            adapter.clear();
            adapter.addAll(responseObj);
        }

        /*判断软件盘是否显示*/
        if (box.isShow()) {
            box.hideLayout();
        }

        box.hideKeyboard(this);
    }

    @Override
    public void addCommentSuccess() {
        ProgressDialogUtil.dismissProgressDialog();
        commentType = 1;
        box.getEditTextBox().setHint("请输入评论内容");
        box.hideKeyboard(this);
        /*重新获取评论列表*/
        mPresenter.getCommentList(Integer.valueOf(id), 1, 20000, orderType);
        mPresenter.loadLocalData(userId, id);
    }

    @Override
    public void addPresentSuccess() {

        MainThreadPostUtils.toast("送礼成功");
        giftType = -1;

        /*重新获取评论列表*/
        mPresenter.getCommentList(Integer.valueOf(id), 1, 20000, orderType);
        mPresenter.loadLocalData(userId, id);
    }

    @Override
    public void reportEventSuccess() {
    }

    @Override
    public void giftOnClick(AcyCommentsBean data) {
        commentsBean = data;

        if (Utils.isOwn(commentsBean.getFromUserId())) {
            MainThreadPostUtils.toast("自己不能给自己送礼物");
        } else {
            MMLog.e(GsonUtils.getGson().toJson(commentsBean));
            giftType = 2;
            Intent intent = new Intent(this, GiftSendActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SEND_GIFT);
        }
    }

    @Override
    public void commentOnClick(AcyCommentsBean data, int type) {
        commentType = 2;
        box.showKeyboard(this);
        /*获取用户回复时回复的用户名*/
        if (type == 1) {
            box.getEditTextBox().setHint("回复: " + data.getFromNickName());
        } else {
            box.getEditTextBox().setHint("请输入评论内容");
        }
        commentsBean = data;
    }

    @Override
    public void praiseOnClick(AcyCommentsBean data) {
        RequestAddAcyComment requestAddAcyComment = new RequestAddAcyComment();
        requestAddAcyComment.activityId = Integer.valueOf(id);
        requestAddAcyComment.targetCommentId = data.getTargetCommentId() == null ? data.getId() : data.getTargetCommentId();
        requestAddAcyComment.fromUserId = AccountManager.getInstance().getAccount().id;
        ResponseLoginBean bean1 = HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
        }.getType());
        requestAddAcyComment.fromNickName = bean1.nickName;
        requestAddAcyComment.targetUserId = data.getFromUserId();
        requestAddAcyComment.targetNickName = data.getFromNickName();
        requestAddAcyComment.type = 3;
        mPresenter.addComment(requestAddAcyComment);
    }

    @Override
    public void imageOnClick(AcyCommentsBean data) {
        MMLog.e(data.getFromUserId() + "====" + AccountManager.getInstance().getAccount().id);

        if (AccountManager.getInstance().getAccount().id.equals(data.getFromUserId())) {
            readyGo(UserDetailActivity.class);
        } else {
            PersonalDetailActivity.launch(this, data.getFromUserId());
        }
    }

    /**
     * 发送送礼的广播事件
     */
    private void sendP2PGiftBroadcast(String imAccid, ResponseSysGiftBean responseSysGiftBean) {
        //构造自定义通知，指定接收者
        P2PGiftAttachment p2pGiftAttachment = new P2PGiftAttachment();

        JSONObject jsonObject = new JSONObject();

        ResponseLoginBean bean1 = HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
        }.getType());

        // Type 1 takes the diamond price and 2 the coin price. Other types keep the previous
        // chatSendGiftWorth, 0 at first.
        if (responseSysGiftBean.type == 1) {
            chatSendGiftWorth = responseSysGiftBean.diamPrice;
        } else if (responseSysGiftBean.type == 2) {
            chatSendGiftWorth = responseSysGiftBean.coinPrice;
        }

        jsonObject.put("chatSendGiftSendName", bean1.nickName);
        jsonObject.put("chatSendGiftUserName", userName);
        jsonObject.put("chatSendGiftSendId", bean1.userId);
        jsonObject.put("chatSendGiftUserIcon", userLogo);
        jsonObject.put("chatSendGiftUrl", responseSysGiftBean.icon);
        jsonObject.put("chatSendGiftName", responseSysGiftBean.name);
        jsonObject.put("chatSendGiftWorth", chatSendGiftWorth);
        jsonObject.put("chatSendGiftcount", responseSysGiftBean.giftCount);
        jsonObject.put("chatSendGiftType", responseSysGiftBean.type);

        p2pGiftAttachment.fromJson(jsonObject);
        p2pGiftAttachment.toJson(true);

        // The message goes to the id passed in, which signUpEventSuccess supplies as imAccId.
        IMMessage stickerMessage = MessageBuilder.createCustomMessage(imAccid, SessionTypeEnum.P2P, p2pGiftAttachment);
        NIMClient.getService(MsgService.class)
                .sendMessage(stickerMessage, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {

                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {
                        Toast.makeText(getApplicationContext(), "消息发送失败！", Toast.LENGTH_SHORT).show();
                    }
                }); // 发送自定义通知

        sendBroadcast(new Intent("localCustom"));
    }

    /**
     * The listener builds the shared page address from the API base URL, the event id, the
     * publisher's user id and the viewer's userPin. The viewer's saved bean is read once, when the
     * panel is built. The title, content and image fields are read at click time.
     */
    private void shareHd(String id, ResponseEventInfoBean.ActivityInfoEntity.OriginatorEntity originator) {
        ResponseLoginBean bean = HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
        }.getType());
        mSharePanel = new BottomSheet.Builder(this).grid().sheet(R.menu.share).title(R.string.share).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int menuId) {
                ShareContent sharePic = new ShareContentWebpage(shareTitle, shareContent, RequestConstants.API_PRODUCT_BASE_URL + "hobby-sharehd.html?id=" + id + "&userId=" + originator.userId + "&userPin=" + bean.userPin, shareImage);
                Utils.shareContent(SinglePersonWomanTravelDetailActivity.this, menuId, sharePic, "活动");
            }
        }).build();
    }
}
