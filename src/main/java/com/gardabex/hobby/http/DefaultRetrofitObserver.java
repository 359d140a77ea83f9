/*
 * Abstract SingleObserver that unwraps BaseBean replies and handles app-wide status codes in one
 * place. On the success code the body goes to onDataCallback, or to onNullDataCallBack when the
 * body is null. Other codes call onFailure, show a toast, open the recharge screen, or sign the
 * user out through clearLoginData. Transport errors show a network toast but do not reach
 * onFailure. Subclasses supply the two abstract callbacks and may override onNullDataCallBack.
 */
package com.gardabex.hobby.http;

import com.netease.nim.uikit.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.minevan.base.account.AccountManager;
import com.minevan.base.config.GlobalConfig;
import com.minevan.base.utils.MainThreadPostUtils;
import com.minevan.http.http.exception.HttpTimeException;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.common.BaseApplication;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.home.activity.CashNotEnoughActivity;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.personal.bean.ExitPersonDetailBean;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;
import com.gardabex.hobby.utils.MMLog;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

public abstract class DefaultRetrofitObserver<T> implements SingleObserver<BaseBean<T>> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onSuccess(@NonNull BaseBean<T> response) {
        if (response != null) {
            if (response.status == RequestConstants.KEY_STATUS_SUCCESS) {
                // A success with no body is routed here instead of passing null to onDataCallback;
                // the default implementation does nothing.
                if (response.body == null) {
                    onNullDataCallBack();
                } else {
                    onDataCallback(response.body);
                }
            } else {
                if (RequestConstants.KEY_STATUS_FAIL == response.status) {
                    // Only this branch and onError close the progress dialog; every other
                    // non-success status leaves it open.
                    ProgressDialogUtil.dismissProgressDialog();
                    onFailure(new Throwable(response.msg));
                    //如果提示星币或钻石不足，则自动跳转到充值页
                    if ("星币不足".equals(response.msg)) {
                        // The message is matched by its exact text, so any other wording falls
                        // through to the plain toast below. The app context is used because this
                        // observer holds no Activity.
                        CashNotEnoughActivity.launch(GlobalConfig.getAppContext(), "star");
                    } else if ("钻石余额不足".equals(response.msg) || "钻石不足".equals(response.msg)) {
                        CashNotEnoughActivity.launch(GlobalConfig.getAppContext(), "diamond");
                    } else {
                        MainThreadPostUtils.toast(response.msg);
                    }
                } else if (RequestConstants.KEY_STATUS_ERROR_TOKEN == response.status) {
                    MainThreadPostUtils.toast("您的登录信息已过期，请重新登录！");

                    // On token expiry the code shows a fixed toast and then signs out. The
                    // login-error code signs out with no toast, and the closure code toasts the
                    // server message first.
                    clearLoginData();

                } else if (RequestConstants.KEY_STATUS_ERROR_LOGIN == response.status) {


                    clearLoginData();

                } else if (RequestConstants.KEY_STATUS_ERROR_CLOSURE == response.status) {
                    MainThreadPostUtils.toast(response.msg);
                    clearLoginData();
                } else if (21 == response.status) {
                    //通知退出用户详情
                    MainThreadPostUtils.toastLong(response.msg);
                    // Posted on the default EventBus for subscribers of ExitPersonDetailBean;
                    // onFailure is not called.
                    EventBus.getDefault().post(new ExitPersonDetailBean());
                }else if (100 == response.status) {
                    // 100 opens the recharge screen in diamond mode and 101 opens it in star mode,
                    // with no toast and no onFailure.
                    CashNotEnoughActivity.launch(GlobalConfig.getAppContext(), "diamond");
                } else if (101 == response.status) {
                    CashNotEnoughActivity.launch(GlobalConfig.getAppContext(), "star");
                } else if (110 == response.status) {
                    // 110 and 11 only report to onFailure, which leaves any display of the message
                    // to the subclass.
                    onFailure(new Throwable(response.msg));
                } else if (11 == response.status ) {
                    onFailure(new Throwable(response.msg));
                } else {
                    // Any other status only toasts msg; the subscriber receives neither callback.
                    MainThreadPostUtils.toast(response.msg);
                }

            }
        } else {
            // A null response is treated like a success with no body.
            onNullDataCallBack();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        ProgressDialogUtil.dismissProgressDialog();
        if (e instanceof HttpException) {     //   HTTP错误
            HttpException exception = (HttpException) e;
            // Every HTTP status shows the same network toast; 401 also writes a log line.
            switch (exception.code()) {

                case 401:    //认证错误
                    MMLog.e("FactoryException");
                    MainThreadPostUtils.toastLong("网络不给力，请确认网络可用后重试！");
                    break;
                case 404:
                case 500:
                default:
                    MainThreadPostUtils.toastLong("网络不给力，请确认网络可用后重试！");
                    break;
            }
        } else if (e instanceof CompositeException) {
            MainThreadPostUtils.toastLong("网络不给力，请确认网络可用后重试！");
        } else if (e instanceof HttpTimeException) {
            MainThreadPostUtils.toastLong("网络不给力，请确认网络可用后重试！");
        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException) {   // 连接异常
            MainThreadPostUtils.toastLong("网络不给力，请确认网络可用后重试！");
        } else if (e instanceof JSONException || e instanceof ParseException) { //   解析错误
            MMLog.e("---------服务器返回数据错误，请稍后重试！-----------");
            MainThreadPostUtils.toastLong("网络不给力，请确认网络可用后重试！");
        } else if (e instanceof UnknownHostException) {
            MainThreadPostUtils.toastLong("网络不给力，请确认网络可用后重试！");
        } else {
            // Errors of any type not matched above are only logged, with no toast and no callback.
            MMLog.e(e.getMessage());
        }

    }

    /**
     * Resets the locally held session state and returns to the login welcome screen. The account,
     * caches, preferences and filter are cleared first, then the IM SDK is logged out, then the
     * "logout" event is posted, and the login screen is launched last, so listeners already see
     * cleared data.
     */
    private void clearLoginData() {
        AccountManager.getInstance().saveAccount("", "", "");
        AccountManager.getInstance().clearCacheParams();
        HobbySharedPreferences.setDataList("select_hobbies", null);
        HobbySharedPreferences.clearKeyVip();
        NimUIKit.clearCache();
        BaseApplication.filterRequestBean = null;
        //清除同步设置
        LoginSyncDataStatusObserver.getInstance().reset();
        NIMClient.getService(AuthService.class).logout();
        EventBus.getDefault().post("logout");
        LoginWelcomActivity.launch(GlobalConfig.getAppContext());
    }

    /**
     * The default does nothing; override it to handle a success without a body or a null response.
     */
    public void onNullDataCallBack() {
    }

    /**
     * Receives the unwrapped body, which is never null here.
     */
    public abstract void onDataCallback(T baseData);

    public abstract void onFailure(Throwable e);
}
