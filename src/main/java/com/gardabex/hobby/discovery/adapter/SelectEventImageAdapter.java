/*
 * Shows selected photos in a RecyclerView followed by one extra "add" cell, so the item count is
 * the list size plus one and the last position gets the add type. Image cells load glidePath if
 * set, otherwise imagePath. Taps on an image, its delete icon or the add cell all go to one
 * listener with the tapped view and the current position. The caller then changes the shared list
 * and notifies.
 */
package com.gardabex.hobby.discovery.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gardabex.hobby.R;
import com.gardabex.hobby.discovery.bean.TrendsPhotoBean;

import java.io.File;
import java.util.List;

/**
 * 发布活动时选中的图片：每张图片可点开（滤镜）或删除，最后一格是"添加"
 */
public class SelectEventImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    public interface OnItemClickListener {
        /**
         * view 为被点的控件（iv_trend_selected_image / iv_trend_delete_image / iv_trend_add_image）
         */
        void onItemClick(View view, int position);
    }

    /**
     * The caller's list itself is held, not copied. The caller edits it and must call a notify
     * method for the rows to change.
     */
    private final List<TrendsPhotoBean> mList;
    private final Activity mContext;
    private OnItemClickListener mListener;
    /**
     * "添加"一格，调用方满 9 张时把它隐藏
     */
    private View mAddView;

    public SelectEventImageAdapter(List<TrendsPhotoBean> list, Activity context) {
        this.mList = list;
        this.mContext = context;
        // Inflated up front so getItemView can return it before the RecyclerView creates any
        // holder.
        mAddView = LayoutInflater.from(context).inflate(R.layout.item_select_event_add, null);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public View getItemView() {
        return mAddView;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 photos, positions 0 to 2 are images and position 3 is the add cell. With
        // no photos, position 0 is the add cell.
        return position == mList.size() ? TYPE_ADD : TYPE_IMAGE;
    }

    @Override
    public int getItemCount() {
        return mList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            // One view can back only one holder. If the prepared view already has a parent, a
            // fresh one is inflated and mAddView now points to it, so getItemView returns the new
            // view.
            if (mAddView.getParent() != null) {
                mAddView = LayoutInflater.from(mContext).inflate(R.layout.item_select_event_add, parent, false);
            }
            return new AddHolder(mAddView);
        }
        return new ImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_event_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageHolder) {
            ImageHolder imageHolder = (ImageHolder) holder;
            TrendsPhotoBean bean = mList.get(position);
            String path = bean.glidePath != null ? bean.glidePath : bean.imagePath;
            // An existing local file is loaded as a File. Anything else, such as a remote URL, is
            // passed to Glide as a string.
            if (path != null && new File(path).exists()) {
                Glide.with(mContext).load(new File(path)).centerCrop().into(imageHolder.image);
            } else {
                Glide.with(mContext).load(path).centerCrop().into(imageHolder.image);
            }
            click(imageHolder.image, holder);
            click(imageHolder.delete, holder);
        } else {
            click(((AddHolder) holder).add, holder);
        }
    }

    private void click(View view, final RecyclerView.ViewHolder holder) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it stays
                // correct after items move or are removed. Taps that come while the position is
                // NO_POSITION are ignored.
                int position = holder.getAdapterPosition();
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(v, position);
                }
            }
        });
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ImageHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_trend_selected_image);
            delete = (ImageView) itemView.findViewById(R.id.iv_trend_delete_image);
        }
    }

    static class AddHolder extends RecyclerView.ViewHolder {
        final View add;

        AddHolder(View itemView) {
            super(itemView);
            add = itemView.findViewById(R.id.iv_trend_add_image);
        }
    }
}
