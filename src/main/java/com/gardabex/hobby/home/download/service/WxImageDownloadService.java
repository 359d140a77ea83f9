/*
 * Handles each save request on the IntentService worker: it builds the target path, then starts a
 * download whose callbacks only report to the user when the user asked to save.
 */
package com.gardabex.hobby.home.download.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.gardabex.hobby.home.download.network.DownloadAPI;
import com.gardabex.hobby.home.download.network.download.FileDownLoadSubscriber;
import com.gardabex.hobby.home.download.utils.StringUtils;
import com.minevan.base.utils.MainThreadPostUtils;

import java.io.File;

/**
 * 下载用户的微信分享图到外部存储 Hobby/dir/filename（extras：url、dir、filename、enterType）。
 * enterType 为 1 时是用户点了保存：下完提示并通知相册；为 0 时是进"我的"页时预先下载，不提示。
 */
public class WxImageDownloadService extends IntentService {

    public WxImageDownloadService() {
        super("WxImageDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        String dir = intent.getStringExtra("dir");
        String filename = intent.getStringExtra("filename");
        // Any enterType other than 1, including an absent extra, counts as a silent prefetch.
        final boolean save = intent.getIntExtra("enterType", 0) == 1;
        // An absent dir or filename extra becomes the text null in the path, because Java string
        // concatenation writes null that way.
        File outputFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Hobby/" + dir + "/" + filename);
        if (outputFile.exists()) {
            outputFile.delete();
        }
        // The base URL is the url's scheme and host with a trailing slash, and the null listener
        // turns off byte-level progress. onHandleIntent returns once the download is subscribed,
        // and the transfer carries on afterwards on an RxJava IO thread.
        new DownloadAPI(StringUtils.getHostName(url), null).downloadAPK(url, outputFile, new FileDownLoadSubscriber(outputFile) {
            @Override
            public void onSuccess(File file) {
                if (save) {
                    // The scan broadcast makes the media store index the new file so it appears in
                    // the gallery.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    MainThreadPostUtils.toast("下载成功");
                }
            }

            @Override
            public void onFail(String errorInfo) {
                Log.e("WxImageDownloadService", errorInfo);
                if (save) {
                    MainThreadPostUtils.toast(errorInfo);
                }
            }

            @Override
            public void onProgress(long currentBytes, long totalBytes) {
            }
        });
    }
}
