/*
 * Shows the member-center screen. Each time it resumes it asks the presenter for member data,
 * which comes back through showMemberInfo to fill the avatar, level badges, the progress bar
 * toward the next level, the expiry line and the hide-toggle icon. The hide toggle is a round
 * trip: a click sends a request through the presenter, and only showEditResult flips the stored
 * preference and the icon. EventBus registration spans initView to onDestroy. Any sticky String
 * event re-queries the data, and each onPause posts a sticky RefreshWebBean.
 */
package com.gardabex.hobby.home.activity.membercenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.minevan.base.utils.DensityUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.CommonWebViewActivity;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.bean.RefreshWebBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.bean.userinfo.VipBean;
import com.gardabex.hobby.home.contract.MemberCenterContract;
import com.gardabex.hobby.home.presenter.MemberCenterPresenter;
import com.gardabex.hobby.information.activity.ChatBgSettingActivity;
import com.gardabex.hobby.utils.DateUtils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.CircleImageView;
import com.gardabex.hobby.widget.MySeekBar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员中心
 */

public class MemberCenterActivity extends HobbyBaseActivity<MemberCenterContract.Prestenter> implements MemberCenterContract.View {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.img)
    CircleImageView img;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.offline_time)
    TextView offlineTime;
    @BindView(R.id.text_1)
    TextView text_1;
    @BindView(R.id.text_2)
    TextView text_2;
    @BindView(R.id.xian1)
    View xian1;
    @BindView(R.id.xian2)
    View xian2;
    @BindView(R.id.myScrollView)
    ScrollView myScrollView;
    @BindView(R.id.myScrollView1)
    ScrollView myScrollView1;
    @BindView(R.id.seek_bar)
    MySeekBar seekBar;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.img_select)
    ImageView img_select;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_qipao)
    TextView tv_qipao;
    @BindView(R.id.tv_set_qipao)
    TextView tv_set_qipao;
    @BindView(R.id.rl_qipao)
    LinearLayout rl_qipao;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.iv_level_desc)
    ImageView ivLevelDesc;

    /**
     * Last non-null result passed to showMemberInfo; it stays null until the first response
     * arrives, which is why the img_select click returns early on null.
     */
    private UserBasicInfo mInfo;
    /**
     * The vip4 to vip7 images only ever gain their icons here, cumulatively: level 4 sets vip4,
     * level 5 adds vip5, level 6 adds vip6, and levels 7 and 8 set all four.
     */
    @BindView(R.id.vip4)
    ImageView vip4;
    @BindView(R.id.vip5)
    ImageView vip5;
    @BindView(R.id.vip6)
    ImageView vip6;
    @BindView(R.id.vip7)
    ImageView vip7;
    @BindView(R.id.tv_validate)
    TextView tvValidate;

    @Override
    protected int initContentView() {
        return R.layout.activity_member_center;
    }

    /**
     * Binding must come before any field use; the EventBus registration made here is released in
     * onDestroy.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("会员中心");
    }

    @Override
    protected void initData() {

    }

    /**
     * Querying in onResume rather than initData refreshes level and expiry whenever the user
     * returns, for example from MemberPayActivity or ChatBgSettingActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.queryMemberCenter();
    }

    @OnClick({R.id.iv_title_left, R.id.rl_1, R.id.rl_2, R.id.iv_fufei, R.id.img_select, R.id.tv_set_qipao, R.id.iv_level_desc})
    public void onViewClicked(View view) {
        // A click judged a repeat by NoDoubleClickUtils is dropped before any branch runs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            // The two tabs mirror each other: the chosen tab shows its scroll view and underline
            // and gets 16sp text in text_filter_five_color, while the other tab drops to 14sp in
            // text_filter_eight_color.
            case R.id.rl_1:
                myScrollView.setVisibility(View.VISIBLE);
                myScrollView1.setVisibility(View.GONE);
                xian1.setVisibility(View.VISIBLE);
                xian2.setVisibility(View.GONE);
                text_1.setTextColor(getResources().getColor(R.color.text_filter_five_color));
                text_1.setTextSize(16);

                text_2.setTextColor(getResources().getColor(R.color.text_filter_eight_color));
                text_2.setTextSize(14);
                break;
            case R.id.rl_2:
                myScrollView.setVisibility(View.GONE);
                myScrollView1.setVisibility(View.VISIBLE);
                xian1.setVisibility(View.GONE);
                xian2.setVisibility(View.VISIBLE);

                text_1.setTextColor(getResources().getColor(R.color.text_filter_eight_color));
                text_1.setTextSize(14);

                text_2.setTextColor(getResources().getColor(R.color.text_filter_five_color));
                text_2.setTextSize(16);
                break;
            case R.id.iv_fufei:
                readyGo(MemberPayActivity.class);
                break;
            // The toggle does nothing before data loads and only toasts for a member flag of 0.
            // Otherwise it sends 0 when the stored hide flag is true and 1 when false. The
            // preference itself changes only later, in showEditResult.
            case R.id.img_select:
                if (mInfo == null) return;
                if (mInfo.getMemberFlag() == 0){
                    MainThreadPostUtils.toast("开通会员可设置哦");
                    return;
                }
                mPresenter.settingMemberHideViewData(HobbySharedPreferences.getIsKeyHide() ? 0 : 1);
                break;
            case R.id.tv_set_qipao:
                ChatBgSettingActivity.launch(MemberCenterActivity.this);
                break;
            case R.id.iv_level_desc:
                CommonWebViewActivity.launch(MemberCenterActivity.this,"http://www.vip-portal.example/article-detailapp-id-40.html","VIP等级说明");
                break;
        }
    }

    @Override
    public MemberCenterContract.Prestenter initPresenter() {
        return new MemberCenterPresenter(this,this);
    }


    /**
     * A null info returns early, leaving the previous display and mInfo untouched. The member flag
     * is copied into preferences before anything else. The avatar falls back to a gender default
     * when the icon is empty: gender 1 gets the man drawable, and any other value gets the woman
     * drawable.
     */
    @Override
    public void showMemberInfo(UserBasicInfo info) {
        if (ValidatesUtil.isNull(info))return;
        mInfo = info;
        HobbySharedPreferences.setKeyVip(mInfo.getMemberFlag());
        if (!ValidatesUtil.isEmpty(info.getUserIcon())) {
            Glide.with(this)
                    .load(info.getUserIcon())
                    .into(img);
        } else {
            Glide.with(this)
                    .load(info.getGender() == 1 ? R.drawable.ic_photo_moren_man : R.drawable.ic_photo_moren_woman)
                    .into(img);
        }

        nickname.setText(info.getNickName());
        // Each level from 0 to 7 maps points into a band. The bar max is the band width, the
        // progress is points minus the band start, and the remaining count is the next threshold
        // minus points. Example for level 2 (band 1000 to 2999) with 1500 points: max 1999,
        // progress 500, "还差1499", bubble text "1500/2999", then setQipaoLayout(1999, 500). A level
        // outside 0 to 8 updates none of these views.
        switch (info.getLevel()) {
            case 0:
                vipIv.setImageResource(R.drawable.v_0);
                imgVip.setImageResource(R.drawable.vip1_1);

                iv1.setImageResource(R.drawable.v_0);
                iv2.setImageResource(R.drawable.v_1);
                // getPoints is unboxed here and in the setQipaoLayout arguments, so a null points
                // value throws NullPointerException. Level 0 is the only band starting at 0, so
                // progress equals the raw points.
                tv_desc.setText("距离升级VIP1还差" + (99 - info.getPoints().intValue()));
                seekBar.setMax(99);
                seekBar.setProgress(info.getPoints().intValue());
                tv_qipao.setText(info.getPoints() + "/99");
                setQipaoLayout(99,info.getPoints());
                break;
            case 1:
                vipIv.setImageResource(R.drawable.v_1);
                imgVip.setImageResource(R.drawable.vip2);

                iv1.setImageResource(R.drawable.v_1);
                iv2.setImageResource(R.drawable.v_2);
                tv_desc.setText("距离升级VIP2还差" + (999 - info.getPoints().intValue()));
                // Level 1's band starts at 100 but the target is 999, so the bar max is 899, not
                // 999.
                seekBar.setMax(899);
                seekBar.setProgress(info.getPoints().intValue() - 100);
                tv_qipao.setText(info.getPoints() + "/999");
                setQipaoLayout(899,info.getPoints() - 100);
                break;
            case 2:
                vipIv.setImageResource(R.drawable.v_2);
                imgVip.setImageResource(R.drawable.vip3);

                iv1.setImageResource(R.drawable.v_2);
                iv2.setImageResource(R.drawable.v_3);
                tv_desc.setText("距离升级VIP3还差" + (2999 - info.getPoints().intValue()));
                seekBar.setMax(1999);
                seekBar.setProgress(info.getPoints().intValue() - 1000);
                tv_qipao.setText(info.getPoints() + "/2999");
                setQipaoLayout(1999,info.getPoints() - 1000);
                break;
            case 3:
                vipIv.setImageResource(R.drawable.v_3);
                imgVip.setImageResource(R.drawable.vip4);

                iv1.setImageResource(R.drawable.v_3);
                iv2.setImageResource(R.drawable.v_4);
                tv_desc.setText("距离升级VIP4还差" + (9999 - info.getPoints().intValue()));
                seekBar.setMax(6999);
                seekBar.setProgress(info.getPoints().intValue() - 3000);
                tv_qipao.setText(info.getPoints() + "/9999");
                setQipaoLayout(6999,info.getPoints() - 3000);
                break;
            case 4:
                vipIv.setImageResource(R.drawable.v_4);
                imgVip.setImageResource(R.drawable.vip5);

                iv1.setImageResource(R.drawable.v_4);
                iv2.setImageResource(R.drawable.v_5);
                tv_desc.setText("距离升级VIP5还差" + (29999 - info.getPoints().intValue()));
                seekBar.setMax(19999);
                seekBar.setProgress(info.getPoints().intValue() - 10000);
                tv_qipao.setText(info.getPoints() + "/29999");
                setQipaoLayout(19999,info.getPoints() - 10000);
                vip4.setImageResource(R.drawable.ic_vip4);
                break;
            case 5:
                vipIv.setImageResource(R.drawable.v_5);
                imgVip.setImageResource(R.drawable.vip6);

                iv1.setImageResource(R.drawable.v_5);
                iv2.setImageResource(R.drawable.v_6);
                tv_desc.setText("距离升级VIP6还差" + (49999 - info.getPoints().intValue()));
                seekBar.setMax(19999);
                seekBar.setProgress(info.getPoints().intValue() - 30000);
                tv_qipao.setText(info.getPoints() + "/49999");
                setQipaoLayout(19999,info.getPoints() - 30000);
                vip4.setImageResource(R.drawable.ic_vip4);
                vip5.setImageResource(R.drawable.ic_vip5);
                break;
            case 6:
                vipIv.setImageResource(R.drawable.v_6);
                imgVip.setImageResource(R.drawable.vip7);

                iv1.setImageResource(R.drawable.v_6);
                iv2.setImageResource(R.drawable.v_7);
                tv_desc.setText("距离升级VIP7还差" + (79999 - info.getPoints().intValue()));
                seekBar.setMax(29999);
                seekBar.setProgress(info.getPoints().intValue() - 50000);
                tv_qipao.setText(info.getPoints() + "/79999");
                setQipaoLayout(29999,info.getPoints() - 50000);
                vip4.setImageResource(R.drawable.ic_vip4);
                vip5.setImageResource(R.drawable.ic_vip5);
                vip6.setImageResource(R.drawable.ic_vip6);
                break;
            case 7:
                vipIv.setImageResource(R.drawable.v_7);
                imgVip.setImageResource(R.drawable.vip8);

                iv1.setImageResource(R.drawable.v_7);
                iv2.setImageResource(R.drawable.v_8);
                tv_desc.setText("距离升级VIP8还差" + (159999 - info.getPoints().intValue()));
                seekBar.setMax(79999);
                seekBar.setProgress(info.getPoints().intValue() - 80000);
                tv_qipao.setText(info.getPoints() + "/159999");
                setQipaoLayout(79999,info.getPoints() - 80000);
                vip4.setImageResource(R.drawable.ic_vip4);
                vip5.setImageResource(R.drawable.ic_vip5);
                vip6.setImageResource(R.drawable.ic_vip6);
                vip7.setImageResource(R.drawable.ic_vip7);
                break;
            case 8:
                vipIv.setImageResource(R.drawable.v_8);
                imgVip.setImageResource(R.drawable.vip9);

                iv1.setImageResource(R.drawable.v_8);
                // Level 8 is the last case: the next-level icon, the remaining-points text and the
                // bubble are hidden, and the bar is fixed at 89 of 99 instead of tracking points.
                iv2.setVisibility(View.GONE);
                tv_desc.setVisibility(View.GONE);
                seekBar.setMax(99);
                seekBar.setProgress(89);
                rl_qipao.setVisibility(View.GONE);
                vip4.setImageResource(R.drawable.ic_vip4);
                vip5.setImageResource(R.drawable.ic_vip5);
                vip6.setImageResource(R.drawable.ic_vip6);
                vip7.setImageResource(R.drawable.ic_vip7);
                break;
        }

        // A non-empty expiry string is parsed with Long.valueOf, so a non-numeric value throws
        // NumberFormatException. A flag of exactly 1 shows the date as yyyy.MM.dd. Any other flag,
        // like an empty expiry, shows a status text and makes the line open MemberPayActivity.
        if (!ValidatesUtil.isEmpty(info.getMemberExpiredDate())) {
            if (info.getMemberFlag() == 1) {
                offlineTime.setText("会员到期时间：" + DateUtils.formatDate(Long.valueOf(info.getMemberExpiredDate()), "yyyy.MM.dd"));
            } else {
                offlineTime.setText("会员已过期");
                offlineTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        readyGo(MemberPayActivity.class);
                    }
                });
            }
        } else {
            offlineTime.setText("您现在还不是会员");
            offlineTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(MemberPayActivity.class);
                }
            });
        }

        // The toggle shows as selected only when the member flag is positive and the stored hide
        // flag is true. Non-members always see it unselected, whatever is stored.
        if (info.getMemberFlag() > 0) {
            if (HobbySharedPreferences.getIsKeyHide()) {
                img_select.setImageResource(R.drawable.ic_vip_select);
            } else {
                img_select.setImageResource(R.drawable.ic_vip_unselect);
            }
        } else {
            img_select.setImageResource(R.drawable.ic_vip_unselect);
        }

        // The validity value is concatenated as returned, so a null prints as the text "null".
        tvValidate.setText("当前等级有效期为" + info.getValidity() + "天");
    }

    /**
     * Both callbacks have empty bodies here, so a VIP list or VIP result from the presenter
     * changes nothing on this screen.
     */
    @Override
    public void showVipListInfo(List<VipBean> info) {

    }

    @Override
    public void showVip() {

    }


    /**
     * This runs after the presenter reports a successful edit. It inverts the stored hide flag,
     * then reads it back to pick the icon, so the icon always matches the preference after the
     * flip.
     */
    @Override
    public void showEditResult() {
        HobbySharedPreferences.setKyeIsHide(!HobbySharedPreferences.getIsKeyHide());
        if (HobbySharedPreferences.getIsKeyHide()) {
            img_select.setImageResource(R.drawable.ic_vip_select);
        } else {
            img_select.setImageResource(R.drawable.ic_vip_unselect);
        }
    }

    /**
     * A RefreshWebBean is posted sticky on every pause. The bus keeps the latest one, so a
     * subscriber that registers after this screen leaves still receives it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().postSticky(new RefreshWebBean());
    }

    /**
     * Unregistering here pairs with the registration in initView, so no sticky String is delivered
     * to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Places the points bubble along the bar in proportion to value / max.
    private void setQipaoLayout(int max, int value) {
        // The usable track is the screen width minus 50dp. Formatting with US symbols keeps a dot
        // as the decimal separator, so Float.valueOf can parse the result under any default
        // locale.
        int width = getResources().getDisplayMetrics().widthPixels;
        int myWidth = width - (int)DensityUtils.dp2px(50f);
        DecimalFormat df   = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // DecimalFormat rounds half-even to two decimals. Example: a 1080px screen where
        // dp2px(50f) returns 150 gives a track of 930; value 500 and max 1999 give 0.2501, which
        // formats as "0.25", so the offset is (int)(930 * 0.25) = 232.
        float value_1 = Float.valueOf(df.format((float)value/max));
        int newValue = (int)(myWidth * value_1);
        MMLog.e("-----------"+value_1 + "  " + newValue);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A zero offset becomes 10dp so the bubble is not flush with the left edge. Negative
        // offsets, from points below the band start, and offsets past the track, from points above
        // max, pass through unchanged.
        if (newValue == 0) {
            newValue = (int)DensityUtils.dp2px(10f);
        }
        // Only the left and top margins (top is 35dp) position the bubble. A fresh WRAP_CONTENT
        // params object replaces any earlier layout on each call.
        layoutParams.setMargins(newValue, (int)DensityUtils.dp2px(35f), 0, 0);
        rl_qipao.setLayoutParams(layoutParams);
    }

    /**
     * The String content is ignored, so any posted String triggers a re-query. Because the
     * subscription is sticky, a String posted before registration is delivered when initView
     * registers, adding a query on top of the one in onResume.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        mPresenter.queryMemberCenter();
    }
}
