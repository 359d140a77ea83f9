/*
 * Lists filter effects described by FxInfoDescription items, binding each row to a thumbnail, a
 * name, a selection border and at most one status mark: a buy button, a download button or a
 * progress bar. The mark is chosen from the item's own fields and from whether its file already
 * sits in the filter folder, which is checked through FileUtils. Tapping a usable row makes it the
 * single selection held in selectPos and reports it through OnItemClickListener. Buy and download
 * taps are forwarded to the same listener. Rows bound while the listener is null get no row click
 * handler.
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

public class FilterRecyclerViewAdapter extends RecyclerView.Adapter<FilterRecyclerViewAdapter.ViewHolder>
{
    private Context m_mContext;
    private OnItemClickListener m_onItemClickListener = null;
    private ArrayList<FxInfoDescription> m_fxInfolist;
    /**
     * -1 means no row is selected. It is public, so a caller that sets it must also refresh the
     * list before the border moves.
     */
    public int selectPos = -1;
    public FilterRecyclerViewAdapter(Context mContext, ArrayList<FxInfoDescription> fxInfoList)
    {
        m_mContext = mContext;
        m_fxInfolist = fxInfoList;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(m_mContext).inflate(R.layout.item_filter, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A bitmap already held on the item is shown directly. Only without one is themeIcon
        // loaded through Glide.
        if (!ValidatesUtil.isNull(m_fxInfolist.get(position).mFxImage)){
            holder.mTextImage.setImageBitmap(m_fxInfolist.get(position).mFxImage);
        }else {
            Glide.with(m_mContext)
                    .load(m_fxInfolist.get(position).themeIcon)
                    .into(holder.mTextImage);
        }
        // Only the first matching case applies, in this order: local, priced and not bought, file
        // on disk, downloading, else downloadable. So a priced effect not yet bought shows the buy
        // button even when its file exists, and a local one shows no mark.
        if (m_fxInfolist.get(position).isLocal){
            holder.mDownloadImage.setVisibility(View.GONE);
            holder.mBuyImage.setVisibility(View.GONE);
            holder.mProgressBar.setVisibility(View.GONE);
        } else if (m_fxInfolist.get(position).price > 0 && !m_fxInfolist.get(position).isHadbuy) {
            holder.mDownloadImage.setVisibility(View.GONE);
            holder.mBuyImage.setVisibility(View.VISIBLE);
            holder.mProgressBar.setVisibility(View.GONE);
            holder.mBuyImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m_onItemClickListener.onBuyItemClick(v, position);
                }
            });
        }else if (FileUtils.sourceIsExists("filter",m_fxInfolist.get(position).themeFile.substring(m_fxInfolist.get(position).themeFile.lastIndexOf("/")+1))){
            // mFxFile is written on the list's own item object, so anything holding this list sees
            // the name.
            m_fxInfolist.get(position).mFxFile = m_fxInfolist.get(position).themeFile.substring(m_fxInfolist.get(position).themeFile.lastIndexOf("/")+1);
            holder.mDownloadImage.setVisibility(View.GONE);
            holder.mBuyImage.setVisibility(View.GONE);
            holder.mProgressBar.setVisibility(View.GONE);
        } else if (m_fxInfolist.get(position).isDownloading) {
            holder.mDownloadImage.setVisibility(View.GONE);
            holder.mBuyImage.setVisibility(View.GONE);
            holder.mProgressBar.setVisibility(View.VISIBLE);
        } else {
            holder.mDownloadImage.setVisibility(View.VISIBLE);
            holder.mBuyImage.setVisibility(View.GONE);
            holder.mProgressBar.setVisibility(View.GONE);
            holder.mDownloadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isDownloading is set and the progress bar shown before the listener is
                    // called. A rebind during the download then takes the downloading branch
                    // instead of offering the button again.
                    m_fxInfolist.get(position).isDownloading = true;
                    holder.mDownloadImage.setVisibility(View.GONE);
                    holder.mBuyImage.setVisibility(View.GONE);
                    holder.mProgressBar.setVisibility(View.VISIBLE);
                    m_onItemClickListener.onDownLoadItemClick(v, position);
                }
            });
        }

        holder.mTextName.setText(m_fxInfolist.get(position).themeName);
        // Both branches set the border and text state because a recycled holder still shows its
        // last row's state.
        if (selectPos == position) {
            holder.mImageBorder.setVisibility(View.VISIBLE);
            holder.mTextName.setSelected(true);
        } else {
            holder.mImageBorder.setVisibility(View.INVISIBLE);
            holder.mTextName.setSelected(false);
        }

        if (m_onItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only rows that are local or already on disk can be picked, and tapping the
                    // selected row does nothing. notifyDataSetChanged rebinds every row so the old
                    // border clears, and the listener hears of the choice after selectPos has
                    // changed.
                    if ((m_fxInfolist.get(position).isLocal || FileUtils.sourceIsExists("filter",m_fxInfolist.get(position).themeFile.substring(m_fxInfolist.get(position).themeFile.lastIndexOf("/")+1)))
                            && selectPos!=position){
                        selectPos = position;
                        notifyDataSetChanged();
                        m_onItemClickListener.onItemClick(v,position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return m_fxInfolist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        ImageView mTextImage;
        TextView mTextName;
        ImageView mDownloadImage;
        ImageView mBuyImage;
        ProgressBar mProgressBar;
        LinearLayout mImageBorder;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextImage = (ImageView) itemView.findViewById(R.id.filter_Image);
            mDownloadImage = (ImageView) itemView.findViewById(R.id.download_btn);
            mBuyImage = (ImageView) itemView.findViewById(R.id.buy_btn);
            mTextName = (TextView) itemView.findViewById(R.id.filter_Name);
            mImageBorder = (LinearLayout) itemView.findViewById(R.id.filterImage_Border);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.filter_progressbar);
        }
    }

    public  interface OnItemClickListener {
        void onItemClick(View v, int position);
        void onDownLoadItemClick(View v, int position);
        void onBuyItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.m_onItemClickListener = itemClickListener;
    }
}
