/*
 * Answer from the update check. The caller compares version with its own version code and can use
 * versionShow and versionDesc for the update prompt.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * sys/checkUpdate 的返回体
 */
public class VersionBean implements Serializable {
    private int version; // 最新版本号，大于本地 versionCode 时提示更新
    private String versionShow;
    private List<String> versionDesc;
    private String url; // apk 下载地址
    /**
     * Any value other than 1 means the update may be skipped.
     */
    private int isForce; // 1 为强制更新

    public int getVersion() {
        return version;
    }

    public String getVersionShow() {
        return versionShow;
    }

    /**
     * One line of release notes per entry; it may be null when the server sends none.
     */
    public List<String> getVersionDesc() {
        return versionDesc;
    }

    public String getUrl() {
        return url;
    }

    public int getIsForce() {
        return isForce;
    }
}
