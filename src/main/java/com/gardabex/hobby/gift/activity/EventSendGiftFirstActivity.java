/*
 * Shows the gift recipient's name and logo taken from the launching intent, and opens
 * EventSendGiftSecondActivity when the gift selector is tapped. The recipient extras are passed on
 * to that screen, with "newtype" set to "event". When the second screen returns a gift under
 * request code 112, that gift is put into this screen's own result under the same key and this
 * screen finishes, so the caller gets the gift directly. The presenter is created here, but both
 * of its view callbacks do nothing on this screen.
 */
package com.gardabex.hobby.gift.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.gift.bean.ResponseSysGiftBean;
import com.gardabex.hobby.gift.contract.EventGiftContract;
import com.gardabex.hobby.gift.presenter.EventGiftPresenter;
import com.gardabex.hobby.thirdManage.utils.MyUserPhoto;

import java.util.List;

public class EventSendGiftFirstActivity extends HobbyBaseActivity<EventGiftContract.Prestenter> implements EventGiftContract.View {

    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    @BindView(R.id.iv_gift_bao)
    ImageView ivGiftBao;
    @BindView(R.id.tv_send_gift_to)
    TextView tvSendGiftTo;
    @BindView(R.id.tv_send_gift_to_name)
    TextView tvSendGiftToName;
    @BindView(R.id.iv_send_gift_to_logo)
    MyUserPhoto ivSendGiftToLogo;
    @BindView(R.id.rl_second)
    RelativeLayout rlSecond;
    @BindView(R.id.iv_character)
    ImageView ivCharacter;
    @BindView(R.id.iv_select_gift)
    ImageView iv_select_gift;

    /**
     * These "" defaults do not last: initView overwrites all four with getStringExtra, which gives
     * null for any extra the launcher did not put.
     */
    private String userName = "", userLogo = "";
    private String userAge = "", userGender = "";
    /**
     * Holds the gift just returned by the second screen; it is read only to copy it into this
     * screen's result.
     */
    private ResponseSysGiftBean responseSysGiftBean;

    /**
     * Puts only name and logo in the intent; age and gender stay null here and are passed on as
     * null to the picker. The chosen gift comes back under request code 112, the code the event
     * detail screens start this screen with.
     */
    public static void launch(Activity activity, String username, String userlogo) {
        Intent intent = new Intent(activity, EventSendGiftFirstActivity.class);
        intent.putExtra("userName", username);
        intent.putExtra("userLogo", userlogo);
        activity.startActivityForResult(intent, 112);
    }

    /**
     * With no extras, name, logo, age and gender all become null in initView and are forwarded as
     * null.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, EventSendGiftFirstActivity.class);
        activity.startActivityForResult(intent, 112);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_event_send_gift;
    }

    @Override
    protected void initView() {
        // Binding has to come before any field below is touched; otherwise every view field is
        // still null.
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("带礼物报名");

        userName = getIntent().getStringExtra("userName");
        userLogo = getIntent().getStringExtra("userLogo");
        userAge = getIntent().getStringExtra("userAge");
        userGender = getIntent().getStringExtra("userGender");

        tvSendGiftToName.setText(userName);
        // The placeholder drawable is shown until the logo loads, and stays if the load fails.
        Glide.with(this).load(userLogo).placeholder(R.drawable.bg_home_error).into(ivSendGiftToLogo);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public EventGiftContract.Prestenter initPresenter() {
        return new EventGiftPresenter(this);
    }

    @Override
    public void updateView(List<ResponseSysGiftBean> responseSysGiftBeanList) {

    }

    @Override
    public void requestUserLeftCashSuccess(ResponseAcountLeftCashBean responseAcountLeftCashBean) {

    }

    @OnClick({R.id.iv_select_gift, R.id.iv_title_right, R.id.iv_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_select_gift:
                // All four recipient values are forwarded as they are, even null ones; "newtype" =
                // "event" makes the second screen keep only gifts of type 1.
                Intent intent = new Intent(this, EventSendGiftSecondActivity.class);
                intent.putExtra("userName", userName);
                intent.putExtra("userLogo", userLogo);
                intent.putExtra("userAge", userAge);
                intent.putExtra("userGender", userGender);
                intent.putExtra("newtype", "event");
                // Reuses 112 so that the result is handled by the case 112 branch in
                // onActivityResult below.
                startActivityForResult(intent, 112);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Super is called first so that the base class still receives every result, including
        // results of other request codes.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 112:
                // A cancelled result, or RESULT_OK without data, leaves this screen open so the
                // user can pick again.
                if (RESULT_OK == resultCode) {
                    if (data != null) {
                        // The cast needs the extra to be a ResponseSysGiftBean; the second screen
                        // writes it under this same key.
                        responseSysGiftBean = (ResponseSysGiftBean) data.getSerializableExtra("responseSysGiftBean");
                        Intent intent = new Intent();
                        // The same key is used again so the caller reads this result exactly as it
                        // would read one from the second screen. finish() then closes both steps
                        // in a single return.
                        intent.putExtra("responseSysGiftBean", responseSysGiftBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
        }
    }
}
