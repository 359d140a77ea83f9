/*
 * Carries a download's progress percentage and its current and total byte counts as a Parcelable,
 * so it can travel inside an Intent.
 */
package com.gardabex.hobby.home.download.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 下载进度，随 "message_progress" 本地广播发出
 */
public class Download implements Parcelable {

    private int progress;
    private long currentFileSize;
    private long totalFileSize;

    public Download() {
    }

    /**
     * Reads int, long, long in exactly the order writeToParcel writes them. Adding or reordering a
     * field in one place but not the other garbles every later value.
     */
    protected Download(Parcel in) {
        progress = in.readInt();
        currentFileSize = in.readLong();
        totalFileSize = in.readLong();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getCurrentFileSize() {
        return currentFileSize;
    }

    public void setCurrentFileSize(long currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public long getTotalFileSize() {
        return totalFileSize;
    }

    public void setTotalFileSize(long totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progress);
        dest.writeLong(currentFileSize);
        dest.writeLong(totalFileSize);
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, so the
     * name must stay as it is.
     */
    public static final Creator<Download> CREATOR = new Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel in) {
            return new Download(in);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };
}
