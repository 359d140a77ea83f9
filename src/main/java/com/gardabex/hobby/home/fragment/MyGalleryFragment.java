/*
 * Shows the signed-in user's gallery as a grid and lets the user add photos and videos to it. Each
 * time the fragment becomes visible, the presenter query runs and its result arrives in
 * showUserPhoto, which refills the shared list publicL and the count photosSize; the adapter draws
 * each entry either as an image or as the add tile, and tapping the add tile runs the permission
 * check and then opens the bottom popup. Popup choices launch the camera, the image chooser, the
 * video chooser or a capture screen, and their results come back through onActivityResult, keyed
 * by request code. Images are compressed and then uploaded one by one, counted in uploadPosition
 * and collected in mPhotos until the batch is complete, while videos go through uploadVideo; both
 * end in mPresenter.uploadUserPhotos, whose success calls uploadResult. EventBus events rebuild
 * the grid or start the upload of a captured video.
 */
package com.gardabex.hobby.home.fragment;

import android.Manifest;
import android.app.Activity;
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
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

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
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.home.activity.GalleryDetailActivity;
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
public class MyGalleryFragment extends HobbyBaseFragment<MyGalleryContract.Presenter>
        implements MyGalleryContract.View {

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to tell
     * the camera, image chooser and video chooser results apart, so each must stay distinct from
     * the others and from the literal 10021 handled there.
     */
    private static final int ACTIVITY_RESULT_TAKE_PICTURE_CODE = 0;
    private static final int ACTIVITY_RESULT_CHOOSE_PICTURE_CODE = 1;
    private static final int ACTIVITY_RESULT_CHOOSE_VIDEO_CODE = 2;
    /**
     * Result code whose reply carries a flag that sends the user on to the gallery chooser or the
     * camera.
     */
    private static final int ACTIVITY_RESULT_PHOTO_CODE = 5;
    /**
     * Result code for a recorded video whose reply carries the video's URL and thumbnail as
     * extras.
     */
    private static final int ACTIVITY_RESULT_TAKE_VEDIO_CODE = 1003;
    public static final String AVATAR_PATH = "avatar";
    /**
     * Same text as the "picNum" extra key that chicePhoto and chiceVideo send to set how many
     * items may be picked.
     */
    public static final String TRANS_PIC_NUM = "picNum";
    /**
     * Request code for the permission request; onRequestPermissionsResult matches it through the
     * literal 101, so the two must agree.
     */
    private static final int permsRequestCode = 101;

    @BindView(R.id.publicP)
    MyGridView publicG;
    /**
     * Shows the item count from the server in parentheses; set in showUserPhoto.
     */
    @BindView(R.id.photoSize)
    TextView photoSize;
    /**
     * Backing list for the grid, shared with publicA; every change is followed by
     * notifyDataSetChanged so the grid redraws, and refresh replaces both the list and the
     * adapter.
     */
    private ArrayList<MyGalleryBean> publicL;
    private MyGalleryAdapter publicA;
    /**
     * Name of the file the camera writes into; set by takePhoto, read again when the camera result
     * arrives, and used in onDestroyView to delete that file.
     */
    private String photoName = "";
    /**
     * Output location handed to the camera: a FileProvider content Uri on Android 7.0 and later, a
     * file Uri before that.
     */
    private Uri imageUri;
    private CustomPopupWindow popupWindow;
    @BindView(R.id.srcollView)
    NestedScrollView srcollView;

    Unbinder unbinder;
    /**
     * URL of the image that finished uploading most recently; it is added to the grid at position
     * 0.
     */
    private String serviceUrl = "";
    /**
     * Paths of the compressed images made for upload; onDestroyView deletes each one.
     */
    private List<String> tempPhotoPath = new ArrayList<>();
    private List<UploadPhotoBo.PhotosBean> photosBeans;

    /**
     * Entries of the current image batch; uploadPic appends one per successful upload and
     * publishes the list once the batch is complete; cleared at each batch start and in
     * uploadResult.
     */
    List<UploadPhotoBo.PhotosBean> mPhotos = new ArrayList<>();
    /**
     * Item count from the last query, -1 until showUserPhoto has run; showBottomChooseDialog will
     * not open the popup while it is -1 or 100 or more.
     */
    private int photosSize = -1;
    private String videoThumbnail;
    private String videoUrl;
    /**
     * Number of successful image uploads in the current batch; uploadPic compares it with the
     * batch size.
     */
    private int uploadPosition;
    /**
     * Order matters: requestPermissions and onRequestPermissionsResult read camera, read-storage
     * and write-storage at indexes 0, 1 and 2.
     */
    private String[] perms = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected int initContentView() {
        return R.layout.fragment_my_gallery;
    }

    @Override
    public MyGalleryContract.Presenter initPresenter() {
        return new MyGalleryPresenter(getActivity(), this);
    }

    /**
     * Binds the views, registers for EventBus events (unregistered in onDestroyView), seeds the
     * grid with only the blank placeholder entry so the add tile shows before any data arrives,
     * and wires the popup's buttons.
     */
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, contentView);
        EventBus.getDefault().register(this);
        publicG.setFocusable(false);
        publicL = new ArrayList<>();
        publicL.add(new MyGalleryBean("", "", false, false));
        publicA = new MyGalleryAdapter(getActivity(), publicL, R.layout.item_my_gallery_layout);
        publicG.setAdapter(publicA);

        popupWindow = new CustomPopupWindow(getActivity());
        popupWindow.setVideoBtnVisiblity(View.VISIBLE);
        // Every button closes the popup. The photo, video-choice and image-select buttons launch
        // their screens before closing it, while the video-capture button closes it first and
        // passes enterType 0 to the capture screen.
        popupWindow.setOnItemClickListener(new CustomPopupWindow.OnItemClickListener() {
            @Override
            public void setOnItemClick(View v) {
                switch (v.getId()) {
                    case R.id.id_btn_take_vedio:
                        popupWindow.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putInt("enterType", 0);
                        readyGo(NvsCaptureActivity.class,bundle);
                        break;
                    case R.id.id_btn_take_photo:
                        takePhoto();
                        popupWindow.dismiss();
                        break;
                    case R.id.id_btn_choice_video:
                        chiceVideo();
                        popupWindow.dismiss();
                        break;
                    case R.id.id_btn_select:
                        chicePhoto();
                        popupWindow.dismiss();
                        break;
                    case R.id.id_btn_cancelo:
                        popupWindow.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Reloads the whole gallery each time the fragment becomes visible: page 1 with a page size of
     * 10000 for the current account; the answer arrives in showUserPhoto and also sets photosSize.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            mPresenter.queryUserPhotos(1, 10000, AccountManager.getInstance().getAccount().id);
        }
    }

    /**
     * Deletes each temporary file this screen may have made: the shared recording and
     * compressed-video paths, each compressed image, and the camera output file. Each step is
     * skipped when its path or list is empty; unregistering here pairs with the registration in
     * onInflated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ignores a tap that NoDoubleClickUtils reports as a double click, then opens the detail
     * screen with the tapped grid index.
     */
    @OnItemClick(R.id.publicP)
    void onItemClickPublic(int position) {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            readyGo(GalleryDetailActivity.class, bundle);
        }
    }

    /**
     * Dispatches by request code. Camera and chooser results lead to compression and upload; video
     * results lead to editing, to upload, or straight to publishing; code 5 only launches the
     * camera or the chooser again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case ACTIVITY_RESULT_TAKE_PICTURE_CODE: //拍照

                // The camera writes into the file named by photoName, so compression and upload
                // run only when that file has content.
                if (FileUtil.getFileSize(FileUtil.getPhotopath(photoName)) > 0) {
                    // Starts a new single-image batch: the counter and the pending list begin
                    // empty, so uploadPic publishes after one success.
                    uploadPosition = 0;
                    mPhotos.clear();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Compression runs on a new thread rather than on the calling thread.
                            FileUtil.lubanImageZIP(getActivity(), FileUtil.getPhotopath(photoName), 3,
                                    new FileUtil.LubanCallbackLisener() {
                                        @Override
                                        public void onStart() {
                                            ProgressDialogUtil.showProgressDialog(getActivity(), false);
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            // The rotation angle is read from the original camera
                                            // file. When it is not 0, the compressed copy is
                                            // decoded, rotated by that angle and saved over its
                                            // own path before upload.
                                            int angle = FileUtil.readPictureDegree(FileUtil.getPhotopath(photoName));
                                            MMLog.e("图片旋转角度=" + angle);
                                            if (angle != 0) {
                                                Bitmap rotate = FileUtil.rotaingImageView(angle, BitmapFactory.decodeFile(file.getPath()));
                                                FileUtil.saveScalePhoto(file.getPath(), rotate);
                                            }
                                            tempPhotoPath.add(file.getPath());
                                            // Batch size 1: the first successful upload publishes
                                            // the batch.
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
            case ACTIVITY_RESULT_CHOOSE_PICTURE_CODE://选择图片
                // -1 is the value of Activity.RESULT_OK; the chooser returns the picked paths in a
                // TransferImagesBean under the "finishAcitity" extra.
                if (-1 == resultCode && data != null) {
                    Serializable result = data.getSerializableExtra("finishAcitity");
                    if (result != null) {
                        TransferImagesBean dataBean = (TransferImagesBean) result;
                        final LinkedList<String> tempStrs = dataBean.getSelectImagePath();

                        // Unlike the camera path, which shows the dialog in onStart, this path
                        // shows it before the compression thread starts.
                        ProgressDialogUtil.showProgressDialog(getActivity(), false);
                        uploadPosition = 0;
                        mPhotos.clear();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                FileUtil.lubanImageZIP(getActivity(), tempStrs, 3,
                                        new FileUtil.LubanCallbackLisener() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                tempPhotoPath.add(file.getPath());
                                                // Each compressed file is uploaded with the number
                                                // of picked paths as the batch size, so publishing
                                                // waits for that many successful uploads; e.g.
                                                // picking 3 images sends one request with 3 entries
                                                // after the third success.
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
                if (-1 == resultCode && data != null) {
                    Serializable video = data.getSerializableExtra("finishAcitity");
                    if (video != null) {
                        TransferImagesBean dataBean = (TransferImagesBean) video;
                        final LinkedList<String> tempStrs = dataBean.getSelectImagePath();
                        // Only the first picked path is used; the chooser was opened with a limit
                        // of 1.
                        MMLog.e(tempStrs.get(0));
                        // getVideoTime is compared in milliseconds with both bounds inclusive, so
                        // a 30000 ms clip goes to editing while a 4000 or 46000 ms clip gets the
                        // toast.
                        if ((FileUtil.getVideoTime(tempStrs.get(0)) >= 5 * 1000) && FileUtil.getVideoTime(tempStrs.get(0)) <= 45 * 1000) {
                            // 视频时长限制在 5-45 秒
                            ArrayList<String> clipPath = new ArrayList<>();
                            clipPath.add(tempStrs.get(0));
                            EditVideoActivity.actionStart(getActivity(), clipPath);
                        } else {
                            MainThreadPostUtils.toastLong("视频小于5秒或者大于45秒，请重新选择！");
                        }
                    }
                }
                break;
            case ACTIVITY_RESULT_TAKE_VEDIO_CODE:// 视频录制完成根据种类处理

                // The reply already holds the video's URL and thumbnail, so the entry is published
                // with type 2 and width and height 0 without any file upload here, and the
                // thumbnail goes to the top of the grid.
                if (data != null) {
                    videoThumbnail = data.getStringExtra("videoThumbnail");
                    videoUrl = data.getStringExtra("videoUrl");

                    UploadPhotoBo bo = new UploadPhotoBo();
                    bo.setCity(HobbySharedPreferences.getKeyGaodeCity());
                    // Latitude comes from getLatitude and longitude from getAltitude; every
                    // publish request in this class fills the same three location fields.
                    bo.setLatitude(Double.valueOf(HobbySharedPreferences.getLatitude()));
                    bo.setLongitude(Double.valueOf(HobbySharedPreferences.getAltitude()));
                    List<UploadPhotoBo.PhotosBean> photosBeans = new ArrayList<>();
                    photosBeans.add(new UploadPhotoBo.PhotosBean(videoUrl, 2,
                            1, videoThumbnail, 0, 0));
                    bo.setPhotos(photosBeans);

                    mPresenter.uploadUserPhotos(bo);

                    publicL.add(0, new MyGalleryBean(videoThumbnail, "", false, true));
                    publicA.notifyDataSetChanged();

                }
                break;
            case ACTIVITY_RESULT_PHOTO_CODE:
                // Leaves onActivityResult at once on cancel or missing data; the flag "galary"
                // opens the image chooser again and "camera" opens the camera again, and any other
                // value does nothing.
                if (Activity.RESULT_OK != resultCode || data == null) {
                    return;
                }
                String flag = data.getStringExtra("finishAcitity");
                if ("galary".equals(flag)) {
                    chicePhoto();
                } else if ("camera".equals(flag)) {
                    takePhoto();
                }

                break;
            // Recording written to BaseApplication.tempPath: it is kept only if longer than 5000
            // ms (strictly), then compressed to videoCompressedPath and uploaded. A cancelled or
            // too short recording has its file deleted.
            case 10021://视频录制完成根据种类处理

                if (Activity.RESULT_OK == resultCode) {

                    if (FileUtil.getFileSize(BaseApplication.tempPath) > 0) {

                        if (FileUtil.getVideoTime(BaseApplication.tempPath) > 5000) {
                            ProgressDialogUtil.showProgressDialog(getActivity(), false);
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
                                    if (type == -1) {
                                        MainThreadPostUtils.toast("视频压缩失败");
                                    } else {
                                        MMLog.e("视频大小不满足压缩条件，重新上传");
                                        ProgressDialogUtil.showProgressDialog(MyGalleryFragment.this.getActivity(), false);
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
     * 显示用户照片
     */
    @Override
    public void showUserPhoto(List<UploadPhotoBo.PhotosBean> photosBeans) {

        // Rebuilds the grid from the server list. The count label shows every returned entry, but
        // only entries whose getType() is 1 become cells, and an empty list leaves the grid
        // untouched.
        photosSize = photosBeans.size();
        photoSize.setText("(" + photosSize + ")");
        if (!ValidatesUtil.isEmpty(photosBeans)) {
            publicL.clear();
            publicL.add(new MyGalleryBean("", "", false, false));
            for (UploadPhotoBo.PhotosBean photosBean : photosBeans) {
                if (photosBean.getType() == 1) {
                    publicL.add(new MyGalleryBean(photosBean.getPhoto(), photosBean.getVideoCover(), false, true));
                }
            }

            // The placeholder was added first; once at least one cell follows it, it is moved to
            // the end, e.g. two type-1 entries give [a, b, add tile].
            if (publicL.size() > 1) {
                publicL.remove(0);
                publicL.add(new MyGalleryBean("", "", false, false));
                publicA.notifyDataSetChanged();
            }

        }

    }

    /**
     * 图片/视频上传成功回调
     */
    @Override
    public void uploadResult() {
        // Runs after the presenter's publish request succeeds. It clears the batch state so the
        // next upload starts from zero, adds 1 to photosSize for the 100-item check in
        // showBottomChooseDialog, and posts a NuLLBean event.
        MainThreadPostUtils.toast("上传成功");
        uploadPosition = 0;
        photosSize = photosSize + 1;
        mPhotos.clear();
        EventBus.getDefault().post(new NuLLBean());
    }

    /**
     * This private overload calls the framework's requestPermissions(String[], int). It asks for
     * all three permissions only on API 23 or higher when any of them is missing; otherwise it
     * opens the popup at once. The answer arrives in onRequestPermissionsResult.
     */
    private void requestPermissions() {
        boolean cameraPermission = ActivityCompat.checkSelfPermission(getActivity(), perms[0]) == PackageManager.PERMISSION_GRANTED;
        boolean readStoragePermission = ActivityCompat.checkSelfPermission(getActivity(), perms[1]) == PackageManager.PERMISSION_GRANTED;
        boolean writeStoragePermission = ActivityCompat.checkSelfPermission(getActivity(), perms[2]) == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= 23 && !(cameraPermission && readStoragePermission && writeStoragePermission)) {
            requestPermissions(perms, permsRequestCode);
        } else {
            showBottomChooseDialog();
        }
    }

    /**
     * The parameter hides the field of the same name. grantResults is read at the same indexes as
     * perms, because the request passed that array. When all three are granted the popup opens;
     * otherwise, if the system still allows a rationale for any of them, the request is repeated,
     * and if not, a dialog offers to open this app's settings page.
     */
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        switch (permsRequestCode) {
            case 101:
                boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean readStorageAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean writeStorageAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                if (cameraAccepted && readStorageAccepted && writeStorageAccepted) {
                    showBottomChooseDialog();
                } else {
                    // The non-short-circuit | evaluates all three rationale checks, and any true
                    // one is enough to ask again.
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])
                            | ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[1])
                            | ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[2]);
                    if (showRationale) {
                        requestPermissions(perms, permsRequestCode);
                    } else {
                        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                                .setTitle("手动授权")
                                .setMessage("为了正常使用某些功能,请开启相机、读写手机存储权限")
                                .setCancelable(false)
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("手动授权", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                        startActivity(intent);
                                    }
                                }).create();
                        dialog.show();
                    }
                }
                break;
        }

    }

    /**
     * Makes a fresh file name, points the camera at that file and waits for
     * ACTIVITY_RESULT_TAKE_PICTURE_CODE. From Android 7.0 (N), passing a file Uri to another app
     * throws FileUriExposedException, so there a FileProvider content Uri is used, whose authority
     * must match the app's declared provider.
     */
    private void takePhoto() {
        photoName = FileUtil.getImageName(getActivity());
        //拍照
        Intent intentPhote = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentPhote.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        File out = new File(FileUtil.getPhotopath(photoName));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(getActivity(), "com.gardabex.hobby.fileProvider", out);
        } else {
            imageUri = Uri.fromFile(out);
        }
        intentPhote.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intentPhote, ACTIVITY_RESULT_TAKE_PICTURE_CODE);
    }

    /**
     * Opens the chooser in image mode (type 1) with an empty preselection and a limit of 9; the
     * result returns under ACTIVITY_RESULT_CHOOSE_PICTURE_CODE.
     */
    private void chicePhoto() {
        LinkedList<String> picDatas = new LinkedList<>();
        TransferImagesBean dataBean = new TransferImagesBean();
        dataBean.setSelectImagePah(picDatas);
        Intent intent = new Intent(getActivity(), ImageChooserActivity.class);
        intent.putExtra("picNum", 9);
        intent.putExtra("images", dataBean);
        intent.putExtra("type", 1);
        startActivityForResult(intent, ACTIVITY_RESULT_CHOOSE_PICTURE_CODE);
    }

    /**
     * Opens the same chooser in video mode (type 2) with a limit of 1; the result returns under
     * ACTIVITY_RESULT_CHOOSE_VIDEO_CODE.
     */
    private void chiceVideo() {
        LinkedList<String> picDatas = new LinkedList<>();
        TransferImagesBean dataBean = new TransferImagesBean();
        dataBean.setSelectImagePah(picDatas);
        Intent intent = new Intent(getActivity(), ImageChooserActivity.class);
        intent.putExtra("picNum", 1);
        intent.putExtra("images", dataBean);
        intent.putExtra("type", 2);
        startActivityForResult(intent, ACTIVITY_RESULT_CHOOSE_VIDEO_CODE);
    }

    /**
     * Uploads one video file. On status 0 it publishes the video through the presenter with the
     * server's video key, image key and the given size, and puts a thumbnail at the top of the
     * grid. A null response is only logged.
     */
    private void uploadVideo(String videoPath, final int videoWidth, final int videoHeight) {
        MMLog.e("uploadVideo " + videoWidth + " " + videoHeight);
        RetrofitClient.getInstance()
                .upLoadFile(UploadFileApi.UPLOAD_FILE_URL, new File(videoPath),
                        new FileUploadObserver<BaseBean<UploadReq>>() {
                            @Override
                            public void onUploadSuccess(BaseBean<UploadReq> responseBody) {
                                if (responseBody == null) {
                                    MMLog.e("responseBody null");
                                    return;
                                }
                                MMLog.e(GsonUtils.getGson().toJson(responseBody));
                                if (responseBody.status == 0) {

                                    // The thumbnail URL is the video URL with every "mp4" replaced
                                    // by "jpg", e.g. "x/v.mp4" becomes "x/v.jpg".
                                    videoThumbnail = responseBody.body.getVideo().url.replace("mp4", "jpg");
                                    UploadPhotoBo bo = new UploadPhotoBo();
                                    bo.setCity(HobbySharedPreferences.getKeyGaodeCity());
                                    bo.setLatitude(Double.valueOf(HobbySharedPreferences.getLatitude()));
                                    bo.setLongitude(Double.valueOf(HobbySharedPreferences.getAltitude()));
                                    List<UploadPhotoBo.PhotosBean> photosBeans = new ArrayList<>();
                                    photosBeans.add(new UploadPhotoBo.PhotosBean(responseBody.body.getVideo().key, 2,
                                            1, responseBody.body.getImage().key, videoWidth, videoHeight));
                                    bo.setPhotos(photosBeans);

                                    mPresenter.uploadUserPhotos(bo);

                                    publicL.add(0, new MyGalleryBean(videoThumbnail, "", false, true));
                                    publicA.notifyDataSetChanged();
                                } else {
                                    MainThreadPostUtils.toast("视频上传失败，请检查网络连接");
                                    ProgressDialogUtil.dismissProgressDialog();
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
     * Uploads one compressed image as part of a batch of size images; position is not read. Each
     * successful upload adds a grid cell at once, but publishing waits until uploadPosition
     * reaches size, e.g. with size 2 the first success only adds a cell and the second sends both
     * entries.
     */
    private void uploadPic(File photoPath, final int position, final int size) {
        RetrofitClient.getInstance()
                .upLoadFile(UploadFileApi.UPLOAD_FILE_URL, photoPath,
                        new FileUploadObserver<BaseBean<UploadReq>>() {
                            @Override
                            public void onUploadSuccess(BaseBean<UploadReq> responseBody) {
                                if (responseBody == null) {
                                    MMLog.e("responseBody null");
                                    return;
                                }
                                MMLog.e(GsonUtils.getGson().toJson(responseBody));

                                if (responseBody.status == 0) {
                                    // uploadPosition is reset to 0 when a batch starts and in
                                    // uploadResult.
                                    uploadPosition++;
                                    serviceUrl = responseBody.body.getImage().url;
                                    String urlKey = responseBody.body.getImage().key;
                                    MMLog.e("imageUrl--------------" + serviceUrl + " uploadPosition:" + uploadPosition + "size:" + size);
                                    MMLog.e("urlKey--------------" + urlKey);

                                    mPhotos.add(new UploadPhotoBo.PhotosBean(urlKey, 1, 1, "", 0, 0));
                                    if (uploadPosition == size) {
                                        UploadPhotoBo bo = new UploadPhotoBo();
                                        bo.setCity(HobbySharedPreferences.getKeyGaodeCity());
                                        bo.setLatitude(Double.valueOf(HobbySharedPreferences.getLatitude()));
                                        bo.setLongitude(Double.valueOf(HobbySharedPreferences.getAltitude()));
                                        bo.setPhotos(mPhotos);
                                        mPresenter.uploadUserPhotos(bo);

                                    }
                                    publicL.add(0, new MyGalleryBean(serviceUrl, "", false, true));
                                    publicA.notifyDataSetChanged();

                                } else {
                                    // A non-zero status or a failed upload closes the dialog and
                                    // leaves uploadPosition below size for this batch.
                                    ProgressDialogUtil.dismissProgressDialog();
                                    MainThreadPostUtils.toastLong("图片上传失败，请检查网络是否可用~");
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
     * Opens the add popup at the bottom of the scroll view only when the count is known and below
     * 100, e.g. 99 opens it while 100 shows the limit toast; -1 means the gallery query has not
     * returned yet.
     */
    private void showBottomChooseDialog() {
        MMLog.i("照片总数量：" + photosSize);
        if (photosSize == -1) {
            MainThreadPostUtils.toastLong("网络不给力，请稍后重试");
        } else if (photosSize < 100) {
            popupWindow.showAtLocation(srcollView,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                    0, 0);
        } else {
            MainThreadPostUtils.toastLong("相册超出上传上限");
        }
    }

    /**
     * Grid adapter over publicL; an entry with isJudgeTag() true is shown as an image, and any
     * other entry as the add tile.
     */
    public class MyGalleryAdapter extends CommonAdapter<MyGalleryBean> {
        public MyGalleryAdapter(Context context, List<MyGalleryBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, MyGalleryBean myGalleryBean) {
            FrameLayout contentLayout = holder.getView(R.id.content_layout);
            ImageView imageView = holder.getView(R.id.bg_img);


            if (myGalleryBean.isJudgeTag()) {
                // Private items show a fixed drawable; all other items load through Glide.
                if (myGalleryBean.isPrivate()) {
                    imageView.setImageResource(R.drawable.ic_my_gallery_private);
                } else {

                    // 将图片显示到指定的控件中
                   Glide.with(getActivity()).load(ValidatesUtil.isEmpty(myGalleryBean.getUploadImageName()) ? myGalleryBean.getImgUrl() : myGalleryBean.getImgUrl().replace("mp4", "jpg"))
                                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                     .transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 4)).into(imageView);
                }
                contentLayout.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            }
            // The listener is set on every cell's content layout, but only the add tile has that
            // layout visible. SDK_INT > 22 is the same API 23 threshold that requestPermissions
            // checks.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT > 22) {
                        requestPermissions();
                    } else {
                        showBottomChooseDialog();
                    }
                }
            });
        }
    }

    /**
     * 重新加载照片墙
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(UploadPhotoBo.PhotosBean bean) {
        // Runs on the main thread for each posted PhotosBean. It replaces the list and the adapter
        // with a grid holding only the placeholder, then queries again so showUserPhoto refills
        // it.
        publicL = null;
        publicA = null;

        publicL = new ArrayList<>();
        publicL.add(new MyGalleryBean("", "", false, false));
        publicA = new MyGalleryAdapter(getActivity(), publicL, R.layout.item_my_gallery_layout);
        publicG.setAdapter(publicA);

        mPresenter.queryUserPhotos(1, 10000, AccountManager.getInstance().getAccount().id);
    }

    /**
     * 上传视频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUploadNvsVideo(UploadNvsVideoBean bean) {
        // Upload request from the capture flow, delivered on the main thread: shows the dialog,
        // then uploads the file with its width and height, which go into the published entry.
        ProgressDialogUtil.showProgressDialog(getActivity(), false);
        uploadVideo(bean.filePath, bean.width, bean.high);
    }

    /**
     * Only calls the superclass; no state in this fragment is rebuilt on a configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
