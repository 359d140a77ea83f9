/*
 * Stand-in for the Meishe video engine (com.meicam.sdk, not served by any registry here): the sound
 * format of a timeline.
 */
package com.meicam.sdk;

public class NvsAudioResolution {
    public int sampleRate;
    public int channelCount;
}
