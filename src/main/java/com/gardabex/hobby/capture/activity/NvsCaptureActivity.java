/*
 * Camera screen built on NvsStreamingContext. initView starts the live preview, and
 * initAdjustOptions fills the filter and effect panel. record() toggles recording; stopping it, or
 * picking a local video that passes the length check, sends one clip path to EditVideoActivity.
 * AdjustOptionsCtl calls back into this activity to apply beauty, filter and scene effects on the
 * preview. A ToFinishCaptureBean event closes the screen, and onDestroy stops the engine.
 */
package com.gardabex.hobby.capture.activity;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meicam.sdk.NvsCaptureVideoFx;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.capture.bean.FxInfoBean;
import com.gardabex.hobby.capture.bean.FxInfoDescription;
import com.gardabex.hobby.capture.bean.ToFinishCaptureBean;
import com.gardabex.hobby.capture.service.NvsDownloadService;
import com.gardabex.hobby.capture.widget.AdjustOptionsCtl;
import com.gardabex.hobby.capture.widget.Filter;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.thirdManage.utils.FileUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.kymjs.kjframe.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍摄视频：美摄引擎取景录制（美颜、滤镜、道具），也可从本地选一段视频（5~45 秒），交给 EditVideoActivity 编辑。
 * 编辑完成（ToFinishCaptureBean）后关闭。
 */
public class NvsCaptureActivity extends HobbyBaseActivity<IBasePresenter> implements AdjustOptionsCtl.OnAdjustOptionsCtlListener {
    private static final String LICENSE = "assets:/1715-77-009b217d4af0bd2fafa8cb79f9978246.lic";
    /**
     * 后台视频配置的类型：3 拍摄道具
     */
    private static final int CONFIG_CAPTURE_SCENE = 3;
    /**
     * Request code used to match the local video picker's result in onActivityResult.
     */
    private static final int REQUEST_VIDEO = 0x61;
    /**
     * Inclusive bounds for a local video's length: 4999 is rejected, while 5000 and 45000 are
     * accepted.
     */
    private static final long MIN_VIDEO_MS = 5 * 1000;
    private static final long MAX_VIDEO_MS = 45 * 1000;

    @BindView(R.id.capture_live_window)
    NvsLiveWindow liveWindow;
    @BindView(R.id.tv_capture_record)
    TextView tvCaptureRecord;
    @BindView(R.id.adjust_options_ctl)
    AdjustOptionsCtl adjustOptionsCtl;

    /**
     * Created in initView and used by every method that records, previews or applies effects, so
     * they depend on initView having run.
     */
    private NvsStreamingContext mStreamingContext;
    /**
     * True only when the preview connected and started; record() refuses to start without it.
     */
    private boolean mPreviewing;
    private boolean mRecording;
    private String mRecordPath;
    /**
     * The filter panel reports positions into this list, so its order must match what
     * initFilterRecyclerView received.
     */
    private final List<Filter> mFilters = new ArrayList<>();
    private final ArrayList<FxInfoDescription> mScenes = new ArrayList<>();
    /**
     * Created on first use by beauty() and then reused, so each beauty setting changes the same
     * effect.
     */
    private NvsCaptureVideoFx mBeautyFx;
    /**
     * The filter currently on the preview, or null when none is applied.
     */
    private NvsCaptureVideoFx mFilterFx;

    @Override
    protected int initContentView() {
        return R.layout.activity_nvs_capture;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so toFinish only receives events while
        // the screen exists.
        EventBus.getDefault().register(this);
        mStreamingContext = NvsStreamingContext.init(this, LICENSE, 0);
        // The && short-circuits: if connecting the live window fails, startCapturePreview is never
        // called.
        mPreviewing = mStreamingContext.connectCapturePreviewWithLiveWindow(liveWindow)
                && mStreamingContext.startCapturePreview(0, 2, 0, new NvsRational(9, 16));
        if (!mPreviewing) {
            MainThreadPostUtils.toast("摄像头打开失败，可以选择本地视频");
        }
        initAdjustOptions();
    }

    private void initAdjustOptions() {
        // The first entry has a null engine name, so choosing it removes the filter and adds
        // nothing.
        mFilters.add(new Filter("无", R.drawable.ic_capture_filter, null));
        mFilters.add(new Filter("黑白", R.drawable.ic_capture_filter, "Sage"));
        mFilters.add(new Filter("怀旧", R.drawable.ic_capture_filter, "Faded"));
        mFilters.add(new Filter("清新", R.drawable.ic_capture_filter, "Fresh"));
        adjustOptionsCtl.initFilterRecyclerView(mFilters);
        // Each stored item is cast to FxInfoBean. Only configs of type 3 with a non-null
        // mediaConfig add their scenes.
        for (Object o : HobbySharedPreferences.getVideoResourceDataList("key_nvs_video_resource_tag")) {
            FxInfoBean config = (FxInfoBean) o;
            if (config.videoConfigType == CONFIG_CAPTURE_SCENE && config.mediaConfig != null) {
                mScenes.addAll(config.mediaConfig);
            }
        }
        adjustOptionsCtl.setCaptureSceneData(mScenes);
        adjustOptionsCtl.setOnAdjustOptionsCtlListener(this);
        // The panel starts hidden until one of the beauty, filter or effects buttons is tapped.
        adjustOptionsCtl.hideContent();
    }

    @OnClick({R.id.iv_capture_close, R.id.tv_capture_record, R.id.tv_capture_local, R.id.tv_capture_beauty,
            R.id.tv_capture_filter, R.id.tv_capture_effects})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_capture_close:
                finish();
                break;
            case R.id.tv_capture_record:
                record();
                break;
            case R.id.tv_capture_local:
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setType("video/*");
                startActivityForResult(intent, REQUEST_VIDEO);
                break;
            case R.id.tv_capture_beauty:
                // Whether to show or hide is read from adjustOptionsCtl as a whole, not from the
                // beauty section. The same applies to the filter and effects buttons below.
                adjustOptionsCtl.setBeautyLayoutVisibility(adjustOptionsCtl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_capture_filter:
                adjustOptionsCtl.setFilterLayoutVisibility(adjustOptionsCtl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_capture_effects:
                adjustOptionsCtl.setEffectsLayoutVisibility(adjustOptionsCtl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    private void record() {
        // While recording, the same button stops recording and passes the finished file to the
        // editor.
        if (mRecording) {
            mStreamingContext.stopRecording();
            mRecording = false;
            tvCaptureRecord.setText("录制");
            edit(mRecordPath);
            return;
        }
        if (!mPreviewing) {
            MainThreadPostUtils.toast("摄像头打开失败，无法录制");
            return;
        }
        // Each recording gets a new file name from FileUtil.getVideoName under the external
        // storage root.
        mRecordPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Hobby/NvsCaptureVideo/" + FileUtil.getVideoName(this);
        // mRecording and the label change only if the engine accepted the start.
        if (mStreamingContext.startRecording(mRecordPath)) {
            mRecording = true;
            tvCaptureRecord.setText("停止");
        } else {
            MainThreadPostUtils.toast("录制失败");
        }
    }

    /**
     * EditVideoActivity takes a list of paths; here it always holds exactly one clip.
     */
    private void edit(String path) {
        ArrayList<String> clipPath = new ArrayList<>();
        clipPath.add(path);
        EditVideoActivity.actionStart(this, clipPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // If the picked Uri cannot be turned into a File, the pick is silently ignored.
            File file = FileUtils.uri2File(this, data.getData());
            if (file == null) {
                return;
            }
            // The length is compared with MIN_VIDEO_MS and MAX_VIDEO_MS, both inclusive.
            long time = FileUtil.getVideoTime(file.getAbsolutePath());
            if (time >= MIN_VIDEO_MS && time <= MAX_VIDEO_MS) {
                edit(file.getAbsolutePath());
            } else {
                MainThreadPostUtils.toastLong("视频小于5秒或者大于45秒，请重新选择！");
            }
        }
    }

    /**
     * 美颜效果，第一次调节时挂到取景画面上
     */
    private NvsCaptureVideoFx beauty() {
        if (mBeautyFx == null) {
            mBeautyFx = mStreamingContext.appendBuiltinCaptureVideoFx("Beauty");
        }
        return mBeautyFx;
    }

    @Override
    public void onEffectsSelected(String fxFile) {
        // The chosen scene is applied straight to the live preview.
        mStreamingContext.applyCaptureScene(fxFile);
    }

    @Override
    public void onDownloadEffects(String fxFile, int pos) {
        Intent intent = new Intent(this, NvsDownloadService.class);
        intent.putExtra("url", fxFile);
        intent.putExtra("dir", "capturescene");
        // The file name is the text after the last "/". For ".../scene/a.zip" it is "a.zip"; with
        // no slash, lastIndexOf gives -1 and the whole string is used.
        intent.putExtra("filename", fxFile.substring(fxFile.lastIndexOf("/") + 1));
        intent.putExtra("pos", pos);
        startService(intent);
    }

    @Override
    public void onFilterSelected(int position) {
        // The old filter is removed before the new one is added, so at most one filter is on the
        // preview at a time.
        if (mFilterFx != null) {
            mStreamingContext.removeCaptureVideoFx(mFilterFx);
            mFilterFx = null;
        }
        String fxName = mFilters.get(position).getFxName();
        if (fxName != null) {
            mFilterFx = mStreamingContext.appendBuiltinCaptureVideoFx(fxName);
        }
    }

    @Override
    public void setWhiteningFloatVal(double whiteningStrength) {
        // Every beauty setting below goes through beauty(), so the first adjustment also adds the
        // Beauty effect.
        beauty().setFloatVal("Whitening", whiteningStrength);
    }

    @Override
    public void setStrengthFloatVal(double strengthStrength) {
        beauty().setFloatVal("Strength", strengthStrength);
    }

    @Override
    public void setReddeningFloatVal(double reddeningStrength) {
        beauty().setFloatVal("Reddening", reddeningStrength);
    }

    @Override
    public void onDayanSelected(double process) {
        beauty().setFloatVal("Eye Enlarging", process);
    }

    @Override
    public void onShoulianSelected(double process) {
        beauty().setFloatVal("Face Slimming", process);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toFinish(ToFinishCaptureBean bean) {
        // Another screen posts this event; it is delivered on the main thread because of
        // ThreadMode.MAIN.
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // A recording still running is stopped before the engine itself is stopped.
        if (mRecording) {
            mStreamingContext.stopRecording();
        }
        mStreamingContext.stop();
        super.onDestroy();
    }
}
