/*
 * Keeps one process-wide account record, loaded from preferences under the key "localUserInfo" on
 * a background thread started when the singleton is first created, and exposes it through login
 * checks, token and authority lookups. Until that load finishes mIsInitial is false; callers can
 * block in isLoginSync or register an AccountInitialListener to receive the account when it is
 * ready. Account-change listeners are held weakly and are told of changes only through the
 * explicit notify methods, not by saveAccount or clearCacheParams. saveAccount and
 * clearCacheParams change the in-memory record and the stored copy together.
 */
package com.minevan.base.account;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.minevan.base.BasePreferences;
import com.minevan.base.account.listeners.AccountInitialListener;
import com.minevan.base.account.listeners.OnAccountListener;
import com.minevan.base.utils.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 账号基本信息获得设置
 */
public class AccountManager {

    private static AccountManager sInstance;
    private LocalUserInfo mAccount = new LocalUserInfo();
    private boolean mIsInitial = false;
    /**
     * Monitor for the load: the loader sets mIsInitial and mAccount while holding it, and
     * isLoginSync waits on it for notifyAll.
     */
    private Object mLock = new byte[0];
    /**
     * Listeners waiting for the first load; guarded by the list itself, which registration takes
     * inside mLock, the same lock order the loader uses.
     */
    private final List<WeakReference<AccountInitialListener>> mInitialListeners = new ArrayList<>();
    private List<WeakReference<OnAccountListener>> mAccountListeners = new ArrayList<>();

    private AccountManager() {
        // The load starts here, so the first getInstance call begins reading preferences and
        // returns before that read ends.
        initAccount();
    }

    public static AccountManager getInstance() {
        if (sInstance == null) {
            synchronized (AccountManager.class) {
                if (sInstance == null) {
                    sInstance = new AccountManager();
                }
            }
        }

        return sInstance;
    }


    private void initAccount() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Holding mLock through the whole load means registerInitialListener either sees
                // mIsInitial true or adds its listener before notifyInitialFinished runs, so no
                // listener is missed.
                synchronized (mLock) {
                    mIsInitial = false;
                    mAccount = (LocalUserInfo) BasePreferences.getBean("localUserInfo", new TypeToken<LocalUserInfo>() {
                    }.getType());   //这个方法在非主线程
                    mIsInitial = true;
                    // Listeners are called on this background thread while mLock is still held.
                    notifyInitialFinished();
                    mLock.notifyAll();
                }
            }
        }).start();  //新起一个线程用来获取LocalUserInfo
    }

    /**
     * 注册初始化完成的监听
     *
     * @param l
     */
    public void registerInitialListener(AccountInitialListener l) {
        if (l != null) {
            synchronized (mLock) {
                // Once the load is done the callback runs at once on the caller's thread and is
                // not stored.
                if (mIsInitial) {
                    l.onInitialFinished(mAccount);
                    return;
                }
                synchronized (mInitialListeners) {
                    // Stored weakly: the caller must keep its own reference, or the listener may
                    // be collected before the load ends.
                    mInitialListeners.add(new WeakReference<>(l));
                }
            }
        }
    }

    public void notifyInitialFinished() {
        synchronized (mInitialListeners) {
            if (CollectionUtils.isEmpty(mInitialListeners)) {
                return;
            }
            Iterator<WeakReference<AccountInitialListener>> iterator = mInitialListeners.iterator();
            WeakReference<AccountInitialListener> initialReference;
            AccountInitialListener listener;
            while (iterator.hasNext()) {
                initialReference = iterator.next();
                if (initialReference == null) {
                    iterator.remove();
                    continue;
                }

                listener = initialReference.get();
                // Collected listeners are removed; live ones stay in the list, so another call
                // notifies them again.
                if (listener != null) {
                    listener.onInitialFinished(mAccount);
                } else {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 注册账号变化的监听
     *
     * @param l
     */
    public void registerAccountListener(OnAccountListener l) {
        if (l != null) {
            synchronized (mAccountListeners) {
                mAccountListeners.add(new WeakReference<>(l));
            }
        }
    }

    public void notifyLoginSuccess(LocalUserInfo model) {
        synchronized (mAccountListeners) {
            if (CollectionUtils.isEmpty(mAccountListeners)) {
                return;
            }
            Iterator<WeakReference<OnAccountListener>> iterator = mAccountListeners.iterator();
            WeakReference<OnAccountListener> accountReference;
            OnAccountListener listener;
            while (iterator.hasNext()) {
                accountReference = iterator.next();
                if (accountReference == null) {
                    iterator.remove();
                    continue;
                }

                listener = accountReference.get();
                // A collected listener is skipped but its reference stays in the list; only null
                // entries are removed. The same holds in the two methods below.
                if (listener == null) {
                    continue;
                }

                listener.onLoginSuccess(model);
            }
        }
    }

    public void notifyLoginFailed(String msg) {
        synchronized (mAccountListeners) {
            if (CollectionUtils.isEmpty(mAccountListeners)) {
                return;
            }
            Iterator<WeakReference<OnAccountListener>> iterator = mAccountListeners.iterator();
            WeakReference<OnAccountListener> accountReference;
            OnAccountListener listener;
            while (iterator.hasNext()) {
                accountReference = iterator.next();
                if (accountReference == null) {
                    iterator.remove();
                    continue;
                }

                listener = accountReference.get();
                if (listener == null) {
                    continue;
                }

                listener.onLoginFailed(msg);
            }
        }
    }

    public void notifyLogout() {
        synchronized (mAccountListeners) {
            if (CollectionUtils.isEmpty(mAccountListeners)) {
                return;
            }
            Iterator<WeakReference<OnAccountListener>> iterator = mAccountListeners.iterator();
            WeakReference<OnAccountListener> accountReference;
            OnAccountListener listener;
            while (iterator.hasNext()) {
                accountReference = iterator.next();
                if (accountReference == null) {
                    iterator.remove();
                    continue;
                }

                listener = accountReference.get();
                if (listener == null) {
                    continue;
                }

                listener.onAccountLogout();
            }
        }
    }

    /**
     * 同步获取是否登录的情况
     *
     * @return
     */
    public boolean isLoginSync() {
        // Fast path without locking once the load has finished.
        if (mIsInitial) {
            return isLogin();
        }

        synchronized (mLock) {
            while (!mIsInitial) {
                try {
                    // Woken by notifyAll in the loader; an interrupt is printed and the wait goes
                    // on until mIsInitial is true.
                    mLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        return isLogin();
    }

    private boolean isLogin() {
        // Logged in means a record exists with a non-empty TOKEN; the empty record left by
        // clearCacheParams gives false.
        return mAccount != null && !TextUtils.isEmpty(mAccount.TOKEN);
    }


    /**
     * 获取用户信息
     *
     * @return
     */
    public LocalUserInfo getAccount() {
        // mAccount is null when the background load produced null; the read is retried here on the
        // calling thread.
        if (mAccount == null) {
            mAccount = (LocalUserInfo) BasePreferences.getBean("localUserInfo", new TypeToken<LocalUserInfo>() {
            }.getType());
        }
        // A fresh empty record is returned without being stored, so changes made to it are not
        // kept.
        return mAccount == null ? new LocalUserInfo() : mAccount;
    }


    public void clearCacheParams() {
        // Replaces the record instead of nulling it, so isLogin returns false and getAccount does
        // not reread preferences.
        mAccount = new LocalUserInfo();
        BasePreferences.resetByKey("localUserInfo");
    }

    public String getToken() {
        if (mAccount == null) {
            mAccount = (LocalUserInfo) BasePreferences.getBean("localUserInfo", new TypeToken<LocalUserInfo>() {
            }.getType());
        }
        // Returns "" only when no record could be read at all.
        return mAccount == null ? "" : mAccount.TOKEN;
    }

    /**
     * Uses the three-argument setAllInfo, so authorityDtl and GUESSTOKEN keep their previous
     * values before the whole record is saved under the same key.
     */
    public void saveAccount(String id, String TOKEN, String userId) {
        if (mAccount == null) {
            mAccount = new LocalUserInfo();
        }
        mAccount.setAllInfo(id, TOKEN, userId);
        BasePreferences.saveBean("localUserInfo", mAccount);
    }

    public boolean hasAuthority(String authorityName) {
        // Goes through getAccount, so a missing record becomes an empty one with no authority list
        // and the result is false.
        List<LocalUserInfo.EmployeeAuthorityDtl> authorityDtl = AccountManager.getInstance().getAccount().authorityDtl;
        if (authorityDtl != null) {
            for (LocalUserInfo.EmployeeAuthorityDtl employeeAuthorityDtl : authorityDtl) {
                // The first entry with a matching vipCode decides: with entries (A, 0) then (A,
                // 1), hasAuthority("A") returns false.
                if (authorityName.equals(employeeAuthorityDtl.vipCode)) {
                    return employeeAuthorityDtl.isVip == 1;
                }
            }
        }
        return false;
    }
}
