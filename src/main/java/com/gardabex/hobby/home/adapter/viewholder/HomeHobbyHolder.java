/*
 * Binds one user card in the home list from a HomeHobbyResponseBean: name, gender icon and
 * colours, age, avatar, member and level badges, last-active time, and a distance or city label.
 * setData runs on every bind of a reused holder, so each view state it sets replaces whatever an
 * earlier item left. The card width is rescaled from the screen width on each bind. Tapping the
 * avatar opens a login prompt when there is no token, the user's own detail page when the card is
 * theirs, or another user's profile page otherwise.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.TimeUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.home.activity.userInfo.UserDetailActivity;
import com.gardabex.hobby.home.bean.HomeHobbyResponseBean;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.videoeditor.utils.DensityUtils;
import com.gardabex.hobby.widget.GlideRoundTransform;
import com.gardabex.hobby.widget.SingleButtonDialog;

public class HomeHobbyHolder extends BaseViewHolder<HomeHobbyResponseBean> {

    private final LinearLayout ll_card;
    private final LinearLayout viewGone;
    private final TextView tvHomeName;
    private final ImageView sex;
    private final TextView age;
    private final TextView distance;
    private final TextView time;
    private final View rlRoot;
    private final View emptyView;
    private final LinearLayout ll_age_sex;
    private final ImageView photo;
    private final ImageView vip;

    private final ImageView level;
    private final ImageView iv_cover;
    /**
     * Taken from the parent ViewGroup in the constructor and used for Glide requests, dialogs and
     * starting activities.
     */
    Context context;

    /**
     * Inflates item_home_hobby and looks up every child view once, so setData only has to update
     * them on each rebind.
     */
    public HomeHobbyHolder(ViewGroup itemView) {
        super(itemView, R.layout.item_home_hobby);
        context = itemView.getContext();
        viewGone = $(R.id.ll_top_gone);
        tvHomeName = $(R.id.tv_home_name);
        sex = $(R.id.iv_home_sex);
        age = $(R.id.tv_home_age);
        distance = $(R.id.tv_home_distance);
        time = $(R.id.tv_home_time);
        photo = $(R.id.iv_home_photo);
        vip = $(R.id.iv_home_vip_icon);
        rlRoot = $(R.id.rl_root);
        emptyView = $(R.id.emptyView);
        ll_age_sex = $(R.id.ll_age_sex);
        ll_card = $(R.id.ll_card);
        level = $(R.id.level);
        iv_cover = $(R.id.iv_personal_cover);
    }

    @Override
    public void setData(final HomeHobbyResponseBean data) {
        super.setData(data);

        if (getDataPosition() == 0) {
            viewGone.setVisibility(View.VISIBLE);
        } else {
            viewGone.setVisibility(View.VISIBLE);
        }
        // Only the item at data position 1 shows emptyView. Every other position hides it
        // explicitly, because a reused holder may still show it from an earlier bind.
        if (getDataPosition() == 1) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // Derives the card's scale ratio from the screen width. For example, with width 1080 and a
        // dimension of 30px: 1080 / 2 is integer division giving 540, then single = 540 - 30 =
        // 510, and widthR = 510 / 1080 / 2.12 ≈ 0.2227.
        int width = DensityUtils.getScreenWidth(getContext());
        float ViewHeight = getContext().getResources().getDimension(R.dimen.card_view_height_fifteen_size_new);
        float single = width / 2 - ViewHeight;
        float widthR = single / width / 2.12f;
        RelativeLayout rl = new RelativeLayout(getContext());
        // The same widthR is passed for both ratio arguments, so ll_card is scaled equally in both
        // directions, with all four margins set to 0.
        Utils.fitScreen(getContext(), rl, ll_card, 0, 0, 0, 0, widthR, widthR);

        tvHomeName.setText(data.nickName);
        // Only gender "1" counts as male. Any other string, including an empty one, picks the
        // female icon, and a null gender throws NullPointerException at equals.
        sex.setImageResource(data.gender.equals("1") ? R.drawable.base_icon_personal_male : R.drawable.base_icon_personal_female);
        // birthday must be a string that parses as a long. An empty or non-numeric value makes
        // Long.parseLong throw NumberFormatException.
        age.setText(TimeUtil.getAgeFromBirthTime(Long.parseLong(data.birthday)) + "");
        if (data.gender.equals("1")) {
            ll_age_sex.setBackgroundResource(R.drawable.bg_age_sex_male);
            // Appends a resize query so the image host returns a version fitted within 300 by 300.
            // RESULT caches the transformed bitmap on disk, thumbnail(0.5f) shows a half-size
            // preview first, and CenterCrop runs before the round-corner transform. The
            // placeholder differs only by gender.
            Glide.with(context).load(data.userIcon + "?x-oss-process=image/resize,m_lfit,h_300,w_300").placeholder(R.drawable.ic_photo_moren_man).diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .thumbnail(0.5f).transform(new BitmapTransformation[]{new CenterCrop(getContext()), new GlideRoundTransform(context, 2)}).into(photo);

        } else {
            ll_age_sex.setBackgroundResource(R.drawable.bg_age_sex_female);
            Glide.with(context).load(data.userIcon + "?x-oss-process=image/resize,m_lfit,h_300,w_300").placeholder(R.drawable.ic_photo_moren_woman).diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .thumbnail(0.5f).transform(new BitmapTransformation[]{new CenterCrop(getContext()), new GlideRoundTransform(context, 2)}).into(photo);
        }

        // Only memberFlag 1 shows the VIP icon. Any other value hides it.
        if (data.memberFlag == 1) {
            vip.setVisibility(View.VISIBLE);
        } else {
            vip.setVisibility(View.GONE);
        }

        // When lastUseTime is empty the time text is left as it was. Otherwise lastUseTime must
        // parse as a long.
        if (!TextUtils.isEmpty(data.lastUseTime)) {
            time.setText(TimeUtil.changeTime(Long.parseLong(data.lastUseTime)));
        }

        if (!TextUtils.isEmpty(data.distance)) {
            // The distance is shown only when the stored city string contains the user's city.
            // Otherwise the city name is shown instead. A null data.city throws
            // NullPointerException at contains.
            if (HobbySharedPreferences.getKeyGaodeCity().contains(data.city)) {
                // Exactly "0.00" shows 附近, and any value containing a minus sign shows 隐身. Any
                // other value is shown as a number with a km suffix, for example "3.25" shows
                // "3.25km".
                if (data.distance.equals("0.00")) {
                    distance.setText("附近");
                } else if (data.distance.contains("-")) {
                    distance.setText("隐身");
                } else {
                    distance.setText(data.distance + "km");
                    distance.setMaxWidth(DensityUtils.dp2px(context, 60));
                }
            } else {
                // For a user in a different city, the city name replaces the distance and is
                // limited to 60dp wide and 30dp high.
                distance.setText(data.city);
                distance.setMaxWidth(DensityUtils.dp2px(context, 60));
                distance.setMaxHeight(DensityUtils.dp2px(context, 30));
            }
        } else {
            // An empty distance gets the same 隐身 label as a negative one.
            distance.setText("隐身");
        }
        // Only videoAuthStatus 1 shows iv_cover.
        if (data.videoAuthStatus == 1) {
            iv_cover.setVisibility(View.VISIBLE);
        } else {
            iv_cover.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so it captures the data for the current item.
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty token is treated as logged out, and the dialog's OK button opens the
                // login welcome screen.
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    new SingleButtonDialog.Builder(context)
                            .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                            .setOkButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoginWelcomActivity.launch(context);
                                }
                            })
                            .create()
                            .show();
                } else {
                    // When a token exists, getAccount() must return an account, or reading .id
                    // throws NullPointerException. A matching id opens the user's own detail page
                    // without extras.
                    if (AccountManager.getInstance().getAccount().id.equals(data.userId)) {
                        Intent intent = new Intent(context, UserDetailActivity.class);
                        context.startActivity(intent);
                    } else {
                        PersonalDetailActivity.launch(context, data.userId);
                    }
                }
            }
        });
        // Levels 0 through 8 each map to their own drawable. Any other value leaves the image from
        // the previous bind.
        switch (data.level) {
            case 0:
                level.setImageResource(R.drawable.v_0);
                break;
            case 1:
                level.setImageResource(R.drawable.v_1);
                break;
            case 2:
                level.setImageResource(R.drawable.v_2);
                break;
            case 3:
                level.setImageResource(R.drawable.v_3);
                break;
            case 4:
                level.setImageResource(R.drawable.v_4);
                break;
            case 5:
                level.setImageResource(R.drawable.v_5);
                break;
            case 6:
                level.setImageResource(R.drawable.v_6);
                break;
            case 7:
                level.setImageResource(R.drawable.v_7);
                break;
            case 8:
                level.setImageResource(R.drawable.v_8);
                break;
        }
        // Level 0 hides the badge entirely even though its drawable was set above. All other
        // levels show it.
        if (data.level == 0) {
            level.setVisibility(View.GONE);
        } else {
            level.setVisibility(View.VISIBLE);
        }

    }

}
