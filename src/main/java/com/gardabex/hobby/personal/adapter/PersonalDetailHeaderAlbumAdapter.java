/*
 * Supplies the album row of a user's profile page as a one-item vlayout section, built from one
 * ResponsePersonalDetailBean. onBindViewHolder shows the photo count and switches between an
 * empty-album image and a grid fed by AlbumAdpater. Taps on the upload area go to
 * PersonalInterface.onInviteUpload along with the profile's userId.
 */
package com.gardabex.hobby.personal.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.gardabex.hobby.R;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;

import miratro.widget.NoScrollGridView;

/**
 * 用户详情头 - 相册
 */

public class PersonalDetailHeaderAlbumAdapter extends DelegateAdapter.Adapter<PersonalDetailHeaderAlbumAdapter.HeaderViewHolder> {
    /**
     * An Activity, used for inflation and passed on to each AlbumAdpater.
     */
    private Activity mContext;
    private ResponsePersonalDetailBean mBean;
    private PersonalInterface callback;

    public PersonalDetailHeaderAlbumAdapter(Activity context, ResponsePersonalDetailBean bean, PersonalInterface callback) {
        mContext = context;
        mBean = bean;
        this.callback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vHeader = LayoutInflater.from(mContext).inflate(R.layout.item_personal_detail_header_album_three, parent, false);
        return new HeaderViewHolder(vHeader);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        // photoCount is a string and must be non-null. Only the exact text "0" counts as empty, so
        // "00" still shows the grid.
        holder.tvPersonalAlbumCount.setText(mBean.photoCount);
        if (mBean.photoCount.equals("0")) {
            holder.null_img.setVisibility(View.VISIBLE);
            holder.gvPersonalAlbm.setVisibility(View.GONE);
        } else {
            holder.null_img.setVisibility(View.GONE);
            holder.gvPersonalAlbm.setVisibility(View.VISIBLE);
            // A new AlbumAdpater is created on each bind, so the grid reflects the bean's current
            // photos list.
            holder.gvPersonalAlbm.setAdapter(new AlbumAdpater(mContext, mBean.photos));
        }
        holder.ll_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userId is read when the area is tapped, not when the row is bound.
                callback.onInviteUpload(mBean.userId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_personal_album_count)
        TextView tvPersonalAlbumCount;
        @BindView(R.id.ll_upload)
        LinearLayout ll_upload;
        @BindView(R.id.null_img)
        ImageView null_img;
        @BindView(R.id.gv_personal_album)
        NoScrollGridView gvPersonalAlbm;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
