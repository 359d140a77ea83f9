/*
 * Stand-in for AndPermission's RationaleListener (com.yanzhenjie:permission 1.0.x). The served
 * versions of the library lack AndPermission.onRequestPermissionsResult, which the app calls, so
 * the few parts of it that the app uses are written here.
 * Called when the system says a rationale should be shown before asking again.
 */
package com.yanzhenjie.permission;

public interface RationaleListener {

    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
