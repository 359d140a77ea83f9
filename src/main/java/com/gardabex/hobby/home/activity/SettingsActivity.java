/*
 * Runs the settings screen: it shows the app version, the image cache size and a badge for unread
 * customer-service messages. Each row tap goes to a sub-screen, a web page, a confirm dialog or
 * the service chat. Clearing the cache deletes the image disk cache and the video cache folder off
 * the UI thread, then resets the size label. Logout goes through the presenter, whose
 * showLogoutResult callback wipes stored account, preference and chat state, opens the login
 * screen and closes this one.
 */
package com.gardabex.hobby.home.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.MainThreadPostUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.common.BaseApplication;
import com.gardabex.hobby.common.CommonWebViewActivity;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.activity.settings.AccountSettingsActivity;
import com.gardabex.hobby.home.activity.settings.BlackListSettingsActivity;
import com.gardabex.hobby.home.activity.settings.MessageSettingsActivity;
import com.gardabex.hobby.home.activity.settings.PrivacySettingsActivity;
import com.gardabex.hobby.home.bean.SettingsBean;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.home.contract.SettingsContract;
import com.gardabex.hobby.home.presenter.SettingsPresenter;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.thirdManage.utils.FileManager;
import com.gardabex.hobby.thirdManage.utils.FileUtil;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;
import com.gardabex.hobby.utils.AndroidUtil;
import com.gardabex.hobby.utils.DialogUtils;
import com.gardabex.hobby.utils.GlideCacheUtil;
import com.gardabex.hobby.utils.NoDoubleClickUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:设置
 */

public class SettingsActivity extends HobbyBaseActivity<SettingsContract.Prestenter> implements SettingsContract.View{

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.versionName)
    TextView versionName;
    @BindView(R.id.tv_cache)
    TextView tvCache;

    /**
     * Badge next to the online-service row, shown only while the service chat has unread messages.
     */
    @BindView(R.id.online_tv)
    TextView online_tv;

    @Override
    protected int initContentView() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        // Binding has to happen before any bound field is touched, including the next lines;
        // unbound fields would still be null.
        ButterKnife.bind(this);
        // Sets up the customer-service SDK that onResume (unread count) and jumpToOnlineService
        // (chat screen) both call into.
        BaseApplication.getInstance().initQiYu();
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("设置");
        versionName.setText("版本"+AndroidUtil.getAppVersionName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so the badge follows messages read or received while another
        // screen was on top: a count of 3 shows it, 0 hides it.
        int unreadCount = Unicorn.getUnreadCount();
        if (unreadCount>0){
            online_tv.setVisibility(View.VISIBLE);
        }else {
            online_tv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // The size is measured only here; after a clear the label is set to a fixed text rather
        // than measured again.
        tvCache.setText(GlideCacheUtil.getInstance(this).getCacheSize());
    }

    @OnClick({R.id.iv_title_left, R.id.ll_hide, R.id.logout, R.id.ll_account, R.id.ll_message, R.id.ll_clear_cache,
            R.id.ll_check_update, R.id.ll_online_service,R.id.ll_help_feedback,R.id.ll_blacklist})
    public void onViewClicked(View view) {
        // Drops a tap that follows the previous one too closely, so a quick double tap cannot open
        // two screens or two dialogs.
        if (NoDoubleClickUtils.isDoubleClick())return;
        switch (view.getId()) {
            case R.id.iv_title_left://返回
                finish();
                break;
            case R.id.ll_account:
                readyGo(AccountSettingsActivity.class);
                break;
            case R.id.ll_message:
                readyGo(MessageSettingsActivity.class);
                break;
            case R.id.ll_hide:
                readyGo(PrivacySettingsActivity.class);
                break;
            case R.id.ll_blacklist:
                readyGo(BlackListSettingsActivity.class);
                break;
            case R.id.ll_clear_cache:
                DialogUtils.showConfirmDialog(this, "是否确认清理缓存？", new DialogUtils.DialogOnClickLisener() {
                    @Override
                    public void onClikLisener() {
                        // Both deletes run on a worker thread. The timer is then started on the UI
                        // thread, where it must be created so onFinish can touch tvCache.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Image disk cache first, then the video cache directory; both
                                // finish before the UI is told anything.
                                GlideCacheUtil.getInstance(SettingsActivity.this).clearCacheDiskSelf();
                                FileUtil.deleteFile(FileManager.getVideoCachePath());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                // Runs for 1000 ms with an empty onTick, so it only delays
                                // onFinish by about a second after the deletes complete.
                                new CountDownTimer(1000, 1) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        MainThreadPostUtils.toast("清理完成");
                                        // A fixed zero label, not a new measurement of the cache.
                                        tvCache.setText("0.0Byte");
                                    }
                                }.start();
                                    }
                                });
                            }
                        }).start();
                    }
                });
                break;
            case R.id.ll_check_update:
                readyGo(AboutHobbyActivity.class);
                break;
            case R.id.logout:
                DialogUtils.showConfirmDialog(this, "是否确认退出系统？", new DialogUtils.DialogOnClickLisener() {
                    @Override
                    public void onClikLisener() {
                        // The progress dialog stays up during the logout request; the presenter
                        // reports back through showLogoutResult.
                        ProgressDialogUtil.showProgressDialog(SettingsActivity.this, false);
                        mPresenter.logout();
                    }
                });
                break;
            case R.id.ll_online_service:
                jumpToOnlineService();
                break;
            case R.id.ll_help_feedback:
                // The help page address is the API base URL plus a fixed path, opened in the
                // shared web view with its title.
                CommonWebViewActivity.launch(this, RequestConstants.API_PRODUCT_BASE_URL+"html/help.html","帮助与反馈");
                break;
        }
    }

    @Override
    public SettingsContract.Prestenter initPresenter() {
        return new SettingsPresenter(this, this);
    }

    /**
     * Required by the contract; this screen has no use for settings, edit, password or blacklist
     * results, so these bodies are empty.
     */
    @Override
    public void showSettingsInfo(SettingsBean data) {
    }

    @Override
    public void showEditResult() {
    }

    @Override
    public void showLogoutResult() {
        // Overwrites the saved account with empty values before clearing cached parameters, so no
        // old credentials remain.
        AccountManager.getInstance().saveAccount("", "", "");
        AccountManager.getInstance().clearCacheParams();
        // Stored hobby selections and search history are reset to null along with VIP status and
        // the pop-dialog flag.
        HobbySharedPreferences.setDataList("select_hobbies",null);
        HobbySharedPreferences.setDataList("key_search_history",null);
        HobbySharedPreferences.clearKeyVip();//清空VIP状态
        HobbySharedPreferences.setKeyIsPopDialog(0);
        LoginWelcomActivity.launch(this);
        // Posts the plain string "logout" on the default bus so that any subscriber taking String
        // events can react.
        EventBus.getDefault().post("logout");
        NimUIKit.clearCache();
        BaseApplication.filterRequestBean = null;
        // Chat state is cleared in three steps here: UI kit cache, sync observer, then the SDK
        // login session.
        LoginSyncDataStatusObserver.getInstance().reset();
        NIMClient.getService(AuthService.class).logout();
        // Closes this screen only after every cleanup step has run.
        finish();
    }

    @Override
    public void showUpdatePwdResult() {
    }

    @Override
    public void showUserBlacklists(List<VisiterBean> data) {
    }

    @Override
    public void showRemoveResult() {
    }

    /**
     * 跳转到在线客服界面
     */
    private void jumpToOnlineService() {
        String sourUrl = "www.consult-source.example";
        String title = "HOBBY客服";
        String customInfo = "custom information string";
        // The source URL, page label and custom string form the ConsultSource handed to the
        // service chat with the title.
        ConsultSource source = new ConsultSource(sourUrl, "我的页面", customInfo);
        Unicorn.openServiceActivity(this, title, source);
    }

    /**
     * 构建七鱼客服的用户信息
     */
    private JSONArray userInfoData(String realName, String phone, String email, String avatar, String vip) {

        // Five entries in a fixed order; only avatar (index 0) and vip (index 2) carry an index,
        // because -1 leaves it out.
        JSONArray array = new JSONArray();
        array.add(userInfoDataItem("real_name", realName, false, -1, null, null));
        array.add(userInfoDataItem("mobile_phone", phone, false, -1, null, null));
        array.add(userInfoDataItem("email", email, false, -1, null, null));
        array.add(userInfoDataItem("avatar", avatar, false, 0, null, null));
        array.add(userInfoDataItem("vip", vip, false, 2, null, null));

        return array;
    }

    /**
     * Builds one user-info entry. key and value are always set, and the optional fields are added
     * only when they carry something.
     */
    private JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) {
        JSONObject item = new JSONObject();
        item.put("key", key);
        item.put("value", value);

        // hidden only when true, index only when 0 or above, label and href only when non-empty.
        // For example, ("vip", "1", false, 2, null, null) gives
        // {"key":"vip","value":"1","index":2}.
        if (hidden) item.put("hidden", true);
        if (index >= 0) item.put("index", index);
        if (!TextUtils.isEmpty(label)) item.put("label", label);
        if (!TextUtils.isEmpty(href)) item.put("href", href);

        return item;
    }

}
