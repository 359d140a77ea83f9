/*
 * Lets the user photograph or pick the front and back of an ID card, uploads each picture as soon
 * as it is ready, and submits the two returned keys. Tapping iv_1 or iv_2 sets type to 1 or 2,
 * checks permissions on API 23 and up, then opens PickPhotoesActivity. Its "galary" or "camera"
 * answer starts the chooser or the camera, and onActivityResult compresses the image, saves a
 * scaled copy, shows it and calls uploadHeadPic. uploadHeadPic stores the returned key in urls
 * under "1" or "2". Commit needs both keys, and showUserInfoDetail finishes the screen once the
 * presenter calls it. The fields type, photoName, photoPath and urls are shared across these
 * asynchronous steps, so each step depends on what the previous one left in them.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.ImageChooserActivity;
import com.gardabex.hobby.account.activity.PickPhotoesActivity;
import com.gardabex.hobby.account.bean.TransferImagesBean;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.bean.CarBean;
import com.gardabex.hobby.home.bean.UserAccountBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.contract.UserDetailContract;
import com.gardabex.hobby.home.presenter.UserDetailPresenter;
import com.gardabex.hobby.home.upload.FileUploadObserver;
import com.gardabex.hobby.home.upload.RetrofitClient;
import com.gardabex.hobby.home.upload.UploadFileApi;
import com.gardabex.hobby.home.upload.UploadReq;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.personal.bean.ContributerBean;
import com.gardabex.hobby.thirdManage.utils.FileUtil;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Of the contract's view callbacks, only showUserInfoDetail has a body here; the others are empty
 * because this screen only submits pictures.
 */
public class UserIdentifyActivity extends HobbyBaseActivity<UserDetailContract.Prestenter> implements UserDetailContract.View {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.btn_commit)
    TextView btn_commit;
    /**
     * The order matters: index 0 is camera, 1 is read storage, 2 is write storage. Both permission
     * methods read these entries and the grant results by position.
     */
    private String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request codes 0, 1 and 5 let onActivityResult tell the camera, the gallery chooser and the
     * pick dialog apart; they must stay distinct.
     */
    private static final int ACTIVITY_RESULT_TAKE_PICTURE_CODE = 0;
    private static final int ACTIVITY_RESULT_CHOOSE_PICTURE_CODE = 1;
    /**
     * takePhoto sets this before the camera starts, and the camera case reads the captured file
     * from it. It is then overwritten with the name of the scaled copy.
     */
    private String photoName = "";
    private String photoPath = "";
    /**
     * Holds the URL from the last successful upload; here it is only logged.
     */
    private String serviceUrl = "";
    private static final int permsRequestCode = 101; //权限请求码
    private static final int ACTIVITY_RESULT_PHOTO_CODE = 5;
    private Uri imageUri;
    public static final String AVATAR_PATH = "avatar";
    /**
     * Extra key telling ImageChooserActivity how many images may be picked.
     */
    public static final String TRANS_PIC_NUM = "picNum";
    /**
     * 1 means the front side and 2 the back. It picks which image view shows the picture and which
     * urls key receives the upload key.
     */
    private int type = 1;
    /**
     * Only the keys "1" and "2" are ever put, so a size of 2 means both sides have uploaded.
     */
    private HashMap<String,String> urls;//上传多照片   key:type  value:图片key

    @Override
    protected int initContentView() {
        return R.layout.activity_user_identify;
    }

    @Override
    protected void initView() {
        // Views must be bound before anything touches them. urls is created here, so clicks and
        // results depend on initView having run.
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("身份认证");
        urls = new HashMap<>();
    }

    @Override
    public UserDetailContract.Prestenter initPresenter() {
        return new UserDetailPresenter(this, this);
    }

    /**
     * Closes the progress dialog, then waits 500 ms before the toast, the event and finish(). The
     * 1 ms tick interval does nothing because onTick is empty.
     */
    @Override
    public void showUserInfoDetail(UserBasicInfo userBasicInfo) {
        ProgressDialogUtil.dismissProgressDialog();
        new CountDownTimer(500, 1) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                MainThreadPostUtils.toast("身份认证照片上传成功，请耐心等待审核！");
                // Because the event is sticky, a subscriber that registers after this screen
                // closes still receives the Integer 1.
                EventBus.getDefault().postSticky(1);
                finish();
            }
        }.start();
    }

    @Override
    public void showContributerDetail(List<ContributerBean> contributerBeans) {

    }

    @Override
    public void showCarList(List<CarBean> bean) {

    }

    @Override
    public void showCarInfo(CarBean bean) {

    }

    @Override
    public void showAccoutInfo(UserAccountBean bean) {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void sendUserGiftSuccess() {

    }

    @OnClick({R.id.iv_title_left, R.id.iv_1, R.id.iv_2, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Drops a tap that NoDoubleClickUtils reports as a repeat, so a quick second tap cannot
        // start two pickers or two submits.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btn_commit://提交认证信息
                // For example, with only the front uploaded urls is {"1": key}, so the size is 1
                // and the user is asked to upload pictures.
                if (ValidatesUtil.isEmpty(urls) || urls.size() != 2){
                    MainThreadPostUtils.toast("请上传照片");
                    return;
                }
                ProgressDialogUtil.showProgressDialog(this,false);
                mPresenter.submitIDCardIdentification(urls.get("1"),urls.get("2"));
                break;
            case R.id.iv_1://身份证正面
                type = 1;
                // SDK_INT > 22 means API 23 or higher, where permissions are granted at run time;
                // older versions go straight to the picker.
                if (Build.VERSION.SDK_INT > 22) {
                    requestPermissions();
                } else {
                    showBottomChooseDialog();
                }
                break;
            case R.id.iv_2://身份证反面
                type = 2;
                if (Build.VERSION.SDK_INT > 22) {
                    requestPermissions();
                } else {
                    showBottomChooseDialog();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        switch (requestCode) {
            case ACTIVITY_RESULT_CHOOSE_PICTURE_CODE:
                // -1 is Activity.RESULT_OK. Anything else, such as a cancel, leaves the shown
                // pictures and urls unchanged.
                if (-1 == resultCode && data != null) {
                    // The chooser sends back a TransferImagesBean under the same "finishAcitity"
                    // key that PickPhotoesActivity uses for its flag.
                    Serializable result = data.getSerializableExtra("finishAcitity");
                    if (result != null) {
                        TransferImagesBean dataBean = (TransferImagesBean) result;
                        LinkedList<String> tempStrs = dataBean.getSelectImagePath();
                        try {
                            // chicePhoto asks for at most one image. Each path in the list is
                            // still compressed, saved, shown and uploaded in turn under the same
                            // type.
                            for (int i = 0; i < tempStrs.size(); i++) {
                                bitmap = FileUtil.compressImages(tempStrs.get(i));
                                if (bitmap != null) {
                                    // Gives the scaled copy a new name and path, so the picked
                                    // original is not overwritten.
                                    photoName = FileUtil.getImageName(UserIdentifyActivity.this);// 图片命名（选择图片）
                                    photoPath = FileUtil.getPhotopath(photoName); // 获取路径（选择图片）
                                    FileUtil.saveScalePhoto(photoPath, bitmap);
                                    if (type == 1){
                                        iv_1.setImageBitmap(bitmap);
                                    }else {
                                        iv_2.setImageBitmap(bitmap);
                                    }
                                    ProgressDialogUtil.showProgressDialog(UserIdentifyActivity.this, false);
                                    uploadHeadPic(photoPath);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case ACTIVITY_RESULT_TAKE_PICTURE_CODE:
                try {
                    // Reads the file the camera wrote to the path built from photoName in
                    // takePhoto. If compression gives null, nothing is shown or uploaded.
                    bitmap = FileUtil.compressImages(FileUtil.getPhotopath(photoName));// 获取压缩后的图片
                    if (bitmap != null) {
                        // A new name here keeps the scaled copy separate from the camera output
                        // file.
                        photoName = FileUtil.getImageName(UserIdentifyActivity.this);// 图片命名
                        photoPath = FileUtil.getPhotopath(photoName); // 获取路径
                        FileUtil.saveScalePhoto(photoPath, bitmap);
                        if (type == 1){
                            iv_1.setImageBitmap(bitmap);
                        }else {
                            iv_2.setImageBitmap(bitmap);
                        }
                        ProgressDialogUtil.showProgressDialog(UserIdentifyActivity.this, false);
                        uploadHeadPic(photoPath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
                break;
            case ACTIVITY_RESULT_PHOTO_CODE:
                // PickPhotoesActivity returns "galary" or "camera"; any other flag does nothing.
                if (-1 == resultCode && data != null) {
                    String flag = data.getStringExtra("finishAcitity");
                    if ("galary".equals(flag)) {
                        chicePhoto();
                    } else if ("camera".equals(flag)) {
                        takePhoto();
                    }
                }
                break;
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // This name must survive until the camera result arrives, because that case rebuilds the
        // same path from it.
        photoName = FileUtil.getImageName(UserIdentifyActivity.this);// 图片命名
        Intent intentPhote = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 1 is the high-quality setting for this extra.
        intentPhote.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        File out = new File(FileUtil.getPhotopath(photoName));
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(UserIdentifyActivity.this, "com.gardabex.hobby.fileProvider", out);
        } else {
            imageUri = Uri.fromFile(out);
        }
        intentPhote.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intentPhote, ACTIVITY_RESULT_TAKE_PICTURE_CODE);
    }

    /**
     * 打开相册
     */
    private void chicePhoto() {
        // An empty list means no image is preselected in the chooser.
        LinkedList<String> picDatas = new LinkedList<String>();
        TransferImagesBean dataBean = new TransferImagesBean();
        dataBean.setSelectImagePah(picDatas);
        Intent intent = new Intent(UserIdentifyActivity.this, ImageChooserActivity.class);
        intent.putExtra(TRANS_PIC_NUM, 1);// 选择图片最大张数
        intent.putExtra("images", dataBean);
        startActivityForResult(intent, ACTIVITY_RESULT_CHOOSE_PICTURE_CODE);
    }

    private void uploadHeadPic(final String photoPath) {
        // The side's earlier key goes, so a failed or pending upload of the new picture cannot
        // submit the old one.
        urls.remove(String.valueOf(type));
        RetrofitClient.getInstance().upLoadFile(UploadFileApi.UPLOAD_FILE_URL, new File(photoPath), new FileUploadObserver<BaseBean<UploadReq>>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onUploadSuccess(BaseBean<UploadReq> responseBody) {
                // A null body or a nonzero status leaves the side without a key, so commit keeps
                // asking for pictures.
                if (responseBody == null) {
                    MMLog.e("responseBody null");
                } else {
                    MMLog.e(GsonUtils.getGson().toJson(responseBody));
                    // Status 0 means success. Only the key, not the URL, goes into urls and is
                    // later passed to submitIDCardIdentification.
                    if (responseBody.status == 0) {
                        ProgressDialogUtil.dismissProgressDialog();
                        serviceUrl = responseBody.body.getImage().url;
                        String serviceUrlKey = responseBody.body.getImage().key;
                        MMLog.e("imageUrl--------------" + serviceUrl);
                        MMLog.e("serviceUrlKey--------------" + serviceUrlKey);
                        // Whichever branch runs, the key ends up under "1" when type is 1 and
                        // under "2" when type is 2, replacing any earlier key. For example, with
                        // urls {"1": a} and type 2 the result is {"1": a, "2": b}.
                        if (!ValidatesUtil.isEmpty(urls)){
                            if (type == 1 && !ValidatesUtil.isEmpty(urls.get("1"))){
                                urls.put("1",serviceUrlKey);
                            }else if (type == 1 && ValidatesUtil.isEmpty(urls.get("1"))){
                                urls.put("1",serviceUrlKey);
                            }
                            if (type == 2 && !ValidatesUtil.isEmpty(urls.get("2"))){
                                urls.put("2",serviceUrlKey);
                            }else if (type == 2 && ValidatesUtil.isEmpty(urls.get("2"))){
                                urls.put("2",serviceUrlKey);
                            }
                        }else {
                            if (type == 1){
                                urls.put("1",serviceUrlKey);
                            }else {
                                urls.put("2",serviceUrlKey);
                            }
                        }
                    } else {
                        MainThreadPostUtils.toast("身份信息上传失败，请检查网络连接");
                        ProgressDialogUtil.dismissProgressDialog();
                    }
                }
            }

            @Override
            public void onUploadFail(Throwable e) {
                MMLog.e(e.getMessage());
                MainThreadPostUtils.toast("身份信息上传失败，请检查网络连接");
                ProgressDialogUtil.dismissProgressDialog();
            }

            @Override
            public void onProgress(int progress) {
                // Progress only goes to the log; nothing on screen shows it.
                MMLog.e(String.valueOf(progress));
            }

        }, 5, 1);
    }

    /**
     * 权限申请
     */
    private void requestPermissions() {
        // Starts as true and turns false when any one of the three checks fails.
        boolean isAllGranted = true;
        // 判断是否所有的权限都已经授予了
        boolean permissionOne = ActivityCompat.checkSelfPermission(this, perms[0])
                == PackageManager.PERMISSION_GRANTED;

        boolean permissionTwo = ActivityCompat.checkSelfPermission(this, perms[1]) == PackageManager.PERMISSION_GRANTED;

        boolean permissionThree = ActivityCompat.checkSelfPermission(this, perms[2]) == PackageManager.PERMISSION_GRANTED;

        if (!permissionOne || !permissionTwo || !permissionThree) {
            isAllGranted = false;
        }

        // If any permission is missing, the system dialog is shown and onRequestPermissionsResult
        // continues the flow. Otherwise the picker opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isAllGranted) {
            // 没有授予权限，那么弹出框向用户请求授权
            ActivityCompat.requestPermissions(this, perms, permsRequestCode);
        } else {
            // 权限已被授予
            showBottomChooseDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        switch (permsRequestCode) {
            case UserIdentifyActivity.permsRequestCode:
                // Assumes grantResults has three entries in the order of perms. An empty array, as
                // from a cancelled request, is ignored.
                if (grantResults.length == 0) {
                    break;
                }
                boolean permissionOne = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean permissionTwo = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean permissionThree = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                if (permissionOne && permissionTwo && permissionThree) {
                    // 用户授予了权限
                    showBottomChooseDialog();

                } else {
                    // The non-short-circuit | makes all three calls run. If none of them asks for
                    // a rationale after a denial, the user has chosen not to be asked again, so
                    // only Settings can grant the permission.
                    boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(
                            this, permissions[0]) | ActivityCompat.shouldShowRequestPermissionRationale(
                            this, permissions[1]) | ActivityCompat.shouldShowRequestPermissionRationale(this,
                            permissions[2]);

                    if (!rationale) {
                        // 用户拒绝了，引导用户去应用设置中手动开启权限
                        AlertDialog dialog = new AlertDialog.Builder(this)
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
                                        // Opens this app's details page in system Settings, where
                                        // the permissions can be turned on by hand.
                                        Uri uri = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                        startActivity(intent);
                                    }
                                }).create();
                        dialog.show();
                    } else {
                        // Request permission again
                        ActivityCompat.requestPermissions(this, perms, permsRequestCode);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 底部弹窗选择界面
     */
    private void showBottomChooseDialog() {
        // The answer comes back in onActivityResult under ACTIVITY_RESULT_PHOTO_CODE.
        Intent intent = new Intent(UserIdentifyActivity.this, PickPhotoesActivity.class);
        startActivityForResult(intent, ACTIVITY_RESULT_PHOTO_CODE);
    }



}
