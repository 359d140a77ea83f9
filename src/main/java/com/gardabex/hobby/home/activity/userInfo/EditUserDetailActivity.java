/*
 * Edits the signed-in user's profile on one screen. initData asks the presenter for the profile,
 * and showUserInfoDetail stores it and fills every row through updateView. Each row click either
 * opens a picker dialog or starts another activity for a result; the chosen value is shown at once
 * and sent through editUserInfo with every unrelated slot left null. The avatar takes a longer
 * chain: permission check, source chooser, camera or gallery, crop, compression on a worker
 * thread, upload, then uploadUserInfoPhoto with the returned key. EventBus events and refreshView
 * reload the profile, and the city lists are built at startup from data cached in preferences.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.DensityUtils;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.minevan.base.utils.TimeUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.ImageChooserActivity;
import com.gardabex.hobby.account.activity.PickPhotoesActivity;
import com.gardabex.hobby.account.activity.SelectHobbyActivity;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.account.bean.TransferImagesBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.activity.EventMarrigeEdittextActivity;
import com.gardabex.hobby.event.activity.EventMarrigeWorkActivity;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.home.bean.CarBean;
import com.gardabex.hobby.home.bean.RefreshRecentlyBean;
import com.gardabex.hobby.home.bean.RefreshUserInfoBean;
import com.gardabex.hobby.home.bean.UserAccountBean;
import com.gardabex.hobby.home.bean.VideoNullBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.contract.UserDetailContract;
import com.gardabex.hobby.home.presenter.UserDetailPresenter;
import com.gardabex.hobby.home.upload.FileUploadObserver;
import com.gardabex.hobby.home.upload.RetrofitClient;
import com.gardabex.hobby.home.upload.UploadFileApi;
import com.gardabex.hobby.home.upload.UploadReq;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.personal.adapter.InformationHobbyAdapter;
import com.gardabex.hobby.personal.bean.ContributerBean;
import com.gardabex.hobby.thirdManage.utils.FileUtil;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;
import com.gardabex.hobby.utils.DateUtils;
import com.gardabex.hobby.utils.DialogUtils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.CircleImageView;
import com.gardabex.hobby.widget.MySeekBar;
import com.yongchun.library.view.ImageCropActivity;

import miratro.widget.NoScrollGridView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the View of the user-detail contract. The presenter built in initPresenter calls back
 * into showUserInfoDetail and refreshView, so those two methods are the only places a server
 * profile reaches the form.
 */
public class EditUserDetailActivity extends HobbyBaseActivity<UserDetailContract.Prestenter> implements UserDetailContract.View {

    /**
     * Request codes for startActivityForResult. onActivityResult switches on these three and on
     * the literal codes 11, 12, 13, 55 and 69, so any new code must avoid all eight values.
     */
    private static final int ACTIVITY_RESULT_TAKE_PICTURE_CODE = 0; //相机
    private static final int ACTIVITY_RESULT_CHOOSE_PICTURE_CODE = 1;//相册
    private static final int ACTIVITY_RESULT_PHOTO_CODE = 5;//选择图片
    public static final String AVATAR_PATH = "avatar";
    /**
     * Extra key for how many pictures the chooser may return; chicePhoto passes 1, and the gallery
     * result reads only the first path.
     */
    public static final String TRANS_PIC_NUM = "picNum";

    /**
     * Set from the scrollTo extra. A value of 1 makes the first delivered profile scroll the form
     * to the bottom, after which showUserInfoDetail resets it to 0.
     */
    private int scrollTo;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.mProgressbar)
    MySeekBar mProgressbar;
    @BindView(R.id.tv_progress_desc)
    TextView tv_progress_desc;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_hangye)
    TextView tvHangye;
    @BindView(R.id.tv_zhiye)
    TextView tvZhiye;
    @BindView(R.id.tv_shouru)
    TextView tvShouru;
    @BindView(R.id.tv_changzhudi)
    TextView tvChangzhudi;
    @BindView(R.id.tv_video_certify)
    TextView tvVideoCertify;
    @BindView(R.id.tv_qinggan)
    TextView tvQinggan;
    @BindView(R.id.tv_yaoqiu)
    TextView tvYaoqiu;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.noSG_personal_hobbies)
    NoScrollGridView mGridView;
    @BindView(R.id.myScrollView)
    ScrollView myScrollView;

    /**
     * Last profile delivered by the presenter. It is null until the first load returns, which is
     * why the click handlers check it before reading from it.
     */
    private UserBasicInfo userBasicInfo;

    /**
     * Order matters: requestPermissions and onRequestPermissionsResult read the camera,
     * read-storage and write-storage grants at indexes 0, 1 and 2.
     */
    private String[] perms = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int permsRequestCode = 101;
    /**
     * URI handed to the camera as EXTRA_OUTPUT. The photo itself is found again through photoName,
     * not through this URI.
     */
    private Uri imageUri;
    /**
     * Name of the last camera photo. onActivityResult rebuilds its path with
     * FileUtil.getPhotopath, and onDestroy deletes that file when the name is non-empty.
     */
    private String photoName = "";
    private String photoPath = "";
    /**
     * Storage key returned by a successful avatar upload and passed on to uploadUserInfoPhoto.
     */
    private String serviceUrl = "";

    /**
     * Province-level city entries, set in loadCityData from the first cached root's children. All
     * three option lists are static, so they outlive a single screen and are shared by every
     * instance of it.
     */
    private static List<ResponseFilterCityBean.ChildrenEntityXX> options1Items = new ArrayList<>();
    /**
     * options2Items and options3Items line up with options1Items by index: entry i holds the city
     * names, and the per-city district names, of province i.
     */
    private static List<ArrayList<String>> options2Items = new ArrayList<>();
    private static List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * City tree read from preferences; only its first element feeds the picker lists.
     */
    private List<ResponseFilterCityBean> mResponseFilterCityBeans = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_edit_user_detail;
    }

    @Override
    protected void initView() {
        // Binding has to run before any bound view field is touched. The EventBus registration
        // that follows is paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("编辑资料");
        mGridView.setFocusable(false);
        mProgressbar.setMax(100);
        scrollTo = getIntent().getIntExtra("scrollTo", 0);
        // The residence picker reads these lists directly, so they are built here from cached
        // preferences rather than waiting for any network call.
        loadCityData();
    }

    @Override
    protected void initData() {
        // The result comes back through showUserInfoDetail, which fills the form and closes any
        // progress dialog.
        mPresenter.getUserInfoDetail();
    }

    @Override
    public UserDetailContract.Prestenter initPresenter() {
        return new UserDetailPresenter(this, this);
    }

    @OnClick({R.id.iv_title_left, R.id.ll_nickname, R.id.ll_age, R.id.ll_sign, R.id.ll_height, R.id.ll_weight, R.id.ll_video_certify, R.id.ll_hangye, R.id.ll_zhiye, R.id.ll_yaoqiu,
            R.id.ll_shouru, R.id.ll_changzhudi, R.id.ll_qinggan, R.id.ll_photo, R.id.rl_hobby})
    public void onViewClicked(View view) {
        Intent intent;
        // A click inside the guard's window after the previous one is dropped, so a fast double
        // tap cannot open two pickers or start two activities.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.ll_photo:
                    //动态申请权限
                    if (Build.VERSION.SDK_INT > 22) {
                        // From API 23 these permissions are granted at runtime, so the chooser
                        // opens only once requestPermissions finds all three granted. Below that
                        // they are granted at install and the chooser opens directly.
                        requestPermissions();//运行时权限处理
                    } else {
                        showBottomChooseDialog();
                    }
                    break;
                case R.id.iv_title_left:
                    finish();
                    break;
                case R.id.ll_nickname:
                    intent = new Intent(this, EventMarrigeEdittextActivity.class);
                    intent.putExtra("edit_tag", "昵称");
                    // The current nickname is passed so the editor starts with it. The edited text
                    // returns under request code 12 in the edit_tag extra.
                    intent.putExtra("ed_value", userBasicInfo == null ? null : userBasicInfo.getNickName());
                    startActivityForResult(intent, 12);
                    break;
                case R.id.ll_age:
                    DialogUtils.showAgeDialog(this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The birthday is sent as yyyy-MM-dd text. The age label is set before
                            // the check, so a non-positive age is still displayed but is never
                            // sent.
                            String birthday = TimeUtil.formatDate("yyyy-MM-dd", date);
                            tvAge.setText(DateUtils.getAge(date) + "");
                            if (DateUtils.getAge(date) <= 0) {
                                MainThreadPostUtils.toast("年龄不符，请重新选择");
                            } else {
                                // editUserInfo takes thirteen positional values, and each edit
                                // fills only its own. Here it is the third, the birthday.
                                // Elsewhere in this class, slots 1 and 2 are province and city, 5
                                // height, 6 weight, 7 industry, 8 signature, 9 relationship
                                // status, 11 nickname, 12 occupation and 13 salary.
                                mPresenter.editUserInfo(null, null, birthday, null, null, null, null, null, null, null, null, null, null);
                            }
                        }
                    });
                    break;
                case R.id.ll_sign:
                    intent = new Intent(this, EventMarrigeEdittextActivity.class);
                    intent.putExtra("edit_tag", "个性签名");
                    intent.putExtra("ed_value", userBasicInfo == null ? null : userBasicInfo.getIntro());
                    startActivityForResult(intent, 13);
                    break;
                case R.id.ll_height:
                    // optionsItems is shared by the height, weight, income and relationship
                    // pickers, so each case clears and refills it. The listener reads it at
                    // selection time, which comes after this picker's fill.
                    optionsItems.clear();
                    for (int i = 0; i < 61; i++) {
                        // 61 entries from 150cm to 210cm, so picker index 0 maps to 150cm.
                        optionsItems.add(i + 150 + "cm");
                    }
                    DialogUtils.showCommonFilterDialog(this, optionsItems, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // showUserInfoDetail dismisses this progress dialog when the profile
                            // is next delivered.
                            ProgressDialogUtil.showProgressDialog(EditUserDetailActivity.this, false);
                            tvHeight.setText(optionsItems.get(options1));
                            // The number is recovered by splitting the label on cm. Picking index
                            // 25 shows 175cm and sends 175 in the height slot.
                            mPresenter.editUserInfo(null, null, null, null, "不限".equals(optionsItems.get(options1)) ? 0 : Integer.valueOf(optionsItems.get(options1).split("cm")[0]), null, null, null, null, null, null, null, null);
                        }
                    });
                    break;
                case R.id.ll_weight:
                    optionsItems.clear();
                    for (int i = 0; i < 115; i++) {
                        // 115 entries from 36kg to 150kg. Index 64 shows 100kg and sends 100 in
                        // the weight slot.
                        optionsItems.add(i + 36 + "kg");
                    }
                    DialogUtils.showCommonFilterDialog(this, optionsItems, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            ProgressDialogUtil.showProgressDialog(EditUserDetailActivity.this, false);
                            tvWeight.setText(optionsItems.get(options1));
                            mPresenter.editUserInfo(null, null, null, null, null, "不限".equals(optionsItems.get(options1)) ? 0 : Integer.valueOf(optionsItems.get(options1).split("kg")[0]), null, null, null, null, null, null, null);
                        }
                    });
                    break;
                case R.id.ll_video_certify:
                    // Without a loaded profile the certification status is unknown, so the click
                    // does nothing.
                    if (ValidatesUtil.isNull(userBasicInfo)) {
                        break;
                    }
                    // Status 0 opens recording. Status 1 plays the current video, taking its URL
                    // from the profile's cover field and passing the signed-in account id. Any
                    // other value only shows a toast.
                    if (userBasicInfo.getVideoAuthStatus() == 0) {
                        readyGo(UserVideoActivity.class);
                    } else if (userBasicInfo.getVideoAuthStatus() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("targetUserId", AccountManager.getInstance().getAccount().id);
                        bundle.putString("videoUrl", userBasicInfo.getCover());
                        bundle.putInt("type", 1);
                        readyGo(PlayVideoActivity.class, bundle);
                    } else {
                        MainThreadPostUtils.toast("审核中");
                    }
                    break;
                case R.id.ll_hangye:
                    intent = new Intent(this, EventMarrigeWorkActivity.class);
                    intent.putExtra("edit_tag", "行业");
                    // The industry editor opens without the current value; its choice returns
                    // under request code 55.
                    startActivityForResult(intent, 55);
                    break;
                case R.id.ll_zhiye:
                    intent = new Intent(this, EventMarrigeEdittextActivity.class);
                    intent.putExtra("edit_tag", "职业");
                    intent.putExtra("ed_value", userBasicInfo == null ? null : userBasicInfo.getOccupation());
                    startActivityForResult(intent, 11);
                    break;
                case R.id.ll_shouru:
                    optionsItems.clear();
                    // The chosen label itself is sent as the salary, and updateView later shows
                    // the server's string as it is. That means these exact labels are what the
                    // user sees after a reload.
                    optionsItems.add("3000元以上/月");
                    optionsItems.add("5000元以上/月");
                    optionsItems.add("10000元以上/月");
                    optionsItems.add("20000元以上/月");
                    optionsItems.add("50万以上/年收入");
                    optionsItems.add("100万以上/年收入");
                    optionsItems.add("保密");
                    DialogUtils.showCommonFilterDialog(this, optionsItems, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            ProgressDialogUtil.showProgressDialog(EditUserDetailActivity.this, false);
                            tvShouru.setText(optionsItems.get(options1));
                            mPresenter.editUserInfo(null, null, null, null, null, null, null, null, null, null, null, null, optionsItems.get(options1));
                        }
                    });
                    break;
                case R.id.ll_changzhudi:
                    // Both picker indexes select into options1Items and the aligned options2Items
                    // row, so the two lists have to come from the same filterCity pass.
                    DialogUtils.showFilterCity(this, options1Items, options2Items, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            ProgressDialogUtil.showProgressDialog(EditUserDetailActivity.this, false);
                            String address = options1Items.get(options1).name;
                            String address2 = options2Items.get(options1).get(option2);
                            // Province and city are joined by two spaces, the same format
                            // updateView uses, so the label looks the same after the profile
                            // reloads.
                            String tx = address + "  " + address2;
                            MMLog.e(tx);
                            tvChangzhudi.setText(tx);
                            mPresenter.editUserInfo(address, address2, null, null, null, null, null, null, null, null, null, null, null);
                        }
                    });
                    break;
                case R.id.ll_qinggan:
                    optionsItems.clear();
                    // The six status labels are sent as text in slot 9 and shown back unchanged by
                    // updateView.
                    optionsItems.add("单身");
                    optionsItems.add("恋爱");
                    optionsItems.add("貌似恋爱");
                    optionsItems.add("已婚");
                    optionsItems.add("离异");
                    optionsItems.add("分居");
                    DialogUtils.showCommonFilterDialog(this, optionsItems, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            ProgressDialogUtil.showProgressDialog(EditUserDetailActivity.this, false);
                            tvQinggan.setText(optionsItems.get(options1));
                            mPresenter.editUserInfo(null, null, null, null, null, null, null, null, optionsItems.get(options1), null, null, null, null);
                        }
                    });
                    break;
                case R.id.ll_yaoqiu:
                    // userBasicInfo is null until the first profile load returns.
                    if (!ValidatesUtil.isNull(userBasicInfo)) {
                        MateOpinionActivity.launch(EditUserDetailActivity.this, userBasicInfo.getGender() + "", userBasicInfo.getMateOpinion());
                    } else {
                        MainThreadPostUtils.toast("网络异常");
                    }
                    break;
                case R.id.rl_hobby:
                    SelectHobbyActivity.launch(EditUserDetailActivity.this);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The avatar flow returns results in the order 5, then 0 or 1, then 69. Codes 11, 12, 13
        // and 55 carry text from the editors; those cases check only that data is present, not
        // resultCode.
        switch (requestCode) {
            case ACTIVITY_RESULT_TAKE_PICTURE_CODE://照相，大小适配截图

                if (Activity.RESULT_OK == resultCode) {
                    // A camera photo can carry an orientation tag. When the angle is non-zero, the
                    // bitmap is rotated and written back over the same file, so the cropper
                    // receives it upright.
                    int angle = FileUtil.readPictureDegree(FileUtil.getPhotopath(photoName));//获取图片旋转角度
                    MMLog.e("图片旋转角度=" + angle);
                    if (angle != 0) {
                        Bitmap rotate = FileUtil.rotaingImageView(angle, BitmapFactory.decodeFile(FileUtil.getPhotopath(photoName)));
                        FileUtil.saveScalePhoto(FileUtil.getPhotopath(photoName), rotate);//保存旋转后的图片
                    }
                    // Cropping always starts from the file at photoName's path, whether or not it
                    // was rotated.
                    ImageCropActivity.startCrop(this, FileUtil.getPhotopath(photoName));//跳转到截图页面
                }

                break;
            case ACTIVITY_RESULT_CHOOSE_PICTURE_CODE://相册

                if (Activity.RESULT_OK == resultCode) {
                    if (data != null) {
                        // The chooser returns a TransferImagesBean under this key. Only its first
                        // path is used, which matches the limit of 1 set in chicePhoto.
                        Serializable result = data.getSerializableExtra("finishAcitity");
                        if (result != null) {
                            TransferImagesBean dataBean = (TransferImagesBean) result;
                            LinkedList<String> tempStrs = dataBean.getSelectImagePath();
                            ImageCropActivity.startCrop(this, tempStrs.get(0));//跳转到截图页面
                        }
                    }
                }

                break;
            case ACTIVITY_RESULT_PHOTO_CODE://选择图片
                if (Activity.RESULT_OK == resultCode) {
                    if (data != null) {
                        // PickPhotoesActivity answers with galary or camera. Any other value, or a
                        // cancel, leaves the avatar untouched.
                        String flag = data.getStringExtra("finishAcitity");
                        if ("galary".equals(flag)) {
                            chicePhoto();
                        } else if ("camera".equals(flag)) {
                            takePhoto();
                        }
                    }
                }
                break;
            case 11:
                if (data != null) {
                    String zhiye = data.getStringExtra("edit_tag");
                    tvZhiye.setText(zhiye);
                    // The label is set before the request is sent, so it already shows the new
                    // text while the update is in flight.
                    mPresenter.editUserInfo(null, null, null, null, null, null, null, null, null, null, null, zhiye, null);
                }
                break;
            case 12:
                if (data != null) {
                    String nickname = data.getStringExtra("edit_tag");
                    tvNickname.setText(nickname);
                    mPresenter.editUserInfo(null, null, null, null, null, null, null, null, null, null, nickname, null, null);
                }
                break;
            case 13:
                if (data != null) {
                    String sign = data.getStringExtra("edit_tag");
                    tvSign.setText(sign);
                    mPresenter.editUserInfo(null, null, null, null, null, null, null, sign, null, null, null, null, null);
                }
                break;
            case 55:
                if (data != null) {
                    String hangye = data.getStringExtra("edit_tag");
                    tvHangye.setText(hangye);
                    mPresenter.editUserInfo(null, null, null, null, null, null, hangye, null, null, null, null, null, null);
                }
                break;
            case 69:
                if (data != null) {
                    // The outputPath extra names the cropped image. Compression and upload start
                    // on a new thread instead of running on the main thread.
                    final String path = data.getStringExtra("outputPath");
                    MMLog.e("裁剪后的图片地址:" + path);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            FileUtil.lubanImageZIP(EditUserDetailActivity.this, path, 3, new FileUtil.LubanCallbackLisener() {
                                @Override
                                public void onStart() {
                                    ProgressDialogUtil.showProgressDialog(EditUserDetailActivity.this, false);
                                }

                                @Override
                                public void onSuccess(File file) {
                                    MMLog.e(file.getPath());
                                    // The compressed file is kept in tempPhotoPath so onDestroy
                                    // can remove it. The cropped file is removed by uploadHeadPic
                                    // once the upload reports back.
                                    tempPhotoPath = file.getPath();
                                    uploadHeadPic(file.getPath(), path);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ProgressDialogUtil.dismissProgressDialog();
                                    MMLog.e(e.getMessage());
                                    MainThreadPostUtils.toast(e.getMessage());
                                    // On compression failure no upload runs, so the cropped file
                                    // is deleted here instead.
                                    FileUtil.deleteFile(path);
                                }
                            });
                        }
                    }).start();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the compressed avatar and the camera photo when the screen closes. The cropped
        // file is removed earlier, by the compression or upload callbacks.
        if (!ValidatesUtil.isEmpty(tempPhotoPath)) {
            FileUtil.deleteFile(tempPhotoPath);
        }
        if (!ValidatesUtil.isEmpty(photoName)) {
            FileUtil.deleteFile(FileUtil.getPhotopath(photoName));
        }
        EventBus.getDefault().unregister(this);
    }

    private void takePhoto() {
        // A fresh name is taken for each capture. onActivityResult and onDestroy rebuild the same
        // path from it, so it must be set before the camera starts.
        photoName = FileUtil.getImageName(this);//获取照片名称
        Intent intentPhote = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentPhote.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        File out = new File(FileUtil.getPhotopath(photoName));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, "com.gardabex.hobby.fileProvider", out);
        } else {
            imageUri = Uri.fromFile(out);
        }
        intentPhote.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intentPhote, ACTIVITY_RESULT_TAKE_PICTURE_CODE);
    }

    private void chicePhoto() {
        // The chooser starts with an empty selection and may return one picture.
        LinkedList<String> picDatas = new LinkedList<>();
        TransferImagesBean dataBean = new TransferImagesBean();
        dataBean.setSelectImagePah(picDatas);

        Intent intent = new Intent(this, ImageChooserActivity.class);
        intent.putExtra(EditUserDetailActivity.TRANS_PIC_NUM, 1);
        intent.putExtra("images", dataBean);
        startActivityForResult(intent, ACTIVITY_RESULT_CHOOSE_PICTURE_CODE);
    }

    /**
     * 上传头像
     */
    private void uploadHeadPic(final String photoPath, final String cropPath) {
        // photoPath is the compressed file that gets sent; cropPath is only cleaned up. The
        // FileUploadObserver callbacks carry the avatar flow from here.
        RetrofitClient.getInstance().upLoadFile(UploadFileApi.UPLOAD_FILE_URL, new File(photoPath), new FileUploadObserver<BaseBean<UploadReq>>() {
            @Override
            public void onUploadSuccess(BaseBean<UploadReq> responseBody) {
                if (responseBody == null) {
                    MMLog.e("responseBody null");
                    return;
                }
                MMLog.e(GsonUtils.getGson().toJson(responseBody));
                // Status 0 counts as success. The key goes to uploadUserInfoPhoto, and the
                // returned URL is shown at once, with the male placeholder if loading fails. On
                // success the progress dialog stays open until showUserInfoDetail closes it.
                if (responseBody.status == 0) {
                    serviceUrl = responseBody.body.getImage().key;
                    MMLog.e("imageKey--------------" + serviceUrl);
                    MMLog.e("imageUrl--------------" + responseBody.body.getImage().url);
                    Glide.with(EditUserDetailActivity.this).load(responseBody.body.getImage().url).error(R.drawable.ic_photo_moren_man_circle).into(ivPhoto);
                    mPresenter.uploadUserInfoPhoto(serviceUrl);
                } else {
                    ProgressDialogUtil.dismissProgressDialog();
                    MainThreadPostUtils.toastLong("头像上传失败，请检查网络是否可用~");
                }
                // Reached for both status branches, so the cropped file is removed whether or not
                // the server accepted the upload.
                FileUtil.deleteFile(cropPath);
            }

            @Override
            public void onUploadFail(Throwable e) {
                MMLog.e(e.getMessage());
                ProgressDialogUtil.dismissProgressDialog();
                MainThreadPostUtils.toast("头像上传失败，请检查网络是否可用~");
                FileUtil.deleteFile(cropPath);
            }

            @Override
            public void onProgress(int progress) {
                // Upload progress is only logged; nothing on screen follows it.
                MMLog.e(String.valueOf(progress));
            }
        }, 1, 1);

    }

    /**
     * 运行时权限处理
     **/
    private void requestPermissions() {
        // If any grant is missing, the whole perms array is requested, which keeps the index order
        // that onRequestPermissionsResult relies on.
        int hasCameraPermission = ActivityCompat.checkSelfPermission(this, perms[0]);//相机权限
        boolean cameraAble = hasCameraPermission == PackageManager.PERMISSION_GRANTED;

        int hasReadPermission = ActivityCompat.checkSelfPermission(this, perms[1]);//读写手机存储
        boolean readAble = hasReadPermission == PackageManager.PERMISSION_GRANTED;
        int hasWritePermission = ActivityCompat.checkSelfPermission(this, perms[2]);//读写手机存储
        boolean writeAble = hasWritePermission == PackageManager.PERMISSION_GRANTED;

        // The version test repeats the caller's check. When all three permissions are already
        // granted, the chooser opens straight away.
        if (Build.VERSION.SDK_INT >= 23 && !(cameraAble && readAble && writeAble)) {
            ActivityCompat.requestPermissions(this, perms, permsRequestCode);
        } else {
            showBottomChooseDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        // The parameter hides the field of the same name; case 101 matches the value
        // requestPermissions sends.
        switch (permsRequestCode) {
            case 101:
                // The three indexes follow the order of perms: camera, then read storage, then
                // write storage. This only holds because requestPermissions always asks for the
                // whole array in that order. An interrupted request returns empty arrays and is
                // ignored.
                if (grantResults.length == 0) {
                    break;
                }
                boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean readAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean writeAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                if (cameraAccepted && readAccepted && writeAccepted) {
                    showBottomChooseDialog();
                } else {
                    //弹框提示用户手动开启
                    boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
                            | ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1])
                            | ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[2]);
                    // rationale is true when the system would still show its prompt for any of the
                    // three, so the request is simply repeated. It is false after a permanent
                    // denial, so the user is sent to the app settings instead. The single | means
                    // all three checks run.
                    if (rationale) {
                        ActivityCompat.requestPermissions(this, perms, permsRequestCode);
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
                                        // The package: URI opens this app's details page, where
                                        // permissions can be switched on. It is started without a
                                        // result, so the user has to tap the photo row again
                                        // afterwards.
                                        Uri uri = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                        startActivity(intent);
                                    }
                                })
                                .create();
                        dialog.show();
                    }
                }
                break;
        }
    }

    /**
     * 底部弹出选择框
     */
    private void showBottomChooseDialog() {
        // Starts PickPhotoesActivity; its answer arrives under ACTIVITY_RESULT_PHOTO_CODE, and
        // onActivityResult branches on it to the gallery or the camera.
        Intent intent = new Intent(this, PickPhotoesActivity.class);
        startActivityForResult(intent, ACTIVITY_RESULT_PHOTO_CODE);
    }

    @Override
    public void showUserInfoDetail(UserBasicInfo userBasicInfo) {
        // Closes the progress dialog opened by the pickers and by the avatar upload, since a fresh
        // profile ends an edit.
        ProgressDialogUtil.dismissProgressDialog();
        this.userBasicInfo = userBasicInfo;
        updateView(userBasicInfo);
        // The cached login bean keeps its own avatar URL. It is refreshed only when such a bean
        // exists, so the stored copy matches the loaded profile.
        ResponseLoginBean bean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
        }.getType());
        if (!ValidatesUtil.isNull(bean)) {
            bean.userIcon = userBasicInfo.getUserIcon();
            HobbySharedPreferences.saveBean("start_user_register_info", bean);
        }

        // The scroll happens once; resetting to 0 stops later reloads after an edit from jumping
        // to the bottom.
        if (scrollTo == 1) {
            myScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            scrollTo = 0;
        }
        // Every delivered profile posts its completion percent as a RefreshRecentlyBean.
        EventBus.getDefault().post(new RefreshRecentlyBean(userBasicInfo.getPercent()));
    }

    /**
     * The contract also declares contributor, car, account and gift callbacks; this screen leaves
     * all of them empty.
     */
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

    /**
     * Reloads the profile and posts RefreshUserInfoBean so that other subscribers refresh as well.
     */
    @Override
    public void refreshView() {
        mPresenter.getUserInfoDetail();
        EventBus.getDefault().post(new RefreshUserInfoBean());
    }

    @Override
    public void sendUserGiftSuccess() {
    }

    private void updateView(UserBasicInfo userBasicInfo) {
        // A field that comes back empty leaves its label as it was. Salary, residence and
        // relationship status also record in preferences whether a value is present.
        if (!ValidatesUtil.isNull(userBasicInfo)) {
            if (!ValidatesUtil.isEmpty(userBasicInfo.getPercent())) {
                //百分比
                int width = getResources().getDisplayMetrics().widthPixels;
                // The percent label sits along the bar with a left margin of percent × (screen
                // width − 56dp) / 100. On a 1080px screen at density 3 the track is 912px, so 60
                // percent gives a 547px margin. Multiplying before dividing keeps the margin from
                // truncating to 0. The percent must be an integer string, or Integer.valueOf
                // throws.
                int myWidth = width - (int) DensityUtils.dp2px(56f);
                int percent = Integer.valueOf(userBasicInfo.getPercent());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(percent * myWidth / 100, 0, 0, (int) DensityUtils.dp2px(12f));
                tv_progress_desc.setLayoutParams(layoutParams);
                mProgressbar.setProgress(percent);
                tv_progress_desc.setText(percent + "%");
            }
            // Gender 1 falls back to the male placeholder when loading fails; every other value
            // uses the female one.
            if (userBasicInfo.getGender() == 1) {
                Glide.with(this).load(userBasicInfo.getUserIcon()).error(R.drawable.ic_photo_moren_man_circle).into(ivPhoto);
            } else {
                Glide.with(this).load(userBasicInfo.getUserIcon()).error(R.drawable.ic_photo_moren_woman_circle).into(ivPhoto);
            }
            if (!ValidatesUtil.isEmpty(userBasicInfo.getNickName())) {
                tvNickname.setText(userBasicInfo.getNickName());
            }
            if (!ValidatesUtil.isNull(userBasicInfo.getBirthday())) {
                tvAge.setText(DateUtils.getAge(DateUtils.parseDate(DateUtils.formatDate(userBasicInfo.getBirthday()), "yy-MM-dd")) + "");
            }
            if (!ValidatesUtil.isEmpty(userBasicInfo.getIntro())) {
                tvSign.setText(userBasicInfo.getIntro());
            }
            if (!ValidatesUtil.isEmpty(userBasicInfo.getHeight())) {
                // A height of 0 shows the unlimited label; any other value gets a cm suffix.
                // Weight below follows the same rule with kg.
                if ("0".equals(userBasicInfo.getHeight())) {
                    tvHeight.setText("不限");
                } else {
                    tvHeight.setText(userBasicInfo.getHeight() + "cm");
                }
            }
            if (!ValidatesUtil.isEmpty(userBasicInfo.getWeight())) {
                if ("0".equals(userBasicInfo.getWeight())) {
                    tvWeight.setText("不限");
                } else {
                    tvWeight.setText(userBasicInfo.getWeight() + "kg");
                }
            }

            // Only status 0 reads as uncertified. Status 1 and every other value, including the
            // one the click handler treats as under review, show as certified.
            if (userBasicInfo.getVideoAuthStatus() == 0) {
                tvVideoCertify.setText("形象视频未认证");
            } else {
                tvVideoCertify.setText("形象视频已认证");
            }

            if (!ValidatesUtil.isEmpty(userBasicInfo.getIndustry())) {
                tvHangye.setText(userBasicInfo.getIndustry());
            }

            if (!ValidatesUtil.isEmpty(userBasicInfo.getOccupation())) {
                tvZhiye.setText(userBasicInfo.getOccupation());
            }
            // The preference flag mirrors whether a salary came back; residence and relationship
            // status set their own flags the same way.
            if (!ValidatesUtil.isEmpty(userBasicInfo.getSalary())) {
                tvShouru.setText(userBasicInfo.getSalary());
                HobbySharedPreferences.setShouruTag(true);
            } else {
                HobbySharedPreferences.setShouruTag(false);

            }
            // Residence counts as set only when both the province and the city are non-empty.
            if (!ValidatesUtil.isEmpty(userBasicInfo.getAddress()) && !ValidatesUtil.isEmpty(userBasicInfo.getAddress2())) {
                tvChangzhudi.setText(userBasicInfo.getAddress() + "  " + userBasicInfo.getAddress2());
                HobbySharedPreferences.setChangzhudiTag(true);
            } else {
                HobbySharedPreferences.setChangzhudiTag(false);
            }
            if (!ValidatesUtil.isEmpty(userBasicInfo.getLoveStatus())) {
                tvQinggan.setText(userBasicInfo.getLoveStatus());
                HobbySharedPreferences.setQingganTag(true);
            } else {
                HobbySharedPreferences.setQingganTag(false);
            }
            if (!ValidatesUtil.isEmpty(userBasicInfo.getMateOpinion())) {
                tvYaoqiu.setText(userBasicInfo.getMateOpinion());
            }
            // An empty hobby list leaves the grid's existing adapter in place.
            if (!ValidatesUtil.isEmpty(userBasicInfo.getCategoryIds())) {
                mGridView.setAdapter(new InformationHobbyAdapter(this, userBasicInfo.getCategoryIds()));
            }
        }
    }

    private void loadCityData() {
        // Clearing first means a repeat call starts from the cached data alone.
        if (!ValidatesUtil.isNull(mResponseFilterCityBeans)) {
            mResponseFilterCityBeans.clear();
        }
        List<ResponseFilterCityBean> responseFilterCityBeans = HobbySharedPreferences.getCityDataList("city_data");
        mResponseFilterCityBeans.addAll(responseFilterCityBeans);
        if (!CollectionUtils.isEmpty(mResponseFilterCityBeans)) {
            // Only the first root element's children form the province level. An empty cache
            // leaves the static lists as they were.
            options1Items = mResponseFilterCityBeans.get(0).children;
            filterCity();
        }

    }

    private void filterCity() {
        // Builds the picker's second and third columns by walking province, then city, then
        // district. For a province with city A (districts x and y) and city B (no districts),
        // options2Items gets [A, B] and options3Items gets [[x, y], [""]]. The empty string keeps
        // each city's district column non-empty. Rows are appended in province order.
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < options1Items.get(i).children.size(); c++) {
                String CityName = options1Items.get(i).children.get(c).name;
                CityList.add(CityName);

                ArrayList<String> City_AreaList = new ArrayList<>();
                if (options1Items.get(i).children.get(c).children == null || options1Items.get(i).children.get(c).children.size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < options1Items.get(i).children.get(c).children.size(); d++) {
                        String AreaName = options1Items.get(i).children.get(c).children.get(d).name;
                        City_AreaList.add(AreaName);
                    }
                }
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Path of the compressed avatar, kept so onDestroy can delete it.
     */
    private String tempPhotoPath;
    /**
     * Labels behind whichever common picker was filled last; see the height case for how they are
     * shared.
     */
    private List<String> optionsItems = new ArrayList<>();

    /**
     * EventBus matches on the runtime class, so any ArrayList posted while this screen is
     * registered reaches this handler. A null or empty list changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ArrayList<ServiceAllHobbyBean> mList) {
        MMLog.i("test---->>" + GsonUtils.getGson().toJson(mList));
        List<Integer> categoryIds = new ArrayList<>();
        String ids = "";
        if (!CollectionUtils.isEmpty(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                categoryIds.add(Integer.valueOf(mList.get(i).id));
                // Each id is also appended with a trailing comma. For ids 3 and 7 the string grows
                // to 3,7, and the last comma is cut before sending.
                ids += mList.get(i).id + ",";
            }
            mGridView.setAdapter(new InformationHobbyAdapter(this, categoryIds));
            // The grid is updated from the local ids before the server call, so it shows the new
            // hobbies without waiting for a reload.
            mPresenter.editUserChannels(ids.substring(0, ids.length() - 1));
        }
    }

    /**
     * The posted UserBasicInfo is not used as data; it only triggers a fresh load from the
     * presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserBasicInfo userBasicInfo) {
        mPresenter.getUserInfoDetail();
    }

    /**
     * A VideoNullBean likewise only triggers a reload, which redraws the video certification row
     * along with the rest of the form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoNullBean nullBean) {
        mPresenter.getUserInfoDetail();
    }
}
