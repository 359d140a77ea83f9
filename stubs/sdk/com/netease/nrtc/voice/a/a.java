// Stands in for constants of NetEase's NRTC engine (com.netease.nrtc.voice.a.a): the audio sample rates (a)
// and channel counts (b_3) the engine accepts.
package com.netease.nrtc.voice.a;

public final class a {
    public static final int[] a = {8000, 16000, 32000, 44100, 48000};
    public static final int[] b_3 = {1, 2};
}
