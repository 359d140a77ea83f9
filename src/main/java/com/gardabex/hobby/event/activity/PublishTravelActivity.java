/*
 * Collects the fields of a travel event and publishes it through the presenter. Photos come from a
 * picker or the camera, are scaled and saved locally, shown in a four-column grid and uploaded one
 * at a time. Only keys returned to uploadPicSuccess or uploadGpuPicSuccess count as uploaded, in
 * mSuccessImage. A voice note arrives as a local broadcast, is copied on a worker thread and
 * passed to the main-thread handler as message 7, then prepared for playback and uploaded, with
 * the key kept in voiceUrl. Tags and start dates come through EventBus and other choices through
 * onActivityResult request codes; publishEvent reads them all back once the publish button's
 * checks and a confirmation dialog pass.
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
import android.view.ViewGroup;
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
import com.minevan.flowlayout.FlowLayout;
import com.minevan.flowlayout.TagAdapter;
import com.minevan.flowlayout.TagFlowLayout;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.ImageChooserActivity;
import com.gardabex.hobby.account.activity.PickPhotoesActivity;
import com.gardabex.hobby.account.bean.TransferImagesBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.discovery.activity.FilterImageActivity;
import com.gardabex.hobby.discovery.adapter.SelectEventImageAdapter;
import com.gardabex.hobby.discovery.bean.TrendsPhotoBean;
import com.gardabex.hobby.event.bean.EventTagEndBean;
import com.gardabex.hobby.event.bean.EventTravelTagBean;
import com.gardabex.hobby.event.bean.PublishTimeSelectBean;
import com.gardabex.hobby.event.bean.RequestPublishEventBean;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.event.bean.ResponsePublishEventBean;
import com.gardabex.hobby.event.contract.PublishMovieContract;
import com.gardabex.hobby.event.presenter.PublishMoviePresenter;
import com.gardabex.hobby.home.activity.NewHomeActivity;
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
 * The activity is the View side of PublishMovieContract. The presenter created in initPresenter
 * answers through updateView, publishFailure and the upload callbacks below, and those callbacks
 * write the fields that publishEvent later reads.
 */
public class PublishTravelActivity extends HobbyBaseActivity<PublishMovieContract.Presenter> implements PublishMovieContract.View {


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView back_tv;
    @BindView(R.id.publish_iv)
    ImageView publishIv;
    @BindView(R.id.publish_tv)
    TextView publish_tv;
    @BindView(R.id.line_one)
    View lineOne;
    @BindView(R.id.content_iv)
    TextView contentIv;
    @BindView(R.id.event_man_tv)
    TextView eventManTv;
    @BindView(R.id.event_man_zhanwei)
    TextView eventManZhanwei;
    @BindView(R.id.event_woman_tv)
    TextView eventWomanTv;
    @BindView(R.id.event_woman_buy_tv)
    TextView eventWomanBuyTv;
    @BindView(R.id.line_one_zhanwei)
    View lineOneZhanwei;
    @BindView(R.id.accept_tv)
    TextView acceptTv;
    @BindView(R.id.event_woman_no_limit_tv)
    TextView eventWomanNoLimitTv;
    @BindView(R.id.line_two)
    View lineTwo;
    @BindView(R.id.zhanwei_travel)
    TextView zhanwei_travel;
    @BindView(R.id.event_aa_tv)
    TextView eventAaTv;
    @BindView(R.id.line_two_zhanwei)
    View lineTwoZhanwei;
    @BindView(R.id.tv_travel_method)
    TextView tvTravelMethod;
    @BindView(R.id.movie_rl)
    RelativeLayout movieRl;
    @BindView(R.id.tv_movie)
    TextView tvMovie;
    @BindView(R.id.no_limit_rl)
    RelativeLayout noLimitRl;
    @BindView(R.id.tv_time_method)
    TextView tvTimeMethod;
    @BindView(R.id.place_rl)
    RelativeLayout placeRl;
    @BindView(R.id.tv_buy_method)
    TextView tvBuyMethod;
    @BindView(R.id.tv_biaoqian)
    TextView tv_biaoqian;
    @BindView(R.id.add_voice_rl)
    RelativeLayout add_voice_rl;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.tv_press_sound)
    TextView tv_press_sound;
    @BindView(R.id.iv_voice_play)
    ImageView iv_voice_play;
    @BindView(R.id.tv_edittext_number)
    TextView tv_edittext_number;
    @BindView(R.id.add_content_et)
    EditText addContentEt;
    @BindView(R.id.rv_event_photoes)
    RecyclerView rvEventPhotoes;
    @BindView(R.id.tv_same_destination)
    ImageView tvSameDestination;
    @BindView(R.id.tv_begin_time_method)
    TextView tvBeginTimeMethod;
    @BindView(R.id.tv_publish_content)
    TextView tv_publish_content;
    @BindView(R.id.rl_publish_travel_one)
    RelativeLayout rlPublishTravelOne;
    @BindView(R.id.rl_publish_travel_two)
    RelativeLayout rlPublishTravelTwo;
    @BindView(R.id.rl_publish_travel_three)
    RelativeLayout rlPublishTravelThree;
    @BindView(R.id.rl_publish_travel_four)
    RelativeLayout rlPublishTravelFour;
    @BindView(R.id.rl_publish_travel_five)
    RelativeLayout rl_publish_travel_five;
    @BindView(R.id.scrollView)
    LemonScrollView scrollView;

    /**
     * Frame animation on iv_voice_play while a clip plays. It is set in the request-code-4 player
     * branch, and stopMedia reads it, so it stays null until the first playback.
     */
    private AnimationDrawable animationDrawable;
    /**
     * A single player is created in initView and reused for every clip. Handler case 7 resets it
     * and prepares it with the copied file, and it is only started by playerVoiceWorker.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Extra key read by ImageChooserActivity: how many more images may be chosen, computed in
     * chicePhoto as 8 minus the photos already held.
     */
    public static final String TRANS_PIC_NUM = "picNum";


    public static final String AVATAR_PATH = "avatar";
    /**
     * Intent extra keys shared by launch and initView. Both must use the same constants or
     * initView reads null labels and category 0.
     */
    private static final String PUBLISH_CONTENT = "PUBLISH_CONTENT";
    private static final String PUBLISH_CONTENT_TWO = "PUBLISH_CONTENT_TWO";
    private static final String PUBLISH_TYPE = "PUBLISH_TYPE";
    private static final String PUBLISH_CATEGORY_ID = "PUBLISH_CATEGORY_ID";
    private String godFlag;
    private String oralTextString;
    @BindView(R.id.tfl_travel_tag_show)
    TagFlowLayout tfl_travel_tag_show;
    @BindView(R.id.tv_tag_one)
    TextView tvTagOne;
    @BindView(R.id.tv_tag_two)
    TextView tvTagTwo;
    private TagAdapter<String> mTravelTagAdapter;
    /**
     * Gender filter for attendees, sent as is. Male only is 1/0, female only is 0/1 and no limit
     * is 0/0, set together by the three gender tiles.
     */
    private int attendersMale;
    private int attendersFemale;
    /**
     * Payment code derived from the chosen payment label in the request-code-44 branch. It stays 0
     * when no label matched or no result came back.
     */
    private int paymentFlag;
    private int receptionFlag;
    private String publishContent = "";
    private String publishType = "";
    private String publishContentTwo = "";
    /**
     * Holds both tag groups concatenated for the flow layout display only; publishEvent reads the
     * two source lists instead.
     */
    private List<String> tagWords = new ArrayList<>();
    /**
     * Tag groups delivered by EventTravelTagBean. Publishing is refused while either one is empty,
     * and publishEvent joins each with commas.
     */
    private List<String> eventTravelTags = new ArrayList<>();
    private List<String> eventTravelTags2 = new ArrayList<>();
    /**
     * Sent as the request's address. The destination result writes only the label, through a local
     * variable of the same name, so this field keeps its empty default.
     */
    private String position = "";
    /**
     * Filled only when the start date event carries a specific date (dateType 3), through
     * CalendarUtils.dateToStamp. For every named option it keeps its previous value.
     */
    private String time = "";
    /**
     * Start-date category sent with the request. It defaults to 1 and is overwritten by both the
     * request-code-11 result and the PublishTimeSelectBean event.
     */
    private int dateType = 1;

    /**
     * Starts the screen with its heading labels and category id. The caller's category id is read
     * back in initView with a default of 0.
     */
    public static void launch(Context context, String publishContent, String publishContentTwo, String publishType, int catogeryId) {
        Intent intent = new Intent(context, PublishTravelActivity.class);
        intent.putExtra(PUBLISH_CONTENT, publishContent);
        intent.putExtra(PUBLISH_CONTENT_TWO, publishContentTwo);
        intent.putExtra(PUBLISH_TYPE, publishType);
        intent.putExtra(PUBLISH_CATEGORY_ID, catogeryId);
        // With SINGLE_TOP, launching while this screen is already on top reuses it instead of
        // stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * 拍照相关
     */
    private String photoName;
    /**
     * Adapter for the photo grid. It also exposes the trailing add tile through getItemView, which
     * is hidden when the grid is full.
     */
    private SelectEventImageAdapter selectImageAdapter;
    /**
     * Local photos in display order. For each bean, glidePath is the file shown and matched on
     * upload, and imageId becomes the server key once its upload succeeds.
     */
    private List<TrendsPhotoBean> mPhotoesList = new ArrayList<>();
    /**
     * Server keys of successfully uploaded photos, sent as coverList. Deleting a photo removes its
     * key by value, so a photo whose upload had not finished leaves nothing here to remove.
     */
    private List<String> mSuccessImage = new ArrayList<>();

    private String videoPath;

    private String fenMianImage;
    /**
     * Grid index of the photo sent to the filter screen. Both the 11112 result and
     * uploadGpuPicSuccess use it to replace that same slot.
     */
    private int mPosition;
    private String serviceUrl = "";
    /**
     * Three cover slots filled in order by uploadHeadPic's success callback: the first empty one
     * takes the new key.
     */
    private String coverOneUrl = "";
    private String coverTwoUrl = "";
    private String coverThreeUrl = "";
    /**
     * Uploaded voice key. Publishing needs either this or a remark; a recorded clip whose upload
     * has not succeeded leaves it empty.
     */
    private String voiceUrl = "";
    /**
     * Clip length in seconds as a string, from the recording broadcast. It is parsed with
     * Integer.parseInt to time the playback animation and sent as voiceSeconds.
     */
    private String voiceTime = "";
    private String gpuOneImage = "";
    private String gpuTwoImage = "";
    private String gpuThreeImage = "";

    private List<String> imageUris = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_publish_travel;
    }

    @Override
    protected void initView() {
        // Binding must come before any use of the @BindView fields in the rest of initView.
        ButterKnife.bind(this);
        // Registers for the two @Subscribe handlers below; onDestroy unregisters so that a
        // finished instance stops receiving events.
        EventBus.getDefault().register(this);
        registerBoradcastReceiver();
        // A user id of exactly "0" preselects the male tile; any other value, including empty,
        // preselects the female tile.
        String flag = AccountManager.getInstance().getAccount().userId;
        if (!TextUtils.isEmpty(flag) && flag.equals("0")) {
            eventManTv.setSelected(true);
            attendersMale = 1;
        } else {
            eventWomanTv.setSelected(true);
            attendersFemale = 1;
        }
        // The player is created before any recording broadcast can reach handler case 7, which
        // only acts while it is non-null.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        publishContent = getIntent().getStringExtra(PUBLISH_CONTENT);
        publishContentTwo = getIntent().getStringExtra(PUBLISH_CONTENT_TWO);
        publishType = getIntent().getStringExtra(PUBLISH_TYPE);
        // Kept in a field so that publishEvent can send it as the category.
        categoryId = getIntent().getIntExtra(PUBLISH_CATEGORY_ID, 0);
        eventWomanBuyTv.setSelected(false);
        eventWomanNoLimitTv.setSelected(false);
        tvSameDestination.setSelected(false);
        contentIv.setText(publishType);
        tvTagOne.setText(publishContent);
        tvTagTwo.setText(publishContentTwo);
        tv_publish_content.setText(publishContent);
        // Updates the character counter on every edit, as the current length over a fixed 100;
        // typing 12 characters shows "12/100".
        addContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_edittext_number.setText(s.toString().length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Four columns per row: eight photos plus the add tile fill three rows.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 4);

        // Draws transparent 10dp gaps between cells, converted from dp to pixels, and none after
        // the last item.
        DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT, (int) DensityUtils.dp2px(10.0f), 0, 0);
        itemDecoration.setDrawLastItem(false);

        rvEventPhotoes.addItemDecoration(itemDecoration);
        selectImageAdapter = new SelectEventImageAdapter(mPhotoesList, this);
        rvEventPhotoes.setHorizontalScrollBarEnabled(false);
        rvEventPhotoes.setLayoutManager(linearLayoutManager);
        rvEventPhotoes.setAdapter(selectImageAdapter);
        selectImageAdapter.notifyDataSetChanged();
        // A single listener serves three child views, told apart by the clicked view's id: the add
        // tile, a photo's delete button and the photo itself.
        selectImageAdapter.setOnItemClickListener(new SelectEventImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(final View view, final int position) {

                int id = view.getId();
                switch (id) {
                    case R.id.iv_trend_add_image:
                        //隐藏键盘
                        if (InputMethodUtils.isShow(PublishTravelActivity.this, addContentEt)) {
                            InputMethodUtils.hide(PublishTravelActivity.this);
                        }

                        //有相机、存储、录音等权限才进入选图
                        if (AndPermission.hasPermission(PublishTravelActivity.this, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.RECORD_AUDIO)) {
                            // The picker activity returns "galary" or "camera" under request code
                            // 1, and onActivityResult then opens the gallery or the camera.
                            Intent intent2 = new Intent(PublishTravelActivity.this, PickPhotoesActivity.class);
                            startActivityForResult(intent2, 1);
                        } else {
                            UtilPermission.needCameraAndWRAndRecordPermission(PublishTravelActivity.this, "没有打开相机、录音相关权限将不能使用拍照、摄像功能");
                        }

                        break;
                    case R.id.iv_trend_delete_image:

                        // Deletes the local scaled copy before the bean is dropped, so the path is
                        // read while the entry still exists.
                        FileUtil.deleteFile(mPhotoesList.get(position).glidePath);

                        // Removes by value (the String key), not by index; this must run before
                        // the bean leaves mPhotoesList or its key can no longer be looked up.
                        mSuccessImage.remove(mPhotoesList.get(position).imageId);
                        mPhotoesList.remove(position);
                        selectImageAdapter.notifyDataSetChanged();
                        // Brings the add tile back after a removal, in case it was hidden when the
                        // grid was full.
                        if (!selectImageAdapter.getItemView().isShown()) {
                            selectImageAdapter.getItemView().setVisibility(View.VISIBLE);
                        }
                        break;

                    case R.id.iv_trend_selected_image:
                        // Remembers which slot is being filtered; the 11112 result and
                        // uploadGpuPicSuccess replace exactly this index.
                        mPosition = position;
                        Intent intent = new Intent(PublishTravelActivity.this, FilterImageActivity.class);
                        intent.putExtra("filePath", mPhotoesList.get(position).glidePath);
                        startActivityForResult(intent, 11112);
                        break;
                }
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // Called with null at startup; publishEvent calls the same presenter method with a filled
        // request to publish.
        mPresenter.loadLocalData(null);
        // Allows at most one tag to be selected in the display layout.
        tfl_travel_tag_show.setMaxSelectCount(1);
        // Returning true consumes every tag tap, so the displayed tags act as read-only labels.
        tfl_travel_tag_show.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses any clip that is playing when the screen leaves the foreground; it does not
        // release the player.
        stopMedia();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations in initView. The EventBus subscription and the local
        // receiver both end here.
        EventBus.getDefault().unregister(this);
        unregisterBroadcastReceiver();
        // Clears the double-submit guard along with the screen.
        isClick = false;
    }

    @Override
    public PublishMovieContract.Presenter initPresenter() {
        return new PublishMoviePresenter(this);
    }

    @OnClick({R.id.back_iv, R.id.content_iv, R.id.publish_iv, R.id.movie_rl, R.id.place_rl, R.id.no_limit_rl, R.id.event_man_tv, R.id.event_woman_tv,
            R.id.event_woman_no_limit_tv, R.id.event_man_zhanwei, R.id.event_aa_tv, R.id.event_woman_buy_tv, R.id.accept_tv, R.id.add_content_et, R.id.rl_publish_travel_one, R.id.rl_publish_travel_two, R.id.rl_publish_travel_three,
            R.id.rl_publish_travel_four, R.id.tv_same_destination, R.id.back_tv, R.id.add_voice_rl})
    public void onViewClicked(View view) {
        // Each tile either flips a selection flag directly or opens a chooser screen whose result
        // returns through onActivityResult or EventBus.
        switch (view.getId()) {
            case R.id.accept_tv:
                // Toggles only the view state; no field records this choice, and receptionFlag is
                // never written from it.
                acceptTv.setSelected(!acceptTv.isSelected());
                break;
            case R.id.add_voice_rl:
                // Marks the current media action as voice, which the request-code-4 result checks
                // before playing or deleting.
                typeOpation = "2";
                // Without a recorded path and duration the recorder opens (its result arrives as a
                // local broadcast). Otherwise the play/delete chooser opens for request code 4.
                if (TextUtils.isEmpty(finalVoicePath) || TextUtils.isEmpty(voiceTime)) {
                    Intent intent = new Intent(PublishTravelActivity.this, GodRecordVoiceActivity.class);
                    startActivity(intent);
                } else {
                    Intent intentGod = new Intent(PublishTravelActivity.this, GodChoiceActivity.class);
                    startActivityForResult(intentGod, 4);
                }
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.event_aa_tv:
                // The two payment tiles are mutually exclusive in the view, but neither changes
                // paymentFlag, which comes only from the request-code-44 result.
                eventAaTv.setSelected(true);
                eventWomanBuyTv.setSelected(false);
                break;
            case R.id.event_man_tv:
                // Each gender tile writes both counters and all three selection states so that
                // exactly one tile shows as selected.
                attendersMale = 1;
                attendersFemale = 0;
                eventManTv.setSelected(true);
                eventWomanTv.setSelected(false);
                eventWomanNoLimitTv.setSelected(false);
                break;
            case R.id.event_woman_buy_tv:
                eventAaTv.setSelected(false);
                eventWomanBuyTv.setSelected(true);
                break;
            case R.id.event_woman_no_limit_tv:
                // No limit clears both counters, sent as 0/0.
                attendersMale = 0;
                attendersFemale = 0;
                eventWomanNoLimitTv.setSelected(true);
                eventManTv.setSelected(false);
                eventWomanTv.setSelected(false);
                break;
            case R.id.event_woman_tv:
                attendersFemale = 1;
                attendersMale = 0;
                eventWomanTv.setSelected(true);
                eventManTv.setSelected(false);
                eventWomanNoLimitTv.setSelected(false);
                break;

            case R.id.movie_rl:
                // The destination chooser answers under request code 111 with a "position" extra.
                Intent intent = new Intent(this, PublishTravelCityActivity.class);
                intent.putExtra("page_type", "mySelf");
                startActivityForResult(intent, 111);
                break;

            case R.id.no_limit_rl:
                // The time dialog answers through EventBus with a PublishTimeSelectBean, not
                // through an activity result.
                startActivity(new Intent(PublishTravelActivity.this, PublishTimeDialogActivity.class));
                break;

            case R.id.place_rl:
                // Preference tags come back as an EventTravelTagBean on EventBus and are handled
                // in onGetPoiAddress.
                PublishTravelPrepareActivity.launch(this);
                break;
            case R.id.publish_iv:

                // Checks run in order: meaning tags, preference tags, start time, duration, travel
                // method, remark or voice, photos. The first failure shows a toast and stops.
                if (CollectionUtils.isEmpty(eventTravelTags)) {
                    MainThreadPostUtils.toast("请选择旅行的意义");
                    return;
                }
                if (CollectionUtils.isEmpty(eventTravelTags2)) {
                    MainThreadPostUtils.toast("请选择希望与偏好");
                    return;
                }
                if (TextUtils.isEmpty(tvBeginTimeMethod.getText().toString().trim())) {
                    MainThreadPostUtils.toast("请选择出发时间");
                    return;
                }
                if (TextUtils.isEmpty(tvTimeMethod.getText().toString())) {
                    MainThreadPostUtils.toast("请选择预计时间");
                    return;
                }

                if (TextUtils.isEmpty(tvTravelMethod.getText().toString())) {
                    MainThreadPostUtils.toast("请选择出行方式");
                    return;
                }

                // A remark of only spaces counts as empty, and a voice counts only once its upload
                // has set voiceUrl.
                if (TextUtils.isEmpty(addContentEt.getText().toString().trim()) && TextUtils.isEmpty(voiceUrl)) {
                    MainThreadPostUtils.toast("语音和备注必填一项");
                    return;
                }

                // At least one uploaded key is required. Photos still uploading are not in
                // mSuccessImage and do not count.
                if (CollectionUtils.isEmpty(mSuccessImage)) {
                    MainThreadPostUtils.toast("发布活动至少上传一张与活动相关的图片");
                } else {
                    showEventPublishDialog(PublishTravelActivity.this);
                }
                break;
            case R.id.rl_publish_travel_four:
                //支付与偏好
                Intent intentFourPay = new Intent(this, TravelMethodActivity.class);
                // Both payment tiles open the same screen with request code 44; only the "type"
                // extra (down here, up below) differs.
                intentFourPay.putExtra("type", "down");
                startActivityForResult(intentFourPay, 44);
                break;

            case R.id.rl_publish_travel_one:
                //出发时间
                Intent travelIntent = new Intent(this, PublishTimeTravelBeforeActivity.class);
                // The start-time chooser answers under request code 11, and the label it returns
                // also sets dateType.
                startActivityForResult(travelIntent, 11);
                break;

            case R.id.rl_publish_travel_three:
                //支付与偏好
                Intent intentPay = new Intent(this, TravelMethodActivity.class);
                intentPay.putExtra("type", "up");
                startActivityForResult(intentPay, 44);
                break;

            case R.id.rl_publish_travel_two:
                //预计
                Intent timeIntent = new Intent(this, PublishTimeTravelAfterActivity.class);
                startActivityForResult(timeIntent, 22);
                break;

            case R.id.tv_same_destination:
                // Flips between 0 and 1 together with the view's selected state; publishEvent
                // sends the value as extInfo.notify.
                if (tvSameDestination.isSelected()) {
                    notifyNotification = 0;
                    tvSameDestination.setSelected(false);
                } else {
                    notifyNotification = 1;
                    tvSameDestination.setSelected(true);
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard is hidden when the touch lands outside the focused EditText,
        // and then normal dispatch continues, so the touch still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // Super is used only for ACTION_DOWN, which is where the base Activity calls
            // onUserInteraction.
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and fall back to onTouchEvent, the same order the
        // base Activity uses.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its bounds
     * in window coordinates.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {

        // A null or non-EditText focus never hides the keyboard here.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
//获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are exclusive. With left 20, top 300, width 600 and height 100, a touch at x
            // 300, y 350 is inside (keyboard kept) and one at x 20 exactly is outside (keyboard
            // hidden).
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
    public void updateView(ResponsePublishEventBean responsePublishEventBean) {
        // Success path after the presenter publishes: toast, then route by a stored flag, then
        // finish.
        MainThreadPostUtils.toast("活动发布成功");

        // A flag of 0 or less (first publish) sets it to 1 and opens the home screen. A positive
        // flag opens the success screen, but only for users whose id is not "0".
        int notifyFlag = HobbySharedPreferences.getKeyLoginPublishEvent();
        if (notifyFlag > 0) {
            String userId = AccountManager.getInstance().getAccount().userId;
            // For user id "0" with a positive flag, neither screen opens and the activity simply
            // finishes.
            if (TextUtils.isEmpty(userId) || !userId.equals("0")) {
                Intent intent = new Intent(this, PublishSuccessActivity.class);
                intent.putExtra("activityId", responsePublishEventBean.id + "");
                startActivity(intent);
            }
        } else {
            HobbySharedPreferences.setKeyLoginPublishEvent(1);
            NewHomeActivity.launch(this);
        }

        // Sent before finish so that subscribers get it whichever screen was opened.
        EventBus.getDefault().post(new EventTagEndBean());
        finish();
    }

    @Override
    public void publishFailure() {
        // Clears the guard so that the publish button can submit again after a failed request.
        isClick = false;
    }

    @Override
    public void judgeEventNumSuccess(ResponseEventNumBean responseEventNumBean) {

    }


    @Override
    public void uploadPicSuccess(File file, String urlKey) {
        // Matches the uploaded file against each bean's glidePath by File equality. Every bean
        // with that path gets the key, and the key is appended to mSuccessImage once per match.
        for (TrendsPhotoBean photo : mPhotoesList) {
            if (file.equals(new File(photo.glidePath))) {
                photo.imageId = urlKey;
                mSuccessImage.add(urlKey);
            }
        }
    }

    @Override
    public void uploadGpuPicSuccess(String urlKey) {

        // Replaces the key of the filtered slot. mSuccessImage is updated by index, on the
        // assumption that the two lists share positions.
        mPhotoesList.get(mPosition).imageId = urlKey;
        // If the index exists in mSuccessImage it is replaced, otherwise the key is appended. With
        // mPosition 1 and three keys, index 1 is replaced; with mPosition 3 and three keys, the
        // key is appended.
        if (mPosition < mSuccessImage.size()) {
            mSuccessImage.remove(mPosition);
            mSuccessImage.add(mPosition, urlKey);
        } else {
            mSuccessImage.add(urlKey);
        }

    }

    @Override
    public void uploadMediaSuccess(String vceUrl, String urlKey) {
        // The message is sent to the main-thread handler, whose case 5 also writes voiceUrl, with
        // vceUrl, when it handles it.
        Message msg = new Message();
        msg.obj = vceUrl;
        msg.what = 5;
        handler.sendMessage(msg);
        voiceUrl = urlKey;
    }

    @Override
    public void doUploadVideoSuccess(String imageUrl) {
        // Hands the video result to the handler as message 1, which stores it as videoPath and
        // then uploads any voice file.
        Message msg = new Message();
        msg.obj = imageUrl;
        msg.what = 1;
        handler.sendMessage(msg);
    }

    @Override
    public void doUploadVideoFailure() {
        // Message 2 makes the handler show a failure toast.
        Message msg = new Message();
        msg.what = 2;
        handler.sendMessage(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiAddress(EventTravelTagBean eventTravelTagBean) {
        //刷新当前页面
        eventTravelTags = eventTravelTagBean.eventTravelTags;
        eventTravelTags2 = eventTravelTagBean.eventTravelTags2;
        // Rebuilt from scratch each event, so earlier tags do not pile up; group one comes first,
        // then group two.
        tagWords.clear();
        tagWords.addAll(eventTravelTags);
        tagWords.addAll(eventTravelTags2);
        setTravelTagData(tagWords);
    }

    private void setTravelTagData(List<String> tagList) {
        // A new adapter is created and set on every refresh instead of notifying the old one.
        mTravelTagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String keyWord) {

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each tag gets its own inflated view with wrap-content size, so the flow layout
                // wraps long lists onto new lines.
                View view = View.inflate(PublishTravelActivity.this, R.layout.item_tag_show_floatlayout, null);
                TextView textView = view.findViewById(R.id.tag_tv);
                textView.setSingleLine();
                // Long tags stay on one line with the middle elided.
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setText(keyWord);
                view.setLayoutParams(params);

                return view;
            }
        };

        tfl_travel_tag_show.setAdapter(mTravelTagAdapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request codes: 1 picker choice, 2 gallery images, 3 camera, 4 voice play/delete, 11
        // start time, 22 duration, 33 travel method, 44 payment, 111 destination, 11112 filter.
        // Most branches act only on RESULT_OK (-1) with data.
        switch (requestCode) {
            case 1://选图方式
                // "galary" and "camera" are the only values handled; anything else does nothing.
                if (-1 == resultCode && data != null) {
                    String flag = data.getStringExtra("finishAcitity");
                    if ("galary".equals(flag)) {
                        chicePhoto();
                    } else if ("camera".equals(flag)) {
                        takePhoto();
                    }
                }
                break;
            case 2://多图选择
                if (-1 == resultCode && data != null) {
                    Serializable selectFiles = data.getSerializableExtra("finishAcitity");
                    if (selectFiles != null) {
                        TransferImagesBean dataBean = (TransferImagesBean) selectFiles;
                        LinkedList<String> tempStrs = new LinkedList<>();
                        // The empty list built above is replaced at once by the chooser's
                        // selection.
                        tempStrs = dataBean.getSelectImagePath();

                        for (int i = 0; i < tempStrs.size(); i++) {
                            // Files that fail to decode are skipped silently and add no grid
                            // entry.
                            Bitmap subBitmap = BitmapFactory.decodeFile(tempStrs.get(i));
                            String newPath = null;
                            if (null != subBitmap) {
                                // Each image is re-saved under a new name as a scaled copy, and
                                // that copy's path is used for display, as the provisional imageId
                                // and for upload.
                                String photoName = FileUtil.getImageName(this);
                                newPath = FileUtil.getPhotopath(photoName);
                                FileUtil.saveScalePhoto(newPath, subBitmap);

                                //添加照片管理
                                TrendsPhotoBean photoBean = new TrendsPhotoBean();
                                photoBean.imageId = newPath;
                                photoBean.imagePath = newPath;
                                photoBean.glidePath = newPath;

                                mPhotoesList.add(photoBean);
                                // The add tile is hidden once eight photos are held, which matches
                                // the 8 minus size limit passed to the chooser.
                                if (mPhotoesList.size() == 8) {
                                    selectImageAdapter.getItemView().setVisibility(View.GONE);
                                }
                                // The upload result comes back through uploadPicSuccess, matched
                                // by file path, which replaces the provisional imageId with the
                                // server key.
                                selectImageAdapter.notifyDataSetChanged();


                                //上传
                                mPresenter.uploadPic(FileUtil.getPhotopath(newPath), new File(newPath), 0, 1);


                            }

                        }

                    }

                }

                break;

            case 3://拍照
                // This branch does not check resultCode. If the camera was cancelled and
                // compressImages returns null, nothing is added.
                try {
                    // The path comes from photoName, which takePhoto sets just before launching
                    // the camera.
                    Bitmap bitmap = FileUtil.compressImages(FileUtil.getPhotopath(photoName));

                    if (bitmap != null) {
                        FileUtil.saveScalePhoto(FileUtil.getPhotopath(photoName), bitmap);
                        fenMianImage = FileUtil.getPhotopath(photoName);

                        gpuOneImage = FileUtil.getPhotopath(photoName);

                        TrendsPhotoBean photoBean = new TrendsPhotoBean();
                        photoBean.imageId = FileUtil.getPhotopath(photoName);
                        photoBean.imagePath = FileUtil.getPhotopath(photoName);
                        photoBean.glidePath = FileUtil.getPhotopath(photoName);
                        MMLog.e(photoBean.imagePath);
                        mPhotoesList.add(photoBean);
                        // The camera path hides the add tile at nine entries, while the gallery
                        // path uses eight.
                        if (mPhotoesList.size() == 9) {
                            selectImageAdapter.getItemView().setVisibility(View.GONE);
                        }
                        selectImageAdapter.notifyDataSetChanged();

                        // The camera photo is uploaded the same way as gallery photos and joins
                        // mSuccessImage through uploadPicSuccess.
                        mPresenter.uploadPic(FileUtil.getPhotopath(gpuOneImage), new File(gpuOneImage), 0, 1);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
                break;


            case 4:
                // The chooser returns "player" or "delete"; typeOpation, set to "2" by the voice
                // tile, picks the voice branch.
                if (-1 == resultCode && data != null) {
                    String flagGod = data.getStringExtra("finishAcitity");
                    if ("player".equals(flagGod)) {
                        if ("1".equals(typeOpation)) {
                            if (videoPath.contains("http://")) {
                            }
                        } else if ("2".equals(typeOpation)) {

                            // Starts the player prepared in handler case 7, then runs the frame
                            // animation for the clip's length.
                            playerVoiceWorker();
                            iv_voice_play.setImageResource(R.drawable.play_voice_anim);
                            animationDrawable = (AnimationDrawable) iv_voice_play.getDrawable();
                            animationDrawable.start();

                            // voiceTime is whole seconds, so "12" stops the animation after 12000
                            // ms; a non-numeric value throws NumberFormatException here.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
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
                            Bitmap bmp = BitmapFactory.decodeResource(
                                    getResources(), R.drawable.icon_record);
                            @SuppressWarnings("deprecation")
                            BitmapDrawable bd = new BitmapDrawable(bmp);

                            // Deleting clears the local path, the length and the uploaded key, so
                            // the voice tile opens the recorder again and voice no longer
                            // satisfies the remark-or-voice check.
                            tv_press_sound.setText("按住说话");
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
                if (-1 == resultCode && data != null) {
                    // The extra is read into a local variable and nothing else is done with it.
                    String stringExtra = data.getStringExtra("flagStr");

                }
                break;

            case 11:/**时间*/
                if (-1 == resultCode && data != null) {
                    // The label is shown as is, and six known labels map to dateType 1, 2, 11, 12,
                    // 13 and 14; any other label leaves dateType unchanged.
                    String timeOne = data.getStringExtra("intent_tag");
                    tvBeginTimeMethod.setText(timeOne);

                    if (timeOne.equals("不限时间")) {
                        dateType = 1;//1 不限时间 2 平时周末 3 某段时间
                    } else if (timeOne.equals("平时周末")) {
                        dateType = 2;//1 不限时间 2 平时周末 3 某段时间
                    } else if (timeOne.equals("近期出发")) {
                        dateType = 11;//1 不限时间 2 平时周末 3 某段时间
                    } else if (timeOne.equals("某个周末")) {
                        dateType = 12;//1 不限时间 2 平时周末 3 某段时间
                    } else if (timeOne.equals("可商议")) {
                        dateType = 13;//1 不限时间 2 平时周末 3 某段时间
                    } else if (timeOne.equals("说走就走")) {
                        dateType = 14;//1 不限时间 2 平时周末 3 某段时间
                    }
                }
                break;

            case 22:/**时间*/
                if (-1 == resultCode && data != null) {
                    // Only the label changes; publishEvent reads it back as extInfo.period.
                    String timeSecond = data.getStringExtra("intent_tag");
                    tvTimeMethod.setText(timeSecond);
                }
                break;

            case 33:/**出行方式*/
                if (-1 == resultCode && data != null) {
                    // Writes the same label that the request-code-44 result also writes with its
                    // second extra; the later result wins.
                    String timeThree = data.getStringExtra("intent_tag");
                    tvTravelMethod.setText(timeThree);
                }
                break;

            case 44:/**支付*/
                if (-1 == resultCode && data != null) {
                    // Two values come back: the payment label and the travel method label.
                    String payOne = data.getStringExtra("intent_tag");
                    String payTwo = data.getStringExtra("intent_tag_two");
                    tvBuyMethod.setText(payOne);
                    tvTravelMethod.setText(payTwo);

                    // Ten known labels map to codes 10–14, 21–24 and 3. An unknown label leaves
                    // paymentFlag unchanged, and a null payOne would throw here.
                    if (payOne.equals("我承担全部")) {
                        paymentFlag = 10;
                    } else if (payOne.equals("来回交通费我承担")) {
                        paymentFlag = 11;
                    } else if (payOne.equals("承担2000以内费用")) {
                        paymentFlag = 12;
                    } else if (payOne.equals("承担3000以内费用")) {
                        paymentFlag = 13;
                    } else if (payOne.equals("承担5000以内费用")) {
                        paymentFlag = 14;
                    } else if (payOne.equals("希望男方买单")) {
                        paymentFlag = 21;
                    } else if (payOne.equals("你丑你买单")) {
                        paymentFlag = 22;
                    } else if (payOne.equals("我胸大你承担")) {
                        paymentFlag = 23;
                    } else if (payOne.equals("剪刀石头布")) {
                        paymentFlag = 24;
                    } else if (payOne.equals("AA")) {
                        paymentFlag = 3;
                    }
                }

                break;

            case 111:/**目的地*/
                if (-1 == resultCode && data != null) {
                    // Only the label changes. publishEvent sends it as extInfo.target.
                    String position = data.getStringExtra("position");
                    tv_publish_content.setText(position);
                }
                break;

            case 11112:

                if (-1 == resultCode && data != null) {

                    // The filter screen returns only a file name, which is resolved under the
                    // public Pictures directory in a GPUImage folder.
                    String fileName = data.getStringExtra("fileName");

                    if (!ValidatesUtil.isEmpty(fileName)) {

                        TrendsPhotoBean trendsPhotoBean = new TrendsPhotoBean();
                        // The replacement bean has no imageId until uploadGpuPicSuccess sets it.
                        trendsPhotoBean.glidePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/GPUImage/" + fileName;

                        MMLog.e("滤镜返回的glidePath:" + trendsPhotoBean.glidePath);

                        // Replaces the filtered photo at the same index so that the grid order is
                        // kept.
                        mPhotoesList.remove(mPosition);
                        mPhotoesList.add(mPosition, trendsPhotoBean);
                        selectImageAdapter.notifyDataSetChanged();

                        // 10014 is passed through to the presenter's uploadGpuPic, which answers
                        // through uploadGpuPicSuccess.
                        addGpuCoverImage(trendsPhotoBean.glidePath, 10014);

                    }

                }

                break;

            default:
                break;
        }
    }


    /**
     * The displayed text has 年 replaced by "-" and 月 removed, so a year年month月 label becomes
     * year-month. The same six named options as request code 11 set dateType, and anything else is
     * treated as a specific date.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiAddress(PublishTimeSelectBean timeSelectBean) {
        //刷新当前页面

        String yearM = timeSelectBean.time.replace("年", "-");
        String yearMon = yearM.replace("月", "");
        tvBeginTimeMethod.setText(yearMon);

        if (timeSelectBean.time.equals("不限时间")) {
            dateType = 1;//1 不限时间 2 平时周末 3 某段时间
        } else if (timeSelectBean.time.equals("平时周末")) {
            dateType = 2;//1 不限时间 2 平时周末 3 某段时间
        } else if (timeSelectBean.time.equals("近期出发")) {
            dateType = 11;//1 不限时间 2 平时周末 3 某段时间
        } else if (timeSelectBean.time.equals("某个周末")) {
            dateType = 12;//1 不限时间 2 平时周末 3 某段时间
        } else if (timeSelectBean.time.equals("可商议")) {
            dateType = 13;//1 不限时间 2 平时周末 3 某段时间
        } else if (timeSelectBean.time.equals("说走就走")) {
            dateType = 14;//1 不限时间 2 平时周末 3 某段时间
        } else {
            // Specific date: dateType 3 and time set from the year-month text. On ParseException
            // time keeps its previous value.
            dateType = 3;//1 不限时间 2 平时周末 3 某段时间

            try {
                time = CalendarUtils.dateToStamp(yearMon);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compresses, records the path as gpuTwoImage and uploads through the same path as gallery
     * photos.
     */
    private void addCoverImage(String coverPath) {

        FileUtil.compressImages(coverPath);
        gpuTwoImage = coverPath;
        mPresenter.uploadPic(FileUtil.getPhotopath(coverPath), new File(coverPath), 0, 1);

    }

    /**
     * Compresses the filtered file, then uploads it with the caller's code, answered in
     * uploadGpuPicSuccess.
     */
    private void addGpuCoverImage(String coverPath, int code) {

        FileUtil.compressImages(coverPath);
        mPresenter.uploadGpuPic(coverPath, new File(coverPath), 0, 1, code);

    }

    /**
     * Local voice file, first from the broadcast and then replaced by the copied file in handler
     * case 7; null or empty means no clip.
     */
    private String finalVoicePath;
    /**
     * Double-submit guard set in publishEvent and cleared by publishFailure and onDestroy.
     */
    private boolean isClick;

    /**
     * Copies the recorded file into RECORD_ROOT_PATH under a generated name off the main thread,
     * then reports the new path through the handler.
     */
    private class CopyFile implements Runnable {

        private String sourcePath;

        public CopyFile(String path) {
            this.sourcePath = path;
        }

        @Override
        public void run() {
            // concat joins the root folder and a generated mp3 name, so the root must end with a
            // separator for the file to land inside it.
            String mFileName = FileUtil.RECORD_ROOT_PATH.concat(Constants.getMP3Name(PublishTravelActivity.this));
            int isSccuss = FileUtil.CopySdcardFile(sourcePath, mFileName);

            // Only a return of 0 counts as success. On any other value no message is sent and the
            // UI keeps its previous state.
            if (isSccuss == 0) {
                Message message = new Message();
                message.what = 7;
                message.obj = mFileName;
                handler.sendMessage(message);
            }

        }
    }

    /**
     * Created with the no-argument constructor on the main thread, so messages from CopyFile's
     * worker thread are handled on the main thread, where views can be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (null != msg) {
                switch (msg.what) {
                    // Codes 0, 1 and 3 store video results, 2, 4 and 6 show failure toasts, 5
                    // stores the voice key and 7 finishes a recording.
                    case 0:
                        videoPath = (String) msg.obj;
                        break;

                    // After a video result, any recorded voice is uploaded next.
                    case 1:
                        videoPath = (String) msg.obj;

                        if (!TextUtils.isEmpty(finalVoicePath)) {
                            mPresenter.uploadMedia(finalVoicePath);
                        }
                        break;

                    case 2:
                        Toast.makeText(PublishTravelActivity.this, "视频上传失败", Toast.LENGTH_SHORT).show();
                        break;

                    // Uploads video first when there is one, otherwise voice only.
                    case 3:
                        fenMianImage = (String) msg.obj;
                        if (!TextUtils.isEmpty(videoPath)) {
                            mPresenter.doUploadVideo(PublishTravelActivity.this, videoPath, finalVoicePath);
                        } else if (!TextUtils.isEmpty(finalVoicePath)) {
                            mPresenter.uploadMedia(finalVoicePath);
                        }
                        break;

                    case 4:
                        Toast.makeText(PublishTravelActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        break;

                    case 5:
                        voiceUrl = (String) msg.obj;
                        break;

                    case 6:
                        Toast.makeText(PublishTravelActivity.this, "声音上传失败", Toast.LENGTH_SHORT).show();
                        break;

                    // Stores the copied file and prepares the player for it; playback itself waits
                    // for the request-code-4 "player" choice.
                    case 7:
                        finalVoicePath = (String) msg.obj;

                        if (mediaPlayer != null) {
                            try {
                                // reset is required before setDataSource, because the player may
                                // still hold an earlier clip.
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
                                // An IOException is taken to mean the recording is unusable: the
                                // path is cleared and break leaves the switch, skipping the label
                                // update and the upload. The other caught exceptions fall through
                                // and continue.
                                MainThreadPostUtils.toast("录音权限未开启，请打开后重新录音");
                                finalVoicePath = null;
                                break;
                            }
                        }

                        // Shows the clip length taken from the broadcast's finalVoiceTime and
                        // swaps the record icon for the play icon.
                        tv_press_sound.setText("语音" + voiceTime + "秒");
                        iv_voice_play.setVisibility(View.VISIBLE);
                        iv_voice.setVisibility(View.INVISIBLE);

                        // Uploads the copied file; uploadMediaSuccess then records the key in
                        // voiceUrl.
                        if (!TextUtils.isEmpty(finalVoicePath)) {
                            mPresenter.uploadMedia(finalVoicePath);
                        }
                        break;
                }
            }
        }
    };

    /**
     * Listens on the app-local broadcast bus for the recorder's completion action;
     * unregisterBroadcastReceiver must be called with the same receiver instance.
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
     * Receives the recorder's result. Only an actionFlag of true is handled, and the work is
     * handed to CopyFile.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.sg.record.forgod.action".equals(intent.getAction())) {
                boolean actionFlag = intent.getBooleanExtra("actionFlag", false);
                if (actionFlag) {
                    Bitmap bmp = BitmapFactory.decodeResource(
                            getResources(), R.drawable.icon_play);
                    @SuppressWarnings("deprecation")
                    BitmapDrawable bd = new BitmapDrawable(bmp);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_play);

                    // Path and length are taken from the extras before the copy starts; the copy's
                    // path later replaces finalVoicePath.
                    finalVoicePath = intent.getStringExtra("finalVoicePath");
                    voiceTime = intent.getStringExtra("finalVoiceTime");

                    // The single-thread pool runs copies one at a time in submission order.
                    ThreadManager.getSinglePool().execute(new CopyFile(finalVoicePath));

                }
            }

        }
    };

    /**
     * Starts or resumes the prepared clip; starting a player that was never prepared throws
     * IllegalStateException.
     */
    private void playerVoiceWorker() {
        if (mediaPlayer != null)
            mediaPlayer.start();
    }

    /**
     * Pauses only while a clip is playing, stops the animation if one exists and resets the icon.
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

    /**
     * Opens the gallery chooser with an empty preselection and the remaining slot count; with 3
     * photos held, up to 5 more can be picked.
     */
    private void chicePhoto() {
        LinkedList<String> picDatas = new LinkedList<>();

        TransferImagesBean dataBean = new TransferImagesBean();
        dataBean.setSelectImagePah(picDatas);
        Intent intent = new Intent(PublishTravelActivity.this, ImageChooserActivity.class);
        // If eight or more photos are held the count is zero or negative, which the chooser
        // receives as is.
        intent.putExtra(TRANS_PIC_NUM, 8 - mPhotoesList.size());
        intent.putExtra("images", dataBean);
        startActivityForResult(intent, 2);
    }


    /**
     * Names the output file first so that the request-code-3 branch can find the photo under the
     * same photoName.
     */
    private void takePhoto() {


        //明确图片名字
        this.photoName = FileUtil.getImageName(PublishTravelActivity.this);
        //调用系统的相机
        Intent intentPhote = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        intentPhote.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        //指定调用相机拍照后照片的储存路径
        File out = new File(FileUtil.getPhotopath(photoName));
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.gardabex.hobby.fileProvider", out);
        } else {
            uri = Uri.fromFile(out);
        }
        intentPhote.putExtra(MediaStore.EXTRA_OUTPUT,
                uri);
        startActivityForResult(intentPhote, 3);


    }

    /**
     * Uploads an image under the avatar folder and places the returned key in the first empty
     * cover slot; once all three are filled, further keys only update serviceUrl.
     */
    private void uploadHeadPic(String headImgPath) {
        AliySSOHepler.getInstance().uploadImageEngine(this, AVATAR_PATH, headImgPath, new HttpCallBack() {
            @Override
            public void onSuccess(String objectKey, int resultCode) {

                ProgressDialogUtil.dismissProgressDialog();
                serviceUrl = objectKey;
                // The slots fill in order: the first key goes to coverOneUrl, the second to
                // coverTwoUrl, the third to coverThreeUrl.
                if (TextUtils.isEmpty(coverOneUrl)) {
                    coverOneUrl = objectKey;
                } else if (TextUtils.isEmpty(coverTwoUrl)) {
                    coverTwoUrl = objectKey;
                } else if (TextUtils.isEmpty(coverThreeUrl)) {
                    coverThreeUrl = objectKey;
                }

            }

            @Override
            public void onFailure(int errorCode, String msg, int resultCode) {
            }

            @Override
            public void onProgress(String objectKey, int byteCount, int totalSize) {
            }

        });
    }

    /**
     * Shows a one-button confirmation; only its OK button calls publishEvent, so the checks in
     * onViewClicked always run first.
     */
    private void showEventPublishDialog(Activity context) {
        SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(context);
        //通过layoutinflater来引入需要的布局
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_publish_event, null);
        builder.setContentView(layout);
        builder.setOkButton(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        publishEvent();
                    }
                }).create().show();
    }

    /**
     * Builds the request from stored location preferences, the fields and the labels on screen,
     * then hands it to the presenter.
     */
    private void publishEvent() {

        String latitude = HobbySharedPreferences.getLatitude();
        String altitude = HobbySharedPreferences.getAltitude();
        String gaodeCity = HobbySharedPreferences.getKeyGaodeCity();
        String gaodeProvince = HobbySharedPreferences.getKeyGaodeProvince();
        String gaodeCountry = HobbySharedPreferences.getKeyGaodeCountry();

        RequestPublishEventBean requestPublishEventBean = new RequestPublishEventBean();

        // Uses the account's id field here, while initView's gender preset reads userId.
        requestPublishEventBean.userId = AccountManager.getInstance().getAccount().id;
        requestPublishEventBean.categoryId = categoryId;  //获取二级标签id
        requestPublishEventBean.title = publishType;
        // Empty or stale unless the start date event picked a specific date (dateType 3).
        requestPublishEventBean.activityDate = time;
        requestPublishEventBean.latitude = latitude;
        requestPublishEventBean.longitude = altitude;
        requestPublishEventBean.city = gaodeCity;
        requestPublishEventBean.province = gaodeProvince;
        requestPublishEventBean.country = gaodeCountry;
        requestPublishEventBean.address = position;
        requestPublishEventBean.attendersFemale = attendersFemale;
        requestPublishEventBean.attendersMale = attendersMale;
        requestPublishEventBean.dateType = dateType;//1 不限时间 2 平时周末 3 某段时间
        requestPublishEventBean.paymentFlag = paymentFlag;
        requestPublishEventBean.receptionFlag = receptionFlag;
        requestPublishEventBean.remark = addContentEt.getText().toString().trim();
        requestPublishEventBean.attenders = 1;
        // Only keys of uploaded photos are sent; local paths never reach the request.
        requestPublishEventBean.coverList.addAll(mSuccessImage);
        requestPublishEventBean.voice = voiceUrl;
        requestPublishEventBean.voiceSeconds = voiceTime;

        RequestPublishEventBean.ExtInfoEntity extInfoEntity = new RequestPublishEventBean.ExtInfoEntity();
        // Destination label chosen through request code 111.
        extInfoEntity.target = tv_publish_content.getText().toString().trim();

        String oneTag = "";
        String twoTag = "";

        // Joins one to three tags with commas: ["a","b"] becomes "a,b". Lists of four or more
        // leave the string empty, and the same rule applies to the second group below.
        if (!CollectionUtils.isEmpty(eventTravelTags)) {
            if (eventTravelTags.size() == 1) {
                oneTag = eventTravelTags.get(0);
            } else if (eventTravelTags.size() == 2) {
                oneTag = eventTravelTags.get(0) + "," + eventTravelTags.get(1);
            } else if (eventTravelTags.size() == 3) {
                oneTag = eventTravelTags.get(0) + "," + eventTravelTags.get(1) + "," + eventTravelTags.get(2);
            }
        }

        if (!CollectionUtils.isEmpty(eventTravelTags2)) {
            if (eventTravelTags2.size() == 1) {
                twoTag = eventTravelTags2.get(0);
            } else if (eventTravelTags2.size() == 2) {
                twoTag = eventTravelTags2.get(0) + "," + eventTravelTags2.get(1);
            } else if (eventTravelTags2.size() == 3) {
                twoTag = eventTravelTags2.get(0) + "," + eventTravelTags2.get(1) + "," + eventTravelTags2.get(2);
            }
        }

        extInfoEntity.meaning = oneTag;
        extInfoEntity.preference = twoTag;
        extInfoEntity.period = tvTimeMethod.getText().toString().trim();
        extInfoEntity.method = tvTravelMethod.getText().toString().trim();
        extInfoEntity.notify = notifyNotification;

        // The extra travel fields are sent as a single JSON string in extInfo, serialised with
        // fastjson.
        String extInfo = JSONObject.toJSONString(extInfoEntity);

        requestPublishEventBean.extInfo = extInfo;

        RequestPublishEventBean.PresentsEntity presentsEntity = new RequestPublishEventBean.PresentsEntity();
        presentsEntity.payCount = 1;
        presentsEntity.payMethod = 1;
        presentsEntity.presentsCount = 2;
        presentsEntity.presentsId = 1;
        presentsEntity.presentsName = "烟花";

        // The guard is set only while a network is connected. A second tap then returns early, and
        // offline taps skip the guard and call the presenter each time.
        if (Utils.isNetworkConnected(this)) {
            if (isClick) {
                return;
            } else {
                isClick = true;
            }
        }
        // The same presenter method called with null in initData; here it carries the request.
        // updateView or publishFailure reports the outcome.
        mPresenter.loadLocalData(requestPublishEventBean);

    }

    /**
     * "2" marks the voice action, set by the voice tile and checked in the request-code-4 branch.
     */
    private String typeOpation;


    /**
     * 1 when the same-destination tile is selected, otherwise 0; sent as extInfo.notify.
     */
    private int notifyNotification;

    /**
     * From the launch extra (default 0) and sent unchanged as the request's category.
     */
    private int categoryId;

}
