package com.minevan.base.basecore.listener;

import android.content.Intent;

/**
 * Receives activity results forwarded with the same arguments as Activity.onActivityResult.
 */
public interface OnActivityResultListener {
    /**
     * 回调处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
