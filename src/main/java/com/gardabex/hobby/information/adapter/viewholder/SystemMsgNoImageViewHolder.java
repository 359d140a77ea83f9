/*
 * Binds one system message that has no picture to a list row. It shows an avatar, the title, the
 * content and a formatted time, and it sets a click handler on the jump area. The click handler
 * checks the message's subType, and for one subType it also checks ext.type and ext.pass. It then
 * opens a profile, verification, gallery, moods or activity-detail screen. The views are looked up
 * once in the constructor and reused on every setData call while rows are recycled.
 */
package com.gardabex.hobby.information.adapter.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.minevan.base.account.AccountManager;
import com.gardabex.hobby.R;
import com.gardabex.hobby.db.DaoUtils;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.event.activity.ManyPersonSignUpDetailActivity;
import com.gardabex.hobby.event.activity.SinglePersonWomanTravelDetailActivity;
import com.gardabex.hobby.home.activity.MyGalleryActivity;
import com.gardabex.hobby.home.activity.userInfo.EditUserDetailActivity;
import com.gardabex.hobby.home.activity.userInfo.UserCarCertifyActivity;
import com.gardabex.hobby.home.activity.userInfo.UserIdentifyActivity;
import com.gardabex.hobby.home.activity.userInfo.UserVideoActivity;
import com.gardabex.hobby.information.bean.ResponseSystemMsgBean;
import com.gardabex.hobby.personal.activity.MoodsListActivity;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.widget.GlideRoundTransform;

/**
 * Row holder for the item_system_no_image layout, bound to a ResponseSystemMsgBean.
 */
public class SystemMsgNoImageViewHolder extends BaseViewHolder<ResponseSystemMsgBean> {


    private ImageView iv_sign_up_icon;
    private TextView tv_time;
    private TextView tv_system_title;
    private TextView tv_system_content;
    private RelativeLayout rl_jump;

    public SystemMsgNoImageViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_system_no_image);
        // Each $ call finds a child view of the inflated layout once, so binding only writes to
        // these cached fields.
        iv_sign_up_icon = $(R.id.iv_sign_up_icon);
        tv_time = $(R.id.tv_time);
        tv_system_title = $(R.id.tv_system_title);
        tv_system_content = $(R.id.tv_system_content);
        rl_jump = $(R.id.rl_jump);
    }


    @Override
    public void setData(final ResponseSystemMsgBean person) {
        // Logs the adapter data position on every bind.
        Log.i("ViewHolder", "position" + getDataPosition());
        // A null bean leaves the row exactly as its previous binding left it, including the old
        // click listener.
        if (person != null) {

            // The sender's icon loads only when the title is non-empty, the title lacks the fixed
            // Chinese marker, and an icon URL is present; any other case takes the else branch.
            if (!TextUtils.isEmpty(person.title) && !person.title.contains("系统")&& !TextUtils.isEmpty(person.userIcon)){
                Glide.with(getContext()).load(person.userIcon).placeholder(R.drawable.bg_home_error)
                        .transform(new CenterCrop(getContext()),new GlideRoundTransform(getContext(), 1)).into(iv_sign_up_icon);
            }else{
                // A fixed string goes in place of a URL, with the system drawable as the
                // placeholder.
                Glide.with(getContext()).load("xitong").placeholder(R.drawable.system_hobby)
                        .transform(new CenterCrop(getContext()),new GlideRoundTransform(getContext(), 1)).into(iv_sign_up_icon);
            }

            tv_system_title.setText(person.title);
            tv_system_content.setText(person.message);
            // Utils.getCurrentTime turns createTime into the text that is displayed.
            String currentTime = Utils.getCurrentTime(person.createTime);
            tv_time.setText(currentTime);

            // Each bind replaces the previous listener with one that captures this bean, so a
            // recycled row opens screens for the message it now shows.
            rl_jump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For subType 1004, ext.type selects one of four screens, and each opens only
                    // when ext.pass is false. For example, type "3" with pass false opens
                    // UserVideoActivity, while pass true opens nothing. Integer.parseInt throws if
                    // ext.type is not a decimal integer.
                    if(person.subType==1004){
                        if (Integer.parseInt(person.ext.type) == 1) {
                            if(!person.ext.pass){
                                Intent intent = new Intent(getContext(), EditUserDetailActivity.class);
                                getContext().startActivity(intent);
                            }
                         } else if (Integer.parseInt(person.ext.type) == 2) {
                            if(!person.ext.pass){
                                Intent intent = new Intent(getContext(),UserIdentifyActivity.class);
                                getContext().startActivity(intent);
                            }

                        } else if (Integer.parseInt(person.ext.type) == 3) {
                            if(!person.ext.pass){
                                Intent intent = new Intent(getContext(),UserVideoActivity.class);
                                getContext().startActivity(intent);
                            }
                         } else if (Integer.parseInt(person.ext.type) == 4) {
                            if(!person.ext.pass){
                                Intent intent = new Intent(getContext(),UserCarCertifyActivity.class);
                                getContext().startActivity(intent);
                            }
                         }
                    }else if(person.subType==1003){
                        Intent intent = new Intent(getContext(), MyGalleryActivity.class);
                        getContext().startActivity(intent);
                    }else if(person.subType==1006){
                        Intent intent = new Intent(getContext(), EditUserDetailActivity.class);
                        getContext().startActivity(intent);
                    } else if(person.subType==1005){
                        // Opens the moods list for the id of the currently signed-in account.
                        MoodsListActivity.launch(getContext(), AccountManager.getInstance().getAccount().id);
                    }else if(person.subType==1002){

                        // The category id is looked up in the local hobby data. A null result
                        // falls back to a fixed title string in both launches below.
                        Hobby hoobyById = DaoUtils.getHoobyById(person.ext.activityInfo.categoryId);
                        // More than one attender opens the multi-person detail and passes the
                        // organizer's userId twice. One or fewer opens the single-person detail
                        // with the message's fromUserId as the last argument. A subType not
                        // matched here does nothing on click.
                        if (person.ext.activityInfo.attenders > 1) {
                            ManyPersonSignUpDetailActivity.launch(getContext(), person.ext.activityInfo.userId, person.ext.activityInfo.id + "", hoobyById == null ? "活动" : hoobyById.getName(), person.ext.activityInfo.userId);
                        } else {
                            SinglePersonWomanTravelDetailActivity.launch(getContext(), person.ext.activityInfo.userId, person.ext.activityInfo.id + "", hoobyById == null ? "活动" : hoobyById.getName(),person.fromUserId);
                        }

                    }
                }
            });

        }
    }


}
