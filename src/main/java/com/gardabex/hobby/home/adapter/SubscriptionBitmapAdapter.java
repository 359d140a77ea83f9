/*
 * Feeds a RecyclerView with one picture row per string in the supplied list, followed by a single
 * add-picture row. getItemCount adds mBottomCount to the list size, getItemViewType marks every
 * position past the list as the bottom type, and onCreateViewHolder inflates a different layout
 * for each type. The delete icon of a picture row and the add icon of the bottom row are both
 * tagged with their adapter position. Both clicks go through the adapter's own onClick to the
 * registered OnItemClickListener, which has to tell them apart by the view or position it
 * receives.
 */
package com.gardabex.hobby.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.gardabex.hobby.R;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.GlideRoundTransform;

import java.util.List;

public class SubscriptionBitmapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener = null;
    private View itemView;
    /**
     * Number of trailing add rows; it stays 1 here, so a list of 3 strings gives 4 items, with
     * position 3 as the add row.
     */
    private int mBottomCount = 1;
    public static final int ITEM_TYPE_CONTENT = 1;
    public static final int ITEM_TYPE_BOTTOM = 2;

    public SubscriptionBitmapAdapter(List<String> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public View getItemView() {
        return itemView;
    }

    public void setItemView(View itemView) {
        this.itemView = itemView;
    }

    @Override
    public int getItemViewType(int position) {
        int dataItemCount = getContentItemCount();
        // Any position at or past the list size is the bottom row; with mBottomCount at 0, every
        // position would be content.
        if (mBottomCount != 0 && (position >= dataItemCount)) {
            return ITEM_TYPE_BOTTOM;
        }
        return ITEM_TYPE_CONTENT;
    }

    public int getContentItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ITEM_TYPE_CONTENT) {
            View view = inflater.inflate(R.layout.item_sub_bitmap, parent, false);
            holder = new SubImageHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_sub_bitmap_selected, parent, false);
            holder = new BottomViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubImageHolder) {
            // The picture is loaded, and the delete icon tagged and wired, only when the string
            // passes the ValidatesUtil.isEmpty check; the string is the Glide load source,
            // center-cropped first and then rounded with a value of 4.
            if (!ValidatesUtil.isEmpty(mList.get(position))) {
                Glide.with(mContext).load(mList.get(position)).placeholder(R.drawable.icon_error).transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)}).into(((SubImageHolder) holder).ivSubSelectedImage);
                ((SubImageHolder) holder).ivSubDeleteImage.setTag(position);
                ((SubImageHolder) holder).ivSubDeleteImage.setOnClickListener(this);
            }
        } else if (holder instanceof BottomViewHolder) {
            // Keeps the bottom row's view for getItemView; its add icon is tagged with its
            // position, which equals the list size (3 for three pictures), so the listener can
            // tell it from a delete click.
            setItemView(holder.itemView);
            ((BottomViewHolder) holder).ivSubAddImage.setOnClickListener(this);
            ((BottomViewHolder) holder).ivSubAddImage.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        return getContentItemCount() + mBottomCount;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The tag is unboxed as an Integer, so only views tagged in onBindViewHolder may use
            // this adapter as their click listener; nothing happens while no listener is
            // registered.
            mOnItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }


    static class SubImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sub_image)
        ImageView ivSubSelectedImage;
        @BindView(R.id.iv_sub_del)
        ImageView ivSubDeleteImage;

        SubImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sub_add_image)
        ImageView ivSubAddImage;

        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
