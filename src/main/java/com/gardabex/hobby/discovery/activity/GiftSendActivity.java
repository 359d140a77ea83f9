/*
 * Shows a paged grid of gifts, lets the user pick one, and then either sends it through the
 * presenter or hands the choice back to the caller. initData reads the intent extras and cached
 * balances, then asks the presenter for the gift list. getGiftListSuccess splits that list into
 * pages of six, with one GiftTypeFragment and one dot view per page. Fragments report taps through
 * onSelectedItemGift, which unmarks the previous gift by its remembered page and index, marks the
 * new one, and copies its id, type and price into fields. The send button reads those fields; when
 * the giftType extra is non-empty, a successful send posts a custom P2P gift message to imAccId
 * and closes the screen.
 */
package com.gardabex.hobby.discovery.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.module.P2PGiftAttachment;
import com.netease.nim.uikit.session.helper.MessageHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.discovery.adapter.DotPagerAdapter;
import com.gardabex.hobby.discovery.adapter.GiftCompereRecyclerAdapter;
import com.gardabex.hobby.discovery.adapter.GiftCountRecyclerAdapter;
import com.gardabex.hobby.discovery.adapter.GiftPagerAdapter;
import com.gardabex.hobby.discovery.bean.DiamondCountModel;
import com.gardabex.hobby.discovery.bean.GiftResultModel;
import com.gardabex.hobby.discovery.contract.GiftContract;
import com.gardabex.hobby.discovery.fragment.GiftTypeFragment;
import com.gardabex.hobby.discovery.presenter.GiftPresenter;
import com.gardabex.hobby.discovery.util.TDevice;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.gift.bean.ResponseSysGiftBean;
import com.gardabex.hobby.home.activity.CashAccountActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赠送礼物界面
 */
public class GiftSendActivity extends HobbyBaseActivity<GiftContract.Prestenter> implements GiftTypeFragment.SelectedItemGiftListener, GiftContract.View {

    /**
     * Holds one GiftTypeFragment per page of six gifts; its current item is taken as the page of
     * each newly tapped gift.
     */
    @BindView(R.id.vp_compere_viewPage)
    ViewPager vp_compere_viewPage;

    @BindView(R.id.tv_left_diamon)
    TextView tvLeftDiamon;

    @BindView(R.id.tv_left_coin)
    TextView tvLeftCoin;

    @BindView(R.id.tv_left_cash)
    TextView tvLeftCash;

    @BindView(R.id.gift_parent_view)
    LinearLayout gift_parent_view;

    @BindView(R.id.tv_go_charge)
    TextView tvGoCharge;

    @BindView(R.id.iv_compere_img)
    ImageView ivCompereImg;

    @BindView(R.id.tv_compere_name)
    TextView tv_compere_name;


    @BindView(R.id.iv_gift_send)
    ImageView iv_gift_send;

    @BindView(R.id.empty_view)
    View empty_view;

    @BindView(R.id.ll_parent_view)
    RelativeLayout ll_parent_view;

    /**
     * Pager fed with one inflated dot view per gift page by getGiftListSuccess.
     */
    @BindView(R.id.vp_dot_viewPage)
    ViewPager vp_dot_viewPage;

    /**
     * These three dots mirror only pages 0 to 2 of the gift pager, as switched in onPageSelected.
     */
    @BindView(R.id.iv_one_dot)
    ImageView iv_one_dot;

    @BindView(R.id.iv_two_dot)
    ImageView iv_two_dot;

    @BindView(R.id.iv_three_dot)
    ImageView iv_three_dot;

    private String classify = "";
    private GiftPagerAdapter adapter;
    /**
     * Measured height of the gift-target list, used both as that popup's height and in its
     * vertical offset when shown.
     */
    private int currentCompereHeight;
    /**
     * Measured height of the count list, used as the count popup's height.
     */
    private int currentCountHeight;
    private ArrayList<GiftTypeFragment> fragmentList;
    /**
     * Page and in-page index of the last selected gift; both start at 0, so the first tap unmarks
     * item 0 of page 0, which getGiftListSuccess already set unselected.
     */
    private int currentFramgentPosition = 0;
    private int currentItemPosition = 0;
    private PopupWindow giftComperePopupWindow;
    private PopupWindow giftCountPopupwindow;
    private GiftCompereRecyclerAdapter giftCompereRecyclerAdapter;
    private GiftCountRecyclerAdapter giftCountRecyclerAdapter;
    private DotPagerAdapter dotPagerAdapter;
    /**
     * Stays 0 until a gift is tapped; the send click treats 0 as nothing selected.
     */
    private int giftId;//礼物ID
    /**
     * Reset to 1 on every selection and passed unchanged to the presenter or the result intent.
     */
    private int count;//数量
    /**
     * Copied from the gift's type: 1 selects diamond pricing and 2 selects coin pricing in
     * onSelectedItemGift.
     */
    private int payMethod;//支付方式

    private List<View> dotList;

    /**
     * A null context is ignored. This launch adds no extras, so giftType stays null and a send
     * returns the choice as an activity result.
     */
    public static void start(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, GiftSendActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_gift;
    }

    /**
     * 聊天界面传入的参数
     */
    private ResponseSysGiftBean currentModel;
    private String giftUrl = "";
    private String giftWorth = "";
    private String giftCount = "";
    private String receiveName = "";  //接受者
    private String imAccId = "";
    private String userId = "";
    private String senderUserName; //赠送人
    private String senderUserIcon; //赠送人头像
    private String sendName = "";//用户名
    private String sendId = "";//IMID
    private String userIcon = "";//头像
    private String chatSendGiftUrl;
    /**
     * Set from diamPrice for type 1 and coinPrice for type 2; any other type keeps the previous
     * value. It goes into both the message attachment and its remote extension.
     */
    private long chatSendGiftWorth;
    private String giftName;

    /**
     * 礼物类型
     */
    private String giftTyped = "";
    private String giftIcon = "";
    /**
     * Read from the intent in initData; when non-empty, the send button asks the presenter to send
     * instead of returning a result.
     */
    private String giftType = "";


    @Override
    protected void initView() {

        // Binding must happen before any bound view is touched below.
        ButterKnife.bind(this);
        // Returning false leaves every touch unconsumed, so it still reaches child views.
        ll_parent_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        adapter = new GiftPagerAdapter(getSupportFragmentManager());
        vp_compere_viewPage.setAdapter(adapter);

        dotPagerAdapter = new DotPagerAdapter();
        vp_dot_viewPage.setAdapter(dotPagerAdapter);
        // Page 0 is shown first, so its dot starts selected.
        iv_one_dot.setSelected(true);
        vp_compere_viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0, 1 and 2 change the dots; selecting any later page leaves them
                // as they were.
                if (position == 0) {
                    iv_one_dot.setSelected(true);
                    iv_two_dot.setSelected(false);
                    iv_three_dot.setSelected(false);
                } else if (position == 1) {
                    iv_one_dot.setSelected(false);
                    iv_two_dot.setSelected(true);
                    iv_three_dot.setSelected(false);
                } else if (position == 2) {
                    iv_one_dot.setSelected(false);
                    iv_two_dot.setSelected(false);
                    iv_three_dot.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Cached balances fill the labels straight away; onResume's getLeftAccount replaces them
        // once the server answers.
        int balanceCoin = HobbySharedPreferences.getBalanceCoin();
        int balanceDiamond = HobbySharedPreferences.getBalanceDiamond();
        giftType = getIntent().getStringExtra("giftType");
        userId = getIntent().getStringExtra("userId");
        senderUserName = getIntent().getStringExtra("sendUserName");
        senderUserIcon = getIntent().getStringExtra("senderUserIcon");
        imAccId = getIntent().getStringExtra("imAccId");
        receiveName = getIntent().getStringExtra("receiveName");
        // Sender name, IM id and icon are copied into the fields that the IM message code reads.
        sendName = senderUserName;
        sendId = imAccId;
        userIcon = senderUserIcon;
        tvLeftDiamon.setText(balanceDiamond + " 钻石");
        tvLeftCoin.setText(balanceCoin + " 星币");
        requestGiftsList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after returning from the recharge screen, so the
        // balances shown are refreshed; the answer lands in requestUserLeftCashSuccess.
        mPresenter.getLeftAccount();
    }

    @Override
    public GiftContract.Prestenter initPresenter() {
        return new GiftPresenter(this, this);
    }

    @Override
    public void getGiftListSuccess(List<ResponseSysGiftBean> responseSysGiftBeanList) {
        // A null or empty list leaves both pagers untouched.
        if (responseSysGiftBeanList != null && !responseSysGiftBeanList.isEmpty()) {
            // The first gift becomes currentModel, but no price or id is copied, so giftId stays 0
            // and a gift must still be tapped before sending.
            ResponseSysGiftBean model = responseSysGiftBeanList.get(0);
            model.isSelected = false;
            currentModel = model;
            int cout = responseSysGiftBeanList.size();
            // Ceiling division into pages of six. For 14 gifts, 14 / 6 = 2 with remainder 2,
            // giving 3 pages.
            int pageCount = cout / 6;
            if ((cout % 6) != 0) {
                pageCount++;
            }

            fragmentList = new ArrayList<>();
            dotList = new ArrayList<>();
            for (int i = 0; i < pageCount; i++) {
                // Page i covers indices [i*6, min(i*6+6, size)). With 14 gifts, page 2 covers 12
                // to 13.
                int start = i * 6;
                int end = start + 6;
                if (end > responseSysGiftBeanList.size()) {
                    end = responseSysGiftBeanList.size();
                }
                Bundle bundle = new Bundle();
                ArrayList<ResponseSysGiftBean> arrayList = new ArrayList<>();
                // The sublist view is copied into an ArrayList so it can be stored with
                // putSerializable.
                arrayList.addAll(responseSysGiftBeanList.subList(start, end));
                bundle.putSerializable("giftList", arrayList);
                GiftTypeFragment fragment = GiftTypeFragment.getInstance(bundle);
                fragment.setSelectedItemGiftListener(this);
                // Adds one dot per page, so the dot pager and gift pager have matching page
                // counts.
                dotList.add(LayoutInflater.from(this).inflate(R.layout.dot, null, false));
                fragmentList.add(fragment);
            }
            // Both adapters receive whole new lists, replacing any earlier pages.
            dotPagerAdapter.update(dotList);
            adapter.update(fragmentList);
        }
    }

    //  赠送成功，需要发送自定义消息通知私聊对象，进行礼物View显示
    @Override
    public void sendGiftSuccess() {
        // The chat message goes to the receiver first, then the toast shows, then the screen
        // closes.
        sendP2PGiftBroadcast(imAccId);
        MainThreadPostUtils.toast("送礼成功");
        finish();
    }

    /**
     * 显示会员的星币和钻石余额
     */
    @Override
    public void requestUserLeftCashSuccess(ResponseAcountLeftCashBean responseAcountLeftCashBean) {
        // Server values overwrite the cached balances set in initData.
        tvLeftDiamon.setText(responseAcountLeftCashBean.balanceDiamond + " 钻石");
        tvLeftCoin.setText(responseAcountLeftCashBean.coin + " 星币");
    }

    @Override
    public void onSelectedItemGift(View v) {
        // The tag must be an Integer index within the page that is currently shown, or the cast
        // fails.
        int position = (int) v.getTag();
        // The old mark is cleared before the new one is set, so tapping the same gift again clears
        // it and re-marks it.
        updateBeforeStatus();
        ResponseSysGiftBean model = updateCurrentViewStatus(position);
        if (model != null) {
            currentModel = model;
            // The page and index are stored so the next updateBeforeStatus can find this gift,
            // even after paging away.
            currentFramgentPosition = vp_compere_viewPage.getCurrentItem();
            currentItemPosition = position;

            /**
             * 礼物的url
             */
            giftUrl = model.icon;
            /**
             * 默认数量为1
             */
            count = 1;
            giftCount = "1";
            payMethod = model.type;
            giftId = model.id;
            giftIcon = model.icon;
            chatSendGiftUrl = giftIcon;
            // For example, a type 1 gift with diamPrice 10 gives a worth of 10 and giftTyped "1".
            if (model.type == 1) {
                chatSendGiftWorth = model.diamPrice;
            } else if (model.type == 2) {
                chatSendGiftWorth = model.coinPrice;
            }
            giftTyped = model.type + "";
            giftWorth = chatSendGiftWorth + "";
            giftName = model.name;
        }
    }

    /**
     * 更新选中的Item
     *
     * @param position index
     */
    private ResponseSysGiftBean updateCurrentViewStatus(int position) {
        // The tapped view lives on the visible page, so the current pager item selects the
        // fragment; fragmentList must already have been built by getGiftListSuccess.
        GiftTypeFragment beforeFragment = fragmentList.get(vp_compere_viewPage.getCurrentItem());
        if (beforeFragment == null) {
            return null;
        }
        // position indexes into that page's own list of at most six gifts.
        ResponseSysGiftBean beforeModel = beforeFragment.getDataFromBundle().get(position);
        if (beforeModel == null) {
            return null;
        }
        beforeModel.isSelected = true;
        beforeFragment.updateAdapterAtPosition(position);
        return beforeModel;
    }


    /**
     * 更新之前选中的Item
     */
    private void updateBeforeStatus() {
        // Uses the stored page rather than the visible one, because the previous selection may sit
        // on another page.
        GiftTypeFragment beforeFragment = fragmentList.get(currentFramgentPosition);
        if (beforeFragment == null) {
            return;
        }
        ResponseSysGiftBean beforeModel = beforeFragment.getDataFromBundle().get(currentItemPosition);
        if (beforeModel == null) {
            return;
        }
        beforeModel.isSelected = false;
        beforeFragment.updateAdapterAtPosition(currentItemPosition);
    }

    /**
     * 提示充值
     */
    private void gotoRecharge() {

        MainThreadPostUtils.toast("请去充值");
    }


    public void requestGiftsList() {
        // The presenter's answer arrives in getGiftListSuccess.
        mPresenter.getGiftList();
    }


    private void sendGift() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        executeExitAnimtor();
    }

    /**
     * 执行退出的动画
     */
    private void executeExitAnimtor() {
        // When the exit animation ends, the listener calls finish.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.gift_translate);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }
        });
        gift_parent_view.startAnimation(animation);

    }

    /**
     * 1 为主播列表，其他为赠送数量
     */
    private void makePopupWindow(int type) {
        // Type 1 opens the gift-target list; any other value opens the count list. If the other
        // popup is showing, the call only dismisses it and returns, so a second tap is needed to
        // open this one.
        if (type == 1) {
            if (giftCountPopupwindow != null && giftCountPopupwindow.isShowing()) {
                giftCountPopupwindow.dismiss();
                return;
            }
            // The popup is built lazily on first use and reused afterwards.
            if (giftComperePopupWindow == null) {
                initPopWindowView();
            }
            showGiftComperePopWindow();
        } else {
            if (giftComperePopupWindow != null && giftComperePopupWindow.isShowing()) {
                giftComperePopupWindow.dismiss();
                return;
            }
            if (giftCountPopupwindow == null) {
                initCountPopWindowView();
            }
            showGiftCountPopWindow();
        }
    }


    private boolean isShow = false;
    private boolean isCountShow = false;

    /**
     * 显示礼物赠送主播列表
     */
    private void showGiftComperePopWindow() {
        // isShow flips on every call to record whether the popup is showing. It is shifted 20dp
        // left and lifted by its own height plus 50dp, so it sits above the name view instead of
        // below it.
        if (isShow) {
            giftComperePopupWindow.dismiss();
        } else {
            giftComperePopupWindow.showAsDropDown(findViewById(R.id.tv_compere_name), -TDevice.dip2px(this, 20), -(currentCompereHeight + TDevice.dip2px(this, 50)));
        }
        isShow = !isShow;
    }

    /**
     * 礼物赠送主播的PopWindow.
     */
    private void initPopWindowView() {
        View view = LayoutInflater.from(this).inflate(R.layout.gift_popupwindow_layout, null);
        RecyclerView rv_filterRecyclerView = (RecyclerView) view.findViewById(R.id.rv_gift_compere_recycler);
        rv_filterRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        rv_filterRecyclerView.addItemDecoration(new GiftCompereItem());

        giftCompereRecyclerAdapter = new GiftCompereRecyclerAdapter();
        rv_filterRecyclerView.setAdapter(giftCompereRecyclerAdapter);
        // Measured before it is attached, so the popup can be given a fixed height.
        currentCompereHeight = getMeatureHeight(rv_filterRecyclerView);
        giftComperePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, currentCompereHeight);
        giftComperePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        giftComperePopupWindow.setOutsideTouchable(false);
    }

    /**
     * 切换赠送数量PopWindow的显示状态.
     */
    private void showGiftCountPopWindow() {
        // isCountShow flips on every call, in the same way isShow does for the other popup.
        if (isCountShow) {
            giftCountPopupwindow.dismiss();
        }
        isCountShow = !isCountShow;
    }

    /**
     * 礼物赠送数量的Popwindow.
     */
    private void initCountPopWindowView() {
        View view = LayoutInflater.from(this).inflate(R.layout.gift_popupwindow_layout, null);
        RecyclerView rv_filterRecyclerView = (RecyclerView) view.findViewById(R.id.rv_gift_compere_recycler);
        rv_filterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rv_filterRecyclerView.addItemDecoration(new GiftCompereItem());
        giftCountRecyclerAdapter = new GiftCountRecyclerAdapter();
        // A tapped row first dismisses the popup, then reads the DiamondCountModel stored in the
        // row's tag.
        giftCountRecyclerAdapter.setOnitemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (giftCountPopupwindow != null && giftCountPopupwindow.isShowing()) {
                    giftCountPopupwindow.dismiss();
                }
                DiamondCountModel model = (DiamondCountModel) v.getTag();
                if (model != null) {
                    // The row whose description contains this phrase goes to the keyboard path;
                    // every other row passes its count string on.
                    if (model.getDescription().contains("其他数量")) {
                        showSoftKeyboard(true);
                    } else {
                        String count = model.getCout();
                        setCountText(count);
                    }
                }
            }
        });
        // Fills the list with the eight fixed entries from makeDiamondCountModel before it is
        // measured, so the measured height covers them.
        giftCountRecyclerAdapter.update(makeDiamondCountModel());
        rv_filterRecyclerView.setAdapter(giftCountRecyclerAdapter);
        currentCountHeight = getMeatureHeight(rv_filterRecyclerView);
        Log.d("height", "height -" + " " + currentCountHeight);
        giftCountPopupwindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, currentCountHeight);
        giftCountPopupwindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        giftCountPopupwindow.setOutsideTouchable(false);
    }


    /**
     * Unspecified width and height specs let the view report its natural content size, which the
     * caller uses as the popup height.
     */
    private int getMeatureHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }


    /**
     * 显示隐藏键盘
     *
     * @param isShow
     */
    public void showSoftKeyboard(boolean isShow) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    /**
     * 用户输入的个数
     *
     * @param count
     */
    private void setCountText(String count) {
        // For example, "10" becomes "10个", and the span covers only the first count.length()
        // characters, the digits.
        String finalStr = count.concat("个");
        Spannable spannable = new SpannableString(finalStr);
        spannable.setSpan(new ForegroundColorSpan(0xFFFFFF), 0, count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    /**
     * Adds 15 pixels above and below every row and none at the sides, so neighbouring rows end up
     * 30 pixels apart.
     */
    private class GiftCompereItem extends RecyclerView.ItemDecoration {
        /**
         * @param outRect 边界
         * @param view    recyclerView ItemView
         * @param parent  recyclerView
         * @param state   recycler 内部数据管理
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = 0;
            outRect.top = 15;
            outRect.right = 0;
            outRect.bottom = 15;
        }
    }

    /**
     * 构造具备的数量
     *
     * @return
     */
    private List<DiamondCountModel> makeDiamondCountModel() {
        List<DiamondCountModel> list = new ArrayList<>();
        // Builds eight entries in order, with counts 1, 10, 66, 99, 188, 520 and 1314, and a last
        // entry whose count is empty.
        for (int i = 0; i < 8; i++) {
            String cout = "";
            String description = "";
            DiamondCountModel model = new DiamondCountModel();
            switch (i + 1) {
                case 1:
                    cout = "1";
                    description = "\u4e00\u5fc3\u4e00\u610f";
                    break;
                case 2:
                    cout = "10";
                    description = "\u5341\u5168\u5341\u7f8e";
                    break;
                case 3:
                    cout = "66";
                    description = "\u4e00\u5207\u987a\u5229";
                    break;
                case 4:
                    cout = "99";
                    description = "\u957f\u957f\u4e45\u4e45";
                    break;
                case 5:
                    cout = "188";
                    description = "\u8981\u62b1\u62b1";
                    break;
                case 6:
                    cout = "520";
                    description = "\u6211\u7231\u4f60";
                    break;
                case 7:
                    cout = "1314";
                    description = "\u4e00\u751f\u4e00\u4e16";
                    break;
                case 8:
                    // The last entry has no count; the count list's click listener routes it by
                    // its description instead.
                    cout = "";
                    description = "\u5176\u4ed6\u6570\u91cf";
                    break;
            }
            model.setCout(cout);
            model.setDescription(description);
            list.add(model);
        }
        return list;
    }

    /**
     * 解析送礼结果
     *
     * @param record 结果消息
     */
    private void parseGiftResult(String record) {
        // A null or empty record is skipped before Gson parses it.
        if (!TextUtils.isEmpty(record)) {
            Gson gson = new Gson();
            GiftResultModel result = gson.fromJson(record, GiftResultModel.class);
        }
    }


    @OnClick({R.id.tv_left_cash, R.id.tv_left_diamon, R.id.tv_left_coin, R.id.tv_go_charge, R.id.empty_view, R.id.iv_gift_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.empty_view:
                finish();
                break;
            case R.id.iv_gift_send:
                // giftId 0 means no gift has been tapped yet, so nothing is sent.
                if (giftId == 0) {
                    MainThreadPostUtils.toast("请选择一个礼物");
                    return;
                }
                // A non-empty giftType extra means a direct send: the static
                // MessageHelper.isChatGift flag is set before the presenter request, and the reply
                // comes back through sendGiftSuccess.
                if (!TextUtils.isEmpty(giftType)) {
                    MessageHelper.isChatGift = true;
                    mPresenter.sendGift(count, payMethod, giftId, userId);
                    return;
                }
                // Otherwise count, payMethod and giftId are returned to the caller with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("count", count);
                intent.putExtra("payMethod", payMethod);
                intent.putExtra("giftId", giftId);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_go_charge:
                // Opens the recharge screen; the balances refresh when onResume runs again.
                CashAccountActivity.launch(this);
                break;
        }
    }

    /**
     * 发送一个User自定义礼物消息
     *
     * @param imAccid 发送对象的id
     */
    private void sendP2PGiftBroadcast(String imAccid) {
        // The sender's nickname and id come from the login bean cached under
        // "start_user_register_info", so that bean must be stored before a gift is sent.
        P2PGiftAttachment p2pGiftAttachment = new P2PGiftAttachment();
        JSONObject jsonObject = new JSONObject();
        Type type = new TypeToken<ResponseLoginBean>() {
        }.getType();
        ResponseLoginBean bean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", type);
        jsonObject.put("chatSendGiftSendName", bean.nickName);// 送礼用户的名称
        jsonObject.put("chatSendGiftUserName", receiveName);// 接受对象
        jsonObject.put("chatSendGiftSendId", bean.userId); // 送礼者id 用来获取用户信息
        jsonObject.put("chatSendGiftUserIcon", userIcon);  //送礼者头像
        jsonObject.put("chatSendGiftUrl", chatSendGiftUrl); // 礼物url
        jsonObject.put("chatSendGiftName", giftName); // 礼物名称
        jsonObject.put("chatSendGiftcount", "1");  // 礼物对应的数量
        jsonObject.put("chatSendGiftWorth", chatSendGiftWorth);// 礼物 对应的金额
        jsonObject.put("chatSendGiftType", giftTyped); // 礼物类型
        p2pGiftAttachment.fromJson(jsonObject);
        p2pGiftAttachment.toJson(true);

        // Wraps the attachment in a custom P2P message addressed to imAccid.
        IMMessage message = MessageBuilder.createCustomMessage(imAccid, SessionTypeEnum.P2P,
                p2pGiftAttachment);
        /**
         * 设置消息的扩展字段
         */
        setMemberType(message);
        message.setContent("礼物");
        // Success and failure codes are ignored; only an exception is reported, with a toast.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(GiftSendActivity.this.getApplicationContext(), "消息发送失败！", Toast.LENGTH_SHORT).show();
            }
        });
        // The "localCustom" broadcast is sent right after the message is queued, without waiting
        // for the callback.
        sendBroadcast(new Intent("localCustom"));
        finish();
    }


    private void setMemberType(IMMessage message) {
        // The extension uses senderUserIcon and senderUserName, the values read from the intent in
        // initData.
        Map<String, Object> ext = new HashMap<String, Object>();
        ext.put("chatSendGiftUrl", chatSendGiftUrl);
        ext.put("chatSendGiftWorth", chatSendGiftWorth);
        ext.put("chatSendGiftUserIcon", senderUserIcon);
        ext.put("chatSendGiftUserName", senderUserName);
        message.setRemoteExtension(ext);
    }
}
