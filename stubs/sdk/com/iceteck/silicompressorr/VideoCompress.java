/*
 * Stand-in for SiliCompressor's video codec, com.iceteck.silicompressorr.VideoCompress (not served
 * by any registry here). There is no codec behind it, so nothing is compressed: after onStart it
 * answers onFail(-1) when the source file is missing and onFail(0) ("not compressed", on which the
 * callers upload the original) otherwise. The answer comes on the main thread.
 */
package com.iceteck.silicompressorr;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail(Integer type);

        void onProgress(float percent);
    }

    public static void compressVideoLow(String srcPath, String destPath, final CompressListener listener) {
        final int type = srcPath != null && new File(srcPath).isFile() ? 0 : -1;
        listener.onStart();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(type);
            }
        });
    }
}
