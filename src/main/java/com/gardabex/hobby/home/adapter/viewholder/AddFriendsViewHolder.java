/*
 * Binds one VisiterBean user into an adapter_friends_item row for a friend-style list whose
 * variant is chosen by the type passed at construction. Each bind hides the letter header, shows
 * the divider and forces the row to 84dp, then fills the avatar, nickname and member badge. Type 5
 * hides age and level, shows the user's ID in place of a time, and has no follow button. Type 1
 * skips the time, intro and button section entirely, and type 4 hides the time. Row taps, long
 * presses and the follow button report to the SortAdapter.OnItemClickCallBack given at
 * construction.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.minevan.base.utils.TimeUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.adapter.SortAdapter;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.utils.DateUtils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.videoeditor.utils.DensityUtils;
import com.gardabex.hobby.widget.CircleImageView;

public class AddFriendsViewHolder extends BaseViewHolder<VisiterBean> {
    private Context mContext;
    private final CircleImageView icon;
    private final TextView profile_name;
    private final TextView profile_age;
    private final ImageView iv_age;
    private final TextView tv_time;
    private final TextView tv_desc;
    private final ImageView profile_level;
    private final ImageView btn_img;
    private final ImageView vip_icon;
    private final TextView firstLetter;
    private final RelativeLayout rl_item;
    private final TextView xian_;
    private SortAdapter.OnItemClickCallBack callBack;
    /**
     * Row variant: 1, 4 and 5 change which parts are shown; other values take the default layout
     * with the last-use time.
     */
    private int type = 0;

    /**
     * The context comes in separately from parent and is the one used for Glide, resources and dp
     * conversion.
     */
    public AddFriendsViewHolder(Context context, ViewGroup parent, int type ,SortAdapter.OnItemClickCallBack callBack) {
        super(parent, R.layout.adapter_friends_item);
        rl_item = $(R.id.rl_item);
        firstLetter = $(R.id.firstLetter);
        profile_name = $(R.id.profile_name);
        profile_age = $(R.id.profile_age);
        icon = $(R.id.icon);
        vip_icon = $(R.id.vip_icon);
        iv_age = $(R.id.iv_age);
        profile_level = $(R.id.profile_level);
        tv_time = $(R.id.tv_time);
        tv_desc = $(R.id.tv_desc);
        btn_img = $(R.id.btn_img);
        xian_ = $(R.id.xian_);
        this.mContext = context;
        this.type = type;
        this.callBack = callBack;
    }

    @Override
    public void setData(final VisiterBean visiterBean) {
        firstLetter.setVisibility(View.GONE);
        xian_.setVisibility(View.VISIBLE);
        // The cast assumes rl_item sits in a LinearLayout; a parent of another kind throws
        // ClassCastException here.
        LinearLayout.LayoutParams costItemLayoutParams = (LinearLayout.LayoutParams) rl_item.getLayoutParams();
        costItemLayoutParams.height = DensityUtils.dp2px(mContext, 84);
        rl_item.setLayoutParams(costItemLayoutParams);

        // With a URL, the gender default is used as Glide's error image; without one it is set
        // directly. Gender 1 picks the male default, any other value the female one.
        if (!ValidatesUtil.isEmpty(visiterBean.getUserIcon())) {
            Glide.with(mContext).load(visiterBean.getUserIcon()).error(visiterBean.getGender() == 1 ? R.drawable.ic_photo_moren_man_circle : R.drawable.ic_photo_moren_woman_circle).into(icon);
        } else {
            icon.setImageResource(visiterBean.getGender() == 1 ? R.drawable.ic_photo_moren_man_circle : R.drawable.ic_photo_moren_woman_circle);
        }
        profile_name.setText(visiterBean.getNickName());
        // Member flag 1 shows the VIP badge; any other value hides it.
        if (visiterBean.getMemberFlag() == 1) {
            vip_icon.setVisibility(View.VISIBLE);
        } else {
            vip_icon.setVisibility(View.GONE);
        }

        // Types other than 5 show gender and age, with gender 1 giving the male icon and blue text
        // and any other value the female set.
        if (type != 5) {
            if (visiterBean.getGender() == 1) {
                iv_age.setImageResource(R.drawable.ic_home_sex_man);
                profile_age.setTextColor(mContext.getResources().getColor(R.color.blue_color));
            } else {
                iv_age.setImageResource(R.drawable.ic_home_sex_female);
                profile_age.setTextColor(mContext.getResources().getColor(R.color.text_filter_five_color));
            }

            // With a null birthday, the age text is cleared.
            if (!ValidatesUtil.isNull(visiterBean.getBirthday())) {
                profile_age.setText("" + DateUtils.getAge(DateUtils.parseDate(DateUtils.formatDate(visiterBean.getBirthday()), "yy-MM-dd")));
            } else {
                profile_age.setText("");
            }

            // Levels 0 to 8 choose the badge and other values keep the previous image; level 0
            // then hides the badge.
            switch (visiterBean.getLevel()) {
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

            if (visiterBean.getLevel() == 0) {
                profile_level.setVisibility(View.GONE);
            } else {
                profile_level.setVisibility(View.VISIBLE);
            }
        } else {
            // Type 5 hides the level badge, gender icon and age.
            profile_level.setVisibility(View.GONE);
            iv_age.setVisibility(View.GONE);
            profile_age.setVisibility(View.GONE);
        }

        if (type != 1) {
            if (type == 4) {
                tv_time.setVisibility(View.GONE);
            } else if (type == 5) {
                tv_time.setVisibility(View.VISIBLE);
                // Example: a pin of 1024 shows as ID:1024.
                tv_time.setText("ID:" + visiterBean.getUserPin());
            } else {
                // With a null last-use time, the time view is hidden.
                if (!ValidatesUtil.isNull(visiterBean.getLastUseTime())) {
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText(TimeUtil.changeTime(visiterBean.getLastUseTime()));
                } else {
                    tv_time.setVisibility(View.GONE);
                }
            }

            // An empty intro hides the description line.
            if (ValidatesUtil.isEmpty(visiterBean.getIntro())) {
                tv_desc.setVisibility(View.GONE);
            } else {
                tv_desc.setText(visiterBean.getIntro());
                tv_desc.setVisibility(View.VISIBLE);
            }

            if (type == 5) {
                btn_img.setVisibility(View.GONE);
            } else {
                btn_img.setVisibility(View.VISIBLE);
                // setOnClickListener makes a view clickable even when given null, so
                // setClickable(false) must come after it to leave the already-followed and
                // together_focus icons unresponsive.
                btn_img.setOnClickListener(null);
                btn_img.setClickable(false);

                // Relation 1 shows the already-followed icon, 2 or 0 the follow icon, and 3 the
                // together_focus icon; other values leave the previous image.
                if (visiterBean.getRelationType() == 1) {
                    btn_img.setImageResource(R.drawable.ic_friends_already_focus);
                } else {
                    if (visiterBean.getRelationType() == 2 || visiterBean.getRelationType() == 0) {
                        btn_img.setImageResource(R.drawable.ic_friends_to_focus);
                        // Only relations 2 and 0 set a follow listener. Any earlier listener is
                        // cleared on each bind before this.
                        btn_img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callBack.onFocusClickLisener(visiterBean);
                            }
                        });
                    } else {
                        if (visiterBean.getRelationType() == 3) {
                            btn_img.setImageResource(R.drawable.ic_friends_together_focus);
                        }
                    }
                }
            }
        }

        // Row taps forward the bean to onItemClickLisener whatever the type.
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onItemClickLisener(visiterBean);
            }
        });
        // A long press sends the same callback as the follow button. Returning true consumes it, so
        // lifting the finger does not also run the item-click callback.
        rl_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callBack.onFocusClickLisener(visiterBean);
                return true;
            }
        });
    }
}
