/*
 * Builds a video from the clip paths passed in the intent and previews it. The clips are appended
 * to a single track of a 720x1280, 25 fps timeline, shown in a live window, and a millisecond seek
 * bar drives preview seeks and the time labels. Theme and filter lists come from stored back-end
 * configs. Tapping an item applies its effect file to the timeline, while download and buy taps go
 * to a download service and the presenter. Their replies (a local broadcast, querySuccess,
 * buySuccess) update the items and refresh both lists. Opening a panel snapshots both selections
 * so cancel can restore them, and compiling writes an mp4, then either posts upload and
 * finish-capture events and closes, or shows a failure toast.
 */
package com.gardabex.hobby.capture.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.RectF;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.capture.adapter.FilterRecyclerViewAdapter;
import com.gardabex.hobby.capture.adapter.ThemeRecyclerViewAdapter;
import com.gardabex.hobby.capture.bean.FunBean;
import com.gardabex.hobby.capture.bean.FxInfoBean;
import com.gardabex.hobby.capture.bean.FxInfoDescription;
import com.gardabex.hobby.capture.bean.ToFinishCaptureBean;
import com.gardabex.hobby.capture.bean.UploadNvsVideoBean;
import com.gardabex.hobby.capture.constract.EditVideoContract;
import com.gardabex.hobby.capture.presenter.EditVideoPresenter;
import com.gardabex.hobby.capture.service.NvsDownloadService;
import com.gardabex.hobby.capture.widget.ColorPickerCtl;
import com.gardabex.hobby.capture.widget.DrawRect;
import com.gardabex.hobby.capture.widget.timelineeditor.NvsTimelineEditor;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 视频编辑：把拍好的（或选中的）片段放进时间线，可选主题、滤镜、字幕颜色，完成后合成为一个视频交给相册上传
 * （UploadNvsVideoBean）。主题由后台配置（key_nvs_video_resource_tag），收费主题用余额购买。
 */
public class EditVideoActivity extends HobbyBaseActivity<EditVideoContract.Prestenter>
        implements EditVideoContract.View, NvsStreamingContext.CompileCallback {
    /**
     * Intent extra key under which actionStart stores the clip paths and initView reads them back.
     */
    private static final String KEY_CLIPS = "clipPath";
    /**
     * 美摄引擎的授权文件（与动态详情的视频合成相同）
     */
    private static final String LICENSE = "assets:/1715-77-009b217d4af0bd2fafa8cb79f9978246.lic";
    /**
     * 后台视频配置的类型：1 主题，2 滤镜
     */
    private static final int CONFIG_THEME = 1;
    /**
     * Compared with each stored config's videoConfigType; configs of any other type are skipped by
     * initFxLists.
     */
    private static final int CONFIG_FILTER = 2;
    /**
     * Output frame size, used both for the timeline resolution and for the size reported in
     * UploadNvsVideoBean, so changing it changes both.
     */
    private static final int OUT_WIDTH = 720;
    private static final int OUT_HEIGHT = 1280;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.redo_addvideo)
    TextView redoAddvideo;
    @BindView(R.id.liveWindow)
    NvsLiveWindow liveWindow;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.play_time_tv)
    TextView playTimeTv;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.total_time_tv)
    TextView totalTimeTv;
    @BindView(R.id.ll_play)
    LinearLayout llPlay;
    @BindView(R.id.button_Play)
    ImageView buttonPlay;
    @BindView(R.id.play_relativeLayout)
    RelativeLayout m_playRelativeLayout;
    @BindView(R.id.timelineEditor)
    NvsTimelineEditor mTimelineEditor;
    @BindView(R.id.curPlayTime)
    TextView curPlayTime;
    @BindView(R.id.totoalDuration)
    TextView m_totalPalyTime;
    @BindView(R.id.funRecycleView)
    RecyclerView funRecycleView;
    @BindView(R.id.theme_recycleview)
    RecyclerView m_themeRecycleViewList;
    @BindView(R.id.filter_recycleview)
    RecyclerView m_filterRecycleViewList;
    @BindView(R.id.transition_recycleview)
    RecyclerView m_transitionRecycleViewList;
    @BindView(R.id.activity_fxmanange)
    LinearLayout activityFxmanange;
    @BindView(R.id.rl_editor)
    RelativeLayout rl_editor;
    @BindView(R.id.rl_list)
    RelativeLayout rl_list;
    @BindView(R.id.rl_choice)
    RelativeLayout rl_choice;
    @BindView(R.id.cancel)
    RelativeLayout cancel;
    @BindView(R.id.ok)
    RelativeLayout ok;
    @BindView(R.id.editTitle)
    TextView editTitle;
    @BindView(R.id.rl_zimu)
    RelativeLayout rl_zimu;
    @BindView(R.id.rl_edit_zimu)
    RelativeLayout mAddAssetLayout;
    @BindView(R.id.edit_caption_or_sticker_layout)
    LinearLayout mEditLayout;
    @BindView(R.id.draw_rect_view)
    DrawRect mDrawRect;
    @BindView(R.id.add_caption_btn)
    Button add_caption_btn;
    @BindView(R.id.edit_caption_btn)
    Button mEditCaptionBtn;
    @BindView(R.id.edit_complete)
    ImageButton mEditCompleteBtn;
    @BindView(R.id.edit_caption_btn_bgImg)
    ImageView mEditCaptionBtnBtnImg;
    @BindView(R.id.ll_color)
    LinearLayout ll_color;
    @BindView(R.id.transparency_seekBar)
    SeekBar mFontColorAlphaSeekBar;
    @BindView(R.id.custom_selected_color_view)
    View customSelectedColorView;
    @BindView(R.id.font_color_pickerctl)
    ColorPickerCtl mFontColorPickerCtl;
    @BindView(R.id.select_color_layout)
    LinearLayout mSelectedColorLayout;
    @BindView(R.id.custom_color_btn)
    Button customColorBtn;
    @BindView(R.id.font_color_grid_view)
    GridView gridView;
    @BindView(R.id.transparency_seekBar_layout)
    LinearLayout mTransparencySeekBar;
    @BindView(R.id.cur_value_text)
    TextView curValueText;

    /**
     * Created in initView before the timeline, which it builds. This activity is set as its
     * compile callback there and detached in onDestroy.
     */
    private NvsStreamingContext mStreamingContext;
    private NvsTimeline mTimeline;
    /**
     * Set by each compile and read in onCompileFinished, so the finished event always reports the
     * file of the most recent compile.
     */
    private String mOutputPath;

    /**
     * Filled once by initFxLists. List indexes are the adapter positions, the "pos" sent to the
     * download service and the pos passed back to buySuccess.
     */
    private final ArrayList<FxInfoDescription> mThemes = new ArrayList<>();
    private final ArrayList<FxInfoDescription> mFilters = new ArrayList<>();
    private ThemeRecyclerViewAdapter mThemeAdapter;
    private FilterRecyclerViewAdapter mFilterAdapter;
    /**
     * 打开主题/滤镜面板前的选中项，取消时恢复
     */
    private int mThemeBefore = -1;
    /**
     * -1 means nothing was selected; cancel then applies null to remove the effect.
     */
    private int mFilterBefore = -1;
    /**
     * ARGB caption colour, starting as opaque white and rebuilt by setCaptionColor.
     */
    private int mCaptionColor = 0xffffffff;

    /**
     * 下载完成（NvsDownloadService）后刷新对应的列表项
     */
    private final BroadcastReceiver mDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // "dir" is the tag that download sent ("theme" or "filter"). Any other or missing
            // value is treated as the filter list.
            String dir = intent.getStringExtra("dir");
            int pos = intent.getIntExtra("pos", 0);
            List<FxInfoDescription> list = "theme".equals(dir) ? mThemes : mFilters;
            // A position outside the list is ignored, but both lists are still refreshed.
            if (pos < list.size()) {
                list.get(pos).isDownloading = false;
                list.get(pos).isDownload = true;
            }
            notifyLists();
        }
    };

    /**
     * Public entry point. A null list leaves the timeline without clips.
     */
    public static void actionStart(Context context, ArrayList<String> clipPath) {
        Intent intent = new Intent(context, EditVideoActivity.class);
        intent.putStringArrayListExtra(KEY_CLIPS, clipPath);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_edit_video;
    }

    @Override
    public EditVideoContract.Prestenter initPresenter() {
        return new EditVideoPresenter(this, this);
    }

    @Override
    protected void initView() {
        // Views must be bound first. The streaming context must exist before initTimeline, and
        // initFxLists creates the adapters that openPanel and notifyLists use.
        ButterKnife.bind(this);
        mStreamingContext = NvsStreamingContext.init(this, LICENSE, 0);
        mStreamingContext.setCompileCallback(this);
        initTimeline(getIntent().getStringArrayListExtra(KEY_CLIPS));
        initFunList();
        initFxLists();
        initCaptionColor();
        // The receiver is registered here and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mDownloadReceiver, new IntentFilter("message_complete_download"));
        // The reply arrives in querySuccess, which marks items in mThemes and mFilters, so this
        // call must come after initFxLists has filled them.
        mPresenter.queryMyTheme();
    }

    private void initTimeline(List<String> clips) {
        NvsVideoResolution resolution = new NvsVideoResolution();
        resolution.imageWidth = OUT_WIDTH;
        resolution.imageHeight = OUT_HEIGHT;
        // Square pixels; the timeline runs at 25/1 frames per second with 48 kHz stereo audio.
        resolution.imagePAR = new NvsRational(1, 1);
        NvsAudioResolution audio = new NvsAudioResolution();
        audio.sampleRate = 48000;
        audio.channelCount = 2;
        mTimeline = mStreamingContext.createTimeline(resolution, new NvsRational(25, 1), audio);
        NvsVideoTrack track = mTimeline.appendVideoTrack();
        if (clips != null) {
            for (String clip : clips) {
                // A null result means the engine could not add this clip. It is reported and
                // skipped, and the remaining clips are still appended.
                if (track.appendClip(clip) == null) {
                    MainThreadPostUtils.toast("视频片段错误" + clip);
                }
            }
        }
        mStreamingContext.connectTimelineWithLiveWindow(mTimeline, liveWindow);
        // The duration is read only after every clip is appended. Timeline times are in
        // microseconds, as formatTime assumes.
        long duration = mTimeline.getDuration();
        mTimelineEditor.setDuration(duration);
        String total = formatTime(duration);
        totalTimeTv.setText(total);
        m_totalPalyTime.setText(total);
        playTimeTv.setText(formatTime(0));
        curPlayTime.setText(formatTime(0));
        // The seek bar counts milliseconds. For example, a duration of 15,500,000 µs gives a max
        // of 15500.
        seekBar.setMax((int) (duration / 1000));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Converts the progress in ms back to µs. Only drags by the user seek the engine,
                // but every progress change moves the editor and the labels.
                long time = progress * 1000L;
                if (fromUser) {
                    mStreamingContext.seekTimeline(mTimeline, time, NvsStreamingContext.VIDEO_PREVIEW_SIZEMODE_LIVEWINDOW_SIZE, 0);
                }
                mTimelineEditor.setCurrentTime(time);
                playTimeTv.setText(formatTime(time));
                curPlayTime.setText(formatTime(time));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /**
     * 微秒 -> "mm:ss"
     */
    private static String formatTime(long us) {
        // Integer division truncates. For example, 75,900,000 µs becomes 75 s, which formats as
        // "01:15". Minutes are not capped, so 3600 s shows as "60:00". Locale.ROOT keeps the
        // digits ASCII.
        long seconds = us / 1000000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void initFunList() {
        // The order fixes the positions that openPanel switches on: 0 theme, 1 filter, 2 caption.
        final List<FunBean> funs = new ArrayList<>();
        funs.add(new FunBean("主题", R.drawable.ic_edit_theme));
        funs.add(new FunBean("滤镜", R.drawable.ic_edit_filter));
        funs.add(new FunBean("字幕", R.drawable.ic_edit_caption));
        funRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        funRecycleView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_fun, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                FunBean fun = funs.get(position);
                ((ImageView) holder.itemView.findViewById(R.id.iv_fun)).setImageResource(fun.res);
                ((TextView) holder.itemView.findViewById(R.id.tv_fun)).setText(fun.name);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured at bind time.
                        openPanel(holder.getAdapterPosition(), funs.get(holder.getAdapterPosition()).name);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return funs.size();
            }
        });
    }

    /**
     * 0 主题，1 滤镜，2 字幕
     */
    private void openPanel(int which, String title) {
        editTitle.setText(title);
        // Both selections are snapshotted for the cancel button whichever panel opens, including
        // the caption panel.
        mThemeBefore = mThemeAdapter.selectPos;
        mFilterBefore = mFilterAdapter.selectPos;
        funRecycleView.setVisibility(View.GONE);
        rl_choice.setVisibility(View.VISIBLE);
        // The caption panel (2) hides the effect list area and shows the caption area. The
        // transition list is always hidden.
        rl_list.setVisibility(which == 2 ? View.GONE : View.VISIBLE);
        rl_zimu.setVisibility(which == 2 ? View.VISIBLE : View.GONE);
        m_themeRecycleViewList.setVisibility(which == 0 ? View.VISIBLE : View.GONE);
        m_filterRecycleViewList.setVisibility(which == 1 ? View.VISIBLE : View.GONE);
        m_transitionRecycleViewList.setVisibility(View.GONE);
    }

    private void closePanel() {
        // Used by both ok and cancel. Closing alone leaves the applied effects as they are; only
        // cancel restores them.
        rl_choice.setVisibility(View.GONE);
        rl_list.setVisibility(View.GONE);
        rl_zimu.setVisibility(View.GONE);
        funRecycleView.setVisibility(View.VISIBLE);
    }

    private void initFxLists() {
        // Configs with a null mediaConfig are skipped. Themes and filters from several configs are
        // concatenated in stored order.
        ArrayList<FxInfoBean> configs = HobbySharedPreferences.getVideoResourceDataList("key_nvs_video_resource_tag");
        for (FxInfoBean config : configs) {
            if (config.mediaConfig == null) {
                continue;
            }
            if (config.videoConfigType == CONFIG_THEME) {
                mThemes.addAll(config.mediaConfig);
            } else if (config.videoConfigType == CONFIG_FILTER) {
                mFilters.addAll(config.mediaConfig);
            }
        }
        mThemeAdapter = new ThemeRecyclerViewAdapter(this, mThemes);
        mThemeAdapter.setOnItemClickListener(new ThemeRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Applies the item's effect file directly. The selection that cancel later
                // restores is the adapter's selectPos, not tracked here.
                mTimeline.applyTheme(mThemes.get(position).mFxFile);
            }

            @Override
            public void onDownLoadItemClick(View view, int position) {
                download("theme", mThemes.get(position), position);
            }

            @Override
            public void onBuyItemClick(View view, int position) {
                // Themes and filters use the same presenter call. The type tells buySuccess which
                // list to mark at pos.
                mPresenter.buyTheme(mThemes.get(position).id, CONFIG_THEME, position);
            }
        });
        mFilterAdapter = new FilterRecyclerViewAdapter(this, mFilters);
        mFilterAdapter.setOnItemClickListener(new FilterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                mTimeline.applyFilter(mFilters.get(position).mFxFile);
            }

            @Override
            public void onDownLoadItemClick(View v, int position) {
                download("filter", mFilters.get(position), position);
            }

            @Override
            public void onBuyItemClick(View v, int position) {
                mPresenter.buyTheme(mFilters.get(position).id, CONFIG_FILTER, position);
            }
        });
        m_themeRecycleViewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        m_themeRecycleViewList.setAdapter(mThemeAdapter);
        m_filterRecycleViewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        m_filterRecycleViewList.setAdapter(mFilterAdapter);
    }

    private void download(String dir, FxInfoDescription fx, int pos) {
        Intent intent = new Intent(this, NvsDownloadService.class);
        // The position travels with the request and comes back in the completion broadcast to mark
        // the item.
        intent.putExtra("url", fx.themeFile);
        intent.putExtra("dir", dir);
        // The file name is the text after the last "/", e.g. ".../res/fx1.theme" gives
        // "fx1.theme". With no slash, lastIndexOf returns -1 and the whole string is used.
        intent.putExtra("filename", fx.themeFile.substring(fx.themeFile.lastIndexOf("/") + 1));
        intent.putExtra("pos", pos);
        startService(intent);
    }

    /**
     * Both lists are refreshed because the download receiver does not say which list changed, and
     * querySuccess updates items in both lists.
     */
    private void notifyLists() {
        mThemeAdapter.notifyDataSetChanged();
        mFilterAdapter.notifyDataSetChanged();
    }

    private void initCaptionColor() {
        mFontColorPickerCtl.setOnColorChangeListener(new ColorPickerCtl.OnColorChangeListener() {
            @Override
            public void onColorChange(int color) {
                // A colour picked here keeps the current alpha from the transparency seek bar.
                setCaptionColor(color, mFontColorAlphaSeekBar.getProgress());
            }
        });
        mFontColorAlphaSeekBar.setMax(100);
        // Progress is a 0..100 alpha percentage. It is set before the listener is attached, so
        // mCaptionColor keeps its initial white.
        mFontColorAlphaSeekBar.setProgress(100);
        curValueText.setText("100");
        mFontColorAlphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                curValueText.setText(String.valueOf(progress));
                // An alpha change reuses the current colour; setCaptionColor discards its old
                // alpha byte.
                setCaptionColor(mCaptionColor, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /**
     * alpha 0..100
     */
    private void setCaptionColor(int color, int alpha) {
        // Keeps the RGB bits and replaces the alpha byte with the percentage scaled to 0..255 by
        // integer division. For example, 100 gives 255, 50 gives 127, and 0xff3366cc at 50 becomes
        // 0x7f3366cc.
        mCaptionColor = (color & 0x00ffffff) | ((alpha * 255 / 100) << 24);
        customSelectedColorView.setBackgroundColor(mCaptionColor);
    }

    /**
     * Dispatches the screen's clicks by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.redo_addvideo:
                // This button starts compiling the finished video.
                compile();
                break;
            case R.id.cancel:
                // Restores the selections snapshotted by openPanel and re-applies their effects. A
                // -1 snapshot applies null, clearing that effect.
                mThemeAdapter.selectPos = mThemeBefore;
                mFilterAdapter.selectPos = mFilterBefore;
                mTimeline.applyTheme(mThemeBefore < 0 ? null : mThemes.get(mThemeBefore).mFxFile);
                mTimeline.applyFilter(mFilterBefore < 0 ? null : mFilters.get(mFilterBefore).mFxFile);
                notifyLists();
                closePanel();
                break;
            case R.id.ok:
                closePanel();
                break;
            case R.id.add_caption_btn:
                mAddAssetLayout.setVisibility(View.VISIBLE);
                // The caption box spans 10–90% of the view's width and 80–90% of its height, e.g.
                // (108, 1536, 972, 1728) on a 1080x1920 view.
                mEditLayout.setVisibility(View.VISIBLE);
                // 字幕放在画面下方
                mDrawRect.setDrawRect(new RectF(mDrawRect.getWidth() * 0.1f, mDrawRect.getHeight() * 0.8f,
                        mDrawRect.getWidth() * 0.9f, mDrawRect.getHeight() * 0.9f));
                break;
            case R.id.edit_caption_btn:
                // Toggles the colour panel each time it is tapped.
                ll_color.setVisibility(ll_color.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.edit_complete:
                mEditLayout.setVisibility(View.GONE);
                // Passing null clears the drawn caption box.
                mDrawRect.setDrawRect(null);
                ll_color.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 合成到 Hobby/NvsCaptureVideo/；结果见 onCompileFinished / onCompileFailed
     */
    private void compile() {
        // The millisecond timestamp gives each compile its own file name under the external
        // storage root.
        mOutputPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Hobby/NvsCaptureVideo/"
                + System.currentTimeMillis() + ".mp4";
        // The dialog stays up until one of the compile callbacks below dismisses it.
        ProgressDialogUtil.showProgressDialog(this, false);
        // Compiles the whole timeline, from 0 to its duration, into mOutputPath.
        mStreamingContext.compileTimeline(mTimeline, 0, mTimeline.getDuration(), mOutputPath, 2, 2, 0);
    }

    @Override
    public void onCompileProgress(NvsTimeline timeline, int progress) {
    }

    @Override
    public void onCompileFinished(NvsTimeline timeline) {
        ProgressDialogUtil.dismissProgressDialog();
        // Hands the file and its fixed output size on for upload, then signals the capture screens
        // to finish before closing this one.
        EventBus.getDefault().post(new UploadNvsVideoBean(mOutputPath, OUT_WIDTH, OUT_HEIGHT));
        EventBus.getDefault().post(new ToFinishCaptureBean());
        finish();
    }

    @Override
    public void onCompileFailed(NvsTimeline timeline) {
        // On failure the editor stays open, so the user can try again.
        ProgressDialogUtil.dismissProgressDialog();
        MainThreadPostUtils.toast("视频生成失败");
    }

    /**
     * themeIds：已购买的主题
     */
    @Override
    public void querySuccess(ArrayList<Integer> themeIds) {
        for (FxInfoDescription fx : mThemes) {
            // Items with a null id are never counted as bought. Filters are checked against the
            // same id list as themes.
            fx.isHadbuy = fx.id != null && themeIds.contains(fx.id);
        }
        for (FxInfoDescription fx : mFilters) {
            fx.isHadbuy = fx.id != null && themeIds.contains(fx.id);
        }
        notifyLists();
    }

    @Override
    public void buySuccess(int type, int pos) {
        // Any type other than CONFIG_THEME marks the filter list. A position outside the list only
        // skips the mark.
        List<FxInfoDescription> list = type == CONFIG_THEME ? mThemes : mFilters;
        if (pos < list.size()) {
            list.get(pos).isHadbuy = true;
        }
        MainThreadPostUtils.toast("购买成功");
        notifyLists();
    }

    @Override
    protected void onDestroy() {
        // Both registrations made in initView are undone here, including detaching this activity
        // as the engine's compile callback.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mDownloadReceiver);
        if (mStreamingContext != null) {
            mStreamingContext.setCompileCallback(null);
        }
        super.onDestroy();
    }
}
