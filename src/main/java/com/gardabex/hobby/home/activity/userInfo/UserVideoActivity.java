/*
 * Lets the user submit a verification video: a bottom popup offers recording through
 * NvsCaptureActivity or picking a clip through ImageChooserActivity, and a picked clip of 5 to 45
 * seconds goes on to EditVideoActivity. A finished clip arrives either as an UploadNvsVideoBean
 * event or, for the system camera path, as a file at BaseApplication.tempPath that is
 * length-checked and compressed first. uploadVideo sends the file through RetrofitClient. A
 * successful upload passes the returned key and the stored location to the presenter, whose
 * uploadResult callback closes the screen. EventBus registration in initView must come before
 * those events; onDestroy undoes it and deletes both temporary video files.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iceteck.silicompressorr.VideoCompress;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.ImageChooserActivity;
import com.gardabex.hobby.account.bean.TransferImagesBean;
import com.gardabex.hobby.capture.activity.EditVideoActivity;
import com.gardabex.hobby.capture.activity.NvsCaptureActivity;
import com.gardabex.hobby.capture.bean.UploadNvsVideoBean;
import com.gardabex.hobby.common.BaseApplication;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.bean.RefreshWebBean;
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
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.PermissionUtils;
import com.gardabex.hobby.widget.CustomPopWindow;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserVideoActivity extends HobbyBaseActivity<PlayVideoContract.Presenter> implements PlayVideoContract.View {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    private CustomPopWindow mCustomPopWindow;

    /**
     * Requested all together in initView under request code 10, the same code
     * onRequestPermissionsResult checks for.
     */
    private String[] PERMISSIONS = {
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA,
            Manifest.permission.INTERNET,
            Manifest.permission.RECORD_AUDIO};

    /**
     * Request code for the ImageChooserActivity round trip; the system camera capture uses 10021
     * instead.
     */
    private static final int ACTIVITY_RESULT_CHOOSE_VIDEO_CODE = 2;

    private String videoThumbnail = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_user_video;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("视频认证");
        // A refusal is handled in onRequestPermissionsResult, which closes the screen.
        PermissionUtils.askPermission(this, PERMISSIONS, 10, start);
    }

    @Override
    public PlayVideoContract.Presenter initPresenter() {
        return new PlayVideoPresenter(this, this);
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void setData(List<VideoCommenBean> videoCommenBeans) {

    }

    @Override
    public void setGiftData(VideoCommenBean.VideoGiftBean giftsBeans) {

    }

    @Override
    public void sendUserGiftSuccess() {

    }

    @Override
    public void showFocusResult() {

    }

    @OnClick({R.id.iv_title_left, R.id.record_btn})
    public void onViewClicked(View view) {
        // Drops a tap that NoDoubleClickUtils judges too close to the previous one, so one quick
        // double tap cannot open two popups.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.record_btn:
                showPopMenu();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posted sticky on every pause, including when this screen opens the chooser, camera or
        // editor, so a subscriber that registers later still receives the latest RefreshWebBean.
        EventBus.getDefault().postSticky(new RefreshWebBean());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10021 is the code intentToCamera uses; the recording is already at
        // BaseApplication.tempPath because the camera intent was told to write there.
        if (requestCode == 10021) {
            if (Activity.RESULT_OK != resultCode) {
                // A cancelled or failed capture may leave a partial file, so it is removed.
                FileUtil.deleteFile(BaseApplication.tempPath);
            } else {
                // An empty file is ignored silently, with no toast and no cleanup.
                if (FileUtil.getFileSize(BaseApplication.tempPath) > 0) {
                    // 5 * 1000 = 5000, which the message below calls five seconds: e.g. a reading
                    // of 4000 is rejected and its file deleted, while 12000 goes on to
                    // compression.
                    if (FileUtil.getVideoTime(BaseApplication.tempPath) > 5 * 1000) {
                        // Non-cancelable dialog that stays up through compression and upload; the
                        // failure paths dismiss it.
                        ProgressDialogUtil.showProgressDialog(UserVideoActivity.this, false);
                        VideoCompress.compressVideoLow(BaseApplication.tempPath, BaseApplication.videoCompressedPath, new VideoCompress.CompressListener() {
                            @Override
                            public void onStart() {
                                MainThreadPostUtils.toast("开始压缩视频，请耐心等候");
                            }

                            @Override
                            public void onSuccess() {
                                uploadVideo(BaseApplication.videoCompressedPath);
                            }

                            @Override
                            public void onFail(Integer type) {
                                ProgressDialogUtil.dismissProgressDialog();
                                if (type == -1) {
                                    MainThreadPostUtils.toast("视频压缩失败,请稍后重试");
                                } else {
                                    // Shown again because it was dismissed just above.
                                    ProgressDialogUtil.showProgressDialog(UserVideoActivity.this, false);
                                    uploadVideo(BaseApplication.tempPath);
                                }
                            }

                            @Override
                            public void onProgress(float percent) {
                                MMLog.i(String.valueOf(percent) + "%");
                            }
                        });
                    } else {
                        MainThreadPostUtils.toastLong("视频录制时间少于5S，请重新录制");
                        FileUtil.deleteFile(BaseApplication.tempPath);
                    }
                }
            }
        } else if (requestCode == ACTIVITY_RESULT_CHOOSE_VIDEO_CODE) {
            if (Activity.RESULT_OK == resultCode) {
                if (null != data) {
                    // ImageChooserActivity returns its selection under this key as a
                    // TransferImagesBean.
                    Serializable video = data.getSerializableExtra("finishAcitity");
                    if (video != null) {
                        TransferImagesBean dataBean = (TransferImagesBean) video;
                        LinkedList<String> tempStrs = dataBean.getSelectImagePath();
                        MMLog.e(tempStrs.get(0));
                        // Accepts 5000 to 45000 inclusive: e.g. 3000 and 60000 are rejected with a
                        // toast, while 20000 goes on to EditVideoActivity as a one-element list.
                        if (FileUtil.getVideoTime(tempStrs.get(0)) < 5 * 1000 || FileUtil.getVideoTime(tempStrs.get(0)) > 45 * 1000) {
                            MainThreadPostUtils.toastLong("视频小于5秒或者大于45秒，请重新选择！");
                        } else {
                            ArrayList<String> clipPath = new ArrayList<>();

                            clipPath.add(tempStrs.get(0));
                            EditVideoActivity.actionStart(this, clipPath);

                        }
                    }
                }
            }
        }
    }


    /**
     * Grant callback for the request made in initView and for the later permission result; its
     * body is empty, so granting leaves the screen as it is.
     */
    private Runnable start = new Runnable() {
        @Override
        public void run() {
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first argument tells PermissionUtils whether this result belongs to the request made
        // with code 10; the denial runnable closes the screen and explains why in a toast.
        PermissionUtils.onRequestPermissionsResult(requestCode == 10, grantResults, start, new Runnable() {
            @Override
            public void run() {
                finish();
                MainThreadPostUtils.toast("相机所需权限未被允许,请到打开设置-权限，给予相应的权限后再次尝试");
            }
        });
    }

    private void showPopMenu() {

        // A fresh view is inflated on every open, so the listeners are wired again each time.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_video, null);
        handleLogic(contentView);
        // mCustomPopWindow is assigned only after handleLogic runs; the listeners read the field
        // at click time, and by then it holds this window.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(.7f)
                .create()
                .showAtLocation(ll_video, Gravity.BOTTOM, 0, 0);
    }

    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every button dismisses the popup first; cancel has no case below, so dismissing
                // is all it does.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.id_btn_take_video:
                        readyGo(NvsCaptureActivity.class);
                        break;
                    case R.id.id_btn_choice_video:
                        //跳转选择视频界面
                        choiceVideo();

                        break;
                }
            }
        };

        TextView menu1 = contentView.findViewById(R.id.id_btn_take_video);
        TextView menu2 = contentView.findViewById(R.id.id_btn_choice_video);
        TextView menu3 = contentView.findViewById(R.id.id_btn_cancel);

        menu1.setOnClickListener(listener);
        menu2.setOnClickListener(listener);
        menu3.setOnClickListener(listener);
    }


    public void intentToCamera() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        File file = new File(BaseApplication.tempPath);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, "com.gardabex.hobby.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Caps the recording at 15 seconds; quality 1 asks MediaStore for high quality.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, 10021);
    }


    /**
     * Extra key for how many items the chooser may return; choiceVideo sets it to 1.
     */
    public static final String TRANS_PIC_NUM = "picNum";

    public static final String AVATAR_PATH = "avatar";

    private void choiceVideo() {
        // Opens the chooser with an empty selection, a limit of 1 and type 2; the pick comes back
        // under ACTIVITY_RESULT_CHOOSE_VIDEO_CODE.
        LinkedList<String> picDatas = new LinkedList<>();
        TransferImagesBean dataBean = new TransferImagesBean();
        dataBean.setSelectImagePah(picDatas);
        Intent intent = new Intent(this, ImageChooserActivity.class);
        intent.putExtra(TRANS_PIC_NUM, 1);
        intent.putExtra("images", dataBean);
        intent.putExtra("type", 2);
        startActivityForResult(intent, ACTIVITY_RESULT_CHOOSE_VIDEO_CODE);
    }

    private int getVideoDuration(String url) {
        // Reads the duration in milliseconds through a MediaPlayer that is released before
        // returning.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(url);
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int duration = player.getDuration();//获取视频时长
        MMLog.e("### duration: " + duration);
        player.release();
        return duration;
    }

    @Override
    public void showFailure(String msg) {

    }

    @Override
    public void uploadResult() {
        // Called once the presenter has accepted the submission; it posts VideoNullBean to
        // EventBus subscribers, then closes this screen.
        MainThreadPostUtils.toast("上传成功，请耐心等待审核结果");
        EventBus.getDefault().post(new VideoNullBean());
        finish();
    }

    /**
     * 上传视频
     */
    private void uploadVideo(final String videoPath) {
        // Success means status == 0 inside onUploadSuccess; the last two arguments are passed to
        // RetrofitClient unchanged.
        RetrofitClient.getInstance().upLoadFile(UploadFileApi.UPLOAD_FILE_URL, new File(videoPath), new FileUploadObserver<BaseBean<UploadReq>>() {
            @Override
            public void onUploadSuccess(BaseBean<UploadReq> responseBody) {
                if (responseBody == null) {
                    MMLog.e("responseBody null");
                } else {
                    MMLog.e(GsonUtils.getGson().toJson(responseBody));
                    if (responseBody.status == 0) {
                        //删除旧视频
                        FileUtil.deleteFile(videoPath);
                        MMLog.e("videoUrl--------------" + responseBody.body.getVideo().url);
                        MMLog.e("videoKey--------------" + responseBody.body.getVideo().key);

                        // Only the returned video key is sent on; city, latitude and altitude come
                        // from stored preferences, and the fourth argument is empty.
                        mPresenter.submitVideoIdentification(HobbySharedPreferences.getKeyGaodeCity(), Double.valueOf(HobbySharedPreferences.getLatitude()), Double.valueOf(HobbySharedPreferences.getAltitude()), "", responseBody.body.getVideo().key);
                    } else {
                        // A non-zero status and a transport failure end the same way, with a toast
                        // and the dialog dismissed.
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
    protected void onDestroy() {
        //删除录制的视频
        FileUtil.deleteFile(BaseApplication.tempPath);
        // Both temporary paths are cleared on exit, whether or not an upload ran.
        FileUtil.deleteFile(BaseApplication.videoCompressedPath);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because it shows a dialog; the event carries the path of a
     * finished clip to upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUploadNvsVideo(UploadNvsVideoBean bean) {
        ProgressDialogUtil.showProgressDialog(this, false);
        uploadVideo(bean.filePath);
    }

}
