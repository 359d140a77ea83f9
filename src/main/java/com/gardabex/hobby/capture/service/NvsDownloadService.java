/*
 * Downloads one file per start intent into external storage under Hobby/<dir>/<filename>, deleting
 * any file already at that path first. It hands the url to DownloadAPI with a
 * FileDownLoadSubscriber bound to the output file. On success it shows a toast and sends a local
 * "message_complete_download" broadcast carrying dir, pos and filename, so a receiver can tell
 * which item finished. On failure it only shows the error text. The fields are written in
 * onHandleIntent and read again inside the subscriber callbacks.
 */
package com.gardabex.hobby.capture.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;

import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.home.download.network.DownloadAPI;
import com.gardabex.hobby.home.download.network.download.DownloadProgressListener;
import com.gardabex.hobby.home.download.network.download.FileDownLoadSubscriber;
import com.gardabex.hobby.home.download.utils.StringUtils;
import com.gardabex.hobby.utils.MMLog;

import java.io.File;

public class NvsDownloadService extends IntentService {
    private static final String TAG = "DownloadService";
    private String url;
    private File outputFile;
    private String dir;
    private String filename;
    private int pos;

    public NvsDownloadService() {
        // IntentService uses this name for its worker thread.
        super("DownloadService");

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        url = intent.getStringExtra("url");
        dir = intent.getStringExtra("dir");
        filename = intent.getStringExtra("filename");
        // Defaults to 0 when the extra is absent, so a missing position reports item 0.
        pos = intent.getIntExtra("pos", 0);
        MMLog.e("download url:" + url);
        MMLog.e("download dir:" + dir);
        MMLog.e("download filename:" + filename);
        MMLog.e("download pos:" + pos);
        download();
    }

    private void download() {
        // Progress updates are received here and discarded.
        DownloadProgressListener downloadProgressListener = new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
            }

        };

        // String concatenation turns a missing dir or filename extra into the literal text null
        // inside the path.
        outputFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Hobby/" + dir + "/" + filename);
        if (outputFile.exists()) {
            outputFile.delete();
        }
        // DownloadAPI is built on the host part only, while the full url is passed separately to
        // the download call.
        String baseUrl = StringUtils.getHostName(url);
        DownloadAPI api = new DownloadAPI(baseUrl, downloadProgressListener);
        FileDownLoadSubscriber subscriber = new FileDownLoadSubscriber(outputFile) {

            @Override
            public void onSuccess(File file) {
                MainThreadPostUtils.toast("下载成功");
                downloadCompleted();
            }

            @Override
            public void onFail(String errorInfo) {
                MainThreadPostUtils.toast(errorInfo);
            }

            @Override
            public void onProgress(long currentBytes, long totalBytes) {
            }
        };
        api.downloadAPK(url, outputFile, subscriber);
    }

    private void downloadCompleted() {
        // The action string and extra keys must match what the receiving side registers and reads.
        Intent intent = new Intent("message_complete_download");
        intent.putExtra("dir", dir);
        intent.putExtra("pos", pos);
        intent.putExtra("filename", filename);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
    }
}
