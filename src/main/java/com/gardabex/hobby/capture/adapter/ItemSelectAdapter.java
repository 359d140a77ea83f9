/*
 * Shows capture scene effects as round icons, reading items from m_fxInfolist, a public static
 * list, so every instance displays the same items and any class can change them. Each bind picks
 * the icon source, chooses between no mark, a download button or a progress bar from the item's
 * flags and the capturescene folder, and draws the selected circle for the row at m_selectedPos.
 * Tapping a usable icon tells OnItemSelectedListener and moves the selection by refreshing the old
 * and new rows.
 */
package com.gardabex.hobby.capture.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.gardabex.hobby.R;
import com.gardabex.hobby.capture.bean.FxInfoDescription;
import com.gardabex.hobby.utils.FileUtils;
import com.gardabex.hobby.utils.ValidatesUtil;

import java.util.ArrayList;

public class ItemSelectAdapter extends RecyclerView.Adapter<ItemSelectAdapter.ItemViewHolder> {
    private Context mContext;
    private OnItemSelectedListener mOnItemSelectedListener;
    public static ArrayList<FxInfoDescription> m_fxInfolist = new ArrayList<FxInfoDescription>();
    /**
     * Starts at 0, so the first row is drawn selected until the user taps another usable icon.
     */
    private int m_selectedPos;

    class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView mItemIcon;
        private ImageView mDownload;
        private ProgressBar mProgressBar;

        public ItemViewHolder(View itemView) {
            super(itemView);

            mItemIcon = (ImageView) itemView.findViewById(R.id.image_view);
            mDownload = (ImageView) itemView.findViewById(R.id.download_btn);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.effects_progressbar);

        }
    }

    public ItemSelectAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return m_fxInfolist.size();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // Both circles are set explicitly because a recycled holder keeps the background of the
        // row it showed last.
        if (m_selectedPos == position) {
            holder.mItemIcon.setBackground(mContext.getResources().getDrawable(R.drawable.circle_selected));
        } else {
            holder.mItemIcon.setBackground(mContext.getResources().getDrawable(R.drawable.circle_unselected));
        }

        // Icon source order: the item's bitmap, then the captureIcon drawable when themeIcon is
        // empty, otherwise themeIcon loaded with Glide.
        if (!ValidatesUtil.isNull(m_fxInfolist.get(position).mFxImage)){
            holder.mItemIcon.setImageBitmap(m_fxInfolist.get(position).mFxImage);
        }else if (ValidatesUtil.isEmpty(m_fxInfolist.get(position).themeIcon)){
            holder.mItemIcon.setImageResource(m_fxInfolist.get(position).captureIcon);
        }else{
            Glide.with(mContext)
                    .load(m_fxInfolist.get(position).themeIcon)
                    .into(holder.mItemIcon);
        }
        // There is no price check here. The order is local first, then a file named by themeFile's
        // last path segment in capturescene, then a download in progress, else the download
        // button.
        if (m_fxInfolist.get(position).isLocal) {
            holder.mDownload.setVisibility(View.GONE);
            holder.mProgressBar.setVisibility(View.GONE);
        } else if (FileUtils.sourceIsExists("capturescene", m_fxInfolist.get(position).themeFile.substring(m_fxInfolist.get(position).themeFile.lastIndexOf("/")+1))) {
            m_fxInfolist.get(position).mFxFile = m_fxInfolist.get(position).themeFile.substring(m_fxInfolist.get(position).themeFile.lastIndexOf("/")+1);
            holder.mDownload.setVisibility(View.GONE);
            holder.mProgressBar.setVisibility(View.GONE);
        } else if (m_fxInfolist.get(position).isDownloading) {
            holder.mDownload.setVisibility(View.GONE);
            holder.mProgressBar.setVisibility(View.VISIBLE);
        } else {
            holder.mDownload.setVisibility(View.VISIBLE);
            holder.mProgressBar.setVisibility(View.GONE);
            holder.mDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marking the item as downloading before the callback keeps the progress bar
                    // on screen if the row is rebound meanwhile.
                    m_fxInfolist.get(position).isDownloading = true;
                    holder.mDownload.setVisibility(View.GONE);
                    holder.mProgressBar.setVisibility(View.VISIBLE);
                    mOnItemSelectedListener.onDownLoadItemClick(position);
                }
            });
        }

        holder.mItemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same usability test as the status branch, so icons still needing a
                // download ignore taps.
                if (m_fxInfolist.get(position).isLocal || FileUtils.sourceIsExists("capturescene", m_fxInfolist.get(position).themeFile.substring(m_fxInfolist.get(position).themeFile.lastIndexOf("/")+1))) {
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onItemSelected(position);
                    }
                    // The listener is told before the views change. The old row is refreshed
                    // before m_selectedPos moves and the new row after it. Tapping the selected
                    // icon again still calls the listener and refreshes that one row twice.
                    notifyItemChanged(m_selectedPos);
                    m_selectedPos = position;
                    notifyItemChanged(m_selectedPos);
                }
            }
        });

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.effect_list_item, parent, false);

        ItemViewHolder viewHolder = new ItemViewHolder(v);

        return viewHolder;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
        void onDownLoadItemClick(int position);
    }
}
