// Stands in for NetEase's NRTC engine audio recorder interface (com.netease.nrtc.voice.device.b_2): start (a with
// rate, channels, source), stop (a()), and feeding PCM (a with data); b receives recorded data, a hears state.
package com.netease.nrtc.voice.device;

public interface b_2 {
    boolean a(int sampleRate, int channelCount, int audioSource);

    void a();

    int a(byte[] audioData, int numberOfFrame, int sampleRate, int channels, int bitDepth, boolean isTimeout);

    /** State: e starting, g started, f stopped, b(message) error. */
    interface a {
        void b(String message);

        void e();

        void f();

        void g();
    }

    /** Recorded data: a(buffer, size, sampleRate, channels). */
    interface b {
        void a(byte[] data, int size, int sampleRate, int channels);
    }
}
