/*
 * Stand-in for the Meishe video engine (com.meicam.sdk, not served by any registry here): a timeline of
 * video tracks; its duration is the longest track's (microseconds).
 */
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

public class NvsTimeline {
    final List<NvsVideoTrack> videoTracks = new ArrayList<>();

    public boolean addWatermark(String watermarkFilePath, int displayWidth, int displayHeight, float opacity,
                                int position, float marginX, float marginY) {
        // The stand-in draws no watermark.
        return true;
    }

    public NvsVideoTrack appendVideoTrack() {
        NvsVideoTrack track = new NvsVideoTrack();
        videoTracks.add(track);
        return track;
    }

    public long getDuration() {
        long duration = 0;
        for (NvsVideoTrack track : videoTracks) {
            long trackDuration = 0;
            for (NvsVideoClip clip : track.clips) {
                trackDuration += clip.duration;
            }
            duration = Math.max(duration, trackDuration);
        }
        return duration;
    }
}
