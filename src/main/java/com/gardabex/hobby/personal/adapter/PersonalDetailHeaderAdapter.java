/*
 * Supplies the single top row of a user's profile page as one section of a vlayout
 * DelegateAdapter, filled from the one ResponsePersonalDetailBean given at construction.
 * onCreateViewHolder inflates the header layout, and HeaderViewHolder binds its views through
 * ButterKnife. onBindViewHolder then maps each bean field to text, a drawable or a visibility,
 * falling back to "未知" or a hidden view when a field is empty. Taps on the cover and on the follow
 * icon go to the OnItemClickCallBack, which owns playback and follow actions.
 */
package com.gardabex.hobby.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.minevan.base.utils.TimeUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;
import com.gardabex.hobby.utils.ValidatesUtil;

/**
 * 用户详情头
 */

public class PersonalDetailHeaderAdapter extends DelegateAdapter.Adapter<PersonalDetailHeaderAdapter.HeaderViewHolder> {
    /**
     * Used both to inflate the row and as the Glide request context.
     */
    private Context mContext;
    /**
     * The bean is held by reference and read afresh on every bind, so changes the caller makes to
     * it appear once the row is rebound.
     */
    private ResponsePersonalDetailBean mBean;
    private OnItemClickCallBack callBack;

    /**
     * Receives the row's two taps: the whole bean for a follow tap, and the cover path for a play
     * tap.
     */
    public interface OnItemClickCallBack {
        void onFocusClickLisener(ResponsePersonalDetailBean bean);

        void onPlayClickLisener(String path);
    }

    public PersonalDetailHeaderAdapter(Context context, ResponsePersonalDetailBean bean, OnItemClickCallBack callBack) {
        mContext = context;
        mBean = bean;
        this.callBack = callBack;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One item laid out linearly, since getItemCount is always 1.
        return new LinearLayoutHelper();
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vHeaderOne = LayoutInflater.from(mContext).inflate(R.layout.item_personal_detail_header_one, parent, false);
        return new HeaderViewHolder(vHeaderOne);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        // The listener is attached on every bind, even when the cover view is hidden below, and it
        // reads mBean.cover at tap time.
        holder.iv_personal_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onPlayClickLisener(mBean.cover);
            }
        });

        // Clearing the text for an empty intro keeps a recycled row from showing an earlier value.
        if (ValidatesUtil.isEmpty(mBean.intro)) {
            holder.tv_personal_context.setText("");
        } else {
            holder.tv_personal_context.setText(mBean.intro);
        }

        // Only the exact string "1" picks the male badge and placeholder; any other gender,
        // including null, takes the female branch. Both branches load userIcon as the background,
        // first showing a 40% size thumbnail, and cache the cropped result on disk.
        if ("1".equals(mBean.gender)) {//男生
            holder.rlPersonalSex.setBackgroundResource(R.drawable.ic_personal_sex_man);
            Glide.with(mContext).load(mBean.userIcon).placeholder(R.drawable.ic_photo_moren_man)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT).thumbnail(0.4f).centerCrop().into(holder.ivPersonalDetailBg);
        } else {//女生
            holder.rlPersonalSex.setBackgroundResource(R.drawable.ic_personal_sex_female);
            Glide.with(mContext).load(mBean.userIcon).placeholder(R.drawable.ic_photo_moren_woman)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT).thumbnail(0.4f).centerCrop().into(holder.ivPersonalDetailBg);
        }
        // Age is derived from birthday by TimeUtil.getAgeFromBirthTime and shown as plain digits.
        if (!TextUtils.isEmpty("" + mBean.birthday)) {//年龄
            holder.tvPersonalAge.setText("" + TimeUtil.getAgeFromBirthTime(mBean.birthday));
        } else {
            holder.tvPersonalAge.setText("未知");
        }
        if (!TextUtils.isEmpty(mBean.constellation)) {//星座
            holder.tvPersonalConstellation.setText(mBean.constellation);
        } else {
            holder.tvPersonalConstellation.setText("未知");
        }

        // An empty distance shows hidden (隐身). Otherwise the distance is shown only when the
        // bean's city appears in the stored current city; when it does not, the bean's city name
        // is shown instead.
        if (!TextUtils.isEmpty(mBean.distance)) {//距离 隐身
            // A null mBean.city never matches, and an empty city matches every stored
            // city.
            if (mBean.city != null && HobbySharedPreferences.getKeyGaodeCity().contains(mBean.city)) {
                //如果用户的城市和当前用户的城市一样 则显示媚距离
                if (mBean.distance.equals("0.00")) {
                    // Exactly "0.00" reads as nearby. A value such as "3.20" becomes "3.20km", and
                    // any value containing a minus sign is shown as hidden.
                    holder.tvPersonalDistance.setText("附近");
                } else if (mBean.distance.contains("-")) {
                    holder.tvPersonalDistance.setText("隐身");
                }else {
                    holder.tvPersonalDistance.setText(mBean.distance + "km");
                }
            } else {
                //显示城市
                holder.tvPersonalDistance.setText(mBean.city);
            }
        } else {
            holder.tvPersonalDistance.setText("隐身");
        }
        if (!TextUtils.isEmpty(mBean.lastUseTime)) {//上线时间
            // lastUseTime must be a decimal long, because text such as "abc" throws
            // NumberFormatException here. TimeUtil.changeTime turns the number into display text.
            holder.tvPersonalTime.setText(TimeUtil.changeTime(Long.parseLong(mBean.lastUseTime)));
        } else {
            holder.tvPersonalTime.setText("未知");
        }
        if (!TextUtils.isEmpty(mBean.fansCount)) {//粉丝
            // For example, fansCount "25" gives "粉丝 25", and an empty count shows "粉丝 0".
            holder.tvPersonalFollowCount.setText(String.format("粉丝 %s", mBean.fansCount));
        } else {
            holder.tvPersonalFollowCount.setText(String.format("粉丝 %s", "0"));
        }
        // The tap listener is set only when followFlag is non-empty. "1" means followed; any other
        // value shows the follow icon.
        if (!TextUtils.isEmpty(mBean.followFlag)) {//是否关注
            if ("1".equals(mBean.followFlag)) {
                holder.ivPersonalIsfollow.setImageResource(R.drawable.ic_personal_followed);
            } else {
                holder.ivPersonalIsfollow.setImageResource(R.drawable.ic_personal_follow);
            }

            holder.ivPersonalIsfollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole bean goes to the caller, which decides what a follow tap does.
                    callBack.onFocusClickLisener(mBean);
                }
            });
        } else {
            holder.ivPersonalIsfollow.setImageResource(R.drawable.ic_personal_follow);
        }
        if (!TextUtils.isEmpty(mBean.identityAuthStatus)) {//身份证
            if ("1".equals(mBean.identityAuthStatus)) {
                // Each badge shows its text only for status "1"; any other status, or an empty
                // one, hides the view.
                holder.tvPersonalIdentity.setText("身份已认证");
            } else {
                holder.tvPersonalIdentity.setVisibility(View.GONE);
            }
        } else {
            holder.tvPersonalIdentity.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mBean.videoAuthStatus)) {//视频
            if ("1".equals(mBean.videoAuthStatus)) {
                holder.tvPersonalVedio.setText("视频已认证");
                // The cover, which starts the play callback, is revealed only for video-verified
                // users with a non-empty cover path.
                if (!ValidatesUtil.isEmpty(mBean.cover)) {
                    holder.iv_personal_cover.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tvPersonalVedio.setVisibility(View.GONE);
                holder.iv_personal_cover.setVisibility(View.GONE);
            }
        } else {
            holder.tvPersonalVedio.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mBean.carAuthStatus)) {//车辆认证
            if ("1".equals(mBean.carAuthStatus)) {
                holder.tvPersonalCar.setText("车辆已认证");
            } else {
                holder.tvPersonalCar.setVisibility(View.GONE);
            }
        } else {
            holder.tvPersonalCar.setVisibility(View.GONE);
        }

        // Levels 0 to 8 pick drawables v_0 to v_8; any other level leaves the image unchanged.
        switch (mBean.level) {
            case 0:
                holder.profile_level.setImageResource(R.drawable.v_0);
                break;
            case 1:
                holder.profile_level.setImageResource(R.drawable.v_1);
                break;
            case 2:
                holder.profile_level.setImageResource(R.drawable.v_2);
                break;
            case 3:
                holder.profile_level.setImageResource(R.drawable.v_3);
                break;
            case 4:
                holder.profile_level.setImageResource(R.drawable.v_4);
                break;
            case 5:
                holder.profile_level.setImageResource(R.drawable.v_5);
                break;
            case 6:
                holder.profile_level.setImageResource(R.drawable.v_6);
                break;
            case 7:
                holder.profile_level.setImageResource(R.drawable.v_7);
                break;
            case 8:
                holder.profile_level.setImageResource(R.drawable.v_8);
                break;
            default:
                break;
        }

        // Level 0 hides the badge, so v_0 is set but never seen. Level 5, for example, shows v_5.
        if (mBean.level == 0) {
            holder.profile_level.setVisibility(View.GONE);
        } else {
            holder.profile_level.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The header is always exactly one row.
        return 1;
    }

    /**
     * The constructor's ButterKnife.bind call fills these fields through the matching ViewBinding
     * class, so they must not be read before it runs.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_personal_detail_bg)
        ImageView ivPersonalDetailBg;
        @BindView(R.id.rl_personal_sex)
        RelativeLayout rlPersonalSex;
        @BindView(R.id.tv_personal_age_one)
        TextView tvPersonalAge;
        @BindView(R.id.tv_personal_constellation)
        TextView tvPersonalConstellation;//星座
        @BindView(R.id.tv_personal_distance)
        TextView tvPersonalDistance;//距离
        @BindView(R.id.tv_personal_time)
        TextView tvPersonalTime;//在线时间
        @BindView(R.id.tv_personal_identity)
        TextView tvPersonalIdentity;//身份
        @BindView(R.id.tv_personal_vedio)
        TextView tvPersonalVedio;//视频
        @BindView(R.id.tv_personal_car)
        TextView tvPersonalCar;//车
        @BindView(R.id.tv_personal_follow_count)
        TextView tvPersonalFollowCount;//关注
        @BindView(R.id.iv_personal_isfollow)
        ImageView ivPersonalIsfollow;
        @BindView(R.id.iv_personal_cover)
        ImageView iv_personal_cover;
        @BindView(R.id.tv_personal_context)
        TextView tv_personal_context; //签名
        @BindView(R.id.profile_level)
        ImageView profile_level;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
