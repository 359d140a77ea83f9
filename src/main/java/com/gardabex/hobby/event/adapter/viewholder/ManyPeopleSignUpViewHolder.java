/*
 * Binds one attender of a multi-person event into a sign-up row. The row has an avatar and a
 * status button. Tapping the avatar opens the signed-in user's own detail page or another user's
 * profile. The button's label and enabled state come from onlineTag together with attendStatus.
 * The button shows only when isMySelf is true. Tapping it passes the event id, attend id and a
 * target status to the ClickCallBack supplied at construction, which performs the change.
 */
package com.gardabex.hobby.event.adapter.viewholder;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.gardabex.hobby.R;
import com.gardabex.hobby.event.bean.AttentersBean;
import com.gardabex.hobby.home.activity.userInfo.UserDetailActivity;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.widget.GlideRoundTransform;

/**
 * 多人报名  参与者
 */
public class ManyPeopleSignUpViewHolder extends BaseViewHolder<AttentersBean> {
    private ImageView iv_sign_up_icon;
    private TextView tv_sign_up;
    /**
     * Decides only whether the status button is shown; the avatar tap works either way.
     */
    private boolean isMySelf;
    /**
     * Chooses the label set and the button's action: 1 uses attended or absent labels and the
     * button marks absence, while 2 uses sign-in labels and the button signs the person in.
     */
    private int onlineTag;
    private ClickCallBack clickCallBack;

    public ManyPeopleSignUpViewHolder(ViewGroup parent, int onlineTag, boolean isMySelf, ClickCallBack clickCallBack) {
        super(parent, R.layout.item_sign_up);
        this.onlineTag = onlineTag;
        this.clickCallBack = clickCallBack;
        this.isMySelf = isMySelf;
        iv_sign_up_icon = $(R.id.iv_sign_up_icon);
        tv_sign_up = $(R.id.tv_sign_up);
    }

    @Override
    public void setData(final AttentersBean person) {
        Log.i("ViewHolder", "position" + getDataPosition());
        if (person != null) {
            // Gender 0 picks the woman placeholder and any other value the man placeholder. A
            // missing attender loads an empty string instead of dereferencing null.
            if (person.gender == 0) {
                Glide.with(getContext()).load(person.attender == null ? "" : person.attender.userIcon).placeholder(R.drawable.woman_error).transform(new BitmapTransformation[]{new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 1)}).into(iv_sign_up_icon);
            } else {

                Glide.with(getContext()).load(person.attender == null ? "" : person.attender.userIcon).placeholder(R.drawable.man_error).transform(new BitmapTransformation[]{new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 1)}).into(iv_sign_up_icon);

            }
            iv_sign_up_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Without an attender there is no user id to open, so the tap is ignored.
                    if (person.attender == null) {
                        return;
                    }
                    // Utils.isOwn decides whether this avatar belongs to the signed-in user, whose
                    // page opens through UserDetailActivity with no extras.
                    if (Utils.isOwn(person.attender.userId)) {
                        Intent intent = new Intent(getContext(), UserDetailActivity.class);
                        getContext().startActivity(intent);
                    } else {
                        PersonalDetailActivity.launch(getContext(), person.attender.userId);
                    }
                }
            });
            // Status 1 and 2 are final: the button is disabled and greyed. Status 0 leaves it
            // enabled. Any other status, or an onlineTag other than 1 or 2, leaves the label from
            // the previous bind in place.
            if (onlineTag == 1) {
                //这里报名成功表示已参加
                if (person.attendStatus == 1) {
                    tv_sign_up.setText("已参加");
                    tv_sign_up.setEnabled(false);
                    tv_sign_up.setTextColor(getContext().getResources().getColor(R.color.text_filter_seven_color));
                } else if (person.attendStatus == 2) {
                    tv_sign_up.setText("已缺席");
                    tv_sign_up.setEnabled(false);
                    tv_sign_up.setTextColor(getContext().getResources().getColor(R.color.text_filter_seven_color));
                } else if (person.attendStatus == 0) {
                    tv_sign_up.setText("缺席");
                    tv_sign_up.setEnabled(true);
                }

            } else if (onlineTag == 2) {
                //这里报名成功表示已签到
                if (person.attendStatus == 1) {
                    tv_sign_up.setText("已签到");
                    tv_sign_up.setEnabled(false);
                    tv_sign_up.setTextColor(getContext().getResources().getColor(R.color.text_filter_seven_color));
                } else if (person.attendStatus == 2) {
                    tv_sign_up.setText("已缺席");
                    tv_sign_up.setTextColor(getContext().getResources().getColor(R.color.text_filter_seven_color));
                    tv_sign_up.setEnabled(false);
                } else if (person.attendStatus == 0) {
                    tv_sign_up.setText("替TA签到");
                    tv_sign_up.setEnabled(true);
                }

            }
            tv_sign_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //状态：1为签到，2为缺席
                    if (onlineTag == 2) {
                        clickCallBack.masterHelpSignIn(person.id + "", person.attendId, 1);
                    } else {
                        clickCallBack.masterHelpSignIn(person.id + "", person.attendId, 2);
                    }

                }
            });
            // Visibility is set after the click handler, so a hidden button still carries a
            // listener for the current attender.
            if (isMySelf) {
                tv_sign_up.setVisibility(View.VISIBLE);
            } else {
                tv_sign_up.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Implemented by the list's owner to carry out a status change. This row sends attendStatus 1
     * to sign the person in and 2 to mark them absent.
     */
    public interface ClickCallBack {
        void masterHelpSignIn(String eventId, String atendId, int attendStatus);
    }
}
