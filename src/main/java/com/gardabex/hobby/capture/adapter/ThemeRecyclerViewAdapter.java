/*
 * Binds a list of FxInfoDescription entries to theme tiles, deciding per row whether to show a buy
 * button, a download button, a progress bar or none of them, and drawing a border on the selected
 * row. Buy, download and tile clicks are passed to the OnItemClickListener given through
 * setOnItemClickListener. The tile click is attached only if that listener was set before the row
 * was bound. selectPos is shared state: onBindViewHolder reads it, and tile clicks change it and
 * then call notifyDataSetChanged so every row redraws its border. The list is held by reference,
 * and the adapter writes isDownloading and mFxFile back into its entries.
 */
package com.gardabex.hobby.capture.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gardabex.hobby.R;
import com.gardabex.hobby.capture.bean.FxInfoDescription;
import com.gardabex.hobby.utils.FileUtils;
import com.gardabex.hobby.utils.ValidatesUtil;

import java.util.ArrayList;

public class ThemeRecyclerViewAdapter extends RecyclerView.Adapter<ThemeRecyclerViewAdapter.ViewHolder> {

    private Context m_mContext;

    private ArrayList<FxInfoDescription> m_fxInfolist;

    private OnItemClickListener m_onItemClickListener = null;

    /**
     * -1 matches no adapter position, so no row shows the border until a tile click sets it.
     */
    public int selectPos = -1;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onDownLoadItemClick(View view, int position);

        void onBuyItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mImageBorder;
        ImageView mTextImage;
        ImageView mDownloadImage;
        ImageView mBuyThemeImage;
        TextView mTextName;
        ProgressBar mProgressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageBorder = (LinearLayout) itemView.findViewById(R.id.themeImage_Border);
            mTextImage = (ImageView) itemView.findViewById(R.id.theme_Image);
            mDownloadImage = (ImageView) itemView.findViewById(R.id.download_btn);
            mBuyThemeImage = (ImageView) itemView.findViewById(R.id.buy_theme_btn);
            mTextName = (TextView) itemView.findViewById(R.id.theme_Name);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.theme_progressbar);
        }
    }


    public ThemeRecyclerViewAdapter(Context context, ArrayList<FxInfoDescription> fxInfoList) {
        m_mContext = context;
        m_fxInfolist = fxInfoList;
    }

    @Override
    public ThemeRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(m_mContext).inflate(R.layout.item_theme, parent, false);
        final ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A bitmap already in memory takes priority; otherwise Glide loads the themeIcon source
        // into the image.
        if (!ValidatesUtil.isNull(m_fxInfolist.get(position).mFxImage)) {
            holder.mTextImage.setImageBitmap(m_fxInfolist.get(position).mFxImage);
        } else {
            Glide.with(m_mContext).load(m_fxInfolist.get(position).themeIcon).into(holder.mTextImage);
        }

        // The branches are checked in order, so the first match wins: local, then paid and not
        // bought, then file on disk, then downloading, else show download. For example, an entry
        // with price 5 and isHadbuy false shows the buy button even if its file exists. Each
        // branch sets all three views because recycled holders keep the previous row's visibility.
        if (m_fxInfolist.get(position).isLocal) {
            holder.mDownloadImage.setVisibility(View.GONE);
            holder.mProgressBar.setVisibility(View.GONE);
            holder.mBuyThemeImage.setVisibility(View.GONE);
        } else if (m_fxInfolist.get(position).price > 0 && !m_fxInfolist.get(position).isHadbuy) {
            holder.mDownloadImage.setVisibility(View.GONE);
            holder.mBuyThemeImage.setVisibility(View.VISIBLE);
            holder.mProgressBar.setVisibility(View.GONE);
            holder.mBuyThemeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    m_onItemClickListener.onBuyItemClick(view, position);
                }
            });
        } else if (FileUtils.sourceIsExists("theme", m_fxInfolist.get(position).themeFile.substring(m_fxInfolist.get(position).themeFile.lastIndexOf("/") + 1))) {
            // Stores the on-disk file name in the entry so code holding the same list can find the
            // theme file.
            m_fxInfolist.get(position).mFxFile = m_fxInfolist.get(position).themeFile.substring(m_fxInfolist.get(position).themeFile.lastIndexOf("/") + 1);
            holder.mDownloadImage.setVisibility(View.GONE);
            holder.mBuyThemeImage.setVisibility(View.GONE);
            holder.mProgressBar.setVisibility(View.GONE);
        } else if (m_fxInfolist.get(position).isDownloading) {
            holder.mDownloadImage.setVisibility(View.GONE);
            holder.mBuyThemeImage.setVisibility(View.GONE);
            holder.mProgressBar.setVisibility(View.VISIBLE);
        } else {
            holder.mDownloadImage.setVisibility(View.VISIBLE);
            holder.mBuyThemeImage.setVisibility(View.GONE);
            holder.mProgressBar.setVisibility(View.GONE);

            holder.mDownloadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the entry so a later rebind takes the isDownloading branch and keeps
                    // the progress bar, while the views are switched here at once without waiting
                    // for a rebind.
                    m_fxInfolist.get(position).isDownloading = true;
                    holder.mDownloadImage.setVisibility(View.GONE);
                    holder.mBuyThemeImage.setVisibility(View.GONE);
                    holder.mProgressBar.setVisibility(View.VISIBLE);
                    m_onItemClickListener.onDownLoadItemClick(v, position);
                }
            });
        }

        holder.mTextName.setText(m_fxInfolist.get(position).themeName);

        // 选中项显示边框
        if (selectPos == position) {
            holder.mImageBorder.setVisibility(View.VISIBLE);
            // Selected state on the name lets the text's selected styling follow the border.
            holder.mTextName.setSelected(true);
        } else {
            holder.mImageBorder.setVisibility(View.INVISIBLE);
            holder.mTextName.setSelected(false);
        }

        // 如果设置了回调，则设置点击事件
        if (m_onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a local theme or one whose file exists can be selected. Clicking the
                    // row that is already selected does nothing.
                    if (m_fxInfolist.get(position).isLocal || FileUtils.sourceIsExists("theme", m_fxInfolist.get(position).themeFile.substring(m_fxInfolist.get(position).themeFile.lastIndexOf("/") + 1))) {
                        if (selectPos != position) {
                            // selectPos is set before notifyDataSetChanged so the rebind moves the
                            // border from the old row to this one.
                            selectPos = position;
                            notifyDataSetChanged();
                            m_onItemClickListener.onItemClick(v, position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return m_fxInfolist.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.m_onItemClickListener = itemClickListener;
    }

}
