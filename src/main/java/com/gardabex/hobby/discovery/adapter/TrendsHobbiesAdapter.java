/*
 * Shows topic chips in a RecyclerView and styles each as selected or unselected from its isSelect
 * flag. The adapter itself listens for clicks on every item view: onBindViewHolder stores the
 * item's position as the view tag, and onClick reads it back and reports it to the listener set
 * through setOnItemClickListener. Binding only reads isSelect, so a selection change shows only
 * after the items are rebound.
 */
package com.gardabex.hobby.discovery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardabex.hobby.R;
import com.gardabex.hobby.discovery.bean.TrendHobbiesBean;

import java.util.List;

/**
 * @Description 动态话题
 */

public class TrendsHobbiesAdapter extends RecyclerView.Adapter<TrendsHobbiesAdapter.TrendHobbiesHolder> implements View.OnClickListener {
    /**
     * Held by reference, so changes the caller makes to this list appear once the adapter is
     * notified.
     */
    private List<TrendHobbiesBean> mList;
    private Context mContext;
    private LayoutInflater inflater;

    public TrendsHobbiesAdapter(List<TrendHobbiesBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Stays null until set, and clicks are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;

    @Override
    public TrendHobbiesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.item_trends_hobbies, parent, false);
        TrendHobbiesHolder holder = new TrendHobbiesHolder(view);
        // One adapter-wide listener serves every item; the position comes from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(TrendHobbiesHolder holder, int position) {
        // A topic named "新奇" is displayed as "其他"; every other name is shown as is.
        holder.tvTrendHobby.setText("新奇".equals(mList.get(position).getName()) ? "其他" : mList.get(position).getName());
        // Only the value 1 counts as selected; any other value gets the unselected background and
        // gray text.
        if (mList.get(position).isSelect == 1) {
            holder.tvTrendHobby.setBackground(mContext.getResources().getDrawable(R.drawable.bg_publis_trend_select));
            holder.tvTrendHobby.setTextColor(mContext.getResources().getColor(R.color.text_black_bold_color));
        } else {
            holder.tvTrendHobby.setBackground(mContext.getResources().getDrawable(R.drawable.bg_publish_trend_unselect));
            holder.tvTrendHobby.setTextColor(mContext.getResources().getColor(R.color.text_gray_m));
        }
        // Set on every bind because recycled views move between positions, and onClick casts this
        // tag back to int.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class TrendHobbiesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_trend_hobby)
        TextView tvTrendHobby;

        TrendHobbiesHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
