/*
 * Runnable that fetches image bytes from an http(s) URL or a local path and checks that they
 * decode as a bitmap. It writes the same bytes into a Hobby folder under the public Pictures
 * directory and asks the media scanner to index the file. Callbacks run on the thread that
 * executes it: on success it reports the saved file and then the bitmap, otherwise it calls
 * onDownLoadFailed once.
 */
package com.gardabex.hobby.discovery.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片下载保存到本地相册（Pictures/Hobby），在子线程中运行
 */
public class DownLoadImageService implements Runnable {
    private static final String DIR_NAME = "Hobby";

    private final Context context;
    private final String url;
    private final ImageDownLoadCallBack callBack;

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.context = context;
        this.url = url;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        File file = null;
        try {
            // Decoding only checks that the data is an image; the file is written from the raw
            // bytes, not by recompressing the bitmap.
            byte[] data = read(url);
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap != null) {
                file = save(data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap != null && file != null) {
            callBack.onDownLoadSuccess(file);
            callBack.onDownLoadSuccess(bitmap);
        } else {
            callBack.onDownLoadFailed();
        }
    }

    private static byte[] read(String path) throws IOException {
        InputStream in;
        HttpURLConnection connection = null;
        // Any path starting with "http", https included, opens as a URL with 10-second connect and
        // read timeouts; anything else is read as a local file.
        if (path.startsWith("http")) {
            connection = (HttpURLConnection) new URL(path).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            in = connection.getInputStream();
        } else {
            in = new java.io.FileInputStream(path);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 原样写入相册目录并通知媒体库
     */
    private File save(byte[] data) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), DIR_NAME);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can't create " + dir);
        }
        // A millisecond timestamp name keeps earlier saves from being overwritten; the extension
        // is always .jpg.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }
}
