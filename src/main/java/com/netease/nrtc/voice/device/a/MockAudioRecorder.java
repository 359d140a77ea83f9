/*
 * Takes 16-bit PCM pushed in by a caller and emits it again as paced 10 ms chunks. Writers call
 * the six-argument a(...) to append samples to a byte buffer guarded by lock. A background thread
 * started by the three-argument a(...) takes one 10 ms chunk per cycle, sends silence when too
 * little is buffered, and hands each chunk to dataCallback. A watchdog counts filled chunks every
 * 2 seconds and reports a freeze through stateCallback after several empty checks. The no-argument
 * a() stops the thread and watchdog and drops the buffer, after which non-empty writes return
 * -100.
 */
package com.netease.nrtc.voice.device.a;

import android.media.AudioFormat;
import android.os.Process;
import android.os.SystemClock;

import com.netease.nrtc.base.Trace;
import com.netease.nrtc.base.a_2;
import com.netease.nrtc.voice.device.b_2;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Mock音频录制器
 * */
public final class MockAudioRecorder implements b_2 {

    private AudioRecordThread recordThread;
    /**
     * Statistics logged at stop and zeroed by initRecording. bufferedMs sums the duration of every
     * accepted write and is never reduced by reads, so it measures total input rather than current
     * fill.
     */
    private long writeCount = 0;
    private long waitCount = 0;
    private long droppedCount = 0;
    private long bufferedMs = 0;
    private long readCount = 0;
    long emptyReadCount = 0;
    int channelCount;
    int sampleRate;
    /**
     * Turns true once enough input has arrived (more than two writes and over 60 ms in total).
     * Until then the reader thread polls every 10 ms and emits nothing.
     */
    AtomicBoolean audioReady = new AtomicBoolean(false);

    /**
     * Linear buffer whose unread data starts at readOffset and runs for bufferedBytes bytes.
     * readOffset + bufferedBytes never exceeds its length. It is null outside a recording, which
     * makes writers give up.
     */
    byte[] buffer = null;

    int readOffset = 0;

    int bufferedBytes = 0;

    /**
     * Guards the buffer, its offsets, the format fields, outputBuffer and the read counters shared
     * by writers and the reader thread. Writers also wait on it when the buffer is full.
     */
    final Object lock = new Object();

    b_2.b dataCallback;
    b_2.a stateCallback;

    /**
     * Counts chunks filled with real data since the watchdog last looked. The reader thread
     * increments it under lock, and the watchdog reads and zeroes it.
     */
    private static final class ReadCounter {
        int count = 0;

        private ReadCounter() {
        }
    }
    /**
     * Reused for every chunk and passed straight to the callback, so its contents are overwritten
     * on the next cycle. It only grows, when the chunk size rises.
     */
    byte[] outputBuffer = null;
    ReadCounter readCounter = new ReadCounter();

    private final class AudioRecordThread extends Thread {
        private volatile boolean running;
        /**
         * Sleep still owed to keep a 10 ms cycle. It goes negative when a cycle overruns, so later
         * cycles skip sleeping until the time is made up.
         */
        private volatile int sleepDebtMs;
        private long lastReadTimeMs;

        AudioRecordThread(String name) {
            super(name);
            this.running = true;
            this.sleepDebtMs = 0;
            this.lastReadTimeMs = 0;
        }

        @Override
        public final void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            Trace.a("MockAudioRecorder", "AudioRecordThread" + com.netease.nrtc.base.g.b.b());
            while (true) {
                if (this.running) {
                    if (audioReady.get()) {
                        // 上次读取完成到现在所等待的时间（ms）
                        int readWaitDelay;
                        // Example: a 25 ms cycle makes the debt -15, and a following 2 ms cycle
                        // brings it to -7 with no sleep. The next 2 ms cycle reaches 1 and sleeps
                        // 1 ms. The first cycle has no previous time and skips pacing.
                        if (this.lastReadTimeMs != 0) {
                            readWaitDelay = (int) (SystemClock.elapsedRealtime() - this.lastReadTimeMs);
                            this.sleepDebtMs += 10 - readWaitDelay;
                            if (this.sleepDebtMs > 0) {
                                try {
                                    sleep((long) this.sleepDebtMs);
                                    this.sleepDebtMs = 0;
                                } catch (InterruptedException ie) {
                                    Trace.b("MockAudioRecorder", "interrupted audio record thread!");
                                    break;
                                }
                            }
                        }

                        // Stamped after the sleep, so the next delay measures only this cycle's
                        // copy and callback time.
                        this.lastReadTimeMs = SystemClock.elapsedRealtime();

                        int outputSize;
                        int sampleRate;
                        int channelCount;
                        synchronized (lock) {

                            // 10 ms of 16-bit audio is rate/100 samples per channel times 2 bytes
                            // per channel. For example, 48000 Hz stereo gives 480 * 4 = 1920
                            // bytes.
                            outputSize = MockAudioRecorder.this.sampleRate / 100 * (MockAudioRecorder.this.channelCount << 1);
                            if (outputBuffer == null || outputBuffer.length < outputSize) {
                                outputBuffer = new byte[outputSize];
                            }

                            // Only a full chunk is taken. A shorter remainder stays buffered and
                            // this cycle sends silence, which counts in emptyReadCount but not in
                            // readCounter, so it is no progress for the watchdog.
                            if (buffer != null && bufferedBytes >= outputSize) {
                                System.arraycopy(buffer, readOffset, outputBuffer, 0, outputSize);
                                readOffset += outputSize;
                                bufferedBytes -= outputSize;
                                readCounter.count += 1;
                            } else {
                                Arrays.fill(outputBuffer, (byte) 0);
                                emptyReadCount += 1;
                            }

                            // The format is copied under the lock so the callback gets values
                            // matching this chunk even if a writer changes them right after.
                            sampleRate = MockAudioRecorder.this.sampleRate;
                            channelCount = MockAudioRecorder.this.channelCount;
                        }

                        // Skipped while outputSize is 0, which happens while sampleRate or
                        // channelCount is still 0. The callback runs outside the lock so writers
                        // are not blocked during it.
                        if (outputSize > 0 && dataCallback != null) {
                            dataCallback.a(outputBuffer, outputSize, sampleRate, channelCount);
                        }

                    } else {
                        // Not ready yet: poll every 10 ms rather than send silence.
                        try {
                            sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                } else {
                    break;
                }
            }

            Trace.a("MockAudioRecorder", "audio thread stop");
        }

        final void stopThread() {
            Trace.a("MockAudioRecorder", "stopThread");
            this.running = false;
            this.interrupt();
        }
    }

    /**
     * Runs 4000 ms after start and then every 2000 ms. stalledChecks * 2000 must exceed 6000, so
     * the freeze is reported on the fourth consecutive check with no filled chunk. It then returns
     * without rescheduling, which stops it until the next start.
     */
    private final Runnable freezeWatchdog = new Runnable() {
        private int stalledChecks;

        @Override
        public final void run() {
            ReadCounter count = readCounter;
            int readCount = count.count;
            count.count = 0;
            if (readCount == 0) {
                ++this.stalledChecks;
                int stalledTime = this.stalledChecks * 2000;
                if (stalledTime > 6000) {
                    final String recordFreezeMsg = "Recorder freezed.";
                    Trace.b("MockAudioRecorder", recordFreezeMsg);
                    if (stateCallback != null) {
                        stateCallback.b(recordFreezeMsg);
                    }
                    return;
                }
            } else {
                this.stalledChecks = 0;
            }

            com.netease.nrtc.base.g.b.a(this, 2000L);
        }
    };

    public MockAudioRecorder(b_2.b dataCallback, b_2.a stateCallback) {
        this.dataCallback = dataCallback;
        this.stateCallback = stateCallback;
    }

    @Override
    public final boolean a(int sampleRate, int channelCount, int audioSource) {
        Trace.a("MockAudioRecorder", "startRecording");
        // An old thread is signalled to stop but not waited for before the new one replaces it.
        if (recordThread != null) {
            recordThread.stopThread();
            Trace.b("MockAudioRecorder", "audio thread is already running");
        }
        if (stateCallback != null) {
            stateCallback.e();
        }
        // Allocates the buffer and resets counters and audioReady before the new thread starts.
        this.initRecording();

        recordThread = new AudioRecordThread("nrtc_audio_input");
        recordThread.start();

        if (stateCallback != null) {
            stateCallback.g();
        }
        com.netease.nrtc.base.g.b.a(this.freezeWatchdog, 4000L);
        return true;
    }

    @Override
    public final void a() {
        Trace.a("MockAudioRecorder", "stopRecording");
        // Pending watchdog runs are removed first, so no freeze is reported while stopping.
        com.netease.nrtc.base.g.b.a().removeCallbacks(this.freezeWatchdog);
        if (recordThread != null) {
            recordThread.stopThread();
            if (!com.netease.nrtc.base.g.b.a(recordThread)) {
                Trace.b("MockAudioRecorder", "Join of AudioRecordJavaThread timed out");
            }
            recordThread = null;
        }

        // Dropping the buffer under the lock makes any writer in the write loop, including one
        // returning from lock.wait, break out on its next pass and return -100.
        synchronized (lock) {
            buffer = null;
            readOffset = 0;
            bufferedBytes = 0;
        }

        Trace.a("MockAudioRecorder", "Write : " + writeCount + ", waited: " + waitCount + ", dropped: " + droppedCount + ",lengthMs:" + bufferedMs);
        Trace.a("MockAudioRecorder", "Read : " + readCount + ", empty: " + emptyReadCount);

        dataCallback = null;
        if (stateCallback != null) {
            stateCallback.f();
        }
    }

    /**
     * The buffer holds 57600 bytes, e.g. 300 ms at 48000 Hz stereo or 1.8 s at 16000 Hz mono. The
     * format fields are zeroed so the first write always takes the format-change branch and sets
     * them.
     */
    private int initRecording() {
        Trace.a("MockAudioRecorder", "initRecording");
        writeCount = 0;
        droppedCount = 0;
        bufferedMs = 0;
        waitCount = 0;
        emptyReadCount = 0;
        readCount = 0;
        audioReady.set(false);

        synchronized (lock) {
            buffer = new byte[14400 * 4];
            readOffset = 0;
            bufferedBytes = 0;
            channelCount = 0;
            sampleRate = 0;

            return 0;
        }
    }

    /**
     * Appends numberOfFrame 16-bit samples counted across all channels, since the byte size is
     * numberOfFrame * 2. Returns 0 when stored, or -100 when the write was dropped, the recording
     * stopped or the wait was interrupted. With isTimeout true, a full buffer is waited on once
     * before dropping.
     */
    @Override
    public final int a(byte[] audioData, int numberOfFrame, int sampleRate, int channels, int bitDepth, boolean isTimeout) {
        com.netease.nrtc.base.b_2.a(a_2.a(com.netease.nrtc.voice.a.a.a, sampleRate), "audio sample rate illegality:" + sampleRate);
        com.netease.nrtc.base.b_2.a(a_2.a(com.netease.nrtc.voice.a.a.b_3, channels), "audio channel illegality:" + channels);
        // The byte and duration math below assumes 2 bytes per sample.
        com.netease.nrtc.base.b_2.a(bitDepth == AudioFormat.ENCODING_PCM_16BIT, "need pcm 16");

        while (numberOfFrame > 0) {
            synchronized (lock) {
                if (buffer == null) {
                    break;
                }
                // A format change discards all unread data, since bytes in one format cannot be
                // read as another.
                if (this.sampleRate != sampleRate || this.channelCount != channels) {
                    this.sampleRate = sampleRate;
                    this.channelCount = channels;
                    readOffset = 0;
                    bufferedBytes = 0;
                }

                int freeBytes = buffer.length - bufferedBytes - readOffset;
                // Example: 960 samples at 48000 Hz stereo are 1920 bytes and 960000 / 96000 = 10
                // ms.
                int inputBytes = numberOfFrame << 1;
                int inputMs = numberOfFrame * 1000 / (sampleRate * channels);
                // 尾部空间不足时，把未读数据移到缓冲区开头
                if (freeBytes < inputBytes) {
                    System.arraycopy(buffer, readOffset, buffer, 0, bufferedBytes);
                    readOffset = 0;
                }

                freeBytes = buffer.length - bufferedBytes - readOffset;
                if (freeBytes >= inputBytes) {
                    System.arraycopy(audioData, 0, buffer, readOffset + bufferedBytes, inputBytes);
                    bufferedBytes = bufferedBytes + inputBytes;
                    ++writeCount;
                    bufferedMs += inputMs;
                    // compareAndSet only turns the flag on; it stays true until initRecording
                    // clears it.
                    audioReady.compareAndSet(false, writeCount > 2 && bufferedMs > 60);
                    // Zeroing numberOfFrame ends the loop and makes the return value 0.
                    numberOfFrame  = 0;
                } else if (!isTimeout) {
                    ++droppedCount;
                    break;
                } else {
                    // Cleared so the wait happens at most once per call; if space is still short
                    // afterwards, the write is dropped.
                    isTimeout = false;
                    // Waits for the time the reader needs to free the missing bytes at the
                    // stream's byte rate, plus 100 ms. For example, 1920 missing bytes at 48000 Hz
                    // stereo (192000 bytes/s) give 10 + 100 = 110 ms. wait releases lock so the
                    // reader can drain meanwhile, and nothing here calls notify, so it lasts the
                    // full time unless interrupted.
                    int lambdaSleepMs = (inputBytes - freeBytes) * 1000;
                    int bufferSize = sampleRate * channels << 1;
                    try {
                        int sleepMs = lambdaSleepMs / bufferSize + 100;
                        ++waitCount;
                        lock.wait((long) sleepMs);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        }

        return numberOfFrame > 0 ? -100 : 0;
    }
}
