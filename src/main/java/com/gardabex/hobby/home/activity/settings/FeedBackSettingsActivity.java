/*
 * Collects a feedback text and up to three photos, uploads each photo as soon as it is picked, and
 * sends the text plus the uploaded URLs through the settings presenter. A grid tap records the
 * slot index, checks camera and storage permissions, then opens a picker screen; its result routes
 * to the camera or a gallery chooser. Their results are compressed, saved under a fresh name and
 * handed to the uploader. The upload callback edits the shared photo list and refreshes the grid
 * adapter, which also removes images when their delete icon is tapped. The slot index, the current
 * photo name and the list are shared state read across these separate callbacks, so each step
 * relies on the one before it having set them.
 */
package com.gardabex.hobby.home.activity.settings;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bumptech.glide.Glide;
import com.minevan.base.emojikeyboard.widget.KJChatKeyboard;
import com.minevan.base.utils.MainThreadPostUtils;
import com.minevan.widget.MyGridView;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.ImageChooserActivity;
import com.gardabex.hobby.account.activity.PickPhotoesActivity;
import com.gardabex.hobby.account.bean.TransferImagesBean;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.adapter.CommonAdapter;
import com.gardabex.hobby.home.adapter.ViewHolder;
import com.gardabex.hobby.home.bean.CarPhotoBean;
import com.gardabex.hobby.home.bean.SettingsBean;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.home.contract.SettingsContract;
import com.gardabex.hobby.home.presenter.SettingsPresenter;
import com.gardabex.hobby.thirdManage.intermessage.HttpCallBack;
import com.gardabex.hobby.thirdManage.utils.AliySSOHepler;
import com.gardabex.hobby.thirdManage.utils.FileUtil;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The presenter reports a successful submit through showEditResult; the other view callbacks do
 * nothing on this screen. TextWatcher drives the character counter.
 */
public class FeedBackSettingsActivity extends HobbyBaseActivity<SettingsContract.Prestenter> implements SettingsContract.View, TextWatcher {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.count)
    TextView countTv;
    @BindView(R.id.gridView)
    MyGridView gridView;
    /**
     * Grid adapter over list; it is refreshed after every list change, always through
     * runOnUiThread.
     */
    private UserCarPhotoAdapter adapter;

    /**
     * Passed to the uploader together with each file path.
     */
    public static final String AVATAR_PATH = "avatar";
    /**
     * Order matters: index 0 is camera, 1 is read storage and 2 is write storage, and the
     * permission results are read by these same indexes.
     */
    private String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Index of the grid slot last tapped; set before any picker opens and read again when the
     * camera, chooser and upload results arrive.
     */
    private int position;
    /**
     * Request code for the gallery chooser's result.
     */
    private static final int ACTIVITY_RESULT_CHOOSE_PICTURE_CODE = 1;
    /**
     * 选择相机或相册
     */
    private static final int ACTIVITY_RESULT_PHOTO_CODE = 5;
    /**
     * 拍照
     */
    private static final int ACTIVITY_RESULT_TAKE_PICTURE_CODE = 0;
    /**
     * Request code for the runtime permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int permsRequestCode = 101;
    /**
     * Name of the file the camera writes to; it must stay unchanged until the camera result is
     * read, and is then replaced by the name of the compressed copy.
     */
    private String photoName = "";
    /**
     * Output target handed to the camera.
     */
    private Uri imageUri;
    /**
     * Full path of the latest compressed copy, the one being uploaded.
     */
    private String photoPath = "";
    /**
     * 图片上传的路径
     */
    private String serviceUrl = "";

    /**
     * Photo slots: items whose judgeTag is true hold an uploaded image URL, and an item whose
     * judgeTag is false is the add placeholder kept at the end.
     */
    private ArrayList<CarPhotoBean> list;
    /**
     * Extra key telling the chooser how many images may be picked.
     */
    public static final String TRANS_PIC_NUM = "picNum";
    /**
     * True while the list holds three images and no placeholder; the delete handler reads it to
     * restore the placeholder first.
     */
    private boolean isShowContentLayout;

    @Override
    protected int initContentView() {
        return R.layout.activity_feedback_settings;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("意见反馈");
        tvTitleRight.setText("提交");
        tvTitleRight.setVisibility(View.VISIBLE);
        edit.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        // Starts with a single placeholder so the grid shows one add slot.
        list.add(new CarPhotoBean("", "", false));

        adapter = new UserCarPhotoAdapter(this, list, R.layout.item_feedback_layout);
        gridView.setAdapter(adapter);
    }

    @Override
    public SettingsContract.Prestenter initPresenter() {
        return new SettingsPresenter(this, this);
    }

    @OnClick({R.id.iv_title_left, R.id.tv_title_right})
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // The check runs on the untrimmed text, while the text sent is trimmed.
                if (ValidatesUtil.isEmpty(edit.getText().toString())) {
                    MainThreadPostUtils.toast("请输入反馈意见");
                    return;
                }
                if (list.size() == 0) {
                    mPresenter.addFeedback(edit.getText().toString().trim(), "");
                } else {
                    // Appends each item's URL and a comma, the placeholder included; e.g. one
                    // image u1 plus the placeholder gives "u1,,".
                    String pics = "";
                    for (int i = 0; i < list.size(); i++) {
                        pics = pics + list.get(i).getImgUrl() + ",";
                    }
                    mPresenter.addFeedback(edit.getText().toString().trim(), pics);
                }
                // The screen closes only when the presenter reports success through
                // showEditResult.
                KJChatKeyboard.hideKeyboard(this);
                break;
        }
    }

    @OnItemClick(R.id.gridView)
    void onItemClick(int position) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // Stored for the result handlers, which run after the picker screens return.
        this.position = position;
        // API levels above 22 go through the runtime permission check first; older levels open the
        // picker directly.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            requestPermissions();
        } else {
            showBottomChooseDialog();
        }
    }


    /**
     * Handles three chained results: the picker's choice first, then the camera or gallery result,
     * each of which compresses and uploads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTIVITY_RESULT_TAKE_PICTURE_CODE://拍照返回
                // -1 is RESULT_OK. If the tapped slot holds an image it is removed now, so the
                // upload callback inserts the new one at the same index; e.g. [A, B, +] with A
                // tapped becomes [B, +], then [new, B, +].
                if (-1 == resultCode && list.get(position).isJudgeTag()) {
                    list.remove(position);
                }
                try {
                    //获取到当前路径的图片 进行压缩操作
                    Bitmap sBitmap = FileUtil.compressImages(FileUtil.getPhotopath(photoName));
                    if (sBitmap != null) {
                        // The camera file must be read above before this line replaces photoName
                        // with a new name for the compressed copy.
                        photoName = FileUtil.getImageName(this);
                        photoPath = FileUtil.getPhotopath(photoName);
                        //压缩完成后保存到内存卡
                        FileUtil.saveScalePhoto(photoPath, sBitmap);
                        // The dialog is closed by whichever upload callback fires first.
                        ProgressDialogUtil.showProgressDialog(this, false);
                        //将压缩后的图片上传到阿里云服务器
                        uploadHeadPic(photoPath);
                    }
                } catch (Exception e) {
                    // A failure or OutOfMemoryError while compressing is only logged; a slot
                    // removed above stays removed.
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
                break;
            case ACTIVITY_RESULT_CHOOSE_PICTURE_CODE://相册选择返回
                if (-1 == resultCode) {
                    if (data != null) {
                        // Same replacement step as in the camera case.
                        if ((list.get(position).isJudgeTag())) {
                            list.remove(position);
                        }
                        // The chooser returns its picks as a TransferImagesBean under this extra.
                        Serializable serializable = data.getSerializableExtra("finishAcitity");
                        if (serializable != null) {
                            TransferImagesBean dataBean = (TransferImagesBean) serializable;
                            LinkedList<String> tempStrs = dataBean.getSelectImagePath();//图片路径
                            try {
                                // Each path starts its own upload, and every upload uses the same
                                // position.
                                for (int i = 0; i < tempStrs.size(); i++) {
                                    Bitmap sBitmap = FileUtil.compressImages(tempStrs.get(i));
                                    if (sBitmap != null) {
                                        photoName = FileUtil.getImageName(this);
                                        photoPath = FileUtil.getPhotopath(photoName);
                                        FileUtil.saveScalePhoto(photoPath, sBitmap);
                                        ProgressDialogUtil.showProgressDialog(this, false);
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
                }
                break;
            case ACTIVITY_RESULT_PHOTO_CODE://选择相机or 相册
                if (-1 == resultCode) {
                    if (data != null) {
                        // The picker returns "galary" or "camera" under this extra; any other
                        // value does nothing.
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
     * Picks a fresh file name, points the camera at that file and starts it with the camera
     * request code.
     */
    private void takePhoto() {

        // 将保存图片的路径作为Intent的Extra传递给相机
        photoName = FileUtil.getImageName(this);
        Intent intentPhote = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        /**  拍摄质量: 高清*/
        intentPhote.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

        File out = new File(FileUtil.getPhotopath(photoName));
        // API 24 and up needs a content Uri from FileProvider, whose authority must match a
        // provider declared for the app; older levels pass a plain file Uri.
        if (Build.VERSION.SDK_INT >= 24) {
            //Android 7.0 及以上通过 FileProvider 提供 Uri
            imageUri = FileProvider.getUriForFile(this, "com.gardabex.hobby.fileProvider", out);
        } else {
            imageUri = Uri.fromFile(out);
        }
        // imageUri是Uri类，在这里表示要存到图库的哪一个图片,由于Uri是类似地址的东西
        intentPhote.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intentPhote, ACTIVITY_RESULT_TAKE_PICTURE_CODE);

    }

    /**
     * 图片的选择
     */
    private void chicePhoto() {
        // The chooser starts from an empty selection.
        LinkedList<String> picDatas = new LinkedList<String>();
        TransferImagesBean dataBean = new TransferImagesBean();
        dataBean.setSelectImagePah(picDatas);
        Intent intent = new Intent(this, ImageChooserActivity.class);
        // Allows one image per pick, since each result fills only the tapped slot.
        intent.putExtra(TRANS_PIC_NUM, 1);
        intent.putExtra("images", dataBean);
        startActivityForResult(intent, ACTIVITY_RESULT_CHOOSE_PICTURE_CODE);
    }

    /**
     * 上传图片到阿里云
     */
    private void uploadHeadPic(String photoPath) {
        // The upload runs asynchronously and reports through this callback, which touches the
        // adapter only through runOnUiThread.
        AliySSOHepler.getInstance().uploadImageEngine(this, AVATAR_PATH, photoPath, new HttpCallBack() {
            @Override
            public void onSuccess(String imageUrl, int requestCode) {
                ProgressDialogUtil.dismissProgressDialog();
                // Keeps the last returned URL; submit reads the URLs from the list items, not from
                // this field.
                serviceUrl = imageUrl;
                MMLog.e("imageUrl--------------" + serviceUrl);
                // If the tapped slot holds an uploaded image or lies past the end, the new one is
                // inserted there.
                // Otherwise the trailing placeholder is swapped for the image, and a new
                // placeholder is appended unless the list has reached three items.
                if (position >= list.size() || list.get(position).isJudgeTag()) {//覆盖本身
                    list.add(position, new CarPhotoBean(imageUrl, "", true));
                } else {
                    //添加
                    list.remove(list.size() - 1);
                    list.add(new CarPhotoBean(imageUrl, "", true));
                    if (list.size() != 3) {
                        list.add(new CarPhotoBean("", "", false));
                    } else {
                        isShowContentLayout = true;
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public void onFailure(int errorCode, String msg, int requestCode) {
                // On failure only the dialog closes; a slot removed before the upload stays
                // removed.
                ProgressDialogUtil.dismissProgressDialog();
            }

            @Override
            public void onProgress(String objectKey, int byteCount, int totalSize) {
                // A progress report also closes the dialog.
                ProgressDialogUtil.dismissProgressDialog();
            }
        });
    }

    /**
     * On API 23 and up, all three permissions are requested together when any is missing;
     * otherwise the picker opens at once.
     */
    private void requestPermissions() {
        boolean hasCameraPermission = ActivityCompat.checkSelfPermission(this, perms[0]) == PackageManager.PERMISSION_GRANTED;
        boolean hasReadPermission = ActivityCompat.checkSelfPermission(this, perms[1]) == PackageManager.PERMISSION_GRANTED;
        boolean hasWritePermission = ActivityCompat.checkSelfPermission(this, perms[2]) == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (!hasCameraPermission || !hasReadPermission || !hasWritePermission)) {
            ActivityCompat.requestPermissions(this, perms, permsRequestCode);
        } else {
            showBottomChooseDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case permsRequestCode:
                // Indexes 0 to 2 follow the order of perms. An interrupted request returns empty
                // arrays and is ignored.
                if (grantResults.length == 0) {
                    break;
                }
                boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean readAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean writeAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                if (cameraAccepted && readAccepted && writeAccepted) {
                    showBottomChooseDialog();
                } else {
                    // If the system will still show a rationale for any of the three, the request
                    // is repeated; the single | evaluates all three calls. Otherwise the dialog
                    // below offers the app's details screen in system settings.
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
                            | ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1])
                            | ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[2]);
                    if (showRequestPermission) {
                        ActivityCompat.requestPermissions(this, perms, requestCode);
                    } else {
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
                                        // A package: Uri opens this app's own details page.
                                        Uri uri = Uri.parse("package:" + getPackageName());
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
     * 显示拍照或者图库选择框
     */
    private void showBottomChooseDialog() {
        //弹出拍照相册弹出框
        Intent intent = new Intent(this, PickPhotoesActivity.class);
        // The user's choice comes back under ACTIVITY_RESULT_PHOTO_CODE.
        startActivityForResult(intent, ACTIVITY_RESULT_PHOTO_CODE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length against 200; this code sets no limit itself.
        countTv.setText(s.length() + "/200");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void showSettingsInfo(SettingsBean bean) {

    }

    @Override
    public void showEditResult() {
        // Confirms the submit and closes the screen.
        MainThreadPostUtils.toast("反馈成功");
        finish();

    }

    @Override
    public void showUpdatePwdResult() {

    }

    @Override
    public void showLogoutResult() {

    }

    @Override
    public void showUserBlacklists(List<VisiterBean> beans) {

    }

    @Override
    public void showRemoveResult() {

    }

    /**
     * 反馈图片适配器
     */
    public class UserCarPhotoAdapter extends CommonAdapter<CarPhotoBean> {

        public UserCarPhotoAdapter(Context context, List<CarPhotoBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        /**
         * Binds one slot: image items show the picture and the delete icon, while the placeholder
         * shows only the add layout.
         */
        @Override
        public void convert(final ViewHolder holder, CarPhotoBean carPhotoBean) {
            ImageView deleteImage = (ImageView) holder.getView(R.id.delete_img);
            FrameLayout contentLayout = (FrameLayout) holder.getView(R.id.content_layout);
            ImageView imageView = (ImageView) holder.getView(R.id.bg_img);

            deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the list is full, a placeholder is appended before removing, so the
                    // grid regains an add slot; e.g. [A, B, C] deleting B gives [A, B, C, +], then
                    // [A, C, +].
                    if (isShowContentLayout) {
                        list.add(new CarPhotoBean("", "", false));
                        isShowContentLayout = false;
                    }
                    // Removes the item at the position this holder is bound to when the tap
                    // happens.
                    list.remove(holder.getPosition());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });

            if (carPhotoBean.isJudgeTag()) {
                // Glide loads the uploaded URL into the slot.
                Glide.with(FeedBackSettingsActivity.this).load(carPhotoBean.getImgUrl()).into(imageView);
                contentLayout.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                deleteImage.setVisibility(View.VISIBLE);
            } else {

                deleteImage.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

}
