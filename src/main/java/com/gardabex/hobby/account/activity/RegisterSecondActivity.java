/*
 * Drives the second registration step: it collects nickname, gender, age, hobbies, invite code and
 * an avatar, then submits them as one RequestRegisterBean. Phone and password arrive through
 * static fields set by launch and are copied into the bean in initView. The avatar goes through a
 * picker, then camera or gallery, then a crop screen (result code 69), then compression on a
 * background thread, which leaves the file in photoPath. The confirm button validates the fields
 * and uploads photoPath; the upload callback fills userIcon and deviceToken and asks the presenter
 * to register. The presenter's success call, isRegisterSuccess, stores the account, logs into IM,
 * binds the push alias and moves on to RegisterThreeActivity, while hobby choices arrive as an
 * EventBus event.
 */
package com.gardabex.hobby.account.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.logger.Logger;
import com.minevan.base.EasyPermissions;
import com.minevan.base.account.AccountManager;
import com.minevan.base.basecore.activity.BaseActivity;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.minevan.base.utils.TimeUtil;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.RequestRegisterBean;
import com.gardabex.hobby.account.bean.ResponesRegisterBean;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.account.bean.TransferImagesBean;
import com.gardabex.hobby.account.contract.RegisterSecondContract;
import com.gardabex.hobby.account.presenter.RegisterSecondPresenter;
import com.gardabex.hobby.common.BaseApplication;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.home.upload.FileUploadObserver;
import com.gardabex.hobby.home.upload.RetrofitClient;
import com.gardabex.hobby.home.upload.UploadFileApi;
import com.gardabex.hobby.home.upload.UploadReq;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.thirdManage.intermessage.DemoCache;
import com.gardabex.hobby.thirdManage.intermessage.HttpCallBack;
import com.gardabex.hobby.thirdManage.intermessage.TDManagerXy;
import com.gardabex.hobby.thirdManage.utils.AliySSOHepler;
import com.gardabex.hobby.thirdManage.utils.FileUtil;
import com.gardabex.hobby.thirdManage.utils.Preferences;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;
import com.gardabex.hobby.thirdManage.utils.UserPreferencesUtil;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.GlideCircleTransform;
import com.yongchun.library.view.ImageCropActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册第二步（基本信息的完善）
 */

public class RegisterSecondActivity extends HobbyBaseActivity<RegisterSecondContract.Presenter> implements RegisterSecondContract.View {

    /**
     * Passed as the target folder argument to uploadImageEngine in uploadHeadPic.
     */
    public static final String AVATAR_PATH = "avatar";
    /**
     * The phone and password are static because launch writes them before starting the activity
     * and the Intent carries no extras; initView reads them into mReqBean, and a later launch
     * overwrites them.
     */
    private static String mPhone;
    private static String mPassword;
    /**
     * The same array is requested when the screen opens and again before the avatar picker;
     * onPermissionsGranted compares the granted count with its length.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    @BindView(R.id.ci_head_img)
    ImageView ciHeadImg;
    @BindView(R.id.et_nickName)
    EditText etNickName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_hobbytype)
    TextView tvHobbytype;
    @BindView(R.id.inviteCode)
    EditText inviteCode;

    /**
     * mAge is set only by setAge, not read back from tvAge, so confirm relies on the presenter's
     * age callback having run.
     */
    private String mNickName, mGender, mAge, mHobbytype, mInviteCode = "";
    /**
     * Birthday in yyyy-MM-dd form, sent to the server as mReqBean.birthday.
     */
    private String mPushAge;
    /**
     * Filled in three stages: phone and password in initView, profile fields on confirm, and
     * userIcon plus deviceToken in the upload callback.
     */
    private RequestRegisterBean mReqBean;
    private PushAgent mPushAgent;

    /**
     * Stores the credentials in the static fields before the activity starts, so they are in place
     * when initView runs.
     */
    public static void launch(Context context, String phone, String pwd) {
        Intent intent = new Intent(context, RegisterSecondActivity.class);
        mPhone = phone;
        mPassword = pwd;
        context.startActivity(intent);
    }

    /**
     * Request codes routed by onActivityResult: 1001 for hobby selection, 0 for the camera, 1 for
     * the gallery chooser and 5 for the picker that asks which source to use.
     */
    private static final int ACTIVITY_RESULT_REQUEST_CODE = 1001;

    private static final int ACTIVITY_RESULT_TAKE_PICTURE_CODE = 0;
    private static final int ACTIVITY_RESULT_CHOOSE_PICTURE_CODE = 1;
    private static final int ACTIVITY_RESULT_PHOTO_CODE = 5;
    public static final String TRANS_PIC_NUM = "picNum";
    private Uri imageUri;

    @Override
    protected int initContentView() {
        return R.layout.activity_register_second;
    }

    @Override
    protected void initWindow() {
        // From API 19 the status bar is made translucent so the layout can draw behind it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Invite code taken from the app data JSON; used as the fallback when the invite field is left
     * empty on confirm.
     */
    private String userPin = "";

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mPushAgent = PushAgent.getInstance(this);
        // An existing bean is kept, so only phone and password are refreshed here.
        mReqBean = mReqBean == null ? new RequestRegisterBean() : mReqBean;
        mReqBean.phone = mPhone;
        mReqBean.password = mPassword;
        // The listener is empty, so this call only asks for the permissions; nothing waits on the
        // grant.
        checkPermission(new BaseActivity.CheckPermListener() {
            @Override
            public void superPermission() {
            }
        }, PERMISSIONS);
        // Blocks space input in the nickname field through the filter defined below.
        etNickName.setFilters(new InputFilter[]{filter});

        // The "userPin" key of the app data JSON pre-fills the invite code field; readGsonString
        // yields null if the data is not valid JSON or lacks the key.
        if (!ValidatesUtil.isNull(BaseApplication.appData)) {
            userPin = readGsonString(BaseApplication.appData.getData(), "userPin");
            if (!ValidatesUtil.isEmpty(userPin))
                inviteCode.setText(userPin);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch first lets Utils hide the soft keyboard using the touch point and the two
        // edit fields, then the event is dispatched as usual.
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        Utils.closeSoftInput(this, x, y, etNickName, inviteCode);
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // When fewer permissions come back granted than were requested (for example 3 entries),
        // the settings prompt is offered; if checkDeniedPermissionsNeverAskAgain returns false, a
        // toast tells the user to enable them manually.
        if (perms.size() < PERMISSIONS.length) {
            if (!EasyPermissions.checkDeniedPermissionsNeverAskAgain
                    (this, getString(R.string.perm_tip),
                            R.string.setting, R.string.cancel, null, perms)) {
                MainThreadPostUtils.toast("必要的权限未被允许,请先前往\"设置\"-\"权限\"-打开所需权限");
            }
        }
        super.onPermissionsGranted(requestCode, perms);
        MMLog.i("权限允许==" + perms.toString() + " " + perms.size() + " " + PERMISSIONS.length);
    }


    @Override
    protected void onDestroy() {
        // The compressed avatar file is deleted when the screen closes, and the EventBus
        // unregister pairs with the register call in initView.
        super.onDestroy();
        if (!ValidatesUtil.isEmpty(photoPath)) {
            FileUtil.deleteFile(photoPath);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public RegisterSecondContract.Presenter initPresenter() {
        return new RegisterSecondPresenter(this, this);
    }

    @OnClick({R.id.ci_head_img, R.id.rl_regsiter_sec_back, R.id.tv_gender, R.id.tv_age, R.id.tv_hobbytype, R.id.comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ci_head_img://上传头像
                // After the permission check the presenter's upHeadImage is called, then
                // PickPhotoesActivity opens with code 5; its result decides between camera and
                // gallery.
                checkPermission(new BaseActivity.CheckPermListener() {
                    @Override
                    public void superPermission() {
                        mPresenter.upHeadImage();
                        Intent intent = new Intent(RegisterSecondActivity.this, PickPhotoesActivity.class);
                        startActivityForResult(intent, ACTIVITY_RESULT_PHOTO_CODE);
                    }
                }, PERMISSIONS);
                break;

            case R.id.rl_regsiter_sec_back://返回
                finish();
                break;
            case R.id.tv_gender://性别选择
                // The presenter shows the chooser and reports back through setGener; selectAge
                // likewise reports through setAge.
                mPresenter.selectGener();
                break;
            case R.id.tv_age:
                mPresenter.selectAge();
                break;
            case R.id.tv_hobbytype:
                // The chosen hobbies come back as an EventBus event handled by onEventMainThread,
                // not through onActivityResult.
                SelectHobbyActivity.launch(this);
                break;
            case R.id.comfirm:
                // Checks run in order (nickname present, nickname at most 6 characters, gender,
                // age present and positive, hobby present), and the first failure shows a toast
                // and stops the submission.
                mNickName = etNickName.getText().toString().trim();
                mGender = tvGender.getText().toString().trim();
                mHobbytype = tvHobbytype.getText().toString().trim();
                mInviteCode = inviteCode.getText().toString().trim();
                if (TextUtils.isEmpty(mNickName)) {
                    MainThreadPostUtils.toast("请填写昵称");
                    return;
                }
                if (mNickName.length() > 6) {
                    MainThreadPostUtils.toast("昵称最多只可输入6位");
                    return;
                }
                if (TextUtils.isEmpty(mGender)) {
                    MainThreadPostUtils.toast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(mAge)) {
                    MainThreadPostUtils.toast("请选择年龄");
                    return;
                }
                // An age of 0 or below fails here, for example when the chosen date yields no full
                // years.
                if (Integer.valueOf(mAge) > 0) {
                } else {
                    MainThreadPostUtils.toast("年龄不符，请重新选择");
                    return;
                }
                if (TextUtils.isEmpty(mHobbytype)) {
                    MainThreadPostUtils.toast("请选择兴趣");
                    return;
                }

                mReqBean.nickName = mNickName;
                // Gender text "女" maps to "0"; any other non-empty text maps to "1".
                mReqBean.gender = mGender.equals("女") ? "0" : "1";
                mReqBean.birthday = mPushAge;
                // A typed invite code wins; otherwise the code from app data is used.
                mReqBean.inviteCode = ValidatesUtil.isEmpty(mInviteCode) ? userPin : mInviteCode;
                mReqBean.channel = BaseApplication.getInstance().getTDChannelId();
                mReqBean.deviceBrand = Utils.getDeviceBrand();
                // categoryIds is the comma-joined id list built in onEventMainThread, such as
                // "3,7" for two hobbies.
                mReqBean.categoryIds = String.valueOf(hobbyId);
                // The network is checked before the avatar upload because registration itself is
                // only sent from the upload callback.
                if (!Utils.isNetworkConnected(this)) {
                    MainThreadPostUtils.toast("网络不可用，请检查网络连接~");
                    return;
                }
                // If no compressed avatar file exists at photoPath, registration stops and the
                // user is asked for a photo; otherwise the upload starts and the request follows
                // in its callback.
                if (new File(photoPath).exists()) {
                    uploadPic(photoPath, cropFilePath);
                } else {
                    MainThreadPostUtils.toast("请上传本人头像~");
                }
                break;
        }
    }

    @Override
    public void setGener(String sex) {
        // The text set here is what confirm later reads and maps to "0" or "1".
        tvGender.setText(sex);
    }

    @Override
    public void setAge(Date age) {
        // One date feeds two values: whole years for validation and display, for example 25 shown
        // as "25岁" with mAge "25", and the formatted date for the request.
        int birthTime = TimeUtil.getAge(age);
        mAge = birthTime + "";
        mPushAge = TimeUtil.formatDate("yyyy-MM-dd", age);
        tvAge.setText(birthTime + "岁");
    }

    @Override
    public void isRegisterSuccess(ResponesRegisterBean repBean) {
        // The account must be saved before uploadAilas, because the alias uses the account id read
        // back from AccountManager.
        ProgressDialogUtil.dismissProgressDialog();
        // The whole response is also kept in shared preferences under "start_user_register_info".
        HobbySharedPreferences.saveBean("start_user_register_info", repBean);
        AccountManager.getInstance().saveAccount(repBean.userId, repBean.token, repBean.gender + "");
        HobbySharedPreferences.setKeyLoginPublishEvent(0);
        UserPreferencesUtil.setYunXinAccount(this, repBean.imAccid);
        UserPreferencesUtil.setYunXinToken(this, repBean.imToken);
        // The IM login runs asynchronously; this method goes on to start the next screen without
        // waiting for it.
        loginYunXin(repBean.imAccid, repBean.imToken);
        //添加后台统计监听
        TalkingDataAppCpa.onRegister(repBean.userId);
        TDManagerXy.onEvent("注册", "注册成功");
        // The device is reported to the server only when a push registration id already exists.
        if (!TextUtils.isEmpty(PushAgent.getInstance(this).getRegistrationId())) {
            mPresenter.uploadPushDevice(PushAgent.getInstance(this).getRegistrationId());
        }
        uploadAilas();
        // mCropPath is recorded by uploadPic once a response arrives, so the cropped file is
        // deleted only after a registration that followed an upload.
        if (!TextUtils.isEmpty(mCropPath)) {
            FileUtil.deleteFile(mCropPath);
        }
        Intent intent = new Intent(this, RegisterThreeActivity.class);
        // The next step receives the gender the server returned, as a string.
        intent.putExtra("gender", repBean.gender + "");
        startActivity(intent);
        finish();
    }

    /**
     * When no push registration id exists yet, the alias is deferred to the registration callback
     * and added only if that callback gets a non-empty id; otherwise it is added at once. Alias
     * results are ignored.
     */
    private void uploadAilas() {
        if (TextUtils.isEmpty(mPushAgent.getRegistrationId())) {
            mPushAgent.setRegisterCallback(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        mPushAgent.addAlias(AccountManager.getInstance().getAccount().id, "NONE", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {
                            }
                        });
                    }
                }

                @Override
                public void onFailure(String s, String s1) {
                }
            });
        } else if (mPushAgent != null) {
            mPushAgent.addAlias(AccountManager.getInstance().getAccount().id, "NONE", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                }
            });
        }
    }

    @Override
    public void editUserInfoSuccess() {

    }

    @Override
    public void loadCityDataSuccess(List<ResponseFilterCityBean> responseFilterCityBeanList) {

    }

    @Override
    public void uploadPushDeviceSuccess() {
        MMLog.i("上传推送设备成功0");
    }


    /**
     * Holds the pending IM login; onLoginDone clears it on every outcome.
     */
    private AbortableFuture<LoginInfo> loginRequest;

    /**
     * On success the account is cached, the credentials are saved and notifications are switched
     * on; on failure codes 302 and 404 show the generic login_failed text while other codes are
     * shown as numbers; an exception shows login_exception.
     */
    private void loginYunXin(final String imAccid, String imToken) {
        loginRequest = NimUIKit.doLogin(new LoginInfo(imAccid, imToken), new RequestCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo param) {
                onLoginDone();
                DemoCache.setAccount(imAccid);
                saveLoginInfo(imAccid, imToken);

                // 初始化消息提醒配置
                initNotificationConfig();
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();

                if (code == 302 || code == 404) {
                    Toast.makeText(RegisterSecondActivity.this, R.string.login_failed, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RegisterSecondActivity.this, "登录失败: " + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(RegisterSecondActivity.this, R.string.login_exception, Toast.LENGTH_LONG).show();
                onLoginDone();
            }
        });
    }

    /**
     * Shared end step of every login outcome: the pending request is dropped and the progress
     * dialog is closed.
     */
    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(true);
    }

    /**
     * When the inserted text equals a single space it is dropped by returning "" and a toast is
     * shown; returning null keeps any other input unchanged.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.equals(" ")) {
                MainThreadPostUtils.toast("包含非法字符空格，请重新输入");
                return "";
            } else {
                return null;
            }
        }
    };
    /**
     * Comma-joined hobby ids; it stays null until the first hobby event arrives.
     */
    StringBuilder hobbyId;

    /**
     * Runs on the main thread because it writes to a view. Names and ids are joined with commas
     * and no trailing comma, for example {3, "跑步"} and {7, "读书"} give "跑步,读书" and "3,7"; an empty
     * list leaves both empty and clears the shown text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ArrayList<ServiceAllHobbyBean> mList) {
        Logger.i("test---->>" + GsonUtils.getGson().toJson(mList));
        StringBuilder hobby = new StringBuilder();
        hobbyId = new StringBuilder();
        if (!CollectionUtils.isEmpty(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                hobby.append(mList.get(i).name).append(i == mList.size() - 1 ? "" : ",");
                hobbyId.append(mList.get(i).id).append(i == mList.size() - 1 ? "" : ",");
            }
        }
        mHobbytype = String.valueOf(hobby);
        Logger.i("参数--->>" + hobbyId);
        tvHobbytype.setText(hobby);
    }


    /**
     * photoName names the camera file, photoPath is the compressed avatar, cropFilePath is the
     * crop output, serviceUrl is the value returned by the upload, and mCropPath is the crop path
     * to delete after registration.
     */
    private String photoName = "";
    private String photoPath = "";
    private String cropFilePath = "";
    private String serviceUrl = "";
    private String mCropPath = "";

    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("code--->>", requestCode + "");
        switch (requestCode) {
            case ACTIVITY_RESULT_TAKE_PICTURE_CODE:
                // -1 is RESULT_OK. The EXIF rotation is read and the photo is rotated and
                // overwritten before cropping, so the crop screen sees an upright image.
                if (-1 == resultCode) {
                    int angle = FileUtil.readPictureDegree(FileUtil.getPhotopath(photoName));
                    MMLog.e("图片旋转角度=" + angle);
                    if (angle != 0) {
                        //旋转图片
                        Bitmap rotate = FileUtil.rotaingImageView(angle,
                                BitmapFactory.decodeFile(FileUtil.getPhotopath(photoName)));
                        //将旋转后的图片保存
                        FileUtil.saveScalePhoto(FileUtil.getPhotopath(photoName), rotate);
                    }
                    ImageCropActivity.startCrop(RegisterSecondActivity.this, FileUtil.getPhotopath(photoName));
                }
                break;
            case ACTIVITY_RESULT_CHOOSE_PICTURE_CODE:
                // The chooser returns a TransferImagesBean under "finishAcitity"; only its first
                // selected path is cropped.
                if (-1 == resultCode && null != data) {
                    Serializable result = data.getSerializableExtra("finishAcitity");
                    if (null != result) {
                        TransferImagesBean dataBean = (TransferImagesBean) result;
                        ImageCropActivity.startCrop(RegisterSecondActivity.this, dataBean.getSelectImagePath().get(0));
                    }
                }

                break;
            case ACTIVITY_RESULT_PHOTO_CODE: //拍照或者图库选择返回调用
                if (-1 == resultCode && data != null) {
                    // The picker reports the user's choice as "galary" or "camera" under the same
                    // "finishAcitity" key.
                    String flag = data.getStringExtra("finishAcitity");
                    if ("galary".equals(flag)) {
                        chicePhoto();
                    } else if ("camera".equals(flag)) {
                        takePhoto();
                    }
                }
                break;


            // The crop result carries its file path under "outputPath"; compression runs on a new
            // thread and its callbacks show and dismiss the progress dialog, set photoPath and
            // load the circular avatar, or delete the crop file on error.
            case 69:
                if (data != null) {
                    cropFilePath = data.getStringExtra("outputPath");
                    MMLog.e("裁剪后的图片地址:" + cropFilePath);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            FileUtil.lubanImageZIP(RegisterSecondActivity.this, cropFilePath, 3, new FileUtil.LubanCallbackLisener() {
                                @Override
                                public void onStart() {
                                    //开始压缩
                                    ProgressDialogUtil.showProgressDialog(RegisterSecondActivity.this, false);
                                }

                                @Override
                                public void onSuccess(File file) {
                                    //压缩成功
                                    ProgressDialogUtil.dismissProgressDialog();
                                    MMLog.e(file.getPath());
                                    photoPath = file.getPath();
                                    Glide.with(RegisterSecondActivity.this).
                                            load(file).
                                            transform(new GlideCircleTransform(RegisterSecondActivity.this)).
                                            into(ciHeadImg);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    //发生错误
                                    ProgressDialogUtil.dismissProgressDialog();
                                    MMLog.e(e.getMessage());
                                    //所有异常情况均清空裁剪地址
                                    MainThreadPostUtils.toast(e.getMessage());
                                    FileUtil.deleteFile(cropFilePath);
                                }
                            });
                        }
                    }).start();
                }
                break;


            //选择兴趣
            case ACTIVITY_RESULT_REQUEST_CODE:
                //我选择的兴趣
                ArrayList<String> habbies = data.getStringArrayListExtra("hobby");
                // The list is joined through its toString with the brackets removed, so ["a", "b"]
                // is shown as "a, b".
                if (habbies != null && habbies.size() > 0) {
                    String s = habbies.toString().replace("[", "").replace("]", "");
                    tvHobbytype.setText(s);
                }
                break;
        }
    }

    /*********
     * 以下是完全使用阿里云oss时候，有用
     */
    private void uploadHeadPic() {
        // Alternative upload path: on success the returned URL becomes userIcon, the push
        // registration id becomes deviceToken, and registration is submitted; on failure only a
        // toast is shown.
        ProgressDialogUtil.showProgressDialog(RegisterSecondActivity.this);
        AliySSOHepler.getInstance().uploadImageEngine(RegisterSecondActivity.this, AVATAR_PATH, photoPath, new HttpCallBack() {
            @Override
            public void onSuccess(String imageUrl, int requestCode) {
                ProgressDialogUtil.dismissProgressDialog();
                serviceUrl = imageUrl;
                /**
                 * 这里请求注册接口（带着头像，）
                 */
                mReqBean.userIcon = serviceUrl;
                mReqBean.deviceToken = PushAgent.getInstance(RegisterSecondActivity.this).getRegistrationId();
                mPresenter.submitRgsMsg(mReqBean);
            }

            @Override
            public void onFailure(int errorCode, String msg, int requestCode) {
                MainThreadPostUtils.toast("头像上传失败,请检查网络是否可用，并重新打开应用后重试");
                ProgressDialogUtil.dismissProgressDialog();
            }

            @Override
            public void onProgress(String objectKey, int byteCount, int totalSize) {

            }
        });
    }

    /**
     * Uploads the compressed avatar; status 0 means success, and then the returned image key
     * becomes userIcon, the push id becomes deviceToken, and the presenter submits registration.
     * Any non-null response records cropPath for later deletion, while a transport failure deletes
     * the crop file at once.
     */
    private void uploadPic(String photoPath, String cropPath) {
        ProgressDialogUtil.showProgressDialog(RegisterSecondActivity.this);
        RetrofitClient.getInstance()
                .upLoadFile(UploadFileApi.UPLOAD_FILE_URL, new File(photoPath),
                        new FileUploadObserver<BaseBean<UploadReq>>() {
                            @Override
                            public void onUploadSuccess(BaseBean<UploadReq> responseBody) {
                                if (responseBody == null) {
                                    MMLog.e("responseBody null");
                                } else {
                                    MMLog.e(GsonUtils.getGson().toJson(responseBody));
                                    if (responseBody.status == 0) {
                                        String urlKey = responseBody.body.getImage().key;
                                        ProgressDialogUtil.dismissProgressDialog();
                                        serviceUrl = urlKey;
                                        /**
                                         * 这里请求注册接口（带着头像，）
                                         */
                                        mReqBean.userIcon = serviceUrl;
                                        mReqBean.deviceToken = PushAgent.getInstance(RegisterSecondActivity.this).getRegistrationId();
                                        mPresenter.submitRgsMsg(mReqBean);
                                        MMLog.e("imageUrl--------------" + serviceUrl);
                                        MMLog.e("urlKey--------------" + urlKey);
                                    } else {
                                        ProgressDialogUtil.dismissProgressDialog();
                                        MainThreadPostUtils.toastLong("图片上传失败，请检查网络是否可用~");
                                    }
                                    mCropPath = cropPath;
                                }
                            }

                            @Override
                            public void onUploadFail(Throwable e) {
                                MMLog.e(e.getMessage());
                                FileUtil.deleteFile(cropPath);
                                ProgressDialogUtil.dismissProgressDialog();
                                MainThreadPostUtils.toast("图片上传失败，请检查网络是否可用~");
                            }

                            @Override
                            public void onProgress(int progress) {
                                MMLog.e(String.valueOf(progress));
                            }
                        }, 1, 1);
    }

    /**
     * photoName is stored before the camera starts so the result handler can rebuild the same path
     * with getPhotopath.
     */
    private void takePhoto() {
//        创建 File 对象，用于存储拍摄的图片
        photoName = FileUtil.getImageName(this);
//        前往照相界面，Android系统自带照相
        Intent intentPhote = new Intent("android.media.action.IMAGE_CAPTURE");
        intentPhote.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        File out = new File(FileUtil.getPhotopath(photoName));
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(
                    this, "com.gardabex.hobby.fileProvider", out);
        } else {
            imageUri = Uri.fromFile(out);
        }
//        指定存储路径，这样就可以保存原图了
        intentPhote.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intentPhote, ACTIVITY_RESULT_TAKE_PICTURE_CODE);
    }

    /**
     * Opens the image chooser with a limit of one picture and an empty selection list; the pick
     * returns under code 1.
     */
    private void chicePhoto() {
        /*//开源图库*/
        LinkedList<String> picDatas = new LinkedList<>();
        TransferImagesBean dataBean = new TransferImagesBean();
        dataBean.setSelectImagePah(picDatas);
        Intent intent = new Intent(this, ImageChooserActivity.class);
        intent.putExtra(TRANS_PIC_NUM, 1);
        intent.putExtra("images", dataBean);
        startActivityForResult(intent, ACTIVITY_RESULT_CHOOSE_PICTURE_CODE);
    }

    /**
     * 从 JSON 字符串中取出指定键的值，解析失败时返回 null
     *
     * @param string JSON 字符串
     * @param key    键名
     */
    public String readGsonString(String string, String key) {
        // Returns null when the text is not valid JSON or the key is missing, since getString
        // throws JSONException in both cases.
        String value = null;
        try {
            JSONObject jsonObject = new JSONObject(string);
            value = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

}
