/*
 * ListView adapter that renders VideoCommenBean comments, one row per bean. getView reuses a row
 * that the list view passes back as convertView and recovers its ViewHolder from the view's tag.
 * Otherwise it inflates item_video_comment and stores a new holder in the tag. Each call then
 * rewrites every visible field from the bean at that position, so a recycled row shows no values
 * from an earlier bean.
 */
package com.gardabex.hobby.home.adapter.userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.TimeUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.discovery.bean.ResponseMoodCommentBean;
import com.gardabex.hobby.home.bean.VideoCommenBean;
import com.gardabex.hobby.utils.DateUtils;
import com.gardabex.hobby.utils.MMLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VideoCommentAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Caller's list, held as is. getCount and getItem read it at call time.
     */
    private List<VideoCommenBean> mList;


    public VideoCommentAdapter(Context mContext, List<VideoCommenBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        // Logs the whole list as JSON through MMLog, once for each adapter built.
        MMLog.e(GsonUtils.getGson().toJson(mList));
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so the ids do not stay with a comment when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // First use of a row: inflate it and attach the holder with setTag. Later calls that
        // receive this convertView skip the ButterKnife view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_video_comment, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // profile_level is hidden on every row.
        holder.profile_level.setVisibility(View.GONE);

        // Only privated == 1 shows the private message label, and any other value hides it. The
        // else branch matters because a recycled row may have shown the label.
        if(mList.get(position).getPrivated() == 1){
            holder.tv_private_msg.setVisibility(View.VISIBLE);
        }else{
            holder.tv_private_msg.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(mList.get(position).getUserIcon()).error(R.drawable.bg_home_error).into(holder.civTrendHead);
        holder.tvDetailName.setText(mList.get(position).getNickName());
        holder.ivDetailCommentSex.setImageResource(mList.get(position).getGender() == 1 ? R.drawable.ic_home_sex_man : R.drawable.ic_home_sex_female);
        // Concatenating with "" turns the computed age into text. If the age is an int, passing it
        // directly to setText would make it a string resource id instead.
        holder.tvDetailCommentAge.setText("" + TimeUtil.getAgeFromBirthTime(mList.get(position).getBirthday()));
        if (mList.get(position).getGender() == 1) {
            holder.tvDetailCommentAge.setTextColor(mContext.getResources().getColor(R.color.blue_color));
        } else {
            holder.tvDetailCommentAge.setTextColor(mContext.getResources().getColor(R.color.text_filter_five_color));
        }
        // createTime goes through Long.valueOf and DateUtils.formatDate with the pattern
        // yyyy-MM-dd HH:mm. The row shows the date followed by a 24-hour time.
        holder.tvDetailTime.setText(DateUtils.formatDate(Long.valueOf(mList.get(position).getCreateTime()), "yyyy-MM-dd HH:mm"));
        holder.tvDetailContext.setText(mList.get(position).getContent());



        holder.civTrendHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return convertView;
    }

    public interface onClickCallBack {
        void onCommentClick(ResponseMoodCommentBean comment);
    }

    /**
     * Holds the row's eight views. ButterKnife binds it once per inflated row through
     * VideoCommentAdapter$ViewHolder_ViewBinding, and getView keeps it in the row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.civ_trend_head)
        CircleImageView civTrendHead;
        @BindView(R.id.tv_detail_name)
        TextView tvDetailName;
        @BindView(R.id.iv_detail_comment_sex)
        ImageView ivDetailCommentSex;
        @BindView(R.id.profile_level)
        ImageView profile_level;
        @BindView(R.id.tv_detail_comment_age)
        TextView tvDetailCommentAge;
        @BindView(R.id.tv_detail_time)
        TextView tvDetailTime;
        @BindView(R.id.tv_detail_context)
        TextView tvDetailContext;
        @BindView(R.id.tv_private_msg)
        TextView tv_private_msg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
