/*
 * Receives the running byte count, the total length and a flag marking the end of the body.
 */
package com.gardabex.hobby.home.download.network.download;

/**
 * 下载时响应体的读取进度
 */
public interface DownloadProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
