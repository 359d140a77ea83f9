/*
 * Stand-in for the Meishe video engine (com.meicam.sdk, not served by any registry here): a video track
 * of a timeline. appendClip refuses (null) a file that is not there; a clip's duration is read
 * from the file (microseconds), 0 where it can't be read.
 */
package com.meicam.sdk;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NvsVideoTrack {
    final List<NvsVideoClip> clips = new ArrayList<>();

    public NvsVideoClip appendClip(String filePath) {
        if (filePath == null || !new File(filePath).isFile()) {
            return null;
        }
        long durationUs = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (ms != null) {
                durationUs = Long.parseLong(ms) * 1000;
            }
        } catch (RuntimeException e) {
            durationUs = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        NvsVideoClip clip = new NvsVideoClip(filePath, durationUs);
        clips.add(clip);
        return clip;
    }
}
