/*
 * Builds cache folder paths under the external storage root, and extracts a file's name from a
 * path, with or without its extension; getFileNameBody builds on getFileName.
 */
package com.netease.nim.uikit.session.emoji;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class FileUtil {
	private static final String TAG = "FileUtil";

	/**
	 * Computed once at class load; no folder is created here.
	 */
	public static final String CACHE_DIR = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator
			+ "sg";
	public static final String CACHE_DOWNLOAD_DIR = CACHE_DIR
			+ File.separator + "download";
	public static final String CACHE_IMAGE_DIR = CACHE_DIR + File.separator
			+ "image";
	public static final String CACHE_ANIM_DIR = CACHE_IMAGE_DIR
			+ File.separator + "anim";;

	public static String getFileNameBody(String filePath) {
		String retValue = "";
		// Null or empty input gives an empty string, not null.
		if (!TextUtils.isEmpty(filePath)) {
			retValue = getFileName(filePath);
			int dotPosition = retValue.lastIndexOf(".");
			// A leading dot is kept, so ".nomedia" stays whole, while "a.b.png" becomes "a.b".
			if (dotPosition > 0) {
				retValue = retValue.substring(0, dotPosition);
			}
		}
		return retValue;
	}

	public static String getFileName(String path) {
		String retValue = null;

		// Null or empty path gives null.
		if (TextUtils.isEmpty(path)) {
			retValue = null;
		} else {
			File f = new File(path);
			retValue = f.getName();
		}
		return retValue;
	}

}
