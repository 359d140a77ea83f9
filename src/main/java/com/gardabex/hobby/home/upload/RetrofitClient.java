/*
 * Sends one file to the upload endpoint as a multipart form with two text fields, type and
 * resType, and reports byte counts to a FileUploadObserver while the file body is written. The
 * Retrofit service is created once, in the singleton's constructor. The request runs on the IO
 * scheduler and its result is delivered on the Android main thread. The same observer that
 * receives progress also receives that result.
 */
package com.gardabex.hobby.home.upload;

import com.gardabex.hobby.http.bean.BaseBean;
import com.minevan.http.http.ServiceFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * 文件上传客户端：把文件以 multipart 传到 UploadFileApi，写出过程中报告进度
 */
public class RetrofitClient {

    private static RetrofitClient instance;
    private final UploadFileApi api;

    private RetrofitClient() {
        api = ServiceFactory.getInstance().createService(UploadFileApi.class);
    }

    /**
     * Synchronized so that concurrent first calls create only one client and one service.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    /**
     * @param url      上传地址（UploadFileApi.UPLOAD_FILE_URL）
     * @param type     业务类型：1 头像 2 活动 4 相册 5 认证 6 评论 7 公众号截图
     * @param resType  1 图片 2 视频
     */
    public void upLoadFile(String url, File file, FileUploadObserver<BaseBean<UploadReq>> observer, int type, int resType) {
        // The same observer goes to the body for progress and to subscribe for the result. The
        // form field is named file and carries the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), new ProgressRequestBody(file, observer));
        api.upLoadFile(url, part, text(String.valueOf(type)), text(String.valueOf(resType)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Text parts for the numeric fields; for example, type 5 is sent as the text 5.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * 写出文件内容时把已写字节数交给 observer
     */
    private static class ProgressRequestBody extends RequestBody {
        private final File file;
        private final FileUploadObserver<?> observer;

        ProgressRequestBody(File file, FileUploadObserver<?> observer) {
            this.file = file;
            this.observer = observer;
        }

        @Override
        public MediaType contentType() {
            // Guessed from the extension of the file name. An unknown extension falls back to a
            // generic binary type.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            return MediaType.parse(type == null ? "application/octet-stream" : type);
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The length is read once and passed unchanged to every progress report. The observer
            // treats 0 or less as 100 percent.
            long total = contentLength();
            long written = 0;
            byte[] buffer = new byte[8192];
            // Each call to writeTo opens its own stream and reads from the start. The finally
            // block closes the stream even when a sink write throws.
            InputStream in = new FileInputStream(file);
            try {
                int len;
                while ((len = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, len);
                    written += len;
                    // Reported after every chunk of up to 8192 bytes. The observer drops reports
                    // whose percentage has not changed.
                    observer.onProgressChange(written, total);
                }
            } finally {
                in.close();
            }
        }
    }
}
