/*
 * Shows one header row with the user's profile summary inside a vlayout DelegateAdapter, and
 * forwards taps on its sections to a caller-supplied callback. The constructor keeps a context, a
 * UserBasicInfo and the OnClickCallBack. onCreateViewHolder inflates the header layout into a
 * HeaderViewHolder whose fields ButterKnife fills. onBindViewHolder copies the user fields into
 * those views, sets badge visibility, posts a HongdianBean event and attaches one listener per
 * section. No setter for the user data appears in the class, so the header content comes from the
 * object given at construction.
 */
package com.gardabex.hobby.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.qiyukf.unicorn.api.Unicorn;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.HongdianBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.utils.DateUtils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.videoeditor.utils.DensityUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 第5个tab适配器头部
 */

public class HomeFiveHeaderAdapter extends DelegateAdapter.Adapter<HomeFiveHeaderAdapter.HeaderViewHolder> {
    private Context mContext;
    /**
     * User data read on every bind and again in two click handlers. When
     * ValidatesUtil.isNull(userBasicInfo) is true, binding stops early: the header keeps its
     * inflated defaults and no listeners are attached.
     */
    private UserBasicInfo userBasicInfo;
    /**
     * Receiver for every tap; it must be non-null. Each listener calls it directly, so a null
     * callback makes the first tap throw NullPointerException.
     */
    private OnClickCallBack m_lisener;
    /**
     * One method per clickable section of the header. Only the visit and credit entries carry
     * data: the percent string and the integral value, both read at the moment of the tap.
     */
    public interface OnClickCallBack{
         void onMeClickLisener();
         void onMoodClickLisener();
         void onVisitClickLisener(String percent);
         void onGalleryClickLisener();
         void onRecommandClickLisener();
         void onSetttingsClickLisener();
         void onSignClickLisener();
         void onTaskClickLisener();
         void onAccountClickLisener();
         void onActivityClickLisener();
         void onFriendsClickLisener();
         void onFocusClickLisener();
         void onFensiClickLisener();
         void onMemberClickLisener();
        void onCreditClickLisener(int credit);
    }
    public HomeFiveHeaderAdapter(Context mContext,UserBasicInfo userBasicInfo,OnClickCallBack onClickCallBack) {
        this.mContext = mContext;
        this.userBasicInfo = userBasicInfo;
        this.m_lisener=onClickCallBack;
    }

    /**
     * DelegateAdapter gives each sub-adapter its own layout helper. A LinearLayoutHelper places
     * this single item as a plain vertical row.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets the parent's layout params apply, while RecyclerView
        // itself adds the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_homefive_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        // All profile text, icons and colours below are set only when ValidatesUtil.isNull reports
        // the user as present.
        if (!ValidatesUtil.isNull(userBasicInfo)) {
            holder.tvPersonNike.setText(userBasicInfo.getNickName());
            userBasicInfo.getPercent();
            int credit=userBasicInfo.getIntegral();
                // The credit line is made visible for every present user, e.g. integral 80 shows
                // the label followed by 80. The same value is read again when tv_credit is tapped.
                holder.tv_credit.setVisibility(View.VISIBLE);
                holder.tv_credit.setText("信用度："+credit);

            //用户性别   1代表男 0代表女
            if (userBasicInfo.getGender() == 0) {
                // Gender 0 and 1 pick the woman or man placeholder and the matching sex drawable
                // on the age text; any other code sets neither. In each branch a remote icon is
                // loaded only when one is set, and the placeholder covers the wait.
                if (!ValidatesUtil.isEmpty(userBasicInfo.getUserIcon())) {
                    Glide.with(mContext)
                            .load(userBasicInfo.getUserIcon())
                            .placeholder(R.drawable.ic_photo_moren_woman)
                            .centerCrop()
                            .into(holder.civTrendHead);
                }
                holder.tvPersonAge.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_home_sex_female), null, null, null);
            } else if (userBasicInfo.getGender() == 1) {
                if (!ValidatesUtil.isEmpty(userBasicInfo.getUserIcon())) {
                    Glide.with(mContext)
                            .load(userBasicInfo.getUserIcon())
                            .placeholder(R.drawable.ic_photo_moren_man)
                            .centerCrop()
                            .into(holder.civTrendHead);
                }
                holder.tvPersonAge.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_home_sex_man), null, null, null);
            }

            // With no icon URL the avatar shows the default drawable directly. Gender 1 gives the
            // man image, and every other value, including 0 and unknown codes, gives the woman
            // image.
            if (ValidatesUtil.isEmpty(userBasicInfo.getUserIcon())) {
                Glide.with(mContext)
                        .load(userBasicInfo.getGender() == 1 ? R.drawable.ic_photo_moren_man : R.drawable.ic_photo_moren_woman)
                        .centerCrop()
                        .into(holder.civTrendHead);
            }

            // The birthday is formatted, parsed back with the pattern yy-MM-dd and passed to
            // DateUtils.getAge. The number is turned into text by concatenating an empty string.
            holder.tvPersonAge.setText((DateUtils.getAge(DateUtils.parseDate(DateUtils.formatDate(userBasicInfo.getBirthday()), "yy-MM-dd")) + "")
            );


            // getMemberFlag returns a nullable value; null or anything other than 1 hides vipIcon.
            if (userBasicInfo.getMemberFlag() != null && userBasicInfo.getMemberFlag() == 1) {
                holder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                holder.vipIcon.setVisibility(View.GONE);
            }

            // The age text colour follows a simpler rule than the icons: 1 gives blue, and
            // anything else gives the other colour.
            if (userBasicInfo.getGender() == 1) {
                holder.tvPersonAge.setTextColor(mContext.getResources().getColor(R.color.blue_color));
            } else {
                holder.tvPersonAge.setTextColor(mContext.getResources().getColor(R.color.text_filter_five_color));
            }

            // Each of the three auth statuses maps 0 to the not-verified label, 1 to the verified
            // label and any other value to the under-review label.
            if (userBasicInfo.getVideoAuthStatus() == 0) {
                holder.tvPersonalVideo.setText("视频未认证");
            } else if (userBasicInfo.getVideoAuthStatus() == 1) {
                holder.tvPersonalVideo.setText("视频已认证");
            } else {
                holder.tvPersonalVideo.setText("视频审核中");
            }

            if (userBasicInfo.getIdentityAuthStatus() == 0) {
                holder.tvPersonalIdentity.setText("身份未认证");
            } else if (userBasicInfo.getIdentityAuthStatus() == 1) {
                holder.tvPersonalIdentity.setText("身份已认证");
            } else {
                holder.tvPersonalIdentity.setText("身份审核中");
            }

            if (userBasicInfo.getCarAuthStatus() == 0) {
                holder.tvPersonalCar.setText("车辆未认证");
            } else if (userBasicInfo.getCarAuthStatus() == 1) {
                // Only the verified car state changes layout. The text aligns left with 8 dp of
                // start padding, and car_icon is loaded when a URL is set. The other states leave
                // gravity, padding and car_icon as they were.
                holder.tvPersonalCar.setText("已认证");
                holder.tvPersonalCar.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                holder.tvPersonalCar.setPadding(DensityUtils.dp2px(mContext, 8), 0, 0, 0);
                if (!ValidatesUtil.isEmpty(userBasicInfo.getCarIcon())) {
                    Glide.with(mContext).load(userBasicInfo.getCarIcon())
                            .into(holder.car_icon);
                }
            } else {
                holder.tvPersonalCar.setText("车辆审核中");
            }
            holder.moodsCount.setText(userBasicInfo.getMoodCount() + " 条话题");

            // A null level counts as 0 when picking the icon. Levels 0 to 8 map to v_0 through
            // v_8, and any other value keeps the image already in the view.
            int levelIcon = userBasicInfo.getLevel() == null ? 0 : userBasicInfo.getLevel();
            switch (levelIcon) {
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
                default:
                    break;
            }

            // Visibility uses the raw value, so only an explicit 0 hides the badge. For example,
            // null gives icon v_0 shown VISIBLE, while 0 gives GONE.
            if (userBasicInfo.getLevel() != null && userBasicInfo.getLevel() == 0) {
                holder.level.setVisibility(View.GONE);
            } else {
                holder.level.setVisibility(View.VISIBLE);
            }

        }
        // Everything below needs userBasicInfo, so a missing user leaves badges, counts and
        // listeners untouched.
        if (ValidatesUtil.isNull(userBasicInfo)) {
            return;
        }
        // Each of the three flags shows its badge text when true and hides it when false. Both
        // states are set, so a rebound view never keeps an old badge.
        if (userBasicInfo.isPastVisit()) {
            holder.recommand_tv.setVisibility(View.VISIBLE);
        } else {
            holder.recommand_tv.setVisibility(View.GONE);
        }
        //是否完成签到
        if (userBasicInfo.isSignStatus()) {
            holder.sign_tv.setVisibility(View.VISIBLE);
        } else {
            holder.sign_tv.setVisibility(View.GONE);
        }
        //每日任务是否完成
        if (userBasicInfo.isTaskStatus()) {
            holder.task_tv.setVisibility(View.VISIBLE);
        } else {
            holder.task_tv.setVisibility(View.GONE);
        }

        // The settings badge depends on Unicorn.getUnreadCount() rather than on the user data, so
        // it changes only when this item is bound again.
        int unreadCount = Unicorn.getUnreadCount();
        if (unreadCount > 0) {
            holder.set_tv.setVisibility(View.VISIBLE);
        } else {
            holder.set_tv.setVisibility(View.GONE);
        }

        // One event per bind tells subscribers whether any of the three user flags is set. The
        // unread count behind set_tv is not part of it, so true requires pastVisit, sign or task
        // status.
        if (userBasicInfo.isPastVisit() || userBasicInfo.isSignStatus() || userBasicInfo.isTaskStatus()) {
            EventBus.getDefault().post(new HongdianBean(true));
        } else {
            EventBus.getDefault().post(new HongdianBean(false));
        }


        // The photo count is shown in full, while friend, fan and follow counts are capped: 999
        // prints as 999 and 1000 prints as 999+.
        holder.galleryCount.setText(userBasicInfo.getPhotoCount() + "张照片");
        holder.friendsCount.setText(userBasicInfo.getFriendCount() > 999 ? "999+" : userBasicInfo.getFriendCount() + "");
        holder.fensiCount.setText(userBasicInfo.getFanCount() > 999 ? "999+" : userBasicInfo.getFanCount() + "");
        holder.focusCount.setText(userBasicInfo.getFollowCount() > 999 ? "999+" : userBasicInfo.getFollowCount() + "");

        // Listeners are set anew on each bind, and every tap goes to the single m_lisener. No
        // position is checked because the adapter has only one item.
        holder.rl_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_lisener.onMeClickLisener();
            }
        });

        holder.ll_day_qiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_lisener.onSignClickLisener();
            }
        });

        holder.ll_day_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_lisener.onTaskClickLisener();
            }
        });

        holder.ll_person_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             m_lisener.onAccountClickLisener();
            }
        });
        holder.ll_person_activity_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_lisener.onActivityClickLisener();
            }
        });

        holder.ll_person_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_lisener.onFriendsClickLisener();
            }
        });
        holder.ll_person_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_lisener.onFocusClickLisener();
            }
        });
        holder.ll_person_fensi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_lisener.onFensiClickLisener();
            }
        });

        holder.ll_person_trends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_lisener.onMoodClickLisener();
            }
        });
        holder.ll_person_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_lisener.onMemberClickLisener();
            }
        });
        // The percent is read from userBasicInfo at tap time, not captured at bind time.
        holder.ll_person_visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_lisener.onVisitClickLisener(userBasicInfo.getPercent());
            }
        });

        holder.ll_person_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_lisener.onGalleryClickLisener();
            }
        });
        holder.ll_recommand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_lisener.onRecommandClickLisener();
            }
        });
        holder.ll_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_lisener.onSetttingsClickLisener();
            }
        });

        // Passes the current integral, the same number tv_credit showed when last bound.
        holder.tv_credit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_lisener.onCreditClickLisener(userBasicInfo.getIntegral());
            }
        });

    }

    /**
     * Always one row, so the header exists even when userBasicInfo is missing; in that case it
     * shows only the layout's own contents.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_trend_head)
        ImageView civTrendHead;
        @BindView(R.id.vip_icon)
        ImageView vipIcon;
        @BindView(R.id.tv_person_nike)
        TextView tvPersonNike;
        @BindView(R.id.level)
        ImageView level;
        @BindView(R.id.tv_person_age)
        TextView tvPersonAge;
        @BindView(R.id.tv_personal_identity)
        TextView tvPersonalIdentity;
        @BindView(R.id.tv_personal_video)
        TextView tvPersonalVideo;
        @BindView(R.id.tv_personal_car)
        TextView tvPersonalCar;
        @BindView(R.id.car_icon)
        ImageView car_icon;
        @BindView(R.id.moodsCount)
        TextView moodsCount;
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

        @BindView(R.id.galleryCount)
        TextView galleryCount;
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
        @BindView(R.id.ll_person_trends)
        LinearLayout ll_person_trends;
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
        @BindView(R.id.ll_person_album)
        LinearLayout ll_person_album;
        @BindView(R.id.ll_day_qiandao)
        LinearLayout ll_day_qiandao;
        @BindView(R.id.ll_day_task)
        LinearLayout ll_day_task;
        @BindView(R.id.ll_settings)
        LinearLayout ll_settings;


        /**
         * ButterKnife.bind finds the matching HeaderViewHolder_ViewBinding and runs its
         * constructor, which fills every annotated field and throws if an id is missing from the
         * layout. The returned Unbinder is not kept.
         */
        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
