/*
 * Runs the first step of vehicle certification: the user takes or picks one image, which is
 * compressed, saved under a fresh local name, shown in iv_upload and uploaded, and the key
 * returned by the upload is stored in serviceUrl. Tapping the upload view first checks camera and
 * storage permissions on API 23 and up, then opens PickPhotoesActivity, whose "galary" or "camera"
 * reply leads to ImageChooserActivity or the system camera through onActivityResult. Next shows a
 * toast while serviceUrl is empty; otherwise a confirm dialog sends carBean and serviceUrl on to
 * UserCarCertifySetup2Activity. An AcyFinishBean event on EventBus closes this screen, so the
 * register call in initView and the unregister call in onDestroy must stay paired.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.ImageChooserActivity;
import com.gardabex.hobby.account.activity.PickPhotoesActivity;
import com.gardabex.hobby.account.bean.TransferImagesBean;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.bean.CarBean;
import com.gardabex.hobby.home.bean.userinfo.AcyFinishBean;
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

import java.io.File;
import java.io.Serializable;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCarCertifySetup1Activity extends HobbyBaseActivity {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.car_icon)
    ImageView car_icon;
    @BindView(R.id.iv_upload)
    ImageView iv_upload;
    @BindView(R.id.car_name)
    TextView car_name;
    @BindView(R.id.btn_next)
    ImageView btn_next;


    /**
     * Vehicle read from the "carBean" intent extra; it fills the icon and name and is forwarded
     * unchanged to step two.
     */
    private CarBean carBean;

    /**
     * 传递照片页面信息
     */
    public static final String AVATAR_PATH = "avatar";
    /**
     * Camera output location set by takePhoto: a FileProvider content URI on API 24 and up, a
     * plain file URI below.
     */
    private Uri imageUri;
    /**
     * 获取原始图片
     */
    private static final int ACTIVITY_RESULT_TAKE_PICTURE_CODE = 0;
    /**
     * Extra key for the number of images the chooser is asked for; chicePhoto passes 1.
     */
    public static final String TRANS_PIC_NUM = "picNum";
    /**
     * 获取本地图片
     */
    private static final int ACTIVITY_RESULT_CHOOSE_PICTURE_CODE = 1;
    /**
     * 获取选择相册或相机的选择结果
     */
    private static final int ACTIVITY_RESULT_PHOTO_CODE = 5;


    /**
     * photoName carries the camera's target name from takePhoto to the result and is then replaced
     * by the name of the compressed copy; photoPath is always derived from it through
     * FileUtil.getPhotopath.
     */
    private String photoName = "";
    private String photoPath = "";

    /**
     * Empty until an upload succeeds; Next refuses to continue while it is empty.
     */
    private String serviceUrl= "";

    @Override
    protected int initContentView() {
        return R.layout.activity_user_car_certify_setup_1;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Needed so the AcyFinishBean posted by step two after submission also closes this screen.
        EventBus.getDefault().register(this);

        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("上传行驶证照片");
    }

    @Override
    protected void initData() {
        // getExtras() must be non-null here; carBean itself may be absent and is checked before
        // use.
        carBean = (CarBean) getIntent().getExtras().getSerializable("carBean");
        if (!ValidatesUtil.isNull(carBean)) {
            Glide.with(UserCarCertifySetup1Activity.this).load(carBean.getIcon()).into(car_icon);
            car_name.setText(carBean.getName());
        }
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }


    @OnClick({R.id.iv_title_left, R.id.iv_upload, R.id.btn_next})
    public void onViewClicked(View view) {
        // A tap that NoDoubleClickUtils flags as a repeat is dropped before any branch runs.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_upload:
                // SDK_INT > 22 means API 23 and up, where permissions are granted at runtime;
                // older versions go straight to the picker.
                if (Build.VERSION.SDK_INT > 22) {
                    requestPermissions();
                } else {
                    showBottomChooseDialog();
                }
                break;
            case R.id.btn_next:
                // Next is blocked until an upload has set serviceUrl; the dialog's OK callback
                // then passes carBean and serviceUrl to step two.
                if(ValidatesUtil.isEmpty(serviceUrl)){
                    MainThreadPostUtils.toast("请按提示上传图片！");
                }else{
                    Utils.showCertifyCarConfirmDialog(UserCarCertifySetup1Activity.this, "请确认您已按示例标准上传", new Utils.ClickCallBack() {
                        @Override
                        public void okBtnOnclickLisener() {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("carBean", carBean);
                            bundle.putString("serviceUrl",serviceUrl);
                            readyGo(UserCarCertifySetup2Activity.class,bundle);
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTIVITY_RESULT_TAKE_PICTURE_CODE// 拍照完成
                    :
                try {
                    // The camera wrote its full-size image to the file named by photoName, so it
                    // must be compressed before photoName is overwritten just below; the scaled
                    // copy, not the original, is what gets uploaded. Exceptions and
                    // OutOfMemoryError are only printed.
                    Bitmap bitmap = FileUtil
                            .compressImages(FileUtil.getPhotopath(photoName));
                    if (bitmap != null) {
                        photoName = FileUtil.getImageName(UserCarCertifySetup1Activity.this);
                        photoPath = FileUtil.getPhotopath(photoName);
                        FileUtil.saveScalePhoto(photoPath, bitmap);
                        iv_upload.setImageBitmap(bitmap);
                        ProgressDialogUtil.showProgressDialog(this,
                                false);
                        uploadHeadPic(photoPath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError error) {
                    error.printStackTrace();
                }
                break;
            case ACTIVITY_RESULT_CHOOSE_PICTURE_CODE://图库选择相册
                // -1 is Activity.RESULT_OK; a cancelled chooser or a missing "finishAcitity" extra
                // changes nothing.
                if (-1 == resultCode) {
                    if (data != null) {
                        Serializable result = data
                                .getSerializableExtra("finishAcitity");
                        if (result != null) {
                            TransferImagesBean dataBean = (TransferImagesBean) result;
                            LinkedList<String> tempStrs = dataBean.getSelectImagePath();
                            try {
                                // 返回的是多选图片
                                for (int i = 0; i < tempStrs.size(); i++) {
                                    // Each returned path runs the same compress, save, preview and
                                    // upload sequence as the camera case.
                                    Bitmap subBitmap = FileUtil.compressImages(tempStrs.get(i));
                                    if (subBitmap != null) {
                                        photoName = FileUtil.getImageName(UserCarCertifySetup1Activity.this);
                                        photoPath = FileUtil.getPhotopath(photoName);
                                        FileUtil.saveScalePhoto(photoPath, subBitmap);
                                        iv_upload.setImageBitmap(subBitmap);
                                        ProgressDialogUtil
                                                .showProgressDialog(this,
                                                        false);
                                        uploadHeadPic(photoPath);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } catch (OutOfMemoryError error) {
                                error.printStackTrace();
                            }
                        }
                    }
                }
                break;
            // PickPhotoesActivity returns its choice as a string under "finishAcitity": "galary"
            // opens the image chooser, "camera" starts the camera, and any other value is ignored.
            case ACTIVITY_RESULT_PHOTO_CODE:
                if (-1 == resultCode) {
                    if (data != null) {
                        String flag = data.getStringExtra("finishAcitity");
                        if ("galary".equals(flag)) {
                            chicePhoto();
                        } else if ("camera".equals(flag)) {
                            takePhoto();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 功能描述：获取原始未压缩图片
     */
    private void takePhoto() {
        // A fresh name is chosen before launch so that onActivityResult can find the captured file
        // under the same name.
        photoName = FileUtil.getImageName(UserCarCertifySetup1Activity.this);
        Intent intentPhote = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        intentPhote.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        File out = new File(FileUtil.getPhotopath(photoName));
        // getUriForFile(@NonNull Context context, @NonNull String authority,@NonNull File file)，第二个参数一定要跟Manifest中provider的authorities一致
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(UserCarCertifySetup1Activity.this, "com.gardabex.hobby.fileProvider", out);
        } else {
            imageUri = Uri.fromFile(out);
        }
        intentPhote.putExtra(MediaStore.EXTRA_OUTPUT, imageUri); // 传递路径
        startActivityForResult(intentPhote,
                ACTIVITY_RESULT_TAKE_PICTURE_CODE);
    }

    /**
     * 功能描述：从图库中获得本地图片
     */
    private void chicePhoto() {
        // An empty selection list is sent in a TransferImagesBean under "images"; the chooser's
        // reply comes back as a TransferImagesBean under "finishAcitity".
        LinkedList<String> picDatas = new LinkedList<String>();
        TransferImagesBean dataBean = new TransferImagesBean();
        dataBean.setSelectImagePah(picDatas);
        Intent intent = new Intent(UserCarCertifySetup1Activity.this,
                ImageChooserActivity.class);
        intent.putExtra(TRANS_PIC_NUM, 1);
        intent.putExtra("images", dataBean);
        startActivityForResult(intent, ACTIVITY_RESULT_CHOOSE_PICTURE_CODE);
    }

    /**
     * 上传图片
     *
     * @param photoPath 本地图片路径
     */
    private void uploadHeadPic(String photoPath) {
        // Clearing serviceUrl first keeps Next blocked while this upload is still running.
        serviceUrl = "";
        // The success callback treats status 0 as the only success; any other status or a
        // throwable clears the dialog and leaves serviceUrl empty.
        RetrofitClient.getInstance().upLoadFile(
                UploadFileApi.UPLOAD_FILE_URL, new File(photoPath), new
                        FileUploadObserver<BaseBean<UploadReq>>() {
                            @Override
                            public void onUploadSuccess(BaseBean<UploadReq> responseBody) {
                                if (responseBody == null) {
                                    MMLog.e("responseBody null");
                                } else {
                                    MMLog.e(GsonUtils.getGson().toJson(responseBody));
                                    if (responseBody.status == 0) {// 上传成功
                                        ProgressDialogUtil
                                                .dismissProgressDialog();
                                        // The key from the response body is what step two receives
                                        // as serviceUrl.
                                        serviceUrl = responseBody.body.getImage().key;
                                        MMLog.e("urlkey" + "--------------" + serviceUrl);
                                    } else {
                                        ProgressDialogUtil
                                                .dismissProgressDialog();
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
                            public void onProgress(int p) {
                                // Progress is only logged; nothing on screen reflects it.
                                MMLog.e(String.valueOf(p));

                            }

                        }, 5, 1);

    }

    /**
     * Matched by the literal case 101 in onRequestPermissionsResult, so both must change together.
     */
    private static final int permsRequestCode = 101;
    /**
     * Index order camera, read, write is relied on in requestPermissions and in
     * onRequestPermissionsResult.
     */
    private String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 运行时申请相机和读写存储权限
     */
    private void requestPermissions() {
        boolean cameraP = (ActivityCompat.checkSelfPermission(this, perms[0]) == PackageManager.PERMISSION_GRANTED);
        boolean readStorageP = (ActivityCompat.checkSelfPermission(this, perms[1]) == PackageManager.PERMISSION_GRANTED);
        boolean writeStorageP = (ActivityCompat.checkSelfPermission(this, perms[2]) == PackageManager.PERMISSION_GRANTED);

        // If all three permissions are already granted, the picker opens at once without a
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (!cameraP || !readStorageP || !writeStorageP)) {
            ActivityCompat.requestPermissions(this, perms, permsRequestCode);
        } else {
            showBottomChooseDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        switch (permsRequestCode) {
            case 101:
                // If the request is interrupted, grantResults is empty and the request is ignored.
                if (grantResults.length == 0) {
                    break;
                }
                // Indices 0 to 2 follow the order of perms, because that same array was requested.
                boolean cameraAccepted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
                boolean readStorageAccepted = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
                boolean writeStorageAccepted = (grantResults[2] == PackageManager.PERMISSION_GRANTED);

                if (cameraAccepted && readStorageAccepted && writeStorageAccepted) {
                    showBottomChooseDialog();
                } else {
                    //拒绝后的二次提示

                    boolean cameraFlag = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                    boolean readStorageFlag = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1]);
                    boolean writeStorageFlag = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[2]);

                    // shouldShowRequestPermissionRationale is true for a permission that was
                    // denied without "don't ask again", so the request is repeated; when all three
                    // are false, only the system settings screen can grant them, which the dialog
                    // below offers.
                    if (cameraFlag | readStorageFlag | writeStorageFlag) {
                        ActivityCompat.requestPermissions(this, perms, permsRequestCode);
                    } else {
                        AlertDialog dialog = new AlertDialog.Builder(this)
                                .setTitle("手动授权")
                                .setMessage("为了正常使用某些功能,请开启相机、读写手机存储权限")
                                .setCancelable(false)
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                                .setPositiveButton("手动授权", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Opens this app's details page in system Settings, where
                                        // the user can grant the permissions by hand.
                                        Uri packageURI = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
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
     * Launches PickPhotoesActivity rather than a dialog; the user's camera or gallery choice
     * arrives in onActivityResult under ACTIVITY_RESULT_PHOTO_CODE.
     */
    private void showBottomChooseDialog() {
        Intent intent = new Intent(UserCarCertifySetup1Activity.this, PickPhotoesActivity.class);
        startActivityForResult(intent, ACTIVITY_RESULT_PHOTO_CODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AcyFinishBean bean) {
        finish();

    }


}
