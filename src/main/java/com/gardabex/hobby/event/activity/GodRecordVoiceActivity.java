/*
 * Records an AMR-NB voice clip into the cache directory. The record button starts a recording when
 * no recorder exists and stops it otherwise. A stop after at least one second broadcasts the file
 * path and the whole seconds locally, then closes the screen. Back, destroy, failed starts and
 * stops all go through release, which frees the recorder and nulls it so the next tap starts
 * again.
 */
package com.gardabex.hobby.event.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.gardabex.hobby.R;
import com.minevan.base.utils.MainThreadPostUtils;

import java.io.File;
import java.io.IOException;

/**
 * 录一段语音介绍：点开始录音，再点结束。
 * 结束后发广播 com.sg.record.forgod.action（actionFlag=true，finalVoicePath 录音文件，finalVoiceTime 秒数），
 * 发布页收到后保存语音。
 */
public class GodRecordVoiceActivity extends Activity implements View.OnClickListener {
    public static final String ACTION = "com.sg.record.forgod.action";
    /** 少于一秒的录音不要 */
    private static final long MIN_MILLIS = 1000;

    private TextView tvRecord;
    /**
     * Non-null exactly while a recording is in progress; onClick uses this to choose start or
     * stop.
     */
    private MediaRecorder recorder;
    private File voiceFile;
    private long startAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_record_voice);
        ((TextView) findViewById(R.id.content_iv)).setText("录制语音");
        tvRecord = (TextView) findViewById(R.id.tv_record_voice);
        tvRecord.setText("开始录音");
        tvRecord.setOnClickListener(this);
        findViewById(R.id.back_iv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_iv) {
            release();
            finish();
        } else if (recorder == null) {
            start();
        } else {
            stop();
        }
    }

    private void start() {
        // The timestamped name gives each attempt its own file.
        voiceFile = new File(getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            release();
            MainThreadPostUtils.toast("无法录音，请检查录音权限");
            return;
        }
        // Timing starts only once the recorder has actually started.
        startAt = SystemClock.elapsedRealtime();
        tvRecord.setText("结束录音");
    }

    private void stop() {
        // Measured before release so the stop overhead is not counted.
        long millis = SystemClock.elapsedRealtime() - startAt;
        release();
        tvRecord.setText("开始录音");
        if (millis < MIN_MILLIS) {
            MainThreadPostUtils.toast("录音时间太短");
            return;
        }
        Intent intent = new Intent(ACTION);
        intent.putExtra("actionFlag", true);
        intent.putExtra("finalVoicePath", voiceFile.getAbsolutePath());
        // Whole seconds, truncated and sent as a string, e.g. 2,700 ms gives "2".
        intent.putExtra("finalVoiceTime", String.valueOf(millis / 1000));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    private void release() {
        if (recorder != null) {
            try {
                // stop can throw on a recorder with nothing recorded. The exception is swallowed
                // so release and nulling still happen.
                recorder.stop();
            } catch (RuntimeException ignored) {
                // 还没开始就停止
            }
            recorder.release();
            recorder = null;
        }
    }

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }
}
