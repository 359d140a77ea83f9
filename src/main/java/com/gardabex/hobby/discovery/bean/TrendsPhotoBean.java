/*
 * Holds one entry of the post-editor photo grid: an entry type, a local path, a cropped thumbnail,
 * and the server path and id.
 */
package com.gardabex.hobby.discovery.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class TrendsPhotoBean implements Serializable {
	public int type; // 1录音占位图，2普通，3视频   动态发表界面用
	public String imagePath; // 本地路径
	public Bitmap subBitmap; // 临时裁剪缩略图
	public String glidePath; //服务器图片路径
	public String imageId; //服务器图片id

}
