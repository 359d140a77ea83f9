/*
 * Opens a file through a view Intent typed by its extension, and checks whether a downloaded asset
 * exists at a fixed external-storage path.
 */
package com.gardabex.hobby.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 文件的打开与下载资源的查找
 */
public class FileUtils {

    /**
     * 用系统里能处理这种文件的应用打开文件（如安装下载好的 apk）
     */
    public static void openFile(File file, Context context) {
        if (file == null || !file.exists()) {
            MMLog.e("openFile: file not found " + file);
            return;
        }
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = "apk".equals(extension) ? "application/vnd.android.package-archive"
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        context.startActivity(intent);
    }

    /**
     * 下载的素材是否已在本地：外部存储 Hobby/dir/fileName（NvsDownloadService 的下载位置）
     */
    public static boolean sourceIsExists(String dir, String fileName) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Hobby/" + dir + "/" + fileName);
        // A directory with that name gives false.
        return file.exists() && file.isFile();
    }
}
