/*
 * Serializable state for one theme entry: image and icon sources, file paths, name, type, price
 * and the flags for local, bought and downloading. ThemeRecyclerViewAdapter reads these flags to
 * choose which button a tile shows and writes some of them back.
 */
package com.gardabex.hobby.capture.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class FxInfoDescription implements Serializable {
    public Bitmap mFxImage;
    public int captureIcon;

    public String themeIcon;
    public String themeFile;
    public String mFxFile;
    public String themeName;
    public int themeType;
    public boolean isDownload;
    public boolean isDownloading;
    public boolean isLocal;
    /**
     * Defaults to false, so any entry with a price above 0 shows the buy button until this is set.
     */
    public boolean isHadbuy = false;
    public int price;
    public Integer id;
    public String register;

    public FxInfoDescription() {
    }

    public FxInfoDescription(int captureIcon, String themeFile, String mFxFile, boolean isLocal) {
        this.captureIcon = captureIcon;
        this.themeFile = themeFile;
        this.mFxFile = mFxFile;
        this.isLocal = isLocal;
    }
}
