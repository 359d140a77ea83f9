/*
 * Stand-in for the Meishe video engine (com.meicam.sdk, not served by any registry here): a timeline of
 * video tracks; its duration is the longest track's (microseconds). A theme or filter applied is
 * kept by its package file name; the stand-in renders neither.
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

    String theme;
    String filter;

    /** Applies an installed theme package (by file name); false for none. */
    public boolean applyTheme(String themePackage) {
        theme = themePackage;
        return themePackage != null;
    }

    /** Applies an installed filter package (by file name) to the whole timeline; false for none. */
    public boolean applyFilter(String filterPackage) {
        filter = filterPackage;
        return filterPackage != null;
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
