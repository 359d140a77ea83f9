/*
 * Stand-in for AndPermission (com.yanzhenjie:permission 1.0.x). The served versions of the library
 * lack onRequestPermissionsResult(Object, int, String[], int[]), which the app's activities call,
 * so the parts the app uses are written here: a request asks the system through
 * ActivityCompat.requestPermissions, the RationaleListener is called when the system says a
 * rationale should be shown, and the result goes to the target's methods annotated
 * @PermissionYes(requestCode) / @PermissionNo(requestCode).
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.gardabex.hobby.R;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 说明对话框：继续则向系统申请，取消则按拒绝回调
     */
    public static RationaleDialog rationaleDialog(Context context, Rationale rationale) {
        return new RationaleDialog(context, rationale);
    }

    /**
     * 去设置页手动授权的对话框，设置页以 requestCode 打开
     */
    public static SettingDialog defaultSettingDialog(Activity activity, int requestCode) {
        return new SettingDialog(activity, requestCode);
    }

    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // 被打断的申请 permissions 为空，按拒绝处理
        if (permissions.length > 0 && denied.isEmpty()) {
            dispatch(target, PermissionYes.class, requestCode, granted);
        } else {
            dispatch(target, PermissionNo.class, requestCode, denied);
        }
    }

    private static void dispatch(Object target, Class<? extends Annotation> type, int requestCode, List<String> permissions) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation == null) {
                    continue;
                }
                int code = annotation instanceof PermissionYes
                        ? ((PermissionYes) annotation).value() : ((PermissionNo) annotation).value();
                if (code != requestCode) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(target, permissions);
                } catch (Exception e) {
                    throw new RuntimeException("AndPermission: cannot call " + method, e);
                }
                return;
            }
        }
    }

    public static class Request implements Rationale {
        private final Activity activity;
        private int requestCode;
        private String[] permissions = new String[0];
        private RationaleListener rationaleListener;
        private Object callback;

        Request(Activity activity) {
            this.activity = activity;
            this.callback = activity;
        }

        public Request requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request rationale(RationaleListener listener) {
            this.rationaleListener = listener;
            return this;
        }

        public Request callback(Object callback) {
            this.callback = callback;
            return this;
        }

        public void start() {
            if (hasPermission(activity, permissions)) {
                dispatch(callback, PermissionYes.class, requestCode, Arrays.asList(permissions));
                return;
            }
            if (rationaleListener != null) {
                for (String permission : permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        rationaleListener.showRequestPermissionRationale(requestCode, this);
                        return;
                    }
                }
            }
            resume();
        }

        @Override
        public void resume() {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }

        @Override
        public void cancel() {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            dispatch(callback, PermissionNo.class, requestCode, denied);
        }
    }

    public static class RationaleDialog {
        private final AlertDialog.Builder builder;

        RationaleDialog(Context context, final Rationale rationale) {
            builder = new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(R.string.perm_title)
                    .setPositiveButton(R.string.perm_resume, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.resume();
                        }
                    })
                    .setNegativeButton(R.string.perm_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.cancel();
                        }
                    });
        }

        public RationaleDialog setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public void show() {
            builder.show();
        }
    }

    public static class SettingDialog {
        private final AlertDialog.Builder builder;
        private final Activity activity;
        private final int requestCode;
        private String positive;

        SettingDialog(Activity activity, int requestCode) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.positive = activity.getString(R.string.perm_resume);
            builder = new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.perm_title)
                    .setNegativeButton(R.string.perm_cancel, null);
        }

        public SettingDialog setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public SettingDialog setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public SettingDialog setPositiveButton(String text) {
            positive = text;
            return this;
        }

        public void show() {
            builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, requestCode);
                }
            });
            builder.show();
        }
    }
}
