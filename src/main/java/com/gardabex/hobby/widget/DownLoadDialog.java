/*
 * A centered dialog that starts a download through DownloadService and shows its progress.
 * onCreate binds the progress bar and label, registers a local broadcast receiver for
 * "message_progress", then starts the service with the URL and file name. Each broadcast carries a
 * Download object whose progress drives the bar and label. At 100 the label becomes a tap target
 * that opens the downloaded .apk. The receiver is unregistered in onStop.
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardabex.hobby.R;
import com.gardabex.hobby.home.download.bean.Download;
import com.gardabex.hobby.home.download.service.DownloadService;
import com.gardabex.hobby.home.download.utils.StringUtils;
import com.gardabex.hobby.utils.FileUtils;
import com.gardabex.hobby.utils.MMLog;

import java.io.File;

public class DownLoadDialog extends Dialog {
    @BindView(R.id.pb_download)
    ProgressBar pb_download;
    @BindView(R.id.progress_text)
    TextView progressText;
    private LocalBroadcastManager bManager;
    private Context mContext;
    private String apkUrl;
    private String fileName;


    /**
     * Leaves apkUrl and fileName null, so the service gets null extras and the install path
     * becomes "null.apk".
     */
    public DownLoadDialog(Context context) {
        super(context, R.style.dialogstyle);
        mContext = context;
        initWindow();
    }

    public DownLoadDialog(Context context, String apkUrl, String fileName) {
        super(context, R.style.dialogstyle);
        mContext = context;
        this.apkUrl = apkUrl;
        this.fileName = fileName;
        initWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_dialog);
        ButterKnife.bind(this);

        // Registered before the service is started, so broadcasts sent right after the service
        // starts reach the receiver.
        registerReceiver();

        // Posted to the queue of the thread running onCreate and run 100 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MMLog.e("Start DownloadService-------------------------");
                Intent intent = new Intent(mContext, DownloadService.class);
                intent.putExtra("apkUrl", apkUrl);
                intent.putExtra("fileName", fileName);
                mContext.startService(intent);
            }
        }, 100);

    }

    /**
     * 初始化页面布局及参数
     */
    private void initWindow() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    /**
     * 注册广播通知
     */
    private void registerReceiver() {
        bManager = LocalBroadcastManager.getInstance(mContext);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("message_progress");
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * 通知进度条更新
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("message_progress")) {
                Download download = intent.getParcelableExtra("download");

                pb_download.setProgress(download.getProgress());
                // Only an exact value of 100 switches to the finished state. Any other value shows
                // the current and total sizes, each formatted by StringUtils.getDataSize.
                if (download.getProgress() == 100) {
                    progressText.setText("文件下载完成,点击安装");
                    progressText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Looks for the file in the public Downloads directory under fileName
                            // plus .apk; fileName "app" gives Downloads/app.apk.
                            File file = new File(
                                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                                    fileName +".apk");
                            FileUtils.openFile(file, mContext);
                        }
                    });

                } else {
                    progressText.setText(StringUtils.getDataSize(download.getCurrentFileSize()) + "/" + StringUtils.getDataSize(download.getTotalFileSize()));
                }
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        MMLog.e("DownLoad Dialog onStop-------------");
        bManager.unregisterReceiver(broadcastReceiver);
    }
}
