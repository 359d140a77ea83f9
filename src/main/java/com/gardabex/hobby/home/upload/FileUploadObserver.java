/*
 * Adapts an RxJava observer for uploads: the response goes to onUploadSuccess, any stream error
 * goes to onUploadFail, and byte counts reported while the request body is written become whole
 * percentages posted to the main thread through onProgress. Completion needs no action because the
 * result arrives in onNext.
 */
package com.gardabex.hobby.home.upload;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.observers.DefaultObserver;

/**
 * 上传结果与进度的回调，都在主线程回调
 */
public abstract class FileUploadObserver<T> extends DefaultObserver<T> {

    /**
     * Bound to the main looper, so onProgress runs on the UI thread even though onProgressChange
     * is called on the upload thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * -1 matches no real percentage, so the first report always gets through.
     */
    private int lastProgress = -1;

    @Override
    public void onNext(T t) {
        onUploadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onUploadFail(e);
    }

    @Override
    public void onComplete() {
    }

    /**
     * 请求体写出时调用（在上传线程）；百分比变了才回调 onProgress
     */
    void onProgressChange(long bytesWritten, long contentLength) {
        // An unknown or empty length counts as done. Otherwise integer division truncates: 4096 of
        // 8192 bytes gives 50, and 8191 of 8192 is still 99.
        final int progress = contentLength <= 0 ? 100 : (int) (bytesWritten * 100 / contentLength);
        if (progress == lastProgress) {
            return;
        }
        lastProgress = progress;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onProgress(progress);
            }
        });
    }

    public abstract void onUploadSuccess(T t);

    public abstract void onUploadFail(Throwable e);

    public abstract void onProgress(int progress);
}
