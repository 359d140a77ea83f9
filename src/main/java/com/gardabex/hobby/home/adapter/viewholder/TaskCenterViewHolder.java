/*
 * Renders one promotion task row. It shows a logo chosen by list position, the task title, a
 * reward line built from glamour, and a completed or pending status in a matching grey or pink
 * colour.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.InviteUserTaskBean;

public class TaskCenterViewHolder extends BaseViewHolder<InviteUserTaskBean.PromotionTaskVo> {

    private ImageView iv_task_logo;
    private TextView tv_task_title;
    private TextView tv_task_award;
    private TextView tv_task_status;
    public TaskCenterViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_task_center);
        iv_task_logo   =  $(R.id.iv_task_logo);
        tv_task_title = $(R.id.tv_task_title);
        tv_task_award = $(R.id.tv_task_award);
        tv_task_status = $(R.id.tv_task_status);
    }

    @Override
    public void setData(InviteUserTaskBean.PromotionTaskVo rewardDetailBean) {
        Log.i("ViewHolder", "position"+getDataPosition());
        // Logos are picked only for data positions 0, 1 and 2. Later positions set no image here
        // and keep whatever the ImageView already holds.
        if(getDataPosition() == 0){
            iv_task_logo.setImageResource(R.drawable.upload_logo);
        }else if(getDataPosition() == 1){
            iv_task_logo.setImageResource(R.drawable.video_logo);
        }else if(getDataPosition() == 2){
            iv_task_logo.setImageResource(R.drawable.increase_logo);
        }
        tv_task_title.setText(rewardDetailBean.title);
        // The glamour number is wrapped in a fixed prefix and suffix, so glamour 10 gives
        // "奖励10魅力值".
        tv_task_award.setText("奖励"+rewardDetailBean.glamour+"魅力值");
        // Text and colour are both set on each branch, so a recycled row switches cleanly between
        // states. Done tasks use #969696 and unfinished ones use #FF3C78.
        if(rewardDetailBean.hasComplete){
            tv_task_status.setText("已完成");
            tv_task_status.setTextColor(Color.parseColor("#969696"));
        }else{
            tv_task_status.setText("未完成");
            tv_task_status.setTextColor(Color.parseColor("#FF3C78"));
        }
    }
}
