/*
 * Lets callers pass an Activity or a support Fragment as a plain Object. The caller checks with
 * hasPermissions and asks with requestPermissions. It then forwards the system result to
 * onRequestPermissionsResult, which splits it into granted and denied lists for
 * PermissionCallbacks. The denied list can then go to checkDeniedPermissionsNeverAskAgain, which
 * offers the app's settings page and reports back through onActivityResult with SETTINGS_REQ_CODE.
 */
package com.minevan.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限工具：检查、申请权限，并把申请结果分发给 PermissionCallbacks
 */
public class EasyPermissions {

    /**
     * 跳转到系统设置页后返回时使用的 requestCode
     */
    public static final int SETTINGS_REQ_CODE = 16061;

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        /**
         * 本次申请中被允许的权限（可能只是申请的一部分）
         */
        void onPermissionsGranted(int requestCode, List<String> perms);

        /**
         * 本次申请中被拒绝的权限
         */
        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /**
     * 是否已拥有全部权限
     */
    public static boolean hasPermissions(Context context, String... perms) {
        // With no permissions the answer is true. Otherwise the loop stops at the first permission
        // that is not granted.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限；object 为 Activity 或 support Fragment。rationale 暂未单独展示，
     * 被永久拒绝时由 checkDeniedPermissionsNeverAskAgain 引导去设置页
     */
    public static void requestPermissions(Object object, String rationale, int requestCode, String... perms) {
        // Activity is checked before Fragment. Any other object, null included, throws
        // IllegalArgumentException.
        if (object instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) object, perms, requestCode);
        } else if (object instanceof Fragment) {
            ((Fragment) object).requestPermissions(perms, requestCode);
        } else {
            throw new IllegalArgumentException("object must be Activity or Fragment: " + object);
        }
    }

    /**
     * 在 Activity/Fragment 的 onRequestPermissionsResult 中调用，把结果分成允许和拒绝两组回调
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object object) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // The loop is bounded by both arrays, so extra entries in the longer one are dropped. An
        // interrupted request delivers empty arrays and leads to no callback.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // An object that does not implement PermissionCallbacks is told nothing, and no exception
        // is raised.
        if (!(object instanceof PermissionCallbacks)) {
            return;
        }
        PermissionCallbacks callbacks = (PermissionCallbacks) object;
        // Granted is reported before denied, and an empty group is skipped, so a mixed result
        // calls both methods with the same requestCode.
        if (!granted.isEmpty()) {
            callbacks.onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            callbacks.onPermissionsDenied(requestCode, denied);
        }
    }

    /**
     * 权限被拒绝且勾选了“不再询问”时，弹框引导用户去设置页打开。
     *
     * @return true 已弹出引导框；false 没有被永久拒绝的权限
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(final Object object, String rationale,
                                                              int positiveButton, int negativeButton,
                                                              DialogInterface.OnClickListener negativeButtonOnClickListener,
                                                              List<String> deniedPerms) {
        final Activity activity = getActivity(object);
        // Returns false without a dialog when object is neither an Activity nor a Fragment, or is
        // a detached Fragment whose getActivity returns null.
        if (activity == null || deniedPerms == null) {
            return false;
        }
        for (String perm : deniedPerms) {
            boolean denied = ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED;
            // A permission counts as permanently denied when it is still not granted and the
            // platform offers no rationale. The platform also offers none before the first
            // request, so the list should come from a denial result.
            if (denied && !shouldShowRequestPermissionRationale(object, perm)) {
                // Only one dialog is shown: the first such permission opens it, the method returns
                // at once, and later permissions are not checked.
                new AlertDialog.Builder(activity)
                        .setMessage(rationale)
                        .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                // A Fragment starts the settings screen itself, so the
                                // SETTINGS_REQ_CODE result returns to its own onActivityResult.
                                if (object instanceof Fragment) {
                                    ((Fragment) object).startActivityForResult(intent, SETTINGS_REQ_CODE);
                                } else {
                                    activity.startActivityForResult(intent, SETTINGS_REQ_CODE);
                                }
                            }
                        })
                        .setNegativeButton(negativeButton, negativeButtonOnClickListener)
                        .create()
                        .show();
                return true;
            }
        }
        return false;
    }

    private static boolean shouldShowRequestPermissionRationale(Object object, String perm) {
        if (object instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) object, perm);
        } else if (object instanceof Fragment) {
            return ((Fragment) object).shouldShowRequestPermissionRationale(perm);
        }
        // Any other object counts as offering no rationale. Its only caller has already returned
        // false for such objects through getActivity.
        return false;
    }

    private static Activity getActivity(Object object) {
        if (object instanceof Activity) {
            return (Activity) object;
        } else if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        }
        return null;
    }
}
