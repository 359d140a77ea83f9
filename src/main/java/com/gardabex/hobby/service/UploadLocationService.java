/*
 * Runs a repeating 30-minute cycle while the service is alive. onCreate starts a countdown, whose
 * onFinish posts MSG to a handler on the thread that ran onCreate. The handler calls
 * uploadLocation and starts the next countdown. onDestroy sets isCancel, so the countdown still
 * running ends the chain when it finishes. The handler reaches the service only through a
 * SoftReference.
 */
package com.gardabex.hobby.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;

import java.lang.ref.SoftReference;

public class UploadLocationService extends Service implements Handler.Callback {
    private MyHandler mHandler;
    /**
     * Set only in onDestroy and checked when each countdown ends.
     */
    private boolean isCancel;
    /**
     * Message code that triggers an upload and the next countdown.
     */
    private static final int MSG = 110;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before the first countdown so onFinish always has a handler; it binds to the
        // looper of the thread running onCreate.
        mHandler = new MyHandler(this);

        Log.d("locdebug","upload postion service");
        startTimeTask();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isCancel = true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    private static class MyHandler extends Handler {
        private SoftReference<UploadLocationService> softReference;

        public MyHandler(UploadLocationService worker) {
            // The service can still be collected while messages are pending; a cleared reference
            // makes handleMessage do nothing.
            softReference = new SoftReference<UploadLocationService>(worker);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UploadLocationService service = softReference.get();
            if(service != null) {
                switch (msg.what) {
                    case MSG:
                        service.uploadLocation();
                        service.startTimeTask();
                        break;
                }
            }
        }
    }

    private void uploadLocation() {
    }

    private class Timer30Min extends CountDownTimer {

        /**
         * Both values go straight to CountDownTimer as the total time and the tick interval, in
         * milliseconds.
         */
        public Timer30Min(int minute, int second) {
            super(minute, second);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (!isCancel) {
                mHandler.sendEmptyMessage(MSG);
            }
        }
    }

    private void startTimeTask() {
        // 30 * 60 * 1000 = 1,800,000 ms, i.e. 30 minutes, ticking every 1000 ms; each cycle
        // creates a new timer.
        Timer30Min timer30Min = new Timer30Min(30 * 60 * 1000, 1000);
        timer30Min.start();
    }

    private void stopTimeTask() {
        Timer30Min timer30Min = new Timer30Min(30 * 60 * 1000, 1000);
        timer30Min.cancel();
    }
}
