/*
 * Downloads a URL as a streamed Retrofit call on RxJava IO threads. The constructor builds one
 * OkHttp client whose network interceptor wraps every response body in ProgressResponseBody. As
 * the subscriber reads each chunk, the running totals go to the listener. downloadAPK subscribes
 * the FileDownLoadSubscriber, which reads that body and writes the file, so progress reporting and
 * file writing both happen off the main thread as the stream is consumed.
 */
package com.gardabex.hobby.home.download.network;

import com.gardabex.hobby.home.download.network.download.DownloadProgressListener;
import com.gardabex.hobby.home.download.network.download.FileDownLoadSubscriber;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件下载：在后台线程下载，读取响应体时把进度交给 DownloadProgressListener，内容交给 FileDownLoadSubscriber 写文件
 */
public class DownloadAPI {

    /**
     * Applies to connecting and to each individual read, so a slow but steady download is not cut
     * off after 30 seconds in total.
     */
    private static final int TIMEOUT_SECONDS = 30;

    private final DownloadService service;

    interface DownloadService {
        /**
         * Streaming stops Retrofit from buffering the whole body in memory, so the subscriber
         * reads from the network as it writes.
         */
        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String url);
    }

    public DownloadAPI(String baseUrl, final DownloadProgressListener listener) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        return response.newBuilder()
                                .body(new ProgressResponseBody(response.body(), listener))
                                .build();
                    }
                })
                .build();
        // Retrofit requires baseUrl to end with a slash. An absolute @Url argument replaces the
        // base URL.
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DownloadService.class);
    }

    /**
     * 下载 url 到 file（由 subscriber 写入）
     */
    public void downloadAPK(String url, File file, FileDownLoadSubscriber subscriber) {
        // Subscribing and observing on the IO scheduler puts the subscriber's callbacks, file
        // writes included, on IO threads rather than the main thread.
        service.download(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, DownloadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The counting source is built once and cached, so the running byte count survives
            // repeated source() calls.
            if (source == null) {
                source = Okio.buffer(counting(body.source()));
            }
            return source;
        }

        private Source counting(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    // Example with contentLength 1000: reads of 600 and 400 and then -1 report
                    // (600,1000,false), (1000,1000,false) and (1000,1000,true). The final -1 adds
                    // nothing to the total.
                    long bytesRead = super.read(sink, byteCount);
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    if (listener != null) {
                        // contentLength is -1 when the response gives no length, so listeners must
                        // not divide by it blindly.
                        listener.update(totalBytesRead, body.contentLength(), bytesRead == -1);
                    }
                    return bytesRead;
                }
            };
        }
    }
}
