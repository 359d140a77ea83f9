/*
 * Renders a single header row for a vlayout DelegateAdapter from one UserBasicInfo: nickname,
 * credit, avatar, VIP and level badges, age and sex, three verification states, red-dot markers
 * and friend, follow and fan counts. onCreateViewHolder inflates the layout, and HeaderViewHolder
 * binds its views through ButterKnife. onBindViewHolder fills those views and then attaches a
 * click listener to each tappable area, forwarding to the OnClickCallBack given to the
 * constructor. Binding also stores the three verification states in adapter fields that the
 * certify, video and car click handlers read later. It posts a HongdianBean on the default
 * EventBus to say whether any sign, task or recommend red dot is showing.
 */
package com.gardabex.hobby.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.minevan.base.utils.TimeUtil;
import com.qiyukf.unicorn.api.Unicorn;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.HongdianBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class NewHomeFiveHeaderAdapter extends DelegateAdapter.Adapter<NewHomeFiveHeaderAdapter.HeaderViewHolder> {
    private Context mContext;
    /**
     * Set only in the constructor. Every bind and every click handler reads it, so it must hold
     * the data to display.
     */
    private UserBasicInfo userBasicInfo;
    /**
     * The three flags hold 0 for status 0, 1 for status 1, and 2 for any other status. They start
     * at 1, so a click before a bind with data reports the verified state.
     */
    private int identifyBtnFlag = 1;
    private int videoBtnFlag = 1;
    private int carBtnFlag = 1;

    public NewHomeFiveHeaderAdapter(Context mContext, UserBasicInfo userBasicInfo, OnClickCallBack listener) {
        this.mContext = mContext;
        this.userBasicInfo = userBasicInfo;
        this.m_lisener = listener;
    }

    /**
     * A LinearLayoutHelper lays this adapter's single item out as one full-width row.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the view correct layout params
        // while leaving attachment to RecyclerView.
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_homefive_header_new, parent, false);
        return new HeaderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        // If ValidatesUtil.isNull reports no info, this whole block is skipped and the views keep
        // whatever they showed before. The listeners below are still attached either way.
        if (!ValidatesUtil.isNull(userBasicInfo)) {
            holder.tvPersonNike.setText(userBasicInfo.getNickName());
            int credit = userBasicInfo.getIntegral();
            holder.tv_credit.setVisibility(View.VISIBLE);
            holder.tv_credit.setText("信用度 " + credit);
            // With an icon, gender 0 loads it over the woman placeholder and gender 1 over the man
            // placeholder; any other gender loads nothing here. Without an icon, the block below
            // loads a default picture instead, using the man picture only when gender is 1.
            if (userBasicInfo.getGender() == 0) {
                if (!ValidatesUtil.isEmpty(userBasicInfo.getUserIcon()))
                    Glide.with(mContext).load(userBasicInfo.getUserIcon()).placeholder(R.drawable.ic_photo_moren_woman).centerCrop()
                            .into(holder.civTrendHead);
            } else if (userBasicInfo.getGender() == 1) {
                //设置男头像
                if (!ValidatesUtil.isEmpty(userBasicInfo.getUserIcon()))
                    Glide.with(mContext).load(userBasicInfo.getUserIcon()).placeholder(R.drawable.ic_photo_moren_man).centerCrop()
                            .into(holder.civTrendHead);
            }
            //没有则添加默认的图
            if (ValidatesUtil.isEmpty(userBasicInfo.getUserIcon())) {
                //按性别设置默认头像
                Glide.with(mContext).load(userBasicInfo.getGender() == 1 ? R.drawable.ic_photo_moren_man : R.drawable.ic_photo_moren_woman).centerCrop()
                        .into(holder.civTrendHead);
            }

            //设置vip
            if (userBasicInfo.getMemberFlag() != null && userBasicInfo.getMemberFlag().intValue() == 1) {
                // Checking memberFlag for null first avoids an unboxing NullPointerException; only
                // a value of exactly 1 shows the VIP icon.
                holder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                holder.vipIcon.setVisibility(View.GONE);
            }

            //设置年龄和性别
            holder.ivPersonSex.setImageResource(userBasicInfo.getGender() == 1 ? R.drawable.gender_male32_32_white : R.drawable.gender_female32_32_white);
            // Prefixing an empty string makes the argument a String, so setText never treats a
            // numeric age as a resource id.
            holder.tvPersonAge.setText("" + TimeUtil.getAgeFromBirthTime(userBasicInfo.getBirthday()));

            // The badge background follows the same rule as the sex icon above: gender 1 gets the
            // male styling, and every other value gets the female styling.
            holder.ll_age_sex.setBackgroundResource(userBasicInfo.getGender() == 1 ? R.drawable.bg_age_sex_male : R.drawable.bg_age_sex_female);
            //设置视频认证状态
            if (userBasicInfo.getVideoAuthStatus() == 0) {
                holder.tvVideo.setText("未认证");
                videoBtnFlag = 0;
            } else if (userBasicInfo.getVideoAuthStatus() == 1) {
                holder.tvVideo.setText("已认证");
                videoBtnFlag = 1;
            } else {
                videoBtnFlag = 2;
                holder.tvVideo.setText("审核中");
            }
            //设置实名认证状态
            if (userBasicInfo.getIdentityAuthStatus() == 0) {
                holder.tvCertify.setText("未认证");
                identifyBtnFlag = 0;
            } else if (userBasicInfo.getIdentityAuthStatus() == 1) {
                holder.tvCertify.setText("已认证");
                identifyBtnFlag = 1;
            } else {
                holder.tvCertify.setText("审核中");
                identifyBtnFlag = 2;
            }
            //设置车认证状态

            if (userBasicInfo.getCarAuthStatus() == 0) {
                holder.tvCar.setText("未认证");
                carBtnFlag = 0;
            } else if (userBasicInfo.getCarAuthStatus() == 1) {
                holder.tvCar.setText("已认证");
                carBtnFlag = 1;
            } else {
                holder.tvCar.setText("审核中");
                carBtnFlag = 2;
            }
            // A null level is treated as 0. Levels outside 0 to 8 match no case, so the icon keeps
            // the image from an earlier bind or the layout.
            int level = userBasicInfo.getLevel() == null ? 0 : userBasicInfo.getLevel();
            switch (level) {
                case 0:
                    holder.level.setImageResource(R.drawable.v_0);
                    break;
                case 1:
                    holder.level.setImageResource(R.drawable.v_1);
                    break;
                case 2:
                    holder.level.setImageResource(R.drawable.v_2);
                    break;
                case 3:
                    holder.level.setImageResource(R.drawable.v_3);
                    break;
                case 4:
                    holder.level.setImageResource(R.drawable.v_4);
                    break;
                case 5:
                    holder.level.setImageResource(R.drawable.v_5);
                    break;
                case 6:
                    holder.level.setImageResource(R.drawable.v_6);
                    break;
                case 7:
                    holder.level.setImageResource(R.drawable.v_7);
                    break;
                case 8:
                    holder.level.setImageResource(R.drawable.v_8);
                    break;

            }
            // Only a non-null level equal to 0 hides the icon. A null level becomes 0 in the
            // switch above, which sets the v_0 image, but this check does not match, so that image
            // stays visible.
            if (userBasicInfo.getLevel() != null && userBasicInfo.getLevel().intValue() == 0) {
                holder.level.setVisibility(View.GONE);
            } else {
                holder.level.setVisibility(View.VISIBLE);
            }
            if (userBasicInfo.isPastVisit()) {
                holder.recommand_tv.setVisibility(View.VISIBLE);
            } else {
                holder.recommand_tv.setVisibility(View.GONE);
            }
            if (userBasicInfo.isSignStatus()) {
                holder.sign_tv.setVisibility(View.VISIBLE);
            } else {
                holder.sign_tv.setVisibility(View.GONE);
            }
            if (userBasicInfo.isTaskStatus()) {
                holder.task_tv.setVisibility(View.VISIBLE);
            } else {
                holder.task_tv.setVisibility(View.GONE);
            }
            // The settings red dot appears when the Unicorn API reports at least one unread
            // message.
            int count = Unicorn.getUnreadCount();
            if (count > 0) {
                holder.set_tv.setVisibility(View.VISIBLE);
            } else {
                holder.set_tv.setVisibility(View.GONE);
            }
            // The event is true when any of the recommend, sign or task dots is shown. For
            // example, with only isTaskStatus true it posts true. The settings dot driven by the
            // unread count is not part of this check.
            if (!userBasicInfo.isPastVisit() && !userBasicInfo.isSignStatus() && !userBasicInfo.isTaskStatus()) {
                EventBus.getDefault().post(new HongdianBean(false));
            } else {
                EventBus.getDefault().post(new HongdianBean(true));
            }

            // Counts above 999 are capped. For example, 1000 shows "999+", while 999 shows "999".
            holder.friendsCount.setText(userBasicInfo.getFriendCount() > 999 ? "999+" : "" + userBasicInfo.getFriendCount());
            holder.fensiCount.setText(userBasicInfo.getFanCount() > 999 ? "999+" : "" + userBasicInfo.getFanCount());
            holder.focusCount.setText(userBasicInfo.getFollowCount() > 999 ? "999+" : "" + userBasicInfo.getFollowCount());

        }
        //自己的动态
        holder.rl_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_lisener.onMeClickLisener();
            }
        });

        //每日签到
        holder.ll_day_qiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_lisener.onSignClickLisener();
            }
        });
        //每日任务
        holder.ll_day_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_lisener.onTaskClickLisener();
            }
        });
        //账户
        holder.ll_person_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_lisener.onAccountClickLisener();
            }
        });
        //我的活动
        holder.ll_person_activity_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_lisener.onActivityClickLisener();
            }
        });
        //好友
        holder.ll_person_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_lisener.onFriendsClickLisener();
            }
        });
        //关注
        holder.ll_person_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_lisener.onFocusClickLisener();
            }
        });
        //粉丝
        holder.ll_person_fensi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_lisener.onFensiClickLisener();
            }
        });
        //觅伴VIP
        holder.ll_person_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_lisener.onMemberClickLisener();
            }
        });
        //访客
        holder.ll_person_visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the visitor percent, or an empty string when there is no user info.
                if (userBasicInfo != null)
                    m_lisener.onVisitClickLisener(userBasicInfo.getPercent());
                else
                    m_lisener.onVisitClickLisener("");
            }
        });
        //新人推荐
        holder.ll_recommand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_lisener.onRecommandClickLisener();
            }
        });
        //设置
        holder.ll_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_lisener.onSetttingsClickLisener();
            }
        });
        //信用度
        holder.tv_credit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current integral, or -1 when there is no user info, so the receiver
                // can tell the two apart.
                if (userBasicInfo != null)
                    m_lisener.onCreditClickLisener(userBasicInfo.getIntegral());
                else
                    m_lisener.onCreditClickLisener(-1);
            }
        });

        //认证
        holder.ll_person_certify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the identity status as 0, 1 or 2, as recorded by the most recent bind.
                m_lisener.onIdentifyClickLisener(identifyBtnFlag);
            }
        });
        //视频
        holder.ll_person_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_lisener.onVideoClickLisener(videoBtnFlag);
            }
        });
        //车认证
        holder.ll_person_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_lisener.onCarClickLisener(carBtnFlag);
            }
        });
    }

    /**
     * The adapter always supplies exactly one row, the header, whatever the data.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * The fields are package-private so the binding class in this package can assign and clear
     * them directly.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_trend_head)
        CircleImageView civTrendHead;
        @BindView(R.id.vip_icon)
        ImageView vipIcon;
        @BindView(R.id.tv_person_nike)
        TextView tvPersonNike;
        @BindView(R.id.level)
        ImageView level;
        @BindView(R.id.iv_home_sex)
        ImageView ivPersonSex;
        @BindView(R.id.tv_home_age)
        TextView tvPersonAge;
        @BindView(R.id.ll_age_sex)
        LinearLayout ll_age_sex;
        @BindView(R.id.tvCertify)
        TextView tvCertify;
        @BindView(R.id.tvVideo)
        TextView tvVideo;
        @BindView(R.id.tvCar)
        TextView tvCar;
        @BindView(R.id.recommand_tv)
        TextView recommand_tv;
        @BindView(R.id.sign_tv)
        TextView sign_tv;
        @BindView(R.id.task_tv)
        TextView task_tv;
        @BindView(R.id.set_tv)
        TextView set_tv;
        @BindView(R.id.tv_credit)
        TextView tv_credit;
        @BindView(R.id.friendsCount)
        TextView friendsCount;
        @BindView(R.id.focusCount)
        TextView focusCount;
        @BindView(R.id.fensiCount)
        TextView fensiCount;

        @BindView(R.id.rl_header)
        RelativeLayout rl_header;
        @BindView(R.id.rl_me)
        RelativeLayout rl_me;
        @BindView(R.id.ll_person_activity_manager)
        LinearLayout ll_person_activity_manager;
        @BindView(R.id.ll_person_account)
        LinearLayout ll_person_account;
        @BindView(R.id.ll_person_vip)
        LinearLayout ll_person_vip;
        @BindView(R.id.ll_person_visit)
        LinearLayout ll_person_visit;
        @BindView(R.id.ll_person_friends)
        LinearLayout ll_person_friends;
        @BindView(R.id.ll_person_focus)
        LinearLayout ll_person_focus;
        @BindView(R.id.ll_person_fensi)
        LinearLayout ll_person_fensi;
        @BindView(R.id.ll_recommand)
        LinearLayout ll_recommand;
        @BindView(R.id.ll_day_qiandao)
        LinearLayout ll_day_qiandao;
        @BindView(R.id.ll_day_task)
        LinearLayout ll_day_task;
        @BindView(R.id.ll_settings)
        LinearLayout ll_settings;
        @BindView(R.id.ll_person_certify)
        LinearLayout ll_person_certify;
        @BindView(R.id.ll_person_video)
        LinearLayout ll_person_video;
        @BindView(R.id.ll_person_car)
        LinearLayout ll_person_car;


        HeaderViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the binding class for this holder and fills every @BindView
            // field from view. It throws if a required view is missing.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives one call for each tappable area of the header. The hosting screen supplies it and
     * decides what each tap opens.
     */
    public interface OnClickCallBack {
        void onMeClickLisener();//自己
        void onActivityClickLisener();//我的活动
        void onAccountClickLisener();//账号
        void onMemberClickLisener();//MEMBER
        void onVisitClickLisener(String percent);//guest
        void onFriendsClickLisener();//好友
        void onFocusClickLisener();//关注
        void onFensiClickLisener();//粉丝
        void onRecommandClickLisener();//新人推荐
        void onSignClickLisener();//每日签到
        void onTaskClickLisener();//每日任务
        void onSetttingsClickLisener();//设置
        /**
         * Each of the three verification callbacks receives 0 for unverified, 1 for verified, or 2
         * for any other status.
         */
        void onIdentifyClickLisener(int flag);//身份认证
        void onVideoClickLisener(int flag);//视频认证
        void onCarClickLisener(int flag);//车认证
        /**
         * Receives the user's integral, or -1 when the adapter had no user info at click time.
         */
        void onCreditClickLisener(int integral);//信用度
    }

    /**
     * Assigned in the constructor and called without a null check, so it must be non-null before
     * any header area is clicked.
     */
    private OnClickCallBack m_lisener;
}
