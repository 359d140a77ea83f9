/*
 * Binds one pending applicant record to a row of the signed-up members list. The constructor
 * inflates the row layout and finds its views once. setData is then called for each bound item. It
 * loads the avatar with Glide, fills in the name and time, picks the gender icon and the age-text
 * colour, and sets the avatar's marker. Each call sets these from the new item, so a recycled row
 * does not keep them from an earlier one.
 */
package com.gardabex.hobby.event.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.minevan.base.utils.TimeUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.event.bean.ResponseEventInfoBean;
import com.gardabex.hobby.thirdManage.utils.MyUserPhoto;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.widget.GlideRoundTransform;

/**
 * 报名成功用户信息
 */
public class SignUpMembersViewHolder extends BaseViewHolder<ResponseEventInfoBean.PendingAttenderEntity> {

    /**
     * Custom avatar view; besides the image it takes a marker flag through setIsVip.
     */
    private MyUserPhoto iv_sign_up_icon;
    private TextView tv_sign_up, tv_event_age;

    private ImageView iv_event_gender;
    private TextView tv_sign_up_time;

    /**
     * Finds every view here, once per holder, so that setData can reuse the references on each
     * bind.
     */
    public SignUpMembersViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_sign_up_members);
        iv_sign_up_icon = $(R.id.iv_sign_up_icon);
        tv_sign_up = $(R.id.tv_sign_up);
        iv_event_gender = $(R.id.iv_event_gender);
        tv_event_age = $(R.id.tv_event_age);
        tv_sign_up_time = $(R.id.tv_sign_up_time);
    }

    @Override
    public void setData(ResponseEventInfoBean.PendingAttenderEntity person) {
        // Debug trace of the adapter data position on every bind.
        MMLog.i("ViewHolder", "position" + getDataPosition());
        // With no record the method returns before touching any view.
        if (person == null || !(person instanceof ResponseEventInfoBean.PendingAttenderEntity)) {
            return;
        }

        ResponseEventInfoBean.PendingAttenderEntity curPerson = person;
        // The error image is picked by gender: 0 gives the female default and any other value the
        // male one. The attender's gender is used when an attender is present, otherwise the
        // record's own. For example, attender null and gender 1 gives the male circle. The image
        // is centre-cropped, then rounded by GlideRoundTransform with argument 1.
        Glide.with(getContext())
                .load(curPerson.attender == null ? "" : curPerson.attender.userIcon)
                .error((curPerson.attender == null ? curPerson.gender : curPerson.attender.gender) == 0 ? R.drawable.ic_photo_moren_woman_circle : R.drawable.ic_photo_moren_man_circle)
                .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 1))
                .into(iv_sign_up_icon);
        // With no attender, a fixed label takes the place of the nickname.
        tv_sign_up.setText(curPerson.attender == null ? "签到" : curPerson.attender.nickName);
        // Shows the confirmation time when it is positive, otherwise the creation time. For
        // example, comfirmTime 0 shows createTime.
        if (curPerson.comfirmTime > 0l) {
            tv_sign_up_time.setText(TimeUtil.changeTime(curPerson.comfirmTime));
        } else {
            tv_sign_up_time.setText(TimeUtil.changeTime(curPerson.createTime));
        }
        // The icon and the age colour both follow the record's top-level gender, not the
        // attender's. Any value other than 0, such as 2, counts as male.
        if (curPerson.gender == 0) {
            iv_event_gender.setImageResource(R.drawable.ic_home_sex_female);
        } else {
            iv_event_gender.setImageResource(R.drawable.ic_home_sex_man);
        }
        if (curPerson.gender == 0) {
            tv_event_age.setTextColor(getContext().getResources().getColor(R.color.text_filter_five_color));
        } else {
            tv_event_age.setTextColor(getContext().getResources().getColor(R.color.blue_light));
        }
        // Only presentFlag 1 sets the marker. Every other value clears it, so a recycled row does
        // not keep a mark.
        if (curPerson.presentFlag == 1) {
            iv_sign_up_icon.setIsVip(1);
        } else {
            iv_sign_up_icon.setIsVip(0);
        }
    }
}
