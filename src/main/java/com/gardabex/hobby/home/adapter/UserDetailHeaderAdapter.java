/*
 * Fills the single header row of a user detail screen from one UserBasicInfo given at
 * construction. The row is a section for the vlayout DelegateAdapter, laid out by a
 * LinearLayoutHelper. onCreateViewHolder inflates adapter_user_detail_header and ButterKnife binds
 * its views into HeaderViewHolder. onBindViewHolder then sets the avatar background, level badge,
 * gender, age, signature, the three certification states, the protector row, profile fields,
 * hobbies grid and click listeners. Clicks go to the OnClickCallBack, except the protector row,
 * which starts ProtectorDetailActivity itself. The three certification flags are fields that
 * onBindViewHolder writes and the click listeners read when clicked.
 */
package com.gardabex.hobby.home.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.personal.activity.ProtectorDetailActivity;
import com.gardabex.hobby.personal.adapter.InformationHobbyAdapter;
import com.gardabex.hobby.personal.bean.ContributerBean;
import com.gardabex.hobby.utils.DateUtils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.videoeditor.utils.DensityUtils;

import miratro.widget.NoScrollGridView;

/**
 * 用户详情界面的HeaderAdapter
 */

public class UserDetailHeaderAdapter extends DelegateAdapter.Adapter<UserDetailHeaderAdapter.HeaderViewHolder> {

    /**
     * Used for inflating, Glide loads, resource colours, dp conversion and starting the protector
     * activity, so it must be a context that can start activities.
     */
    private Context mContext;
    /**
     * Set only in the constructor. Every bind and every click listener reads this one object, so
     * each bound row shows the same user.
     */
    private UserBasicInfo userBasicInfo;
    private OnClickCallBack callBack;
    /**
     * Identity certification state last written by onBindViewHolder: 0 when the status is 0, 1
     * when it is 1, 2 for any other status. The click listener reads it at click time, so it
     * reports the latest bind; before any bind it is 1.
     */
    private int identifyBtnFlag = 1;
    /**
     * Same scheme as identifyBtnFlag for the video status. Both vedioBtn and tv_video_tequan pass
     * it to the callback.
     */
    private int videoBtnFlag = 1;
    /**
     * Same scheme for the car status; carBtn's listener passes it on.
     */
    private int carBtnFlag = 1;

    /**
     * Takes the context, the user to show and the receiver of click events. callBack is called
     * without a null check when a view is clicked, so it must be non-null.
     */
    public UserDetailHeaderAdapter(Context mContext, UserBasicInfo userBasicInfo, OnClickCallBack callBack) {
        this.mContext = mContext;
        this.userBasicInfo = userBasicInfo;
        this.callBack = callBack;
    }

    /**
     * A linear helper makes vlayout place this section's item as a plain vertical list alongside
     * the other sections.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public UserDetailHeaderAdapter.HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so layout params come from parent while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_user_detail_header, parent, false);
        return new HeaderViewHolder(view);
    }

    /**
     * position is ignored because getItemCount returns 1; every value comes from userBasicInfo.
     */
    @Override
    public void onBindViewHolder(final HeaderViewHolder holder, int position) {
        // When ValidatesUtil.isNull reports the info as null, nothing is set, and the views keep
        // the layout's defaults or what an earlier bind left.
        if (!ValidatesUtil.isNull(userBasicInfo)) {
            //设置背景图
            if (!ValidatesUtil.isNull(userBasicInfo.getUserIcon())) {
                //设置背景图
                Glide.with(mContext).load(userBasicInfo.getUserIcon())
                        .placeholder(userBasicInfo.getGender() == 1 ? R.drawable.ic_photo_moren_man : R.drawable.ic_photo_moren_woman)
                        .centerCrop().into(holder.ivPersonalDetailBg);
                // The container background is cleared only after a user icon load is started, so
                // without an icon the layout's own background remains.
                holder.rlPersonalDetailBg.setBackground(null);
            }
            //认证视频封面
            holder.iv_personal_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads getCover at click time and passes it on unchecked. The cover view is
                    // hidden below for video status 0, and for status 1 it is shown only with a
                    // non-empty cover.
                    callBack.onPlayClickLisener(userBasicInfo.getCover());
                }
            });
            // 用户等级
            switch (userBasicInfo.getLevel()) {
                // Levels 0 to 8 pick drawables v_0 to v_8. Any other level, such as 9, matches no
                // case and leaves the previous image, and the check below still makes that badge
                // visible.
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

            }
            // Level 0 hides the badge even though case 0 set v_0 above; every other level,
            // including negative ones, shows it.
            if (userBasicInfo.getLevel() == 0) {
                holder.profile_level.setVisibility(View.GONE);
            } else {
                holder.profile_level.setVisibility(View.VISIBLE);
            }

            // Gender 1 and 0 choose the male and female sex backgrounds, and any other value
            // leaves the background unchanged. The avatar placeholder above instead treats every
            // gender except 1 as female.
            if (userBasicInfo.getGender() == 1) {
                holder.rlPersonalSex.setBackgroundResource(R.drawable.ic_personal_sex_man);
            } else if (userBasicInfo.getGender() == 0) {
                holder.rlPersonalSex.setBackgroundResource(R.drawable.ic_personal_sex_female);
            }
            //年龄
            if (!ValidatesUtil.isEmpty(userBasicInfo.getBirthday() + "")) {

                // The birthday is formatted with DateUtils.formatDate, parsed back with the
                // pattern yy-MM-dd and turned into an age by DateUtils.getAge. The age is appended
                // to an empty string to make the text.
                holder.tvPersonalAge.setText(DateUtils.getAge(DateUtils.parseDate(DateUtils.formatDate(userBasicInfo.getBirthday()), "yy-MM-dd")) + "");
            } else {
                holder.tvPersonalAge.setText("未知");
            }
            //星座
            holder.tvPersonalConstellation.setText(userBasicInfo.getConstellation());

            //个性签名
            if (!ValidatesUtil.isEmpty(userBasicInfo.getIntro())) {
                holder.tvPersonalContext.setText(userBasicInfo.getIntro());
            } else {
                holder.tvPersonalContext.setText("本宝宝暂时还没想好个性签名");
            }
            //身份认证
            if (userBasicInfo.getIdentityAuthStatus() == 0) {
                // Status 0 hides the short identity label, shows the hint text and the certify
                // icon, and sets the flag to 0, so a click passes 0 to onIdentifyClickLisener.
                holder.tvPersonalIdentity.setText("身份未认证");
                holder.tvPersonalIdentity.setVisibility(View.GONE);
                holder.tv_identify_certify_desc.setVisibility(View.VISIBLE);
                holder.tvIdentifyCertify.setText("身份未认证");
                holder.identifyBtn.setImageResource(R.drawable.ic_person_certify);
                identifyBtnFlag = 0;
            } else if (userBasicInfo.getIdentityAuthStatus() == 1) {
                holder.tvPersonalIdentity.setText("身份已认证");
                holder.tvIdentifyCertify.setText("身份已认证");
                holder.tv_identify_certify_desc.setVisibility(View.GONE);
                holder.identifyBtn.setImageResource(R.drawable.ic_person_checkout);
                identifyBtnFlag = 1;
            } else {
                // Any status other than 0 or 1, such as 2, is treated as under review: the button
                // is hidden and the flag becomes 2.
                holder.tvPersonalIdentity.setText("审核中");
                holder.tvIdentifyCertify.setText("身份审核中");
                holder.tv_identify_certify_desc.setVisibility(View.VISIBLE);
                holder.identifyBtn.setVisibility(View.GONE);
                identifyBtnFlag = 2;
            }
            //视频认证
            if (userBasicInfo.getVideoAuthStatus() == 0) {
                // The video branches follow the identity scheme. Status 0 also hides the cover
                // image, so its play listener cannot be reached.
                holder.tvPersonalVedio.setText("视频未认证");
                holder.tvPersonalVedio.setVisibility(View.GONE);
                holder.tv_video_certify_desc.setVisibility(View.VISIBLE);
                holder.tvVideoCertify.setText("视频未认证");
                holder.vedioBtn.setImageResource(R.drawable.ic_person_certify);
                videoBtnFlag = 0;
                holder.iv_personal_cover.setVisibility(View.GONE);
            } else if (userBasicInfo.getVideoAuthStatus() == 1) {
                holder.tvPersonalVedio.setText("视频已认证");
                holder.tvVideoCertify.setText("视频已认证");
                holder.tv_video_certify_desc.setVisibility(View.GONE);
                holder.vedioBtn.setImageResource(R.drawable.ic_person_checkout);
                videoBtnFlag = 1;
                // The cover is made visible only when a cover address exists, so a certified user
                // without one keeps whatever visibility the view already had.
                if (!ValidatesUtil.isEmpty(userBasicInfo.getCover())) {
                    holder.iv_personal_cover.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tvPersonalVedio.setText("审核中");
                holder.tvVideoCertify.setText("视频审核中");
                holder.vedioBtn.setVisibility(View.GONE);
                holder.tv_video_certify_desc.setVisibility(View.VISIBLE);
                videoBtnFlag = 2;
            }
// 车辆认证
            if (userBasicInfo.getCarAuthStatus() == 0) {
                // Car status follows the same scheme of 0, 1 and anything else. Status 0 and the
                // review case also hide car_icon.
                holder.tvPersonalCar.setText("车辆未认证");
                holder.tvPersonalCar.setVisibility(View.GONE);
                holder.tv_car_certify_desc.setVisibility(View.VISIBLE);
                holder.car_icon.setVisibility(View.GONE);
                holder.tvCarCertify.setText("车辆未认证");
                holder.carBtn.setImageResource(R.drawable.ic_person_certify);
                carBtnFlag = 0;
            } else if (userBasicInfo.getCarAuthStatus() == 1) {
                holder.tvPersonalCar.setText("已认证");

                // For status 1 the label is aligned left and centred vertically, and given a left
                // padding of 8 dp converted to pixels by DensityUtils.dp2px.
                holder.tvPersonalCar.setGravity(Gravity.LEFT | Gravity.CENTER);
                holder.tvPersonalCar.setPadding(DensityUtils.dp2px(mContext, 8.0F), 0, 0, 0);
                holder.tvCarCertify.setText("已认证");
                holder.tv_car_certify_desc.setVisibility(View.GONE);

                holder.carBtn.setImageResource(R.drawable.ic_person_checkout);
                // The car icon is loaded only when getCarIcon is non-empty; this branch does not
                // set its visibility.
                if (!ValidatesUtil.isEmpty(userBasicInfo.getCarIcon())) {
                    Glide.with(mContext).load(userBasicInfo.getCarIcon()).into(holder.car_icon);
                }
                carBtnFlag = 1;
            } else {
                holder.tvPersonalCar.setText("审核中");
                holder.car_icon.setVisibility(View.GONE);
                holder.tvCarCertify.setText("车辆审核中");

                holder.carBtn.setVisibility(View.GONE);
                holder.tv_car_certify_desc.setVisibility(View.VISIBLE);
                carBtnFlag = 2;
            }
            // The three listeners read the flag fields at click time rather than values captured
            // now, so they report the state from the most recent bind.
            holder.identifyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onIdentifyClickLisener(identifyBtnFlag);
                }
            });
            holder.vedioBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onVideoClickLisener(videoBtnFlag);
                }
            });
            holder.carBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onCarClickLisener(carBtnFlag);
                }
            });
            // The privilege text passes the video flag, so it reports the same 0, 1 or 2 as
            // vedioBtn.
            holder.tv_video_tequan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onVideoTeQuanClickLisener(videoBtnFlag);
                }
            });
            // With gender 0, both the protector row and its divider are shown. The protector
            // contents are filled in below, and the non-0 branch hides the same views.
            if (userBasicInfo.getGender() == 0) {
                holder.rl_protector.setVisibility(View.VISIBLE);
                holder.protector_xian.setVisibility(View.VISIBLE);
                // A protector counts as present only when the contributor is non-null and has a
                // non-empty user id. Otherwise the empty-state layout is shown instead of the data
                // row.
                ContributerBean contributerBean = userBasicInfo.getContributer();
                if (!ValidatesUtil.isNull(contributerBean) && !ValidatesUtil.isEmpty(contributerBean.getUserId())) {
                    holder.null_protector.setVisibility(View.GONE);
                    holder.rl_protector_data.setVisibility(View.VISIBLE);

                    // With an icon, Glide loads it and falls back to the gender default only on a
                    // load error; without an icon the default is set directly. Gender 1 gives the
                    // male default, and any other value gives the female one.
                    if (!ValidatesUtil.isEmpty(contributerBean.getUserIcon())) {
                        Glide.with(mContext).load(contributerBean.getUserIcon())
                                .centerCrop()
                                .error(contributerBean.getGender() == 1 ? R.drawable.ic_photo_moren_man : R.drawable.ic_photo_moren_woman)
                                .into(holder.protector_img);
                    } else {
                        if (contributerBean.getGender() == 1) {
                            holder.protector_img.setImageResource(R.drawable.ic_photo_moren_man);
                        } else {
                            holder.protector_img.setImageResource(R.drawable.ic_photo_moren_woman);
                        }

                    }
                    //昵称
                    holder.protector_name.setText(contributerBean.getNickName());
                    //贡献值
                    holder.protector_contribution.setText("贡献值: " + contributerBean.getTotalContributValue());
                    // Same mapping as the user badge: levels 0 to 8 pick v_0 to v_8, other values
                    // keep the old image, and level 0 hides the badge.
                    switch (contributerBean.getLevel()) {
                        case 0:
                            holder.protector_level.setImageResource(R.drawable.v_0);
                            break;
                        case 1:
                            holder.protector_level.setImageResource(R.drawable.v_1);
                            break;
                        case 2:
                            holder.protector_level.setImageResource(R.drawable.v_2);
                            break;
                        case 3:
                            holder.protector_level.setImageResource(R.drawable.v_3);
                            break;
                        case 4:
                            holder.protector_level.setImageResource(R.drawable.v_4);
                            break;
                        case 5:
                            holder.protector_level.setImageResource(R.drawable.v_5);
                            break;
                        case 6:
                            holder.protector_level.setImageResource(R.drawable.v_6);
                            break;
                        case 7:
                            holder.protector_level.setImageResource(R.drawable.v_7);
                            break;
                        case 8:
                            holder.protector_level.setImageResource(R.drawable.v_8);
                            break;
                    }
                    if (contributerBean.getLevel() == 0) {
                        holder.protector_level.setVisibility(View.GONE);
                    } else {
                        holder.protector_level.setVisibility(View.VISIBLE);
                    }

                } else {
                    holder.null_protector.setVisibility(View.VISIBLE);
                    holder.rl_protector_data.setVisibility(View.GONE);
                }


            } else {
                holder.rl_protector.setVisibility(View.GONE);
                holder.protector_xian.setVisibility(View.GONE);
            }
            // Attached for every gender, though the row is hidden unless gender is 0. The intent
            // carries the viewed user's id, icon and gender, the gender as a string such as "0".
            holder.rl_protector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ProtectorDetailActivity.class);
                    intent.putExtra("userId", userBasicInfo.getUserId());

                    intent.putExtra("userIcon", userBasicInfo.getUserIcon());
                    intent.putExtra("gender", userBasicInfo.getGender() + "");
                    mContext.startActivity(intent);
                }
            });

            //完成多少资料
            holder.tvPersonalInfoPencet.setText(userBasicInfo.getPercent());
            //用户ID
            holder.tvPersonalHobbyid.setText("" + userBasicInfo.getUserPin());
            //星座
            if (ValidatesUtil.isEmpty(userBasicInfo.getConstellation())) {
                // This field and the five profile fields below share one rule. An empty value
                // hides both the value and its label; otherwise only the text is set and
                // visibility is left as it was.
                holder.tv_personal_constellation_desc.setVisibility(View.GONE);
                holder.tv_personal_constellation_.setVisibility(View.GONE);
            } else {
                holder.tv_personal_constellation_.setText(userBasicInfo.getConstellation());
            }
            //情感状态
            if (ValidatesUtil.isEmpty(userBasicInfo.getLoveStatus())) {
                holder.tvPersonalIslove.setVisibility(View.GONE);
                holder.tvPersonalIsloveDesc.setVisibility(View.GONE);
            } else {
                holder.tvPersonalIslove.setText(userBasicInfo.getLoveStatus());

            }
            //所在行业
            if (ValidatesUtil.isEmpty(userBasicInfo.getIndustry())) {
                holder.tvPersonalIndustry.setVisibility(View.GONE);
                holder.tvPersonalIndustryDesc.setVisibility(View.GONE);
            } else {
                holder.tvPersonalIndustry.setText(userBasicInfo.getIndustry());

            }
            //职业
            if (ValidatesUtil.isEmpty(userBasicInfo.getOccupation())) {
                holder.tvPersonalOccupation.setVisibility(View.GONE);
                holder.tvPersonalOccupationDesc.setVisibility(View.GONE);
            } else {
                holder.tvPersonalOccupation.setText(userBasicInfo.getOccupation());

            }
            //收入
            if (ValidatesUtil.isEmpty(userBasicInfo.getSalary())) {
                holder.tvPersonalSalary.setVisibility(View.GONE);
                holder.tvPersonalSalaryDesc.setVisibility(View.GONE);
            } else {
                holder.tvPersonalSalary.setText(userBasicInfo.getSalary());

            }
            //身高
            if (ValidatesUtil.isEmpty(userBasicInfo.getHeight())) {
                holder.tvPersonalHeight.setVisibility(View.GONE);
                holder.tvPersonalHeightDesc.setVisibility(View.GONE);
            } else {
                // A height of exactly "0" shows 不限, and any other value gets a cm suffix, so "170"
                // shows as 170cm.
                if ("0".equals(userBasicInfo.getHeight())) {
                    holder.tvPersonalHeight.setText("不限");
                } else {
                    holder.tvPersonalHeight.setText(userBasicInfo.getHeight() + "cm");
                }

            }
            //体重
            if (ValidatesUtil.isEmpty(userBasicInfo.getWeight())) {
                holder.tvPersonalWeight.setVisibility(View.GONE);
                holder.tvPersonalWeightDesc.setVisibility(View.GONE);
            } else {
                // Weight uses the same rule with a kg suffix, so "55" becomes 55kg and "0" shows
                // 不限.
                if ("0".equals(userBasicInfo.getWeight())) {
                    holder.tvPersonalWeight.setText("不限");
                } else {
                    holder.tvPersonalWeight.setText(userBasicInfo.getWeight() + "kg");
                }
            }
            //约TA意向
            if (ValidatesUtil.isEmpty(userBasicInfo.getMateOpinion())) {
                // With no mate opinion the text becomes a pink 请选择 prompt, and a click passes the
                // viewed user's gender to onMateClickLisener.
                holder.tvPersonalRequst.setClickable(true);
                holder.tvPersonalRequst.setText("请选择");
                holder.tvPersonalRequst.setTextColor(mContext.getResources().getColor(R.color.pink));
                holder.tvPersonalRequst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callBack.onMateClickLisener(userBasicInfo.getGender());
                    }
                });

            } else {
                // With an opinion set, the text is made non-clickable, so touches on it no longer
                // produce a click.
                holder.tvPersonalRequst.setClickable(false);
                holder.tvPersonalRequst.setText(userBasicInfo.getMateOpinion());
            }

            holder.change_hobby_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onHobbyClickLisener();
                }
            });
            holder.noSGPersonalHobbies.setFocusable(false);
            //兴趣爱好
            if (!ValidatesUtil.isEmpty(userBasicInfo.getCategoryIds())) {
                // A new InformationHobbyAdapter is built on each bind from the category ids. When
                // they are empty no adapter is set, and the grid keeps any adapter it had.
                InformationHobbyAdapter filterHobbyAdapter = new InformationHobbyAdapter(mContext, userBasicInfo.getCategoryIds());
                holder.noSGPersonalHobbies.setAdapter(filterHobbyAdapter);
            }

            holder.rl_interview_checkout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onInterviewClickLisener();
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // One item only: the whole user header is a single row of this section.
        return 1;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_personal_detail_bg)
        RelativeLayout rlPersonalDetailBg;
        @BindView(R.id.iv_personal_detail_bg)
        ImageView ivPersonalDetailBg;
        @BindView(R.id.iv_personal_cover)
        ImageView iv_personal_cover;

        @BindView(R.id.tv_personal_age_one)
        TextView tvPersonalAge;
        @BindView(R.id.rl_personal_sex)
        RelativeLayout rlPersonalSex;
        @BindView(R.id.tv_personal_constellation)
        TextView tvPersonalConstellation;
        @BindView(R.id.tv_personal_context)
        TextView tvPersonalContext;
        @BindView(R.id.tv_personal_identity)
        TextView tvPersonalIdentity;
        @BindView(R.id.tv_personal_vedio)
        TextView tvPersonalVedio;
        @BindView(R.id.tv_personal_car)
        TextView tvPersonalCar;
        @BindView(R.id.tv_car_certify_desc)
        TextView tv_car_certify_desc;
        @BindView(R.id.tv_video_certify_desc)
        TextView tv_video_certify_desc;
        @BindView(R.id.tv_identify_certify_desc)
        TextView tv_identify_certify_desc;
        @BindView(R.id.tv_identify_certify)
        TextView tvIdentifyCertify;
        @BindView(R.id.identify_btn)
        ImageView identifyBtn;
        @BindView(R.id.tv_video_certify)
        TextView tvVideoCertify;
        @BindView(R.id.tv_video_tequan)
        TextView tv_video_tequan;
        @BindView(R.id.vedio_btn)
        ImageView vedioBtn;
        @BindView(R.id.tv_car_certify)
        TextView tvCarCertify;
        @BindView(R.id.car_icon)
        ImageView car_icon;
        @BindView(R.id.car_btn)
        ImageView carBtn;
        @BindView(R.id.profile_level)
        ImageView profile_level;
        @BindView(R.id.tv_personal_info_pencet)
        TextView tvPersonalInfoPencet;
        @BindView(R.id.tv_personal_islove_desc)
        TextView tvPersonalIsloveDesc;
        @BindView(R.id.tv_personal_industry_desc)
        TextView tvPersonalIndustryDesc;
        @BindView(R.id.tv_personal_occupation_desc)
        TextView tvPersonalOccupationDesc;
        @BindView(R.id.tv_personal_salary_desc)
        TextView tvPersonalSalaryDesc;
        @BindView(R.id.tv_personal_height_desc)
        TextView tvPersonalHeightDesc;
        @BindView(R.id.tv_personal_weight_desc)
        TextView tvPersonalWeightDesc;
        @BindView(R.id.tv_personal_hobbyid)
        TextView tvPersonalHobbyid;
        @BindView(R.id.tv_personal_islove)
        TextView tvPersonalIslove;
        @BindView(R.id.tv_personal_industry)
        TextView tvPersonalIndustry;
        @BindView(R.id.tv_personal_occupation)
        TextView tvPersonalOccupation;
        @BindView(R.id.tv_personal_salary)
        TextView tvPersonalSalary;
        @BindView(R.id.tv_personal_height)
        TextView tvPersonalHeight;
        @BindView(R.id.tv_personal_weight)
        TextView tvPersonalWeight;
        @BindView(R.id.tv_personal_requst)
        TextView tvPersonalRequst;
        @BindView(R.id.tv_personal_constellation_desc)
        TextView tv_personal_constellation_desc;
        @BindView(R.id.tv_personal_constellation_)
        TextView tv_personal_constellation_;
        @BindView(R.id.change_hobby_btn)
        ImageView change_hobby_btn;
        @BindView(R.id.noSG_personal_hobbies)
        NoScrollGridView noSGPersonalHobbies;
        @BindView(R.id.rl_interview_checkout)
        LinearLayout rl_interview_checkout;
        @BindView(R.id.rl_protector)
        RelativeLayout rl_protector;
        @BindView(R.id.protector_xian)
        View protector_xian;
        @BindView(R.id.rl_protector_data)
        RelativeLayout rl_protector_data;
        @BindView(R.id.protector_img)
        ImageView protector_img;
        @BindView(R.id.protector_name)
        TextView protector_name;
        @BindView(R.id.protector_level)
        ImageView protector_level;
        @BindView(R.id.protector_contribution)
        TextView protector_contribution;
        @BindView(R.id.null_protector)
        LinearLayout null_protector;

        HeaderViewHolder(View itemView) {
            super(itemView);
            // Finds the holder's binding class and fills every annotated field. It throws if a
            // required view is missing, so the holder is complete once constructed.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the header's click events. The int given to the identity, video, privilege and car
     * methods is the 0, 1 or 2 flag. onMateClickLisener gets the user's gender, and
     * onPlayClickLisener gets the cover address read at click time.
     */
    public interface OnClickCallBack {
        void onMateClickLisener(int genderType);

        void onIdentifyClickLisener(int type);

        void onVideoClickLisener(int type);

        void onVideoTeQuanClickLisener(int type);

        void onCarClickLisener(int type);

        void onHobbyClickLisener();

        void onInterviewClickLisener();

        void onPlayClickLisener(String url);

    }
}
