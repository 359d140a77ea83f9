/*
 * Shows who guards a given user and the list of that user's other contributors, and lets a visitor
 * send that user a gift. initData reads the target user from the launching Intent, works out
 * whether the viewer is that user, and asks the presenter for contributor values. The presenter
 * answers through showContributerDetail, which picks one of three layouts (no data, a guardian
 * present, no guardian) and fills the list through MyAdapter. A gift goes out through
 * EventSendGiftSecondActivity for a result, then the presenter's sendUserGift, then
 * sendUserGiftSuccess, which posts a custom P2P gift message, broadcasts "localCustom" and opens
 * the chat screen. isKeeper fills protector and protectorIcon as a side effect, and the layout
 * code and the guardian-avatar click read them afterwards.
 */
package com.gardabex.hobby.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.module.P2PGiftAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.MainThreadPostUtils;
import com.minevan.base.utils.TimeUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.gift.activity.EventSendGiftSecondActivity;
import com.gardabex.hobby.gift.bean.ResponseSysGiftBean;
import com.gardabex.hobby.home.adapter.CommonAdapter;
import com.gardabex.hobby.home.adapter.ViewHolder;
import com.gardabex.hobby.home.bean.CarBean;
import com.gardabex.hobby.home.bean.UserAccountBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.contract.UserDetailContract;
import com.gardabex.hobby.home.presenter.UserDetailPresenter;
import com.gardabex.hobby.information.activity.MyMessageActivity;
import com.gardabex.hobby.personal.bean.ContributerBean;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.CircleImageView;
import com.gardabex.hobby.widget.MyListView;
import com.gardabex.hobby.widget.ProtectorDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing ProtectorDialog.ButtonClickCallBack lets the rules dialog route its send-gift
 * button back into onClickSendGift on this activity.
 */
public class ProtectorDetailActivity extends HobbyBaseActivity<UserDetailContract.Prestenter> implements UserDetailContract.View, ProtectorDialog.ButtonClickCallBack {

    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.iv_protected)
    CircleImageView ivProtected;
    @BindView(R.id.iv_protector)
    CircleImageView ivProtector;
    @BindView(R.id.iv_proteced_null)
    CircleImageView ivProtecedNull;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_protector_name)
    TextView tvProtectorName;
    @BindView(R.id.tv_protector_age)
    TextView tvProtectorAge;
    @BindView(R.id.contribution)
    TextView contribution;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    @BindView(R.id.ll_emty)
    LinearLayout llEmty;
    @BindView(R.id.tv_null)
    TextView tv_null;
    @BindView(R.id.xian)
    ImageView xian;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.top_null)
    RelativeLayout topNull;

    /**
     * True when the viewed userId equals the logged-in account id. It picks the "你" or "她" wording
     * and hides the gift bar, since a user cannot gift themselves here.
     */
    private boolean isMe;
    private String userIcon;
    private String userId;
    private String userAge;
    private String gender;
    private String userName;
    /**
     * Ties the startActivityForResult calls to the matching case in onActivityResult; both must
     * use this same value.
     */
    private static final int REQUEST_CODE_SEND_GIFT = 116;
    /**
     * Kept from onActivityResult because sendUserGiftSuccess needs it after the presenter reports
     * success, to build the IM gift message.
     */
    private ResponseSysGiftBean responseSysGiftBean;
    /**
     * Set only when the gift type is 1 or 2. Any other type leaves the previous value, which
     * starts at 0, in the message.
     */
    private int chatSendGiftWorth;
    /**
     * Holds the contributors without the guardian flag that MyAdapter shows. showContributerDetail
     * appends to it and never clears it.
     */
    private List<ContributerBean> contributers = new ArrayList<>();
    /**
     * The first contributor whose hasKeeper is true, set by isKeeper. It stays null until a list
     * containing a guardian arrives.
     */
    private ContributerBean protector;
    private String protectorIcon;

    @Override
    protected int initContentView() {
        return R.layout.activity_protector_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("规则");
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("守护者");
    }

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("userId");
        userIcon = getIntent().getStringExtra("userIcon");
        gender = getIntent().getStringExtra("gender");
        userName = getIntent().getStringExtra("userName");
        // Turns the birth-time extra into an age string through TimeUtil; a missing extra reads as
        // 0. The string is passed on unchanged to the gift screen.
        userAge = String.valueOf(TimeUtil.getAgeFromBirthTime(getIntent().getLongExtra("userAge", 0)));
        if (userId.equals(AccountManager.getInstance().getAccount().id)) {
            isMe = true;
        } else {
            isMe = false;
        }
        if (!ValidatesUtil.isEmpty(userId)) {
            // Asks for page 1 with 10 entries. The presenter delivers the result to
            // showContributerDetail.
            mPresenter.queryUserContributeValue(userId,1,10);
        }
    }

    @Override
    public UserDetailContract.Prestenter initPresenter() {
        return new UserDetailPresenter(this, this);
    }

    @OnClick({R.id.tv_title_right, R.id.btn_send_gift, R.id.iv_protector, R.id.iv_title_left})
    public void onViewClicked(View view) {
        // NoDoubleClickUtils drops rapid repeat taps, so a double tap cannot open the dialog or
        // the gift screen twice.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.tv_title_right:
                    ProtectorDialog.Builder builder = new ProtectorDialog.Builder(this);
                    // setUI(isMe) lets the dialog show a different layout for the viewer's own
                    // page than for someone else's.
                    builder.setButtonClickCallBack(this).setUI(isMe).create().show();
                    break;
                case R.id.btn_send_gift:
                    Intent intent = new Intent(this, EventSendGiftSecondActivity.class);
                    intent.putExtra("userName", userName);
                    intent.putExtra("userLogo", userIcon);
                    intent.putExtra("userAge", userAge);
                    intent.putExtra("userGender", gender);
                    // The chosen gift comes back in onActivityResult under REQUEST_CODE_SEND_GIFT.
                    startActivityForResult(intent, REQUEST_CODE_SEND_GIFT);
                    break;
                case R.id.iv_protector:
                    // Opens the guardian's profile using the protector that isKeeper stored when
                    // the list arrived.
                    PersonalDetailActivity.launch(this, protector.getUserId());
                    break;
                case R.id.iv_title_left:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SEND_GIFT:
                // Only RESULT_OK with a non-null Intent triggers a send; backing out of the gift
                // screen sends nothing.
                if (Activity.RESULT_OK == resultCode && data != null) {
                    // Stored in the field, not a local, because sendUserGiftSuccess reads it later
                    // to describe the gift.
                    responseSysGiftBean = (ResponseSysGiftBean) data.getSerializableExtra("responseSysGiftBean");
                    int count = responseSysGiftBean.giftCount;
                    int payMethod = responseSysGiftBean.type;
                    int giftId = responseSysGiftBean.id;
                    // For example, gift id 5 chosen three times with type 1 becomes
                    // sendUserGift(3, 1, 5, userId). Success comes back through
                    // sendUserGiftSuccess.
                    mPresenter.sendUserGift(count, payMethod, giftId, userId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickSendGift() {
        Intent intent = new Intent(this, EventSendGiftSecondActivity.class);
        intent.putExtra("userName", userName);
        intent.putExtra("userLogo", userIcon);
        intent.putExtra("userAge", userAge);
        intent.putExtra("userGender", gender);
        startActivityForResult(intent, REQUEST_CODE_SEND_GIFT);
    }

    @Override
    public void showUserInfoDetail(UserBasicInfo userBasicInfo) {

    }

    @Override
    public void showContributerDetail(List<ContributerBean> contributerBeans) {
        // Empty or missing data: the guardian card is swapped for the top_null card and the
        // empty-state block ll_emty is shown.
        if (ValidatesUtil.isEmpty(contributerBeans)) {
            top.setVisibility(View.GONE);
            topNull.setVisibility(View.VISIBLE);
            llEmty.setVisibility(View.VISIBLE);
            if (isMe) {
                llGift.setVisibility(View.GONE);
            } else {
                llGift.setVisibility(View.VISIBLE);
            }

            if (isMe) {
                tv_3.setText("你还无人守护");
                tv_null.setText("你还没有贡献者哦");
                tv_4.setVisibility(View.GONE);
                tv_5.setVisibility(View.GONE);
                xian.setVisibility(View.VISIBLE);
            } else {
                tv_3.setText("她还无人守护，赶紧成为她的");
                tv_null.setText("她还没有贡献者哦");
                tv_4.setVisibility(View.VISIBLE);
                tv_5.setVisibility(View.VISIBLE);
                xian.setVisibility(View.GONE);
            }

            // Glide loads the viewed user's avatar. If loading fails, gender "1" falls back to the
            // male default circle and any other value to the female one.
            Glide.with(this).load(userIcon).error(gender.equals("1") ? R.drawable.ic_photo_moren_man_circle : R.drawable.ic_photo_moren_woman_circle).into(ivProtecedNull);
        } else {
            // isKeeper must run before the code below, because it sets protector and protectorIcon
            // as a side effect.
            if (isKeeper(contributerBeans)){//有守护者
                top.setVisibility(View.VISIBLE);
                topNull.setVisibility(View.GONE);
                if (isMe) {
                    tv_1.setText("你当前的");
                } else {
                    tv_1.setText("她当前的");
                }

                if (!ValidatesUtil.isNull(protector)) {
                    tvProtectorName.setText(protector.getNickName());
                    tvProtectorAge.setText("" + TimeUtil.getAgeFromBirthTime(protector.getBirthday()));
                    if (protector.getGender() == 1) {
                        tvProtectorAge.setTextColor(getResources().getColor(R.color.blue_color));
                        ivSex.setImageResource(R.drawable.ic_protector_man);
                    } else {
                        tvProtectorAge.setTextColor(getResources().getColor(R.color.text_filter_five_color));
                        ivSex.setImageResource(R.drawable.ic_protector_female);
                    }
                    // Maps levels 0 through 8 to the v_0 to v_8 badges. Any other level leaves the
                    // badge image as it was.
                    switch (protector.getLevel()) {
                        case 0:
                            ivLevel.setImageResource(R.drawable.v_0);
                            break;
                        case 1:
                            ivLevel.setImageResource(R.drawable.v_1);
                            break;
                        case 2:
                            ivLevel.setImageResource(R.drawable.v_2);
                            break;
                        case 3:
                            ivLevel.setImageResource(R.drawable.v_3);
                            break;
                        case 4:
                            ivLevel.setImageResource(R.drawable.v_4);
                            break;
                        case 5:
                            ivLevel.setImageResource(R.drawable.v_5);
                            break;
                        case 6:
                            ivLevel.setImageResource(R.drawable.v_6);
                            break;
                        case 7:
                            ivLevel.setImageResource(R.drawable.v_7);
                            break;
                        case 8:
                            ivLevel.setImageResource(R.drawable.v_8);
                            break;
                        default:
                            break;
                    }
                    // Level 0 hides the badge, so the v_0 image set above is never seen.
                    if (protector.getLevel() == 0) {
                        ivLevel.setVisibility(View.GONE);
                    } else {
                        ivLevel.setVisibility(View.VISIBLE);
                    }
                    contribution.setText(protector.getTotalContributValue());
                }

                Glide.with(this).load(userIcon).error(gender.equals("1") ? R.drawable.ic_photo_moren_man_circle : R.drawable.ic_photo_moren_woman_circle).into(ivProtected);
                // protector is non-null here because isKeeper returned true. Its gender picks the
                // fallback avatar the same way as for the viewed user.
                Glide.with(this).load(protectorIcon).error(protector.getGender() == 1 ? R.drawable.ic_photo_moren_man_circle : R.drawable.ic_photo_moren_woman_circle).into(ivProtector);

                // The guardian is left out so it appears only in the top card. For example, [A
                // (hasKeeper), B, C] shows A on top and lists B and C.
                for (ContributerBean contributerBean : contributerBeans) {
                    if (!contributerBean.getHasKeeper()){
                        contributers.add(contributerBean);
                    }
                }

                // A new adapter is set on each call, over the shared contributers list.
                listview.setAdapter(new MyAdapter(this, contributers, R.layout.item_protector_layout));

                if (isMe) {
                    llGift.setVisibility(View.GONE);
                } else {
                    llGift.setVisibility(View.VISIBLE);
                }

                llEmty.setVisibility(View.GONE);
            }else{//无守护者
                top.setVisibility(View.GONE);
                topNull.setVisibility(View.VISIBLE);

                if (isMe) {
                    tv_3.setText("你还无人守护");
                    tv_4.setVisibility(View.GONE);
                    tv_5.setVisibility(View.GONE);
                    xian.setVisibility(View.VISIBLE);
                } else {
                    tv_3.setText("她还无人守护，赶紧成为她的");
                    tv_4.setVisibility(View.VISIBLE);
                    tv_5.setVisibility(View.VISIBLE);
                    xian.setVisibility(View.GONE);
                }

                Glide.with(this).load(userIcon).error(gender.equals("1") ? R.drawable.ic_photo_moren_man_circle : R.drawable.ic_photo_moren_woman_circle).into(ivProtecedNull);

                for (ContributerBean contributerBean : contributerBeans) {
                    if (!contributerBean.getHasKeeper()){
                        contributers.add(contributerBean);
                    }
                }
                listview.setAdapter(new MyAdapter(this, contributers, R.layout.item_protector_layout));

                if (isMe) {
                    llGift.setVisibility(View.GONE);
                } else {
                    llGift.setVisibility(View.VISIBLE);
                }

                llEmty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showCarList(List<CarBean> bean) {

    }

    @Override
    public void showCarInfo(CarBean bean) {

    }

    @Override
    public void showAccoutInfo(UserAccountBean bean) {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void sendUserGiftSuccess() {
        // Runs after the presenter confirms the gift. It notifies the receiver through IM, then
        // opens the chat with them.
        MainThreadPostUtils.toast("送礼成功");
        sendP2PGiftBroadcast(userId, responseSysGiftBean);
        MyMessageActivity.launch(this, userId, userName);
    }

    /**
     * 发送点对点礼物消息
     *
     * @param imAccid            接收人Im账号
     * @param responseSysGiftBean 所送礼物
     */
    private void sendP2PGiftBroadcast(String imAccid, ResponseSysGiftBean responseSysGiftBean) {
        // The gift is sent as a custom P2P attachment built from a fastjson object, so the
        // receiving chat screen can render it as a gift.
        P2PGiftAttachment p2pGiftAttachment = new P2PGiftAttachment();
        JSONObject jsonObject = new JSONObject();
        // The sender's nickname and id come from the login bean stored under
        // "start_user_register_info", read back through a Gson TypeToken.
        ResponseLoginBean bean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
        }.getType());
        // Type 1 uses the diamond price and type 2 the coin price. For example, type 2 with
        // coinPrice 20 puts 20 in chatSendGiftWorth.
        if (responseSysGiftBean.type == 1) {
            chatSendGiftWorth = responseSysGiftBean.diamPrice;
        } else if (responseSysGiftBean.type == 2) {
            chatSendGiftWorth = responseSysGiftBean.coinPrice;
        }
        // These keys are what the attachment reads in fromJson, so a renamed key must change on
        // both sides.
        jsonObject.put("chatSendGiftSendName", bean.nickName);//发礼
        jsonObject.put("chatSendGiftUserName", userName);//收礼
        jsonObject.put("chatSendGiftSendId", bean.userId);//发礼id
        jsonObject.put("chatSendGiftUserIcon", userIcon);//收礼icon
        jsonObject.put("chatSendGiftUrl", responseSysGiftBean.icon);//礼物url
        jsonObject.put("chatSendGiftName", responseSysGiftBean.name);//礼物名字
        jsonObject.put("chatSendGiftWorth", chatSendGiftWorth);//价格
        jsonObject.put("chatSendGiftcount", responseSysGiftBean.giftCount);//礼物数量
        jsonObject.put("chatSendGiftType", responseSysGiftBean.type);//礼物类型 钻石or金币
        p2pGiftAttachment.fromJson(jsonObject);
        p2pGiftAttachment.toJson(true);
        // The receiver's IM account is userId, so the app's user id doubles as the IM account id.
        IMMessage textMessage = MessageBuilder.createCustomMessage(imAccid, SessionTypeEnum.P2P, p2pGiftAttachment);

        NIMClient.getService(MsgService.class).sendMessage(textMessage, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
                // Only thrown exceptions show a toast. onSuccess and onFailed do nothing, so a
                // failed code reaches the user silently.
                Toast.makeText(getApplicationContext(), "消息发送失败！", Toast.LENGTH_SHORT).show();
            }
        });

        // The "localCustom" broadcast goes out right after the send is queued, without waiting for
        // the IM callback.
        Intent intent = new Intent("localCustom");
        sendBroadcast(intent);
    }

    @OnClick(R.id.btn_send_gift)
    public void onViewClicked() {
    }

    /**
     * 判断是否有守护者
     */
    private boolean isKeeper(List<ContributerBean> contributerBeans){
        // Returns on the first match. A later contributor that also has hasKeeper true is neither
        // shown on top nor added to the list.
        for (ContributerBean contributerBean : contributerBeans) {
            if (contributerBean.getHasKeeper()){
                protector = contributerBean;
                protectorIcon =contributerBean.getUserIcon();
                return true;
            }
        }
        // When no guardian is found, protector and protectorIcon keep whatever they held before.
        return false;
    }

    /**
     * Binds each ContributerBean to an item_protector_layout row. CommonAdapter calls convert once
     * for each row it shows.
     */
    public class MyAdapter extends CommonAdapter<ContributerBean> {
        private List<ContributerBean> datas;

        public MyAdapter(Context context, List<ContributerBean> datas, int layoutId) {
            super(context, datas, layoutId);
            // datas keeps the same list given to the superclass, but convert only uses the bean
            // passed to it.
            this.datas = datas;

        }

        @Override
        public void convert(ViewHolder holder, final ContributerBean contributerBean) {
            CircleImageView image;
            TextView name;
            ImageView sex;
            TextView age;
            ImageView level;
            TextView contribution;

            image = holder.getView(R.id.image);
            name = holder.getView(R.id.name);
            sex = holder.getView(R.id.iv_sex);
            age = holder.getView(R.id.age);
            level = holder.getView(R.id.level);
            contribution = holder.getView(R.id.contribution);

            // The avatar falls back by gender: 1 gets the male default circle and any other value
            // the female one.
            Glide.with(ProtectorDetailActivity.this).load(contributerBean.getUserIcon())
                    .error(contributerBean.getGender() == 1 ? R.drawable.ic_photo_moren_man_circle : R.drawable.ic_photo_moren_woman_circle)
                    .into(image);
            name.setText(contributerBean.getNickName());
            // The age is computed from the birth time each time the row is bound.
            age.setText("" + TimeUtil.getAgeFromBirthTime(contributerBean.getBirthday()));
            // Gender 1 gets blue age text and the male icon; every other value gets the female
            // styling.
            if (contributerBean.getGender() == 1) {
                age.setTextColor(getResources().getColor(R.color.blue_color));
                sex.setImageResource(R.drawable.ic_protector_man);
            } else {
                age.setTextColor(getResources().getColor(R.color.text_filter_five_color));
                sex.setImageResource(R.drawable.ic_protector_female);
            }
            // Same level-to-badge mapping as the top card; unknown levels leave a recycled row's
            // old image.
            switch (contributerBean.getLevel()) {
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
                default:
                    break;
            }
            // Level 0 hides the badge; a shown badge must be made visible again here because rows
            // are reused.
            if (contributerBean.getLevel() == 0) {
                level.setVisibility(View.GONE);
            } else {
                level.setVisibility(View.VISIBLE);
            }
            contribution.setText(contributerBean.getTotalContributValue());
            // Tapping a row's avatar opens that contributor's profile. The listener captures the
            // final bean, so each row opens its own user.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonalDetailActivity.launch(ProtectorDetailActivity.this, contributerBean.getUserId());
                }
            });
        }
    }
}
