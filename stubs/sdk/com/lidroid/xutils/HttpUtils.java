/*
 * Replacement for xUtils 2's HttpUtils (com.lidroid.xutils; xUtils 2 is not served by any registry
 * here): a real download through OkHttp (served with retrofit 2.3.0). The file is written on
 * OkHttp's thread; the callback runs on the main thread.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Unlike xUtils 2, whose download returns an HttpHandler that can cancel the transfer and
     * reports start and progress through onStart and onLoading, this stub returns nothing and
     * calls only onSuccess or onFailure.
     */
    public void download(String url, String target, final RequestCallBack<File> callBack) {
        final File file = new File(target);
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            fail(callBack, new HttpException(e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new HttpException(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(callBack, new HttpException("HTTP " + response.code()));
                        return;
                    }
                    save(response.body().byteStream(), file);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<File>(file));
                        }
                    });
                } catch (IOException e) {
                    file.delete();
                    fail(callBack, new HttpException(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void save(InputStream in, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
        }
    }

    private void fail(final RequestCallBack<File> callBack, final HttpException error) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, error.getMessage());
            }
        });
    }
}
