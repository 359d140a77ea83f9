/*
 * Stand-in for the Meishe video engine (com.meicam.sdk, not served by any registry here): the engine's
 * context. Its licence check is in force: init reads the licence file it is given ("assets:/..."
 * for an asset, else a file path), and no licence file is made for this build, so the context is
 * unlicensed and refuses to compile: compileTimeline answers false and reports onCompileFailed.
 * With a licence the stand-in has no codec either: a compile writes the first clip's file, as it
 * is, to the output path. It has no camera: capture preview and recording refuse (false) whether
 * licensed or not; a timeline shown in a live window draws nothing.
 */
package com.meicam.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class NvsStreamingContext {

    public interface CompileCallback {
        void onCompileProgress(NvsTimeline timeline, int progress);

        void onCompileFinished(NvsTimeline timeline);

        void onCompileFailed(NvsTimeline timeline);
    }

    private static NvsStreamingContext sInstance;

    private final boolean mLicensed;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private CompileCallback mCompileCallback;

    private NvsStreamingContext(boolean licensed) {
        mLicensed = licensed;
    }

    public static synchronized NvsStreamingContext init(Context context, String licensePath, int flags) {
        if (sInstance == null) {
            sInstance = new NvsStreamingContext(hasLicense(context, licensePath));
        }
        return sInstance;
    }

    private static boolean hasLicense(Context context, String licensePath) {
        if (licensePath == null || licensePath.isEmpty()) {
            return false;
        }
        InputStream in = null;
        try {
            in = licensePath.startsWith("assets:/")
                    ? context.getAssets().open(licensePath.substring("assets:/".length()))
                    : new FileInputStream(licensePath);
            return in.read() != -1;
        } catch (IOException e) {
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public void setCompileCallback(CompileCallback callback) {
        mCompileCallback = callback;
    }

    public NvsTimeline createTimeline(NvsVideoResolution videoResolution, NvsRational videoFps,
                                      NvsAudioResolution audioResolution) {
        return new NvsTimeline();
    }

    public boolean compileTimeline(final NvsTimeline timeline, long startTime, long endTime,
                                   final String outputFilePath, int videoResolutionGrade,
                                   int videoBitrateGrade, int flags) {
        if (!mLicensed || timeline.videoTracks.isEmpty() || timeline.videoTracks.get(0).clips.isEmpty()) {
            report(timeline, false);
            return false;
        }
        final String source = timeline.videoTracks.get(0).clips.get(0).filePath;
        new Thread(new Runnable() {
            @Override
            public void run() {
                report(timeline, copy(source, outputFilePath));
            }
        }).start();
        return true;
    }

    /** Shows the timeline in the window; refused (false) without a licence. */
    public boolean connectTimelineWithLiveWindow(NvsTimeline timeline, NvsLiveWindow liveWindow) {
        return mLicensed && timeline != null && liveWindow != null;
    }

    /** Shows the camera in the window; refused (false) without a licence. */
    public boolean connectCapturePreviewWithLiveWindow(NvsLiveWindow liveWindow) {
        return mLicensed && liveWindow != null;
    }

    private final List<NvsCaptureVideoFx> mCaptureFx = new ArrayList<>();
    private String mCaptureScene;

    /** Adds a built-in effect (e.g. "Beauty", a filter's name) to the camera picture. */
    public NvsCaptureVideoFx appendBuiltinCaptureVideoFx(String fxName) {
        NvsCaptureVideoFx fx = new NvsCaptureVideoFx(fxName);
        mCaptureFx.add(fx);
        return fx;
    }

    public void removeCaptureVideoFx(NvsCaptureVideoFx fx) {
        mCaptureFx.remove(fx);
    }

    /** Uses an installed capture scene package (by file name); null for none. */
    public boolean applyCaptureScene(String scenePackage) {
        mCaptureScene = scenePackage;
        return true;
    }

    /** The stand-in has no capture device: false. */
    public boolean startCapturePreview(int captureDeviceIndex, int videoResGrade, int flags, NvsRational aspectRatio) {
        return false;
    }

    /** Nothing is previewed, so nothing can be recorded: false. */
    public boolean startRecording(String outputFilePath) {
        return false;
    }

    public void stopRecording() {
    }

    /** Stops preview, playback and compiling; a compile already started still reports. */
    public void stop() {
    }

    private void report(final NvsTimeline timeline, final boolean finished) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                CompileCallback callback = mCompileCallback;
                if (callback == null) {
                    return;
                }
                if (finished) {
                    callback.onCompileProgress(timeline, 100);
                    callback.onCompileFinished(timeline);
                } else {
                    callback.onCompileFailed(timeline);
                }
            }
        });
    }

    private static boolean copy(String from, String to) {
        File out = new File(to);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        InputStream in = null;
        OutputStream os = null;
        try {
            in = new FileInputStream(from);
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (os != null) os.close();
            } catch (IOException ignored) {
            }
        }
    }
}
