/*
 * Requests groups of runtime permissions through the AndPermission library, each group under its
 * own request code. request builds the chain: request code, permissions, a rationale listener
 * showing the library's rationale dialog with the caller's message, then the activity as callback
 * target. start() launches it. Results reach the activity's annotated methods by request code, so
 * these constants must match the codes used in those annotations.
 */
package com.gardabex.hobby.utils;

import android.Manifest;
import android.app.Activity;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

/**
 * 用 AndPermission 申请权限：之前被拒过时先弹说明 message，结果按请求码回调到 activity 上
 * 用 @PermissionYes / @PermissionNo 标注的方法
 */
public class UtilPermission {

    /**
     * 读写存储权限的请求码，首页下载新版本用
     */
    public static final int REQUEST_CODE_WR = 300;
    /**
     * 相机、读写、录音权限的请求码
     */
    public static final int REQUEST_CODE_CAMERA = 306;

    public static void needWRPermission(Activity activity, String message) {
        request(activity, message, REQUEST_CODE_WR,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void needCameraAndWRAndRecordPermission(Activity activity, String message) {
        request(activity, message, REQUEST_CODE_CAMERA,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * activity and message are final because the anonymous rationale listener captures them; the
     * listener ignores its own requestCode and always shows the same message.
     */
    private static void request(final Activity activity, final String message, int requestCode, String... permissions) {
        AndPermission.with(activity)
                .requestCode(requestCode)
                .permission(permissions)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(activity, rationale).setMessage(message).show();
                    }
                })
                .callback(activity)
                .start();
    }
}
