/*
 * Shows an image file, passed in by path, in a GPUImageView and lets the user pick a filter from a
 * horizontal list, tune it with a seek bar and save the result. Tapping a list entry builds a
 * filter through GPUImageFilterToolsCN and hands it to switchFilterTo, which installs it together
 * with a matching FilterAdjuster. Later seek bar moves feed that adjuster and trigger a re-render.
 * Saving writes a JPEG with a timestamped name, and the save callback returns that name to the
 * caller with RESULT_OK and closes the screen.
 */
package com.gardabex.hobby.discovery.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.utils.DensityUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.discovery.adapter.FilterItemHolder;
import com.gardabex.hobby.discovery.util.GPUImageFilterToolsCN;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.SpaceItemDecoration;

import java.io.File;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterImageActivity extends HobbyBaseActivity<IBasePresenter> implements GPUImageView.OnPictureSavedListener, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.iv_back_camera)
    ImageView ivBackCamera;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.iv_camera_magic)
    ImageView ivCameraMagic;
    @BindView(R.id.gpuimage)
    GPUImageView mGPUImageView;
    private int mPosition;

    private GPUImageFilter mFilter;
    private String fileName;
    private GPUImageFilterToolsCN.FilterAdjuster mFilterAdjuster;
    @BindView(R.id.seekBar)
    SeekBar seekBar;

    @Override
    protected int initContentView() {
        return R.layout.activity_filter_image;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The caller must pass a "filePath" extra, because new File throws NullPointerException on
        // a null path.
        String filePath = getIntent().getStringExtra("filePath");

        MMLog.e("filePath:"+filePath);

        mGPUImageView.setImage(new File(filePath));
        mGPUImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        seekBar.setOnSeekBarChangeListener(this);
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycleView.addItemDecoration(new SpaceItemDecoration(0, (int) DensityUtils.dp2px(8)
                , 0, 0));
        recycleView.setItemAnimator(new DefaultItemAnimator());
        // List labels come from getNames(), and row i is later paired with getFilters().get(i), so
        // both lists must stay in the same order.
        recycleView.setAdapter(new FilterItemAdapter(GPUImageFilterToolsCN.getAllData().getNames(), this));
    }

    @Override
    public IBasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }
    @OnClick({R.id.iv_back_camera, R.id.iv_camera_magic, R.id.iv_save,  R.id.iv_camera_effect})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back_camera:
                finish();
                break;

            case R.id.iv_camera_magic:
                recycleView.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_save:
                saveImage();
                break;

            case R.id.iv_camera_effect:
                // Before any filter is picked there is no adjuster, so this tap does nothing.
                if(mFilterAdjuster!=null)
                seekBar.setVisibility(mFilterAdjuster.canAdjust()?View.VISIBLE:View.GONE);
                break;
        }
    }
    private void switchFilterTo(final GPUImageFilter filter) {
        // Installs the new filter only when none is set yet, or when the new one is non-null and
        // of a different class. Picking the type already shown keeps its current strength.
        if (mFilter == null || (filter != null && !mFilter.getClass().equals(filter.getClass()))) {
            mFilter = filter;
            mGPUImageView.setFilter(mFilter);
            mFilterAdjuster = new GPUImageFilterToolsCN.FilterAdjuster(mFilter);
            // Each new filter starts at progress 25. Changing the progress fires
            // onProgressChanged, which applies that value through the new adjuster.
            seekBar.setProgress(25);
            seekBar.setVisibility(mFilterAdjuster.canAdjust() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPictureSaved(Uri uri) {
        Intent intent = new Intent();
        // Only the file name goes back to the caller, not the saved Uri.
        intent.putExtra("fileName",fileName);
        setResult(RESULT_OK, intent);
        finish();
    }
    private void saveImage() {
        // Kept in a field because onPictureSaved reads it to hand back to the caller.
        fileName = System.currentTimeMillis() + ".jpg";
        // Saves into a "GPUImage" folder under the device's pictures directory, and the library
        // then calls onPictureSaved on this activity.
        mGPUImageView.saveToPictures("GPUImage", fileName, this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mFilterAdjuster != null) {
            mFilterAdjuster.adjust(progress);
        }
            // Re-renders even when there is no adjuster, so the view is redrawn on every progress
            // change.
            mGPUImageView.requestRender();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public class FilterItemAdapter extends
            RecyclerView.Adapter<FilterItemHolder> {
        private List<String> beans;
        private Activity mContext;

        public FilterItemAdapter(List<String> beans, Activity context) {

            this.beans = beans;
            this.mContext = context;
        }

        @Override
        public FilterItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mContext.getLayoutInflater().inflate(
                    R.layout.item_filter_image, parent,
                    false);
            return new FilterItemHolder(itemView);
        }

        @Override
        public void onBindViewHolder(FilterItemHolder holder, int position) {

            holder.imageView.setImageResource(R.drawable.ic_filter_item_image);
            holder.text.setText(beans.get(position));
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MMLog.e("1132313111");
                    // Builds a fresh filter from the entry at this row's position and passes it to
                    // switchFilterTo.
                    switchFilterTo(GPUImageFilterToolsCN.createFilterForType(FilterImageActivity.this, GPUImageFilterToolsCN.getAllData().getFilters().get(position)));
                }
            });
        }

        @Override
        public int getItemCount() {
            return beans.size();
        }
    }

}
