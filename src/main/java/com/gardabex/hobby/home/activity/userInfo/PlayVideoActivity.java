/*
 * Shows one user's video screen, with a header, a middle section and a comment list stacked as
 * sub-adapters in a vlayout DelegateAdapter. initData reads the intent extras and asks the
 * presenter for comments. setData builds the comment adapter and requests the video info, and
 * setGiftData then rebuilds the whole adapter list and picks the title-right action. Comment,
 * follow and gift actions go through the presenter, and its callbacks re-run the comment query so
 * the list refreshes. The screen can also record a new video with the camera, check its length,
 * compress and upload it, then submit the returned key; temp files are deleted in onDestroy.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.iceteck.silicompressorr.VideoCompress;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.InputMethodUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.BaseApplication;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.discovery.activity.GiftSendActivity;
import com.gardabex.hobby.gift.bean.ResponseSysGiftBean;
import com.gardabex.hobby.home.activity.membercenter.MemberPayActivity;
import com.gardabex.hobby.home.adapter.userinfo.PlayVideoCommentAdapter;
import com.gardabex.hobby.home.adapter.userinfo.PlayVideoHeaderAdapter;
import com.gardabex.hobby.home.adapter.userinfo.PlayVideoMiddleAdapter;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.VideoCommenBean;
import com.gardabex.hobby.home.bean.VideoNullBean;
import com.gardabex.hobby.home.contract.PlayVideoContract;
import com.gardabex.hobby.home.presenter.PlayVideoPresenter;
import com.gardabex.hobby.home.upload.FileUploadObserver;
import com.gardabex.hobby.home.upload.RetrofitClient;
import com.gardabex.hobby.home.upload.UploadFileApi;
import com.gardabex.hobby.home.upload.UploadReq;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.thirdManage.utils.FileUtil;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.videoeditor.utils.DensityUtils;
import com.gardabex.hobby.widget.SingleButtonDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlayVideoActivity extends HobbyBaseActivity<PlayVideoContract.Presenter> implements PlayVideoContract.View, PlayVideoHeaderAdapter.OnItemClickCallBack {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.iv_top_change)
    ImageView ivTopChange;
    @BindView(R.id.iv_detail_whisper)
    ImageView ivDetailWhisper;
    @BindView(R.id.iv_trend_send)
    ImageView ivTrendSend;
    @BindView(R.id.iv_trend_input_emoij)
    ImageView ivInputOrEmij;
    @BindView(R.id.ll_input_back)
    LinearLayout rlInputBack;
    @BindView(R.id.rv_personal_detail)
    RecyclerView rvPersonalDetail;
    @BindView(R.id.et_input_comment)
    EditText etInputComment;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_input)
    LinearLayout ll_input;

    /**
     * Running vertical scroll offset in pixels, summed from each onScrolled dy; it drives the top
     * bar's alpha and whether the bottom input bar shows.
     */
    private int y;
    /**
     * Page number sent with every comment query; nothing here changes it from 1.
     */
    private int PAGE = 1;
    /**
     * Page size sent with every comment query together with PAGE.
     */
    private static final int COUNT = 20000;
    private String targetUserId;
    private String videoUrl;
    /**
     * Stays -1 until initView sets it to 275dp in pixels; it is the divisor for the top bar fade.
     */
    private float TOP_LAYOUT_HEIGHT = -1;
    /**
     * Rebuilt from scratch on each setGiftData call and handed to delegateAdapter, so its order is
     * the on-screen order.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    /**
     * Set by the global layout listener from the window height difference; onResume resets it.
     */
    private boolean keybordShow = false;
    /**
     * Flipped by the whisper icon and sent as 1 or 0 with each new comment.
     */
    private boolean isWhisper = false;
    private PlayVideoCommentAdapter commentAdapter;
    private DelegateAdapter delegateAdapter;
    private int type;//0查看某人资料 1查看自己的资料
    /**
     * Chooses what the title-right icon does: 0 until setGiftData sets it, 1 opens the edit
     * screen, 2 follows, 3 unfollows.
     */
    private int flag;

    public static final String AVATAR_PATH = "avatar";

    private String videoThumbnail = "";//上传的视频缩略图

    private String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.RECORD_AUDIO};

    @Override
    protected int initContentView() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initView() {
        // Binding must happen before any view field below is touched, or they are still null.
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        ivTitleRight.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        // The top overlay starts fully transparent and fades in as the list scrolls.
        ivTopChange.setAlpha(0f);
        // Converted once to pixels, e.g. 825px at density 3, so scroll pixels can be divided by it
        // directly.
        TOP_LAYOUT_HEIGHT = DensityUtils.dp2px(this, 275);
        initListener();
    }

    @Override
    protected void initData() {
        // getExtras() is used without a null check, so the screen must be started with these
        // extras set.
        targetUserId = getIntent().getExtras().getString("targetUserId");
        videoUrl = getIntent().getExtras().getString("videoUrl");
        type = getIntent().getExtras().getInt("type");
        // Shows the edit icon early for the own-profile case; setGiftData sets it again along with
        // flag.
        if (type==1){
            ivTitleRight.setImageResource(R.drawable.ic_user_edit_btn);//编辑按钮
        }
        // Only the comment adapter is built in setData; the full adapter list reaches the
        // RecyclerView later, in setGiftData.
        mPresenter.queryUserComments(PAGE, COUNT, targetUserId);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rvPersonalDetail.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvPersonalDetail.setRecycledViewPool(viewPool);
        // Caps cached views of view type 0 at five.
        viewPool.setMaxRecycledViews(0, 5);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        rvPersonalDetail.setAdapter(delegateAdapter);
    }

    @Override
    public PlayVideoContract.Presenter initPresenter() {
        return new PlayVideoPresenter(this, this);
    }

    @Override
    protected void onResume() {
        if (rlInputBack.getVisibility() == View.VISIBLE) {
            rlInputBack.setVisibility(View.GONE);
            keybordShow = false;
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // JZVideoPlayer handles back first, e.g. to leave full screen; the activity closes only
        // when the player did not consume it.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and frees any playing video when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * 事件监听
     */
    private void initListener() {
        rvPersonalDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                y += dy;
                MMLog.e("y----------" + y);
                // Alpha grows with scroll, e.g. y = 165 with a height of 825 gives 0.2; past the
                // height the ratio exceeds 1.
                ivTopChange.setAlpha((float) y / TOP_LAYOUT_HEIGHT);
                // The bottom input bar shows only once the list has scrolled at least 220 pixels.
                if (y >= 220) {
                    ll_input.setVisibility(View.VISIBLE);
                } else {
                    ll_input.setVisibility(View.GONE);
                }
            }
        });
        rlRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect r = new Rect();
                rlRoot.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = rlRoot.getRootView().getHeight();
                //屏幕高度与窗口可见区域高度的差值大于300,则表示软键盘显示中
                int heightDifference = screenHeight - (r.bottom - r.top);
                if (heightDifference > 300) { //说明键盘是弹出状态
                    keybordShow = true;
                } else {
                    // With a small difference, the flag is cleared if the input method reports
                    // hidden; if it still reports shown but the flag was set, the keyboard is
                    // treated as just closed and focus is dropped, which hides the backdrop
                    // through the focus listener.
                    if (!InputMethodUtils.isShow(PlayVideoActivity.this, etInputComment)) {
                        keybordShow = false;
                    } else if (keybordShow) {
                        //虚拟键盘隐藏
                        keybordShow = false;
                        etInputComment.clearFocus();
                    }
                }
            }
        });

        etInputComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The input backdrop is visible only while the comment field has focus.
                if (hasFocus) {
                    rlInputBack.setVisibility(View.VISIBLE);
                } else {
                    rlInputBack.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.iv_detail_whisper, R.id.iv_title_left, R.id.iv_title_right, R.id.iv_trend_send})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any action runs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_title_right:
                // flag is still 0 if setGiftData never ran or got null data, so no follow or edit
                // action can be chosen yet.
                if (flag==0){
                    MainThreadPostUtils.toast("服务异常，请稍后再试");
                }else if (flag==1) {
                    readyGo(UserVideoActivity.class);
                } else if (flag == 2) {
                    mPresenter.addFollow(targetUserId);
                } else {
                    mPresenter.cancelFollow(targetUserId);
                }
                break;
            case R.id.iv_trend_send:
                // Only non-blank trimmed text is sent; location values are read as strings from
                // preferences and parsed with Double.valueOf, and the whisper state goes as 1 or
                // 0.
                if (!ValidatesUtil.isEmpty(etInputComment.getText().toString().trim())) {
                    mPresenter.addUserComment(HobbySharedPreferences.getKeyGaodeCity(), etInputComment.getText().toString().trim(), Double.valueOf(HobbySharedPreferences.getLatitude()), Double.valueOf(HobbySharedPreferences.getAltitude()), isWhisper ? 1 : 0, 0, targetUserId, 0);
                } else {
                    MainThreadPostUtils.toast("请输入评论");
                }
                break;
            case R.id.iv_detail_whisper:
                // Toggles the whisper state and swaps the field's hint and the icon to match.
                isWhisper = isWhisper ? false : true;
                if (isWhisper) {
                    etInputComment.setHint("悄悄话不公开...");
                } else {
                    etInputComment.setHint("发布评论...");
                }
                ivDetailWhisper.setImageResource(isWhisper ? R.drawable.bg_detail_whisper : R.drawable.bg_detail_unwhisper);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshView() {
        // Clears the sent text, then re-queries comments so the list is rebuilt through setData
        // and setGiftData.
        etInputComment.setText("");
        mPresenter.queryUserComments(PAGE, COUNT, targetUserId);
    }

    @Override
    public void setData(List<VideoCommenBean> videoCommenBeans) {
        // Both branches end with a new adapter over the given list; it is added to the screen only
        // when setGiftData runs next.
        if (commentAdapter == null) {
            commentAdapter = new PlayVideoCommentAdapter(this, videoCommenBeans);
        } else {
            commentAdapter = null;
            commentAdapter = new PlayVideoCommentAdapter(this, videoCommenBeans);
        }
        // Chains the second request; the list is not redrawn until setGiftData rebuilds it.
        mPresenter.queryUserVideoInfo(targetUserId);
    }

    @Override
    public void setGiftData(VideoCommenBean.VideoGiftBean giftsBeans) {
        // Clearing first stops repeated calls from stacking duplicate sections; with null data the
        // list ends up empty and flag keeps its old value.
        adapters.clear();
        if (!ValidatesUtil.isNull(giftsBeans)) {
            // Gift and comment counts are turned into strings by concatenation before they go to
            // the header.
            PlayVideoHeaderAdapter headerAdapter = new PlayVideoHeaderAdapter(PlayVideoActivity.this, videoUrl, giftsBeans.getGiftCount() + "", giftsBeans.getCommentCount() + "", this);
            adapters.add(headerAdapter);
            PlayVideoMiddleAdapter middleAdapter = new PlayVideoMiddleAdapter(PlayVideoActivity.this, giftsBeans);
            adapters.add(middleAdapter);
            if (commentAdapter != null) {
                adapters.add(commentAdapter);
            }
            // Own video gets the edit action; for another user the follow flag picks between
            // follow (2) and unfollow (3) with matching icons.
            if (type == 1) {//个人视频页面
                ivTitleRight.setImageResource(R.drawable.ic_user_edit_btn);//编辑按钮
                flag = 1;
            } else {//查看他人的视频
                if (giftsBeans.getFollowFlag() == 0) {//用户未关注 显示加关注按钮
                    flag = 2;
                    ivTitleRight.setImageResource(R.drawable.ic_video_tofoucs);
                } else {
                    flag = 3;
                    ivTitleRight.setImageResource(R.drawable.ic_video_foucs);
                }
            }
        }
        // Replacing the adapter list and notifying redraws all sections in header, middle, comment
        // order.
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFocusResult() {
        // Re-querying comments re-runs setGiftData, which updates flag and the icon to the new
        // follow state.
        mPresenter.queryUserComments(PAGE, COUNT, targetUserId);
        // Broadcasts an empty event so any EventBus subscriber can react to the follow change.
        EventBus.getDefault().post(new NuLLBean());
    }

    @Override
    public void sendUserGiftSuccess() {
        // Re-runs the whole setup: re-reads the extras, makes a new layout manager and
        // DelegateAdapter, and queries comments again.
        initData();
    }

    @Override
    public void uploadResult() {
        MainThreadPostUtils.toast("上传成功，请耐心等待审核结果");
        // Posts an event so subscribers can react to the upload before this screen closes.
        EventBus.getDefault().post(new VideoNullBean());
        finish();
    }

    @Override
    public void showFailure(String msg) {
        // Both dialog buttons end by finishing this screen; the OK button first opens
        // MemberPayActivity.
        SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_update_vip, null);
        builder.setContentView(layout);
        builder.setMessage("你今日查看次数已用完\n会员可无限制查看")
                .setOkButton(OkListener)
                .setCancelButton(CancelListener).create().show();
    }

    private View.OnClickListener OkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(PlayVideoActivity.this, MemberPayActivity.class);
            startActivity(intent);
            finish();
        }
    };

    private View.OnClickListener CancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    public void onCommentLisener() {
        // Shows the input bar even if the scroll threshold has not been reached, then forces the
        // keyboard open on the field.
        ll_input.setVisibility(View.VISIBLE);
        InputMethodUtils.forceShowInput(this, etInputComment);
    }

    @Override
    public void onGiftLisener() {
        // Gifting yourself is blocked; otherwise the gift picker opens and its result comes back
        // under request code 115.
        if (Utils.isOwn(targetUserId)) {
            MainThreadPostUtils.toast("自己不能给自己送礼物");
        } else {
            Intent intent = new Intent(PlayVideoActivity.this, GiftSendActivity.class);
            startActivityForResult(intent, 115);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 115:
                // Only an OK result with data sends a gift; missing extras fall back to 1, and the
                // gift bean is read but only count, pay method and gift id go to the presenter.
                if (RESULT_OK == resultCode && data != null) {
                    ResponseSysGiftBean responseSysGiftBean = (ResponseSysGiftBean) data.getSerializableExtra("responseSysGiftBean");
                    int count = data.getIntExtra("count", 1);
                    int payMethod = data.getIntExtra("payMethod", 1);
                    int giftId = data.getIntExtra("giftId", 1);
                    mPresenter.sendUserGift(count, payMethod, giftId, targetUserId);
                }
                break;

            // Result of the camera intent started by intentToCamera.
            case 10021:
                if (RESULT_OK == resultCode) {
                    // An empty or missing recording does nothing further and leaves the temp file
                    // in place.
                    if (FileUtil.getFileSize(BaseApplication.tempPath) > 0) {
                        // The recording must be longer than 5000, matching the five-second minimum
                        // in the toast; shorter clips are deleted.
                        if (FileUtil.getVideoTime(BaseApplication.tempPath) > 5000) {
                            // The dialog cannot be cancelled, so the user must pick either upload
                            // or retake.
                            final AlertDialog dialog = new AlertDialog.Builder(this)
                                    .setMessage("是否修改认证视频并继续上传？").setPositiveButton("继续上传",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.dismiss();
                                                    ProgressDialogUtil.showProgressDialog(PlayVideoActivity.this, false);
                                                    // Compresses the recording into videoCompressedPath;
                                                    // the progress dialog stays up until an upload
                                                    // callback dismisses it.
                                                    VideoCompress.compressVideoLow(BaseApplication.tempPath, BaseApplication.videoCompressedPath, new VideoCompress.CompressListener() {
                                                        @Override
                                                        public void onStart() {
                                                            ProgressDialogUtil.showProgressDialog(PlayVideoActivity.this, false);
                                                            MainThreadPostUtils.toast("开始压缩视频，请耐心等候");
                                                        }

                                                        @Override
                                                        public void onSuccess() {
                                                            uploadVideo(BaseApplication.videoCompressedPath);
                                                        }

                                                        @Override
                                                        public void onFail(Integer type) {
                                                            ProgressDialogUtil.dismissProgressDialog();
                                                            // Failure type -1 stops with an error; any other
                                                            // failure type falls back to uploading the
                                                            // uncompressed temp file.
                                                            if (type == -1) {
                                                                MainThreadPostUtils.toast("视频压缩失败,请稍后重试");
                                                            } else {
                                                                ProgressDialogUtil.showProgressDialog(PlayVideoActivity.this, false);
                                                                uploadVideo(BaseApplication.tempPath);
                                                            }

                                                        }

                                                        @Override
                                                        public void onProgress(float percent) {
                                                            MMLog.i(String.valueOf(percent) + "%");
                                                        }
                                                    });
                                                }
                                            })
                                    .setNegativeButton("重新拍摄", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ProgressDialogUtil.dismissProgressDialog();
                                            // Retake deletes the old recording before relaunching
                                            // the camera, which writes to the same temp path.
                                            FileUtil.deleteFile(BaseApplication.tempPath);
                                            intentToCamera();
                                        }
                                    })
                                    .setCancelable(false).create();
                            dialog.show();
                        } else {
                            MainThreadPostUtils.toastLong("视频录制时间少于5S，请重新录制");
                            FileUtil.deleteFile(BaseApplication.tempPath);
                        }
                    }
                } else {
                    // A cancelled or failed capture deletes whatever partial file was written.
                    FileUtil.deleteFile(BaseApplication.tempPath);
                }
                break;
            default:
                break;
        }
    }


    public void intentToCamera() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);// 动作，录像
        intent.addCategory(Intent.CATEGORY_DEFAULT);// 类别
        File file = new File(BaseApplication.tempPath);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.gardabex.hobby.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Caps the recording at 15 seconds and asks for high quality (1); the result returns under
        // request code 10021.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, 10021);
    }


    private void uploadVideo(String videoPath) {
        RetrofitClient.getInstance().upLoadFile(UploadFileApi.UPLOAD_FILE_URL, new File(videoPath), new FileUploadObserver<BaseBean<UploadReq>>() {
            @Override
            public void onUploadSuccess(BaseBean<UploadReq> responseBody) {
                // A null response is treated as a failed upload, and the progress dialog is
                // closed.
                if (responseBody == null) {
                    MMLog.e("responseBody null");
                    MainThreadPostUtils.toast("视频上传失败，请检查网络连接");
                    ProgressDialogUtil.dismissProgressDialog();
                } else {

                    MMLog.e(GsonUtils.getGson().toJson(responseBody));
                    // Status 0 counts as success: the uploaded local file is deleted and the
                    // returned video key is submitted through the presenter.
                    if (responseBody.status == 0) {
                        FileUtil.deleteFile(videoPath);
                        MMLog.e("videoUrl--------------" + responseBody.body.getVideo().url);
                        MMLog.e("videoKey--------------" + responseBody.body.getVideo().key);
                        mPresenter.submitVideoIdentification(HobbySharedPreferences.getKeyGaodeCity(), Double.valueOf(HobbySharedPreferences.getLatitude()),
                                Double.valueOf(HobbySharedPreferences.getAltitude()), "",responseBody.body.getVideo().key);
                    } else {
                        // Any non-zero status shows the same network error as a thrown failure.
                        MainThreadPostUtils.toast("视频上传失败，请检查网络连接");
                        ProgressDialogUtil.dismissProgressDialog();
                    }
                }
            }

            @Override
            public void onUploadFail(Throwable e) {
                MMLog.e(e.getMessage());
                MainThreadPostUtils.toast("视频上传失败，请检查网络连接");
                ProgressDialogUtil.dismissProgressDialog();
            }

            @Override
            public void onProgress(int progress) {
                MMLog.e(String.valueOf(progress));
            }
        }, 5, 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Hands the result to AndPermission, which calls the @PermissionYes or @PermissionNo
        // method annotated with the same request code, 306.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionYes(306)
    private void getCameraYes(List<String> grantedPermissions) {
        intentToCamera();
    }

    @PermissionNo(306)
    private void getCameraNo(List<String> deniedPermissions) {
        // On denial, shows AndPermission's dialog that sends the user to system settings to grant
        // camera and audio access.
        AndPermission.defaultSettingDialog(this, 306)
                .setTitle("相机、录音权限申请")
                .setMessage("我们需要您的相机、录音权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                .setPositiveButton("好，去设置")
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The temp recording is always deleted; the compressed copy is deleted only when its path
        // is non-empty.
        FileUtil.deleteFile(BaseApplication.tempPath);
        if (!ValidatesUtil.isEmpty(BaseApplication.videoCompressedPath)) {
            FileUtil.deleteFile(BaseApplication.videoCompressedPath);
        }
    }
}
