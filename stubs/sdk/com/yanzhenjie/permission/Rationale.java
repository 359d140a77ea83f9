/*
 * Stand-in for AndPermission's Rationale (com.yanzhenjie:permission 1.0.x). The served versions
 * of the library lack AndPermission.onRequestPermissionsResult, which the app calls, so the few
 * parts of it that the app uses are written here.
 * Handed to a RationaleListener: resume() goes on asking the system, cancel() gives up.
 */
package com.yanzhenjie.permission;

public interface Rationale {

    void resume();

    void cancel();
}
