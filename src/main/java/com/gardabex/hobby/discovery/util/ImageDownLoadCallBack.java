/*
 * Callback for image downloads: success with either a decoded Bitmap or a saved File, or failure.
 */
package com.gardabex.hobby.discovery.util;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageDownLoadCallBack {
    public void onDownLoadSuccess(Bitmap bitmap);

    public void onDownLoadSuccess(File file);

    public void onDownLoadFailed();
}
