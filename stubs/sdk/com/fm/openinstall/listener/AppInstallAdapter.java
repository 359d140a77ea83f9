/*
 * Stand-in for the OpenInstall SDK's com.fm.openinstall.listener.AppInstallAdapter (not served by
 * any registry here): receives the install parameters.
 */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}
