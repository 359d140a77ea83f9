/*
 * Stand-in for the Meishe video engine (com.meicam.sdk, not served by any registry here): the engine's
 * context. Its licence check is in force: the stand-in refuses every licence, whatever file init is
 * given, so the context is always unlicensed and has no licensed branch: compileTimeline answers
 * false and reports onCompileFailed, and a timeline or the camera shown in a live window is refused
 * (false). It has no camera either: capture preview and recording refuse (false).
 */
package com.meicam.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class NvsStreamingContext {

    public interface CompileCallback {
        void onCompileProgress(NvsTimeline timeline, int progress);

        void onCompileFinished(NvsTimeline timeline);

        void onCompileFailed(NvsTimeline timeline);
    }

    /** Preview size mode: the frame is drawn at the live window's size. */
    public static final int VIDEO_PREVIEW_SIZEMODE_LIVEWINDOW_SIZE = 1;

    private static NvsStreamingContext sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private CompileCallback mCompileCallback;

    /** Every licence is refused: the context is unlicensed whatever licensePath names. */
    public static synchronized NvsStreamingContext init(Context context, String licensePath, int flags) {
        if (sInstance == null) {
            sInstance = new NvsStreamingContext();
        }
        return sInstance;
    }

    public void setCompileCallback(CompileCallback callback) {
        mCompileCallback = callback;
    }

    /**
     * All three arguments are ignored here, whereas the Meishe engine creates the timeline with
     * the given video resolution, frame rate and audio resolution.
     */
    public NvsTimeline createTimeline(NvsVideoResolution videoResolution, NvsRational videoFps,
                                      NvsAudioResolution audioResolution) {
        return new NvsTimeline();
    }

    /** Refused without a licence: false, and onCompileFailed. */
    public boolean compileTimeline(final NvsTimeline timeline, long startTime, long endTime,
                                   final String outputFilePath, int videoResolutionGrade,
                                   int videoBitrateGrade, int flags) {
        reportFailed(timeline);
        return false;
    }

    /** Shows the timeline in the window; refused (false) without a licence. */
    public boolean connectTimelineWithLiveWindow(NvsTimeline timeline, NvsLiveWindow liveWindow) {
        return false;
    }

    /** Shows the timeline's frame at timestamp (microseconds) in its window; nothing is shown without a licence (false). */
    public boolean seekTimeline(NvsTimeline timeline, long timestamp, int videoSizeMode, int flags) {
        return false;
    }

    /** Shows the camera in the window; refused (false) without a licence. */
    public boolean connectCapturePreviewWithLiveWindow(NvsLiveWindow liveWindow) {
        return false;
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

    /** Stops preview, playback and compiling; a refused compile still reports. */
    public void stop() {
    }

    private void reportFailed(final NvsTimeline timeline) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                CompileCallback callback = mCompileCallback;
                if (callback != null) {
                    callback.onCompileFailed(timeline);
                }
            }
        });
    }
}
