/*
 * Shows the signed-in user's album as two grids, public and private, each with an add cell, and
 * lets the user add photos or videos to either one. Tapping an add cell stores the chosen grid in
 * isPrivate, checks camera and storage permissions, then opens a bottom popup offering a gallery
 * photo, a gallery video, a camera photo or in-app recording. Photos are compressed on a worker
 * thread and uploaded one file at a time. uploadPosition and mPhotos count the batch, and once
 * every file is in, the server keys go to the presenter through uploadUserPhotos. Videos reach
 * uploadVideo from the system recorder or from an UploadNvsVideoBean event, and are registered the
 * same way. The presenter's list arrives in showUserPhoto, which rebuilds both grids and sets
 * photosSize, the count that decides whether the popup may open.
 */
package com.gardabex.hobby.home.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.iceteck.silicompressorr.VideoCompress;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.minevan.widget.MyGridView;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.ImageChooserActivity;
import com.gardabex.hobby.account.bean.TransferImagesBean;
import com.gardabex.hobby.capture.activity.EditVideoActivity;
import com.gardabex.hobby.capture.activity.NvsCaptureActivity;
import com.gardabex.hobby.capture.bean.UploadNvsVideoBean;
import com.gardabex.hobby.common.BaseApplication;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.adapter.CommonAdapter;
import com.gardabex.hobby.home.adapter.ViewHolder;
import com.gardabex.hobby.home.bean.MyGalleryBean;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.UploadPhotoBo;
import com.gardabex.hobby.home.contract.MyGalleryContract;
import com.gardabex.hobby.home.presenter.MyGalleryPresenter;
import com.gardabex.hobby.home.upload.FileUploadObserver;
import com.gardabex.hobby.home.upload.RetrofitClient;
import com.gardabex.hobby.home.upload.UploadFileApi;
import com.gardabex.hobby.home.upload.UploadReq;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.thirdManage.utils.FileUtil;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.CustomPopupWindow;
import com.gardabex.hobby.widget.GlideRoundTransform;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的相册
 */

public class MyGalleryActivity extends HobbyBaseActivity<MyGalleryContract.Presenter> implements MyGalleryContract.View {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    /**
     * Grid for public items (server type 1). privateG below holds type 2 items.
     */
    @BindView(R.id.publicP)
    MyGridView publicG;
    @BindView(R.id.privateP)
    MyGridView privateG;
    /**
     * In this class srcollView serves only as the anchor view for the bottom popup.
     */
    @BindView(R.id.srcollView)
    ScrollView srcollView;

    /**
     * Adapters for publicG and privateG. refresh() replaces them with new instances and rebinds
     * them to the grids.
     */
    private MyGalleryAdapter publicA, privateA;
    /**
     * Each list holds the cells of one grid, including one add placeholder built with empty URLs
     * and a false last flag. Uploads insert new cells at index 0 and then notify the matching
     * adapter.
     */
    private ArrayList<MyGalleryBean> publicL, privateL;
    private CustomPopupWindow popupWindow;
    /**
     * Output URI handed to the camera app in takePhoto. The result handler finds the file again
     * through photoName, not through this field.
     */
    private Uri imageUri;
    /**
     * Request codes routed in onActivityResult. The system video recorder started by
     * intentToCamera uses the literal 10021 instead of a constant.
     */
    private static final int ACTIVITY_RESULT_TAKE_PICTURE_CODE = 0;
    private static final int ACTIVITY_RESULT_CHOOSE_PICTURE_CODE = 1;
    private static final int ACTIVITY_RESULT_CHOOSE_VIDEO_CODE = 2;
    private static final int ACTIVITY_RESULT_PHOTO_CODE = 5;
    private static final int ACTIVITY_RESULT_TAKE_VEDIO_CODE = 1003;
    /**
     * Extra key telling ImageChooserActivity how many items may be picked: 9 for photos and 1 for
     * video.
     */
    public static final String TRANS_PIC_NUM = "picNum";
    /**
     * Request code for the three-permission request. onRequestPermissionsResult reuses it when it
     * asks again.
     */
    private static final int permsRequestCode = 101;
    /**
     * Set from the tapped add cell before any picker opens, and read by every upload path
     * afterwards. True sends visibility 2 and prepends to privateL; false sends 1 and prepends to
     * publicL.
     */
    private boolean isPrivate;
    /**
     * Order matters: requestPermissions and onRequestPermissionsResult index this array and
     * grantResults as 0 camera, 1 read storage, 2 write storage.
     */
    private String[] perms = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private List<UploadPhotoBo.PhotosBean> photosBeans;
    public static final String AVATAR_PATH = "avatar";
    /*图片名*/
    private String photoName = "";
    private String photoPath = "";
    /**
     * Cover URL of the last video. uploadVideo derives it from the returned video URL by replacing
     * every "mp4" with "jpg", so .../a.mp4 becomes .../a.jpg. The recording result reads it from
     * an extra instead.
     */
    private String videoThumbnail;
    private String videoUrl;
    /*服务器返回的图片路径*/
    private String serviceUrl = "";
    /*临时存储照片的path*/
    private List<String> tempPhotoPath = new ArrayList<>();
    /*判断当前要上传的照片 第几张多*/
    private int uploadPosition;
    /**
     * Beans collected for the current photo batch, one per successful upload. The whole list is
     * sent when uploadPosition reaches the batch size. It is cleared when a batch starts and again
     * in uploadResult.
     */
    List<UploadPhotoBo.PhotosBean> mPhotos = new ArrayList<>();
    /**
     * Number of album items on the server. It is -1 until showUserPhoto first runs, then the list
     * size, plus one for each uploadResult call. showBottomChooseDialog opens the popup only for
     * values from 0 to 99.
     */
    private int photosSize = -1;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_gallery;
    }

    @Override
    protected void initView() {
        // Views must be bound before the lines below touch them. This EventBus registration is
        // undone in onDestroy, and it is what lets refresh and toUploadNvsVideo receive events.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("我的相册");
        popupWindow = new CustomPopupWindow(this);
        popupWindow.setVideoBtnVisiblity(View.VISIBLE);
        popupWindow.setOnItemClickListener(new CustomPopupWindow.OnItemClickListener() {
            @Override
            public void setOnItemClick(View v) {
                // Each choice closes the popup. The picker and camera choices start activities
                // whose results come back in onActivityResult under their request codes.
                switch (v.getId()) {
                    case R.id.id_btn_select:
                        chicePhoto();
                        popupWindow.dismiss();
                        break;
                    case R.id.id_btn_choice_video:
                        chiceVideo();
                        popupWindow.dismiss();
                        break;
                    case R.id.id_btn_take_photo:
                        takePhoto();
                        popupWindow.dismiss();
                        break;
                    case R.id.id_btn_take_vedio:
                        popupWindow.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putInt("enterType", 0);
                        readyGo(NvsCaptureActivity.class, bundle);
                        break;
                    case R.id.id_btn_cancelo:
                        popupWindow.dismiss();
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    protected void initData() {
        publicL = new ArrayList<>();
        privateL = new ArrayList<>();
        // Each grid starts with only its add placeholder, so the user sees an add cell before the
        // query answers. Across this file the third argument is true only for private cells.
        publicL.add(new MyGalleryBean("", "", false, false));
        privateL.add(new MyGalleryBean("", "", true, false));
        publicA = new MyGalleryAdapter(this, publicL, R.layout.item_my_gallery_layout);
        privateA = new MyGalleryAdapter(this, privateL, R.layout.item_my_gallery_layout);
        publicG.setAdapter(publicA);
        privateG.setAdapter(privateA);
        // Asks the presenter for the current account's items, passing 1 and 10000. The contract
        // method showUserPhoto is where the returned list fills both grids and sets photosSize.
        mPresenter.queryUserPhotos(1, 10000, AccountManager.getInstance().getAccount().id);
    }

    @Override
    public MyGalleryContract.Presenter initPresenter() {
        return new MyGalleryPresenter(this, this);
    }

    @OnClick({R.id.iv_title_left})
    public void onViewClicked(View view) {
        // A second tap inside NoDoubleClickUtils' window is ignored, so finish runs once.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            default:
                break;
        }

    }

    @OnItemClick({R.id.publicP})
    void onItemClickPublic(int position) {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // Public grid positions go to GalleryDetailActivity unchanged.
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            readyGo(GalleryDetailActivity.class, bundle);
        }

    }

    @OnItemClick({R.id.privateP})
    void onItemClickPrivate(int position) {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            Bundle bundle = new Bundle();
            // Private positions are shifted past the real public items, as if both grids formed
            // one sequence with public items first. With only the placeholder (size 1) the
            // position is kept; otherwise size - 1 is added. Example: a publicL of 4 (3 items plus
            // placeholder) and private position 2 give 4 + 2 - 1 = 5.
            if (publicL.size() == 1) {
                bundle.putInt("position", position);
            } else {
                bundle.putInt("position", (publicL.size() + position) - 1);
            }
            readyGo(GalleryDetailActivity.class, bundle);
        }
    }


    /**
     * Binds one grid cell. A real item shows its image, while a placeholder shows the add layout,
     * whose click starts the add flow.
     */
    public class MyGalleryAdapter extends CommonAdapter<MyGalleryBean> {


        public MyGalleryAdapter(Context context, List<MyGalleryBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, final MyGalleryBean myGalleryBean) {
            FrameLayout contentLayout = holder.getView(R.id.content_layout);
            ImageView imageView = holder.getView(R.id.bg_img);
            // isJudgeTag is true for real items and false for the add placeholder.
            if (myGalleryBean.isJudgeTag()) {
                //加载图片
                if (myGalleryBean.isPrivate()) {
                    // Private items show a fixed drawable rather than their own image.
                    imageView.setImageResource(R.drawable.ic_my_gallery_private);
                } else {

                    // Public items load through Glide, center-cropped and rounded with 4. When
                    // getUploadImageName is empty the URL is used as is; otherwise "mp4" is
                    // replaced by "jpg", so x.mp4 loads x.jpg. RESULT caches the transformed
                    // bitmap on disk.
                    Glide.with(MyGalleryActivity.this)
                            .load(ValidatesUtil.isEmpty(myGalleryBean.getUploadImageName()) ? myGalleryBean.getImgUrl() : myGalleryBean.getImgUrl().replace("mp4", "jpg"))
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .transform(new CenterCrop(MyGalleryActivity.this), new GlideRoundTransform(MyGalleryActivity.this, 4))
                            .into(imageView);
                }
                contentLayout.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            }

            // The listener is set on every bind, but contentLayout is visible only on the
            // placeholder, so only add cells respond. The bean's private flag decides which grid
            // later uploads go to.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myGalleryBean.isPrivate()) {
                        isPrivate = true;
                    } else {
                        isPrivate = false;
                    }
                    // On API 22 and below the popup opens directly. Above that, the runtime
                    // permission check runs first.
                    if (Build.VERSION.SDK_INT > 22) {
                        requestPermissions();
                    } else {
                        showBottomChooseDialog();
                    }
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every temporary file the screen may have left: the system recorder output, the
        // compressed video, each compressed photo and the last camera photo. Apart from short or
        // cancelled recordings, these files are deleted only here, so they remain until the screen
        // is destroyed.
        if (!ValidatesUtil.isEmpty(BaseApplication.tempPath)) {
            FileUtil.deleteFile(BaseApplication.tempPath);
        }
        if (!ValidatesUtil.isEmpty(BaseApplication.videoCompressedPath)) {
            FileUtil.deleteFile(BaseApplication.videoCompressedPath);
        }
        if (!ValidatesUtil.isEmpty(tempPhotoPath)) {
            for (String path : tempPhotoPath) {
                FileUtil.deleteFile(path);
            }
        }
        if (!ValidatesUtil.isEmpty(photoName)) {
            FileUtil.deleteFile(FileUtil.getPhotopath(photoName));
        }

        EventBus.getDefault().unregister(this); //反注册EventBus
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTIVITY_RESULT_TAKE_PICTURE_CODE:
                // resultCode is not checked here. Success is judged by the camera output file
                // having a size above zero, so a capture that wrote nothing is skipped.
                if (FileUtil.getFileSize(FileUtil.getPhotopath(photoName)) > 0) {
                    // Starts a one-file batch. The counter and the collected beans are reset, so
                    // uploadPic with size 1 commits after this single upload.
                    uploadPosition = 0;
                    mPhotos.clear();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            FileUtil.lubanImageZIP(MyGalleryActivity.this, FileUtil.getPhotopath(photoName), 3, new FileUtil.LubanCallbackLisener() {

                                @Override
                                public void onStart() {
                                    ProgressDialogUtil.showProgressDialog(MyGalleryActivity.this, false);
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // The rotation angle is read from the original camera file,
                                    // not from the compressed one. When the angle is non-zero, the
                                    // compressed bitmap is rotated and saved over the compressed
                                    // file before it is uploaded.
                                    int angle = FileUtil.readPictureDegree(FileUtil.getPhotopath(photoName));
                                    MMLog.e("图片旋转角度=" + angle);
                                    if (angle != 0) {
                                        Bitmap rotate = FileUtil.rotaingImageView(angle, BitmapFactory.decodeFile(file.getPath()));
                                        FileUtil.saveScalePhoto(file.getPath(), rotate);
                                    }
                                    // Recorded so that onDestroy deletes the compressed copy.
                                    tempPhotoPath.add(file.getPath());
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

                break;
            case ACTIVITY_RESULT_CHOOSE_PICTURE_CODE:
                // -1 is Activity.RESULT_OK. The chooser returns its selection as a
                // TransferImagesBean under the "finishAcitity" extra.
                if (-1 == resultCode && null != data) {
                    Serializable result = data.getSerializableExtra("finishAcitity");
                    if (null != result) {
                        TransferImagesBean dataBean = (TransferImagesBean) result;
                        final LinkedList<String> tempStrs = dataBean.getSelectImagePath();
                        uploadPosition = 0;
                        mPhotos.clear();
                        // The dialog is shown here because this compressor callback's onStart does
                        // nothing.
                        ProgressDialogUtil.showProgressDialog(MyGalleryActivity.this, false);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                FileUtil.lubanImageZIP(MyGalleryActivity.this, tempStrs, 3, new FileUtil.LubanCallbackLisener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        tempPhotoPath.add(file.getPath());
                                        // Each compressed file is uploaded as soon as it is ready,
                                        // with the number of selected paths as the batch size. For
                                        // example, 3 picked photos commit once uploadPosition
                                        // reaches 3.
                                        uploadPic(file, 0, tempStrs.size());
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
                break;

            case ACTIVITY_RESULT_CHOOSE_VIDEO_CODE:
                if (-1 == resultCode && null != data) {
                    Serializable video = data.getSerializableExtra("finishAcitity");
                    if (null != video) {
                        TransferImagesBean dataBean = (TransferImagesBean) video;
                        final LinkedList<String> tempStrs = dataBean.getSelectImagePath();
                        // Only the first selected path is used, since chiceVideo allows a single
                        // item.
                        MMLog.e(tempStrs.get(0));
                        // Accepts durations from 5000 to 45000 inclusive, the bounds being written
                        // as seconds times 1000, and hands the clip to EditVideoActivity. Any
                        // other length only shows a toast.
                        if (FileUtil.getVideoTime(tempStrs.get(0)) >= 5 * 1000 && FileUtil.getVideoTime(tempStrs.get(0)) <= 45 * 1000) {
                            ArrayList<String> clipPath = new ArrayList<>();
                            clipPath.add(tempStrs.get(0));
                            EditVideoActivity.actionStart(this, clipPath);
                        } else {
                            MainThreadPostUtils.toastLong("视频小于5秒或者大于45秒，请重新选择！");
                        }
                    }
                }
                break;
            case ACTIVITY_RESULT_PHOTO_CODE:
                if (-1 == resultCode && null != data) {
                    // The returning screen names the source to open next: "galary" opens the photo
                    // chooser and "camera" opens the camera. Any other value does nothing.
                    String flag = data.getStringExtra("finishAcitity");
                    if ("galary".equals(flag)) {
                        chicePhoto();
                    } else if ("camera".equals(flag)) {
                        takePhoto();
                    }
                }
                break;

            case ACTIVITY_RESULT_TAKE_VEDIO_CODE:
                // resultCode is not checked. The extras already carry a server video URL and
                // cover, so no file is uploaded: the video is registered with the presenter
                // directly with width and height 0, and its cover is prepended to the grid chosen
                // by isPrivate.
                if (null != data) {
                    videoThumbnail = data.getStringExtra("videoThumbnail");
                    videoUrl = data.getStringExtra("videoUrl");
                    UploadPhotoBo bo = new UploadPhotoBo();
                    bo.setCity(HobbySharedPreferences.getKeyGaodeCity());
                    bo.setLatitude(Double.valueOf(HobbySharedPreferences.getLatitude()));
                    bo.setLongitude(Double.valueOf(HobbySharedPreferences.getAltitude()));
                    List<UploadPhotoBo.PhotosBean> photosBeans = new ArrayList<>();
                    photosBeans.add(new UploadPhotoBo.PhotosBean(videoUrl, 2, isPrivate ? 2 : 1, videoThumbnail, 0, 0));
                    bo.setPhotos(photosBeans);
                    mPresenter.uploadUserPhotos(bo);
                    if (isPrivate) {
                        privateL.add(0, new MyGalleryBean(videoThumbnail, "", true, true));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                privateA.notifyDataSetChanged();
                            }
                        });

                    } else {
                        publicL.add(0, new MyGalleryBean(videoThumbnail, "", false, true));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                publicA.notifyDataSetChanged();
                            }
                        });
                    }
                }
                break;

            // Result of the system recorder started by intentToCamera, which writes to
            // BaseApplication.tempPath.
            case 10021:
                if (-1 == resultCode) {
                    if (FileUtil.getFileSize(BaseApplication.tempPath) > 0) {
                        // Recordings longer than 5000 are compressed to videoCompressedPath before
                        // upload. Shorter recordings, and any non-OK result, delete the recording
                        // instead.
                        if (FileUtil.getVideoTime(BaseApplication.tempPath) > 5 * 1000) {
                            ProgressDialogUtil.showProgressDialog(MyGalleryActivity.this, false);
                            VideoCompress.compressVideoLow(BaseApplication.tempPath, BaseApplication.videoCompressedPath, new VideoCompress.CompressListener() {
                                @Override
                                public void onStart() {
                                    MainThreadPostUtils.toast("开始压缩视频，请耐心等候");
                                }

                                @Override
                                public void onSuccess() {
                                    uploadVideo(BaseApplication.videoCompressedPath, 0, 0);
                                }

                                @Override
                                public void onFail(Integer type) {
                                    ProgressDialogUtil.dismissProgressDialog();
                                    // Type -1 counts as a real failure. Any other type uploads the
                                    // uncompressed recording and reopens the dialog that was just
                                    // dismissed.
                                    if (type == -1) {
                                        MainThreadPostUtils.toast("视频压缩失败");
                                    } else {
                                        MMLog.e("视频大小不满足压缩条件，重新上传");
                                        ProgressDialogUtil.showProgressDialog(MyGalleryActivity.this, false);
                                        uploadVideo(BaseApplication.tempPath, 0, 0);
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
                } else {
                    FileUtil.deleteFile(BaseApplication.tempPath);
                }

                break;
            default:
                break;
        }

    }

    /**
     * 录制视频
     */
    public void intentToCamera() {
        // Starts the system video recorder with its output file at BaseApplication.tempPath.
        Intent intent = new Intent();
        intent.setAction("android.media.action.VIDEO_CAPTURE");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        File file = new File(BaseApplication.tempPath);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, "com.gardabex.hobby.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // EXTRA_DURATION_LIMIT is in seconds, so recording stops at 15 s. Quality 1 asks for high
        // quality.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);    //设置视频录制的最长时间
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The result comes back under the literal 10021 handled in onActivityResult.
        startActivityForResult(intent, 10021);
    }

    /**
     * Uploads one video file and then registers it with the presenter using the keys the server
     * returns. Width and height come from the recording event, or are 0 when called from the
     * system recorder path. The 4 and 2 are passed to upLoadFile as given.
     */
    private void uploadVideo(String videoPath, int videoWidth, int videoHeight) {
        MMLog.e("uploadVideo " + videoWidth + " " + videoHeight);
        RetrofitClient.getInstance().upLoadFile(UploadFileApi.UPLOAD_FILE_URL, new File(videoPath), new FileUploadObserver<BaseBean<UploadReq>>() {
            @Override
            public void onUploadSuccess(BaseBean<UploadReq> responseBody) {
                // A null body is only logged.
                if (responseBody == null) {
                    MMLog.e("responseBody null");
                } else {
                    MMLog.e(GsonUtils.getGson().toJson(responseBody));
                    // Status 0 means success. The video key, the returned image key as cover, and
                    // the dimensions form one bean whose second argument is 2, where uploadPic
                    // passes 1. The cover URL is then prepended to the grid chosen by isPrivate.
                    if (responseBody.status == 0) {
                        videoThumbnail = responseBody.body.getVideo().url.replace("mp4", "jpg");
                        UploadPhotoBo bo = new UploadPhotoBo();
                        bo.setCity(HobbySharedPreferences.getKeyGaodeCity());
                        bo.setLatitude(Double.valueOf(HobbySharedPreferences.getLatitude()));
                        bo.setLongitude(Double.valueOf(HobbySharedPreferences.getAltitude()));
                        List<UploadPhotoBo.PhotosBean> photosBeans = new ArrayList<>();
                        photosBeans.add(new UploadPhotoBo.PhotosBean(responseBody.body.getVideo().key, 2, isPrivate ? 2 : 1, responseBody.body.getImage().key, videoWidth, videoHeight));
                        bo.setPhotos(photosBeans);
                        mPresenter.uploadUserPhotos(bo);
                        if (isPrivate) {
                            privateL.add(0, new MyGalleryBean(videoThumbnail, "", true, true));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    privateA.notifyDataSetChanged();
                                }
                            });

                        } else {
                            publicL.add(0, new MyGalleryBean(videoThumbnail, "", false, true));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    publicA.notifyDataSetChanged();
                                }
                            });
                        }
                    } else {
                        // A non-zero status shows a network toast and closes the dialog, and
                        // nothing is registered.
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
        }, 4, 2);
    }

    /**
     * Uploads one compressed photo and counts it toward a batch of size files.
     */
    private void uploadPic(File photoPath, final int position, final int size) {
        RetrofitClient.getInstance().upLoadFile(UploadFileApi.UPLOAD_FILE_URL, photoPath, new FileUploadObserver<BaseBean<UploadReq>>() {
            @Override
            public void onUploadSuccess(BaseBean<UploadReq> responseBody) {
                if (responseBody == null) {
                    MMLog.e("responseBody null");
                } else {
                    MMLog.e(GsonUtils.getGson().toJson(responseBody));
                    if (responseBody.status == 0) {
                        // uploadPosition counts successes across all callbacks of the batch, and
                        // the full mPhotos list is sent only when it equals size. A failed file
                        // does not advance it, so the batch is sent only if every file succeeds.
                        // Each success still prepends its image to the grid right away.
                        uploadPosition++;
                        serviceUrl = responseBody.body.getImage().url;
                        String urlKey = responseBody.body.getImage().key;
                        MMLog.e("imageUrl--------------" + serviceUrl + " uploadPosition:" + uploadPosition + "size:" + size);
                        MMLog.e("urlKey--------------" + urlKey);

                        // Second argument 1 with an empty cover and 0 by 0 size; visibility is 2
                        // for private and 1 for public.
                        mPhotos.add(new UploadPhotoBo.PhotosBean(urlKey, 1, isPrivate ? 2 : 1, "", 0, 0));
                        if (uploadPosition == size) {
                            UploadPhotoBo bo = new UploadPhotoBo();
                            bo.setCity(HobbySharedPreferences.getKeyGaodeCity());
                            bo.setLatitude(Double.valueOf(HobbySharedPreferences.getLatitude()));
                            bo.setLongitude(Double.valueOf(HobbySharedPreferences.getAltitude()));
                            bo.setPhotos(mPhotos);
                            mPresenter.uploadUserPhotos(bo);
                        }

                        if (isPrivate) {
                            privateL.add(0, new MyGalleryBean(serviceUrl, "", true, true));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    privateA.notifyDataSetChanged();
                                }
                            });

                        } else {
                            publicL.add(0, new MyGalleryBean(serviceUrl, "", false, true));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    publicA.notifyDataSetChanged();
                                }
                            });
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
                MMLog.e(String.valueOf(progress));
            }
        }, 4, 1);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // A new name for each capture, kept in photoName so that onActivityResult and onDestroy
        // can rebuild the same path.
        photoName = FileUtil.getImageName(this);
        Intent intentPhote = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentPhote.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        File out = new File(FileUtil.getPhotopath(photoName));
        // 获取文件的Uri
        if (Build.VERSION.SDK_INT >= 24) {
            // API 24 and above need a content URI from the app's FileProvider. Older versions take
            // a plain file URI.
            imageUri = FileProvider.getUriForFile(MyGalleryActivity.this, "com.gardabex.hobby.fileProvider", out);
        } else {
            imageUri = Uri.fromFile(out);
        }
        intentPhote.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intentPhote, ACTIVITY_RESULT_TAKE_PICTURE_CODE);
    }

    /**
     * 选择图片
     */
    private void chicePhoto() {
        // Opens the chooser with an empty preselection, up to 9 items and type 1. The result
        // returns under ACTIVITY_RESULT_CHOOSE_PICTURE_CODE.
        LinkedList<String> picDatas = new LinkedList<>();
        TransferImagesBean dataBean = new TransferImagesBean();
        dataBean.setSelectImagePah(picDatas);
        Intent intent = new Intent(this, ImageChooserActivity.class);
        intent.putExtra(TRANS_PIC_NUM, 9);
        intent.putExtra("images", dataBean);
        intent.putExtra("type", 1);
        startActivityForResult(intent, ACTIVITY_RESULT_CHOOSE_PICTURE_CODE);
    }

    /**
     * 选择视频
     */
    private void chiceVideo() {
        // Same chooser limited to 1 item with type 2. Its result returns under
        // ACTIVITY_RESULT_CHOOSE_VIDEO_CODE.
        LinkedList<String> picDatas = new LinkedList<>();
        TransferImagesBean dataBean = new TransferImagesBean();
        dataBean.setSelectImagePah(picDatas);
        Intent intent = new Intent(this, ImageChooserActivity.class);
        intent.putExtra(TRANS_PIC_NUM, 1);
        intent.putExtra("images", dataBean);
        intent.putExtra("type", 2);
        startActivityForResult(intent, ACTIVITY_RESULT_CHOOSE_VIDEO_CODE);
    }

    /*Android6.0动态授权*/
    private void requestPermissions() {
        // Each permission is checked on its own. If any is missing on API 23 or later, all three
        // are requested together and the popup waits for onRequestPermissionsResult.
        boolean permission1 = ActivityCompat.checkSelfPermission(this, perms[0]) == PackageManager.PERMISSION_GRANTED;
        boolean permission2 = ActivityCompat.checkSelfPermission(this, perms[1]) == PackageManager.PERMISSION_GRANTED;
        boolean permission3 = ActivityCompat.checkSelfPermission(this, perms[2]) == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (!permission1 || !permission2 || !permission3)) {
            ActivityCompat.requestPermissions(this, perms, permsRequestCode);
        } else {
            //有权限
            showBottomChooseDialog();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case permsRequestCode:
                // grantResults is read by position, in the order of perms.
                boolean permission1 = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean permission2 = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean permission3 = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                // The popup opens only when all three permissions are granted.
                if (permission1 && permission2 && permission3) {
                    //同意授权
                    showBottomChooseDialog();
                } else {
                    //禁止授权
                    if (ActivityCompat.shouldShowRequestPermissionRationale(MyGalleryActivity.this, permissions[0])
                            | ActivityCompat.shouldShowRequestPermissionRationale(MyGalleryActivity.this, permissions[1])
                            | ActivityCompat.shouldShowRequestPermissionRationale(MyGalleryActivity.this, permissions[2])) {
                        // If the system would still show a rationale for any of the three
                        // permissions, the same request is made again.
                        ActivityCompat.requestPermissions(this, perms, requestCode);
                    } else {
                        // When no rationale would be shown, the permissions are treated as denied
                        // for good, and this dialog offers to open the app's settings page.
                        AlertDialog dialog = new AlertDialog.Builder(this)
                                .setTitle("手动授权")
                                .setMessage("为了正常使用某些功能,请开启相机、读写手机存储权限")
                                .setCancelable(false)
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("手动授权", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // A package: URI for this app opens its system details
                                        // screen, where permissions can be switched on by hand.
                                        Uri uri = Uri.parse("package:" + getPackageName());
                                        Intent intent = new
                                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                        startActivity(intent);
                                    }
                                }).create();
                        dialog.show();


                    }
                }
                break;
        }
    }

    private void showBottomChooseDialog() {
        MMLog.i("照片总数量：" + photosSize);
        // photosSize gates the popup. -1 means the list never loaded, so a retry toast appears; 0
        // to 99 opens the popup at the bottom of srcollView; 100 or more shows the limit toast.
        // With 99 items, one more add is still allowed.
        if (photosSize != -1 && photosSize < 100) {
            popupWindow.showAtLocation(srcollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (photosSize == -1) {
            MainThreadPostUtils.toastLong("网络不给力，请稍后重试");
        } else {
            MainThreadPostUtils.toastLong("相册超出上传上限");
        }

    }

    @Override
    public void showUserPhoto(List<UploadPhotoBo.PhotosBean> beans) {
        // An empty result leaves both lists as they were, with their placeholders, and photosSize
        // becomes 0, which allows adding.
        photosSize = beans.size();
        if (!ValidatesUtil.isEmpty(beans)) {
            publicL.clear();
            privateL.clear();
            publicL.add(new MyGalleryBean("", "", false, false));
            privateL.add(new MyGalleryBean("", "", true, false));
            // Type 1 goes to the public grid with its video cover, and type 2 goes to the private
            // grid. Items of any other type are not shown.
            for (UploadPhotoBo.PhotosBean photosBean : beans) {
                if (photosBean.getType() == 1) {
                    publicL.add(new MyGalleryBean(photosBean.getPhoto(), photosBean.getVideoCover(), false, true));
                } else if (photosBean.getType() == 2) {
                    privateL.add(new MyGalleryBean(photosBean.getPhoto(), "", true, true));
                }
            }
            // The placeholder added first is moved to the end so that real items come first;
            // publicL [add, a, b] becomes [a, b, add]. A list holding only the placeholder keeps
            // it and is not notified.
            if (publicL.size() > 1) {
                publicL.remove(0);
                publicL.add(new MyGalleryBean("", "", false, false));
                publicA.notifyDataSetChanged();
            }
            if (privateL.size() > 1) {
                privateL.remove(0);
                privateL.add(new MyGalleryBean("", "", true, false));
                privateA.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void uploadResult() {
        // Contract callback after a commit. It resets the batch state so the next batch starts
        // from zero, adds one to photosSize, and posts a NuLLBean on EventBus for other
        // subscribers.
        MainThreadPostUtils.toast("上传成功");
        uploadPosition = 0;
        photosSize++;
        mPhotos.clear();
        EventBus.getDefault().post(new NuLLBean());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(UploadPhotoBo.PhotosBean bean) {
        // Runs on the main thread for each PhotosBean event. Both lists and adapters are rebuilt
        // with only their placeholders, rebound to the grids, and the full query is sent again, as
        // in initData.
        publicL = null;
        privateL = null;
        publicA = null;
        privateA = null;
        publicL = new ArrayList<>();
        privateL = new ArrayList<>();
        publicL.add(new MyGalleryBean("", "", false, false));
        privateL.add(new MyGalleryBean("", "", true, false));
        publicA = new MyGalleryAdapter(this, publicL, R.layout.item_my_gallery_layout);
        privateA = new MyGalleryAdapter(this, privateL, R.layout.item_my_gallery_layout);
        publicG.setAdapter(publicA);
        privateG.setAdapter(privateA);
        mPresenter.queryUserPhotos(1, 10000, AccountManager.getInstance().getAccount().id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUploadNvsVideo(UploadNvsVideoBean bean) {
        // Main-thread handler for an UploadNvsVideoBean event. It shows the dialog, then uploads
        // the event's file with its width and high values.
        ProgressDialogUtil.showProgressDialog(this, false);
        uploadVideo(bean.filePath, bean.width, bean.high);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
