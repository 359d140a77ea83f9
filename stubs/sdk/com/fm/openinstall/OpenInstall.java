/*
 * Stand-in for the OpenInstall SDK's com.fm.openinstall.OpenInstall (not served by any registry
 * here). Plain: there is no install-tracking server behind it, so every install is one that came
 * from no link: getInstall answers, on the main thread, with an empty channel and empty data.
 */
package com.fm.openinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    /**
     * Does nothing in this stub, unlike the SDK, which sets itself up here.
     */
    public static void init(Context context) {
    }

    public static void getInstall(final AppInstallAdapter adapter) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.onInstall(new AppData("", ""));
            }
        });
    }
}
