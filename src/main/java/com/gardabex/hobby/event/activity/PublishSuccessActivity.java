/*
 * Shows the screen that follows publishing an event and lets the user attach gifts to that event.
 * initData reads the event id from the launching intent. Pressing the gift button opens
 * EventSendGiftSecondActivity with request code 111 while no gift has been picked; once one has
 * been returned, the button shows SendGiftDialog for that gift instead. Each add path builds a
 * RequestAddGiftEventBean for the current account and activityId, passes it to
 * mPresenter.loadLocalData, and then redraws the gift summary through addGiftAfterView, which
 * keeps a running giftValue across calls. The presenter reports back through updateView, which
 * swaps the before-gift and after-gift blocks.
 */
package com.gardabex.hobby.event.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.bean.RequestAddGiftEventBean;
import com.gardabex.hobby.event.bean.ResponsePublishEventBean;
import com.gardabex.hobby.event.contract.PublishSuccessContract;
import com.gardabex.hobby.event.presenter.PublishSuccessPresenter;
import com.gardabex.hobby.gift.activity.EventSendGiftSecondActivity;
import com.gardabex.hobby.gift.bean.ResponseSysGiftBean;
import com.gardabex.hobby.gift.dialog.SendGiftDialog;
import com.gardabex.hobby.utils.MMLog;

public class PublishSuccessActivity extends HobbyBaseActivity<PublishSuccessContract.Presenter> implements PublishSuccessContract.View {

    @BindView(R.id.back_iv)
    ImageView backIv;

    @BindView(R.id.content_iv)
    TextView contentIv;

    @BindView(R.id.publish_iv)
    ImageView publishIv;

    @BindView(R.id.publish_tv)
    TextView publish_tv;

    @BindView(R.id.left_zhanwei)
    TextView leftZhanwei;

    @BindView(R.id.success_tip_tv)
    TextView successTipTv;

    @BindView(R.id.right_zhanwei)
    TextView rightZhanwei;

    @BindView(R.id.send_gift_logo_iv)
    ImageView sendGiftLogoIv;

    @BindView(R.id.send_gift_tip_tv)
    TextView sendGiftTipTv;

    @BindView(R.id.send_gift_tip_one_tv)
    TextView sendGiftTipOneTv;

    @BindView(R.id.send_gift_tip_two_tv)
    TextView sendGiftTipTwoTv;

    @BindView(R.id.send_gift_tip_three_tv)
    TextView sendGiftTipThreeTv;

    @BindView(R.id.send_gift_bt)
    ImageView sendGiftBt;
    @BindView(R.id.publish_success_bottom)
    RelativeLayout publishSuccessBottom;
    @BindView(R.id.rl_add_gift_before)
    RelativeLayout rl_add_gift_before;
    @BindView(R.id.rl_add_gift_after)
    RelativeLayout rl_add_gift_after;
    @BindView(R.id.iv_event_gift)
    ImageView iv_event_gift;
    @BindView(R.id.tv_gift_name)
    TextView tv_gift_name;
    @BindView(R.id.tv_gift_power)
    TextView tv_gift_power;

    /**
     * Set from the intent in initData and copied into every add-gift request; getStringExtra
     * returns null when the extra is absent, so this empty default does not survive a missing
     * extra.
     */
    private String activityId = "";
    /**
     * Stays null until the gift picker returns a gift. While it is null the gift button opens the
     * picker; after that the button opens the dialog for this gift.
     */
    private ResponseSysGiftBean responseSysGiftBean;
    private String type = "";
    /**
     * Starts at 1 and is raised only by the dialog's OK button.
     */
    private int giftNum = 1;
    /**
     * Running total shown in tv_gift_power. It starts at 0 and grows by price times count on each
     * addGiftAfterView call.
     */
    private int giftValue;

    @Override
    protected int initContentView() {
        return R.layout.activity_publish_success;
    }

    @Override
    protected void initView() {
        // Binding has to run first, because every following line uses the bound views.
        ButterKnife.bind(this);
        // The styled range is the third and fourth characters from the end: in this text the last
        // four characters are "10倍哦", so only the digits "10" get the color and size spans.
        SpannableString spannableString = setSpannableText("追加礼物\n邀约成功率可能上升10倍哦");
        sendGiftTipTv.setText(spannableString);

        // With the image and the back arrow hidden, publish_tv is the visible way out, and
        // onViewClicked calls finish() for it.
        publishIv.setVisibility(View.GONE);
        backIv.setVisibility(View.GONE);
        publish_tv.setVisibility(View.VISIBLE);
        publish_tv.setText("完成");
    }

    @Override
    protected void initData() {
        super.initData();
        activityId = getIntent().getStringExtra("activityId");
        type = getIntent().getStringExtra("type");
        // The emptiness check keeps a missing type extra away from equals. Only the exact value
        // "marrige" hides the gift button, and then gifts cannot be added from this screen.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("marrige")) {
                sendGiftBt.setVisibility(View.GONE);
            }
        }
        MMLog.i("activityId == >" + activityId);
    }


    @Override
    public PublishSuccessContract.Presenter initPresenter() {
        return new PublishSuccessPresenter(this);
    }

    /**
     * Colors and enlarges the range [length-4, length-2). Text shorter than four characters gives
     * a negative start, and setSpan then throws.
     */
    private SpannableString setSpannableText(String contentStr) {
        SpannableString sInfo = new SpannableString(contentStr);
        //设置内容中数字和文字改变颜色
        sInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_filter_five_color)),
                contentStr.length() - 4, contentStr.length() - 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置内容中数字和文字改变大小
        sInfo.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.event_filter_text_eight_size)),
                contentStr.length() - 4, contentStr.length() - 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sInfo;
    }

    @OnClick({R.id.publish_tv, R.id.send_gift_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.publish_tv:
                finish();
                break;
            case R.id.send_gift_bt:
                // With no gift stored yet, the press goes to the picker; with a stored gift, it
                // goes straight to the confirmation dialog for that gift.
                if (null == responseSysGiftBean) {
                    Intent intent = new Intent(PublishSuccessActivity.this, EventSendGiftSecondActivity.class);
                    intent.putExtra("newtype", "event");
                    // Request code 111 has to match the case in onActivityResult, where the picked
                    // gift is stored.
                    startActivityForResult(intent, 111);
                } else {
                    showGiftDialog(responseSysGiftBean);
                }
                break;
        }
    }

    private void showGiftDialog(ResponseSysGiftBean responseSysGiftBean) {
        SendGiftDialog.Builder builder = new SendGiftDialog.Builder(PublishSuccessActivity.this);
        // The layout is inflated with a null parent and handed to the builder as the dialog's
        // content.
        View view = LayoutInflater.from(PublishSuccessActivity.this).inflate(R.layout.dialog_send_gift, null);
        builder.setContentView(view);
        // The price is converted to a string for display, while the icon and name are taken
        // straight from the chosen gift.
        builder.setIcon(responseSysGiftBean.icon).setMessage(responseSysGiftBean.name).setCash(responseSysGiftBean.diamPrice + "").setOkButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login id and the user id are both the current account's id; the request
                // targets activityId and carries one entry with a count of 1 for this gift.
                String userId = AccountManager.getInstance().getAccount().id;
                RequestAddGiftEventBean requestAddGiftEventBean = new RequestAddGiftEventBean();
                requestAddGiftEventBean.loginUserId = userId;
                requestAddGiftEventBean.userId = userId;
                requestAddGiftEventBean.activityId = activityId;
                MMLog.i("activityId = " + activityId + "userId = " + userId);

                RequestAddGiftEventBean.PresentsEntity presentsEntity = new RequestAddGiftEventBean.PresentsEntity();
                presentsEntity.presentsId = responseSysGiftBean.id;
                presentsEntity.presentsCount = 1;
                MMLog.i("responseSysGiftBean.id =" + responseSysGiftBean.id);
                requestAddGiftEventBean.presents.add(presentsEntity);
                mPresenter.loadLocalData(requestAddGiftEventBean);

                // Example: with giftValue 60 and giftNum going from 1 to 2, giftValue becomes 120
                // before addGiftAfterView adds price times giftCount to it.
                giftNum++;
                giftValue = giftValue * giftNum;
                addGiftAfterView(responseSysGiftBean);
            }
        }).setClickCallBackButton(new SendGiftDialog.ClickCallBack() {
            @Override
            public void clickCallBack(String num) {
                // The parsed number only decides whether a request is sent. The entry added below
                // still carries a count of 1, and giftNum is not changed on this path.
                if (!TextUtils.isEmpty(num)) {
                    // Non-numeric or out-of-range text is not taken; empty text and values up
                    // to 0 are turned away with a toast.
                    int number;
                    try {
                        number = Integer.parseInt(num);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (number > 0) {
                        String userId = AccountManager.getInstance().getAccount().id;
                        RequestAddGiftEventBean requestAddGiftEventBean = new RequestAddGiftEventBean();
                        requestAddGiftEventBean.loginUserId = userId;
                        requestAddGiftEventBean.userId = userId;
                        requestAddGiftEventBean.activityId = activityId;
                        MMLog.i("activityId = " + activityId + "userId = " + userId);

                        RequestAddGiftEventBean.PresentsEntity presentsEntity = new RequestAddGiftEventBean.PresentsEntity();
                        presentsEntity.presentsId = responseSysGiftBean.id;
                        presentsEntity.presentsCount = 1;
                        MMLog.i("responseSysGiftBean.id =" + responseSysGiftBean.id);
                        requestAddGiftEventBean.presents.add(presentsEntity);
                        mPresenter.loadLocalData(requestAddGiftEventBean);
                        addGiftAfterView(responseSysGiftBean);
                    } else {
                        MainThreadPostUtils.toast("礼物数量不能为0");
                    }
                } else {
                    MainThreadPostUtils.toast("礼物数量不能为0");
                }
            }
        }).create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 111://新增礼物
                // Only RESULT_OK with non-null data is handled. A cancelled picker leaves
                // responseSysGiftBean null, so the next button press opens the picker again.
                if (RESULT_OK == resultCode && null != data) {
                    responseSysGiftBean = (ResponseSysGiftBean) data.getSerializableExtra("responseSysGiftBean");

                    String userId = AccountManager.getInstance().getAccount().id;
                    RequestAddGiftEventBean requestAddGiftEventBean = new RequestAddGiftEventBean();
                    requestAddGiftEventBean.loginUserId = userId;
                    requestAddGiftEventBean.userId = userId;
                    requestAddGiftEventBean.activityId = activityId;
                    MMLog.i("activityId = " + activityId + "userId = " + userId);

                    RequestAddGiftEventBean.PresentsEntity presentsEntity = new RequestAddGiftEventBean.PresentsEntity();
                    presentsEntity.presentsId = responseSysGiftBean.id;
                    // Unlike the two dialog paths, this count is the giftCount that comes back
                    // from the picker.
                    presentsEntity.presentsCount = responseSysGiftBean.giftCount;
                    MMLog.i("responseSysGiftBean.id =" + responseSysGiftBean.id);
                    requestAddGiftEventBean.presents.add(presentsEntity);
                    mPresenter.loadLocalData(requestAddGiftEventBean);
                    addGiftAfterView(responseSysGiftBean);
                    // Hides the gift button once a gift has been added this way, so the dialog
                    // path is reached only if the button is shown again.
                    sendGiftBt.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Loads the gift icon with a placeholder image, shows the name followed by the count, adds
     * price times count to giftValue, and shows the new total with its number part styled.
     */
    private void addGiftAfterView(ResponseSysGiftBean responseSysGiftBean) {
        Glide.with(this).load(responseSysGiftBean.icon).placeholder(R.drawable.bg_home_error).into(iv_event_gift);
        tv_gift_name.setText(responseSysGiftBean.name + responseSysGiftBean.giftCount);
        // Example: giftValue 0, diamPrice 20 and giftCount 3 give giftValue 60 and the text
        // "+60魅力值".
        giftValue = giftValue + responseSysGiftBean.diamPrice * responseSysGiftBean.giftCount;
        String powerNum = "+" + giftValue;
        // end covers only the plus sign and the digits, so the text after the number keeps the
        // default style; "+60" gives end 3.
        int end = powerNum.length();
        String beautyPower = "+" + giftValue + "魅力值";
        SpannableString spannableString = setSpannableText(PublishSuccessActivity.this, beautyPower, 0, end);
        tv_gift_power.setText(spannableString);
    }

    @Override
    public void updateView(ResponsePublishEventBean responsePublishEventBean) {
        // Called through the View contract; it shows the gift summary block and hides the block
        // offered before a gift was added.
        rl_add_gift_after.setVisibility(View.VISIBLE);
        rl_add_gift_before.setVisibility(View.GONE);
    }

    /**
     * Same color and size spans as the one-argument overload, but applied to the caller's [start,
     * end) range instead of a range fixed from the end of the text.
     */
    private SpannableString setSpannableText(Context context, String contentStr, int start, int end) {
        SpannableString sInfo = new SpannableString(contentStr);
        //设置内容中数字和文字改变颜色
        sInfo.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_filter_five_color)),
                start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置内容中数字和文字改变大小
        sInfo.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.event_filter_text_eight_size)),
                start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sInfo;
    }
}
