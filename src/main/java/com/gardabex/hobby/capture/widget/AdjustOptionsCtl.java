package com.gardabex.hobby.capture.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gardabex.hobby.R;
import com.gardabex.hobby.capture.adapter.ItemSelectAdapter;
import com.gardabex.hobby.capture.bean.FxInfoDescription;
import com.gardabex.hobby.utils.MMLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Bottom panel that holds three sections: beauty sliders, an effects list and a filter list. The
 * set…LayoutVisibility methods show one section at a time and record it in m_mode. Each slider's
 * 0–100 progress is scaled by 0.01, shown with two decimals and forwarded to
 * OnAdjustOptionsCtlListener. List taps are forwarded as a filter position, an effect file, or a
 * download request. The effects list reads its data from ItemSelectAdapter's static m_fxInfolist,
 * which setCaptureSceneData replaces before building the adapter. The initial slider values set
 * during construction fire before any listener exists, so they only update the labels.
 */
public class AdjustOptionsCtl extends LinearLayout {

    /**
     * Values stored in m_mode. The visibility methods set them only when a section is shown.
     */
    private static final int BEAUTY_MODE = 1;
    private static final int EFFECTS_MODE = 2;
    private static final int FILTER_MODE = 3;

    private static final String TAG = "AdjustOptionsCtl";
    private RecyclerView m_filter_list_view;
    private RelativeLayout m_beauty_layout;
    private RelativeLayout m_effects_layout;
    private RelativeLayout m_filter_layout;
    private RecyclerViewAdapter m_recycler_view_adapter;
    private LinearLayout ctl;
    private LinearLayout ll_type, ll_beauty, ll_beauty_type;
    private RelativeLayout rl_beauty, rl_beauty_type;
    private TextView text_1, text_2;
    private View xian1, xian2;

    private ItemSelectAdapter m_effects_adapter;
    private RecyclerView effects_list_view;

    /**
     * Holds the BEAUTY_MODE value before any section has been shown.
     */
    private int m_mode = 1;

    private Context mContext;

    /**
     * Slider callbacks receive progress * 0.01. With the default max of 100 that gives 0.0–1.0,
     * but a larger max set through set…SeekBarMax raises the top value: max 200, progress 150
     * gives 1.50.
     */
    public interface OnAdjustOptionsCtlListener {
        void onEffectsSelected(String fxFile);

        /**
         * Receives the item's themeFile and its index in m_fxInfolist.
         */
        void onDownloadEffects(String fxFile, int pos);

        void onFilterSelected(int position);

        void setWhiteningFloatVal(double whiteningStrength);

        void setStrengthFloatVal(double strengthStrength);

        void setReddeningFloatVal(double reddeningStrength);

        /**
         * Fed by seekBarBigEye, while onShoulianSelected is fed by seekBarFace.
         */
        void onDayanSelected(double process);

        void onShoulianSelected(double process);

    }

    /**
     * Null until set. Every forwarding call checks it, so events that happen before then are
     * dropped.
     */
    private OnAdjustOptionsCtlListener m_listener;

    public void setOnAdjustOptionsCtlListener(OnAdjustOptionsCtlListener listener) {
        m_listener = listener;
    }

    /**
     * Changes only the range. The 0.01 scale used in the listener stays fixed.
     */
    public void setWhiteningSeekBarMax(int max) {
        seekBarWhitening.setMax(max);
    }

    public void setStrengthSeekBarMax(int max) {
        seekBarStrength.setMax(max);
    }

    public void setRedeningSeekBarMax(int max) {
        seekBarReddening.setMax(max);
    }

    /**
     * SeekBar fires onProgressChanged for programmatic changes too, so a new value here also
     * reaches m_listener. Setting the same value again fires nothing.
     */
    public void setWhiteningSeekBarProgress(int progress) {
        seekBarWhitening.setProgress(progress);
    }

    public void setStrengthSeekBarProgress(int progress) {
        seekBarStrength.setProgress(progress);
    }

    public void setReddeningSeekBarProgress(int progress) {
        seekBarReddening.setProgress(progress);
    }

    /**
     * Call once: each call adds another SpaceItemDecoration, and the offsets of all added
     * decorations add up.
     */
    public void initFilterRecyclerView(final List<Filter> filterList) {
        m_filter_list_view = (RecyclerView) findViewById(R.id.filter_list_view);
        m_filter_list_view.setLayoutManager(new LinearLayoutManager(m_filter_list_view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        m_recycler_view_adapter = new RecyclerViewAdapter(filterList);
        m_filter_list_view.setAdapter(m_recycler_view_adapter);
        // At density 2, 24dp becomes 48px on each side of every item, so neighbours are 96px
        // apart.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(dip2px(effects_list_view.getContext(), 24));
        m_filter_list_view.addItemDecoration(spaceItemDecoration);

        m_recycler_view_adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (m_listener != null) {
                    m_listener.onFilterSelected(pos);
                }
            }
        });
    }

    public void setCaptureSceneData(ArrayList<FxInfoDescription> list) {
        // The list reference is placed in a static field shared by every ItemSelectAdapter. Both
        // the click handlers below and the adapter index into this same list.
        ItemSelectAdapter.m_fxInfolist = list;
        initEffectsRecyclerView();
    }

    /**
     * m_effects_adapter is created only by setCaptureSceneData, so calling this earlier throws a
     * NullPointerException. Use it after changing the list's contents in place.
     */
    public void updateCaptureSceneDate() {
        m_effects_adapter.notifyDataSetChanged();
    }

    private void initEffectsRecyclerView() {
        // Each call builds a new adapter and adds another decoration to the same RecyclerView.
        effects_list_view.setLayoutManager(new LinearLayoutManager(effects_list_view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        m_effects_adapter = new ItemSelectAdapter(mContext);
        m_effects_adapter.setOnItemSelectedListener(new ItemSelectAdapter.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int itemPosition) {
                MMLog.i(TAG, "daoju selected " + itemPosition);
                if (m_listener != null) {
                    // itemPosition indexes the static list, so it must still hold the entry the
                    // adapter showed.
                    m_listener.onEffectsSelected(ItemSelectAdapter.m_fxInfolist.get(itemPosition).mFxFile);
                }
            }

            @Override
            public void onDownLoadItemClick(int pos) {
                if (m_listener != null) {
                    m_listener.onDownloadEffects(ItemSelectAdapter.m_fxInfolist.get(pos).themeFile, pos);
                }
            }

        });
        effects_list_view.setAdapter(m_effects_adapter);
        // 12dp on each side, so neighbouring effect items sit 24dp apart.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(dip2px(effects_list_view.getContext(), 12));
        effects_list_view.addItemDecoration(spaceItemDecoration);
    }


    /**
     * Gives every item equal left and right insets. Adjacent items end up 2 * mSpace apart, and
     * the first and last items sit mSpace from the edges.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int mSpace;

        public SpaceItemDecoration(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            outRect.left = mSpace;
            outRect.right = mSpace;
        }
    }

    /**
     * One click listener, the adapter itself, is shared by all item views. It identifies the
     * tapped row by the position stored as the view's tag.
     */
    private static class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder>
            implements View.OnClickListener {

        private List<Filter> m_filter_list;

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        private OnItemClickListener m_on_item_click_listener = null;

        /**
         * Row drawn as highlighted. It starts at 0, so the first filter appears selected before
         * any tap.
         */
        public int m_selected_position = 0;

        public RecyclerViewAdapter(List<Filter> list) {

            m_filter_list = list;
        }

        /**
         * Returns the highlight to the first row and rebinds every row. The click listener is not
         * called.
         */
        public void resetState() {
            m_selected_position = 0;
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mImageView;
            TextView mTextView;

            public ViewHolder(View itemView) {
                super(itemView);
                mImageView = (ImageView) itemView.findViewById(R.id.image_view);
                mTextView = (TextView) itemView.findViewById(R.id.text_view);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_list_item, parent, false);
            v.setOnClickListener(this);
            RecyclerViewAdapter.ViewHolder viewHolder = new RecyclerViewAdapter.ViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.mTextView.setText(m_filter_list.get(position).getName());
            holder.mImageView.setImageResource(m_filter_list.get(position).getImageId());
            // The tag is rewritten on every bind, so a recycled view always reports the position
            // it currently shows.
            holder.itemView.setTag(position);
            // Both branches set both colours, so a recycled row never keeps the highlight of its
            // previous position.
            if (m_selected_position == position) {
                holder.mTextView.setBackgroundColor(Color.parseColor("#3db7ff"));
                holder.mTextView.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.mTextView.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.mTextView.setTextColor(Color.parseColor("#575757"));
            }
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows instead of failing.
            return m_filter_list == null ? 0 : m_filter_list.size();
        }

        /**
         * The listener is told first. Then only the old and new rows are rebound: with 2 selected
         * and 5 tapped, rows 2 and 5 are refreshed and m_selected_position becomes 5.
         */
        @Override
        public void onClick(View view) {
            if (m_on_item_click_listener != null) {
                m_on_item_click_listener.onItemClick(view, (int) view.getTag());
            }
            notifyItemChanged(m_selected_position);
            m_selected_position = (int) view.getTag();
            notifyItemChanged(m_selected_position);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.m_on_item_click_listener = listener;
        }

    }

    private SeekBar seekBarReddening;
    private TextView textReddeningValue;
    private SeekBar seekBarWhitening;
    private TextView textWhiteningValue;
    private SeekBar seekBarStrength;
    private TextView textStrengthValue;

    private SeekBar seekBarBigEye;//大眼
    private TextView textBigEyeValue;//大眼
    private SeekBar seekBarFace;//瘦脸
    private TextView textFaceValue;//瘦脸

    /**
     * The only constructor takes attributes, so the view is meant to be created from XML. Passing
     * this as the root attaches the inflated children, which initUI then looks up.
     */
    public AdjustOptionsCtl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.adjust_options_ctl, this);
        initUI();

    }

    private void initUI() {
        ctl = (LinearLayout) findViewById(R.id.ctl);
        ll_type = (LinearLayout) findViewById(R.id.ll_type);
        rl_beauty = (RelativeLayout) findViewById(R.id.rl_beauty);
        rl_beauty_type = (RelativeLayout) findViewById(R.id.rl_beauty_type);
        text_1 = (TextView) findViewById(R.id.text_1);
        text_2 = (TextView) findViewById(R.id.text_2);
        xian1 = findViewById(R.id.xian1);
        xian2 = findViewById(R.id.xian2);
        ll_beauty = (LinearLayout) findViewById(R.id.ll_beauty);
        ll_beauty_type = (LinearLayout) findViewById(R.id.ll_beauty_type);
        // Shows the ll_beauty group, marks xian1 and turns text_1 white. The handler below does
        // the reverse for ll_beauty_type.
        rl_beauty.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_beauty.setVisibility(VISIBLE);
                ll_beauty_type.setVisibility(GONE);
                xian1.setVisibility(VISIBLE);
                xian2.setVisibility(GONE);
                text_1.setTextColor(getResources().getColor(R.color.white));
                text_2.setTextColor(getResources().getColor(R.color.color_nvs));
            }
        });
        rl_beauty_type.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_beauty.setVisibility(GONE);
                ll_beauty_type.setVisibility(VISIBLE);
                xian1.setVisibility(GONE);
                xian2.setVisibility(VISIBLE);
                text_1.setTextColor(getResources().getColor(R.color.color_nvs));
                text_2.setTextColor(getResources().getColor(R.color.white));
            }
        });

        //不做任何事情
        ctl.setOnClickListener(new OnClickListener() {
            // Registering any listener makes ctl clickable, so taps on the panel's empty area are
            // consumed here rather than reaching views underneath.
            @Override
            public void onClick(View v) {

            }
        });

        seekBarReddening = (SeekBar) findViewById(R.id.seekBarReddening);
        textReddeningValue = (TextView) findViewById(R.id.textReddeningValue);
        seekBarWhitening = (SeekBar) findViewById(R.id.seekBarWhitening);
        textWhiteningValue = (TextView) findViewById(R.id.textWhiteningValue);
        seekBarStrength = (SeekBar) findViewById(R.id.seekBarStrength);
        textStrengthValue = (TextView) findViewById(R.id.textStrengthValue);
        seekBarBigEye = (SeekBar) findViewById(R.id.seekBarBigEye);
        textBigEyeValue = (TextView) findViewById(R.id.textBigEyeValue);
        seekBarFace = (SeekBar) findViewById(R.id.seekBarFace);
        textFaceValue = (TextView) findViewById(R.id.textFaceValue);

        // The max is set before the listener and the starting progress, so the first callback
        // already uses the 0–100 range.
        seekBarReddening.setMax(100);
        seekBarReddening.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 30 gives 0.30. "%.2f" follows the default locale, so some locales show
                // it as 0,30.
                double floatReddeningStrength = (double) progress * 0.01;
                textReddeningValue.setText(String.format(Locale.getDefault(), "%.2f", floatReddeningStrength));
                if (m_listener != null) {
                    m_listener.setReddeningFloatVal(floatReddeningStrength);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Fires the listener above during construction. m_listener is still null, so only the
        // label shows 0.30.
        seekBarReddening.setProgress(30);

        seekBarWhitening.setMax(100);
        seekBarWhitening.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                double floatWhiteningStrength = (double) progress * 0.01;
                textWhiteningValue.setText(String.format(Locale.getDefault(), "%.2f", floatWhiteningStrength));
                if (m_listener != null) {
                    m_listener.setWhiteningFloatVal(floatWhiteningStrength);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Starting whitening label 0.40, not forwarded.
        seekBarWhitening.setProgress(40);

        seekBarStrength.setMax(100);
        seekBarStrength.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                double floatStrengthStrength = (double) progress * 0.01;
                textStrengthValue.setText(String.format(Locale.getDefault(), "%.2f", floatStrengthStrength));
                if (m_listener != null) {
                    m_listener.setStrengthFloatVal(floatStrengthStrength);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Starting strength label 0.20, not forwarded.
        seekBarStrength.setProgress(20);

        seekBarBigEye.setMax(100);
        seekBarBigEye.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The big-eye value goes to onDayanSelected.
                double floatStrengthStrength = (double) progress * 0.01;
                textBigEyeValue.setText(String.format(Locale.getDefault(), "%.2f", floatStrengthStrength));
                if (m_listener != null) {
                    m_listener.onDayanSelected(floatStrengthStrength);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Starting big-eye label 0.20.
        seekBarBigEye.setProgress(20);

        seekBarFace.setMax(100);
        seekBarFace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The face slider value goes to onShoulianSelected.
                double floatStrengthStrength = (double) progress * 0.01;
                textFaceValue.setText(String.format(Locale.getDefault(), "%.2f", floatStrengthStrength));
                if (m_listener != null) {
                    m_listener.onShoulianSelected(floatStrengthStrength);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Starting face label 0.30.
        seekBarFace.setProgress(30);

        // Looked up here. initFilterRecyclerView and initEffectsRecyclerView both rely on it being
        // set already.
        effects_list_view = (RecyclerView) findViewById(R.id.effects_list_view);
        m_beauty_layout = (RelativeLayout) findViewById(R.id.beauty_layout);
        m_effects_layout = (RelativeLayout) findViewById(R.id.effects_layout);
        m_filter_layout = (RelativeLayout) findViewById(R.id.filter_layout);
        // All three sections start hidden until one of the visibility methods below is called.
        m_beauty_layout.setVisibility(GONE);
        m_effects_layout.setVisibility(GONE);
        m_filter_layout.setVisibility(GONE);
    }

    /**
     * Also applies the visibility to the whole panel and always hides the other two sections.
     * Passing GONE keeps the previous m_mode.
     */
    public void setBeautyLayoutVisibility(int visibility) {
        setVisibility(visibility);
        m_beauty_layout.setVisibility(visibility);
        m_effects_layout.setVisibility(GONE);
        m_filter_layout.setVisibility(GONE);
        if (visibility == VISIBLE) {
            m_mode = BEAUTY_MODE;
        }
    }

    /**
     * Same pattern for the effects section, setting EFFECTS_MODE only when shown.
     */
    public void setEffectsLayoutVisibility(int visibility) {
        setVisibility(visibility);
        m_effects_layout.setVisibility(visibility);
        m_beauty_layout.setVisibility(GONE);
        m_filter_layout.setVisibility(GONE);
        if (visibility == VISIBLE) {
            m_mode = EFFECTS_MODE;
        }
    }

    /**
     * Same pattern for the filter section, setting FILTER_MODE only when shown.
     */
    public void setFilterLayoutVisibility(int visibility) {
        setVisibility(visibility);
        m_filter_layout.setVisibility(visibility);
        m_beauty_layout.setVisibility(GONE);
        m_effects_layout.setVisibility(GONE);
        if (visibility == VISIBLE) {
            m_mode = FILTER_MODE;
        }
    }

    /**
     * Hides only the outer panel. Each section keeps its own visibility.
     */
    public void hideContent() {
        setVisibility(GONE);
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 12dp at density 1.33 gives 15.96 +
     * 0.5 = 16.46, which becomes 16.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Does nothing until initFilterRecyclerView has created the adapter. Resetting the highlight
     * does not notify m_listener.
     */
    public void resetRecyclerAdapter() {
        if (m_recycler_view_adapter != null) {
            m_recycler_view_adapter.resetState();
        }
    }

}
