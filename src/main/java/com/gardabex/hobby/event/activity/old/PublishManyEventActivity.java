/*
 * Builds and submits a group-event publish form. Launch extras supply the category and title
 * context, and the time, place, headcount, sign-in rules, photos and an optional voice note are
 * gathered through child screens, event-bus posts and a local broadcast. Each photo is uploaded as
 * soon as it is added, and its returned key goes into mSuccessImage, which later becomes the cover
 * list. The recorded clip is copied, prepared for playback and uploaded so that voiceUrl is
 * filled. A chat team is created when the view starts, and its id is sent as the room id.
 * Publishing runs through the checks in onViewClicked, a confirmation dialog and publishManyEvent,
 * where isClick blocks a second submit until publishFailure clears it.
 */
package com.gardabex.hobby.event.activity.old;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.lemon.android.customedview.LemonScrollView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.orhanobut.logger.Logger;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.DensityUtils;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.InputMethodUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.minevan.base.utils.TimeUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.ImageChooserActivity;
import com.gardabex.hobby.account.activity.PickPhotoesActivity;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.account.bean.TransferImagesBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.discovery.activity.FilterImageActivity;
import com.gardabex.hobby.discovery.adapter.SelectEventImageAdapter;
import com.gardabex.hobby.discovery.bean.TrendsPhotoBean;
import com.gardabex.hobby.event.activity.CustomDateActivity;
import com.gardabex.hobby.event.activity.EventPlaceSearchActivity;
import com.gardabex.hobby.event.activity.GodChoiceActivity;
import com.gardabex.hobby.event.activity.GodRecordVoiceActivity;
import com.gardabex.hobby.event.activity.ManyPeopleSignInActivity;
import com.gardabex.hobby.event.activity.MovieActivity;
import com.gardabex.hobby.event.activity.PublishSportPrepareActivity;
import com.gardabex.hobby.event.activity.PublishTravelCityActivity;
import com.gardabex.hobby.event.bean.EventTagEndBean;
import com.gardabex.hobby.event.bean.PoiAddressBean;
import com.gardabex.hobby.event.bean.PublishTimeSelectBean;
import com.gardabex.hobby.event.bean.RequestPublishEventBean;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.event.bean.ResponsePublishEventBean;
import com.gardabex.hobby.event.bean.SelectMovieBean;
import com.gardabex.hobby.event.bean.SelectSportBean;
import com.gardabex.hobby.event.contract.PublishMovieContract;
import com.gardabex.hobby.event.dialog.OfflineCertainCashDialog;
import com.gardabex.hobby.event.presenter.PublishMoviePresenter;
import com.gardabex.hobby.home.upload.FileUploadObserver;
import com.gardabex.hobby.home.upload.RetrofitClient;
import com.gardabex.hobby.home.upload.UploadFileApi;
import com.gardabex.hobby.home.upload.UploadReq;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.thirdManage.dialog.SelectPlaceDialog;
import com.gardabex.hobby.thirdManage.intermessage.HttpCallBack;
import com.gardabex.hobby.thirdManage.utils.AliySSOHepler;
import com.gardabex.hobby.thirdManage.utils.CalendarUtils;
import com.gardabex.hobby.thirdManage.utils.Constants;
import com.gardabex.hobby.thirdManage.utils.FileUtil;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;
import com.gardabex.hobby.thirdManage.utils.ThreadManager;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.UtilPermission;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishManyEventActivity extends HobbyBaseActivity<PublishMovieContract.Presenter> implements PublishMovieContract.View, SelectPlaceDialog.OnRequesterSelectedListener {

    /**
     * Extra keys written by launch. initView reads the same key strings back as literals, so
     * renaming a constant here must be matched there.
     */
    private static final String FROM_TYPE = "FROM_TYPE";
    private static final String PAGE_TYPE = "PAGE_TYPE";
    private static final String PUBLISH_CATEGORY_ID = "PUBLISH_CATEGORY_ID";
    private static final String PUBLISH_CONTENT = "PUBLISH_CONTENT";
    private static final String PUBLISH_SELF_DRIVING_PLACE = "PUBLISH_SELF_DRIVING_PLACE";
    private static final String PUBLISH_TYPE = "PUBLISH_TYPE";
    /**
     * Extra that tells the image chooser how many more photos may be picked. chicePhoto sends 8
     * minus the current grid size.
     */
    public static final String TRANS_PIC_NUM = "picNum";

    @BindView(R.id.back_iv)
    ImageView backIv;//返回
    @BindView(R.id.content_iv)
    TextView contentIv;//标题
    @BindView(R.id.accept_tv)
    TextView acceptTv;
    @BindView(R.id.publish_iv)
    ImageView publishIv;//发布
    @BindView(R.id.tv_movie_time)
    TextView tv_movie_time;
    @BindView(R.id.tv_movie_position)
    TextView tv_movie_position;
    /**
     * The man, woman and total headcounts live only as text in these three views. The plus and
     * minus handlers parse, adjust and rewrite them, and publishManyEvent parses them again into
     * the request.
     */
    @BindView(R.id.et_man_total_number)
    TextView etManTotalNumber;
    @BindView(R.id.et_woman_total_number)
    TextView etWomanTotalNumber;
    @BindView(R.id.et_total_number)
    TextView etTotalNumber;
    @BindView(R.id.iv_person_number_delete)
    ImageView ivPersonNumberDelete;
    @BindView(R.id.tv_press_sound)
    TextView tv_press_sound;
    @BindView(R.id.add_content_et)
    EditText addContentEt;//自定义发布文本
    @BindView(R.id.tv_sign_up_method)
    TextView tv_sign_up_method;

    @BindView(R.id.tv_movie)
    TextView tvMovie;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.iv_voice_play)
    ImageView iv_voice_play;
    @BindView(R.id.iv_person_number_add)
    ImageView ivPersonNumberAdd;
    @BindView(R.id.rv_event_photoes)
    RecyclerView rvEventPhotoes;
    @BindView(R.id.movie_rl)
    RelativeLayout movieRl;
    @BindView(R.id.no_limit_rl)
    RelativeLayout noLimitRl;
    @BindView(R.id.place_rl)
    RelativeLayout placeRl;
    @BindView(R.id.event_woman_buy_tv)
    TextView eventWomanBuyTv;
    @BindView(R.id.event_woman_no_limit_tv)
    TextView eventWomanNoLimitTv;
    @BindView(R.id.add_voice_rl)
    RelativeLayout add_voice_rl;

    @BindView(R.id.tv_edittext_number)
    TextView tv_edittext_number;

     @BindView(R.id.tv_man_total_number) TextView tv_man_total_number;  //男几人
    @BindView(R.id.event_man_tv) TextView eventManTv;  //男
    @BindView(R.id.event_man_zhanwei) TextView eventManZhanwei;

     @BindView(R.id.tv_woman_total_number) TextView tv_woman_total_number; //女几人
    @BindView(R.id.event_woman_tv) TextView eventWomanTv;  //女

    @BindView(R.id.event_aa_tv) TextView eventAaTv;  //aa
    @BindView(R.id.line_one) View lineOne;
    @BindView(R.id.line_two) View lineTwo;
    @BindView(R.id.line_one_zhanwei) View lineOneZhanwei;
    @BindView(R.id.line_two_zhanwei) View lineTwoZhanwei;

    /**
     * Path of the latest cover image. It is set by the camera result and by handler message 3.
     */
    private String fenMianImage;

    @BindView(R.id.tv_person_number)
    TextView tvPersonNumber;//活动人数
    @BindView(R.id.tv_many_people_no_limit)
    TextView tvManyPeopleNoLimit;
    /**
     * Local path of the recorded voice clip. Null or empty means there is no clip, which decides
     * whether add_voice_rl opens the recorder or the choice screen.
     */
    private String finalVoicePath;
    @BindView(R.id.scrollView)
    LemonScrollView scrollView;
    /**
     * Animation taken from iv_voice_play when a clip is played. stopMedia and the delayed runnable
     * in request 4 stop it.
     */
    private AnimationDrawable animationDrawable;
    private SelectEventImageAdapter selectImageAdapter;

    @BindView(R.id.girl_accept_tv)
    TextView girl_accept_tv;
    @BindView(R.id.tv_publish_content)
    EditText tv_publish_content;
    @BindView(R.id.iv_woman_person_number_delete)
    ImageView iv_woman_person_number_delete;
    @BindView(R.id.iv_woman_person_number_add)
    ImageView iv_woman_person_number_add;
    @BindView(R.id.rl_many_people_offline)
    RelativeLayout rl_many_people_offline;

    @BindView(R.id.no_limit_iv) ImageView no_limit_iv;



    /**
     * add_voice_rl is the only place that assigns this, and it sets "2". Request 4 in
     * onActivityResult acts on the voice clip only when it holds that value.
     */
    private String typeOpation;//图片、语音的上传
    // 用户提交发布内容
    private String publishContent = "";
    //  发布页面的类型
    private String publishType = "";
    // 分类id
    private int categoryId;
    //活动地点名称
    private String position = "";
    //活动时间
    private String time = "";
    /**
     * Chat team id. createNormalTeam fills it asynchronously, publishManyEvent sends it as roomId,
     * and it is empty until that callback succeeds.
     */
    private String teamId = "";
    //默认不限时间
    private int dateType = 1;
    /**
     * Holds the last URL returned to uploadHeadPic. uploadPic only writes it to the log.
     */
    private String serviceUrl = "";

    private String photoPath = "";
    private String photoName;
    /**
     * The three cover slots fill in order from the upload callbacks: each result goes into the
     * first empty slot, and once all three are set further results change nothing. The request's
     * cover list comes from mSuccessImage instead.
     */
    private String coverOneUrl = "";
    private String coverTwoUrl = "";
    private String coverThreeUrl = "";
    private String voiceUrl = "";
    private String voiceTime = "";
    // 页面类型
    private String type = "";

    /**
     * Created once in initView. Handler message 7 resets it and loads the copied clip, and
     * playerVoiceWorker starts it.
     */
    private MediaPlayer mediaPlayer;
    private SelectPlaceDialog selectPlaceDialog;
    /**
     * Gathers every path passed to uploadHeadPic and uploadPic.
     */
    private List<String> imageUris = new ArrayList<>();
    private List<String> selected = new ArrayList<>();
    /**是不是在点击发布界面*/
    private boolean isClick;
    private String gpuOneImage = "";
    private String gpuTwoImage = "";
    private String gpuThreeImage = "";
    /**
     * Origin code from launch. The value 2 forces the self-driving type in initView and is passed
     * on when no_limit_rl reopens the city picker.
     */
    private int mFrom;
    /**
     * Coordinates from the last PoiAddressBean. They are sent inside extInfo for sign-in checks.
     */
    private double signLatitude;
    /**手机签到经度*/
    private double signLongitude;
    /**签到时间*/
    private int sign_in_time;
    /**签到方式 1、指定活动地点 2、活动城市*/
    private int sign_in_method;
    //视频路径
    private String videoPath;
    private String oralTextString;

    @BindView(R.id.event_publish_self_driving_age_rl)
    RelativeLayout event_publish_self_driving_age_rl;
    @BindView(R.id.event_publish_self_driving_age_tv)
    TextView event_publish_self_driving_age_tv;
    @BindView(R.id.event_publish_self_driving_car_type_rl)
    RelativeLayout event_publish_self_driving_car_type_rl;
    @BindView(R.id.event_publish_self_driving_car_type_et)
    EditText event_publish_self_driving_car_type_et;
    @BindView(R.id.event_publish_tip_tv)
    TextView event_publish_tip_tv;

    /**
     * Gender chip flags. initView sets one of them from the account, and the three chips keep
     * exactly one set, or neither for no-limit. The request takes its headcounts from the text
     * views, not from these flags.
     */
    private int attendersMale;
    private int attendersFemale;
    /**
     * 1 means online and 2 means offline. Offline makes the place and the sign-in method mandatory
     * at publish.
     */
    private int onlineFlag;
    /**
     * 1 after the woman-pays chip, 3 after the split chip, and 0 until either is tapped.
     */
    private int paymentFlag;
    /**
     * 0 for none, 1 from acceptTv and 2 from girl_accept_tv. Only one of these two views is
     * visible, chosen by the account in initView.
     */
    private int receptionFlag;

    //当前编辑的图片位置
    private int mPosition;
    private String godFlag;
    /**
     * Receives the recorder's local broadcast. When actionFlag is true, it keeps the new clip path
     * and its length and copies the file on a worker thread.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {//声明定义广播接收者
        @Override
        public void onReceive(Context context, Intent intent) {
            if("com.sg.record.forgod.action".equals(intent.getAction())) {
                boolean actionFlag = intent.getBooleanExtra("actionFlag",false);
                if(actionFlag){
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_play);
                    BitmapDrawable bd = new BitmapDrawable(bmp);
                    Drawable drawable= getResources().getDrawable(R.drawable.icon_play);
                    finalVoicePath = intent.getStringExtra("finalVoicePath");
                    voiceTime = intent.getStringExtra("finalVoiceTime");
                    // The copy runs off the main thread. CopyFile reports back only on success, by
                    // posting message 7 with the new path.
                    ThreadManager.getSinglePool().execute(new CopyFile(finalVoicePath));
                }
            }
        }
    };

    /**
     * Main-thread dispatcher for upload and copy results, keyed by msg.what. 0 and 1 store a video
     * path; 2, 4 and 6 show failure toasts; 3 stores a cover and starts the next upload; 5 stores
     * the voice URL; 7 installs a copied clip. The no-argument constructor binds it to the looper
     * of the thread that constructs the activity, which is the main thread.
     */
    private Handler handler = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
           if(msg == null){
               return;
           }
            switch (msg.what) {
                case 0:
                    videoPath = (String) msg.obj;
                    break;
                // Message 1 comes from doUploadVideoSuccess. After storing the result, it
                // continues the chain by uploading the voice clip if one exists.
                case 1:
                    videoPath = (String) msg.obj;
                    if (!TextUtils.isEmpty(finalVoicePath) ){
                        mPresenter.uploadMedia(finalVoicePath);
                    }
                    break;
                case 2:
                    Toast.makeText(PublishManyEventActivity.this, "视频上传失败", Toast.LENGTH_SHORT).show();
                    break;
                // Message 3 chains the uploads: the video goes first when a video path exists, and
                // otherwise the voice clip is uploaded directly.
                case 3:
                    fenMianImage = (String) msg.obj;
                    if (!TextUtils.isEmpty(videoPath)) {
                        mPresenter.doUploadVideo(PublishManyEventActivity.this, videoPath,
                                finalVoicePath);
                    } else {
                        if (!TextUtils.isEmpty(finalVoicePath) ){
                            mPresenter.uploadMedia(finalVoicePath);
                        }
                    }
                    break;
                case 4:
                    Toast.makeText(PublishManyEventActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    voiceUrl = (String) msg.obj;
                    break;
                case 6:
                    Toast.makeText(PublishManyEventActivity.this, "声音上传失败", Toast.LENGTH_SHORT).show();
                    break;
                // Message 7 comes from CopyFile. The copied path replaces finalVoicePath, and the
                // player is reloaded so the next play uses this clip.
                case 7: {
                    finalVoicePath = (String) msg.obj;

                    if ( mediaPlayer != null) {
                        try {

                            // MediaPlayer accepts a new data source only in the idle state, so
                            // reset must come first. prepare blocks until the file is ready.
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(finalVoicePath);
                            mediaPlayer.prepare();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                            MMLog.e("fileSize", e.getMessage() + "=IllegalArgumentException");
                        } catch (SecurityException e) {
                            e.printStackTrace();
                            MMLog.e("fileSize", e.getMessage() + "=SecurityException");
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            MMLog.e("fileSize", e.getMessage() + "=IllegalStateException");
                        } catch (IOException e) {
                            e.printStackTrace();
                            MMLog.e("fileSize", e.getMessage() + "=IOException");
                            MainThreadPostUtils.toast("录音权限未开启，请打开后重新录音");
                            finalVoicePath = null;
                            break;
                        }
                    }
                    // voiceTime comes from the broadcast, so the label shows the length the
                    // recorder reported, for example "语音6秒" for "6".
                    tv_press_sound.setText("语音" + voiceTime + "秒");
                    iv_voice_play.setVisibility(View.VISIBLE);
                    iv_voice.setVisibility(View.INVISIBLE);
                   if (!TextUtils.isEmpty(finalVoicePath) ){
                    mPresenter.uploadMedia(finalVoicePath);
                    }
                }
                break;
            }}
    };
    private String activityDate;

    /**
     * Writes the extras that initView reads. When read back, categoryId and from default to 0 if
     * missing. SINGLE_TOP reuses the existing instance instead of stacking a new one when this
     * screen is already on top.
     */
    public static void launch(Context context, String publishContent, String publishType, int categoryId, String type, int from) {
        Intent intent = new Intent(context, PublishManyEventActivity.class);
        intent.putExtra(PUBLISH_CONTENT, publishContent);
        intent.putExtra(PUBLISH_TYPE, publishType);
        intent.putExtra(PUBLISH_CATEGORY_ID, categoryId);
        intent.putExtra(PAGE_TYPE, type);
        intent.putExtra(FROM_TYPE, from);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_publish_many_old;
    }

    /**
     * Runs once to wire the screen. It binds views, registers for bus posts and the recorder
     * broadcast, starts team creation, and sets gender and reception defaults from the account. It
     * then configures the title field, the two text watchers and the photo grid. onDestroy undoes
     * both registrations.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        registerBoradcastReceiver();
        // Team creation is asynchronous. teamId stays empty until its callback succeeds, and a
        // failure shows a toast and finishes the screen.
        createNormalTeam(this, new ArrayList<String>(), false, null);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // A userId of "0" selects the male chip and shows girl_accept_tv. Any other id selects the
        // female chip and shows acceptTv.
        String userId = AccountManager.getInstance().getAccount().userId;
        if (!TextUtils.isEmpty(userId) && userId.equals("0")) {
            girl_accept_tv.setVisibility(View.VISIBLE);
            acceptTv.setVisibility(View.GONE);
            eventManTv.setSelected(true);
            attendersMale = 1;
        } else {
            girl_accept_tv.setVisibility(View.GONE);
            acceptTv.setVisibility(View.VISIBLE);
            eventWomanTv.setSelected(true);
            attendersFemale = 1;
        }

        // The middle dot is stripped from both extras, so a value such as "A·B" becomes "AB"
        // before it is shown or compared.
        publishContent = getIntent().getStringExtra("PUBLISH_CONTENT").replace("·", "");
        publishType = getIntent().getStringExtra("PUBLISH_TYPE").replace("·", "");

        categoryId = getIntent().getIntExtra("PUBLISH_CATEGORY_ID", 0);
        type = getIntent().getStringExtra("PAGE_TYPE");
        mFrom = getIntent().getIntExtra("FROM_TYPE", 0);
        // Unless the content is "商议后决定", it is shown in the place row and used as position, so the
        // address is filled in before any picker runs.
        if (TextUtils.isEmpty(publishContent) || !publishContent.equals("商议后决定")) {
            tv_movie_time.setText(publishContent);
            position = publishContent;
        }
        // A page type of "offline" sets onlineFlag to 2 and shows the sign-in and place rows. Any
        // other type, or none, means online with those rows hidden.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("offline")) {
                rl_many_people_offline.setVisibility(View.VISIBLE);
                onlineFlag = 2;
                no_limit_iv.setVisibility(View.VISIBLE);
                noLimitRl.setVisibility(View.VISIBLE);
            } else {
                rl_many_people_offline.setVisibility(View.GONE);
                onlineFlag = 1;
                no_limit_iv.setVisibility(View.GONE);
                noLimitRl.setVisibility(View.GONE);
            }
        } else {
            rl_many_people_offline.setVisibility(View.GONE);
            onlineFlag = 1;
            no_limit_iv.setVisibility(View.GONE);
            noLimitRl.setVisibility(View.GONE);
        }
        eventWomanBuyTv.setSelected(false);
        eventWomanNoLimitTv.setSelected(false);
        // From code 2 overrides the type text. That text then drives the self-driving branch below
        // and the extra checks at publish.
        if (mFrom == 2) {
            publishType = "自驾";
        }
        contentIv.setText(publishType);
        tvMovie.setText(publishType);
        selectPlaceDialog = new SelectPlaceDialog(this, this, publishType);
        // Focus is disabled before the branches, so the title changes only through the picker
        // screens and event callbacks. Only the free-text branch lets the user type a title.
        tv_publish_content.setFocusable(false);
        tv_publish_content.setFocusableInTouchMode(false);
        // Movies are detected from publishContent, and the other types from the title text. The
        // placeholder texts set here are the same strings publish_iv rejects as an unchosen title.
        if (publishContent.equals("电影")) {
            tv_publish_content.setText("选部电影");
            tv_publish_content.setFocusable(false);
            tv_publish_content.setFocusableInTouchMode(false);
        } else if (contentIv.getText().toString().trim().equals("运动") ||
                contentIv.getText().toString().trim().equals("端游") ||
                contentIv.getText().toString().trim().equals("手游") ||
                contentIv.getText().toString().trim().equals("桌游") ||
                contentIv.getText().toString().trim().equals("艺术") ||
                contentIv.getText().toString().trim().equals("宠物")) {
            tv_publish_content.setText("请选择一个项目");
            tv_publish_content.setFocusable(false);
            tv_publish_content.setFocusableInTouchMode(false);
        } else if (contentIv.getText().toString().trim().equals("旅行")) {
            tv_publish_content.setText(publishContent);
            tv_publish_content.setFocusable(false);
            tv_publish_content.setFocusableInTouchMode(false);
        } else if (contentIv.getText().toString().trim().equals("自驾")) {
            tv_publish_content.setText("自驾游·" + publishContent);
            event_publish_self_driving_age_rl.setVisibility(View.VISIBLE);
            event_publish_self_driving_car_type_rl.setVisibility(View.VISIBLE);
            event_publish_tip_tv.setText(getResources().getString(R.string.event_publish_self_driving_img_tips));
            addContentEt.setHint(getResources().getString(R.string.event_publish_self_driving_mark_tips));
        } else {
            tv_publish_content.setHint("请输入标题");
            tv_publish_content.setHintTextColor(getResources().getColor(R.color.text_filter_eight_color));
            tv_publish_content.setFocusable(true);
            tv_publish_content.setFocusableInTouchMode(true);
        }
        addContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the remark length out of 100; for example, 37 characters display "37/100".
                // This watcher only displays the count.
                int length = s.toString().length();
                tv_edittext_number.setText(length + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        event_publish_self_driving_car_type_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are removed by splitting on them and joining the pieces again, so "A B"
                // becomes "AB". setText calls this watcher again, but the new text has no space,
                // so the second pass changes nothing. The cursor is put back at the index where
                // the edit started.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    event_publish_self_driving_car_type_et.setText(str1);
                    event_publish_self_driving_car_type_et.setSelection(start);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A four-column grid with 10dp transparent dividers holds the thumbnails. The adapter
        // shares mPhotoesList, so each change to that list is followed by notifyDataSetChanged.
        // The list is declared lower in the class but is initialised with the instance, before
        // initView runs.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 4);
        DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT, (int) DensityUtils.dp2px(10), 0, 0);
        itemDecoration.setDrawLastItem(false);
        rvEventPhotoes.addItemDecoration(itemDecoration);
        selectImageAdapter = new SelectEventImageAdapter(mPhotoesList, this);
        rvEventPhotoes.setHorizontalScrollBarEnabled(false);
        rvEventPhotoes.setLayoutManager(linearLayoutManager);
        rvEventPhotoes.setAdapter(selectImageAdapter);
        selectImageAdapter.notifyDataSetChanged();
        selectImageAdapter.setOnItemClickListener(new SelectEventImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    // Tapping a photo stores its index in mPosition and opens the filter screen.
                    // The result arrives as request 11112 and replaces the entry at that index.
                    case R.id.iv_trend_selected_image:
                        mPosition = position;
                        Intent intent = new Intent(PublishManyEventActivity.this, FilterImageActivity.class);
                        intent.putExtra("filePath", mPhotoesList.get(position).glidePath);
                        startActivityForResult(intent, 11112);
                        break;
                    case R.id.iv_trend_delete_image:
                        // Removes the local file, the grid entry and the photo's uploaded key.
                        FileUtil.deleteFile(mPhotoesList.get(position).glidePath);
                        // imageId is a String, so this calls remove(Object) and drops the first
                        // equal key, not an index. Before its upload returns, an entry's imageId
                        // is still its local path, so nothing matches.
                        mSuccessImage.remove(mPhotoesList.get(position).imageId);
                        mPhotoesList.remove(position);
                        selectImageAdapter.notifyDataSetChanged();
                        // Deleting below the limit brings back the add tile that was hidden when
                        // the grid was full.
                        if (!selectImageAdapter.getItemView().isShown()) {
                            selectImageAdapter.getItemView().setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.iv_trend_add_image:
                        if (InputMethodUtils.isShow(PublishManyEventActivity.this, addContentEt)) {
                            InputMethodUtils.hide(PublishManyEventActivity.this);
                        }
                        // The picker opens only when all five permissions are granted. Otherwise a
                        // permission request is shown and nothing else happens.
                        if (AndPermission.hasPermission(PublishManyEventActivity.this, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.RECORD_AUDIO)) {
                            Intent intent2 = new Intent(PublishManyEventActivity.this, PickPhotoesActivity.class);
                            startActivityForResult(intent2, 1);
                        } else {
                            UtilPermission.needCameraAndWRAndRecordPermission(PublishManyEventActivity.this, "没有打开相机、录音相关权限将不能使用拍照、摄像功能");
                        }
                        break;
                }
            }
        });

    }

    /**
     * Copies the recorded clip to a new file in the record folder, named by Constants.getMP3Name,
     * so playback and upload use the copy. A non-zero result from CopySdcardFile posts nothing,
     * and the form keeps the source path and length set by the broadcast.
     */
    private class CopyFile implements Runnable {
        private String sourcePath;

        public CopyFile(String sourcePath) {
            this.sourcePath = sourcePath;
        }

        @Override
        public void run() {
            String mFileName = FileUtil.RECORD_ROOT_PATH.concat(Constants.getMP3Name(PublishManyEventActivity.this));
            int isSccuss = FileUtil.CopySdcardFile(sourcePath, mFileName);
            if (isSccuss == 0) {//复制成功
                Message msg1 = new Message();
                msg1.what = 7;
                msg1.obj = mFileName;
                handler.sendMessage(msg1);
            }
        }
    }


    /***
     * 时间选择器页
     */
    private void getPickTime() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2018, 4, 1);
        endDate.set(2018, 5, 31);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = TimeUtil.formatDate("yyyy-MM-dd", date);
            }
        })
                .setType(TimePickerView.Type.MONTH_DAY_HOUR_MIN)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText("选择日期")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(0xFF666666)//标题背景颜色
                .setBgColor(0xFF333333)//滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        pvTime.show();
    }


    /**
     * Used to format the logged message when team creation fails with code 801.
     */
    private static final int DEFAULT_TEAM_CAPACITY = 200;

    /**
     * Creates an advanced team with the given accounts, named by teamName, that can be joined by
     * invitation without approval. On success it stores the id in teamId and notifies callback if
     * one was given. A failure or an exception shows a toast and closes this screen.
     */
    public void createNormalTeam(final Context context, List<String> memberAccounts, boolean isNeedBack, final RequestCallback<Void> callback) {
        String teamName = "活动讨论组";
        HashMap<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, teamName);
        fields.put(TeamFieldEnum.BeInviteMode, TeamBeInviteModeEnum.NoAuth);
        NIMClient.getService(TeamService.class).createTeam(fields, TeamTypeEnum.Advanced, "", memberAccounts).setCallback(new RequestCallback<CreateTeamResult>() {
            @Override
            public void onSuccess(CreateTeamResult createTeamResult) {
                teamId = createTeamResult.getTeam().getId();
                MMLog.i("teamId == " + teamId);
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onFailed(int code) {
                // Code 801 logs the message built with DEFAULT_TEAM_CAPACITY, and every other code
                // logs the generic failure text. Both paths then close the screen.
                if (code == 801) {
                    String tip = context.getString(R.string.over_team_member_capacity, DEFAULT_TEAM_CAPACITY);
                    Logger.d(tip);
                } else {
                    Logger.d(R.string.create_team_failed);
                }
                MainThreadPostUtils.toast("网络不稳定，请重新进入重试");
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                MainThreadPostUtils.toast("网络不稳定，请重新进入重试");
                finish();
            }
        });
    }

    /**
     * Pauses rather than stops, so playerVoiceWorker resumes from the paused position. It does
     * nothing when the player is not playing.
     */
    private void stopMedia() {
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            iv_voice_play.setImageResource(R.drawable.play_voice_anim);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preference flag is 1 while this screen is in the foreground: it is set here and
        // reset to 0 in onStop.
        HobbySharedPreferences.setKeyEventCash(1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopMedia();
    }

    @Override
    protected void onStop() {
        super.onStop();
        HobbySharedPreferences.setKeyEventCash(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the bus and broadcast registrations made in initView, so no further posts reach
        // this finished activity.
        EventBus.getDefault().unregister(this);
        unregisterBroadcastReceiver();
        stopMedia();
        isClick = false;
    }

    /**
     * Place picker result. The row named tv_movie_time shows the place, so the address goes there
     * and into position, and the coordinates are kept for sign-in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiAddress(PoiAddressBean poiAddressBean) {
        tv_movie_time.setText(poiAddressBean.address);
        position = poiAddressBean.address;
        signLatitude = poiAddressBean.signLatitude;
        signLongitude = poiAddressBean.signLongitude;
    }

    /**
     * Time picker result, shown in the row named tv_movie_position. "年" becomes a dash and "月" is
     * removed, both for display and before parsing. Preset labels set only dateType and leave time
     * unchanged, while publish_iv requires time to be non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiAddress(PublishTimeSelectBean publishTimeSelectBean) {
        String replaceSecondTime = publishTimeSelectBean.time.replace("年", "-").replace("月", "");
        tv_movie_position.setText(replaceSecondTime);
        if (publishTimeSelectBean.time.equals("不限时间")) {
            dateType = 1;
        } else if (publishTimeSelectBean.time.equals("平时周末")) {
            dateType = 2;
        } else if (publishTimeSelectBean.time.equals("近期出发")) {
            dateType = 11;
        } else if (publishTimeSelectBean.time.equals("某个周末")) {
            dateType = 12;
        } else if (publishTimeSelectBean.time.equals("可商议")) {
            dateType = 13;
        } else if (publishTimeSelectBean.time.equals("说走就走")) {
            dateType = 14;
        } else {
            dateType = 3;
            try {
                // On a ParseException, time keeps its previous value even though dateType is
                // already 3.
                time = CalendarUtils.dateToStamp2(replaceSecondTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMovieName(SelectMovieBean poiAddressBean) {
        // The chosen movie name replaces the "选部电影" placeholder, which lets the title check at
        // publish pass.
        tv_publish_content.setText(poiAddressBean.name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSportName(SelectSportBean publishTimeSelectBean) {
        // The chosen project name replaces the "请选择一个项目" placeholder in the same way.
        tv_publish_content.setText(publishTimeSelectBean.name);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetCategoryId(ServiceAllHobbyBean serviceAllHobbyBean) {
    }

    @Override
    public PublishMovieContract.Presenter initPresenter() {
        // Becomes mPresenter, which handles every upload call and the final publish request.
        return new PublishMoviePresenter(this);
    }

    @Override
    public void updateView(ResponsePublishEventBean responsePublishEventBean) {
        // Success tells other subscribers through an EventTagEndBean post and closes the form.
        MainThreadPostUtils.toast("活动发布成功");
        EventBus.getDefault().post(new EventTagEndBean());
        finish();
    }

    @Override
    public void publishFailure() {
        // Clears the double-submit guard so that the user can tap publish again.
        isClick = false;
    }

    @Override
    public void judgeEventNumSuccess(ResponseEventNumBean responseEventNumBean) {

    }

    @Override
    public void uploadPicSuccess(File file, String urlKey) {
        // Matches the uploaded file against each entry's glidePath. A matching entry gets the
        // server key as its imageId, and the key is added to mSuccessImage, which the publish
        // check and coverList read.
        for (TrendsPhotoBean photo : mPhotoesList) {
            if (file.equals(new File(photo.glidePath))) {
                photo.imageId = urlKey;
                mSuccessImage.add(urlKey);
            }
        }
    }

    /**
     * Filtered-photo result, placed by the mPosition of the last tapped photo. For example, with
     * keys [a, b, c] and mPosition 1 the list becomes [a, k, c]; with mPosition 3 it becomes [a,
     * b, c, k].
     */
    @Override
    public void uploadGpuPicSuccess(String urlKey) {
        // Replaces the key in place, or adds it when the key list holds none at that index.
        mPhotoesList.get(mPosition).imageId = urlKey;
        if (mPosition < mSuccessImage.size()) {
            mSuccessImage.remove(mPosition);
            mSuccessImage.add(mPosition, urlKey);
        } else {
            mSuccessImage.add(urlKey);
        }
    }

    @Override
    public void uploadMediaSuccess(String vceUrl, String urlKey) {
        // voiceUrl is written twice: here with urlKey, and again by message 5 with vceUrl when the
        // handler processes it.
        Message msg = new Message();
        msg.obj = vceUrl;
        msg.what = 5;
        handler.sendMessage(msg);
        this.voiceUrl = urlKey;
    }

    @Override
    public void doUploadVideoSuccess(String imageUrl) {
        // The video result goes through message 1 so that the follow-on voice upload starts on the
        // handler's thread.
        Message msg1 = new Message();
        msg1.obj = imageUrl;
        msg1.what = 1;
        handler.sendMessage(msg1);
    }

    @Override
    public void doUploadVideoFailure() {
        // Message 2 only shows a toast, and voiceUrl and the cover are left as they were.
        Message msg1 = new Message();
        msg1.what = 2;
        handler.sendMessage(msg1);
    }

    /**
     * One handler for every bound click. Each case validates and publishes, opens a picker screen
     * that answers by event bus or onActivityResult, adjusts the headcounts, or toggles a chip and
     * its flag.
     */
    @OnClick({R.id.back_iv, R.id.no_limit_rl, R.id.publish_iv, R.id.movie_rl, R.id.place_rl,
            R.id.iv_person_number_delete, R.id.iv_person_number_add,R.id.iv_woman_person_number_delete,
            R.id.iv_woman_person_number_add, R.id.tv_many_people_no_limit, R.id.add_voice_rl,
            R.id.iv_voice_play, R.id.iv_voice, R.id.web_rl1, R.id.accept_tv, R.id.rl_many_people_offline,
            R.id.girl_accept_tv, R.id.event_woman_no_limit_tv, R.id.event_woman_buy_tv,R.id.tv_publish_content,
             R.id.event_woman_tv,R.id.event_man_tv,R.id.event_aa_tv,
            R.id.event_publish_self_driving_age_rl,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.publish_iv:
                // Publish checks run in this order and stop at the first failure with a toast:
                // title chosen, time set, place when offline, self-driving age and car, sign-in
                // method when offline, remark or voice, and at least one uploaded photo.
                if (tv_publish_content.getText().toString().trim().equals("请选择一个项目") ||
                        tv_publish_content.getText().toString().trim().equals("选部电影")) {
                    MainThreadPostUtils.toast("请选择活动标题");
                    return;
                }
                if (TextUtils.isEmpty(time)) {
                    MainThreadPostUtils.toast("请选择活动时间");
                    return;
                }
                if (TextUtils.isEmpty(position) && onlineFlag == 2) {
                    MainThreadPostUtils.toast("请选择地点");
                    return;
                }
                if (contentIv.getText().toString().trim().equals("自驾")) {
                    // The age text contains "年" only after a choice from the age list, whose
                    // entries run from "1年" to "99年".
                    if (!event_publish_self_driving_age_tv.getText().toString().contains("年")) {
                        MainThreadPostUtils.toast("请选择驾龄");
                        return;
                    }
                    if (TextUtils.isEmpty(event_publish_self_driving_car_type_et.getText().toString())) {
                        MainThreadPostUtils.toast("请填写车辆品牌型号");
                        return;
                    }
                }
                if (sign_in_method == 0 && onlineFlag == 2) {
                    MainThreadPostUtils.toast("请选择签到方式");
                    return;
                }
                // voiceUrl is set only by the upload result, so a clip whose upload has not
                // returned does not count as the voice entry here.
                if (TextUtils.isEmpty(addContentEt.getText().toString().trim()) && TextUtils.isEmpty(voiceUrl)) {
                    MainThreadPostUtils.toast("语音和备注必填一项");
                    return;
                }
                // Counts uploaded keys, not grid entries, so photos still uploading do not satisfy
                // this rule.
                if (CollectionUtils.isEmpty(mSuccessImage)) {
                    MainThreadPostUtils.toast("发布活动至少上传一张与活动相关的图片");
                    return;
                }
                // Both branches open the same confirmation dialog. Publishing happens only from
                // its OK button.
                if (onlineFlag == 2) {
                    HobbySharedPreferences.getCreditAuth();
                    HobbySharedPreferences.getPercentAuth();
                    HobbySharedPreferences.getVideoAuth();
                    showManyEventOfflineCashDialog("线下");
                } else {
                    showManyEventOfflineCashDialog("线下");
                }
                break;
            case R.id.movie_rl:
                // These six types choose a project on a separate screen, and movies open the movie
                // list. Other types do nothing on this row.
                if (contentIv.getText().toString().trim().equals("运动") ||
                        contentIv.getText().toString().trim().equals("端游") ||
                        contentIv.getText().toString().trim().equals("手游") ||
                        contentIv.getText().toString().trim().equals("桌游") ||
                        contentIv.getText().toString().trim().equals("艺术") ||
                        contentIv.getText().toString().trim().equals("宠物")) {
                    PublishSportPrepareActivity.launch(this, contentIv.getText().toString().trim());
                } else if (contentIv.getText().toString().trim().equals("电影")) {
                    startActivity(new Intent(this, MovieActivity.class));
                }
                break;
            case R.id.place_rl:
                // This row opens the date screen, CustomDateActivity, in "many" mode.
                Intent intent = new Intent(this, CustomDateActivity.class);
                intent.putExtra("type", "many");
                startActivity(intent);
                break;
            case R.id.no_limit_rl:
                // When the place is "商议后决定", a place search opens. Otherwise the city picker is
                // launched again and this screen finishes, so the form is rebuilt from a new
                // launch.
                if (!TextUtils.isEmpty(publishContent) && publishContent.equals("商议后决定")) {
                    Intent intentPos = new Intent(this, EventPlaceSearchActivity.class);
                    intentPos.putExtra("classify", "");
                    startActivity(intentPos);
                } else {
                    tv_movie_time.setText(publishContent);
                    PublishTravelCityActivity.launch(this, categoryId, "many", mFrom);
                    finish();
                }
                break;
            // Minus for men. Nothing changes when the total is exactly 2. With no men, a lone
            // woman is raised to two, and with one man and one woman the pair becomes two women.
            // Otherwise one man is removed: total 5 with 3 men becomes total 4 with 2 men.
            case R.id.iv_person_number_delete:
                String value5 = etTotalNumber.getText().toString().trim();
                if (TextUtils.isEmpty(value5)) {
                    value5 = "0";

                }
                int delete = Integer.parseInt(value5);
                String manyStr1 = etManTotalNumber.getText().toString().trim();
                if (TextUtils.isEmpty(manyStr1)) {
                    manyStr1 = "0";
                }
                int manyInt1 = Integer.parseInt(manyStr1);
                String womanStr2 = etWomanTotalNumber.getText().toString().trim();
                if (TextUtils.isEmpty(womanStr2)) {
                    womanStr2 = "0";
                }
                int womanInt2 = Integer.parseInt(womanStr2);
                if (delete != 2) {
                    //没有男性参加
                    if (manyInt1 == 0) {
                        if (womanInt2 == 1) {
                            etWomanTotalNumber.setText("2");
                            etTotalNumber.setText("2");
                        }
                        break;
                    }//女性人数 == 1 && 男性人数 == 1
                    if (manyInt1 == 1 && womanInt2 == 1) {
                        etWomanTotalNumber.setText("2");
                        etTotalNumber.setText("2");
                        etManTotalNumber.setText("0");
                        break;
                    }
                    --delete;
                    --manyInt1;
                    etManTotalNumber.setText(manyInt1 + "");
                    etTotalNumber.setText(delete + "");
                }
                break;
            // Adds one man and one to the total, with no upper bound. For example, 2 men and a
            // total of 4 become 3 and 5.
            case R.id.iv_person_number_add:
                String value6 = etTotalNumber.getText().toString().trim();
                if (TextUtils.isEmpty(value6)) {
                    value6 = "0";
                }
                int oneCount = Integer.parseInt(value6);

                String manyStr2 = etManTotalNumber.getText().toString().trim();
                if (TextUtils.isEmpty(manyStr2)) {
                    manyStr2 = "0";
                }
                int manyInt2 = Integer.parseInt(manyStr2) + 1;
                ++oneCount;
                etManTotalNumber.setText(manyInt2 + "");
                etTotalNumber.setText(oneCount + "");
                break;
            // Mirror of the men's minus. A total of 2 is left alone; with no women a lone man
            // becomes two men; one of each becomes two men; otherwise one woman and one from the
            // total are removed.
            case R.id.iv_woman_person_number_delete: {
                String value7 = etTotalNumber.getText().toString().trim();
                if (TextUtils.isEmpty(value7)) {
                    value7 = "0";
                }
                int delete1 = Integer.parseInt(value7);

                String womanStr3 = etWomanTotalNumber.getText().toString().trim();
                if (TextUtils.isEmpty(womanStr3)) {
                    womanStr3 = "0";
                }
                int womanInt3 = Integer.parseInt(womanStr3);
                String manyStr3 = etManTotalNumber.getText().toString().trim();
                if (TextUtils.isEmpty(manyStr3)) {
                    manyStr3 = "0";
                }
                int manyInt3 = Integer.parseInt(manyStr3);

                if (delete1 != 2) {
                    /**
                     * 没有女性参加
                     */
                    if (womanInt3 == 0) {
                        if (manyInt3 == 1) {
                            etManTotalNumber.setText("2");
                            etTotalNumber.setText("2");
                        }
                        break;
                    }
                    if (womanInt3 == 1 && manyInt3 == 1) {
                        etManTotalNumber.setText("2");
                        etTotalNumber.setText("2");
                        etWomanTotalNumber.setText("0");
                        break;
                    }
                    --womanInt3;
                    --delete1;
                    etWomanTotalNumber.setText(womanInt3 + "");
                    etTotalNumber.setText(delete1 + "");
                }
            }
            break;
            case R.id.iv_woman_person_number_add:
                // Adds one woman and one to the total, with no upper bound.
                String value4 = etTotalNumber.getText().toString().trim();
                if (TextUtils.isEmpty(value4)) {
                    value4 = "0";
                }
                int oneInt4 = Integer.parseInt(value4);

                String twoStr4 = etWomanTotalNumber.getText().toString().trim();
                if (TextUtils.isEmpty(twoStr4)) {
                    twoStr4 = "0";
                }
                int twoInt4 = Integer.parseInt(twoStr4) + 1;
                ++oneInt4;
                etWomanTotalNumber.setText(twoInt4 + "");
                etTotalNumber.setText(oneInt4 + "");
                break;
            case R.id.add_voice_rl:
                // Marks the voice flow for request 4. Without both a clip and its length, the
                // recorder opens and answers by broadcast. With both, the choice screen opens and
                // answers "player" or "delete" through request 4.
                typeOpation = "2";
                if (TextUtils.isEmpty(finalVoicePath) || TextUtils.isEmpty(voiceTime)) {
                    Intent intent2 = new Intent(this, GodRecordVoiceActivity.class);
                    startActivity(intent2);
                } else {
                    Intent intent2 = new Intent(this, GodChoiceActivity.class);
                    startActivityForResult(intent2, 4);
                }
                break;
            case R.id.tv_many_people_no_limit:
                // Only flips the view's selected state; publishManyEvent reads that state to send
                // zero gender counts.
                if (tvManyPeopleNoLimit.isSelected()) {
                    tvManyPeopleNoLimit.setSelected(false);
                } else {
                    tvManyPeopleNoLimit.setSelected(true);
                }
                break;
            case R.id.accept_tv:
                // Toggling sets receptionFlag to 1 or back to 0. girl_accept_tv uses 2 in the same
                // way.
                acceptTv.setSelected(!acceptTv.isSelected());
                if (acceptTv.isSelected()) {
                    receptionFlag = 1;
                } else {
                    receptionFlag = 0;
                }
                break;
            case R.id.girl_accept_tv:
                girl_accept_tv.setSelected(!girl_accept_tv.isSelected());
                if (girl_accept_tv.isSelected()) {
                    receptionFlag = 2;
                } else {
                    receptionFlag = 0;
                }
                break;
            case R.id.rl_many_people_offline:
                // The sign-in screen gets the type text and answers with request 110.
                Intent intent1 = new Intent(this, ManyPeopleSignInActivity.class);
                intent1.putExtra("type", publishType);
                startActivityForResult(intent1, 110);
                break;
            case R.id.tv_publish_content:
                if (contentIv.getText().toString().trim().equals("运动") ||
                        contentIv.getText().toString().trim().equals("端游") ||
                        contentIv.getText().toString().trim().equals("手游") ||
                        contentIv.getText().toString().trim().equals("桌游") ||
                        contentIv.getText().toString().trim().equals("艺术") ||
                        contentIv.getText().toString().trim().equals("宠物")) {
                    PublishSportPrepareActivity.launch(this, contentIv.getText().toString().trim());
                } else if (contentIv.getText().toString().trim().equals("电影")) {
                    startActivity(new Intent(this, MovieActivity.class));
                }
                break;
            case R.id.event_woman_buy_tv:
                // The two payment chips are exclusive: this sets 1 and the split chip sets 3, each
                // clearing the other's selection.
                paymentFlag = 1;
                eventAaTv.setSelected(false);
                eventWomanBuyTv.setSelected(true);
                break;
            case R.id.event_woman_no_limit_tv:
                // No-limit clears both gender flags. The man and woman chips each set their own
                // flag and clear the other, so at most one of the three chips is selected.
                attendersMale = 0;
                attendersFemale = 0;
                eventWomanNoLimitTv.setSelected(true);
                eventManTv.setSelected(false);
                eventWomanTv.setSelected(false);
                break;
            case R.id.event_man_tv:
                attendersMale = 1;
                attendersFemale = 0;
                eventManTv.setSelected(true);
                eventWomanTv.setSelected(false);
                eventWomanNoLimitTv.setSelected(false);
                break;
            case R.id.event_woman_tv:
                attendersFemale = 1;
                attendersMale = 0;

                eventWomanTv.setSelected(true);
                eventManTv.setSelected(false);
                eventWomanNoLimitTv.setSelected(false);
                break;
            case R.id.event_aa_tv:
                paymentFlag = 3;
                eventAaTv.setSelected(true);
                eventWomanBuyTv.setSelected(false);
                break;
            case R.id.event_publish_self_driving_age_rl:
                // Builds 99 entries, "1年" through "99年". dialogClickCallBack writes the choice
                // into the age row.
                List<String> listDatas = new ArrayList<>();
                for (int i = 1; i < 100; i++) {
                    listDatas.add(i + "年");
                }
                Utils.showCommontListDialog(this, listDatas, dialogClickCallBack);
                break;
            default:
                break;
        }
    }

    private Utils.DialogClickCallBack dialogClickCallBack = new Utils.DialogClickCallBack() {
        @Override
        public void dialogclickLisener(String content) {
            event_publish_self_driving_age_tv.setText(content);
        }
    };

    /**
     * Folder key passed to the image upload in uploadHeadPic.
     */
    public static final String AVATAR_PATH = "avatar";

    /**
     * On a press, hides the keyboard when the touch starts outside the focused EditText, then
     * dispatches as usual. Other events go to the window first and fall back to onTouchEvent, as
     * Activity.dispatchTouchEvent does.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the event lies outside its bounds
     * in window coordinates. Edges count as outside: for a field at left 0 that is 300 wide, x of
     * 0 or 300 returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequesterSelected(String content) {
        // Place chosen in SelectPlaceDialog. position and the place row are updated as for a
        // PoiAddressBean, but the sign-in coordinates are left unchanged.
        position = content;
        tv_movie_time.setText(content);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Dispatches on requestCode alone; each case checks resultCode and data itself.
        switch (requestCode) {
            case 1:
                // Request 1 comes from PickPhotoesActivity and names the source: "galary" opens
                // the chooser and "camera" opens the camera.
                if (Activity.RESULT_OK == resultCode && data != null) {
                    String flag = data.getStringExtra("finishAcitity");
                    if ("galary".equals(flag)) {
                        chicePhoto();
                    } else if ("camera".equals(flag)) {
                        takePhoto();
                    }
                }
                break;
            case 2:
                // For each chosen image: decode it, save a scaled copy under a new name, show it
                // with the local path as a temporary imageId, and upload it. uploadPicSuccess
                // later puts in the server key. Images that fail to decode are skipped.
                if (Activity.RESULT_OK == resultCode && data != null) {
                    Serializable result = data.getSerializableExtra("finishAcitity");
                    if (result != null) {
                        TransferImagesBean dataBean = (TransferImagesBean) result;
                        LinkedList<String> tempStrs = new LinkedList<>();
                        tempStrs = dataBean.getSelectImagePath();
                        for (int i = 0; i < tempStrs.size(); i++) {
                            Bitmap subBitmap = BitmapFactory.decodeFile(tempStrs.get(i));
                            if (subBitmap != null) {
                                String photoName = FileUtil.getImageName(PublishManyEventActivity.this);
                                String photopath = FileUtil.getPhotopath(photoName);
                                FileUtil.saveScalePhoto(photopath, subBitmap);
                                TrendsPhotoBean photoBean = new TrendsPhotoBean();
                                photoBean.imageId = photopath;
                                photoBean.imagePath = photopath;
                                photoBean.glidePath = photopath;
                                mPhotoesList.add(photoBean);
                                // The add tile hides when the grid reaches 8 entries, the same
                                // limit chicePhoto uses for the remaining allowance.
                                if (mPhotoesList.size() == 8) {
                                    selectImageAdapter.getItemView().setVisibility(View.GONE);
                                }
                                selectImageAdapter.notifyDataSetChanged();
                                mPresenter.uploadPic(FileUtil.getPhotopath(photopath), new File(photopath), 0, 1);
                            }
                        }
                    }
                }
                break;
            case 3:  //拍照数据返回
                try {
                    // Camera result. takePhoto set photoName before launching, and the camera
                    // wrote the image to that path. The image is compressed, saved back in place,
                    // recorded as the cover and uploaded like a gallery pick. OutOfMemoryError is
                    // caught as well as exceptions, because a full photo is decoded here.
                    Bitmap bitmap = FileUtil.compressImages(FileUtil.getPhotopath(photoName));
                    if (null != bitmap) {
                        // 图片缓存本地
                        FileUtil.saveScalePhoto(FileUtil.getPhotopath(photoName), bitmap);
                        fenMianImage = FileUtil.getPhotopath(photoName);
                        String photopath = FileUtil.getPhotopath(photoName);
                        TrendsPhotoBean photoBean = new TrendsPhotoBean();
                        photoBean.imageId = photopath;
                        photoBean.imagePath = photopath;
                        photoBean.glidePath = photopath;
                        MMLog.e(photopath);
                        mPhotoesList.add(photoBean);
                        if (mPhotoesList.size() == 9) {
                            selectImageAdapter.getItemView().setVisibility(View.GONE);
                        }
                        selectImageAdapter.notifyDataSetChanged();
                        mPresenter.uploadPic(FileUtil.getPhotopath(photopath), new File(photopath), 0, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError oom) {
                    oom.printStackTrace();
                }
                break;
            case 4: {
                // Request 4 comes from the voice choice screen. "player" plays the prepared clip
                // with its animation, and "delete" clears the clip, its length and its uploaded
                // URL, so publish again needs a remark.
                if (Activity.RESULT_OK == resultCode && data != null) {
                    String flagGod = data.getStringExtra("finishAcitity");
                    if ("player".equals(flagGod)) {
                        if ("1".equals(typeOpation)) {
                            if (videoPath.contains("http://")) {

                            }
                        } else if ("2".equals(typeOpation)) {
                            playerVoiceWorker();
                            iv_voice_play.setImageResource(R.drawable.play_voice_anim);
                            animationDrawable = (AnimationDrawable) iv_voice_play.getDrawable();
                            animationDrawable.start();
                            // The animation stops after voiceTime seconds, so "6" gives a 6000 ms
                            // delay. This timer runs separately from the player.
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    animationDrawable.stop();
                                    iv_voice_play.setImageResource(R.drawable.play_void_three);  //播放结束后恢复图片
                                }
                            }, Integer.parseInt(voiceTime) * 1000);
                        }
                    } else if ("delete".equals(flagGod)) {
                        if ("1".equals(typeOpation)) {
                        } else if ("2".equals(typeOpation)) {
                            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_record);
                            BitmapDrawable bd = new BitmapDrawable(bmp);
                            tv_press_sound.setText("按住说话");
                            iv_voice.setVisibility(View.VISIBLE);
                            iv_voice_play.setVisibility(View.INVISIBLE);
                            iv_voice.setVisibility(View.VISIBLE);
                            finalVoicePath = null;
                            voiceTime = "";
                            voiceUrl = "";
                        }
                    }
                }

            }
            break;
            case 6: {
                if (Activity.RESULT_OK == resultCode && data != null) {
                    String flagStr = data.getStringExtra("flagStr");
                }
            }
            break;
            case 11112:
                // Filter result. The new file under Pictures/GPUImage replaces the entry at
                // mPosition and is uploaded with code 10014, and uploadGpuPicSuccess puts its key
                // at that same index.
                if (Activity.RESULT_OK == resultCode && data != null) {
                    String fileName = data.getStringExtra("fileName");
                    if (!ValidatesUtil.isEmpty(fileName)) {
                        TrendsPhotoBean trendsPhotoBean = new TrendsPhotoBean();
                        trendsPhotoBean.glidePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/GPUImage/" + fileName;
                        MMLog.e("滤镜返回的glidePath:" + trendsPhotoBean.glidePath);
                        mPhotoesList.remove(mPosition);
                        mPhotoesList.add(mPosition, trendsPhotoBean);
                        selectImageAdapter.notifyDataSetChanged();
                        addGpuCoverImage(trendsPhotoBean.glidePath, 10014);

                    }
                }
                break;
            case 110:
                if (Activity.RESULT_OK == resultCode && data != null) {
                    // Builds the sign-in label. Method 1 with time 2 shows "指定活动地点/活动时间前后1小时", and
                    // unknown values leave that half empty. The local time variable hides the
                    // field, so the activity time is not changed.
                    sign_in_time = data.getIntExtra("sign_in_time", 0);
                    sign_in_method = data.getIntExtra("sign_in_method", 0);
                    String method = "";
                    String time = "";
                    if (sign_in_method == 1) {
                        method = "指定活动地点";
                    } else if (sign_in_method == 2) {
                        method = "活动城市(适用于旅游)";
                    }
                    if (sign_in_time == 1) {
                        time = "活动时间前后半小时";
                    } else if (sign_in_time == 2) {
                        time = "活动时间前后1小时";
                    } else if (sign_in_time == 3) {
                        time = "活动全天";
                    }
                    tv_sign_up_method.setText(method + "/" + time);
                }
                break;
            case 111:
                // A returned position sets both the place and the title. For self-driving the
                // title gets the "自驾游·" prefix, which publishManyEvent strips.
                if (Activity.RESULT_OK == resultCode && data != null) {
                    position = data.getStringExtra("position");
                    if (contentIv.getText().toString().trim().equals("自驾")) {
                        tv_publish_content.setText("自驾游·" + position);
                        tv_movie_position.setText(position);
                    } else {
                        tv_publish_content.setText(position);
                    }
                }
                break;
        }
    }

    /**
     * The grid entries shared with the adapter, and the server keys of uploaded photos that become
     * coverList. uploadGpuPicSuccess treats mPosition as an index into both lists.
     */
    private List<TrendsPhotoBean> mPhotoesList = new ArrayList<>();
    private List<String> mSuccessImage = new ArrayList<>();

    /**
     * 添加封面图片
     **/
    private void addCoverImage(String path) {
        // 图片压缩
        FileUtil.compressImages(path);
        mPresenter.uploadPic(FileUtil.getPhotopath(path), new File(path), 0, 1);
    }

    private void addGpuCoverImage(String path, int code) {
        // Compresses the file, then passes it with the request code to the presenter's
        // filtered-image upload.
        FileUtil.compressImages(path);
        mPresenter.uploadGpuPic(path, new File(path), 0, 1, code);
    }

    private void playerVoiceWorker() {
        // Starts the clip prepared by message 7, or resumes it after stopMedia paused it.
        if ( mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /***
     * 注册广播监听
     */
    public void registerBoradcastReceiver() {
        // Only the recorder's action is accepted, and local broadcasts never leave the app
        // process. unregisterBroadcastReceiver pairs with this.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.sg.record.forgod.action");
        //注册广播
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * 销毁广播
     */
    public void unregisterBroadcastReceiver() {
        // Pairs with the registration in initView.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }


    private void chicePhoto() {
        // Opens the chooser with an empty selection and an allowance of 8 minus the current count,
        // so 3 photos allow 5 more. The picks come back as request 2.
        LinkedList<String> picDatas = new LinkedList<>();
        TransferImagesBean dataBean = new TransferImagesBean();
        dataBean.setSelectImagePah(picDatas);
        Intent intent = new Intent(PublishManyEventActivity.this, ImageChooserActivity.class);
        intent.putExtra(TRANS_PIC_NUM, 8 - mPhotoesList.size());
        intent.putExtra("images", dataBean);
        startActivityForResult(intent, 2);
    }

    /***
     * 拍照
     */
    private void takePhoto() {
        // photoName is kept in a field because request 3 rebuilds the same path from it. The
        // provider authority below must match the one declared for the app.
        photoName = FileUtil.getImageName(this);
        Intent intentPhote = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentPhote.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        Uri imageUri;
        File out = new File(FileUtil.getPhotopath(photoName));
        //Android7.0中能直接通过intent分享文件只能是以file://的方式，
        // 但是Android7.0中直接共享file://路径是被严格禁止的，
        // 所以我们必须  用 file provider 来 'share' file， 从而生成一个“content://”的URI，
        // 才能分享给外部
        if (Build.VERSION.SDK_INT >= 24) {

            //通过FileProvider创建一个content类型的Uri
            imageUri = FileProvider.getUriForFile((Context) PublishManyEventActivity.this, "com.gardabex.hobby.fileProvider", out);

        } else {

            imageUri = Uri.fromFile(out);
        }
        intentPhote.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intentPhote, 3);
    }


    /**
     * 上传图片
     * @param photoPath
     */
    private void uploadHeadPic(String photoPath) {
        imageUris.add(photoPath);
        AliySSOHepler.getInstance().uploadImageEngine(this, AVATAR_PATH, photoPath, new HttpCallBack() {
            @Override
            public void onSuccess(String imageUrl, int route_code) {
                ProgressDialogUtil.dismissProgressDialog();
                serviceUrl = imageUrl;
                if (TextUtils.isEmpty(coverOneUrl)) {
                    coverOneUrl = imageUrl;
                } else {
                    if (TextUtils.isEmpty(coverTwoUrl)) {
                        coverTwoUrl = imageUrl;
                    } else {
                        if (TextUtils.isEmpty(coverThreeUrl)) {
                            coverThreeUrl = imageUrl;
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, int route_code) {
            }

            @Override
            public void onProgress(String objectKey, int byteCount, int totalSize) {
            }
        });
    }

    /**
     * 直接发布组局
     *
     * @param content
     */
    private void showManyEventOnlineCashDialog(String content) {
                publishManyEvent();
    }

    private void showManyEventOfflineCashDialog(String content) {
        // Shows the confirmation dialog with the given message. Only its OK button calls
        // publishManyEvent, so closing the dialog any other way publishes nothing.
        OfflineCertainCashDialog.Builder builder = new OfflineCertainCashDialog.Builder(PublishManyEventActivity.this);
        View layout = LayoutInflater.from(PublishManyEventActivity.this).inflate(R.layout.dialog_certain_offline_cash, null);
        builder.setContentView(layout);
        builder.setMessage(content).setOkButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HobbySharedPreferences.getBalanceDiamond();
                        publishManyEvent();
                    }
                }
        ).create().show();
    }

    private void publishManyEvent() {
        // An empty teamId, as when team creation has not yet returned, is replaced by a fixed
        // literal before the request is built.
        if (TextUtils.isEmpty(teamId)) {
            teamId = "461421806";
        }

        // Location fields come from stored preferences, not from the chosen place. The value read
        // by getAltitude is the one sent as longitude.
        String latitude = HobbySharedPreferences.getLatitude();
        String altitude = HobbySharedPreferences.getAltitude();
        String keyGaodeCity = HobbySharedPreferences.getKeyGaodeCity();
        String keyGaodeProvince = HobbySharedPreferences.getKeyGaodeProvince();
        String keyGaodeCountry = HobbySharedPreferences.getKeyGaodeCountry();
        RequestPublishEventBean requestPublishEventBean = new RequestPublishEventBean();
        requestPublishEventBean.userId = AccountManager.getInstance().getAccount().id;
        requestPublishEventBean.categoryId = categoryId;//分类
        requestPublishEventBean.roomId = teamId;
        // Only the text after the first middle dot is kept, so "自驾游·X" is sent as "X".
        if (tv_publish_content.getText().toString().trim().contains("·")) {
            int i = tv_publish_content.getText().toString().trim().indexOf("·");
            String substring = tv_publish_content.getText().toString().trim().substring(i + 1, tv_publish_content.getText().toString().trim().length());
            MMLog.e("substring", substring);
            requestPublishEventBean.title = substring;
        } else {
            requestPublishEventBean.title = tv_publish_content.getText().toString().trim();//标题
        }
        requestPublishEventBean.activityDate = time;//时间
        requestPublishEventBean.latitude = latitude;//纬度
        requestPublishEventBean.longitude = altitude;//经度
        requestPublishEventBean.city = keyGaodeCity;//城市
        requestPublishEventBean.province = keyGaodeProvince;//省份
        requestPublishEventBean.country = keyGaodeCountry;//国家
        requestPublishEventBean.address = position;//地址
        // No-limit sends 0 for both genders. The total below is still parsed from its text and
        // sent either way.
        if (tvManyPeopleNoLimit.isSelected()) {
            requestPublishEventBean.attendersFemale = 0;
            requestPublishEventBean.attendersMale = 0;
        } else {
            requestPublishEventBean.attendersFemale = Integer.parseInt(etWomanTotalNumber.getText().toString().trim());//女生报名人数
            requestPublishEventBean.attendersMale = Integer.parseInt(etManTotalNumber.getText().toString().trim());// 男生报名人数
        }

        requestPublishEventBean.dateType = dateType;//活动时间类型
        requestPublishEventBean.paymentFlag = paymentFlag;//付款方式
        requestPublishEventBean.receptionFlag = receptionFlag;//接待方式
        requestPublishEventBean.onlineFlag = onlineFlag;//是否线上
        requestPublishEventBean.remark = addContentEt.getText().toString().trim();//内容
        requestPublishEventBean.attenders = Integer.parseInt(etTotalNumber.getText().toString().trim());//活动人数
        requestPublishEventBean.voice = voiceUrl;//声音链接
        requestPublishEventBean.voiceSeconds = voiceTime;//声音秒数
        // coverList receives the uploaded keys in the order they are held in mSuccessImage.
        requestPublishEventBean.coverList.addAll(mSuccessImage);//封面
//扩展
        RequestPublishEventBean.ExtInfoEntity extInfoEntity = new RequestPublishEventBean.ExtInfoEntity();
        extInfoEntity.signMethod = sign_in_method;
        extInfoEntity.signTime = sign_in_time;
        extInfoEntity.signLatitude = signLatitude;
        extInfoEntity.signLongitude = signLongitude;
        if (publishType.equals("旅行")) {
            extInfoEntity.target = publishContent;
        } else if (contentIv.getText().toString().trim().equals("自驾")) {
            extInfoEntity.driverAge = event_publish_self_driving_age_tv.getText().toString();
            extInfoEntity.carBrand = event_publish_self_driving_car_type_et.getText().toString();
        }
        // extInfo is sent as a JSON string holding the sign-in data. Travel adds the target, and
        // self-driving adds the age and car texts exactly as typed.
        requestPublishEventBean.extInfo = JSONObject.toJSONString(extInfoEntity);
        //打赏
        RequestPublishEventBean.PresentsEntity presentsEntity = new RequestPublishEventBean.PresentsEntity();
        presentsEntity.payCount = 1;
        presentsEntity.payMethod = 1;
        presentsEntity.presentsCount = 2;
        presentsEntity.presentsId = 1;
        presentsEntity.presentsName = "烟花";

        // The double-tap guard engages only when the network is connected. A failed publish
        // clears it in publishFailure.
        if (Utils.isNetworkConnected(this)) {
            if (isClick) {
                return;
            } else {
                isClick = true;
            }
        }
        mPresenter.loadLocalData(requestPublishEventBean);
    }

    private void uploadPic(String path, File photoPath, int pos, int size) {
        imageUris.add(path);
        RetrofitClient.getInstance().upLoadFile(UploadFileApi.UPLOAD_FILE_URL, photoPath, new FileUploadObserver<BaseBean<UploadReq>>() {
            @Override
            public void onUploadSuccess(BaseBean<UploadReq> responseBody) {
                if (responseBody == null) {
                    MMLog.e("responseBody null");
                } else {
                    MMLog.e(GsonUtils.getGson().toJson(responseBody));
                    if (responseBody.status == 0) {
                        String urlKey = responseBody.body.getImage().key;
                        ProgressDialogUtil.dismissProgressDialog();
                        MMLog.e("imageUrl--------------" + serviceUrl + "size:" + size);
                        MMLog.e("urlKey--------------" + urlKey);
                        ProgressDialogUtil.dismissProgressDialog();
                        if (TextUtils.isEmpty(coverOneUrl)) {
                            coverOneUrl = urlKey;
                        } else {
                            if (TextUtils.isEmpty(coverTwoUrl)) {
                                coverTwoUrl = urlKey;
                            } else {
                                if (TextUtils.isEmpty(coverThreeUrl)) {
                                    coverThreeUrl = urlKey;
                                }
                            }
                        }
                    } else {
                        ProgressDialogUtil.dismissProgressDialog();
                        MainThreadPostUtils.toastLong("图片上传失败，请检查网络是否可用~");
                    }
                }
            }

            @Override
            public void onUploadFail(Throwable e) {
                MMLog.e(e.getMessage());
                ProgressDialogUtil.dismissProgressDialog();
                MainThreadPostUtils.toast("图片上传失败，请检查网络是否可用~");
            }

            @Override
            public void onProgress(int progress) {
                MMLog.e(progress + "");
            }
        }, 2, 1);
    }
}
