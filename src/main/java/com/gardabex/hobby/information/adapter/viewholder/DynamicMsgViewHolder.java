/*
 * Binds one dynamic message to a list row: avatar, nickname, content, formatted time, an optional
 * picture, a gender icon and colour, and a click handler. The constructor inflates the layout and
 * keeps its child views. setData fills them again on every bind, so each optional view is set in
 * both branches to clear what a reused row showed before. The click handler routes by subType. For
 * 5001 and 5002 it parses the JSON in ext into DynamicMsgExtBean to build the next screen's
 * arguments. The listed 8101–8106 and 8201–8206 codes open trend detail.
 */
package com.gardabex.hobby.information.adapter.viewholder;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.minevan.base.account.AccountManager;
import com.gardabex.hobby.R;
import com.gardabex.hobby.db.DaoUtils;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.discovery.activity.TrendDetailActivity;
import com.gardabex.hobby.event.activity.ManyPersonSignUpDetailActivity;
import com.gardabex.hobby.event.activity.SinglePersonWomanTravelDetailActivity;
import com.gardabex.hobby.home.activity.InfomationWebViewActivity;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.information.bean.DynamicMsgExtBean;
import com.gardabex.hobby.information.bean.ResponseDynamicMsgBean;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.widget.GlideRoundTransform;

public class DynamicMsgViewHolder extends BaseViewHolder<ResponseDynamicMsgBean> {
    private ImageView iv_sign_up_icon;
    private TextView tv_sign_up;
    private ImageView iv_event_gender;
    private TextView tv_event_age;
    private ImageView tv_sign_up_time;
    private TextView tv_content;
    private TextView tv_dynamic_time;
    private RelativeLayout rl_dynamic;
    /**
     * Inflates item_dynamic_msg through the base constructor; the fields below are then filled
     * from that layout's ids so setData can reuse them.
     */
    public DynamicMsgViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_dynamic_msg);
        iv_sign_up_icon = $(R.id.iv_sign_up_icon);
        tv_sign_up = $(R.id.tv_sign_up);
        iv_event_gender = $(R.id.iv_event_gender);
        tv_event_age = $(R.id.tv_event_age);
        tv_sign_up_time = $(R.id.tv_sign_up_time);
        tv_content = $(R.id.tv_content);
        tv_dynamic_time = $(R.id.tv_dynamic_time);
        rl_dynamic = $(R.id.rl_dynamic);
    }

    @Override
    public void setData(final ResponseDynamicMsgBean person) {
        Log.i("ViewHolder","position"+getDataPosition());
        // For a null bean nothing is touched, so the row keeps whatever an earlier bind left in
        // it.
        if (person != null) {
            // Gender 0 uses the woman_error placeholder and any other value uses man_error; both
            // center-crop the avatar and then apply GlideRoundTransform with argument 1.
            if (person.gender == 0) {
                Glide.with(getContext()).load(person.userIcon).placeholder(R.drawable.woman_error).transform(new BitmapTransformation[]{new
                        CenterCrop(getContext()), new GlideRoundTransform(getContext(), 1)}).into(iv_sign_up_icon);
            } else {
                Glide.with(getContext()).load(person.userIcon).placeholder(R.drawable.man_error).transform(new BitmapTransformation[]{new
                        CenterCrop(getContext()), new GlideRoundTransform(getContext(), 1)}).into(iv_sign_up_icon);
            }
            // tv_sign_up_time is the ImageView for the message picture. Without resUrl it becomes
            // INVISIBLE rather than GONE, so it keeps its space and the row layout does not shift.
            if (!TextUtils.isEmpty(person.resUrl)) {
                tv_sign_up_time.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(person.resUrl).placeholder(R.drawable.bg_home_error).transform(new BitmapTransformation[]{new
                        CenterCrop(getContext()), new GlideRoundTransform(getContext(), 1)}).into(tv_sign_up_time);
            }else {
                tv_sign_up_time.setVisibility(View.INVISIBLE);
            }

            tv_sign_up.setText(person.nickName);
            tv_content.setText(person.content);
            // Uses the same gender test as the avatar: 0 gives the female icon and
            // text_filter_five_color for tv_event_age, and any other value gives the male icon and
            // blue_light.
            if (person.gender == 0) {
                iv_event_gender.setImageResource(R.drawable.ic_home_sex_female);
                tv_event_age.setTextColor(getContext().getResources().getColor(R.color.text_filter_five_color));
            } else {
                iv_event_gender.setImageResource(R.drawable.ic_home_sex_man);
                tv_event_age.setTextColor(getContext().getResources().getColor(R.color.blue_light));
            }
            String strCurrentTime = Utils.getCurrentTime(person.createTime);
            tv_dynamic_time.setText(strCurrentTime);
            // A new listener is set on every bind and captures this person, so a reused row always
            // opens the message it currently shows.
            rl_dynamic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ext is parsed as JSON; its title, icon and url, together with recordId, fill
                    // the InformationItemBean that is passed to the web view screen with 0.
                    if (person.subType == 5001) {
                        String ext = person.ext;
                        DynamicMsgExtBean dynamicMsgExtBean = new Gson().fromJson(ext, DynamicMsgExtBean.class);
                        InformationItemBean informationItemBean = new InformationItemBean();
                        informationItemBean.setId(person.recordId);
                        informationItemBean.setTitle(dynamicMsgExtBean.title);
                        informationItemBean.setIcon(dynamicMsgExtBean.icon);
                        informationItemBean.setUrl(dynamicMsgExtBean.url);
                        InfomationWebViewActivity.launch(getContext(), informationItemBean, 0);
                    } else if (person.subType == 5002) {
                        String ext = person.ext;
                        DynamicMsgExtBean dynamicMsgExtBean = new Gson().fromJson(ext, DynamicMsgExtBean.class);
                        // The local hobby looked up by recordId supplies the title argument, and
                        // the literal "活动" is used when no hobby is found.
                        Hobby hoobyById = DaoUtils.getHoobyById(person.recordId);
                        // An isSingle of exactly "1" opens the single-person screen with the
                        // current account id in both id slots. Any other or empty value opens the
                        // many-person screen, with the author's userId as the last argument.
                        if (!TextUtils.isEmpty(dynamicMsgExtBean.isSingle) && dynamicMsgExtBean.isSingle.equals("1"))
                            SinglePersonWomanTravelDetailActivity.launch(getContext(), AccountManager.getInstance()
                                    .getAccount().id, "" + person.recordId, hoobyById == null ? "活动" : hoobyById
                                    .getName(), AccountManager.getInstance().getAccount().id);
                        else
                            ManyPersonSignUpDetailActivity.launch(getContext(),AccountManager.getInstance().getAccount().id,"" + person.recordId,hoobyById==null?"活动":hoobyById.getName(),person.userId);
                    } else if (person.subType == 8101 ||
                            person.subType == 8102 ||
                            person.subType == 8103 ||
                            person.subType == 8104 ||
                            person.subType == 8105 ||
                            person.subType == 8106 ||
                            person.subType == 8201 ||
                            person.subType == 8202 ||
                            person.subType == 8203 ||
                            person.subType == 8204 ||
                            person.subType == 8205 ||
                            person.subType == 8206) {
                        // These twelve codes open trend detail with recordId as a string plus the
                        // current account id; a subType matching none of the branches makes the
                        // click do nothing.
                        TrendDetailActivity.launch(getContext(), person.recordId + "", AccountManager.getInstance().getAccount().id);
                    }
                }
            });
        }
    }
}
