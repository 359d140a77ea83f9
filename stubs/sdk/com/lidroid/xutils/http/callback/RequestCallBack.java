/*
 * Replacement for xUtils 2's com.lidroid.xutils.http.callback.RequestCallBack (xUtils 2 is not
 * served by any registry here): called on the main thread when a request ends.
 */
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Only onSuccess and onFailure are ever called here. xUtils 2 also calls onStart, and onLoading
 * with progress.
 */
public abstract class RequestCallBack<T> {
    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
