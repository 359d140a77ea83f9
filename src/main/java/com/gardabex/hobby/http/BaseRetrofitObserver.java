/*
 * Abstract SingleObserver for services whose Single emits a BaseBean directly. On success it
 * checks the status code: the success code forwards the whole response to onDataCallback, and the
 * fail code calls onFailure and toasts the message. Other codes only toast, except the
 * token-expiry code, which does neither. Transport errors go to onFailure.
 */
package com.gardabex.hobby.http;

import android.util.Log;

import com.minevan.base.config.GlobalConfig;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Used for services that return BaseBean; T is the whole response type, so onDataCallback receives
 * the whole response.
 */
public abstract class BaseRetrofitObserver<T> implements SingleObserver<T> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onSuccess(@NonNull T response) {
        // Logs every emission before any status check.
        Log.e("BaseRetrofitObserver","onSuccess:-------->>> "+response);
        BaseBean baseData = null;
        // A null response, or one that is not a BaseBean, triggers no callback at all.
        if (response != null && (response instanceof BaseBean)) {
            baseData = (BaseBean) response;
            if (baseData.status == RequestConstants.KEY_STATUS_SUCCESS) {
                // The whole response is passed, matching T.
                onDataCallback(response);
            } else {
                if (RequestConstants.KEY_STATUS_FAIL == baseData.status) {
                    onFailure(new Throwable(baseData.msg));
                    MainThreadPostUtils.toast(baseData.msg);
                } else if (RequestConstants.KEY_STATUS_ERROR_TOKEN == baseData.status) {

                } else {
                    MainThreadPostUtils.toast(baseData.msg);
                }

            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Transport errors are passed to onFailure.
        if (GlobalConfig.ENABLE_LOG_AND_DEBUG) {

        }
        // Called for every error without filtering, unlike the status path.
        onFailure(e);
    }


    public abstract void onDataCallback(T baseData);

    public abstract void onFailure(Throwable e);
}
