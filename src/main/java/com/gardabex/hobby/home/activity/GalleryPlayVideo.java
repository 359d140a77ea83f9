/*
 * Plays a single video from the "url" intent extra, starting as soon as the view is set up, with a
 * back arrow that closes the activity.
 */
package com.gardabex.hobby.home.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;

public class GalleryPlayVideo extends HobbyBaseActivity {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.gallery_play_video)
    JZVideoPlayerStandard gallery_play_video;

    @Override
    protected int initContentView() {
        return R.layout.activity_gallery_play_video;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The caller must supply the extras and the "url" key; setUp has to run before startVideo.
        String videoUrl = getIntent().getExtras().getString("url");
        gallery_play_video.setUp(videoUrl
                , JZVideoPlayerStandard.SCREEN_LAYOUT_NORMAL);
        gallery_play_video.startVideo();
    }

    @Override
    protected void onDestroy() {
        // Releases the player before super.onDestroy so playback stops with the activity.
        JZVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public IBasePresenter initPresenter() {
        // No presenter is used; the screen loads no data of its own.
        return null;
    }
}
