/*
 * A vlayout section with exactly one row, placed above the rest of the video screen. The row sets
 * up a JZ player with the video URL, shows the comment and gift counts as "评论 n" and "礼物 n", and
 * forwards taps on either label to OnItemClickCallBack. All values are fixed in the constructor
 * and there are no setters, so showing new counts means building a new adapter.
 */
package com.gardabex.hobby.home.adapter.userinfo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.gardabex.hobby.R;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * Single-row vlayout section on top of the video screen: the player, the comment count (tap to
 * comment) and the gift count (tap to send a gift).
 */
public class PlayVideoHeaderAdapter extends DelegateAdapter.Adapter<PlayVideoHeaderAdapter.HeaderViewHolder> {

    private Context mContext;
    private String videoUrl;
    private String giftCount;
    private String commentCount;
    /**
     * Called straight from the click listeners with no null check, so it must be non-null for taps
     * to work.
     */
    private OnItemClickCallBack callBack;

    public PlayVideoHeaderAdapter(Context context, String videoUrl, String giftCount, String commentCount, OnItemClickCallBack callBack) {
        this.mContext = context;
        this.videoUrl = videoUrl;
        this.giftCount = giftCount;
        this.commentCount = commentCount;
        this.callBack = callBack;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper is enough for a single full-width row.
        return new LinearLayoutHelper();
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_play_video_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        // The player is set up on every bind with the normal (not fullscreen) layout.
        holder.player.setUp(videoUrl, JZVideoPlayerStandard.SCREEN_LAYOUT_NORMAL);
        // The counts are strings joined to the labels as given. A null count prints as the text
        // null.
        holder.comment.setText("评论 " + commentCount);
        holder.gift.setText("礼物 " + giftCount);
        // Listeners are set again on every bind, replacing any from an earlier bind of this
        // holder.
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onCommentLisener();
            }
        });
        holder.gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onGiftLisener();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the counts or URL.
        return 1;
    }

    /**
     * Looks up the three child views once, when the row is created.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        JZVideoPlayerStandard player;
        TextView comment;
        TextView gift;

        HeaderViewHolder(View view) {
            super(view);
            player = (JZVideoPlayerStandard) view.findViewById(R.id.video_player);
            comment = (TextView) view.findViewById(R.id.tv_video_comment);
            gift = (TextView) view.findViewById(R.id.tv_video_gift);
        }
    }

    /**
     * Receives the two taps. Each method is called with no arguments, so the listener must already
     * know which video it belongs to.
     */
    public interface OnItemClickCallBack {
        void onCommentLisener();

        void onGiftLisener();
    }
}
