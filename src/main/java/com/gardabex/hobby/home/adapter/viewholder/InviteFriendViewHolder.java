/*
 * Binds one invited-friend row: an avatar chosen by gender, the nickname, the last-use time, the
 * total glamour value and the task status. Tapping the row opens the task center for that friend's
 * user id. Every value is read straight from the bean's public fields on each bind.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.minevan.base.utils.TimeUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.activity.inviteFriend.TaskCenterActivity;
import com.gardabex.hobby.home.bean.ListUserInviteBean;
import com.gardabex.hobby.thirdManage.utils.MyUserPhoto;
import com.gardabex.hobby.widget.GlideRoundTransform;

/**
 * 邀请好友界面viewHolder
 */
public class InviteFriendViewHolder extends BaseViewHolder<ListUserInviteBean> {
    /**
     * The whole row acts as the click target that opens the task center.
     */
    private RelativeLayout rl_master;
    //邀请好友头像
    private MyUserPhoto user_logo;

    //邀请好友名称
    private TextView tv_invite_friend_first_name;

    //邀请好友最后使用的时间
    private TextView tv_invite_friend_first_time;

    //累计获得魅力值
    private TextView tv_already_glamour_power;

    //任务完成状态
    private TextView tv_invite_task_complete;

    //累计获取魅力值的多少
    private TextView tv_already_glamour_number;

    //待完成任务个数或完成标志
    private TextView tv_invite_task_complete_number;

    public InviteFriendViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_invite_friend);
        rl_master = $(R.id.rl_master);
        user_logo = $(R.id.user_logo);
        tv_invite_friend_first_name = $(R.id.tv_invite_friend_first_name);
        tv_invite_friend_first_time = $(R.id.tv_invite_friend_first_time);
        tv_already_glamour_power = $(R.id.tv_already_glamour_power);
        tv_invite_task_complete = $(R.id.tv_invite_task_complete);
        tv_already_glamour_number = $(R.id.tv_already_glamour_number);
        tv_invite_task_complete_number = $(R.id.tv_invite_task_complete_number);
    }

    @Override
    public void setData(final ListUserInviteBean userInviteBean) {
        Log.i("ViewHolder", "position" + getDataPosition());
        // A gender of 0 selects the woman placeholder and any other value selects the man
        // placeholder. The avatar is center-cropped and then rounded.
        if (userInviteBean.gender == 0) {
            Glide.with(getContext()).load(userInviteBean.userIcon).placeholder(R.drawable.woman_error).transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(),1)).into(user_logo);
        } else {
            Glide.with(getContext()).load(userInviteBean.userIcon).placeholder(R.drawable.man_error).transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(),1)).into(user_logo);
        }
        tv_invite_friend_first_name.setText(userInviteBean.nickName);


        // The converted string from TimeUtil is shown as-is, with no extra formatting.
        String timeLong = TimeUtil.changeTime(userInviteBean.lastUseTime);

        tv_invite_friend_first_time.setText(timeLong);


        // Appending "" turns the number into a String. Passing the int straight to setText would
        // be treated as a string resource id.
        tv_already_glamour_number.setText(userInviteBean.totalGlamour + "");
        // A positive count shows the number with a pink "pending tasks" label and clears the badge
        // background; for example, 3 shows "3". Zero or a negative count shows the completed badge
        // as the background, empty text and a grey label.
        if (userInviteBean.unCompleteTask > 0) {
            tv_invite_task_complete_number.setText(userInviteBean.unCompleteTask + "");
            tv_invite_task_complete.setText("待完成任务");
            tv_invite_task_complete.setTextColor(Color.parseColor("#FF7DA5"));
            // Text size is set on only one branch, so a recycled row can keep the other state's
            // size.
            tv_invite_task_complete_number.setTextSize(18);
            tv_invite_task_complete_number.setBackgroundResource(0);
        } else {
            tv_invite_task_complete_number.setText("");
            tv_invite_task_complete_number.setBackgroundResource(R.drawable.invite_ok);
            tv_invite_task_complete.setText("任务已完成");
            tv_invite_task_complete.setTextColor(Color.parseColor("#787878"));
        }

        // The listener captures the final bean, so a tap opens the task center for the user bound
        // at that moment.
        rl_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskCenterActivity.launch(getContext(), userInviteBean.userId);
            }
        });

    }

}
