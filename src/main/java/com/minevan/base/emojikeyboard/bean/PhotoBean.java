/*
 * Bean for one picked photo: its id, two paths and an in-memory bitmap.
 */
package com.minevan.base.emojikeyboard.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class PhotoBean implements Serializable {

    public String imageId;

    public Bitmap subBitmap;

    public String imagePath;

    public String glidePath;
}
