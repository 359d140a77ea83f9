/*
 * Consumes the response body from the download observable and streams it to the target file in 8
 * KB chunks, calling onProgress as it goes. It then reports success, or deletes the partly written
 * file and reports failure.
 */
package com.gardabex.hobby.home.download.network.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * 把下载到的响应体写进 file：写的过程中回调 onProgress，写完回调 onSuccess，出错回调 onFail。
 * 回调都在下载线程上。
 */
public abstract class FileDownLoadSubscriber implements Observer<ResponseBody> {

    private final File file;

    public FileDownLoadSubscriber(File file) {
        this.file = file;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResponseBody body) {
        try {
            write(body);
            onSuccess(file);
        } catch (IOException e) {
            // Deletes the partly written file before reporting the failure.
            file.delete();
            onFail("下载失败：" + e.getMessage());
        }
    }

    private void write(ResponseBody body) throws IOException {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // Total is -1 when the length is unknown, and onProgress passes that value through
        // unchanged.
        long total = body.contentLength();
        long current = 0;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                onProgress(current, total);
            }
            out.flush();
        } finally {
            // Closing in finally releases the file and the response stream even when a read or
            // write throws.
            out.close();
            in.close();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors raised before any body arrives land here and reach onFail with the same prefix as
        // write failures.
        onFail("下载失败：" + e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(File file);

    public abstract void onFail(String errorInfo);

    public abstract void onProgress(long currentBytes, long totalBytes);
}
