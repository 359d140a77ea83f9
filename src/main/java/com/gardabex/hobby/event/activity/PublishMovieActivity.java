/*
 * Builds and publishes a hobby event from a form that reshapes itself around the category text
 * passed in the launch intent and shown in contentIv. initView binds the views, then shows or
 * hides rows and sets the hints for that category. Clicks open pickers and child screens, whose
 * answers come back through onActivityResult, the EventBus subscribers, a local broadcast and the
 * SelectPlaceDialog callback, and all land in shared fields such as position, time, dateType and
 * the film and show details. Photos appear from mPhotoesList and their upload keys collect in
 * mSuccessImage, while a recorded voice is copied, prepared in the MediaPlayer and uploaded, with
 * results relayed through the Handler. The publish button runs a chain of checks, then a confirm
 * dialog, then publishEvent, which hands a RequestPublishEventBean to the presenter; its
 * updateView callback navigates on and finishes.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.lemon.android.customedview.LemonScrollView;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.DensityUtils;
import com.minevan.base.utils.InputMethodUtils;
import com.minevan.base.utils.MainThreadPostUtils;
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
import com.gardabex.hobby.event.presenter.PublishMoviePresenter;
import com.gardabex.hobby.home.activity.NewHomeActivity;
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
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the contract view the presenter calls back after uploads and publishing, and as the
 * listener that receives the place picked in SelectPlaceDialog.
 */
public class PublishMovieActivity extends HobbyBaseActivity<PublishMovieContract.Presenter> implements PublishMovieContract.View,
        SelectPlaceDialog.OnRequesterSelectedListener {
    /**
     * eventWomanTv, eventManTv and eventWomanNoLimitTv act as one exclusive choice: onViewClicked
     * sets attendersFemale/attendersMale to 1/0, 0/1 or 0/0 and selects only the tapped view.
     */
    @BindView(R.id.event_woman_tv)
    TextView eventWomanTv;

    @BindView(R.id.event_man_tv)
    TextView eventManTv;
    @BindView(R.id.event_woman_no_limit_tv)
    TextView eventWomanNoLimitTv;
    /**
     * Its label is set in initView from the userId test, and onViewClicked reads that same label
     * back to decide whether paymentFlag becomes 2 or 1.
     */
    @BindView(R.id.event_woman_buy_tv)
    TextView eventWomanBuyTv;
    @BindView(R.id.event_aa_tv)
    TextView eventAaTv;

    /**
     * Visible only when userId is not "0"; each tap toggles its selection and sets receptionFlag
     * to 1, or back to 0.
     */
    @BindView(R.id.accept_tv)
    TextView acceptTv;//是否被男生接
    /**
     * Visible only when userId is "0", in place of acceptTv; each tap toggles its selection and
     * sets receptionFlag to 2, or back to 0.
     */
    @BindView(R.id.girl_accept_tv)
    TextView girl_accept_tv;
    /**
     * Holds the category text from the PUBLISH_TYPE extra. Nearly every branch in this class
     * compares its trimmed text with a category name, so this view's text decides the screen's
     * mode, the validation rules and the extInfo payload.
     */
    @BindView(R.id.content_iv)
    TextView contentIv;
    @BindView(R.id.scrollView)
    LemonScrollView scrollView;
    @BindView(R.id.event_man_zhanwei)
    TextView eventManZhanwei;
    /**
     * Grid of picked photos, fed from mPhotoesList through selectImageAdapter; the adapter's add
     * tile is hidden once the list is full.
     */
    @BindView(R.id.rv_event_photoes)
    RecyclerView rvEventPhotoes;
    @BindView(R.id.line_one_zhanwei)
    View lineOneZhanwei;

    @BindView(R.id.line_two_zhanwei)
    View lineTwoZhanwei;
    @BindView(R.id.line_one)
    View lineOne;

    @BindView(R.id.line_two)
    View lineTwo;

    @BindView(R.id.publish_iv)
    ImageView publishIv;
    /**
     * Title row. Every initView branch makes it non-focusable, so it behaves as a button. Its text
     * is later compared with the placeholders, and publishEvent keeps only the part after the
     * first "·".
     */
    @BindView(R.id.tv_publish_content)
    EditText tv_publish_content;

    /**
     * Free remark. Publishing needs either this text or an uploaded voice, and its length feeds
     * the counter in tv_edittext_number.
     */
    @BindView(R.id.add_content_et)
    EditText addContentEt;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.tv_press_sound)
    TextView tv_press_sound;
    @BindView(R.id.movie_rl)
    RelativeLayout movieRl;
    @BindView(R.id.place_rl)
    RelativeLayout placeRl;

    @BindView(R.id.no_limit_rl)
    RelativeLayout noLimitRl;

    @BindView(R.id.add_voice_rl)
    RelativeLayout add_voice_rl;

    @BindView(R.id.tv_movie)
    TextView tvMovie;
    /**
     * Shows the chosen place; the position field holds the value that is validated and sent.
     */
    @BindView(R.id.tv_movie_position)
    TextView tv_movie_position;
    /**
     * For "演出" this label starts as "选择演出时间", and no_limit_rl opens the time dialog only while
     * that text is still shown.
     */
    @BindView(R.id.tv_movie_time)
    TextView tv_movie_time;
    @BindView(R.id.iv_voice_play)
    ImageView iv_voice_play;

    @BindView(R.id.event_publish_tip_tv)
    TextView event_publish_tip_tv;

    @BindView(R.id.event_publish_shoot_level_rl)
    RelativeLayout event_publish_shoot_level_rl;

    /**
     * Level label shared by "摄影", "运动", "桌游", "手游" and "端游". Validation treats any text that still
     * contains "选择" as not yet chosen.
     */
    @BindView(R.id.event_publish_shoot_level_tv)
    TextView event_publish_shoot_level_tv;


    @BindView(R.id.event_publish_shoot_rl)
    RelativeLayout event_publish_shoot_rl;

    /**
     * Used for the equipment model under "摄影" and for the server under "手游"/"端游", where initView
     * relabels it. Spaces are removed as they are typed.
     */
    @BindView(R.id.event_publish_shoot_et)
    EditText event_publish_shoot_et;

    @BindView(R.id.event_publish_shoot_tv)
    TextView event_publish_shoot_tv;

    @BindView(R.id.event_publish_read_rl)
    RelativeLayout event_publish_read_rl;

    @BindView(R.id.event_publish_read_tv)
    TextView event_publish_read_tv;

    @BindView(R.id.event_publish_self_driving_age_rl)
    RelativeLayout event_publish_self_driving_age_rl;

    /**
     * Filled from the "1年".."99年" list; validation only checks that the text contains "年".
     */
    @BindView(R.id.event_publish_self_driving_age_tv)
    TextView event_publish_self_driving_age_tv;


    @BindView(R.id.event_publish_self_driving_car_type_et)
    EditText event_publish_self_driving_car_type_et;

    @BindView(R.id.event_publish_self_driving_car_type_rl)
    RelativeLayout event_publish_self_driving_car_type_rl;

    @BindView(R.id.event_publish_pet_rl)
    RelativeLayout event_publish_pet_rl;

    @BindView(R.id.event_publish_pet_age_rl)
    RelativeLayout event_publish_pet_age_rl;

    @BindView(R.id.event_publish_pet_age_tv)
    TextView event_publish_pet_age_tv;

    @BindView(R.id.event_publish_show_rl)
    RelativeLayout event_publish_show_rl;

    @BindView(R.id.event_publish_show_tv)
    TextView event_publish_show_tv;

    @BindView(R.id.tv_edittext_number)
    TextView tv_edittext_number;//输入框内容字数


    /**
     * Indoor/outdoor pair for "摄影". Taps keep exactly one of the two selected, and publishEvent
     * sends the text of the selected one as photoCond.
     */
    @BindView(R.id.tv_shoot_room_in)
    TextView tv_shoot_room_in;

    @BindView(R.id.tv_shoot_room_out)
    TextView tv_shoot_room_out;

    /**
     * Pair for "宠物". initView preselects the first, taps toggle between them, and publishEvent
     * sends the selected text as petGender.
     */
    @BindView(R.id.tv_pet_room_in)
    TextView tv_pet_room_in;

    @BindView(R.id.tv_pet_room_out)
    TextView tv_pet_room_out;


    @BindView(R.id.event_publish_shoot_envir_rl)
    RelativeLayout event_publish_shoot_envir_rl;

    @BindView(R.id.back_iv)
    ImageView backIv;


    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    
    /**
     * Extra key that tells ImageChooserActivity how many more photos may be picked; chicePhoto
     * computes that count.
     */
    public final static String TRANS_PIC_NUM = "picNum";

    /**
     * Extra keys shared by the launch methods and initView; they must match on both sides or
     * initView reads nulls.
     */
    private static final String PUBLISH_CONTENT = "PUBLISH_CONTENT";
    private static final String PUBLISH_TYPE = "PUBLISH_TYPE";
    private static final String PUBLISH_CATEGORY_ID = "PUBLISH_CATEGORY_ID";
    private static final String PUBLISH_CATEGORY_TITLE = "PUBLISH_CATEGORY_TITLE";
    private static final String PUBLISH_SELF_DRIVING_PLACE = "PUBLISH_SELF_DRIVING_PLACE";
    public final static String AVATAR_PATH = "avatar";

    /**
     * Both strings come from the launch intent with every "·" removed. publishContent equal to
     * "电影" selects the movie layout, and publishType becomes the category text in contentIv.
     */
    private String publishContent = "";
    private String publishType = "";
    private int categoryId;
    /**
     * Event address, set by the place dialog, the request 111 result, the POI event, the
     * performance event or the "自驾" launch extra. An empty value blocks publishing.
     */
    private String position= "";
    /**
     * Date as a timestamp string from CalendarUtils.dateToStamp or Utils.getMillsTime. It stays
     * empty for the preset time choices, and under "演出" an empty value blocks publishing.
     */
    private String time= "";
    private String title = "";
    /**
     * initView presets attendersMale to 1 when userId is "0" and attendersFemale to 1 otherwise;
     * the attendee buttons change both later.
     */
    private int attendersFemale;
    private int attendersMale;
    /**
     * Time-choice code sent as dateType. It starts at 1, the same code the "不限时间" option sets. The
     * PublishTimeSelectBean subscriber maps every option, and 3 means a concrete date is held in
     * time.
     */
    private int dateType = 1;
    /**
     * Stays 0 until a payment button is tapped, then becomes 1, 2 or 3 in onViewClicked.
     */
    private int paymentFlag;
    private int receptionFlag;

    private String serviceUrl = "";
    private SelectPlaceDialog selectPlaceDialog;
    private String photoPath = "";

    private String coverOneUrl = "";
    private String coverTwoUrl = "";
    private String coverThreeUrl = "";

    private String voiceUrl = "";//上传语音返回url
    /**
     * Recording length in seconds as text, taken from the record broadcast. It is shown in the
     * voice label, sent as voiceSeconds and parsed to time the playback animation.
     */
    private String voiceTime = "";
    /**
     * Local path of the copied recording. When it and voiceTime are both set, add_voice_rl opens
     * the play/delete chooser instead of the recorder.
     */
    private String finalVoicePath;
    /**
     * photoName names the pending camera file: takePhoto sets it and request 3 reads it back.
     * typeOpation is set to "2" by add_voice_rl, which routes request 4 to its voice branches.
     */
    private String photoName, typeOpation;

    private AnimationDrawable animationDrawable;
    private String gpuOneImage = "";
    private String gpuTwoImage = "";
    private String gpuThreeImage = "";
    /**
     * Read back by request 11112 to replace the filtered photo, and by uploadGpuPicSuccess to
     * place its key.
     */
    private int mPosition;//选择封面图片的位置
    private List<String> imageUris = new ArrayList<>();
    /**
     * Beans shown by the adapter. glidePath is the local file, and imageId starts as the local
     * path and becomes the upload key once uploadPicSuccess or uploadGpuPicSuccess runs.
     */
    private List<TrendsPhotoBean> mPhotoesList = new ArrayList<>();
    /**
     * Upload keys in arrival order, sent as coverList. At least one is required to publish, so a
     * photo whose upload has not reported yet does not count.
     */
    private List<String> mSuccessImage = new ArrayList<>();

    private SelectEventImageAdapter selectImageAdapter;

    private String registerType = "";

    /**
     * Set by handler messages 0 and 1. When it is non-empty, message 3 uploads it together with
     * the voice.
     */
    private String videoPath;

    private boolean selfDriving;

    private String activityDate;
    private String godFlag;

    //电影
    private String mFilmPic;
    /**
     * Film details copied from SelectMovieBean in onGetMovieName and serialized into extInfo when
     * the category is "电影".
     */
    private String filmName;
    private String director;
    private String actor;
    private String filmType;
    private String filmTime;
    private String fenMianImage;
    private String showDate;
    private String desc;
    private String points;
    /**
     * Show details copied from the sticky SelectPerformanceBean and serialized into extInfo for
     * "演出"; actionShowDate also drives time and dateType.
     */
    private String actionShowDate;
    private String showCode;
    private String showPic;
    private String showTitle;
    private String showDesc;
    private String showCity;
    private String showCategory;



    /**
     * Starts the screen with title and category extras. FLAG_ACTIVITY_SINGLE_TOP reuses an
     * instance already at the top of the task instead of stacking a second one.
     */
    public static void launch(Context context, String content, String type, int categoryId) {
        Intent intent = new Intent(context, PublishMovieActivity.class);
        intent.putExtra(PUBLISH_CONTENT, content);
        intent.putExtra(PUBLISH_TYPE, type);
        intent.putExtra(PUBLISH_CATEGORY_ID, categoryId);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Variant for "自驾" that adds the place. initView reads that extra only in the "自驾" branch,
     * where it fills position and the title up front.
     */
    public static void launch(String selfDrivingPlace,Context context, String content, String type, int categoryId) {
        Intent intent = new Intent(context, PublishMovieActivity.class);
        intent.putExtra(PUBLISH_CONTENT, content);
        intent.putExtra(PUBLISH_TYPE, type);
        intent.putExtra(PUBLISH_CATEGORY_ID, categoryId);
        intent.putExtra(PUBLISH_SELF_DRIVING_PLACE, selfDrivingPlace);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }



    /**
     * Adds a preselected item title, which initView shows instead of the "请选择一个项目" placeholder in
     * the branches that use one.
     */
    public static void launch(Context context, String content, String type, int categoryId, String title) {
        Intent intent = new Intent(context, PublishMovieActivity.class);
        intent.putExtra(PUBLISH_CONTENT, content);
        intent.putExtra(PUBLISH_TYPE, type);
        intent.putExtra(PUBLISH_CATEGORY_ID, categoryId);
        intent.putExtra(PUBLISH_CATEGORY_TITLE, title);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    /*注册跳转模板*/
    public static void registerLaunch(Context context, String content, String type, int categoryId, String registerType) {
        // Same extras as launch plus registerType, which initView stores and back_iv tests.
        Intent intent = new Intent(context, PublishMovieActivity.class);
        intent.putExtra(PUBLISH_CONTENT, content);
        intent.putExtra(PUBLISH_TYPE, type);
        intent.putExtra(PUBLISH_CATEGORY_ID, categoryId);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("registerType", registerType);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_publish_movie;
    }

    @Override
    protected void initView() {
        // All setup runs in one try. Any exception is only logged, and the rest of the setup is
        // skipped; for example a missing PUBLISH_CONTENT or PUBLISH_TYPE extra is null, so replace
        // throws and the listeners below are never attached.
        try {
            ButterKnife.bind(this);
            // Pairs with unregister in onDestroy. Sticky SelectPerformanceBean and
            // ServiceAllHobbyBean events that were posted earlier are delivered as soon as this
            // runs.
            EventBus.getDefault().register(this);
            // Listens for the recorder's local broadcast; onDestroy unregisters it.
            registerBoradcastReceiver();
            // One player for the screen's lifetime. Handler message 7 resets it and loads each new
            // recording, and onPause and onDestroy pause it.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            registerType = getIntent().getStringExtra("registerType");
            String sex = AccountManager.getInstance().getAccount().userId;//用户id；
            publishContent = getIntent().getStringExtra(PUBLISH_CONTENT);
            publishContent = publishContent.replace("·","");

            publishType = getIntent().getStringExtra(PUBLISH_TYPE);
            publishType = publishType.replace("·","");

            categoryId = getIntent().getIntExtra(PUBLISH_CATEGORY_ID, 0);
            title = getIntent().getStringExtra(PUBLISH_CATEGORY_TITLE);

            // Only the exact text "0" takes this branch, which selects the male attendee button,
            // shows girl_accept_tv and labels the payment button "当然你买单". An empty or any other
            // userId takes the else branch.
            if (!TextUtils.isEmpty(sex) && sex.equals("0")) {
                girl_accept_tv.setVisibility(View.VISIBLE);
                acceptTv.setVisibility(View.GONE);
                eventManTv.setSelected(true);
                attendersMale = 1;
                eventWomanBuyTv.setText("当然你买单");
            } else {
                girl_accept_tv.setVisibility(View.GONE);
                acceptTv.setVisibility(View.VISIBLE);
                eventWomanTv.setSelected(true);
                attendersFemale = 1;
                eventWomanBuyTv.setText("我买单");
            }


            // Both payment buttons start unselected, so paymentFlag stays 0 unless the user taps
            // one.
            eventWomanBuyTv.setSelected(false);
            eventWomanNoLimitTv.setSelected(false);
            //publishContent 封面的标题        publishType封面项目类型
            contentIv.setText(publishType);
            // The dialog is given the category and reports its pick through onRequesterSelected.
            selectPlaceDialog = new SelectPlaceDialog(this, this, publishType);

            // Four columns, with a 10dp gap converted to pixels and no divider after the last
            // item.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 4);
            DividerDecoration itemDecoration = new DividerDecoration(
                    0, (int) DensityUtils.dp2px(10), 0, 0);

            itemDecoration.setDrawLastItem(false);
            rvEventPhotoes.addItemDecoration(itemDecoration);
            selectImageAdapter = new SelectEventImageAdapter(mPhotoesList, this);
            rvEventPhotoes.setHorizontalScrollBarEnabled(false);
            rvEventPhotoes.setLayoutManager(linearLayoutManager);
            rvEventPhotoes.setAdapter(selectImageAdapter);
            selectImageAdapter.notifyDataSetChanged();
            // Removes every space as soon as one appears. The setText call re-enters this watcher,
            // which then finds no space and stops. Example: typing a space after "abc" (start 3)
            // leaves "abc" with the cursor at 3.
            event_publish_shoot_et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(s.toString().contains(" ")){
                        String[] strStr = s.toString().split(" ");
                        String str="";
                        for(int i=0;i<strStr.length;i++){
                            str+=strStr[i];
                        }
                        event_publish_shoot_et.setText(str);
                        event_publish_shoot_et.setSelection(start);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Same space-stripping rule for the car brand field, so the value checked for
            // emptiness and sent as carBrand never contains spaces.
            event_publish_self_driving_car_type_et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(s.toString().contains(" ")){
                        String[] strStr = s.toString().split(" ");
                        String str="";
                        for(int i=0;i<strStr.length;i++){
                            str+=strStr[i];
                        }
                        event_publish_self_driving_car_type_et.setText(str);
                        event_publish_self_driving_car_type_et.setSelection(start);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // One listener handles the adapter's three child views: the add tile, a photo's delete
            // button and the photo itself.
            selectImageAdapter.setOnItemClickListener(new SelectEventImageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    switch (view.getId()) {
                        case R.id.iv_trend_add_image:
                            // Hides the keyboard before leaving the screen so it does not stay
                            // open over the picker.
                            if (InputMethodUtils.isShow(PublishMovieActivity.this, addContentEt)) {
                                InputMethodUtils.hide(PublishMovieActivity.this);
                            }
                            // All five permissions must already be granted to open
                            // PickPhotoesActivity, whose answer returns as request 1; otherwise
                            // UtilPermission handles the request with a message.
                            boolean isHave = AndPermission.hasPermission(PublishMovieActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                                    Manifest.permission.INTERNET, Manifest.permission.RECORD_AUDIO});
                            if (isHave) {
                                Intent intent = new Intent(PublishMovieActivity.this, PickPhotoesActivity.class);
                                startActivityForResult(intent, 1);
                            } else {
                                UtilPermission.needCameraAndWRAndRecordPermission(PublishMovieActivity.this, "没有打开相机、录音相关权限将不能使用拍照、摄像功能");
                            }

                            break;
                        // imageId and glidePath are read before the bean is removed.
                        // remove(Object) drops the first equal string from mSuccessImage, which
                        // only matches once an upload has replaced imageId with its key. Any
                        // exception is swallowed, leaving the lists as far as they got.
                        case R.id.iv_trend_delete_image:
                            try {
                                FileUtil.deleteFile(mPhotoesList.get(position).glidePath);
                                mSuccessImage.remove(mPhotoesList.get(position).imageId);
                                mPhotoesList.remove(position);
                                selectImageAdapter.notifyDataSetChanged();
                                // Shows the add tile again, since removing a photo drops the list
                                // below the limit.
                                if (!selectImageAdapter.getItemView().isShown()) {
                                    selectImageAdapter.getItemView().setVisibility(View.VISIBLE);
                                }
                            } catch (Exception p) {

                            }
                            break;
                        // Remembers which photo goes to the filter screen; its answer returns as
                        // request 11112 and replaces the bean at mPosition.
                        case R.id.iv_trend_selected_image:
                            mPosition = position;
                            Intent intent = new Intent(PublishMovieActivity.this, FilterImageActivity.class);
                            intent.putExtra("filePath", mPhotoesList.get(position).glidePath);
                            startActivityForResult(intent, 11112);
                            break;
                    }
                }
            });
            // Chooses the layout. publishContent "电影" is tested first, and every other branch
            // compares contentIv's category. Each branch sets the title row, shows the extra rows
            // that validation checks later, and sets the photo tip and the remark hint.
            if (publishContent.equals("电影") ) {
                //电影
                tv_publish_content.setText("选部电影");
                tv_publish_content.setFocusable(false);
                tv_publish_content.setFocusableInTouchMode(false);
                event_publish_tip_tv.setText(getResources().getString(R.string.event_publish_movie_img_tips));
                addContentEt.setHint(getResources().getString(R.string.event_publish_movie_mark_tips));
            }
            else if (contentIv.getText().toString().trim().equals("运动") || contentIv.getText().toString().trim().equals("端游") || contentIv.getText().toString().trim().equals("手游") || contentIv.getText().toString().trim().equals("桌游")
                    || contentIv.getText().toString().trim().equals("艺术") || contentIv.getText().toString().trim().equals("宠物") || contentIv.getText().toString().trim().equals("演出")) {
                //运动,端游,手游,桌游,艺术,宠物,演出
                if (!TextUtils.isEmpty(title)) {
                    tv_publish_content.setText(title);
                } else {
                    tv_publish_content.setText("请选择一个项目");
                }
                tv_publish_content.setFocusable(false);
                tv_publish_content.setFocusableInTouchMode(false);
                // Within this group only "运动", "桌游", "手游"/"端游", "宠物" and "演出" show extra rows;
                // "艺术" keeps just the title setup above.
                if (contentIv.getText().toString().trim().equals("运动")) {
                    event_publish_shoot_level_rl.setVisibility(View.VISIBLE);
                    event_publish_tip_tv.setText(getResources().getString(R.string.event_publish_sport_img_tips));
                    addContentEt.setHint(getResources().getString(R.string.event_publish_sport_mark_tips));
                } else if (contentIv.getText().toString().trim().equals("桌游")) {
                    event_publish_shoot_level_rl.setVisibility(View.VISIBLE);
                    event_publish_tip_tv.setText(getResources().getString(R.string.event_publish_desk_game_img_tips));
                    addContentEt.setHint(getResources().getString(R.string.event_publish_desk_game_mark_tips));
                } else if (contentIv.getText().toString().trim().equals("手游") || contentIv.getText().toString().trim().equals("端游")) {
                    // "手游"/"端游" reuse the photography level and text rows, relabelled so the text
                    // row asks for the server.
                    event_publish_shoot_level_rl.setVisibility(View.VISIBLE);
                    event_publish_shoot_rl.setVisibility(View.VISIBLE);
                    event_publish_shoot_tv.setText("区服");
                    event_publish_shoot_et.setHint("请输入您的区服");
                    event_publish_tip_tv.setText(getResources().getString(R.string.event_publish_hand_game_img_tips));
                    addContentEt.setHint(getResources().getString(R.string.event_publish_hand_game_mark_tips));
                } else if (contentIv.getText().toString().trim().equals("宠物")) {
                    // Preselects the first pet option so publishEvent always has a petGender to
                    // send.
                    tv_pet_room_in.setSelected(true);
                    event_publish_pet_rl.setVisibility(View.VISIBLE);
                    event_publish_pet_age_rl.setVisibility(View.VISIBLE);
                    event_publish_tip_tv.setText(getResources().getString(R.string.event_publish_pet_img_tips));
                    addContentEt.setHint(getResources().getString(R.string.event_publish_pet_mark_tips));
                } else if (contentIv.getText().toString().trim().equals("演出")) {
                    // "演出" takes its time from the chosen show, so the time label gets a
                    // placeholder that no_limit_rl and onGetPerformanceBean test.
                    event_publish_show_rl.setVisibility(View.VISIBLE);
                    tv_movie_time.setText("选择演出时间");
                    event_publish_tip_tv.setText(getResources().getString(R.string.event_publish_show_img_tips));
                    addContentEt.setHint(getResources().getString(R.string.event_publish_show_mark_tips));
                }
            } else if (contentIv.getText().toString().trim().equals("美食")) {
                //美食
                if (!TextUtils.isEmpty(title)) {
                    tv_publish_content.setText(title);
                } else {
                    tv_publish_content.setText("请选择一个项目");
                }
                tv_publish_content.setFocusable(false);
                tv_publish_content.setFocusableInTouchMode(false);
                event_publish_tip_tv.setText(getResources().getString(R.string.event_publish_beautiful_food_img_tips));
                addContentEt.setHint(getResources().getString(R.string.event_publish_beautiful_food_mark_tips));
            } else if (contentIv.getText().toString().trim().equals("摄影")) {
                //摄影
                tv_shoot_room_in.setSelected(true);
                if (!TextUtils.isEmpty(title)) {
                    tv_publish_content.setText(title);
                } else {
                    tv_publish_content.setText("请选择一个项目");
                }
                tv_publish_content.setFocusable(false);
                tv_publish_content.setFocusableInTouchMode(false);
                // "摄影" shows the environment, level and equipment rows; validation requires the
                // level and equipment, and publishEvent reads all three.
                event_publish_shoot_envir_rl.setVisibility(View.VISIBLE);
                event_publish_shoot_level_rl.setVisibility(View.VISIBLE);
                event_publish_shoot_rl.setVisibility(View.VISIBLE);
                event_publish_tip_tv.setText(getResources().getString(R.string.event_publish_shoot_img_tips));
                addContentEt.setHint(getResources().getString(R.string.event_publish_shoot_mark_tips));
            } else if (contentIv.getText().toString().trim().equals("自驾") ) {
                //自驾
                position = getIntent().getStringExtra(PUBLISH_SELF_DRIVING_PLACE);
                // Fills position from the launch extra, so the place check can pass without
                // opening a picker. The title is "自驾游·" plus the place, and only the part after
                // "·" is sent.
                tv_publish_content.setText("自驾游·"+position);
                tv_movie_position.setText(position);
                event_publish_self_driving_age_rl.setVisibility(View.VISIBLE);
                event_publish_self_driving_car_type_rl.setVisibility(View.VISIBLE);
                event_publish_tip_tv.setText(getResources().getString(R.string.event_publish_self_driving_img_tips));
                addContentEt.setHint(getResources().getString(R.string.event_publish_self_driving_mark_tips));
                tv_publish_content.setFocusable(false);
                tv_publish_content.setFocusableInTouchMode(false);
            } else if (contentIv.getText().toString().trim().equals("阅读")) {
                //阅读
                tv_publish_content.setText("读一本好书");
                // The title is fixed, and the book-type row starts with text that validation
                // rejects until onGetSportName fills it.
                event_publish_tip_tv.setText(getResources().getString(R.string.event_publish_read_img_tips));
                addContentEt.setHint(getResources().getString(R.string.event_publish_read_mark_tips));
                event_publish_read_rl.setVisibility(View.VISIBLE);
                tv_publish_content.setFocusable(false);
                tv_publish_content.setFocusableInTouchMode(false);
            } else {
                // Any other category uses its own text as the title, so the title check passes at
                // once.
                tv_publish_content.setText(contentIv.getText().toString().trim());
                tv_publish_content.setFocusable(false);
                tv_publish_content.setFocusableInTouchMode(false);
            }
            addContentEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                    // Example: 37 characters show "37/100". The watcher only displays the count
                    // and does not shorten the text.
                    tv_edittext_number.setText(s.toString().length() + "/100");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception e) {
            // Logs only the message; the screen stays open with whatever setup completed.
            MMLog.e("Exception", e.getMessage());
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    //MediaPlayer
    private void stopMedia() {
        // Acts only while playing. Pausing keeps the player prepared, so a later start() works
        // without reloading. The icon goes back to the animation resource.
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
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops audible playback whenever the screen leaves the foreground.
        stopMedia();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations from initView. isClick is cleared so a new instance starts
        // without a pending-publish guard.
        EventBus.getDefault().unregister(this);
        unregisterBroadcastReceiver();
        stopMedia();
        isClick = false;
    }

    @Override
    public PublishMovieContract.Presenter initPresenter() {
        return new PublishMoviePresenter(this);
    }

    @Override
    public void updateView(ResponsePublishEventBean publishEventBean) {
        // Called by the presenter after a successful publish. The stored flag decides where to go
        // next: when it is 0 or less, it is set to 1 and the home screen opens; otherwise the
        // success screen opens only when userId is not "0". In every case EventTagEndBean is
        // posted and the screen finishes.
        MainThreadPostUtils.toast("活动发布成功");
        int loginFlag = HobbySharedPreferences.getKeyLoginPublishEvent();

        if (loginFlag > 0) {
            String sex = AccountManager.getInstance().getAccount().userId;//用户id；
            if (TextUtils.isEmpty(sex) || !sex.equals("0")) {
                Intent intent = new Intent(this, PublishSuccessActivity.class);
                intent.putExtra("activityId", "" + publishEventBean.id);
                startActivity(intent);
            }
        } else {
            HobbySharedPreferences.setKeyLoginPublishEvent(1);
            NewHomeActivity.launch(this);
        }
        EventBus.getDefault().post(new EventTagEndBean());
        finish();
    }

    @Override
    public void publishFailure() {
        // Clears the guard set in publishEvent so the user can confirm again after a failure.
        isClick = false;
    }

    @Override
    public void judgeEventNumSuccess(ResponseEventNumBean responseEventNumBean) {

    }

    @Override
    public void uploadPicSuccess(File file, String urlKey) {
        // Matches the uploaded file to beans by File equality with glidePath. Every matching bean
        // gets the key, and the key is added to mSuccessImage once per match, so coverList follows
        // the order in which uploads report.
        for (TrendsPhotoBean photo : mPhotoesList) {
            if (file.equals(new File(photo.glidePath))) {
                photo.imageId = urlKey;
                mSuccessImage.add(urlKey);
            }
        }
    }

    @Override
    public void uploadGpuPicSuccess(String urlKey) {
        // Stores the filtered photo's key at mPosition. Example: with mPosition 2 and three keys,
        // index 2 is replaced; with only two keys, the new key is appended and lands at index 2.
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
        // The what=5 message later writes vceUrl into voiceUrl. Since the Handler runs on the main
        // looper, a call made on the main thread has its message handled after this method's own
        // assignment, so voiceUrl ends up as vceUrl.
        Message msg = new Message();
        msg.obj = vceUrl;
        msg.what = 5;
        handler.sendMessage(msg);
        voiceUrl = urlKey;
    }

    @Override
    public void doUploadVideoSuccess(String imageUrl) {
        // Relayed as message 1, which stores videoPath and then uploads the voice if a recording
        // exists.
        Message msg = new Message();
        msg.obj = imageUrl;
        msg.what = 1;
        handler.sendMessage(msg);
    }

    @Override
    public void doUploadVideoFailure() {
        // Relayed as message 2, which only shows a toast.
        Message msg = new Message();
        msg.what = 2;
        handler.sendMessage(msg);
    }

    /**
     * Set when a publish request goes out while the network is connected, and cleared by
     * publishFailure and onDestroy; while it is set, a further confirm does nothing.
     */
    private boolean isClick;

    /**
     * One handler serves every bound view. Ids with no case, such as content_iv or
     * event_man_zhanwei, fall through and do nothing.
     */
    @OnClick({R.id.event_woman_tv, R.id.event_man_tv, R.id.no_limit_rl, R.id.event_publish_read_rl, R.id.event_publish_shoot_level_rl, R.id.event_woman_no_limit_tv, R.id.event_woman_buy_tv, R.id.event_aa_tv, R.id.add_voice_rl, R.id.publish_iv, R.id.accept_tv, R.id.tv_publish_content, R.id.movie_rl, R.id.place_rl, R.id.back_iv, R.id.event_publish_self_driving_age_rl,
            R.id.girl_accept_tv, R.id.event_publish_shoot_envir_rl, R.id.tv_shoot_room_in, R.id.tv_shoot_room_out, R.id.tv_pet_room_in, R.id.tv_pet_room_out, R.id.event_publish_pet_age_rl,
            R.id.event_publish_show_rl, R.id.content_iv, R.id.event_man_zhanwei})
    public void onViewClicked(View view) {
        // Shared by the cases that start another screen; each assigns it before use.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.back_iv:
                if (!TextUtils.isEmpty(registerType)) {
                    finish();
                } else {
                    finish();
                }
                break;
            // The three attendee cases overwrite both counts together, so earlier picks never
            // combine.
            case R.id.event_woman_tv:
                attendersFemale = 1;
                attendersMale = 0;
                eventWomanTv.setSelected(true);
                eventManTv.setSelected(false);
                eventWomanNoLimitTv.setSelected(false);
                break;
            case R.id.event_man_tv:
                attendersMale = 1;
                attendersFemale = 0;
                eventManTv.setSelected(true);
                eventWomanTv.setSelected(false);
                eventWomanNoLimitTv.setSelected(false);
                break;
            case R.id.event_woman_no_limit_tv:
                attendersMale = 0;
                attendersFemale = 0;
                eventWomanNoLimitTv.setSelected(true);
                eventManTv.setSelected(false);
                eventWomanTv.setSelected(false);
                break;
            // Decided by the label: "当然你买单", set when userId is "0", gives 2, the other label
            // gives 1, and AA gives 3.
            case R.id.event_woman_buy_tv:
                if (eventWomanBuyTv.getText().toString().trim().equals("当然你买单")) {
                    paymentFlag = 2;
                } else {
                    paymentFlag = 1;
                }
                eventAaTv.setSelected(false);
                eventWomanBuyTv.setSelected(true);
                break;
            case R.id.event_aa_tv:
                paymentFlag = 3;
                eventAaTv.setSelected(true);
                eventWomanBuyTv.setSelected(false);
                break;
            // The chosen time returns as a PublishTimeSelectBean event, not through
            // onActivityResult. Under "演出" the dialog gets the "performance" extra and opens only
            // while no time is shown.
            case R.id.no_limit_rl:
                if (contentIv.getText().toString().trim().equals("演出")) {
                    if(tv_movie_time.getText().toString().trim().equals("选择演出时间")){
                        intent = new Intent(this, PublishTimeDialogActivity.class);
                        intent.putExtra("performance", "performance");
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(this, PublishTimeDialogActivity.class);
                    startActivity(intent);
                }

                break;
            // Checks run from top to bottom and only the first failure is shown. The order is
            // title, place, show time, category rows, remark or voice, then at least one uploaded
            // photo. Only when all pass does the confirm dialog appear.
            case R.id.publish_iv:
                for (int i = 0; i < mSuccessImage.size(); i++) {
                    MMLog.e("mSuccessImage", mSuccessImage.get(i));
                }
                // Rejects the two placeholders set in initView as well as an empty title.
                if (tv_publish_content.getText().toString().trim().equals("请选择一个项目") || tv_publish_content.getText().toString().trim().equals("选部电影") || TextUtils.isEmpty(tv_publish_content.getText().toString().trim())) {
                    MainThreadPostUtils.toast("请选择活动标题");
                } else if (TextUtils.isEmpty(position)) {
                    MainThreadPostUtils.toast("请选择地点");
                } else if (contentIv.getText().toString().trim().equals("演出") && TextUtils.isEmpty(time)) {
                    MainThreadPostUtils.toast("请选择演出时间");
                } else if (contentIv.getText().toString().trim().equals("自驾") && !event_publish_self_driving_age_tv.getText().toString().contains("年")) {
                    MainThreadPostUtils.toast("请选择驾龄");
                } else if (contentIv.getText().toString().trim().equals("自驾") && TextUtils.isEmpty(event_publish_self_driving_car_type_et.getText().toString())) {
                    MainThreadPostUtils.toast("请填写车辆品牌型号");
                } else if (contentIv.getText().toString().trim().equals("阅读") && event_publish_read_tv.getText().toString().contains("选择")) {
                    MainThreadPostUtils.toast("请选择书籍类型");
                } else if (contentIv.getText().toString().trim().equals("摄影") && event_publish_shoot_level_tv.getText().toString().contains("选择")) {
                    MainThreadPostUtils.toast("请选择自身水平");
                } else if (contentIv.getText().toString().trim().equals("摄影") && TextUtils.isEmpty(event_publish_shoot_et.getText().toString())) {
                    MainThreadPostUtils.toast("请输入您的摄影器材型号");
                } else if ((contentIv.getText().toString().trim().equals("运动") || contentIv.getText().toString().trim().equals("桌游")) && event_publish_shoot_level_tv.getText().toString().contains("选择")) {
                    MainThreadPostUtils.toast("请选择自身水平");
                } else if ((contentIv.getText().toString().trim().equals("手游") || contentIv.getText().toString().trim().equals("端游")) && event_publish_shoot_level_tv.getText().toString().contains("选择")) {
                    MainThreadPostUtils.toast("请选择自身水平");
                } else if ((contentIv.getText().toString().trim().equals("手游") || contentIv.getText().toString().trim().equals("端游")) && TextUtils.isEmpty(event_publish_shoot_et.getText().toString())) {
                    MainThreadPostUtils.toast("请输入您的区服");
                } else if (contentIv.getText().toString().trim().equals("宠物") && event_publish_pet_age_tv.getText().toString().contains("选择")) {
                    MainThreadPostUtils.toast("请选择爱宠年龄");
                } else if (contentIv.getText().toString().trim().equals("演出") && event_publish_show_tv.getText().toString().equals("请选择演出详情")) {
                    MainThreadPostUtils.toast("请选择演出详情");
                } else if (TextUtils.isEmpty(addContentEt.getText().toString().trim()) && TextUtils.isEmpty(voiceUrl)) {
                    MainThreadPostUtils.toast("语音和备注必填一项");
                } else if (CollectionUtils.isEmpty(mSuccessImage)) {
                    MainThreadPostUtils.toast("发布活动至少上传一张与活动相关的图片");
                } else {
                    showEventPublishDialog(this);
                }
                break;


            // Toggles the selection and mirrors it in receptionFlag: selected gives 1, unselected
            // gives 0.
            case R.id.accept_tv:
                acceptTv.setSelected(!acceptTv.isSelected());
                if(acceptTv.isSelected()){
                    receptionFlag = 1;
                }else{
                    receptionFlag = 0;
                }
                break;
            case R.id.girl_accept_tv:
                girl_accept_tv.setSelected(girl_accept_tv.isSelected() ? false : true);
                if(girl_accept_tv.isSelected()){
                    receptionFlag = 2;
                }else{
                    receptionFlag = 0;
                }
                break;
            // "演出" does nothing because the address comes from the chosen show. "自驾" opens the
            // city picker as request 111, and every other category uses the place dialog.
            case R.id.place_rl:
                if (contentIv.getText().toString().trim().equals("演出")) {
                } else if(contentIv.getText().toString().trim().equals("自驾")){
                    intent = new Intent(this, PublishTravelCityActivity.class);
                    intent.putExtra("page_type","mySelf");
                    intent.putExtra(PUBLISH_TYPE,2);
                    startActivityForResult(intent, 111);
                    selfDriving = true;
                }else {
                    if (selectPlaceDialog != null) {
                        selectPlaceDialog.show();
                    }
                }

                break;
            // Same routing as tv_publish_content. The game pickers answer as request 111, and the
            // other screens answer through the EventBus subscribers below.
            case R.id.movie_rl:
                if (contentIv.getText().toString().trim().equals("运动") || contentIv.getText().toString().trim().equals("桌游")  || contentIv.getText().toString().trim().equals("艺术") || contentIv.getText().toString().trim().equals("宠物")
                        || contentIv.getText().toString().trim().equals("演出") || contentIv.getText().toString().trim().equals("美食") || contentIv.getText().toString().trim().equals("摄影")) {
                    PublishSportPrepareActivity.launch(this, contentIv.getText().toString().trim());
                } else if (contentIv.getText().toString().trim().equals("手游")) {
                    intent = new Intent(this, PublishGamePreActivity.class);
                    intent.putExtra("page_type", "mySelf");
                    intent.putExtra(PUBLISH_CATEGORY_TITLE, "手·游");
                    startActivityForResult(intent, 111);

                } else if (contentIv.getText().toString().trim().equals("端游")) {
                    intent = new Intent(this, PublishGamePreActivity.class);
                    intent.putExtra("page_type", "mySelf");
                    intent.putExtra(PUBLISH_CATEGORY_TITLE, "端游");
                    startActivityForResult(intent, 111);

                } else if(contentIv.getText().toString().trim().equals("电影")){
                    intent = new Intent(this, MovieActivity.class);
                    startActivity(intent);
                }
                break;

            // With a finished recording, opens the play/delete chooser (request 4); otherwise
            // opens the recorder, whose result arrives through the local broadcast.
            case R.id.add_voice_rl:
                typeOpation = "2";
                if (!TextUtils.isEmpty(finalVoicePath) && !TextUtils.isEmpty(voiceTime)) {
                    intent = new Intent(this, GodChoiceActivity.class);
                    startActivityForResult(intent, 4);
                } else {
                    intent = new Intent(this, GodRecordVoiceActivity.class);
                    startActivity(intent);
                }
                break;
            // Builds 99 entries, "1年" to "99年". The shared callback writes the pick into the
            // driving-age label because this category matches none of its earlier branches.
            case R.id.event_publish_self_driving_age_rl:
                List<String> ageList = new ArrayList<>();
                for(int i=1;i<100;i++){
                    ageList.add(i+"年");
                }
                Utils.showCommontListDialog(this,ageList,dialogClickCallBack);
                break;
            // Four fixed levels; the shared callback writes the pick into the level label for the
            // categories that show it.
            case R.id.event_publish_shoot_level_rl:
                List<String> shootLevelList = new ArrayList<>();
                shootLevelList.add("初学者");
                shootLevelList.add("基础水平");
                shootLevelList.add("专业级");
                shootLevelList.add("教练级");
                Utils.showCommontListDialog(this,shootLevelList,dialogClickCallBack);
                break;
           case R.id.event_publish_read_rl:
                PublishSportPrepareActivity.launch(this, contentIv.getText().toString().trim());
                break;
            // Requires a category title first. PerformanceActivity gets childCategory, which
            // onGetSportName sets and which stays 0 if no SelectSportBean arrived, plus the stored
            // city.
            case R.id.event_publish_show_rl:
                if(tv_publish_content.getText().toString().trim().equals("请选择一个项目")){
                    MainThreadPostUtils.toast("请先选择一个演出类目");
                }else{
                    PerformanceActivity.launch(this,childCategory,HobbySharedPreferences.getKeyGaodeCity());
                }
                break;
            // Builds 99 entries, "1岁" to "99岁", which the shared callback routes to the pet age
            // label under "宠物".
            case R.id.event_publish_pet_age_rl:
                List<String> petlList = new ArrayList<>();
                for(int i=1;i<100;i++){
                    petlList.add(i+"岁");
                }
                Utils.showCommontListDialog(this,petlList,dialogClickCallBack);
                break;
            case R.id.tv_publish_content:
                if (contentIv.getText().toString().trim().equals("运动") || contentIv.getText().toString().trim().equals("桌游")  || contentIv.getText().toString().trim().equals("艺术") || contentIv.getText().toString().trim().equals("宠物")
                        || contentIv.getText().toString().trim().equals("演出") || contentIv.getText().toString().trim().equals("美食") || contentIv.getText().toString().trim().equals("摄影")) {
                    PublishSportPrepareActivity.launch(this, contentIv.getText().toString().trim());
                } else if (contentIv.getText().toString().trim().equals("手游")) {
                    intent = new Intent(this, PublishGamePreActivity.class);
                    intent.putExtra("page_type", "mySelf");
                    intent.putExtra(PUBLISH_CATEGORY_TITLE, "手·游");
                    startActivityForResult(intent, 111);

                } else if (contentIv.getText().toString().trim().equals("端游")) {
                    intent = new Intent(this, PublishGamePreActivity.class);
                    intent.putExtra("page_type", "mySelf");
                    intent.putExtra(PUBLISH_CATEGORY_TITLE, "端游");
                    startActivityForResult(intent, 111);

                } else if(contentIv.getText().toString().trim().equals("电影")){
                    intent = new Intent(this, MovieActivity.class);
                    startActivity(intent);
                }

                break;
            // Both pairs keep exactly one option selected; publishEvent reads which one.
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
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A tap outside the focused EditText hides the keyboard, and the tap is still dispatched
        // normally. Other actions go to the window and then fall back to onTouchEvent, the same
        // order Activity uses.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * bounds, using strict comparisons. Example: for left 0 and width 100, x 50 is inside (false)
     * and x 100 is outside (true).
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int leftTop[] = {0, 0};
            v.getLocationInWindow(leftTop);

            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();

            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }
    /**
     * Hides the keyboard for the remark field and clears its focus.
     */
    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(addContentEt.getWindowToken(), 0);
        addContentEt.clearFocus();

    }

    @Override
    public void onRequesterSelected(String itemSelected) {
        position = itemSelected;
        tv_movie_position.setText(itemSelected);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes come from this class: 1 is the source picker, 2 the gallery, 3 the camera,
        // 4 the voice chooser, 111 the city or game pickers, and 11112 the filter.
        switch (requestCode) {
            case 111:
                if (resultCode == RESULT_OK && data != null) {
                    // The same position field is overwritten even for game picks, where the
                    // returned value also becomes the title.
                    position = data.getStringExtra("position");
                    if(contentIv.getText().toString().trim().equals("自驾")){
                        tv_publish_content.setText("自驾游·" + position);
                        tv_movie_position.setText(position);
                    }else{
                        tv_publish_content.setText(position);
                    }

                }
                break;

            case 1:
                // -1 equals RESULT_OK. The picker answers "galary" or "camera", and any other
                // value does nothing.
                if (-1 == resultCode && null != data) {
                    String flag = data.getStringExtra("finishAcitity");

                    if ("galary".equals(flag)) {
                        chicePhoto();
                    } else if ("camera".equals(flag)) {
                        takePhoto();
                    }
                }
                break;

            case 2: //选取图片
                // Each selected file that decodes is rescaled into a new app file, shown and
                // uploaded, and files that fail to decode are skipped. The add tile hides when the
                // list reaches 8.
                if (-1 == resultCode && null != data) {
                    Serializable ser = data.getSerializableExtra("finishAcitity");
                    if (ser != null) {
                        // 批量图片选择
                        TransferImagesBean dataBean = (TransferImagesBean) ser;
                        LinkedList<String> tempStrs = new LinkedList<String>();
                        tempStrs = dataBean.getSelectImagePath();
                        for (int i = 0; i < tempStrs.size(); i++) {
                            Bitmap subBitmap = BitmapFactory.decodeFile(tempStrs.get(i));
                            if (subBitmap != null) {

                                String photoName = FileUtil.getImageName(this);
                                String photopath = FileUtil.getPhotopath(photoName);
                                FileUtil.saveScalePhoto(photopath, subBitmap);
                                TrendsPhotoBean photoBean = new TrendsPhotoBean();
                                photoBean.imageId = photopath;
                                photoBean.imagePath = photopath;
                                photoBean.glidePath = photopath;
                                mPhotoesList.add(photoBean);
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
            case 3:
                // Runs whatever the resultCode is; work goes on only if compressImages returns a
                // bitmap for the file named in takePhoto. Errors, including running out of memory,
                // are only printed.
                try {
                    Bitmap bitmap = FileUtil.compressImages(FileUtil.getPhotopath(photoName));
                    if (bitmap != null) {
                        FileUtil.saveScalePhoto(FileUtil.getPhotopath(photoName), bitmap);


                        fenMianImage = FileUtil.getPhotopath(photoName);
                        String photouro = FileUtil.getPhotopath(photoName);
                        gpuOneImage = photouro;
                        TrendsPhotoBean photoBean = new TrendsPhotoBean();
                        photoBean.imageId = photouro;
                        photoBean.imagePath = photouro;
                        photoBean.glidePath = photouro;
                        MMLog.e(photouro);
                        mPhotoesList.add(photoBean);
                        // The add tile hides when the list reaches 9 entries.
                        if (mPhotoesList.size() == 9) {
                            selectImageAdapter.getItemView().setVisibility(View.GONE);
                        }

                        selectImageAdapter.notifyDataSetChanged();
                        mPresenter.uploadPic(FileUtil.getPhotopath(photouro), new File(photouro), 0, 1);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }

                break;
            case 4:  //试听录音判断
                if (-1 == resultCode && null != data) {
                    String flagGod = data.getStringExtra("finishAcitity");

                    if ("player".equals(flagGod)) {

                        if ("1".equals(typeOpation)) {
                            if (videoPath.contains("http://")) {

                            }

                        } else if ("2".equals(typeOpation)) {


                            //开启倒计时
                            playerVoiceWorker();
                            iv_voice_play.setImageResource(R.drawable.play_voice_anim);
                            animationDrawable = (AnimationDrawable) iv_voice_play.getDrawable();
                            animationDrawable.start();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    animationDrawable.stop();
                                    iv_voice_play.setImageResource(R.drawable.play_void_three);
                                }
                            }, Integer.parseInt(voiceTime) * 1000);
                        }
                    } else if ("delete".equals(flagGod)) {

                        if ("1".equals(typeOpation)) {

                        } else if ("2".equals(typeOpation)) {
                            // Clears all voice state, so publishing again needs a remark and
                            // add_voice_rl opens the recorder.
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
                break;

            case 6://接收录音
                // Reads flagStr from a successful answer and uses it no further.
                if (-1 == resultCode && null != data) {
                    String flagStr = data.getStringExtra("flagStr");

                }
                break;

            case 11112:
                // The filtered file is expected under the public Pictures directory in a GPUImage
                // folder. A fresh bean replaces the one at mPosition, so its imageId stays unset
                // until uploadGpuPicSuccess fills it.
                if (-1 == resultCode && null != data) {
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

            default:
                break;
        }
    }

    /**
     * Compresses the file, records it as gpuTwoImage and uploads it the same way the gallery and
     * camera paths do.
     */
    private void addCoverImage(String s) {
        FileUtil.compressImages(s);
        gpuTwoImage = s;
        mPresenter.uploadPic(FileUtil.getPhotopath(s), new File(s), 0, 1);

    }

    /**
     * Compresses the filtered file and passes the type code through to uploadGpuPic; the key comes
     * back through uploadGpuPicSuccess.
     */
    private void addGpuCoverImage(String s, int type) {
        FileUtil.compressImages(s);
        mPresenter.uploadGpuPic(s, new File(s), 0, 1, type);

    }

    /**
     * 播放录音
     */
    private void playerVoiceWorker() {
        // Plays from the current position of the player that message 7 prepared.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Limits the gallery to the free slots: with 3 photos, 8 - 3 = 5 more may be chosen. The
     * selection returns as request 2.
     */
    private void chicePhoto() {

        LinkedList<String> picDatas = new LinkedList<>();
        TransferImagesBean dataBean = new TransferImagesBean();
        dataBean.setSelectImagePah(picDatas);
        Intent intent = new Intent(this, ImageChooserActivity.class);
        intent.putExtra(TRANS_PIC_NUM, 8 - mPhotoesList.size());
        intent.putExtra("images", dataBean);
        startActivityForResult(intent, 2);

    }

    private void takePhoto() {
        // photoName must be set before the capture so that request 3 can find the same file.
        photoName = FileUtil.getImageName(this);

        Intent intentPhote = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentPhote.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);  //这里就是用于判断所拍摄图片的质量而设置的参数
        File out = new File(FileUtil.getPhotopath(photoName));
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.gardabex.hobby.fileProvider", out);
        } else {
            uri = Uri.fromFile(out);
        }
        intentPhote.putExtra(MediaStore.EXTRA_OUTPUT, uri);// 指定拍后图像保存位置
        startActivityForResult(intentPhote, 3);

    }

    /**
     * Created on the main thread, so its messages run there. CopyFile posts from a pool thread,
     * and the presenter callbacks relay through here before touching views and fields.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                switch (msg.what) {
                    // 0/1 store videoPath (1 also uploads the voice), 2, 4 and 6 show toasts, 3
                    // stores fenMianImage and starts the video or voice upload, 5 stores voiceUrl,
                    // and 7 loads a copied recording.
                    case 0:
                        videoPath = (String) msg.obj;
                        break;
                    case 1:
                        videoPath = (String) msg.obj;
                        if (!TextUtils.isEmpty(finalVoicePath)) {
                            mPresenter.uploadMedia(finalVoicePath);
                        }
                        break;
                    case 2:
                        Toast.makeText(PublishMovieActivity.this, "视频上传失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        fenMianImage = (String) msg.obj;

                        if (!TextUtils.isEmpty(videoPath)) {
                            mPresenter.doUploadVideo(PublishMovieActivity.this,videoPath,finalVoicePath);
                        } else {
                            if (!TextUtils.isEmpty(finalVoicePath)) {
                                mPresenter.uploadMedia(finalVoicePath);
                            }
                        }
                        break;

                    case 4:
                        Toast.makeText(PublishMovieActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();

                        break;
                    case 5://接收录音上传地址
                        voiceUrl = (String) msg.obj;
                        break;
                    case 6:
                        Toast.makeText(PublishMovieActivity.this, "声音上传失败", Toast.LENGTH_SHORT).show();
                        break;

                    case 7:
                        // Resets the player before loading the new file, then prepares it
                        // synchronously so playerVoiceWorker can start it at once.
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
                                // Leaves the switch early, so the label is not updated and nothing
                                // is uploaded after a failed load.
                                break;
                            }
                        }
                        tv_press_sound.setText("语音" + voiceTime + "秒");
                        iv_voice_play.setVisibility(View.VISIBLE);
                        iv_voice.setVisibility(View.INVISIBLE);
                        // Uploads the recording; uploadMediaSuccess then fills voiceUrl, which the
                        // remark-or-voice check needs.
                        if (!TextUtils.isEmpty(finalVoicePath)) {
                            mPresenter.uploadMedia(finalVoicePath);
                        }
                        break;
                    default:
                        break;

                }
            }

        }
    };
    /**
     * Created in initView and shared by the handler, stopMedia and playerVoiceWorker.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Confirm step: publishing starts only from this dialog's OK button.
     */
    private void showEventPublishDialog(Activity context) {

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

    private void publishEvent() {

        // Coordinates and region come from stored preferences, not from the chosen place; position
        // is sent separately as address.
        String filterlatitude = HobbySharedPreferences.getLatitude();
        String filterlongitude = HobbySharedPreferences.getAltitude();
        String filtercity = HobbySharedPreferences.getKeyGaodeCity();
        String filterprovince = HobbySharedPreferences.getKeyGaodeProvince();
        String filtercountry = HobbySharedPreferences.getKeyGaodeCountry();

        RequestPublishEventBean publishDate = new RequestPublishEventBean();
        publishDate.userId = AccountManager.getInstance().getAccount().id;
        publishDate.categoryId = categoryId;
        // Keeps only the text after the first "·". Example: "约拍·ABC" has "·" at index 2, so
        // substring(3) gives "ABC".
        if(tv_publish_content.getText().toString().trim().contains("·")){
            int index = tv_publish_content.getText().toString().trim().indexOf("·");
            String substring = tv_publish_content.getText().toString().trim().substring(index+1,tv_publish_content.getText().toString().trim().length());
            MMLog.e("substring",substring);
            publishDate.title = substring;
        }else{
            publishDate.title = tv_publish_content.getText().toString().trim();
        }
        publishDate.activityDate = time;
        publishDate.latitude = filterlatitude;
        publishDate.longitude = filterlongitude;
        publishDate.city = filtercity;
        publishDate.province = filterprovince;
        publishDate.country = filtercountry;
        publishDate.address = position;
        publishDate.attendersFemale = attendersFemale;
        publishDate.attendersMale = attendersMale;
        publishDate.dateType = dateType;
        publishDate.paymentFlag = paymentFlag;
        publishDate.receptionFlag = receptionFlag;
        publishDate.remark = addContentEt.getText().toString().trim();
        publishDate.attenders = 1;
        // Only keys that have finished uploading are sent, in the order they arrived.
        publishDate.coverList.addAll(mSuccessImage);
        publishDate.voice = voiceUrl;
        publishDate.voiceSeconds = voiceTime;
        // The category decides which fields go into the JSON extInfo; other categories, such as
        // "美食" or "艺术", leave extInfo unset.
        RequestPublishEventBean.ExtInfoEntity extInfoEntity = new RequestPublishEventBean.ExtInfoEntity();
        if(contentIv.getText().toString().trim().equals("自驾")){
            extInfoEntity.driverAge = event_publish_self_driving_age_tv.getText().toString();
            extInfoEntity.carBrand = event_publish_self_driving_car_type_et.getText().toString();
            String jsonString = JSONObject.toJSONString(extInfoEntity);
            publishDate.extInfo = jsonString;
        }else if(contentIv.getText().toString().trim().equals("电影")){
            extInfoEntity.filmPic = mFilmPic;
            extInfoEntity.filmName = filmName;
            extInfoEntity.filmType = filmType;
            extInfoEntity.director = director;
            extInfoEntity.actor = actor;
            extInfoEntity.showDate = showDate;
            extInfoEntity.desc = desc;
            extInfoEntity.points = points;
            String jsonString = JSONObject.toJSONString(extInfoEntity);
            publishDate.extInfo = jsonString;
        }else if(contentIv.getText().toString().trim().equals("阅读")){
            extInfoEntity.bookType = event_publish_read_tv.getText().toString();
            String jsonString = JSONObject.toJSONString(extInfoEntity);
            publishDate.extInfo = jsonString;
        }else if(contentIv.getText().toString().trim().equals("摄影")){
            if(tv_shoot_room_in.isSelected()){
                extInfoEntity.photoCond = tv_shoot_room_in.getText().toString();
            }else{
                extInfoEntity.photoCond = tv_shoot_room_out.getText().toString();
            }
            extInfoEntity.level = event_publish_shoot_level_tv.getText().toString();
            extInfoEntity.photoTool = event_publish_shoot_et.getText().toString();
            String jsonString = JSONObject.toJSONString(extInfoEntity);
            publishDate.extInfo = jsonString;
        }else if(contentIv.getText().toString().trim().equals("运动") || contentIv.getText().toString().trim().equals("桌游") ){
            extInfoEntity.level = event_publish_shoot_level_tv.getText().toString();
            String jsonString = JSONObject.toJSONString(extInfoEntity);
            publishDate.extInfo = jsonString;
        }else if(contentIv.getText().toString().trim().equals("手游") || contentIv.getText().toString().trim().equals("端游") ){
            extInfoEntity.level = event_publish_shoot_level_tv.getText().toString();
            extInfoEntity.blockServer = event_publish_shoot_et.getText().toString();
            String jsonString = JSONObject.toJSONString(extInfoEntity);
            publishDate.extInfo = jsonString;
        }else if(contentIv.getText().toString().trim().equals("宠物")){
            if(tv_pet_room_in.isSelected()){
                extInfoEntity.petGender = tv_pet_room_in.getText().toString();
            }else{
                extInfoEntity.petGender = tv_pet_room_out.getText().toString();
            }
            extInfoEntity.petAge = event_publish_pet_age_tv.getText().toString();
            String jsonString = JSONObject.toJSONString(extInfoEntity);
            publishDate.extInfo = jsonString;
        }else if(contentIv.getText().toString().trim().equals("演出")){
            extInfoEntity.showTitle = showTitle;
            extInfoEntity.showDesc = showDesc;
            extInfoEntity.showDate = actionShowDate;
            extInfoEntity.showPic = showPic;
            extInfoEntity.showCode = showCode;
            extInfoEntity.showCity = showCity;
            extInfoEntity.showCategory = showCategory;
            String jsonString = JSONObject.toJSONString(extInfoEntity);
            publishDate.extInfo = jsonString;
        }
        RequestPublishEventBean.PresentsEntity presentsEntity = new RequestPublishEventBean.PresentsEntity();
        presentsEntity.payCount = 1;
        presentsEntity.payMethod = 1;
        presentsEntity.presentsCount = 2;
        presentsEntity.presentsId = 1;
        presentsEntity.presentsName = "烟花";//礼物

        // 有网络时防止重复提交
        if (Utils.isNetworkConnected(this)) {
            if(isClick){
                return;
            }
            isClick = true;
        }

        // The presenter reports back through updateView on success and publishFailure on failure.
        mPresenter.loadLocalData(publishDate);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiAddress(PoiAddressBean poiAddressBean) {
        // Event carrying an address; it updates the label and the validated field together.
        tv_movie_position.setText(poiAddressBean.address);
        position = poiAddressBean.address;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiAddress(PublishTimeSelectBean publishTimeSelectBean) {
        // Turns "年" into "-" and drops "月" before display and parsing, so "X年Y月Z" becomes "X-YZ".
        String s = publishTimeSelectBean.time.replace("年","-").replace("月","");
        tv_movie_time.setText(s);

        // The preset options map to codes 1, 2, 11, 12, 13 and 14. Any other text counts as a
        // concrete date (code 3), and time is set from it.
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
                time = CalendarUtils.dateToStamp(s);
            } catch (ParseException e) {
                // On a parse failure only the stack trace is printed, and time keeps its previous
                // value.
                e.printStackTrace();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMovieName(SelectMovieBean poiAddressBean) {
        // The displayed name becomes the title, replacing the "选部电影" placeholder so the title
        // check passes.
        tv_publish_content.setText(poiAddressBean.name);
        mFilmPic = poiAddressBean.movieImg;
        filmName = poiAddressBean.filmName;
        director = poiAddressBean.director;
        actor = poiAddressBean.actor;
        filmType = poiAddressBean.filmType;
        filmTime = poiAddressBean.filmTime;
        showDate = poiAddressBean.showDate;
        desc = poiAddressBean.desc;
        // A missing rating is sent as "0.0".
        points = (TextUtils.isEmpty(poiAddressBean.points) ? "0.0" : poiAddressBean.points)  ;
    }

    /**
     * Sticky, so a show picked before this screen registered is applied at once. A show with a
     * date sets time from it and dateType 3; the show's address also replaces position.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onGetPerformanceBean(SelectPerformanceBean selectPerformanceBean) {
        actionShowDate = selectPerformanceBean.showDate;
        showCode = selectPerformanceBean.showCode;
        showPic = selectPerformanceBean.showPic;
        showTitle = selectPerformanceBean.showTitle;
        showDesc = selectPerformanceBean.showDesc;
        showCity = selectPerformanceBean.showCity;
        showCategory = selectPerformanceBean.showCategory;
        event_publish_show_tv.setText(showTitle);
        if(!TextUtils.isEmpty(actionShowDate)){
            tv_movie_time.setText(actionShowDate);
            long millsTime = Utils.getMillsTime(actionShowDate);
            time = millsTime+"";
            dateType = 3;
        }else{
            tv_movie_time.setText("选择演出时间");
        }

        tv_movie_position.setText(selectPerformanceBean.showAddress);
        position = selectPerformanceBean.showAddress;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSportName(SelectSportBean publishTimeSelectBean) {

        // Prefixes the title by category; publishEvent later drops everything up to "·", so only
        // the picked name is sent as title.
        if (contentIv.getText().toString().trim().equals("阅读")) {
            tv_publish_content.setText("读一本书·"+publishTimeSelectBean.name);
            event_publish_read_tv.setText(publishTimeSelectBean.name);
        } else if (contentIv.getText().toString().trim().equals("美食")) {
            tv_publish_content.setText("约人吃饭·"+publishTimeSelectBean.name);
        } else if (contentIv.getText().toString().trim().equals("摄影")) {
            tv_publish_content.setText("约拍·"+publishTimeSelectBean.name);
        } else if (contentIv.getText().toString().trim().equals("运动")) {
            tv_publish_content.setText("一起运动·"+publishTimeSelectBean.name);
        }else {
            tv_publish_content.setText(publishTimeSelectBean.name);
        }

        // Kept for event_publish_show_rl, which passes it to PerformanceActivity.
        childCategory = publishTimeSelectBean.category;

    }

    private int childCategory;

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onGetCategoryId(ServiceAllHobbyBean serviceAllHobbyBean) {

    }

    /**
     * Must pair with unregisterBroadcastReceiver, as initView and onDestroy do, so the receiver is
     * not left registered.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.sg.record.forgod.action");
        //注册广播
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    public void unregisterBroadcastReceiver() {

        //注销广播
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }

    private String oralTextString;
    /**
     * A broadcast with actionFlag true stores the recording path and length, then copies the file
     * on the single-thread pool. The copy posts message 7, which prepares and uploads the
     * recording.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.sg.record.forgod.action".equals(action)) {
                boolean actionFlag = intent.getBooleanExtra("actionFlag", false);

                if (actionFlag) {
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_play);
                    BitmapDrawable bd = new BitmapDrawable(bmp);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_play);
                    finalVoicePath = intent.getStringExtra("finalVoicePath");
                    voiceTime = intent.getStringExtra("finalVoiceTime");
                    ThreadManager.getSinglePool().execute(new PublishMovieActivity.CopyFile(finalVoicePath));
                }
            }

        }
    };


    /**
     * Copies the recording into the record folder under a newly generated mp3 name. Only a result
     * of 0 posts message 7; on any other result nothing is posted, and finalVoicePath keeps the
     * source path.
     */
    private class CopyFile implements Runnable {

        private String sourcePath;

        public CopyFile(String sourcePaht) {
            this.sourcePath = sourcePaht;
        }

        @Override
        public void run() {
            String mFileName = FileUtil.RECORD_ROOT_PATH.concat(Constants.getMP3Name(PublishMovieActivity.this));
            int isSuccess = FileUtil.CopySdcardFile(sourcePath, mFileName);
            if (0 == isSuccess) {
                Message msg = new Message();
                msg.what = 7;
                msg.obj = mFileName;
                handler.sendMessage(msg);
            }
        }

    }

    /**
     * One callback serves all three list dialogs and routes the pick by category: the level
     * categories fill the level label, "宠物" fills the pet age, and every other category fills the
     * driving age.
     */
    private Utils.DialogClickCallBack dialogClickCallBack = new Utils.DialogClickCallBack() {
        @Override
        public void dialogclickLisener(String s) {
            if (contentIv.getText().toString().trim().equals("摄影") || contentIv.getText().toString().trim().equals("运动") ||
                    contentIv.getText().toString().trim().equals("端游") || contentIv.getText().toString().trim().equals("手游") || contentIv.getText().toString().trim().equals("桌游") ) {
                event_publish_shoot_level_tv.setText(s);

            }else if (contentIv.getText().toString().trim().equals("宠物")) {
                event_publish_pet_age_tv.setText(s);
            }else{
                event_publish_self_driving_age_tv.setText(s);
            }

        }
    };

}
