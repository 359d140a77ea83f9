/*
 * Stand-in for the Meishe video engine (com.meicam.sdk, not served by any registry here): one source
 * file placed on a video track.
 */
package com.meicam.sdk;

public class NvsVideoClip {
    final String filePath;
    final long duration;

    NvsVideoClip(String filePath, long duration) {
        this.filePath = filePath;
        this.duration = duration;
    }

    public void setSourceBackgroundMode(int mode) {
        // The stand-in has no picture to fill.
    }
}
