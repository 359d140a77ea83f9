/*
 * Binds one visitor row: the avatar, nickname, gender icon, age and its colour, VIP badge, level
 * badge, visit time and intro. A tap on the row hands the bound bean to the OnItemClickListener
 * given at construction. A null item clears the row's click listener and returns before the time,
 * intro or listener are set.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.minevan.base.utils.TimeUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.utils.DateUtils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.CircleImageView;

public class RecentlyItemHolder extends BaseViewHolder<VisiterBean> {


    private final CircleImageView profile_image;

    private final ImageView vipIcon;
    private final TextView profile_name;
    private final ImageView iv_age;
    private final TextView profile_age;
    private final ImageView profile_level;

    private final TextView tv_desc;

    private final TextView tv_time;

    private final RelativeLayout rl_item;

    private Context context;

    /**
     * Set once in the constructor and shared by every bind of this holder.
     */
    private OnItemClickListener listener;

    public RecentlyItemHolder(ViewGroup parent, OnItemClickListener listener) {
        super(parent, R.layout.visiter_view);
        context = parent.getContext();
        profile_image = $(R.id.profile_image);
        vipIcon = $(R.id.vip_icon);
        profile_name = $(R.id.profile_name);
        iv_age = $(R.id.iv_age);
        profile_age = $(R.id.profile_age);
        profile_level = $(R.id.profile_level);
        tv_desc = $(R.id.tv_desc);
        tv_time = $(R.id.tv_time);
        rl_item = $(R.id.rl_item);
        this.listener = listener;
    }

    @Override
    public void setData(VisiterBean data) {
        super.setData(data);
        // Only this block is guarded against null; a null item binds nothing further.
        if (!ValidatesUtil.isNull(data)) {

            // Without an icon URL, a default circular avatar is chosen by gender: 1 gives the man
            // image and any other value the woman image. The Glide load itself has no placeholder.
            if (!ValidatesUtil.isEmpty(data.getUserIcon())) {
                Glide.with(context).load(data.getUserIcon()).into(profile_image);
            } else {
                profile_image.setImageResource(data.getGender() == 1 ? R.drawable.ic_photo_moren_man_circle : R.drawable.ic_photo_moren_woman_circle);
            }
            profile_name.setText(data.getNickName());
            //设置访客的性别
            if (data.getGender() == 1) {
                iv_age.setImageResource(R.drawable.ic_home_sex_man);
            } else {
                iv_age.setImageResource(R.drawable.ic_home_sex_female);
            }
            //设置访客VIP
            if (data.getMemberFlag() == 1) {
                vipIcon.setVisibility(View.VISIBLE);
            } else {
                vipIcon.setVisibility(View.GONE);
            }
            //设置年龄的文字颜色
            if (data.getGender() == 1) {
                profile_age.setTextColor(context.getResources().getColor(R.color.blue_color));
            } else {
                profile_age.setTextColor(context.getResources().getColor(R.color.text_filter_five_color));

            }
            // Birthday is formatted then parsed as "yy-MM-dd" before the age is computed. Without
            // a birthday the age text is cleared so a recycled row doesn't keep the last value.
            if (!ValidatesUtil.isNull(data.getBirthday())) {

                profile_age.setText(DateUtils.getAge(DateUtils.parseDate(DateUtils.formatDate(data.getBirthday()), "yy-MM-dd")) + "");
            } else {
                profile_age.setText("");
            }

            // Levels 0 to 8 map to the drawables v_0 to v_8. A level outside that range sets no
            // image, so the view keeps its previous drawable.
            switch (data.getLevel()) {
                case 0:
                    profile_level.setImageResource(R.drawable.v_0);
                    break;
                case 1:
                    profile_level.setImageResource(R.drawable.v_1);
                    break;
                case 2:
                    profile_level.setImageResource(R.drawable.v_2);
                    break;
                case 3:
                    profile_level.setImageResource(R.drawable.v_3);
                    break;
                case 4:
                    profile_level.setImageResource(R.drawable.v_4);
                    break;
                case 5:
                    profile_level.setImageResource(R.drawable.v_5);
                    break;
                case 6:
                    profile_level.setImageResource(R.drawable.v_6);
                    break;
                case 7:
                    profile_level.setImageResource(R.drawable.v_7);
                    break;
                case 8:
                    profile_level.setImageResource(R.drawable.v_8);
                    break;
            }

            // Level 0 hides the badge even though v_0 was just set, so v_0 is never visible.
            if (data.getLevel() == 0) {
                profile_level.setVisibility(View.GONE);
            }else {
                profile_level.setVisibility(View.VISIBLE);
            }
        } else {
            // Clearing the listener stops a recycled row from forwarding a tap for the visitor it
            // showed before.
            rl_item.setOnClickListener(null);
            return;
        }
        tv_time.setText(TimeUtil.changeTime(data.getAccessTime()));
        // An empty intro clears the text instead of leaving the previous visitor's intro.
        if (!ValidatesUtil.isEmpty(data.getIntro())) {
            tv_desc.setText(data.getIntro());
        } else {
            tv_desc.setText("");
        }
        // The listener captures the current bean, so the click reports the visitor shown at bind
        // time.
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(data);
            }
        });
    }

    public interface OnItemClickListener {
        void onClick(VisiterBean data);
    }
}
