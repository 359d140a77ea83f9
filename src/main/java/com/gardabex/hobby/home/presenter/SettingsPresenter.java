/*
 * Reads and changes account settings, the blacklist, the password and feedback, and logs out,
 * reporting each success to the settings view. Each method asks SettingsBuilder for a request,
 * applies the view's bindToLife transformer and the RxUtils single scheduler transformer, and then
 * subscribes a DefaultRetrofitObserver. logout and removeBlacklist close the shared
 * ProgressDialogUtil dialog on success, failure and error, and queryUserSetting closes it on
 * failure. editUserSetting, queryUserBlacklists, updatePassword and addFeedback have empty
 * onFailure bodies, so a failed request there leaves the view without any call.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.SettingsBean;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.home.contract.SettingsContract;
import com.gardabex.hobby.home.request.SettingsBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;

import java.util.List;

public class SettingsPresenter implements SettingsContract.Prestenter {

    private Context mContext;
    private SettingsBuilder mBuilder;
    private SettingsContract.View mView;

    /**
     * Only stores its arguments and creates the builder. The view must be non-null before any
     * request method runs, because each one calls bindToLife on it first.
     */
    public SettingsPresenter(Context ct, SettingsContract.View view) {
        this.mContext = ct;
        this.mView = view;
        mBuilder = new SettingsBuilder();
    }

    @Override
    public void queryUserSetting() {
        mBuilder.queryUserSetting().compose(mView.bindToLife()).compose(RxUtils.<SettingsBean>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<SettingsBean>() {
            @Override
            public void onDataCallback(SettingsBean responseObj) {
                if (null != mView) {
                    mView.showSettingsInfo(responseObj);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Dismisses the shared progress dialog even though this method never shows one, so
                // a dialog opened by the caller closes when loading settings fails. The
                // throwable's own message is then toasted as is.
                ProgressDialogUtil.dismissProgressDialog();
                MainThreadPostUtils.toast(t.getMessage());
            }
        });
    }

    @Override
    public void logout() {
        mBuilder.logout().compose(mView.bindToLife()).compose(RxUtils.<NuLLBean>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<NuLLBean>() {
            @Override
            public void onDataCallback(NuLLBean responseObj) {
                // The dialog is closed before the view callback, so the view's logout handling
                // runs after it is dismissed.
                ProgressDialogUtil.dismissProgressDialog();
                if (null != mView) {
                    mView.showLogoutResult();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ProgressDialogUtil.dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first so the base observer's own error handling is kept. The
                // dialog is closed afterwards, so every outcome of logout ends with it dismissed.
                super.onError(e);
                ProgressDialogUtil.dismissProgressDialog();
            }
        });
    }

    @Override
    public void editUserSetting(int type, int state) {
        // type and state go to the builder unchanged. The returned SettingsBean is not read;
        // success only triggers showEditResult.
        mBuilder.editUserSetting(type, state).compose(mView.bindToLife()).compose(RxUtils.<SettingsBean>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<SettingsBean>() {
            @Override
            public void onDataCallback(SettingsBean responseObj) {
                if (null != mView) {
                    mView.showEditResult();
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    @Override
    public void queryUserBlacklists(int pageNo, int pageSize) {
        // The page of blacklisted users is passed straight to showUserBlacklists, empty or not.
        mBuilder.queryUserBlacklists(pageNo, pageSize).compose(mView.bindToLife()).compose(RxUtils.<List<VisiterBean>>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<List<VisiterBean>>() {
            @Override
            public void onDataCallback(List<VisiterBean> responseObj) {
                if (null != mView) {
                    mView.showUserBlacklists(responseObj);
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    @Override
    public void removeBlacklist(String userPin) {
        // Typed as VisiterBean, but the body is not read. Success closes the dialog and calls
        // showRemoveResult, and failure or error close it the same way as in logout.
        mBuilder.removeBlacklist(userPin).compose(mView.bindToLife()).compose(RxUtils.<VisiterBean>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<VisiterBean>() {
            @Override
            public void onDataCallback(VisiterBean responseObj) {
                ProgressDialogUtil.dismissProgressDialog();
                if (null != mView) {
                    mView.showRemoveResult();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ProgressDialogUtil.dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ProgressDialogUtil.dismissProgressDialog();
            }
        });
    }

    @Override
    public void updatePassword(String newPassword, String userPin) {
        // newPassword and userPin are passed to the builder as given, with no length or emptiness
        // check in this class.
        mBuilder.updatePassword(newPassword, userPin).compose(mView.bindToLife()).compose(RxUtils.<NuLLBean>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<NuLLBean>() {
            @Override
            public void onDataCallback(NuLLBean responseObj) {
                if (null != mView) {
                    mView.showUpdatePwdResult();
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    @Override
    public void addFeedback(String feedbackContent, String resource) {
        // Feedback success reuses showEditResult, the callback of editUserSetting, so the view
        // gets the same signal for both.
        mBuilder.addFeedback(feedbackContent, resource).compose(mView.bindToLife()).compose(RxUtils.<NuLLBean>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<NuLLBean>() {
            @Override
            public void onDataCallback(NuLLBean responseObj) {
                if (null != mView) {
                    mView.showEditResult();
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }
}
