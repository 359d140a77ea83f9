/*
 * Supplies one vlayout section with a single row that shows gifts in a grid. The row is inflated
 * from item_play_video_middle_layout, and ButterKnife binds gvPersonalGifts. Each bind then gives
 * the grid a new GiftsAdpater over the gifts of the VideoGiftBean passed to the constructor.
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
import com.gardabex.hobby.personal.adapter.GiftsAdpater;

import miratro.widget.NoScrollGridView;

public class PlayVideoMiddleAdapter extends DelegateAdapter.Adapter<PlayVideoMiddleAdapter.HeaderViewHolder> {


    private Context mContext;

    /**
     * Only read at bind time. It must be non-null by the first bind, or onBindViewHolder throws
     * NullPointerException.
     */
    private VideoCommenBean.VideoGiftBean giftsBeans;

    public PlayVideoMiddleAdapter(Context mContext, VideoCommenBean.VideoGiftBean giftsBeans) {
        this.mContext = mContext;
        this.giftsBeans = giftsBeans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_play_video_middle_layout, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        // getGifts() is read again on every bind, so a rebind shows the bean's current gifts.
        holder.gvPersonalGifts.setAdapter(new GiftsAdpater(mContext, giftsBeans.getGifts()));
    }

    @Override
    public int getItemCount() {
        // Always one row, even when the gift list is empty.
        return 1;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gv_personal_gifts)
        NoScrollGridView gvPersonalGifts;

        HeaderViewHolder(View view) {
            super(view);
            // ButterKnife fills gvPersonalGifts via
            // PlayVideoMiddleAdapter$HeaderViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
