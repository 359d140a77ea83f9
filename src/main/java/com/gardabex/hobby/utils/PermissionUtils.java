/*
 * Runs a callback at once when every requested runtime permission is already granted, and
 * otherwise asks the system for just the missing ones. The answer comes back through the
 * activity's permission-result callback, which should forward it to onRequestPermissionsResult.
 * There the grant array decides between the granted and denied branch. The caller works out
 * isRequestCode by comparing the returned code with the one it passed to askPermission.
 */
package com.gardabex.hobby.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：都已授予时直接执行 onGranted，否则向系统申请，结果交给 onRequestPermissionsResult
 */
public class PermissionUtils {

    /**
     * Collects only the permissions not yet granted, so the system dialog asks for just those; an
     * empty permissions array leaves denied empty and onGranted runs immediately.
     */
    public static void askPermission(Activity activity, String[] permissions, int requestCode, Runnable onGranted) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            onGranted.run();
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    /**
     * @param isRequestCode 是否是 askPermission 发出的那次申请；不是时什么也不做
     * @param onGranted     全部授予时执行
     * @param onDenied      有一项被拒绝时执行
     */
    public static void onRequestPermissionsResult(boolean isRequestCode, int[] grantResults, Runnable onGranted, Runnable onDenied) {
        if (!isRequestCode) {
            return;
        }
        // The first non-granted entry runs onDenied and stops; an empty grantResults array falls
        // through to onGranted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                onDenied.run();
                return;
            }
        }
        onGranted.run();
    }
}
