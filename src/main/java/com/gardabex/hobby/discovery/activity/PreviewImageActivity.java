/*
 * Shows a swipeable pager over a list of media URLs, opening at a given page and keeping an
 * "index/total" label in step. launch copies the list into the intent; initView reads it back,
 * clamps the start page and hooks page changes to update the label and stop any video player.
 * Players are released again when the screen is destroyed.
 */
package com.gardabex.hobby.discovery.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.discovery.adapter.PreviewImageViewPagerAdpter;
import com.gardabex.hobby.discovery.contract.PreviewImageContract;
import com.gardabex.hobby.discovery.presenter.PreviewImagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片（视频）预览：左右滑动翻页，从传入的位置开始，显示 "当前/总数"；点图片关闭，长按保存
 */
public class PreviewImageActivity extends HobbyBaseActivity<PreviewImageContract.Prestenter> implements PreviewImageContract.View {
    private static final String KEY_URLS = "urls";
    private static final String KEY_POSITION = "position";

    @BindView(R.id.vp_preview)
    ViewPager vpPreview;
    @BindView(R.id.tv_preview_index)
    TextView tvPreviewIndex;

    private List<String> mUrls;

    public static void launch(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        // The intent extra needs an ArrayList, so any List is copied into one, and null becomes an
        // empty list.
        intent.putStringArrayListExtra(KEY_URLS, urls == null ? new ArrayList<String>() : new ArrayList<>(urls));
        intent.putExtra(KEY_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_preview_image;
    }

    @Override
    public PreviewImageContract.Prestenter initPresenter() {
        return new PreviewImagePresenter(this, this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mUrls = getIntent().getStringArrayListExtra(KEY_URLS);
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        // An out-of-range start opens the first page; for example, position 5 with 3 URLs shows
        // page 0.
        if (position < 0 || position >= mUrls.size()) {
            position = 0;
        }
        vpPreview.setAdapter(new PreviewImageViewPagerAdpter(mUrls, this));
        vpPreview.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
                // Leaving a page releases the players, so a video does not keep playing off screen.
                JZVideoPlayer.releaseAllVideos();
            }
        });
        // showIndex is called directly because the page listener does not fire when the start page
        // is already the current one (page 0).
        vpPreview.setCurrentItem(position, false);
        showIndex(position);
    }

    @Override
    protected void onDestroy() {
        JZVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    private void showIndex(int position) {
        // An empty list shows a blank label; otherwise the label is 1-based, so position 0 of 4
        // reads "1/4".
        tvPreviewIndex.setText(mUrls.isEmpty() ? "" : (position + 1) + "/" + mUrls.size());
    }
}
