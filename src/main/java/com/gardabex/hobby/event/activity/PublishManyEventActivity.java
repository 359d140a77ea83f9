/*
 * Runs the form for publishing a multi-person event: initView reads the category from the intent
 * and shows or hides the fields for that category. Values come back into this activity's fields
 * from several places: EventBus events, onActivityResult, a local broadcast from the recorder, and
 * a list dialog callback. Photos upload as soon as they are picked, and their keys collect in
 * mSuccessImage. A recording is copied, prepared for playback and uploaded through a chain of
 * Handler messages. A chat team is created at startup, and its id is later sent as the room id; if
 * creating it fails, the screen closes. Tapping publish runs the checks for the category, shows a
 * confirm dialog, and publishEvent builds the request, with a JSON extInfo, for the presenter.
 */
package com.gardabex.hobby.event.activity;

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
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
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
import com.gardabex.hobby.event.bean.EventTagEndBean;
import com.gardabex.hobby.event.bean.PoiAddressBean;
import com.gardabex.hobby.event.bean.PublishTimeSelectBean;
import com.gardabex.hobby.event.bean.RequestPublishEventBean;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.event.bean.ResponsePublishEventBean;
import com.gardabex.hobby.event.bean.SelectMovieBean;
import com.gardabex.hobby.event.bean.SelectPerformanceBean;
import com.gardabex.hobby.event.bean.SelectSportBean;
import com.gardabex.hobby.event.contract.PublishMovieContract;
import com.gardabex.hobby.event.dialog.OfflineCertainCashDialog;
import com.gardabex.hobby.event.presenter.PublishMoviePresenter;
import com.gardabex.hobby.thirdManage.dialog.SelectPlaceDialog;
import com.gardabex.hobby.thirdManage.utils.CalendarUtils;
import com.gardabex.hobby.thirdManage.utils.Constants;
import com.gardabex.hobby.thirdManage.utils.FileUtil;
import com.gardabex.hobby.thirdManage.utils.ThreadManager;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.UtilPermission;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.SingleButtonDialog;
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

public class PublishManyEventActivity extends HobbyBaseActivity<PublishMovieContract.Presenter>
        implements PublishMovieContract.View, SelectPlaceDialog.OnRequesterSelectedListener {
    /**
     * The intent's content extra with every middle dot removed. For travel it is the destination:
     * it prefills the address and is sent as the extInfo target.
     */
    private String publishContent = "";
    /**
     * The category label, also stripped of middle dots. initView copies it into contentIv, and
     * most later branches compare contentIv's trimmed text against fixed category names.
     */
    private String publishType = "";
    /**
     * Sent as the request address. It is set from the travel destination, the self-driving extra,
     * a POI event, a performance event, the place dialog or the game picker result. The offline
     * checks refuse to publish while it is empty.
     */
    private String position = "";
    /**
     * Sent as activityDate. It holds a time stamp string from the time event or the performance
     * date in milliseconds. Publishing is refused while it is empty.
     */
    private String time = "";
    private String activityDate;
    /**
     * Gender flags: 1 for the chosen gender and 0 for the other; both are 0 when the no-limit
     * button is picked. initView seeds them from the account check.
     */
    private int attendersMale;
    private int attendersFemale;
    /**
     * Filled asynchronously by the team creation success callback and sent as the request's
     * roomId.
     */
    private String teamId = "";
    /**
     * Date kind code sent with the request. It starts at 1, the no-limit choice, and becomes 3
     * whenever a concrete time is stored in time.
     */
    private int dateType = 1;
    /**
     * Stays 0 until a payment button is tapped, which sets 1 or 3.
     */
    private int paymentFlag;
    /**
     * 0 when reception is off; 1 or 2 depending on which of the two reception buttons was toggled
     * on.
     */
    private int receptionFlag;
    /**
     * 2 for the offline page type and 1 otherwise. Offline mode adds the location and sign-in
     * method checks before publishing.
     */
    private int onlineFlag;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.tv_publish_content)
    EditText tv_publish_content;
    @BindView(R.id.place_rl)
    RelativeLayout placeRl;
    @BindView(R.id.no_limit_rl)
    RelativeLayout noLimitRl;
    @BindView(R.id.no_limit_iv)
    ImageView no_limit_iv;
    @BindView(R.id.movie_rl)
    RelativeLayout movieRl;
    @BindView(R.id.tv_movie_time)
    TextView tv_movie_time;
    @BindView(R.id.tv_movie_position)
    TextView tv_movie_position;
    @BindView(R.id.tv_movie)
    TextView tvMovie;
    @BindView(R.id.content_iv)
    TextView contentIv;
    @BindView(R.id.add_content_et)
    EditText addContentEt;
    @BindView(R.id.tv_person_number)
    TextView tvPersonNumber;
    @BindView(R.id.et_total_number)
    TextView etTotalNumber;
    @BindView(R.id.iv_person_number_delete)
    ImageView ivPersonNumberDelete;
    @BindView(R.id.iv_person_number_add)
    ImageView ivPersonNumberAdd;
    @BindView(R.id.et_woman_total_number)
    TextView etWomanTotalNumber;
    @BindView(R.id.tv_woman_total_number)
    TextView tv_woman_total_number;
    @BindView(R.id.iv_woman_person_number_delete)
    ImageView iv_woman_person_number_delete;
    @BindView(R.id.iv_woman_person_number_add)
    ImageView iv_woman_person_number_add;
    @BindView(R.id.tv_many_people_no_limit)
    TextView tvManyPeopleNoLimit;
    @BindView(R.id.et_man_total_number)
    TextView etManTotalNumber;
    @BindView(R.id.tv_man_total_number)
    TextView tv_man_total_number;
    @BindView(R.id.publish_iv)
    ImageView publishIv;
    @BindView(R.id.accept_tv)
    TextView acceptTv;
    private String serviceUrl = "";
    @BindView(R.id.rv_event_photoes)
    RecyclerView rvEventPhotoes;
    /**
     * Grid adapter over mPhotoesList. Its getItemView is the add tile, which is hidden once the
     * grid is full and shown again after a delete.
     */
    private SelectEventImageAdapter selectImageAdapter;
    private String photoPath = "";
    private String coverOneUrl = "";
    private String coverTwoUrl = "";
    private String coverThreeUrl = "";
    @BindView(R.id.rl_many_people_offline)
    RelativeLayout rl_many_people_offline;
    @BindView(R.id.girl_accept_tv)
    TextView girl_accept_tv;
    @BindView(R.id.event_man_tv)
    TextView eventManTv;
    @BindView(R.id.event_woman_tv)
    TextView eventWomanTv;
    @BindView(R.id.tv_sign_up_method)
    TextView tv_sign_up_method;
    @BindView(R.id.event_woman_buy_tv)
    TextView eventWomanBuyTv;
    @BindView(R.id.event_aa_tv)
    TextView eventAaTv;
    @BindView(R.id.event_woman_no_limit_tv)
    TextView eventWomanNoLimitTv;
    @BindView(R.id.event_man_zhanwei)
    TextView eventManZhanwei;
    @BindView(R.id.line_one)
    View lineOne;
    @BindView(R.id.line_one_zhanwei)
    View lineOneZhanwei;
    @BindView(R.id.line_two)
    View lineTwo;
    @BindView(R.id.line_two_zhanwei)
    View lineTwoZhanwei;
    @BindView(R.id.add_voice_rl)
    RelativeLayout add_voice_rl;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.iv_voice_play)
    ImageView iv_voice_play;
    /**
     * Upload key of the recorded voice. Either this or a non-empty remark must be present to
     * publish, and deleting the recording clears it.
     */
    private String voiceUrl = "";
    /**
     * Length of the recording in seconds, as text from the recorder broadcast. It is shown in the
     * voice label and parsed to time the playback animation.
     */
    private String voiceTime = "";
    private String fenMianImage;
    /**
     * Local path of the recording. Message 7 replaces it with the copied file's path, and it
     * becomes null when preparing the copy fails with an IOException or when the recording is
     * deleted.
     */
    private String finalVoicePath;
    private String oralTextString;
    /**
     * Page type extra; the value "offline" switches the form to offline mode in initView.
     */
    private String type = "";
    /**
     * Created once in initView, prepared in handler message 7, started by playerVoiceWorker and
     * paused by stopMedia.
     */
    private MediaPlayer mediaPlayer;
    private AnimationDrawable animationDrawable;
    @BindView(R.id.tv_press_sound)
    TextView tv_press_sound;

    private String title = "";
    private String gpuOneImage = "";
    private String gpuTwoImage = "";
    private String gpuThreeImage = "";
    /**
     * mPhotoesList backs the photo grid. mSuccessImage holds the server keys of uploaded photos,
     * is sent as coverList, and must be non-empty to publish.
     */
    private List<String> imageUris = new ArrayList<>();
    private List<String> selected = new ArrayList<>();
    private List<TrendsPhotoBean> mPhotoesList = new ArrayList<>();
    private List<String> mSuccessImage = new ArrayList<>();
    /**
     * Grid index of the photo opened in the filter screen. The filter result and
     * uploadGpuPicSuccess both use it to find the entry to replace.
     */
    private int mPosition;
    /**
     * Set to "2" when the voice row is tapped; the result for request 4 branches on it to choose
     * the voice actions.
     */
    private String typeOpation;
    private String videoPath;
    private String godFlag;
    /**
     * Subcategory taken from a SelectSportBean event and passed to PerformanceActivity when the
     * performance row is tapped.
     */
    private int childCategory;
    /**
     * Extra key for how many more pictures the image chooser may return.
     */
    public static final String TRANS_PIC_NUM = "picNum";
    public static final String AVATAR_PATH = "avatar";
    private String photoName;
    /**
     * Guard against sending the publish request twice. publishEvent sets it when the network is
     * connected, and publishFailure and onDestroy clear it.
     */
    private boolean isClick;
    /**
     * Receives the recorder's local broadcast. When actionFlag is true it stores the recording
     * path and length, then copies the file on a background pool. The copy reports back through
     * handler message 7.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context,
                              Intent intent) {
            if ("com.sg.record.forgod.action".equals(intent.getAction())) {
                boolean actionFlag = intent.getBooleanExtra("actionFlag", false);
                if (actionFlag == true) {
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_play);
                    new BitmapDrawable(bmp);
                    getResources().getDrawable(R.drawable.icon_play);
                    finalVoicePath = intent.getStringExtra("finalVoicePath");
                    voiceTime = intent.getStringExtra("finalVoiceTime");
                    // The copy runs off the main thread, and only CopyFile posts the result to the
                    // handler, so playback setup and upload wait until the copy succeeds.
                    ThreadManager.getSinglePool().execute(new CopyFile(finalVoicePath));

                }

            }
        }
    };
    /**
     * Created while the activity is constructed on the main thread, so messages run on the main
     * looper. Codes: 0 and 1 carry a video path, 3 a cover image, 5 a voice URL, 7 a copied
     * recording path; 2, 4 and 6 only show failure toasts.
     */
    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {

            if (msg != null) {
                switch (msg.what) {

                    case 0:
                        videoPath = (String) msg.obj;
                        break;
                    // After a video upload succeeds, the voice upload follows if a recording
                    // exists.
                    case 1:
                        videoPath = (String) msg.obj;
                        if (!TextUtils.isEmpty(finalVoicePath)) {
                            mPresenter.uploadMedia(finalVoicePath);
                        }
                        break;
                    case 2:
                        Toast.makeText(PublishManyEventActivity.this, "视频上传失败", Toast.LENGTH_SHORT).show();
                        break;
                    // Upload order: the video goes first, with the voice path passed along; only
                    // when there is no video is the voice uploaded directly.
                    case 3:
                        fenMianImage = (String) msg.obj;
                        if (!TextUtils.isEmpty(videoPath)) {
                            mPresenter.doUploadVideo(PublishManyEventActivity.this, videoPath, finalVoicePath);
                        } else if (!TextUtils.isEmpty(finalVoicePath)) {
                            mPresenter.uploadMedia(finalVoicePath);
                        }
                        break;
                    case 4:
                        Toast.makeText(PublishManyEventActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        break;
                    // obj is the first argument of uploadMediaSuccess. When that callback runs on
                    // the main thread, this queued assignment runs after the direct assignment
                    // made there, so this value is the one that stays.
                    case 5:
                        voiceUrl = (String) msg.obj;
                        break;
                    case 6:
                        Toast.makeText(PublishManyEventActivity.this, "声音上传失败", Toast.LENGTH_SHORT).show();
                        break;
                    // The copied recording is ready. The player is reset to the idle state first,
                    // because setDataSource is only valid there, and then prepared synchronously
                    // for playback.
                    case 7:
                        finalVoicePath = (String) msg.obj;
                        if (mediaPlayer != null) {
                            try {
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
                                return;
                            }
                        }
                        // Reached when preparation succeeded or the player is null. The voice row
                        // switches to its play icon and shows the length, then the copied file is
                        // uploaded.
                        tv_press_sound.setText("语音" + voiceTime + "秒");
                        iv_voice_play.setVisibility(View.VISIBLE);
                        iv_voice.setVisibility(View.INVISIBLE);
                        if (!TextUtils.isEmpty(finalVoicePath)) {
                            mPresenter.uploadMedia(finalVoicePath);
                        }
                        break;
                }
            }
        }

        ;
    };
    private String showCategory;
    private String showCity;
    private String desc;
    private String director;
    private String actor;
    private String filmType;
    private String filmTime;
    private String showDate;
    private String mFilmPic;
    private String filmName;
    private String points;
    private String showTitle;
    private String showPic;
    private String actionShowDate;
    private String showCode;
    private String showDesc;
    @BindView(R.id.tv_pet_room_in)
    TextView tv_pet_room_in;
    @BindView(R.id.tv_pet_room_out)
    TextView tv_pet_room_out;
    @BindView(R.id.tv_shoot_room_in)
    TextView tv_shoot_room_in;
    @BindView(R.id.tv_shoot_room_out)
    TextView tv_shoot_room_out;
    @BindView(R.id.scrollView)
    LemonScrollView scrollView;
    @BindView(R.id.event_publish_tip_tv)
    TextView event_publish_tip_tv;
    @BindView(R.id.event_publish_shoot_level_tv)
    TextView event_publish_shoot_level_tv;
    @BindView(R.id.event_publish_shoot_et)
    EditText event_publish_shoot_et;
    @BindView(R.id.event_publish_shoot_tv)
    TextView event_publish_shoot_tv;
    @BindView(R.id.event_publish_show_tv)
    TextView event_publish_show_tv;
    @BindView(R.id.event_publish_pet_age_tv)
    TextView event_publish_pet_age_tv;
    @BindView(R.id.event_publish_self_driving_age_tv)
    TextView event_publish_self_driving_age_tv;
    @BindView(R.id.event_publish_self_driving_car_type_et)
    EditText event_publish_self_driving_car_type_et;
    @BindView(R.id.event_publish_read_tv)
    TextView event_publish_read_tv;
    @BindView(R.id.event_publish_self_driving_age_rl)
    RelativeLayout event_publish_self_driving_age_rl;
    @BindView(R.id.event_publish_self_driving_car_type_rl)
    RelativeLayout event_publish_self_driving_car_type_rl;
    @BindView(R.id.event_publish_pet_age_rl)
    RelativeLayout event_publish_pet_age_rl;
    @BindView(R.id.event_publish_pet_rl)
    RelativeLayout event_publish_pet_rl;
    @BindView(R.id.event_publish_shoot_level_rl)
    RelativeLayout event_publish_shoot_level_rl;
    @BindView(R.id.event_publish_read_rl)
    RelativeLayout event_publish_read_rl;

    @BindView(R.id.event_publish_shoot_envir_rl)
    RelativeLayout event_publish_shoot_envir_rl;
    @BindView(R.id.event_publish_shoot_rl)
    RelativeLayout event_publish_shoot_rl;
    @BindView(R.id.event_publish_show_rl)
    RelativeLayout event_publish_show_rl;

    /**
     * Shared by the driving-age, pet-age and level list dialogs, so the chosen text is routed by
     * category. Photography, sport, board game, mobile game and PC game write the level; pet
     * writes the pet age; every other category writes the driving age.
     */
    private Utils.DialogClickCallBack dialogClickCallBack = new Utils.DialogClickCallBack() {
        @Override
        public void dialogclickLisener(String content) {

                if (!contentIv.getText().toString().trim().equals("摄影")&&!contentIv.getText().toString().trim().equals("运动")
                        &&!contentIv.getText().toString().trim().equals("桌游")&&!contentIv.getText().toString().trim().equals("手游")
                        &&!contentIv.getText().toString().trim().equals("端游")){
                    if (contentIv.getText().toString().trim().equals("宠物")){
                        event_publish_pet_age_tv.setText(content);
                    }else{
                        event_publish_self_driving_age_tv.setText(content);
                    }
                }else{
                    event_publish_shoot_level_tv.setText(content);
                }

        }
    };
    /**
     * Coordinates from the POI event, copied into extInfo for every category except performance.
     */
    private double signLatitude;
    private double signLongitude;
    /**
     * Intent extra keys. The self-driving place extra is read only for the self-driving category,
     * and a missing value becomes an empty string.
     */
    private static final String PAGE_TYPE = "PAGE_TYPE";
    private static final String PUBLISH_CATEGORY_ID = "PUBLISH_CATEGORY_ID";
    private static final String PUBLISH_CONTENT = "PUBLISH_CONTENT";
    private static final String PUBLISH_TYPE = "PUBLISH_TYPE";
    private static final String PUBLISH_SELF_DRIVING_PLACE = "PUBLISH_SELF_DRIVING_PLACE";
    private int categoryId;
    /**
     * Used only to format the log message for failure code 801.
     */
    private static final int DEFAULT_TEAM_CAPACITY = 200;
    /**
     * Codes returned by the sign-in screen for request 110. A method of 0 means none was chosen,
     * which blocks an offline publish.
     */
    private int sign_in_time;
    private int sign_in_method;
    @BindView(R.id.tv_edittext_number)
    TextView tv_edittext_number;
    /**
     * Built in initView with this activity as its listener, so a place chosen in it arrives in
     * onRequesterSelected.
     */
    private SelectPlaceDialog selectPlaceDialog;

    /**
     * The title extra becomes the initial subject text for the categories that pick a project.
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top instead of stacking a second one.
     */
    public static void launch(Context context, String publishContent, String publishType, int categoryId, String type,String title) {
        Intent intent = new Intent(context, PublishManyEventActivity.class);
        intent.putExtra(PUBLISH_CONTENT, publishContent);
        intent.putExtra(PUBLISH_TYPE, publishType);
        intent.putExtra(PUBLISH_CATEGORY_ID, categoryId);
        intent.putExtra(PAGE_TYPE, type);
        intent.putExtra("title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
    /**
     * Leaves out the title extra. getStringExtra then returns null, which TextUtils.isEmpty treats
     * as empty, so the placeholder subject is shown.
     */
    public static void launch(Context context, String publishContent, String publishType, int categoryId, String type) {
        Intent intent = new Intent(context, PublishManyEventActivity.class);
        intent.putExtra(PUBLISH_CONTENT, publishContent);
        intent.putExtra(PUBLISH_TYPE, publishType);
        intent.putExtra(PUBLISH_CATEGORY_ID, categoryId);
        intent.putExtra(PAGE_TYPE, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_publish_many;
    }

    /**
     * Binding must come first, because every later step touches bound views. Registering with
     * EventBus early lets results from picker screens arrive. Team creation starts right away
     * because it is asynchronous and its id is only needed at publish time.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        registerBoradcastReceiver();
        // Creates the team with no members and no callback; success only stores teamId.
        createNormalTeam(this, new ArrayList<String>(), false, null);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // An account id of "0" shows the other reception button and preselects the male gender;
        // any other id preselects female.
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
        // Middle dots are removed so the labels compare equal to the plain category names used
        // below.
        publishContent = getIntent().getStringExtra(PUBLISH_CONTENT).replace("·", "");
        publishType = getIntent().getStringExtra(PUBLISH_TYPE).replace("·", "");
        categoryId = getIntent().getIntExtra(PUBLISH_CATEGORY_ID, 0);
        type = getIntent().getStringExtra(PAGE_TYPE);
        title = getIntent().getStringExtra("title");
        // For travel, the content is the destination, and it prefills the address, unless it is
        // "商议后决定" (decided after discussion). In that case the location row later opens a place
        // search instead.
        if (!TextUtils.isEmpty(publishType) && publishType.equals("旅行") && !(!TextUtils.isEmpty(publishContent) && publishContent.equals("商议后决定"))) {
            tv_movie_time.setText(publishContent);
            position = publishContent;
        }
        // Offline mode shows the sign-in and location rows; online mode hides them.
        if (!TextUtils.isEmpty(type) && type.equals("offline")) {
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
        eventWomanBuyTv.setSelected(false);
        eventWomanNoLimitTv.setSelected(false);
        contentIv.setText(publishType);
        tvMovie.setText(publishType);
        selectPlaceDialog = new SelectPlaceDialog(this, this, publishType);
        // For movie, the subject shows a placeholder and cannot take focus, so a tap reaches
        // onViewClicked, which opens the movie picker.
        if (publishContent.equals("电影")) {
            tv_publish_content.setText("选部电影");
            tv_publish_content.setFocusable(false);
            tv_publish_content.setFocusableInTouchMode(false);
            event_publish_tip_tv.setText(getResources().getString(R.string.event_publish_movie_img_tips));
            addContentEt.setHint(getResources().getString(R.string.event_publish_movie_mark_tips));
        } else {
            // Categories whose subject comes from a project picker. The title extra is shown if
            // present, otherwise a placeholder that the publish check rejects.
            if (contentIv.getText().toString().trim().equals("运动")||contentIv.getText().toString().trim().equals("端游")
                    ||contentIv.getText().toString().trim().equals("手游")||contentIv.getText().toString().trim().equals("桌游")
                    ||contentIv.getText().toString().trim().equals("艺术")||contentIv.getText().toString().trim().equals("宠物")||contentIv.getText().toString().trim().equals("演出")){
                if (!TextUtils.isEmpty(title)){
                    tv_publish_content.setText(title);
                }else{
                    tv_publish_content.setText("请选择一个项目");
                }
                tv_publish_content.setFocusable(false);
                tv_publish_content.setFocusableInTouchMode(false);
                if (contentIv.getText().toString().trim().equals("运动")){
                    event_publish_shoot_level_rl.setVisibility(View.VISIBLE);
                    event_publish_tip_tv.setText(getResources().getString(R.string.event_publish_sport_img_tips));
                    addContentEt.setHint(getResources().getString(R.string.event_publish_sport_mark_tips));
                }else if (contentIv.getText().toString().trim().equals("桌游")){
                    event_publish_shoot_level_rl.setVisibility(View.VISIBLE);
                    event_publish_tip_tv.setText(getResources().getString(R.string.event_publish_desk_game_img_tips));
                    addContentEt.setHint(getResources().getString(R.string.event_publish_desk_game_mark_tips));
                }else if (contentIv.getText().toString().trim().equals("手游")||contentIv.getText().toString().trim().equals("端游")){
                    event_publish_shoot_level_rl.setVisibility(View.VISIBLE);
                    event_publish_shoot_rl.setVisibility(View.VISIBLE);
                    event_publish_shoot_tv.setText("区服");
                    event_publish_shoot_et.setHint("请输入您的区服");
                    event_publish_tip_tv.setText(getResources().getString(R.string.event_publish_hand_game_img_tips));
                    addContentEt.setHint(getResources().getString(R.string.event_publish_hand_game_mark_tips));
                }else if (contentIv.getText().toString().trim().equals("宠物")){
                    tv_pet_room_in.setSelected(true);
                    event_publish_pet_rl.setVisibility(View.VISIBLE);
                    event_publish_pet_age_rl.setVisibility(View.VISIBLE);
                    event_publish_tip_tv.setText(getResources().getString(R.string.event_publish_pet_img_tips));
                    addContentEt.setHint(getResources().getString(R.string.event_publish_pet_mark_tips));
                }else if (contentIv.getText().toString().trim().equals("演出")){
                    event_publish_show_rl.setVisibility(View.VISIBLE);
                    event_publish_tip_tv.setText(getResources().getString(R.string.event_publish_show_img_tips));
                    addContentEt.setHint(getResources().getString(R.string.event_publish_show_mark_tips));
                }
            }else if (contentIv.getText().toString().trim().equals("美食")) {
                if (!TextUtils.isEmpty(title)){
                    tv_publish_content.setText(title);
                }else{
                    tv_publish_content.setText("请选择一个项目");
                }
                tv_publish_content.setFocusable(false);
                tv_publish_content.setFocusableInTouchMode(false);
                event_publish_tip_tv.setText(getResources().getString(R.string.event_publish_beautiful_food_img_tips));
                addContentEt.setHint(getResources().getString(R.string.event_publish_beautiful_food_mark_tips));
            }else if (contentIv.getText().toString().trim().equals("摄影")) {
                tv_shoot_room_in.setSelected(true);
                if (!TextUtils.isEmpty(title)){
                    tv_publish_content.setText(title);
                }else {
                    tv_publish_content.setText("请选择一个项目");
                }

                tv_publish_content.setFocusable(false);
                tv_publish_content.setFocusableInTouchMode(false);
                event_publish_shoot_envir_rl.setVisibility(View.VISIBLE);
                event_publish_shoot_level_rl.setVisibility(View.VISIBLE);
                event_publish_shoot_rl.setVisibility(View.VISIBLE);
                event_publish_tip_tv.setText(getResources().getString(R.string.event_publish_shoot_img_tips));
                addContentEt.setHint(getResources().getString(R.string.event_publish_shoot_mark_tips));
            }else if (contentIv.getText().toString().trim().equals("自驾")) {
                position = getIntent().getStringExtra(PUBLISH_SELF_DRIVING_PLACE);
                if (position == null) {
                    position = "";
                }
                tv_publish_content.setText("自驾游·" + position);
                tv_movie_position.setText(position);
                event_publish_self_driving_age_rl.setVisibility(View.VISIBLE);
                event_publish_self_driving_car_type_rl.setVisibility(View.VISIBLE);
                event_publish_tip_tv.setText(getResources().getString(R.string.event_publish_self_driving_img_tips));
                addContentEt.setHint(getResources().getString(R.string.event_publish_self_driving_mark_tips));
            }else if (contentIv.getText().toString().trim().equals("阅读")) {
                tv_publish_content.setText("读一本好书");
                event_publish_tip_tv.setText(getResources().getString(R.string.event_publish_read_img_tips));
                addContentEt.setHint(getResources().getString(R.string.event_publish_read_mark_tips));
                event_publish_read_rl.setVisibility(View.VISIBLE);
            }else {
                tv_publish_content.setText(contentIv.getText().toString().trim());
            }
            // Whatever the non-movie branch, the subject is made read-only, so taps on it go to
            // the click handler.
            tv_publish_content.setFocusable(false);
            tv_publish_content.setFocusableInTouchMode(false);
        }
        event_publish_shoot_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips spaces by splitting and joining. The setText call triggers this watcher
                // again, but the new text has no space, so it stops there. For example, typing a
                // space after "ab" makes the text "ab" again with the cursor put back at index 2.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    event_publish_shoot_et.setText(str1);
                    event_publish_shoot_et.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        event_publish_self_driving_car_type_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same space stripping for the car brand field.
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
            public void afterTextChanged(Editable s) {

            }
        });
        addContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 100, such as "37/100"; this watcher only displays
                // the count and does not cut the text.
                tv_edittext_number.setText(s.toString().length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A four-column grid with a transparent 10 dp divider, and no divider after the last item.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 4);
        final DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT, (int) DensityUtils.dp2px(10), 0, 0);
        itemDecoration.setDrawLastItem(false);
        rvEventPhotoes.addItemDecoration(itemDecoration);
        selectImageAdapter = new SelectEventImageAdapter(mPhotoesList, PublishManyEventActivity.this);
        rvEventPhotoes.setHorizontalScrollBarEnabled(false);
        rvEventPhotoes.setLayoutManager(linearLayoutManager);
        rvEventPhotoes.setAdapter(selectImageAdapter);
        selectImageAdapter.notifyDataSetChanged();
        selectImageAdapter.setOnItemClickListener(new SelectEventImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_trend_selected_image://gpu
                        // The index is kept because the filter result, request 11112, only returns
                        // a file name.
                        mPosition = position;
                        Intent intent = new Intent(PublishManyEventActivity.this, FilterImageActivity.class);
                        intent.putExtra("filePath", mPhotoesList.get(position).glidePath);
                        startActivityForResult(intent, 11112);//gpu
                        break;
                    case R.id.iv_trend_delete_image:
                        // The local file is deleted and the key is removed by value, which removes
                        // its first match. A photo whose upload has not finished still holds its
                        // local path as imageId, so nothing is removed from mSuccessImage. The add
                        // tile is shown again because a slot is now free.
                        FileUtil.deleteFile(mPhotoesList.get(position).glidePath);
                        mSuccessImage.remove(mPhotoesList.get(position).imageId);
                        mPhotoesList.remove(position);
                        selectImageAdapter.notifyDataSetChanged();
                        if (!selectImageAdapter.getItemView().isShown()) {
                            selectImageAdapter.getItemView().setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.iv_trend_add_image:
                        if (InputMethodUtils.isShow(PublishManyEventActivity.this, addContentEt)) {
                            InputMethodUtils.hide(PublishManyEventActivity.this);
                        }
                        // The picker is only opened when all the listed permissions are granted;
                        // otherwise a permission request is shown. The picker's choice comes back
                        // as request 1.
                        if (AndPermission.hasPermission(PublishManyEventActivity.this, Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                                Manifest.permission.INTERNET, Manifest.permission.RECORD_AUDIO)) {
                            Intent pickIntent = new Intent(PublishManyEventActivity.this, PickPhotoesActivity.class);
                            startActivityForResult(pickIntent, 1);
                        } else {
                            UtilPermission.needCameraAndWRAndRecordPermission(PublishManyEventActivity.this, "没有打开相机、录音相关权限将不能使用拍照、摄像功能");
                        }
                        break;
                }
            }
        });

    }

    /**
     * Opens a month, day, hour and minute picker limited to a fixed range. Calendar months count
     * from zero, so the month arguments 4 and 5 are the fifth and sixth months. The selected date
     * is only formatted into a local variable.
     */
    private void getPickTime() {
        Calendar selectedDate = Calendar.getInstance();


        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();


        startDate.set(2018, 4, 1);
        endDate.set(2018, 5, 31);


        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String format = TimeUtil.formatDate("yyyy-MM-dd", date);
            }
        })
                .setType(TimePickerView.Type.MONTH_DAY_HOUR_MIN)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)
                .setTitleText("选择日期")//标题文字
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(0xFF666666)
                .setBgColor(0xFF333333)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        pvTime.show();
    }

    /**
     * 创建群（话题）
     *
     * @param context        Context
     * @param memberAccounts 群成员账号
     * @param isNeedBack
     * @param callback       创建结果回调
     */
    public void createNormalTeam(final Context context, List<String> memberAccounts, final boolean
            isNeedBack, final RequestCallback<Void> callback) {
        // Requests an Advanced team whose members join without authorisation. On success the id is
        // stored and the optional callback is told. On any failure or exception the user sees a
        // toast and the screen closes, so no publish can happen without a finished team request.
        String teamName = "活动讨论组";

        // 创建并注册监听
        HashMap<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, teamName);
        fields.put(TeamFieldEnum.BeInviteMode, TeamBeInviteModeEnum.NoAuth);
        NIMClient.getService(TeamService.class).createTeam(fields, TeamTypeEnum.Advanced, "", memberAccounts)
                .setCallback(new RequestCallback<CreateTeamResult>() {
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
                        // Code 801 only changes what gets logged; the toast and the finish call
                        // follow for every failure code.
                        if (code == 801) { //群人数超过默认上限
                            String tip = context.getString(R.string.over_team_member_capacity, DEFAULT_TEAM_CAPACITY);
                            Logger.d(tip);
                        } else {
                            Logger.d(R.string.create_team_failed);
                        }
                        MainThreadPostUtils.toast("网络不稳定，请重新进入重试");
                        finish();

                    }

                    @Override
                    public void onException(Throwable throwable) {
                        MainThreadPostUtils.toast("网络不稳定，请重新进入重试");
                        finish();

                    }
                });

    }

    /**
     * Acts only while the player is playing. pause keeps the playback position and the prepared
     * state, so playerVoiceWorker can start again without preparing.
     */
    private void stopMedia() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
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
        // The shared flag is 1 while this screen sits between onResume and onStop. Each resume
        // also asks the presenter again for the account's event and auth data.
        HobbySharedPreferences.setKeyEventCash(1);
        mPresenter.judgeEventNum();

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
        EventBus.getDefault().unregister(this);
        unregisterBroadcastReceiver();
        stopMedia();
        isClick = false;
    }

    /**
     * The POI address goes into tv_movie_time, which acts as the location row here, and into
     * position. Its coordinates are stored for extInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiAddress(PoiAddressBean poiAddressBean) {
        tv_movie_time.setText(poiAddressBean.address);
        position = poiAddressBean.address;
        signLatitude = poiAddressBean.signLatitude;
        signLongitude = poiAddressBean.signLongitude;
    }

    /**
     * The displayed text swaps 年 for a dash and drops 月. Fixed labels map to date codes 1, 2, 11,
     * 12, 13 and 14; any other text is a concrete time, code 3, and is parsed into a stamp. A
     * ParseException leaves time unchanged, so if it was empty the publish check still refuses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiAddress(PublishTimeSelectBean poiAddressBean) {
        String replace = poiAddressBean.time.replace("年", "-").replace("月", "");
        tv_movie_position.setText(replace);
        if (poiAddressBean.time.equals("不限时间")) {
            dateType = 1;//不限时间
        } else if (poiAddressBean.time.equals("平时周末")) {
            dateType = 2;//平时周末
        } else if (poiAddressBean.time.equals("近期出发")) {
            dateType = 11;
        } else if (poiAddressBean.time.equals(("某个周末"))) {
            dateType = 12;
        } else if (poiAddressBean.time.equals("可商议")) {
            dateType = 13;
        } else if (poiAddressBean.time.equals("说走就走")) {
            dateType = 14;
        } else {
            dateType = 3;//具体时间
            try {
                time = CalendarUtils.dateToStamp2(replace);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Movie details are kept for the movie extInfo; points fall back to "0.0" when empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMovieName(SelectMovieBean poiAddressBean) {
        tv_publish_content.setText(poiAddressBean.name);
        mFilmPic = poiAddressBean.movieImg;
        filmName = poiAddressBean.filmName;
        director = poiAddressBean.director;
        actor = poiAddressBean.actor;
        filmType = poiAddressBean.filmType;
        filmTime = poiAddressBean.filmTime;
        showDate = poiAddressBean.showDate;
        desc = poiAddressBean.desc;
        points = TextUtils.isEmpty(poiAddressBean.points) ? "0.0" : poiAddressBean.points;
    }

    /**
     * Sticky, so a performance posted before this activity registered is still delivered when it
     * registers. A date sets time in milliseconds and date code 3; without one the time row shows
     * its prompt again. The performance address becomes the event address.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetPerformanceBean(SelectPerformanceBean selectPerformanceBean) {
        actionShowDate = selectPerformanceBean.showDate;
        showCode = selectPerformanceBean.showCode;
        showPic = selectPerformanceBean.showPic;
        showTitle = selectPerformanceBean.showTitle;
        showDesc = selectPerformanceBean.showDesc;
        showCity = selectPerformanceBean.showCity;
        showCategory = selectPerformanceBean.showCategory;
        event_publish_show_tv.setText(showTitle);
        if (!TextUtils.isEmpty(actionShowDate)) {
            tv_movie_position.setText(actionShowDate);
            long millsTime = Utils.getMillsTime(actionShowDate);
            time = "" + millsTime;
            dateType = 3;//具体时间
        }else{
            tv_movie_position.setText("选择演出时间");
        }
        tv_movie_time.setText(selectPerformanceBean.showAddress);
        position = selectPerformanceBean.showAddress;
    }

    /**
     * Prefixes the picked name by category, such as "约拍·" plus the name for photography.
     * publishEvent takes the text after the first middle dot as the title, so only the name is
     * sent. The returned category is kept for the performance picker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSportName(SelectSportBean poiAddressBean) {
        if (contentIv.getText().toString().trim().equals("阅读")) {
            tv_publish_content.setText("读一本书·" + poiAddressBean.name);
            event_publish_read_tv.setText(poiAddressBean.name);
        } else if (contentIv.getText().toString().trim().equals("美食")) {
            tv_publish_content.setText("约人吃饭·" + poiAddressBean.name);
        } else if (contentIv.getText().toString().trim().equals("摄影")) {
            tv_publish_content.setText("约拍·" + poiAddressBean.name);
        }else if (contentIv.getText().toString().trim().equals("运动")) {
            tv_publish_content.setText("一起运动·"+poiAddressBean.name);
        } else {
            tv_publish_content.setText(poiAddressBean.name);
        }
        childCategory = poiAddressBean.category;
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onGetCategoryId(ServiceAllHobbyBean serviceAllHobbyBean){
    }

    @Override
    public PublishMovieContract.Presenter initPresenter() {
        return new PublishMoviePresenter(this);
    }

    /**
     * Success: a toast, an EventTagEndBean for other subscribers, and the screen closes.
     */
    @Override
    public void updateView(ResponsePublishEventBean responsePublishEventBean) {
        MainThreadPostUtils.toast("活动发布成功");
        EventBus.getDefault().post(new EventTagEndBean());
        finish();
    }

    /**
     * Clears the guard so that tapping publish again can send a new request.
     */
    @Override
    public void publishFailure() {
        isClick = false;
    }

    /**
     * Stores the auth values in shared preferences: video auth is true only when the status is 1,
     * and the credit and percent values are copied.
     */
    @Override
    public void judgeEventNumSuccess(ResponseEventNumBean responseEventNumBean) {
        if (responseEventNumBean.videoAuthStatus == 1) {//视频认证通过的状态是1
            HobbySharedPreferences.setVideoAuth(true);
        } else {
            HobbySharedPreferences.setVideoAuth(false);
        }
        HobbySharedPreferences.setCreditAuth(responseEventNumBean.integral);
        HobbySharedPreferences.setPercentAuth(responseEventNumBean.percent);
    }

    /**
     * Finds the grid entry by comparing File objects, which compare their paths, and replaces its
     * local imageId with the server key. Keys are appended, so mSuccessImage follows the order in
     * which uploads finish, not the grid order.
     */
    @Override
    public void uploadPicSuccess(File file, String urlKey) {
        for (TrendsPhotoBean photo : mPhotoesList) {
            if (file.equals(new File(photo.glidePath))) {
                photo.imageId = urlKey;
                mSuccessImage.add(urlKey);
            }
        }
    }

    /**
     * Replaces the key at the filtered photo's index when that index exists in mSuccessImage,
     * otherwise appends it. For example, with three keys and mPosition 2 the third key is
     * replaced; with mPosition 3 the key is added as the fourth.
     */
    @Override
    public void uploadGpuPicSuccess(String urlKey) {
        mPhotoesList.get(mPosition).imageId = urlKey;
        if (mPosition < mSuccessImage.size()) {
            mSuccessImage.remove(mPosition);
            mSuccessImage.add(mPosition, urlKey);
        } else {
            mSuccessImage.add(urlKey);
        }
    }

    /**
     * Hands the media URL to the handler as message 5 and stores the key directly.
     */
    @Override
    public void uploadMediaSuccess(String vceUrl, String urlKey) {
        android.os.Message msg = new android.os.Message();
        msg.obj = vceUrl;
        msg.what = 5;
        handler.sendMessage(msg);
        voiceUrl = urlKey;
    }

    /**
     * Routed through the handler as message 1, which stores the video path and then starts the
     * voice upload.
     */
    @Override
    public void doUploadVideoSuccess(String imageUrl) {
        android.os.Message msg = new android.os.Message();
        msg.obj = imageUrl;
        msg.what = 1;
        handler.sendMessage(msg);
    }

    @Override
    public void doUploadVideoFailure() {
        android.os.Message msg = new android.os.Message();
        msg.what = 2;
        handler.sendMessage(msg);
    }


    /**
     * One dispatcher for every bound clickable view; each case reads contentIv's category text
     * where behaviour differs.
     */
    @OnClick({R.id.back_iv, R.id.content_iv, R.id.tv_publish_content, R.id.place_rl, R.id.no_limit_rl, R.id.movie_rl,
            R.id.iv_person_number_delete, R.id.iv_person_number_add, R.id.publish_iv, R.id.accept_tv, R.id.add_content_et, R.id.rl_many_people_offline,
            R.id.girl_accept_tv, R.id.event_man_tv, R.id.event_man_zhanwei, R.id.event_woman_tv, R.id.event_woman_buy_tv, R.id.event_aa_tv, R.id.event_woman_no_limit_tv,
            R.id.iv_woman_person_number_delete, R.id.iv_woman_person_number_add, R.id.tv_many_people_no_limit, R.id.tv_man_total_number, R.id.tv_woman_total_number,
            R.id.add_voice_rl, R.id.tv_pet_room_in, R.id.tv_pet_room_out, R.id.tv_shoot_room_in, R.id.tv_shoot_room_out,
            R.id.event_publish_self_driving_age_rl, R.id.event_publish_self_driving_car_type_rl, R.id.event_publish_pet_age_rl, R.id.event_publish_read_rl, R.id.event_publish_shoot_level_rl,
            R.id.event_publish_show_rl})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // The time row opens the performance time screen for performance, and the custom date
            // screen in "many" mode for every other category.
            case R.id.place_rl:
                if (contentIv.getText().toString().trim().equals("演出")) {
                    Intent performanceIntetn = new Intent(this, PublishTimeDialogActivity.class);
                    performanceIntetn.putExtra("performance","performance");
                    startActivity(performanceIntetn);
                } else {
                    Intent customIntent = new Intent(this, CustomDateActivity.class);
                    customIntent.putExtra("type","many");
                    startActivity(customIntent);
                }
                break;
            // The location row does nothing for performance, whose address comes with the chosen
            // show. Undecided travel opens a place search with an empty classify; travel with a
            // destination opens the city picker; every other category searches places classified
            // by the content.
            case R.id.no_limit_rl:
                if (contentIv.getText().toString().trim().equals("演出")) {

                } else if (!TextUtils.isEmpty(publishType) && publishType.equals("旅行")) {
                    if (!TextUtils.isEmpty(publishContent) && publishContent.equals("商议后决定")) {
                        Intent intentPos = new Intent(this, EventPlaceSearchActivity.class);
                        intentPos.putExtra("classify", "");
                        startActivity(intentPos);
                    } else {
                        tv_movie_time.setText(publishContent);
                        PublishTravelCityActivity.launch(this, categoryId, "many");
                    }
                } else {
                    Intent intentPos = new Intent(this, EventPlaceSearchActivity.class);
                    intentPos.putExtra("classify", publishContent);
                    startActivity(intentPos);

                }
                break;
            // The subject row and the subject text route the same way. Picker categories open the
            // prepare screen. Both game categories open the game picker, whose result returns as
            // request 111. Movie opens the movie list.
            case R.id.movie_rl:
                if (contentIv.getText().toString().trim().equals("运动")||contentIv.getText().toString().trim().equals("桌游")||contentIv.getText().toString().trim().equals("艺术")||contentIv.getText().toString().trim().equals("宠物")||contentIv.getText().toString().trim().equals("演出")||contentIv.getText().toString().trim().equals("美食")||contentIv.getText().toString().trim().equals("摄影")) {
                    PublishSportPrepareActivity.launch(this, contentIv.getText().toString().trim());
                } else if (contentIv.getText().toString().trim().equals("手游")) {
                    Intent intent = new Intent(this, PublishGamePreActivity.class);
                    intent.putExtra("page_type", "mySelf");
                    startActivityForResult(intent, 111);
                } else if (contentIv.getText().toString().trim().equals("端游")) {
                    Intent intent = new Intent(this, PublishGamePreActivity.class);
                    intent.putExtra("page_type", "mySelf");
                    startActivityForResult(intent, 111);
                } else if (contentIv.getText().toString().trim().equals("电影")) {
                    Intent intent = new Intent(this, MovieActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_publish_content:
                if (contentIv.getText().toString().trim().equals("运动")||contentIv.getText().toString().trim().equals("桌游")||contentIv.getText().toString().trim().equals("艺术")||contentIv.getText().toString().trim().equals("宠物")||contentIv.getText().toString().trim().equals("演出")||contentIv.getText().toString().trim().equals("美食")||contentIv.getText().toString().trim().equals("摄影")) {
                    PublishSportPrepareActivity.launch(this, contentIv.getText().toString().trim());
                } else if (contentIv.getText().toString().trim().equals("手游")) {
                    Intent intent = new Intent(this, PublishGamePreActivity.class);
                    intent.putExtra("page_type", "mySelf");
                    startActivityForResult(intent, 111);
                } else if (contentIv.getText().toString().trim().equals("端游")) {
                    Intent intent = new Intent(this, PublishGamePreActivity.class);
                    intent.putExtra("page_type", "mySelf");
                    startActivityForResult(intent, 111);
                } else if (contentIv.getText().toString().trim().equals("电影")) {
                    Intent intent = new Intent(this, MovieActivity.class);
                    startActivity(intent);
                }
                break;
            // Lowers the male count, with a total of 2 as the floor; empty fields count as 0. With
            // man 0 and woman 1, the woman count becomes 2. With one of each, it becomes two women
            // and no men. Otherwise man and total drop by one, so 3 men and 5 in total become 2
            // and 4. Since man 0 is caught first, the male count never goes below zero here.
            case R.id.iv_person_number_delete:
                String trim = etTotalNumber.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    trim = "0";
                }
                int totalNum = Integer.parseInt(trim);
                String trim1 = etManTotalNumber.getText().toString().trim();
                if (TextUtils.isEmpty(trim1)) {
                    trim1 = "0";
                }
                int manNum = Integer.parseInt(trim1);
                String trim2 = etWomanTotalNumber.getText().toString().trim();
                if (TextUtils.isEmpty(trim2)) {
                    trim2 = "0";
                }
                int womanNum = Integer.parseInt(trim2);
                if (totalNum != 2) {
                    if (manNum == 0) {
                        if (womanNum == 1) {
                            etWomanTotalNumber.setText(2 + "");
                            etTotalNumber.setText(2 + "");
                        }
                    } else if (manNum == 1 && womanNum == 1) {
                        etWomanTotalNumber.setText(2 + "");
                        etTotalNumber.setText(2 + "");
                        etManTotalNumber.setText(0 + "");
                    } else {
                        manNum -= 1;
                        totalNum -= 1;
                        etManTotalNumber.setText(manNum + "");
                        etTotalNumber.setText(totalNum + "");
                    }
                }
                break;
            // Adds one man and one to the total, with no upper bound.
            case R.id.iv_person_number_add:
                String trim3 = etTotalNumber.getText().toString().trim();
                if (TextUtils.isEmpty(trim3)) {
                    trim3 = "0";
                }
                int totalNum1 = Integer.parseInt(trim3);

                String trim4 = etManTotalNumber.getText().toString().trim();
                if (TextUtils.isEmpty(trim4)) {
                    trim4 = "0";
                }
                int manNum1 = Integer.parseInt(trim4);
                manNum1 += 1;
                totalNum1 += 1;
                etManTotalNumber.setText(manNum1 + "");
                etTotalNumber.setText(totalNum1 + "");
                break;
            // Same rule as the male minus button with the genders swapped. For example, 2 women, 1
            // man and 3 in total become 1 woman and 2 in total.
            case R.id.iv_woman_person_number_delete:
                String trimZong = etTotalNumber.getText().toString().trim();
                if (TextUtils.isEmpty(trimZong)) {
                    trimZong = "0";
                }
                int totalNumZong = Integer.parseInt(trimZong);

                String trimWomen = etWomanTotalNumber.getText().toString().trim();
                if (TextUtils.isEmpty(trimWomen)) {
                    trimWomen = "0";
                }
                int womenNum = Integer.parseInt(trimWomen);

                String trimMen = etManTotalNumber.getText().toString().trim();
                if (TextUtils.isEmpty(trimMen)) {
                    trimMen = "0";
                }
                int menNum = Integer.parseInt(trimMen);

                if (totalNumZong != 2) {
                    if (womenNum == 0) {
                        if (menNum == 1) {
                            etManTotalNumber.setText(2 + "");
                            etTotalNumber.setText(2 + "");
                        }
                    } else if (womenNum == 1 && menNum == 1) {
                        etManTotalNumber.setText(2 + "");
                        etTotalNumber.setText(2 + "");
                        etWomanTotalNumber.setText(0 + "");
                    } else {
                        womenNum -= 1;
                        totalNumZong -= 1;
                        etWomanTotalNumber.setText(womenNum + "");
                        etTotalNumber.setText(totalNumZong + "");
                    }
                }
                break;
            case R.id.iv_woman_person_number_add:
                String et_total = etTotalNumber.getText().toString().trim();
                if (TextUtils.isEmpty(et_total)) {
                    et_total = "0";
                }
                int totalnum = Integer.parseInt(et_total);

                String woman = etWomanTotalNumber.getText().toString().trim();
                if (TextUtils.isEmpty(woman)) {
                    woman = "0";
                }
                int womannum = Integer.parseInt(woman);
                womannum += 1;
                totalnum += 1;
                etWomanTotalNumber.setText(womannum + "");
                etTotalNumber.setText(totalnum + "");
                break;
            // Checks run in order, and the first that fails shows a toast and stops. First the
            // subject must not be a placeholder. Then the category-specific fields, where a value
            // still containing "选择" counts as not chosen. Then remark or voice, at least one
            // uploaded photo, a time, and for offline events a location and a sign-in method.
            case R.id.publish_iv:
                if (tv_publish_content.getText().toString().trim().equals("请选择一个项目") || tv_publish_content.getText().toString().trim().equals("选部电影") || TextUtils.isEmpty(tv_publish_content.getText().toString().trim())) {
                    MainThreadPostUtils.toast("请选择活动标题");
                    return;
                }
                if (contentIv.getText().toString().trim().equals("自驾")) {
                    // The driving age must come from the list dialog, whose entries all end in 年.
                    if (!event_publish_self_driving_age_tv.getText().toString().contains("年")){
                        MainThreadPostUtils.toast("请选择驾龄");
                        return;
                    }
                    if (TextUtils.isEmpty(event_publish_self_driving_car_type_et.getText().toString())){
                        MainThreadPostUtils.toast("请填写车辆品牌型号");
                        return;
                    }
                }
                if (contentIv.getText().toString().trim().equals("阅读")) {
                    if (event_publish_read_tv.getText().toString().contains("选择")) {
                        MainThreadPostUtils.toast("请选择书籍类型");
                        return;
                    }
                }
                if (contentIv.getText().toString().trim().equals("摄影")) {
                    if (event_publish_shoot_level_tv.getText().toString().contains("选择")) {
                        MainThreadPostUtils.toast("请选择自身水平");
                        return;
                    }
                    if (TextUtils.isEmpty(event_publish_shoot_et.getText().toString())){
                        MainThreadPostUtils.toast("请输入您的摄影器材型号");
                        return;
                    }
                }
                if (contentIv.getText().toString().trim().equals("运动")||contentIv.getText().toString().trim().equals("桌游")){
                    if (event_publish_shoot_level_tv.getText().toString().contains("选择")) {
                        MainThreadPostUtils.toast("请选择自身水平");
                        return;
                    }
                }
                if (contentIv.getText().toString().trim().equals("手游")||contentIv.getText().toString().trim().equals("端游")){
                    if (event_publish_shoot_level_tv.getText().toString().contains("选择")) {
                        MainThreadPostUtils.toast("请选择自身水平");
                        return;
                    }
                    if (TextUtils.isEmpty(event_publish_shoot_et.getText().toString())){
                        MainThreadPostUtils.toast("请输入您的区服");
                        return;
                    }
                }
                if (contentIv.getText().toString().trim().equals("宠物")){
                    if (event_publish_pet_age_tv.getText().toString().contains("选择")) {
                        MainThreadPostUtils.toast("请选择爱宠年龄");
                        return;
                    }
                }
                if (contentIv.getText().toString().trim().equals("演出")){
                    if (event_publish_show_tv.getText().toString().equals("请选择演出详情")) {
                        MainThreadPostUtils.toast("请选择演出详情");
                        return;
                    }
                }
                // A photo still uploading is not counted here, because only finished uploads add a
                // key.
                if (TextUtils.isEmpty(addContentEt.getText().toString().trim()) && TextUtils.isEmpty(voiceUrl)) {
                    MainThreadPostUtils.toast("语音和备注必填一项");
                    return;
                }
                if (CollectionUtils.isEmpty(mSuccessImage)) {
                    MainThreadPostUtils.toast("发布活动至少上传一张与活动相关的图片");
                    return;
                }
                if (TextUtils.isEmpty(time)) {
                    MainThreadPostUtils.toast("请选择活动时间");
                    return;
                }
                if (TextUtils.isEmpty(position)&&onlineFlag == 2) {
                    MainThreadPostUtils.toast("请选择地点");
                    return;
                }
                if (sign_in_method == 0&&onlineFlag == 2) {
                    MainThreadPostUtils.toast("请选择签到方式");
                    return;
                }
                if (TextUtils.isEmpty(addContentEt.getText().toString().trim()) && TextUtils.isEmpty(voiceUrl)) {
                    MainThreadPostUtils.toast("语音和备注必填一项");
                    return;
                }
                // Publishing continues only from the OK button of the confirmation dialog.
                if (onlineFlag == 2) {
                    HobbySharedPreferences.getCreditAuth();
                    HobbySharedPreferences.getPercentAuth();
                    HobbySharedPreferences.getVideoAuth();
                    showManyEventOfflineCashDialog("线下");
                } else {
                    showManyEventOfflineCashDialog("线下");
                }
                break;
            // While this is selected, publishEvent sends 0 for both gender counts instead of the
            // numbers shown.
            case R.id.tv_many_people_no_limit:
                if (!tvManyPeopleNoLimit.isSelected()) {
                    tvManyPeopleNoLimit.setSelected(true);
                } else {
                    tvManyPeopleNoLimit.setSelected(false);
                }
                break;
            // The sign-in screen's codes return as request 110.
            case R.id.rl_many_people_offline://签到方式
                Intent intent = new Intent(this, ManyPeopleSignInActivity.class);
                intent.putExtra("type", publishType);
                startActivityForResult(intent, 110);
                break;
            // Each in and out pair acts as a two-way choice; the selected side's text goes into
            // extInfo.
            case R.id.tv_shoot_room_in:
                tv_shoot_room_in.setSelected(true);
                tv_shoot_room_out.setSelected(false);
                break;
            case R.id.tv_shoot_room_out:
                tv_shoot_room_in.setSelected(false);
                tv_shoot_room_out.setSelected(true);
                break;
            case R.id.tv_pet_room_in:
                tv_pet_room_in.setSelected(true);
                tv_pet_room_out.setSelected(false);
                break;
            case R.id.tv_pet_room_out:
                tv_pet_room_in.setSelected(false);
                tv_pet_room_out.setSelected(true);
                break;
            // Only one of the two reception buttons is visible, depending on the account check in
            // initView, and each maps its on state to its own code.
            case R.id.girl_accept_tv:
                girl_accept_tv.setSelected(!girl_accept_tv.isSelected());
                if (girl_accept_tv.isSelected() == true) {
                    receptionFlag = 2;//接待
                } else {
                    receptionFlag = 0;//不接待
                }
                break;
            case R.id.accept_tv:
                acceptTv.setSelected(!acceptTv.isSelected());
                if (acceptTv.isSelected() == true) {
                    receptionFlag = 1;//接待
                } else {
                    receptionFlag = 0;//不接待
                }
                break;
            case R.id.event_man_tv://男生
                attendersMale = 1;
                attendersFemale = 0;
                eventManTv.setSelected(true);
                eventWomanTv.setSelected(false);
                eventWomanNoLimitTv.setSelected(false);
                break;
            case R.id.event_woman_tv://女生
                attendersFemale = 1;
                attendersMale = 0;
                eventWomanTv.setSelected(true);
                eventManTv.setSelected(false);
                eventWomanNoLimitTv.setSelected(false);
                break;
            case R.id.event_woman_no_limit_tv://性别不限
                attendersMale = 0;
                attendersFemale = 0;
                eventWomanNoLimitTv.setSelected(true);
                eventManTv.setSelected(false);
                eventWomanTv.setSelected(false);
                break;
            case R.id.event_woman_buy_tv:
                paymentFlag = 1;//女性买单
                eventAaTv.setSelected(false);
                eventWomanBuyTv.setSelected(true);
                break;
            case R.id.event_aa_tv:
                paymentFlag = 3;//AA支付
                eventAaTv.setSelected(true);
                eventWomanBuyTv.setSelected(false);
                break;
            // With no recording yet, the recorder screen opens and its result arrives through the
            // local broadcast. With a recording, the choice screen returns play or delete as
            // request 4.
            case R.id.add_voice_rl:
                typeOpation = "2";
                if (TextUtils.isEmpty(finalVoicePath) || TextUtils.isEmpty(voiceTime)) {
                    Intent recordIntent = new Intent(PublishManyEventActivity.this, GodRecordVoiceActivity.class);
                    startActivity(recordIntent);
                } else {
                    Intent choiceIntent = new Intent(PublishManyEventActivity.this, GodChoiceActivity.class);
                    startActivityForResult(choiceIntent, 4);
                }
                break;
            // Builds 99 entries, from "1年" to "99年"; the pet list below uses 岁 instead.
            case R.id.event_publish_self_driving_age_rl:
                List<String> list = new ArrayList<>();
                for (int i = 1;i<100;i++){
                    list.add(i+"年");
                }
                Utils.showCommontListDialog(this, list, dialogClickCallBack);
                break;
            case R.id.event_publish_pet_age_rl:
                List<String> list1 = new ArrayList<>();
                for (int i = 1;i<100;i++){
                    list1.add(i+"岁");
                }
                Utils.showCommontListDialog(this, list1, dialogClickCallBack);
                break;
            case R.id.event_publish_read_rl:
                PublishSportPrepareActivity.launch(this, contentIv.getText().toString().trim());
                break;
            // Four fixed skill levels; the choice lands in the level field through the shared
            // dialog callback.
            case R.id.event_publish_shoot_level_rl:
                List<String> list2 = new ArrayList<>();
                list2.add("初学者");
                list2.add("基础水平");
                list2.add("专业级");
                list2.add("教练级");
                Utils.showCommontListDialog(this, list2, dialogClickCallBack);
                break;
            //演出类目
            case R.id.event_publish_show_rl:
                // The performance picker needs the subcategory that comes with the subject, so a
                // placeholder subject blocks it. The saved city is passed along.
                if (tv_publish_content.getText().toString().trim().equals("请选择一个项目")){
                    MainThreadPostUtils.toast("请先选择一个演出类目");
                    return;
                }
                PerformanceActivity.launch(this,childCategory,HobbySharedPreferences.getKeyGaodeCity());

                break;
        }
    }

    /**
     * On a touch down outside the focused EditText, the keyboard is hidden and the event is still
     * dispatched normally. Other actions go to the window first and then to onTouchEvent, the same
     * as Activity's own dispatch for those events.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean flag = true;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            flag = super.dispatchTouchEvent(ev);
        } else {
            flag = getWindow().superDispatchTouchEvent(ev) ||
                    onTouchEvent(ev);
        }

        return flag;
    }

    /**
     * True only when the focused view is an EditText and the touch lies strictly outside its
     * window rectangle. For example, a field at left 20, top 100, 300 wide and 50 high makes a
     * touch at (10, 120) return true, while a touch at (30, 120) returns false. A touch exactly on
     * an edge also counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        boolean flag = false;
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 保留点击EditText的事件
                flag = false;
            } else {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * A place picked in the place dialog becomes the address and fills the location row.
     */
    @Override
    public void onRequesterSelected(String content) {
        position = content;
        tv_movie_time.setText(content);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 1 is the source choice, 2 the gallery images, 3 the camera, 4 the voice
        // choice, 110 sign-in, 111 the game pick and 11112 a filtered image.
        switch (requestCode) {
            case 1:  //请求码
                if (RESULT_OK == resultCode && null != data) {
                    String flag = data.getStringExtra("finishAcitity");
                    if ("galary".equals(flag)) {
                        chicePhoto();
                    } else if ("camera".equals(flag)) {
                        takePhoto();
                    }
                }
                break;
            // Each chosen image is decoded and saved as a rescaled copy under a new app file name;
            // images that fail to decode are skipped. The copy is added to the grid and uploaded
            // at once, and its key arrives later in uploadPicSuccess. The add tile hides at eight
            // photos, which matches the limit given to the chooser.
            case 2:
                if (RESULT_OK == resultCode && null != data) {
                    Serializable serializableExtra = data.getSerializableExtra("finishAcitity");
                    if (serializableExtra != null) {
                        TransferImagesBean dataBean = (TransferImagesBean) serializableExtra;
                        List<TrendsPhotoBean> photoList = new LinkedList<>();
                        LinkedList<String> tempStrs = dataBean.getSelectImagePath();
                        for (int i = 0; i < tempStrs.size(); i++) {
                            Bitmap subBitmap = BitmapFactory.decodeFile(tempStrs.get(i));
                            if (null != subBitmap) {
                                String photoName = FileUtil.getImageName(this);
                                String file = FileUtil.getPhotopath(photoName);
                                FileUtil.saveScalePhoto(file, subBitmap);
                                TrendsPhotoBean photoBean = new TrendsPhotoBean();
                                photoBean.imageId = file;
                                photoBean.imagePath = file;
                                photoBean.glidePath = file;
                                mPhotoesList.add(photoBean);
                                if (mPhotoesList.size() == 8) {
                                    selectImageAdapter.getItemView().setVisibility(View.GONE);
                                }
                                selectImageAdapter.notifyDataSetChanged();
                                mPresenter.uploadPic(FileUtil.getPhotopath(file), new File(file), 0, 1);
                            }
                        }
                    }
                }
                break;
            // This case does not check the result code. It compresses the file named in takePhoto,
            // saves it back to the same path, adds it to the grid and uploads it. Exceptions and
            // out-of-memory errors are caught and only printed. The add tile is hidden when this
            // append reaches nine photos.
            case 3:
                try {
                    Bitmap bitmap = FileUtil.compressImages(FileUtil.getPhotopath(photoName));
                    if (null != bitmap) {
                        FileUtil.saveScalePhoto(FileUtil.getPhotopath(photoName), bitmap);
                        fenMianImage = FileUtil.getPhotopath(photoName);
                        String file = FileUtil.getPhotopath(photoName);
                        gpuOneImage = file;
                        TrendsPhotoBean photoBean = new TrendsPhotoBean();
                        photoBean.imageId = file;
                        photoBean.imagePath = file;
                        photoBean.glidePath = file;
                        MMLog.e(file);
                        mPhotoesList.add(photoBean);
                        if (mPhotoesList.size() == 9) {
                            selectImageAdapter.getItemView().setVisibility(View.GONE);
                        }
                        selectImageAdapter.notifyDataSetChanged();
                        mPresenter.uploadPic(FileUtil.getPhotopath(file), new File(file), 0, 1);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
                break;
            case 4:  //请求码
                if (RESULT_OK == resultCode && null != data) {
                    String flagGod = data.getStringExtra("finishAcitity");
                    if ("player".equals(flagGod)) {
                        if ("1".equals(typeOpation)) {
                            if (videoPath.contains("http://")) {
                            } else {
                            }
                        } else if ("2".equals(typeOpation)) {
                            // Starts the player prepared in message 7 and runs the icon animation
                            // for the recording's length: a voiceTime of "5" stops it after 5000
                            // ms and restores the still icon.
                            playerVoiceWorker();
                            iv_voice_play.setImageResource(R.drawable.play_voice_anim);
                            animationDrawable = (AnimationDrawable) iv_voice_play.getDrawable();
                            animationDrawable.start();
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    animationDrawable.stop();
                                    iv_voice_play.setImageResource(R.drawable.play_void_three);
                                }
                            }, Integer.parseInt(voiceTime) * 1000);
                        }
                    } else if ("delete".equals(flagGod)) {
                        // Deleting the recording restores the record prompt and clears the path,
                        // the length and the key. Publishing then needs a remark again.
                        if ("1".equals(typeOpation)) {
                        } else if ("2".equals(typeOpation)) {
                            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_record);
                            new BitmapDrawable(bmp);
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
                break;
            case 6:
                if (RESULT_OK == resultCode && null != data) {
                    String flagStr = data.getStringExtra("flagStr");
                }
                break;
            // Maps the returned codes to labels and shows them as "method/time"; a code with no
            // label leaves that side empty. The local variable time hides the field of the same
            // name, so the event time is not touched.
            case 110:
                if (RESULT_OK == resultCode && null != data) {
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
            // The returned value becomes the address. Self-driving also rebuilds its prefixed
            // subject and the second row, while every other category shows the value as the
            // subject.
            case 111:
                if (RESULT_OK == resultCode && null != data) {
                    position = data.getStringExtra("position");
                    if (contentIv.getText().toString().trim().equals("自驾")) {
                        tv_publish_content.setText("自驾游·" + position);
                        tv_movie_position.setText(position);
                    } else {
                        tv_publish_content.setText(position);
                    }
                }
                break;


            // The filter screen saves into the public Pictures/GPUImage folder. The entry at
            // mPosition is swapped for a bean holding only that path, so its imageId stays null
            // until uploadGpuPicSuccess fills it in.
            case 11112://gpu
                if (RESULT_OK == resultCode && null != data) {
                    String fileName = data.getStringExtra("fileName");
                    if (!ValidatesUtil.isEmpty(fileName)) {
                        TrendsPhotoBean trendsPhotoBean = new TrendsPhotoBean();
                        trendsPhotoBean.glidePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                + "/GPUImage/" + fileName;
                        MMLog.e("滤镜返回的glidePath:" + trendsPhotoBean.glidePath);
                        mPhotoesList.remove(mPosition);
                        mPhotoesList.add(mPosition, trendsPhotoBean);
                        selectImageAdapter.notifyDataSetChanged();
                        addGpuCoverImage(trendsPhotoBean.glidePath, 10014);
                    }
                }
                break;
        }
    }

    /**
     * Compresses the file, then uploads it through the ordinary picture path.
     */
    private void addCoverImage(String photoPath) {
        FileUtil.compressImages(photoPath);
        mPresenter.uploadPic(FileUtil.getPhotopath(photoPath), new File(photoPath), 0, 1);
    }

    /**
     * Compresses the file, then uploads it through the filtered-picture path, which reports back
     * to uploadGpuPicSuccess.
     */
    private void addGpuCoverImage(String photoPath, int code) {
        FileUtil.compressImages(photoPath);
        mPresenter.uploadGpuPic(photoPath, new File(photoPath), 0, 1, code);
    }

    /**
     * Starts playback; this depends on message 7 having already prepared the player with the
     * copied recording.
     */
    private void playerVoiceWorker() {
        if (null != mediaPlayer) {
            mediaPlayer.start();
        }

    }

    /**
     * LocalBroadcastManager only delivers broadcasts sent inside this app's process.
     */
    public void registerBoradcastReceiver() {

        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.sg.record.forgod.action");
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, myIntentFilter);

    }

    public void unregisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Opens the chooser with the number of free slots, so with 3 photos in the grid the chooser
     * may return 5 more. The selection returns as request 2.
     */
    private void chicePhoto() {
        LinkedList<String> picDatas = new LinkedList<String>();
        TransferImagesBean dataBean = new TransferImagesBean();
        dataBean.setSelectImagePah(picDatas);
        Intent intent = new Intent(this, ImageChooserActivity.class);
        intent.putExtra(TRANS_PIC_NUM, 8 - mPhotoesList.size());
        intent.putExtra("images", dataBean);
        startActivityForResult(intent, 2);
    }

    /**
     * Copies the recording to a new mp3 name under the record folder. Only a return value of 0
     * posts message 7; any other result posts nothing, so the recording is not played or uploaded.
     */
    private class CopyFile implements Runnable {

        private String sourcePath;

        public CopyFile(String sourcePath) {
            super();
            this.sourcePath = sourcePath;
        }

        @Override
        public void run() {
            String mFileName = FileUtil.RECORD_ROOT_PATH.concat(Constants.getMP3Name(PublishManyEventActivity.this));
            int isSccuss = FileUtil.CopySdcardFile(sourcePath, mFileName);
            if (0 == isSccuss) {
                android.os.Message msg = new android.os.Message();
                msg.what = 7;
                msg.obj = mFileName;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * The output file is named from photoName, which request 3 reads back. From Android N onwards
     * a FileProvider content URI is used, because passing a file URI to another app there throws
     * FileUriExposedException.
     */
    private void takePhoto() {
        photoName = FileUtil.getImageName(this);
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        File out = new File(FileUtil.getPhotopath(photoName));
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(PublishManyEventActivity.this, "com.gardabex.hobby.fileProvider", out);
        } else {
            uri = Uri.fromFile(out);
        }
        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(photoIntent, 3);
    }

    private void showManyEventOnlineCashDialog(String content) {
        publishManyEvent();
    }

    /**
     * Shows the confirmation dialog with the given text; its OK button goes on to
     * publishManyEvent.
     */
    private void showManyEventOfflineCashDialog(String content) {
        OfflineCertainCashDialog.Builder builder = new OfflineCertainCashDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_certain_offline_cash, null);
        builder.setContentView(view);
        builder.setMessage(content).setOkButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int balanceDiamond = HobbySharedPreferences.getBalanceDiamond();
                publishManyEvent();
            }
        }).create().show();

    }

    //多人活动
    private void publishManyEvent() {
        // A fixed room id is used when team creation has not produced one, so the request carries
        // a room id either way.
        if (TextUtils.isEmpty(teamId)){
            teamId = "461421806";
        }
        publishEvent();
    }

    /**
     * A single-button dialog whose OK button calls publishEvent directly.
     */
    private void showEventPublishDialog(final Activity context) {
        SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_publish_event, null);
        builder.setContentView(layout);
        builder.setOkButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishEvent();
            }
        }).create().show();
    }

    /**
     * Builds the request from this activity's fields, the views and the location saved in shared
     * preferences. The title is the subject text after its first middle dot, so "自驾游·X" becomes
     * "X"; a subject without a dot is sent whole.
     */
    private void publishEvent() {
        String latitude = HobbySharedPreferences.getLatitude();
        String altitude = HobbySharedPreferences.getAltitude();
        String keyGaodeCity = HobbySharedPreferences.getKeyGaodeCity();
        String keyGaodeProvince = HobbySharedPreferences.getKeyGaodeProvince();
        String keyGaodeCountry = HobbySharedPreferences.getKeyGaodeCountry();
        RequestPublishEventBean requestPublishEventBean = new RequestPublishEventBean();
        requestPublishEventBean.userId = AccountManager.getInstance().getAccount().id;
        requestPublishEventBean.categoryId = categoryId;
        requestPublishEventBean.roomId = teamId;
        if (tv_publish_content.getText().toString().trim().contains("·")) {
            int i1 = tv_publish_content.getText().toString().trim().indexOf("·");
            String substring = tv_publish_content.getText().toString().trim().substring(i1 + 1, (tv_publish_content.getText().toString().trim()).length());
            MMLog.e("substring", substring);
            requestPublishEventBean.title = substring;
        } else {
            requestPublishEventBean.title = tv_publish_content.getText().toString().trim();
        }
        requestPublishEventBean.activityDate = time;
        requestPublishEventBean.latitude = latitude;
        requestPublishEventBean.longitude = altitude;
        requestPublishEventBean.city = keyGaodeCity;
        requestPublishEventBean.province = keyGaodeProvince;
        requestPublishEventBean.country = keyGaodeCountry;
        requestPublishEventBean.address = position;
        // Gender counts are parsed from the count views, which the plus and minus buttons keep
        // filled with numbers; the total comes from the total view.
        if (tvManyPeopleNoLimit.isSelected()) {
            requestPublishEventBean.attendersFemale = 0;
            requestPublishEventBean.attendersMale = 0;
        } else {
            requestPublishEventBean.attendersFemale = Integer.parseInt(etWomanTotalNumber.getText().toString().trim());
            requestPublishEventBean.attendersMale = Integer.parseInt(etManTotalNumber.getText().toString().trim());
        }
        requestPublishEventBean.dateType = dateType;
        requestPublishEventBean.paymentFlag = paymentFlag;
        requestPublishEventBean.receptionFlag = receptionFlag;
        requestPublishEventBean.onlineFlag = onlineFlag;
        requestPublishEventBean.remark = addContentEt.getText().toString().trim();
        requestPublishEventBean.attenders = Integer.parseInt(etTotalNumber.getText().toString().trim());
        // Cover keys are sent in mSuccessImage order, which is the order the uploads finished.
        requestPublishEventBean.coverList.addAll(mSuccessImage);
        requestPublishEventBean.voice = voiceUrl;
        requestPublishEventBean.voiceSeconds = voiceTime;
        // extInfo holds only the fields for the category and is sent as a JSON string produced by
        // fastjson.
        RequestPublishEventBean.ExtInfoEntity extInfoEntity = new RequestPublishEventBean.ExtInfoEntity();
        if (contentIv.getText().toString().trim().equals("自驾")) {
            extInfoEntity.driverAge = event_publish_self_driving_age_tv.getText().toString();
            extInfoEntity.carBrand = event_publish_self_driving_car_type_et.getText().toString();
        } else if (contentIv.getText().toString().trim().equals("电影")) {
            extInfoEntity.filmName = filmName;
            extInfoEntity.filmPic = mFilmPic;
            extInfoEntity.filmType = filmType;
            extInfoEntity.director = director;
            extInfoEntity.actor = actor;
            extInfoEntity.showDate = showDate;
            extInfoEntity.desc = desc;
            extInfoEntity.points = points;
        }else if (contentIv.getText().toString().trim().equals("阅读")){
            extInfoEntity.bookType = event_publish_read_tv.getText().toString();
        }else if (contentIv.getText().toString().trim().equals("摄影")){
            if (tv_shoot_room_in.isSelected()){
                extInfoEntity.photoCond = tv_shoot_room_in.getText().toString();
            }else{
                extInfoEntity.photoCond = tv_shoot_room_out.getText().toString();
            }
            extInfoEntity.level = event_publish_shoot_level_tv.getText().toString();
            extInfoEntity.photoTool = event_publish_shoot_et.getText().toString();
        }else if (contentIv.getText().toString().trim().equals("运动")||contentIv.getText().toString().trim().equals("桌游")){
            extInfoEntity.level = event_publish_shoot_level_tv.getText().toString();
        }else if (contentIv.getText().toString().trim().equals("手游")||contentIv.getText().toString().trim().equals("端游")){
            extInfoEntity.level = event_publish_shoot_level_tv.getText().toString();
            extInfoEntity.blockServer = event_publish_shoot_et.getText().toString();
        }else if (contentIv.getText().toString().trim().equals("宠物")){
            if (tv_pet_room_in.isSelected()){
                extInfoEntity.petGender = tv_pet_room_in.getText().toString();
            }else{
                extInfoEntity.petGender = tv_pet_room_out.getText().toString();
            }
            extInfoEntity.petAge = event_publish_pet_age_tv.getText().toString();
        }else if (contentIv.getText().toString().trim().equals("演出")){
            extInfoEntity.showTitle = showTitle;
            extInfoEntity.showDesc = showDesc;
            extInfoEntity.showDate = actionShowDate;
            extInfoEntity.showPic = showPic;
            extInfoEntity.showCode = showCode;
            extInfoEntity.showCity = showCity;
            extInfoEntity.showCategory = showCategory;
            extInfoEntity.signCity = showCity;
        }
        // Sign-in codes go into every request. Coordinates go in for every category except
        // performance, whose sign city is set above, and travel adds its destination as the
        // target.
        extInfoEntity.signMethod = sign_in_method;
        extInfoEntity.signTime = sign_in_time;
        if (!contentIv.getText().toString().trim().equals("演出")){
            extInfoEntity.signLatitude = signLatitude;
            extInfoEntity.signLongitude = signLongitude;
        }
        if (publishType.equals("旅行")){
            extInfoEntity.target = publishContent;
        }
        String extInfoJson = JSONObject.toJSONString(extInfoEntity);
        requestPublishEventBean.extInfo = extInfoJson;
        RequestPublishEventBean.PresentsEntity presentsEntity = new RequestPublishEventBean.PresentsEntity();
        presentsEntity.payCount = 1;
        presentsEntity.payMethod = 1;
        presentsEntity.presentsCount = 2;
        presentsEntity.presentsId = 1;
        presentsEntity.presentsName = "烟花";

        // The guard only applies when the network is connected. The first call sets the flag and
        // later calls return early until publishFailure or onDestroy clears it. Without a
        // connection, the request goes to the presenter on every call.
        if (Utils.isNetworkConnected(this)) {
            if (isClick == false) {
                isClick = true;
            } else {
                return;
            }
        }
        // The presenter sends the request; updateView and publishFailure are the View callbacks
        // that close the screen or clear the guard.
        mPresenter.loadLocalData(requestPublishEventBean);
    }
}
