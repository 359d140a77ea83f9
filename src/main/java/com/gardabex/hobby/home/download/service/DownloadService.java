/*
 * Downloads an apk on a worker thread: onHandleIntent clears any old file and starts the download.
 * It turns the byte callbacks into percentages, and sendProgress broadcasts each new percentage
 * locally. The listener sends in-progress updates, and the success callback sends the final 100
 * once the file is written.
 */
package com.gardabex.hobby.home.download.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.gardabex.hobby.home.download.bean.Download;
import com.gardabex.hobby.home.download.network.DownloadAPI;
import com.gardabex.hobby.home.download.network.download.DownloadProgressListener;
import com.gardabex.hobby.home.download.network.download.FileDownLoadSubscriber;
import com.gardabex.hobby.home.download.utils.StringUtils;

import java.io.File;

/**
 * 下载新版本 apk 到系统下载目录的 fileName.apk（extras：apkUrl、fileName），
 * 进度以 "message_progress" 本地广播发出（extra "download"，下完时 progress 为 100）
 */
public class DownloadService extends IntentService {

    /**
     * The last percentage broadcast; it starts at -1 so that the first update, even 0%, is sent.
     */
    private int lastProgress = -1;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String apkUrl = intent.getStringExtra("apkUrl");
        String fileName = intent.getStringExtra("fileName");
        // An existing file with the same name is deleted first, so the download always writes a
        // fresh file.
        File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName + ".apk");
        if (outputFile.exists()) {
            outputFile.delete();
        }
        DownloadProgressListener listener = new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                // Only in-progress updates with a known length are reported. For example,
                // 3,500,000 of 10,000,000 bytes gives 35; finished or unknown-length updates are
                // left to onSuccess.
                if (!done && contentLength > 0 && bytesRead < contentLength) {
                    sendProgress(bytesRead, contentLength, (int) (bytesRead * 100 / contentLength));
                }
            }
        };
        new DownloadAPI(StringUtils.getHostName(apkUrl), listener).downloadAPK(apkUrl, outputFile, new FileDownLoadSubscriber(outputFile) {
            @Override
            public void onSuccess(File file) {
                // The file size is passed as both current and total, so the 100% guard in
                // sendProgress lets it through.
                sendProgress(file.length(), file.length(), 100);
            }

            @Override
            public void onFail(String errorInfo) {
                Log.e("DownloadService", errorInfo);
            }

            @Override
            public void onProgress(long currentBytes, long totalBytes) {
            }
        });
    }

    /**
     * 百分比变了才发广播；100 只在文件写完后发
     */
    private synchronized void sendProgress(long current, long total, int progress) {
        // Repeated percentages are dropped, and so is any 100 whose current is below total.
        if (progress == lastProgress || (progress >= 100 && current < total)) {
            return;
        }
        lastProgress = progress;
        Download download = new Download();
        download.setCurrentFileSize(current);
        download.setTotalFileSize(total);
        download.setProgress(progress);
        Intent intent = new Intent("message_progress");
        intent.putExtra("download", download);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
