/*
 * Supplies one vlayout section with a linear layout and a single row that shows a list of video
 * comments. onCreateViewHolder inflates item_play_video_bottom_layout, and ButterKnife binds
 * lv_comment_detail. onBindViewHolder then fills that list view with a VideoCommentAdapter over
 * the comment list given to the constructor.
 */
package com.gardabex.hobby.home.adapter.userinfo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.VideoCommenBean;
import com.gardabex.hobby.widget.MyListView;

import java.util.List;

public class PlayVideoCommentAdapter extends DelegateAdapter.Adapter<PlayVideoCommentAdapter.HeaderViewHolder> {


    private Context mContext;

    /**
     * The caller's list, passed unchanged to each VideoCommentAdapter built in onBindViewHolder.
     */
    private List<VideoCommenBean> videoCommenBeans;

    public PlayVideoCommentAdapter(Context mContext, List<VideoCommenBean> videoCommenBeans) {
        this.mContext = mContext;
        this.videoCommenBeans = videoCommenBeans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // LinearLayoutHelper places this section's single item in a linear run inside the
        // DelegateAdapter.
        return new LinearLayoutHelper();
    }


    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_play_video_bottom_layout, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {

        // A new inner adapter is built on each bind. Rebinding this row therefore rebuilds the
        // comment list view from the current contents of the list.
        VideoCommentAdapter videoCommentAdapter = new VideoCommentAdapter(mContext, videoCommenBeans);
        holder.lv_comment_detail.setAdapter(videoCommentAdapter);
    }


    @Override
    public int getItemCount() {
        // Always one row, whatever the size of videoCommenBeans. An empty list still yields the
        // row, holding an empty list view.
        return 1;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lv_comment_detail)
        MyListView lv_comment_detail;

        HeaderViewHolder(View view) {
            super(view);
            // Fills lv_comment_detail through
            // PlayVideoCommentAdapter$HeaderViewHolder_ViewBinding. This throws if the inflated
            // layout lacks that view.
            ButterKnife.bind(this, view);
        }
    }
}
