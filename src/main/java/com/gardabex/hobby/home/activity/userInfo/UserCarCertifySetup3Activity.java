/*
 * Collects up to three uploaded photos for a car certification request and submits them with the
 * chosen car when the diamond balance covers the fee. The car, a serviceUrl string and the balance
 * string arrive as intent extras. The grid list starts with one placeholder cell, and the
 * permission check runs at once, so the picker page opens on entry. The index of a tapped cell is
 * saved in position, and the picker page then returns camera or gallery. The chosen image is
 * compressed, saved as a new scaled file and uploaded, and the upload callback rewrites the list
 * at that index. The presenter's showUserInfoDetail callback ends the flow by posting
 * AcyFinishBean on EventBus and closing the screen.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bumptech.glide.Glide;
import com.minevan.base.config.GlobalConfig;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.ImageChooserActivity;
import com.gardabex.hobby.account.activity.PickPhotoesActivity;
import com.gardabex.hobby.account.bean.TransferImagesBean;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.activity.CashNotEnoughActivity;
import com.gardabex.hobby.home.adapter.CommonAdapter;
import com.gardabex.hobby.home.adapter.ViewHolder;
import com.gardabex.hobby.home.bean.CarBean;
import com.gardabex.hobby.home.bean.CarPhotoBean;
import com.gardabex.hobby.home.bean.UserAccountBean;
import com.gardabex.hobby.home.bean.userinfo.AcyFinishBean;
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

import miratro.widget.NoScrollGridView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserCarCertifySetup3Activity extends HobbyBaseActivity<UserDetailContract.Prestenter> implements UserDetailContract.View {
    @BindView(R.id.myGridView)
    NoScrollGridView myGridView;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.car_name)
    TextView car_name;
    @BindView(R.id.car_icon)
    ImageView car_icon;
    private UserCarPhotoAdapter adapter;
    /**
     * Backing list shared with the adapter: uploaded photos have judgeTag true, and a trailing
     * placeholder has judgeTag false and opens the picker. The upload and delete handlers keep at
     * most three photos and drop the placeholder while three are present.
     */
    private ArrayList<CarPhotoBean> list;
    /* 请求码 */
    private static final int ACTIVITY_RESULT_TAKE_PICTURE_CODE = 0;
    private static final int ACTIVITY_RESULT_CHOOSE_PICTURE_CODE = 1;

    /**
     * Between takePhoto and its result this holds the file name the camera writes to; after
     * compression it is replaced by the name of the scaled copy.
     */
    private String photoName = "";// 图片名称
    /* 压缩后图片存放路径 */
    private String photoPath = "";
    public static final String AVATAR_PATH = "avatar";
    public static final String TRANS_PIC_NUM = "picNum";
    private Uri imageUri;
    /**
     * True only while the list holds three photos and no placeholder; the delete handler reads it
     * to put the placeholder back before removing a photo.
     */
    private boolean isShowContentLayout;
    /**
     * Key returned by the most recent successful upload, stored in the new cell.
     */
    private String serviceUrl = "";
    private CarBean carBean;
    /**
     * Value of the serviceUrl extra, passed unchanged as the second argument of
     * submitCarIdentification.
     */
    private String intentUrl;
    /**
     * Diamond balance as a string from the intent; onViewClicked parses it with Integer.valueOf,
     * so a null or non-numeric value throws there.
     */
    private String accout;
    /**
     * Index of the grid cell last tapped, defaulting to 0 (the initial placeholder); both
     * onActivityResult and the upload callback read it to decide where the new photo goes.
     */
    private int position;
    /**
     * Request codes 0, 1 and 5 must differ, because onActivityResult tells the camera, chooser and
     * picker results apart by code alone.
     */
    private static final int ACTIVITY_RESULT_PHOTO_CODE = 5;


    @Override
    protected int initContentView() {
        return R.layout.activity_user_car_certify_setup_3;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("上传人车合影照片");
    }

    @Override
    protected void initData() {
        // getExtras() is dereferenced directly, so the activity must be started with a bundle;
        // serviceUrl and accout read as null when absent.
        carBean = (CarBean) getIntent().getExtras().getSerializable("carBean");
        intentUrl = getIntent().getExtras().getString("serviceUrl");
        accout = getIntent().getExtras().getString("accout");
        money.setText("您当前账户有 " + accout + " 钻石");
        if (!ValidatesUtil.isNull(carBean)) {
            Glide.with(this).load(carBean.getIcon()).into(car_icon);
            car_name.setText(carBean.getName());
            // Type 1 shows the 500 diamond fee and any other type the 1000 fee; onViewClicked
            // checks the 1000 minimum for type 2.
            if (carBean.getType() == 1) {
                text.setText(Html.fromHtml("普通车辆认证：需要支付<font color='#ff7da5'>" + 500 + "钻石</font>"));
            } else {
                text.setText(Html.fromHtml("高级车辆认证：需要支付<font color='#ff7da5'>" + 1000 + "钻石</font>"));
            }
        }
        list = new ArrayList<>();
        // Placeholder built from empty strings with judgeTag false, drawn by the adapter as the
        // add-photo cell.
        list.add(new CarPhotoBean("", "", false));
        adapter = new UserCarPhotoAdapter(this, list, R.layout.item_photo_layout);
        myGridView.setAdapter(adapter);
        // Runs the permission check on entry; when all three are already granted, the picker page
        // opens straight away for cell 0.
        requestPermissions();
    }

    @Override
    public UserDetailContract.Prestenter initPresenter() {
        return new UserDetailPresenter(this, this);
    }

    /**
     * Serves as the presenter's success callback for the submission: toasts, posts AcyFinishBean
     * to EventBus subscribers, then closes this screen.
     */
    @Override
    public void showUserInfoDetail(UserBasicInfo userBasicInfo) {
        MainThreadPostUtils.toast("上传成功，请耐心等待审核");
        EventBus.getDefault().post(new AcyFinishBean());
        finish();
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

    @OnClick({R.id.iv_title_left, R.id.btn_next})
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btn_next:
                // Any car needs a balance of at least 500 and type 2 at least 1000; otherwise
                // CashNotEnoughActivity opens. For example "800" with type 2 passes the first
                // check and fails the second.
                if (Integer.valueOf(accout) > 0 && Integer.valueOf(accout) >= 500) {
                    if (carBean.getType() == 2 && Integer.valueOf(accout) < 1000) {
                        CashNotEnoughActivity.launch(GlobalConfig.getAppContext(), "diamond");
                    } else {
                        ProgressDialogUtil.showProgressDialog(UserCarCertifySetup3Activity.this, false);
                        // List size counts the trailing placeholder, so one photo plus placeholder
                        // takes the two-name branch and sends the placeholder's value as the
                        // second image name.
                        if (list.size() == 0) {
                            mPresenter.submitCarIdentification(carBean.getCarId(), intentUrl, "", "", "");
                        } else if (list.size() == 1) {
                            mPresenter.submitCarIdentification(carBean.getCarId(), intentUrl, list.get(0).getUploadImageName(), "", "");
                        } else if (list.size() == 2) {
                            mPresenter.submitCarIdentification(carBean.getCarId(), intentUrl, list.get(0).getUploadImageName(), list.get(1).getUploadImageName(), "");
                        } else if (list.size() == 3) {
                            mPresenter.submitCarIdentification(carBean.getCarId(), intentUrl, list.get(0).getUploadImageName(), list.get(1).getUploadImageName(), list.get(2).getUploadImageName());
                        }
                    }
                } else {
                    CashNotEnoughActivity.launch(GlobalConfig.getAppContext(), "diamond");
                }
                break;
        }
    }

    @Override
    public void sendUserGiftSuccess() {

    }

    @OnItemClick({R.id.myGridView})
    void onItemClick(int position) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The tapped index is stored before the permission and picker round trips, since the
        // result callbacks receive only request codes.
        this.position = position;
        // SDK_INT > 22 means API 23 and up, where runtime permissions apply; older versions open
        // the picker directly.
        if (Build.VERSION.SDK_INT > 22) {
            requestPermissions();
        } else {
            showBottomChooseDialog();
        }
    }

    /**
     * 处理拍照、相册选择以及选择方式页面的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTIVITY_RESULT_TAKE_PICTURE_CODE:
                // A tapped cell that already holds a photo is removed first so the new upload
                // replaces it at the same index. This only happens when the capture succeeded.
                if (-1 == resultCode && list.get(position).isJudgeTag()) {
                    list.remove(position);
                }
                try {
                    // Reads back the full-size file the camera wrote under photoName, then
                    // switches photoName and photoPath to a fresh name for the compressed copy
                    // that is uploaded.
                    Bitmap bitmap = FileUtil.compressImages(FileUtil.getPhotopath(photoName));
                    if (bitmap != null) {
                        photoName = FileUtil.getImageName(this);
                        photoPath = FileUtil.getPhotopath(photoName);
                        FileUtil.saveScalePhoto(photoPath, bitmap);
                        ProgressDialogUtil.showProgressDialog(UserCarCertifySetup3Activity.this, false);
                        uploadHeadPic(photoPath);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {

                    e.printStackTrace();
                }
                break;
            case ACTIVITY_RESULT_CHOOSE_PICTURE_CODE:
                // -1 is Activity.RESULT_OK; a cancelled chooser or a missing intent leaves the
                // list untouched.
                if (-1 == resultCode && data != null) {
                    if (list.get(position).isJudgeTag()) {
                        list.remove(position);
                    }
                    // The chooser returns a TransferImagesBean under the finishAcitity key;
                    // chicePhoto asks for one image, but every returned path is compressed and
                    // uploaded in turn.
                    Serializable finishAcitity = data.getSerializableExtra("finishAcitity");
                    if (null != finishAcitity) {
                        LinkedList<String> tempStrs;//数据源
                        TransferImagesBean dataBean;
                        dataBean = (TransferImagesBean) finishAcitity;
                        tempStrs = dataBean.getSelectImagePath();
                        try {
                            for (int i = 0; i < tempStrs.size(); i++) {
                                Bitmap bitmap = FileUtil.compressImages(tempStrs.get(i));
                                if (bitmap != null) {
                                    photoName = FileUtil.getImageName(this);
                                    photoPath = FileUtil.getPhotopath(photoName);
                                    FileUtil.saveScalePhoto(photoPath, bitmap);
                                    ProgressDialogUtil.showProgressDialog(UserCarCertifySetup3Activity.this, false);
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
            case ACTIVITY_RESULT_PHOTO_CODE:
                if (-1 == resultCode && data != null) {
                    // The picker page reports the choice as the string galary or camera; any other
                    // value does nothing.
                    String finishAcitity = data.getStringExtra("finishAcitity");
                    if ("galary".equals(finishAcitity)) {
                        //相册
                        chicePhoto();
                    } else if ("camera".equals(finishAcitity)) {
                        //相机
                        takePhoto();
                    }
                }
                break;
        }
    }

    /**
     * Starts the system camera with an output file under a fresh photoName, so the capture lands
     * where onActivityResult reads it back.
     */
    private void takePhoto() {
        photoName = FileUtil.getImageName(this);
        Intent intentPhote = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentPhote.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        File out = new File(FileUtil.getPhotopath(photoName));
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this, "com.gardabex.hobby.fileProvider", out);
        } else {
            imageUri = Uri.fromFile(out);
        }
        intentPhote.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intentPhote, ACTIVITY_RESULT_TAKE_PICTURE_CODE);
    }

    /**
     * Opens ImageChooserActivity with an empty selection and a limit of one picture passed under
     * TRANS_PIC_NUM.
     */
    private void chicePhoto() {
        LinkedList<String> picDatas = new LinkedList<>();
        TransferImagesBean dataBean = new TransferImagesBean();
        dataBean.setSelectImagePah(picDatas);
        Intent intent = new Intent(this, ImageChooserActivity.class);
        intent.putExtra(TRANS_PIC_NUM, 1);
        intent.putExtra("images", dataBean);
        startActivityForResult(intent, ACTIVITY_RESULT_CHOOSE_PICTURE_CODE);
    }

    /**
     * Uploads the scaled file; on status 0 it dismisses the dialog and stores the returned image
     * URL and key as a new photo cell at the saved position.
     */
    private void uploadHeadPic(String photoPath) {
        RetrofitClient.getInstance().upLoadFile(UploadFileApi.UPLOAD_FILE_URL, new File(photoPath), new FileUploadObserver<BaseBean<UploadReq>>() {
            @Override
            public void onUploadSuccess(BaseBean<UploadReq> responseBody) {
                if (responseBody == null) {
                    MMLog.e("responseBody null");
                } else {
                    MMLog.e(GsonUtils.getGson().toJson(responseBody));
                    if (responseBody.status == 0) {
                        ProgressDialogUtil.dismissProgressDialog();
                        serviceUrl = responseBody.body.getImage().key;
                        MMLog.e("urlkey--------------" + serviceUrl);
                        // If the tapped slot held a photo, it was removed before the upload, so
                        // the new cell is inserted at that index, e.g. [A,B,P] tap 0 gives [B,P]
                        // then [New,B,P]. position equal to size covers the last of three, e.g.
                        // [A,B,C] tap 2 gives [A,B] then [A,B,New]. Otherwise the tapped cell is
                        // the placeholder: it is dropped, the photo appended, and a placeholder
                        // re-added unless three photos now exist.
                        if (position >= list.size() || list.get(position).isJudgeTag()) {
                            list.add(position, new CarPhotoBean(responseBody.body.getImage().url, serviceUrl, true));
                        } else {
                            list.remove(list.size() - 1);//删除最后一条
                            list.add(new CarPhotoBean(responseBody.body.getImage().url, serviceUrl, true));
                            if (list.size() != 3) {
                                list.add(new CarPhotoBean("", "", false));
                            } else {
                                isShowContentLayout = true;
                            }
                        }
                        // The adapter is notified through runOnUiThread because list views must be
                        // updated on the main thread and this callback's thread is not fixed here.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        // Any nonzero status counts as a failed upload and adds no cell.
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
        }, 5, 1);
    }

    /**
     * Inner class so item views can edit the activity's list and flags directly; each CarPhotoBean
     * shows its image and a delete button when judgeTag is true, otherwise the add-photo layout.
     */
    public class UserCarPhotoAdapter extends CommonAdapter<CarPhotoBean> {


        public UserCarPhotoAdapter(Context context, List<CarPhotoBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(final ViewHolder holder, CarPhotoBean carPhotoBean) {
            ImageView deleteImg = (ImageView) holder.getView(R.id.delete_img);
            FrameLayout contentLayout = (FrameLayout) holder.getView(R.id.content_layout);
            ImageView imageView = (ImageView) holder.getView(R.id.bg_img);
            deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With three photos there is no placeholder, so one is appended before the
                    // removal, e.g. deleting index 1 from [A,B,C] gives [A,B,C,P] then [A,C,P].
                    if (isShowContentLayout) {
                        list.add(new CarPhotoBean("", "", false));
                        isShowContentLayout = false;
                    }
                    // The row index is read when the click happens, so it follows the row's
                    // current binding rather than the one at creation.
                    list.remove(holder.getPosition());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });
            if (carPhotoBean.isJudgeTag() == true) {
                Glide.with(UserCarCertifySetup3Activity.this).load(carPhotoBean.getImgUrl()).into(imageView);
                contentLayout.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                deleteImg.setVisibility(View.VISIBLE);
            } else {
                deleteImg.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Order matters: both permission methods read index 0 as camera, 1 as read storage and 2 as
     * write storage.
     */
    private String[] perms = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int permsRequestCode = 101;

    //请求权限
    private void requestPermissions() {
        boolean cameraP = (ActivityCompat.checkSelfPermission(this, perms[0])) == PackageManager.PERMISSION_GRANTED;
        boolean readP = (ActivityCompat.checkSelfPermission(this, perms[1])) == PackageManager.PERMISSION_GRANTED;
        boolean writeP = (ActivityCompat.checkSelfPermission(this, perms[2])) == PackageManager.PERMISSION_GRANTED;
        // On API 23 and up, one missing permission triggers a request for all three under code
        // 101, which onRequestPermissionsResult switches on; otherwise the picker opens.
        if (Build.VERSION.SDK_INT >= 23 && (!cameraP || !readP || !writeP)) {
            ActivityCompat.requestPermissions(this, perms, permsRequestCode);
        } else {
            showBottomChooseDialog();
        }
    }

    //请求权限的回调
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        switch (permsRequestCode) {
            case 101:
                // grantResults can be empty if the request is interrupted, and then the request is
                // ignored.
                if (grantResults.length == 0) {
                    break;
                }
                // grantResults follows the order of perms, so indexes 0 to 2 map to camera, read
                // and write.
                boolean cameraP = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean readP = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean writeP = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                if (cameraP && readP && writeP) {
                    showBottomChooseDialog();
                } else {
                    // If the system would still show a rationale for any of the three, the request
                    // is simply repeated. When none would, as after "don't ask again", only the
                    // settings page can grant them, so the dialog is shown instead.
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                    showRequestPermission |= ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1]);
                    showRequestPermission |= ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[2]);


                    if (showRequestPermission) {
                        ActivityCompat.requestPermissions(this, perms, permsRequestCode);
                    } else {
                        AlertDialog builder = new AlertDialog.Builder(UserCarCertifySetup3Activity.this)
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
                                        // Opens this app's details page in system settings through
                                        // a package: URI; no result comes back, so the user taps a
                                        // cell again after granting.
                                        Uri packageURI = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                        startActivity(intent);
                                    }
                                })
                                .create();
                        builder.show();
                    }
                }
                break;
        }
    }

    /**
     * 打开选择图片方式的页面
     */
    private void showBottomChooseDialog() {
        // PickPhotoesActivity asks camera or gallery and answers through
        // ACTIVITY_RESULT_PHOTO_CODE.
        Intent intent = new Intent(this, PickPhotoesActivity.class);
        startActivityForResult(intent, ACTIVITY_RESULT_PHOTO_CODE);
    }
}
